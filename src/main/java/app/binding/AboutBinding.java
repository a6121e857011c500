/*
 * Gives typed access to the views of one inflated layout, resolving them once by id instead of on
 * every use. Either inflate overload builds the view tree and passes it to bind, or a caller hands
 * an existing tree straight to bind. bind checks each required child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it passes every found view to
 * the constructor, which keeps only the root, the back image and the content text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

//pgc_about.xml
public final class AboutBinding
{
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView pgAboutBack;
    @NonNull public final AppCompatTextView pgAboutContent;

    /**
     * Parameters follow the order of the lookups in bind; six of the nine are checked for presence
     * there but not stored here, so only three views stay reachable afterwards.
     */
    public AboutBinding(@NonNull ConstraintLayout rootView,
                         @NonNull AppCompatImageView loading,
                         @NonNull ConstraintLayout pgAbout,
                         @NonNull AppCompatImageView pgAboutBack,
                         @NonNull ConstraintLayout pgAboutCenter,
                         @NonNull AppCompatImageView pgAboutCenterBg,
                         @NonNull AppCompatTextView pgAboutContent,
                         @NonNull AppCompatImageView pgAboutIcon,
                         @NonNull ConstraintLayout pgAboutTop)
    {
        this.rootView = rootView;
        this.pgAboutBack = pgAboutBack;
        this.pgAboutContent = pgAboutContent;
    }

    @NonNull
    public ConstraintLayout getRoot() { return this.rootView; }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater)
    { return inflate(inflater, null, false); }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflating with attach set to false lets parent supply layout parameters without adding
        // the view yet; the addView below attaches it instead. A true attachToParent with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.pgc_about, parent, false);
        if(attachToParent) { parent.addView(root); } return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView)
    {
        // Each lookup first stores its id here, so when a null check breaks out of the labelled
        // block this variable still names the view that was not found.
        int id;
missingId:
        {
            id = R.id.loading;
            AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
            if(loading == null) { break missingId; }
            // The root view itself is passed a second time as the layout's own container
            ConstraintLayout pgAbout = (ConstraintLayout)rootView;

            id = R.id.pg_about_back;
            AppCompatImageView pgAboutBack = ViewBindings.findChildViewById(rootView, id);
            if(pgAboutBack == null) { break missingId; }
            id = R.id.pg_about_center;
            ConstraintLayout pgAboutCenter = ViewBindings.findChildViewById(rootView, id);
            if(pgAboutCenter == null) { break missingId; }
            id = R.id.pg_about_center_bg;
            AppCompatImageView pgAboutCenterBg = ViewBindings.findChildViewById(rootView, id);
            if(pgAboutCenterBg == null) { break missingId; }
            id = R.id.pg_about_content;
            AppCompatTextView pgAboutContent = ViewBindings.findChildViewById(rootView, id);
            if(pgAboutContent == null) { break missingId; }
            id = R.id.pg_about_icon;
            AppCompatImageView pgAboutIcon = ViewBindings.findChildViewById(rootView, id);
            if(pgAboutIcon == null) { break missingId; }
            id = R.id.pg_about_top;
            ConstraintLayout pgAboutTop = ViewBindings.findChildViewById(rootView, id);
            if(pgAboutTop == null) { break missingId; }

            return new AboutBinding((ConstraintLayout)rootView, loading,
                    pgAbout,
                    pgAboutBack, pgAboutCenter, pgAboutCenterBg,
                    pgAboutContent, pgAboutIcon, pgAboutTop);
        }
        // Runs only after a break: getResourceName expands the int id into a full name of the form
        // package:id/entry, which is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
