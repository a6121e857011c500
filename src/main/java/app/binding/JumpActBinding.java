/*
 * Inflates the pgc_jump_act layout and resolves its child views by id, so callers can reach them
 * as typed fields instead of calling findViewById. Both inflate overloads end in bind. bind looks
 * up seven children in a fixed order, then either builds the holder through the constructor or
 * throws on the first id that is absent. The resulting object only holds references to views owned
 * by the inflated hierarchy and keeps no other state.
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

public final class JumpActBinding {
    /**
     * The ConstraintLayout that bind received as its root view, which is also what getRoot returns
     * for adding to a window or parent.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView jumpBack;

    public final AppCompatImageView jumpConfirm;

    public final AppCompatTextView jumpContent;

    /**
     * Receives every view that bind resolved, but keeps only the root plus the back, confirm and
     * content views as fields. root is assigned from rootView, so the separate root argument has
     * no effect on the field even though bind passes the same view for both.
     */
    public JumpActBinding(ConstraintLayout rootView, AppCompatImageView loading, ConstraintLayout root, AppCompatImageView jumpBack, ConstraintLayout jumpCenter, AppCompatImageView jumpCenterBg, AppCompatImageView jumpConfirm, AppCompatTextView jumpContent, ConstraintLayout jumpTop) {
        this.root = rootView;
        this.jumpBack = jumpBack;
        this.jumpConfirm = jumpConfirm;
        this.jumpContent = jumpContent;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the new root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static JumpActBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater while keeping attachment false lets it build layout params
     * suited to parent. The view is then added explicitly only when attachToParent is true, so a
     * null parent with true makes addView throw NullPointerException.
     */
    public static JumpActBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pgc_jump_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup nests inside the previous success, so the id reported on failure is the first
     * missing one in order. For example, if both pg_jump_back and pg_jump_top are absent, id ends
     * as R.id.pg_jump_back.
     */
    public static JumpActBinding bind(View rootView) {
        int id;
        AppCompatImageView loading = ViewBindings.findChildViewById(rootView, R.id.loading);
        if (loading != null) {
            // This cast runs as soon as loading is found, so a rootView that is not a
            // ConstraintLayout throws ClassCastException before any other child is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;
            AppCompatImageView jumpBack = ViewBindings.findChildViewById(rootView, R.id.pg_jump_back);
            if (jumpBack != null) {
                ConstraintLayout jumpCenter = ViewBindings.findChildViewById(rootView, R.id.pg_jump_center);
                if (jumpCenter != null) {
                    AppCompatImageView jumpCenterBg = ViewBindings.findChildViewById(rootView, R.id.pg_jump_center_bg);
                    if (jumpCenterBg != null) {
                        AppCompatImageView jumpConfirm = ViewBindings.findChildViewById(rootView, R.id.pg_jump_confirm);
                        if (jumpConfirm != null) {
                            AppCompatTextView jumpContent = ViewBindings.findChildViewById(rootView, R.id.pg_jump_content);
                            if (jumpContent != null) {
                                ConstraintLayout jumpTop = ViewBindings.findChildViewById(rootView, R.id.pg_jump_top);
                                if (jumpTop != null) {
                                    return new JumpActBinding((ConstraintLayout) rootView, loading, root, jumpBack, jumpCenter, jumpCenterBg, jumpConfirm, jumpContent, jumpTop);
                                }
                                id = R.id.pg_jump_top;
                            } else {
                                id = R.id.pg_jump_content;
                            }
                        } else {
                            id = R.id.pg_jump_confirm;
                        }
                    } else {
                        id = R.id.pg_jump_center_bg;
                    }
                } else {
                    id = R.id.pg_jump_center;
                }
            } else {
                id = R.id.pg_jump_back;
            }
        } else {
            id = R.id.loading;
        }
        // getResourceName gives the qualified name, which ends in id/ followed by the entry such
        // as pg_jump_content. It throws Resources.NotFoundException for an unknown id. The name is
        // appended to the decoded prefix to form the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
