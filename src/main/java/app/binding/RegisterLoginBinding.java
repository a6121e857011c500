/*
 * Wraps the login_register layout so callers get its key views as typed fields. Either inflate
 * overload builds the view tree and passes its root to bind. Bind searches for twenty-one required
 * child ids in a fixed order and, once all are found, hands them to the constructor. The
 * constructor keeps fourteen of those views plus the root. The others, such as the center line,
 * the scroll view and the confirm-password views, must exist for bind to succeed but cannot be
 * reached afterward. A missing id stops binding with an exception rather than returning a partly
 * filled object.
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
import androidx.core.widget.NestedScrollView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come from bind, so every field is non-null once construction finishes, and the class
 * holds no state beyond these view references.
 */
public final class RegisterLoginBinding {
    /**
     * This is the view bind was given, cast to ConstraintLayout; if the layout's root is another
     * type, bind throws ClassCastException, but only after all child lookups succeed.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView loading;

    public final AppCompatImageView registerAlreadyIsUser;

    public final AppCompatImageView registerCloseBtn;

    public final AppCompatImageView registerConfirmBtn;

    public final AppCompatImageView registerGoLoginBtn;

    public final AppCompatTextView registerOtpCode;

    public final AppCompatImageView registerOtpCodeBtn;

    public final AppCompatEditText registerOtpCodeInput;

    public final AppCompatTextView registerOtpTimeout;

    public final AppCompatTextView registerPhoneAreaCode;

    public final AppCompatEditText registerPhoneNumberInput;

    public final AppCompatEditText registerPsdFirstInput;

    public final AppCompatImageView registerPsdFirstShow;

    public final AppCompatTextView registerTitle;

    /**
     * Parameters follow the lookup order in bind. Seven of them (centerLine, floatInputLayout,
     * registerPhoneNumber, registerPsdConfirm, registerPsdConfirmInput, registerPsdFirst,
     * registerScrollview) are accepted but not stored. Direct callers must pass views from the
     * same tree, since nothing here checks them.
     */
    public RegisterLoginBinding(ConstraintLayout rootView, View centerLine, ConstraintLayout floatInputLayout,
                                AppCompatImageView loading, AppCompatImageView registerAlreadyIsUser,
                                AppCompatImageView registerCloseBtn, AppCompatImageView registerConfirmBtn,
                                AppCompatImageView registerGoLoginBtn, AppCompatTextView registerOtpCode,
                                AppCompatImageView registerOtpCodeBtn, AppCompatEditText registerOtpCodeInput,
                                AppCompatTextView registerOtpTimeout, AppCompatTextView registerPhoneAreaCode,
                                AppCompatTextView registerPhoneNumber,
                                AppCompatEditText registerPhoneNumberInput,
                                AppCompatTextView registerPsdConfirm, AppCompatEditText registerPsdConfirmInput,
                                AppCompatTextView registerPsdFirst, AppCompatEditText registerPsdFirstInput,
                                AppCompatImageView registerPsdFirstShow, NestedScrollView registerScrollview,
                                AppCompatTextView registerTitle) {
        this.rootView = rootView;
        this.loading = loading;
        this.registerAlreadyIsUser = registerAlreadyIsUser;
        this.registerCloseBtn = registerCloseBtn;
        this.registerConfirmBtn = registerConfirmBtn;
        this.registerGoLoginBtn = registerGoLoginBtn;
        this.registerOtpCode = registerOtpCode;
        this.registerOtpCodeBtn = registerOtpCodeBtn;
        this.registerOtpCodeInput = registerOtpCodeInput;
        this.registerOtpTimeout = registerOtpTimeout;
        this.registerPhoneAreaCode = registerPhoneAreaCode;
        this.registerPhoneNumberInput = registerPhoneNumberInput;
        this.registerPsdFirstInput = registerPsdFirstInput;
        this.registerPsdFirstShow = registerPsdFirstShow;
        this.registerTitle = registerTitle;
    }

