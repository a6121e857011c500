/*
 * Inflates the photo_select layout and binds its close button, list and info container, exposing
 * the button and list as fields. The inflate overloads produce the views and delegate to bind.
 * bind checks the three ids in order and builds the holder only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class PhotoSelectBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView closeButton;

    /**
     * A RecyclerView, so a caller must give it a layout manager and an adapter before it shows any
     * items.
     */
    public final RecyclerView listView;

    /**
     * Takes the root and the three looked-up views; settingModifyInfo is required by bind but is
     * not kept as a field.
     */
    public PhotoSelectBinding(ConstraintLayout rootView, AppCompatImageView closeButton, RecyclerView listView, ConstraintLayout settingModifyInfo) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.listView = listView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static PhotoSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed when attachToParent is true, because the root is attached by
     * addView after inflation.
     */
    public static PhotoSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the pgc bindings there is no loading lookup and no early cast. The root is cast only
     * at construction, so a wrong root type is detected only after all three children are found.
     */
    public static PhotoSelectBinding bind(View view) {
        int i;
        AppCompatImageView closeButton = ViewBindings.findChildViewById(view, R.id.photo_select_close_btn);
        if (closeButton != null) {
            RecyclerView listView = ViewBindings.findChildViewById(view, R.id.photo_select_listview);
            if (listView != null) {
                ConstraintLayout settingModifyInfo = ViewBindings.findChildViewById(view, R.id.setting_modify_info);
                if (settingModifyInfo != null) {
                    return new PhotoSelectBinding((ConstraintLayout) view, closeButton, listView, settingModifyInfo);
                }
                i = R.id.setting_modify_info;
            } else {
                i = R.id.photo_select_listview;
            }
        } else {
            i = R.id.photo_select_close_btn;
        }
        // The message is the decoded prefix followed by the qualified name of the first missing
        // id, such as one ending in id/photo_select_listview.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
