/*
 * Binds the setting screen layout. inflate creates R.layout.setting and passes its root to bind,
 * which runs fifteen lookups by id in a fixed order. Three of the found views are handed straight
 * to BankAccountBinding, PersonInfoBinding and SettingOptionsBinding, so the result holds nested
 * bindings next to plain views such as the back button, loading image and navigation RecyclerView.
 * A null lookup ends binding with a NullPointerException naming that id. An instance is returned
 * only after every lookup and nested bind has finished.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class SettingBinding {
    public final ConstraintLayout root;

    /**
     * Nested binding built from the view under setting_bank_account_info_dynamic, not from the
     * container held in bankAccountInfoLayout.
     */
    public final BankAccountBinding bankAccountInfo;

    public final LinearLayoutCompat bankAccountInfoLayout;

    /**
     * RelativeLayout found under setting_bank_account_info_web_layout; it is required even though
     * it is separate from the two bank account views above.
     */
    public final RelativeLayout bankAccountInfoWebLayout;

    public final AppCompatImageView loading;

    /**
     * Found under setting_nav_listview; the field name differs from the id.
     */
    public final RecyclerView navListView;

    /**
     * Nested binding built from the view under setting_person_info; the scrolling container for it
     * is personInfoLayout.
     */
    public final PersonInfoBinding personInfo;

    public final NestedScrollView personInfoLayout;

    public final AppCompatImageView settingBack;

    /**
     * Nested binding built from setting_setting. SettingOptionsBinding.bind requires that view to
     * be a ConstraintLayout with eleven specific children, so that shape is also a precondition
     * for binding this screen.
     */
    public final SettingOptionsBinding setting;

    public final LinearLayoutCompat settingLayout;

    /**
     * Arguments follow bind's lookup order. Many are AppCompatImageView, so swapping two of them
     * still compiles but silently assigns the wrong view to a field.
     */
    public SettingBinding(ConstraintLayout root, AppCompatImageView loading,
            AppCompatImageView settingBack, BankAccountBinding bankAccountInfo,
            LinearLayoutCompat bankAccountInfoLayout,
            RelativeLayout bankAccountInfoWebLayout, AppCompatImageView settingLeftBg,
            RecyclerView settingNavListview, PersonInfoBinding personInfo,
            NestedScrollView personInfoLayout, AppCompatImageView settingRightBg,
            SettingOptionsBinding setting, LinearLayoutCompat settingLayout,
            AppCompatImageView settingTitle, AppCompatImageView settingTopBarBg,
            AppCompatImageView settingTopBarLine) {
        this.root = root;
        this.loading = loading;
        this.settingBack = settingBack;
        this.bankAccountInfo = bankAccountInfo;
        this.bankAccountInfoLayout = bankAccountInfoLayout;
        this.bankAccountInfoWebLayout = bankAccountInfoWebLayout;
        this.navListView = settingNavListview;
        this.personInfo = personInfo;
        this.personInfoLayout = personInfoLayout;
        this.setting = setting;
        this.settingLayout = settingLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false; attachment happens
        // only through the flag below.
        View root = inflater.inflate(R.layout.setting, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingBinding bind(View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        // Plain views and nested bindings are checked in one sequence, so a failure in an early
        // nested bind stops the whole chain before later ids such as setting_title are examined.
        missingId: {
            id = R.id.loading;
            AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.setting_back;
            AppCompatImageView settingBack = ViewBindings.findChildViewById(rootView, id);
            if (settingBack == null) {
                break missingId;
            }

            id = R.id.setting_bank_account_info_dynamic;
            // Looked up as a plain View and passed to BankAccountBinding.bind at once; if that
            // call throws, the exception escapes before any later id is checked.
            View bankAccountInfoDynamic = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountInfoDynamic == null) {
                break missingId;
            }
            BankAccountBinding bankAccountInfo = BankAccountBinding.bind(bankAccountInfoDynamic);

            id = R.id.setting_bank_account_info_layout;
            // Runs only after the nested bank account binding above has completed.
            LinearLayoutCompat bankAccountInfoLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (bankAccountInfoLayout == null) {
                break missingId;
            }

            id = R.id.setting_bank_account_info_web_layout;
            RelativeLayout bankAccountInfoWebLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountInfoWebLayout == null) {
                break missingId;
            }

            id = R.id.setting_left_bg;
            AppCompatImageView settingLeftBg = ViewBindings.findChildViewById(rootView, id);
            if (settingLeftBg == null) {
                break missingId;
            }

            id = R.id.setting_nav_listview;
            // The found view is cast to RecyclerView at assignment, so a view of another type
            // under this id causes a ClassCastException rather than a null.
            RecyclerView settingNavListview = ViewBindings.findChildViewById(rootView, id);
            if (settingNavListview == null) {
                break missingId;
            }

            id = R.id.setting_person_info;
            // Same pattern as the bank account view: a plain View that is bound straight away by
            // PersonInfoBinding.bind.
            View personInfoDynamic = ViewBindings.findChildViewById(rootView, id);
            if (personInfoDynamic == null) {
                break missingId;
            }
            PersonInfoBinding personInfo = PersonInfoBinding.bind(personInfoDynamic);

            id = R.id.setting_person_info_layout;
            NestedScrollView personInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (personInfoLayout == null) {
                break missingId;
            }

            id = R.id.setting_right_bg;
            AppCompatImageView settingRightBg = ViewBindings.findChildViewById(rootView, id);
            if (settingRightBg == null) {
                break missingId;
            }

            id = R.id.setting_setting;
            View settingDynamic = ViewBindings.findChildViewById(rootView, id);
            if (settingDynamic == null) {
                break missingId;
            }
            // For a missing option child, SettingOptionsBinding.bind throws its own
            // NullPointerException naming that child's id rather than setting_setting.
            SettingOptionsBinding setting = SettingOptionsBinding.bind(settingDynamic);

            id = R.id.setting_setting_layout;
            LinearLayoutCompat settingLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.setting_title;
            AppCompatImageView settingTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingTitle == null) {
                break missingId;
            }

            id = R.id.setting_top_bar_bg;
            AppCompatImageView settingTopBarBg = ViewBindings.findChildViewById(rootView, id);
            if (settingTopBarBg == null) {
                break missingId;
            }

            id = R.id.setting_top_bar_line;
            AppCompatImageView settingTopBarLine = ViewBindings.findChildViewById(rootView, id);
            if (settingTopBarLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, after all fifteen
            // lookups and three nested binds have succeeded.
            return new SettingBinding((ConstraintLayout) rootView, loading, settingBack, bankAccountInfo,
                    bankAccountInfoLayout, bankAccountInfoWebLayout, settingLeftBg, settingNavListview, personInfo,
                    personInfoLayout, settingRightBg, setting, settingLayout, settingTitle, settingTopBarBg,
                    settingTopBarLine);
        }
        // The message names the last id assigned before the break; for example, a missing top bar
        // line gives a name ending in id/setting_top_bar_line after the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
