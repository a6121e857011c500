/*
 * Wraps the setting_modify_psd layout so callers get its controls and four edit-text inputs as
 * typed fields. inflate builds the tree and passes its root to bind, which looks up eleven child
 * ids in order and gives the found views to the constructor. The constructor keeps the close and
 * confirm controls and the four inputs. The label views and the info container only have to exist
 * for bind to succeed. A missing id ends binding with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is non-null after bind. settingModifyConfirmBtn is an AppCompatTextView, so any
 * click handling for it is attached to a text view, not an image view.
 */
public final class SettingModifyPsdBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView settingModifyCloseBtn;

    public final AppCompatTextView settingModifyConfirmBtn;

    public final AppCompatEditText settingModifyMobileEdittext;

    public final AppCompatEditText settingModifyNewPasswordConfirmEdittext;

    public final AppCompatEditText settingModifyNewPasswordEdittext;

    public final AppCompatEditText settingModifyOldPasswordEdittext;

    /**
     * Five parameters (settingModifyInfo, settingModifyMobile, settingModifyNewPassword,
     * settingModifyNewPasswordConfirm, settingModifyOldPassword) are accepted in lookup order but
     * not stored.
     */
    public SettingModifyPsdBinding(ConstraintLayout rootView, AppCompatImageView settingModifyCloseBtn,
                                   AppCompatTextView settingModifyConfirmBtn, ConstraintLayout settingModifyInfo,
                                   AppCompatTextView settingModifyMobile, AppCompatEditText settingModifyMobileEdittext,
                                   AppCompatTextView settingModifyNewPassword,
                                   AppCompatTextView settingModifyNewPasswordConfirm,
                                   AppCompatEditText settingModifyNewPasswordConfirmEdittext,
                                   AppCompatEditText settingModifyNewPasswordEdittext,
                                   AppCompatTextView settingModifyOldPassword,
                                   AppCompatEditText settingModifyOldPasswordEdittext) {
        this.rootView = rootView;
        this.settingModifyCloseBtn = settingModifyCloseBtn;
        this.settingModifyConfirmBtn = settingModifyConfirmBtn;
        this.settingModifyMobileEdittext = settingModifyMobileEdittext;
        this.settingModifyNewPasswordConfirmEdittext = settingModifyNewPasswordConfirmEdittext;
        this.settingModifyNewPasswordEdittext = settingModifyNewPasswordEdittext;
        this.settingModifyOldPasswordEdittext = settingModifyOldPasswordEdittext;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the returned tree is detached and its root layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static SettingModifyPsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingModifyPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated with attachToParent false so the returned root is the layout's own view;
        // parent, when given, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.setting_modify_psd, parent, false);
        // parent must be non-null here, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a missing id throws with the root already inside parent.
        return bind(root);
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches beneath rootView's
     * children; a root that is not a ViewGroup makes the first lookup, setting_modify_close_btn,
     * fail.
     */
    @NonNull
    public static SettingModifyPsdBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // id tracks the lookup in progress. Example: if setting_modify_info is missing, the close
        // and confirm buttons are found and id becomes R.id.setting_modify_info. The break then
        // skips the last eight lookups.
        missingId: {
            id = R.id.setting_modify_close_btn;
            AppCompatImageView settingModifyCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingModifyCloseBtn == null) {
                break missingId;
            }

            id = R.id.setting_modify_confirm_btn;
            AppCompatTextView settingModifyConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingModifyConfirmBtn == null) {
                break missingId;
            }

            id = R.id.setting_modify_info;
            ConstraintLayout settingModifyInfo = ViewBindings.findChildViewById(rootView, id);
            if (settingModifyInfo == null) {
                break missingId;
            }

            id = R.id.setting_modify_mobile;
            AppCompatTextView settingModifyMobile = ViewBindings.findChildViewById(rootView, id);
            if (settingModifyMobile == null) {
                break missingId;
            }

            id = R.id.setting_modify_mobile_edittext;
            AppCompatEditText settingModifyMobileEdittext =
                    ViewBindings.findChildViewById(rootView, id);
            if (settingModifyMobileEdittext == null) {
                break missingId;
            }

            id = R.id.setting_modify_new_password;
            AppCompatTextView settingModifyNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (settingModifyNewPassword == null) {
                break missingId;
            }

            id = R.id.setting_modify_new_password_confirm;
            AppCompatTextView settingModifyNewPasswordConfirm =
                    ViewBindings.findChildViewById(rootView, id);
            if (settingModifyNewPasswordConfirm == null) {
                break missingId;
            }

            // The confirm edit text is looked up before the new-password edit text, and only the
            // first missing view in this order is reported.
            id = R.id.setting_modify_new_password_confirm_edittext;
            AppCompatEditText settingModifyNewPasswordConfirmEdittext =
                    ViewBindings.findChildViewById(rootView, id);
            if (settingModifyNewPasswordConfirmEdittext == null) {
                break missingId;
            }

            id = R.id.setting_modify_new_password_edittext;
            AppCompatEditText settingModifyNewPasswordEdittext =
                    ViewBindings.findChildViewById(rootView, id);
            if (settingModifyNewPasswordEdittext == null) {
                break missingId;
            }

            id = R.id.setting_modify_old_password;
            AppCompatTextView settingModifyOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (settingModifyOldPassword == null) {
                break missingId;
            }

            id = R.id.setting_modify_old_password_edittext;
            AppCompatEditText settingModifyOldPasswordEdittext =
                    ViewBindings.findChildViewById(rootView, id);
            if (settingModifyOldPasswordEdittext == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout, and only after all eleven children are found.
            return new SettingModifyPsdBinding((ConstraintLayout) rootView, settingModifyCloseBtn,
                    settingModifyConfirmBtn, settingModifyInfo, settingModifyMobile, settingModifyMobileEdittext,
                    settingModifyNewPassword, settingModifyNewPasswordConfirm,
                    settingModifyNewPasswordConfirmEdittext, settingModifyNewPasswordEdittext, settingModifyOldPassword,
                    settingModifyOldPasswordEdittext);
        }
        // getResourceName returns the form package:id/entry, for example ending in
        // id/setting_modify_info in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces as a NullPointerException whose message is the decoded prefix followed by that
        // name.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
