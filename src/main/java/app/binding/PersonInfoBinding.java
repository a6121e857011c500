/*
 * Maps one inflated layout of labels, edit texts and buttons onto seventeen typed fields. bind is
 * the only factory: it takes an already inflated tree, looks up twenty-four ids in a fixed order,
 * and throws a NullPointerException naming the first id it cannot find. When all are present it
 * passes the root and every view to the constructor, which keeps the edit texts and buttons but
 * drops the root and the label views. No root accessor is exposed, so callers keep their own
 * reference to the root view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

/**
 * All state is the seventeen final view references, each set once in the constructor.
 */
public final class PersonInfoBinding
{
    @NonNull public final AppCompatImageView pgPersonInfoAddCashBtn;
    /**
     * Seven fields are edit texts; this class only locates them and never reads or writes their
     * content.
     */
    @NonNull public final AppCompatEditText pgPersonInfoAvailableBalanceEdittext;
    @NonNull public final AppCompatImageView pgPersonInfoBankAccount;
    /**
     * The bank account, gg connect, password and photo controls are text views while the add cash,
     * copy and withdraw buttons are images; each field's type must match the class used in the
     * layout, or bind fails with ClassCastException.
     */
    @NonNull public final AppCompatTextView pgPersonInfoBankAccountEditBtn;
    @NonNull public final AppCompatEditText pgPersonInfoBankAccountEdittext;
    @NonNull public final AppCompatImageView pgPersonInfoCopyBtn;
    @NonNull public final AppCompatEditText pgPersonInfoFrozenBalanceEdittext;
    @NonNull public final AppCompatTextView pgPersonInfoGgConnectBtn;
    @NonNull public final AppCompatEditText pgPersonInfoGgEdittext;
    @NonNull public final AppCompatEditText pgPersonInfoIdEdittext;
    @NonNull public final AppCompatEditText pgPersonInfoMobileEdittext;
    @NonNull public final AppCompatTextView pgPersonInfoPasswordEditBtn;
    @NonNull public final AppCompatEditText pgPersonInfoPasswordEdittext;
    @NonNull public final AppCompatImageView pgPersonInfoPhoto;
    @NonNull public final AppCompatTextView pgPersonInfoPhotoEditBtn;
    @NonNull public final AppCompatEditText pgPersonInfoTotalBalanceEdittext;
    @NonNull public final AppCompatImageView pgPersonInfoWithdrawBtn;

