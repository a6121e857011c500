/*
 * Holds the five views of the dlg_simple layout as fields, so callers reach them without looking
 * each one up by id. inflate builds the view tree from the layout and passes it to bind. bind
 * looks up the four child views by id and either returns a filled binding or throws, naming the
 * first id it could not find.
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
 * Tips dialog: a title, a message, a close button and a confirm button.
 */
public class SimpleDialogBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView buttonView;
    public final AppCompatTextView confirmView;

    public SimpleDialogBinding(ConstraintLayout rootView, AppCompatImageView closeView, AppCompatTextView titleView, AppCompatTextView buttonView, AppCompatTextView confirmView) {
        this.root = rootView;
        this.closeView = closeView;
        this.titleView = titleView;
        this.buttonView = buttonView;
        this.confirmView = confirmView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SimpleDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root afterwards, so the same bind call
        // runs in both cases. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dlg_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order (close, title, content, confirm), so the exception names
     * only the first missing view even when several are missing. rootView must be a
     * ConstraintLayout, or the cast in the return throws ClassCastException.
     */
    public static SimpleDialogBinding bind(View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.dlg_simple_close_btn;
            AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.dlg_simple_title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.dlg_simple_content;
            AppCompatTextView buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            id = R.id.dlg_simple_confirm_btn;
            AppCompatTextView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }

            return new SimpleDialogBinding((ConstraintLayout) rootView, closeView, titleView, buttonView, confirmView);
        }
        // Reached only through break, with id holding the id whose lookup failed. getResourceName
        // turns that id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