    /**
     * Returns the stored root, the same object on every call; this is the view to set as content
     * or add to a container.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout parameters are not resolved against any
     * container and the returned tree is detached.
     */
    @NonNull
    public static RegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater never attaches by itself, so parent only supplies layout parameters.
        // Attaching is done by hand below so that bind still receives the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.login_register, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so if a child id is missing the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the subtrees of rootView's children, not rootView
     * itself, and returns null when rootView is not a ViewGroup, so the first lookup then fails.
     * Each result is assigned to its declared type, so a view with the right id but a different
     * class throws ClassCastException.
     */
    @NonNull
    public static RegisterLoginBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // id is set before each search, so breaking out leaves it naming the view that was not
        // found. Example: with register_otp_code absent, the seven earlier checks pass and id
        // becomes R.id.register_otp_code. The break then skips the remaining thirteen lookups, and
        // the code after the block reports that id.
        missingId: {
            id = R.id.center_line;
            View centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.float_input_layout;
            ConstraintLayout floatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (floatInputLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.register_already_is_user;
            AppCompatImageView registerAlreadyIsUser = ViewBindings.findChildViewById(rootView, id);
            if (registerAlreadyIsUser == null) {
                break missingId;
            }

            id = R.id.register_close_btn;
            AppCompatImageView registerCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerCloseBtn == null) {
                break missingId;
            }

            id = R.id.register_confirm_btn;
            AppCompatImageView registerConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerConfirmBtn == null) {
                break missingId;
            }

            id = R.id.register_go_login_btn;
            AppCompatImageView registerGoLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerGoLoginBtn == null) {
                break missingId;
            }

            id = R.id.register_otp_code;
            AppCompatTextView registerOtpCode = ViewBindings.findChildViewById(rootView, id);
            if (registerOtpCode == null) {
                break missingId;
            }

            id = R.id.register_otp_code_btn;
            AppCompatImageView registerOtpCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerOtpCodeBtn == null) {
                break missingId;
            }

            id = R.id.register_otp_code_input;
            AppCompatEditText registerOtpCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (registerOtpCodeInput == null) {
                break missingId;
            }

            id = R.id.register_otp_timeout;
            AppCompatTextView registerOtpTimeout = ViewBindings.findChildViewById(rootView, id);
            if (registerOtpTimeout == null) {
                break missingId;
            }

            id = R.id.register_phone_area_code;
            AppCompatTextView registerPhoneAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (registerPhoneAreaCode == null) {
                break missingId;
            }

            id = R.id.register_phone_number;
            AppCompatTextView registerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (registerPhoneNumber == null) {
                break missingId;
            }

            id = R.id.register_phone_number_input;
            AppCompatEditText registerPhoneNumberInput =
                    ViewBindings.findChildViewById(rootView, id);
            if (registerPhoneNumberInput == null) {
                break missingId;
            }

            id = R.id.register_psd_confirm;
            AppCompatTextView registerPsdConfirm = ViewBindings.findChildViewById(rootView, id);
            if (registerPsdConfirm == null) {
                break missingId;
            }

            id = R.id.register_psd_confirm_input;
            AppCompatEditText registerPsdConfirmInput = ViewBindings.findChildViewById(rootView, id);
            if (registerPsdConfirmInput == null) {
                break missingId;
            }

            id = R.id.register_psd_first;
            AppCompatTextView registerPsdFirst = ViewBindings.findChildViewById(rootView, id);
            if (registerPsdFirst == null) {
                break missingId;
            }

            id = R.id.register_psd_first_input;
            AppCompatEditText registerPsdFirstInput = ViewBindings.findChildViewById(rootView, id);
            if (registerPsdFirstInput == null) {
                break missingId;
            }

            id = R.id.register_psd_first_show;
            AppCompatImageView registerPsdFirstShow = ViewBindings.findChildViewById(rootView, id);
            if (registerPsdFirstShow == null) {
                break missingId;
            }

            id = R.id.register_scrollview;
            NestedScrollView registerScrollview = ViewBindings.findChildViewById(rootView, id);
            if (registerScrollview == null) {
                break missingId;
            }

            id = R.id.register_title;
            AppCompatTextView registerTitle = ViewBindings.findChildViewById(rootView, id);
            if (registerTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned a view.
            return new RegisterLoginBinding((ConstraintLayout) rootView, centerLine, floatInputLayout, loading,
                    registerAlreadyIsUser, registerCloseBtn, registerConfirmBtn, registerGoLoginBtn, registerOtpCode,
                    registerOtpCodeBtn, registerOtpCodeInput, registerOtpTimeout, registerPhoneAreaCode,
                    registerPhoneNumber, registerPhoneNumberInput, registerPsdConfirm, registerPsdConfirmInput,
                    registerPsdFirst, registerPsdFirstInput, registerPsdFirstShow, registerScrollview, registerTitle);
        }
        // getResourceName gives the full name in the form package:id/entry, for example ending in
        // id/register_title when that view is absent. It throws Resources.NotFoundException if the
        // id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by that name. The type is
        // NullPointerException, so callers that want to detect a layout mismatch must catch that
        // type.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