    /**
     * Takes twenty-five arguments in bind's lookup order; rootView and the seven label views
     * (available balance, frozen balance, gg, id, mobile, password, total balance) are accepted
     * but not stored.
     */
    public PersonInfoBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageView pgPersonInfoAddCashBtn,
                              @NonNull AppCompatImageView pgPersonInfoAvailableBalance,
                              @NonNull AppCompatEditText pgPersonInfoAvailableBalanceEdittext,
                              @NonNull AppCompatImageView pgPersonInfoBankAccount,
                              @NonNull AppCompatTextView pgPersonInfoBankAccountEditBtn,
                              @NonNull AppCompatEditText pgPersonInfoBankAccountEdittext,
                              @NonNull AppCompatImageView pgPersonInfoCopyBtn,
                              @NonNull AppCompatTextView pgPersonInfoFrozenBalance,
                              @NonNull AppCompatEditText pgPersonInfoFrozenBalanceEdittext,
                              @NonNull AppCompatImageView pgPersonInfoGg,
                              @NonNull AppCompatTextView pgPersonInfoGgConnectBtn,
                              @NonNull AppCompatEditText pgPersonInfoGgEdittext,
                              @NonNull AppCompatImageView pgPersonInfoId,
                              @NonNull AppCompatEditText pgPersonInfoIdEdittext,
                              @NonNull AppCompatImageView pgPersonInfoMobile,
                              @NonNull AppCompatEditText pgPersonInfoMobileEdittext,
                              @NonNull AppCompatImageView pgPersonInfoPassword,
                              @NonNull AppCompatTextView pgPersonInfoPasswordEditBtn,
                              @NonNull AppCompatEditText pgPersonInfoPasswordEdittext,
                              @NonNull AppCompatImageView pgPersonInfoPhoto,
                              @NonNull AppCompatTextView pgPersonInfoPhotoEditBtn,
                              @NonNull AppCompatImageView pgPersonInfoTotalBalance,
                              @NonNull AppCompatEditText pgPersonInfoTotalBalanceEdittext,
                              @NonNull AppCompatImageView pgPersonInfoWithdrawBtn)
    {
        this.pgPersonInfoAddCashBtn = pgPersonInfoAddCashBtn;
        this.pgPersonInfoAvailableBalanceEdittext = pgPersonInfoAvailableBalanceEdittext;
        this.pgPersonInfoBankAccount = pgPersonInfoBankAccount;
        this.pgPersonInfoBankAccountEditBtn = pgPersonInfoBankAccountEditBtn;
        this.pgPersonInfoBankAccountEdittext = pgPersonInfoBankAccountEdittext;
        this.pgPersonInfoCopyBtn = pgPersonInfoCopyBtn;
        this.pgPersonInfoFrozenBalanceEdittext = pgPersonInfoFrozenBalanceEdittext;
        this.pgPersonInfoGgConnectBtn = pgPersonInfoGgConnectBtn;
        this.pgPersonInfoGgEdittext = pgPersonInfoGgEdittext;
        this.pgPersonInfoIdEdittext = pgPersonInfoIdEdittext;
        this.pgPersonInfoMobileEdittext = pgPersonInfoMobileEdittext;
        this.pgPersonInfoPasswordEditBtn = pgPersonInfoPasswordEditBtn;
        this.pgPersonInfoPasswordEdittext = pgPersonInfoPasswordEdittext;
        this.pgPersonInfoPhoto = pgPersonInfoPhoto;
        this.pgPersonInfoPhotoEditBtn = pgPersonInfoPhotoEditBtn;
        this.pgPersonInfoTotalBalanceEdittext = pgPersonInfoTotalBalanceEdittext;
        this.pgPersonInfoWithdrawBtn = pgPersonInfoWithdrawBtn;
    }


    /**
     * Precondition: rootView must be the ConstraintLayout root of the inflated layout, since it is
     * cast to that type only after every child is found.
     */
    @NonNull
    public static PersonInfoBinding bind(@NonNull View rootView)
    {
        // The id of the current lookup is written here before each search, so after a break it
        // identifies the absent view.
        int id;
        missingId:
        {
            // Checks run in declaration order and stop at the first null: if the add cash button
            // is present but person_info_available_balance is not, the message names the latter
            // and no later id is tried.
            id = R.id.person_info_add_cash_btn;
            AppCompatImageView pgPersonInfoAddCashBtn = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoAddCashBtn == null) break missingId;

            id = R.id.person_info_available_balance;
            AppCompatImageView pgPersonInfoAvailableBalance = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoAvailableBalance == null) break missingId;

            id = R.id.person_info_available_balance_edittext;
            AppCompatEditText pgPersonInfoAvailableBalanceEdittext = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoAvailableBalanceEdittext == null) break missingId;

            id = R.id.person_info_bank_account;
            AppCompatImageView pgPersonInfoBankAccount = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoBankAccount == null) break missingId;

            id = R.id.person_info_bank_account_edit_btn;
            AppCompatTextView pgPersonInfoBankAccountEditBtn = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoBankAccountEditBtn == null) break missingId;

            id = R.id.person_info_bank_account_edittext;
            AppCompatEditText pgPersonInfoBankAccountEdittext = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoBankAccountEdittext == null) break missingId;

            id = R.id.person_info_copy_btn;
            AppCompatImageView pgPersonInfoCopyBtn = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoCopyBtn == null) break missingId;

            // Unlike the other label views, which are images, the frozen balance label is looked
            // up as a text view; the layout must use a matching class.
            id = R.id.person_info_frozen_balance;
            AppCompatTextView pgPersonInfoFrozenBalance = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoFrozenBalance == null) break missingId;

            id = R.id.person_info_frozen_balance_edittext;
            AppCompatEditText pgPersonInfoFrozenBalanceEdittext = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoFrozenBalanceEdittext == null) break missingId;

            // The gg label, its edit text and its connect button are three separate ids, each
            // checked on its own.
            id = R.id.person_info_gg;
            AppCompatImageView pgPersonInfoGg = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoGg == null) break missingId;

            id = R.id.person_info_gg_connect_btn;
            AppCompatTextView pgPersonInfoGgConnectBtn = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoGgConnectBtn == null) break missingId;

            id = R.id.person_info_gg_edittext;
            AppCompatEditText pgPersonInfoGgEdittext = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoGgEdittext == null) break missingId;

            id = R.id.person_info_id;
            AppCompatImageView pgPersonInfoId = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoId == null) break missingId;

            id = R.id.person_info_id_edittext;
            AppCompatEditText pgPersonInfoIdEdittext = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoIdEdittext == null) break missingId;

            id = R.id.person_info_mobile;
            AppCompatImageView pgPersonInfoMobile = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoMobile == null) break missingId;

            id = R.id.person_info_mobile_edittext;
            AppCompatEditText pgPersonInfoMobileEdittext = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoMobileEdittext == null) break missingId;

            id = R.id.person_info_password;
            AppCompatImageView pgPersonInfoPassword = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoPassword == null) break missingId;

            id = R.id.person_info_password_edit_btn;
            AppCompatTextView pgPersonInfoPasswordEditBtn = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoPasswordEditBtn == null) break missingId;

            // Required like every other view here: a layout lacking this edit text cannot be bound
            // at all, as there are no optional lookups.
            id = R.id.person_info_password_edittext;
            AppCompatEditText pgPersonInfoPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoPasswordEdittext == null) break missingId;

            id = R.id.person_info_photo;
            AppCompatImageView pgPersonInfoPhoto = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoPhoto == null) break missingId;

            id = R.id.person_info_photo_edit_btn;
            AppCompatTextView pgPersonInfoPhotoEditBtn = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoPhotoEditBtn == null) break missingId;

            id = R.id.person_info_total_balance;
            AppCompatImageView pgPersonInfoTotalBalance = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoTotalBalance == null) break missingId;

            id = R.id.person_info_total_balance_edittext;
            AppCompatEditText pgPersonInfoTotalBalanceEdittext = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoTotalBalanceEdittext == null) break missingId;

            // Last lookup; once it passes, every id has been resolved and id is no longer read.
            id = R.id.person_info_withdraw_btn;
            AppCompatImageView pgPersonInfoWithdrawBtn = ViewBindings.findChildViewById(rootView, id);
            if(pgPersonInfoWithdrawBtn == null) break missingId;

            // Neighbouring parameters often share a type, so the argument order must track the
            // constructor exactly; a swap compiles but puts a view in the wrong field.
            return new PersonInfoBinding((ConstraintLayout)rootView, pgPersonInfoAddCashBtn, pgPersonInfoAvailableBalance,
                    pgPersonInfoAvailableBalanceEdittext, pgPersonInfoBankAccount, pgPersonInfoBankAccountEditBtn,
                    pgPersonInfoBankAccountEdittext, pgPersonInfoCopyBtn, pgPersonInfoFrozenBalance,
                    pgPersonInfoFrozenBalanceEdittext, pgPersonInfoGg, pgPersonInfoGgConnectBtn, pgPersonInfoGgEdittext,
                    pgPersonInfoId, pgPersonInfoIdEdittext, pgPersonInfoMobile, pgPersonInfoMobileEdittext,
                    pgPersonInfoPassword, pgPersonInfoPasswordEditBtn, pgPersonInfoPasswordEdittext,
                    pgPersonInfoPhoto, pgPersonInfoPhotoEditBtn, pgPersonInfoTotalBalance, pgPersonInfoTotalBalanceEdittext,
                    pgPersonInfoWithdrawBtn);
        }
        // Reached only via break; getResourceName converts the int id into its full name of the
        // form package:id/entry, and that name is concatenated after the text StringDecoder.decode
        // returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
