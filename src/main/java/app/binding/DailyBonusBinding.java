/*
 * Binds one layout: bind resolves six child views by id and keeps the root, the close and collect
 * images and the list as fields. No loading view is required here, and the root is not passed a
 * second time; it is only cast to ConstraintLayout. inflate builds the tree and defers to bind,
 * which throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

//pgc_daily_bonus.xml
public final class DailyBonusBinding
{
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView pgDailyBonusCloseBtn;
    @NonNull public final AppCompatImageView pgDailyBonusCollectBtn;
    /**
     * A RecyclerView reference; this class attaches no adapter or layout manager, so whatever
     * fills the list is set up through this field.
     */
    @NonNull public final RecyclerView pgDailyBonusListview;

    /**
     * Of the six looked-up views, the background, left image and title are accepted but not
     * stored.
     */
    public DailyBonusBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageView pgDailyBonusBg,
                              @NonNull AppCompatImageView pgDailyBonusCloseBtn,
                              @NonNull AppCompatImageView pgDailyBonusCollectBtn,
                              @NonNull AppCompatImageView pgDailyBonusLeftImg,
                              @NonNull RecyclerView pgDailyBonusListview,
                              @NonNull AppCompatImageView pgDailyBonusTitle)
    {
        this.rootView = rootView;
        this.pgDailyBonusCloseBtn = pgDailyBonusCloseBtn;
        this.pgDailyBonusCollectBtn = pgDailyBonusCollectBtn;
        this.pgDailyBonusListview = pgDailyBonusListview;
    }

    @NonNull
    public ConstraintLayout getRoot() { return this.rootView; }

    @NonNull
    public static DailyBonusBinding inflate(@NonNull LayoutInflater inflater)
    { return inflate(inflater, null, false); }

    @NonNull
    public static DailyBonusBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Attach is always false at inflate time; addView does the attaching only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.pgc_daily_bonus, parent, false);
        if(attachToParent) { parent.addView(root); } return bind(root);
    }

    @NonNull
    public static DailyBonusBinding bind(@NonNull View rootView)
    {
        // Tracks the id under test so the code after the labelled block can report which view was
        // absent.
        int id;
missingId:
        {
            id = R.id.pg_daily_bonus_bg;
            AppCompatImageView pgDailyBonusBg = ViewBindings.findChildViewById(rootView, id);
            if(pgDailyBonusBg == null) { break missingId; }
            id = R.id.pg_daily_bonus_close_btn;
            AppCompatImageView pgDailyBonusCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if(pgDailyBonusCloseBtn == null) { break missingId; }
            id = R.id.pg_daily_bonus_collect_btn;
            AppCompatImageView pgDailyBonusCollectBtn = ViewBindings.findChildViewById(rootView, id);
            if(pgDailyBonusCollectBtn == null) { break missingId; }
            id = R.id.pg_daily_bonus_left_img;
            AppCompatImageView pgDailyBonusLeftImg = ViewBindings.findChildViewById(rootView, id);
            if(pgDailyBonusLeftImg == null) { break missingId; }
            id = R.id.pg_daily_bonus_listview;
            // Declared as RecyclerView, so the element with this id must be a RecyclerView or a
            // subclass, otherwise the implicit cast throws ClassCastException.
            RecyclerView pgDailyBonusListview = ViewBindings.findChildViewById(rootView, id);
            if(pgDailyBonusListview == null) { break missingId; }
            id = R.id.pg_daily_bonus_title;
            AppCompatImageView pgDailyBonusTitle = ViewBindings.findChildViewById(rootView, id);
            if(pgDailyBonusTitle == null) { break missingId; }

            // The cast of rootView to ConstraintLayout happens only here, after all six children
            // were found, so a root of another class fails only once the lookups succeed.
            return new DailyBonusBinding((ConstraintLayout)rootView,
                    pgDailyBonusBg, pgDailyBonusCloseBtn, pgDailyBonusCollectBtn,
                    pgDailyBonusLeftImg, pgDailyBonusListview, pgDailyBonusTitle);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
