/*
 * Binds the pgc_rule layout to typed view references. inflate builds the view tree from
 * R.layout.pgc_rule and passes its root to bind, which checks five children by id in a fixed
 * order. The constructor keeps the root, the close button and the content text. A lookup that
 * comes back null ends binding with an exception naming that id, so a binding returned by bind has
 * no null fields.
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

public final class PgcRuleBinding {
    public final ConstraintLayout root;

    /**
     * View found under pg_rule_close_btn; bind rejects a missing child, so this is non-null
     * whenever the binding comes from bind.
     */
    public final AppCompatImageView closeBtn;

    /**
     * Text view found under pg_rule_content, not under the title text id.
     */
    public final AppCompatTextView content;

    public PgcRuleBinding(ConstraintLayout root, AppCompatImageView pgRuleBg,
            AppCompatImageView pgRuleCloseBtn, AppCompatTextView pgRuleContent,
            AppCompatImageView pgRuleTitle, AppCompatTextView pgRuleTitleText) {
        this.root = root;
        this.closeBtn = pgRuleCloseBtn;
        this.content = pgRuleContent;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PgcRuleBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is left detached.
        return inflate(inflater, null, false);
    }

    public static PgcRuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can use it to build layout
        // params for the root, while attaching is left to the flag below.
        View root = inflater.inflate(R.layout.pgc_rule, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PgcRuleBinding bind(View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.pg_rule_bg;
            AppCompatImageView pgRuleBg = ViewBindings.findChildViewById(rootView, id);
            if (pgRuleBg == null) {
                break missingId;
            }

            id = R.id.pg_rule_close_btn;
            AppCompatImageView pgRuleCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (pgRuleCloseBtn == null) {
                break missingId;
            }

            id = R.id.pg_rule_content;
            AppCompatTextView pgRuleContent = ViewBindings.findChildViewById(rootView, id);
            if (pgRuleContent == null) {
                break missingId;
            }

            id = R.id.pg_rule_title;
            AppCompatImageView pgRuleTitle = ViewBindings.findChildViewById(rootView, id);
            if (pgRuleTitle == null) {
                break missingId;
            }

            id = R.id.pg_rule_title_text;
            AppCompatTextView pgRuleTitleText = ViewBindings.findChildViewById(rootView, id);
            if (pgRuleTitleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when all five
            // children exist.
            return new PgcRuleBinding((ConstraintLayout) rootView, pgRuleBg, pgRuleCloseBtn, pgRuleContent,
                    pgRuleTitle, pgRuleTitleText);
        }
        // id still holds the failing lookup. For example, a missing close button leaves
        // R.id.pg_rule_close_btn, and getResourceName yields a name of the form
        // package:id/pg_rule_close_btn, which is appended to the decoded message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
