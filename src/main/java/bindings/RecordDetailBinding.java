/*
 * Holds typed references to the views of the top-up record detail layout. inflate builds the
 * layout without attaching it, optionally adds it to the parent, and hands the root to bind. bind
 * looks up each child by id and either returns a filled binding or throws naming the first id it
 * could not find.
 */
package bindings;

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
 * Detail of one top-up record.
 */
public final class RecordDetailBinding {
    /**
     * The layout's root view, cast from whatever bind receives; the other six fields are its
     * children found by id.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView closeBtn;
    public final AppCompatTextView titleText;
    public final AppCompatTextView unitText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView sourceText;
    public final AppCompatTextView contactBtn;

    public RecordDetailBinding(ConstraintLayout rootView, AppCompatImageView closeBtn, AppCompatTextView titleText, AppCompatTextView unitText, AppCompatTextView timeText, AppCompatTextView sourceText, AppCompatTextView contactBtn) {
        this.root = rootView;
        this.closeBtn = closeBtn;
        this.titleText = titleText;
        this.unitText = unitText;
        this.timeText = timeText;
        this.sourceText = sourceText;
        this.contactBtn = contactBtn;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecordDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecordDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the inflated root as the view
        // passed to bind, rather than the parent that inflate returns when attaching. With
        // attachToParent true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.add_ash_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecordDetailBinding bind(View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        // Each step sets id before searching, so when a break leaves the block, id still holds the
        // view that was missing. The lookups run in field order, close button first, so only the
        // first missing view is reported.
        missingId: {
            id = R.id.add_cash_record_detail_close_btn;
            AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.add_cash_record_detail_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.add_cash_record_detail_unit;
            AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.add_cash_record_detail_time;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.add_cash_record_detail_source;
            AppCompatTextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.add_cash_record_detail_contact_btn;
            AppCompatTextView contactBtn = ViewBindings.findChildViewById(rootView, id);
            if (contactBtn == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new RecordDetailBinding((ConstraintLayout) rootView, closeBtn, titleText, unitText, timeText, sourceText, contactBtn);
        }
        // getResourceName gives the full resource name of the missing id, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
