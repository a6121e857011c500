/*
 * Holds the views of a message dialog layout: a close icon, a title image, a title text, a message
 * text and two button texts under a ConstraintLayout root. The inflate() methods build the dlg_msg
 * layout and pass it to bind(). bind() looks up the six children by id in a fixed order. If any
 * child is absent, bind() throws a NullPointerException naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

/**
 * Message dialog: a title (text or picture), a message and up to two buttons.
 */
public final class MsgDialogBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeView;
    public final AppCompatImageView titleImage;
    public final AppCompatTextView titleView;
    public final AppCompatTextView messageView;
    public final AppCompatTextView leftButton;
    public final AppCompatTextView rightButton;

    public MsgDialogBinding(ConstraintLayout rootView, AppCompatImageView closeView, AppCompatImageView titleImage, AppCompatTextView titleView, AppCompatTextView messageView, AppCompatTextView leftButton, AppCompatTextView rightButton) {
        this.root = rootView;
        this.closeView = closeView;
        this.titleImage = titleImage;
        this.titleView = titleView;
        this.messageView = messageView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    public static MsgDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MsgDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply, and attachToParent is always false
        // here, so the root is added by hand below.
        View root = inflater.inflate(R.layout.dlg_msg, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MsgDialogBinding bind(View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        // Lookups run close button, title image, title, message, left button, right button; a
        // break leaves id at the first one not found, and the throw below reports that name.
        missingId: {
            id = R.id.dlg_msg_close_btn;
            AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.dlg_msg_title_img;
            AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.dlg_msg_title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.dlg_msg_content;
            AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.dlg_msg_left_btn;
            AppCompatTextView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.dlg_msg_right_btn;
            AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // The root is cast without a check, so inflating or binding a layout whose root is not
            // a ConstraintLayout fails here with a ClassCastException.
            return new MsgDialogBinding((ConstraintLayout) rootView, closeView, titleImage, titleView, messageView, leftButton, rightButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the prefix that StringDecoder returns followed by the missing view's full
        // resource name.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
