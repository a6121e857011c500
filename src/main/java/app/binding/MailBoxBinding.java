/*
 * Inflates the pgc_mail_box layout and checks that eight child views are present before handing
 * back a holder for it. The inflate overloads create the hierarchy and then delegate to bind. bind
 * performs the lookups and only on full success calls the constructor, which keeps the root and
 * the back view as fields. Callers can inflate fresh views or bind a hierarchy that already
 * exists, such as one set on an activity.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class MailBoxBinding {
    /**
     * Same view that bind cast from its argument; getRoot exposes it for setContentView or
     * addView.
     */
    public final ConstraintLayout root;

    /**
     * The only child view retained, so it is the single child a caller can reach through this
     * holder, for example to attach a click listener.
     */
    public final AppCompatImageView mailBack;

    /**
     * bind passes its cast root twice, as rootView and as root, and only rootView is stored. The
     * remaining views are checked for presence by bind but not stored here.
     */
    public MailBoxBinding(ConstraintLayout rootView, AppCompatImageView loading, ConstraintLayout root, AppCompatImageView mailBack, ConstraintLayout mailCenter, AppCompatImageView mailMsgBg, AppCompatImageView mailMsgIcon, AppCompatImageView mailTitle, ConstraintLayout mailTop, AppCompatImageView mailTopBg) {
        this.root = rootView;
        this.mailBack = mailBack;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Shortcut for inflating with a null parent and no attachment, leaving the caller to place the
     * returned root.
     */
    public static MailBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is supplied to the inflater only for layout params; attachment happens by the
     * explicit addView, and only when attachToParent is true with a non-null parent.
     */
    public static MailBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pgc_mail_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order: loading, back, center, message background, message icon,
     * title, top and top background. A null at any step skips the rest and records that step's id
     * in i. So a layout missing only pg_mail_title reports pg_mail_title even though later ids are
     * never queried.
     */
    public static MailBoxBinding bind(View view) {
        int i;
        AppCompatImageView loading = ViewBindings.findChildViewById(view, R.id.loading);
        if (loading != null) {
            // Casting here, right after loading is found, means a non-ConstraintLayout view fails
            // with ClassCastException before the back view is looked up.
            ConstraintLayout root = (ConstraintLayout) view;
            AppCompatImageView mailBack = ViewBindings.findChildViewById(view, R.id.pg_mail_back);
            if (mailBack != null) {
                ConstraintLayout mailCenter = ViewBindings.findChildViewById(view, R.id.pg_mail_center);
                if (mailCenter != null) {
                    AppCompatImageView mailMsgBg = ViewBindings.findChildViewById(view, R.id.pg_mail_msg_bg);
                    if (mailMsgBg != null) {
                        AppCompatImageView mailMsgIcon = ViewBindings.findChildViewById(view, R.id.pg_mail_msg_icon);
                        if (mailMsgIcon != null) {
                            AppCompatImageView mailTitle = ViewBindings.findChildViewById(view, R.id.pg_mail_title);
                            if (mailTitle != null) {
                                ConstraintLayout mailTop = ViewBindings.findChildViewById(view, R.id.pg_mail_top);
                                if (mailTop != null) {
                                    AppCompatImageView mailTopBg = ViewBindings.findChildViewById(view, R.id.pg_mail_top_bg);
                                    if (mailTopBg != null) {
                                        return new MailBoxBinding(root, loading, root, mailBack, mailCenter, mailMsgBg, mailMsgIcon, mailTitle, mailTop, mailTopBg);
                                    }
                                    i = R.id.pg_mail_top_bg;
                                } else {
                                    i = R.id.pg_mail_top;
                                }
                            } else {
                                i = R.id.pg_mail_title;
                            }
                        } else {
                            i = R.id.pg_mail_msg_icon;
                        }
                    } else {
                        i = R.id.pg_mail_msg_bg;
                    }
                } else {
                    i = R.id.pg_mail_center;
                }
            } else {
                i = R.id.pg_mail_back;
            }
        } else {
            i = R.id.loading;
        }
        // Turns the recorded int id into its qualified resource name, which is appended to the
        // decoded prefix as the NullPointerException message. An id unknown to these resources
        // throws Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
