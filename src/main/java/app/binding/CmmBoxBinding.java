/*
 * Resolves the views of one inflated layout by id and exposes the root, the back image and seven
 * icon images as typed fields. The two inflate overloads build the tree from the layout resource
 * and pass it to bind; bind can also be called on a tree built elsewhere. bind walks fifteen ids
 * in a fixed order and throws at the first absent view. Otherwise it passes all sixteen arguments
 * to the constructor, which keeps nine of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

//pgc_cmm_box.xml
public final class CmmBoxBinding
{
    /**
     * Same object that bind received, cast to ConstraintLayout; getRoot hands it back to callers
     * that need the top of the tree.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView pgCmmAboutIcon;
    @NonNull public final AppCompatImageView pgCmmBack;
    @NonNull public final AppCompatImageView pgCmmIdeaIcon;
    @NonNull public final AppCompatImageView pgCmmIssueIcon;
    @NonNull public final AppCompatImageView pgCmmPolicyIcon;
    @NonNull public final AppCompatImageView pgCmmRateIcon;
    @NonNull public final AppCompatImageView pgCmmRuleIcon;
    @NonNull public final AppCompatImageView pgCmmShareIcon;

    /**
     * Receives arguments in bind's lookup order; loading, the root passed again as pgCmmBox, the
     * centre and top containers, the message and top backgrounds and the title are accepted but
     * not kept.
     */
    public CmmBoxBinding(@NonNull ConstraintLayout rootView,
                          @NonNull AppCompatImageView loading,
                          @NonNull ConstraintLayout pgCmmBox,
                          @NonNull AppCompatImageView pgCmmAboutIcon,
                          @NonNull AppCompatImageView pgCmmBack,
                          @NonNull ConstraintLayout pgCmmCenter,
                          @NonNull AppCompatImageView pgCmmIdeaIcon,
                          @NonNull AppCompatImageView pgCmmIssueIcon,
                          @NonNull AppCompatImageView pgCmmMsgBg,
                          @NonNull AppCompatImageView pgCmmPolicyIcon,
                          @NonNull AppCompatImageView pgCmmRateIcon,
                          @NonNull AppCompatImageView pgCmmRuleIcon,
                          @NonNull AppCompatImageView pgCmmShareIcon,
                          @NonNull AppCompatImageView pgCmmTitle,
                          @NonNull ConstraintLayout pgCmmTop,
                          @NonNull AppCompatImageView pgCmmTopBg)
    {
        this.rootView = rootView;
        this.pgCmmAboutIcon = pgCmmAboutIcon;
        this.pgCmmBack = pgCmmBack;
        this.pgCmmIdeaIcon = pgCmmIdeaIcon;
        this.pgCmmIssueIcon = pgCmmIssueIcon;
        this.pgCmmPolicyIcon = pgCmmPolicyIcon;
        this.pgCmmRateIcon = pgCmmRateIcon;
        this.pgCmmRuleIcon = pgCmmRuleIcon;
        this.pgCmmShareIcon = pgCmmShareIcon;
    }

    @NonNull
    public ConstraintLayout getRoot() { return this.rootView; }

    /**
     * Shortcut with no parent: the inflated root gets no layout parameters from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static CmmBoxBinding inflate(@NonNull LayoutInflater inflater)
    { return inflate(inflater, null, false); }

    @NonNull
    public static CmmBoxBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Parent is passed with attach false so it only shapes the root's layout parameters;
        // attaching, when requested, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.pgc_cmm_box, parent, false);
        if(attachToParent) { parent.addView(root); } return bind(root);
    }

    @NonNull
    public static CmmBoxBinding bind(@NonNull View rootView)
    {
        // Holds the id being checked, so a break leaves it pointing at the first view the layout
        // lacks; with loading present but pg_cmm_back absent, the message names pg_cmm_back and
        // later ids are never checked.
        int id;
missingId:
        {
            id = R.id.loading;
            // findChildViewById yields null for an absent id, which routes control to the throw
            // below; its result is cast to the declared type, so a child of the wrong class raises
            // ClassCastException here instead.
            AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
            if(loading == null) { break missingId; }
            // The root view itself is passed a second time as the layout's own container
            ConstraintLayout pgCmmBox = (ConstraintLayout)rootView;

            id = R.id.pg_cmm_about_icon;
            AppCompatImageView pgCmmAboutIcon = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmAboutIcon == null) { break missingId; }
            id = R.id.pg_cmm_back;
            AppCompatImageView pgCmmBack = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmBack == null) { break missingId; }
            id = R.id.pg_cmm_center;
            ConstraintLayout pgCmmCenter = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmCenter == null) { break missingId; }
            id = R.id.pg_cmm_idea_icon;
            AppCompatImageView pgCmmIdeaIcon = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmIdeaIcon == null) { break missingId; }
            id = R.id.pg_cmm_issue_icon;
            AppCompatImageView pgCmmIssueIcon = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmIssueIcon == null) { break missingId; }
            id = R.id.pg_cmm_msg_bg;
            AppCompatImageView pgCmmMsgBg = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmMsgBg == null) { break missingId; }
            id = R.id.pg_cmm_policy_icon;
            AppCompatImageView pgCmmPolicyIcon = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmPolicyIcon == null) { break missingId; }
            id = R.id.pg_cmm_rate_icon;
            AppCompatImageView pgCmmRateIcon = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmRateIcon == null) { break missingId; }
            id = R.id.pg_cmm_rule_icon;
            AppCompatImageView pgCmmRuleIcon = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmRuleIcon == null) { break missingId; }
            id = R.id.pg_cmm_share_icon;
            AppCompatImageView pgCmmShareIcon = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmShareIcon == null) { break missingId; }
            // pg_cmm_title is looked up as an image view; it is only checked for presence and
            // never stored.
            id = R.id.pg_cmm_title;
            AppCompatImageView pgCmmTitle = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmTitle == null) { break missingId; }
            id = R.id.pg_cmm_top;
            ConstraintLayout pgCmmTop = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmTop == null) { break missingId; }
            id = R.id.pg_cmm_top_bg;
            AppCompatImageView pgCmmTopBg = ViewBindings.findChildViewById(rootView, id);
            if(pgCmmTopBg == null) { break missingId; }

            // Argument order must match the constructor's parameter order exactly, because several
            // neighbouring parameters share the same type and a swap would still compile.
            return new CmmBoxBinding((ConstraintLayout)rootView, loading,
                    pgCmmBox,
                    pgCmmAboutIcon, pgCmmBack, pgCmmCenter,
                    pgCmmIdeaIcon, pgCmmIssueIcon, pgCmmMsgBg,
                    pgCmmPolicyIcon, pgCmmRateIcon, pgCmmRuleIcon,
                    pgCmmShareIcon, pgCmmTitle, pgCmmTop, pgCmmTopBg);
        }
        // Only reached through a break; the resource name of the unresolved id is appended to the
        // string StringDecoder.decode returns to form the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
