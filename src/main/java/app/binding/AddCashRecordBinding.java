/*
 * Binds the add-cash record layout. inflate creates the view tree from the add_ash_record layout
 * and hands it to bind, which resolves nine child views by id and builds the binding, keeping the
 * root, the record list and the close button. The lookups run in a fixed order. The first null
 * result breaks out of the labelled block with id still set to the missing view's id, and the
 * method then throws a NullPointerException carrying that resource's name. Callers get the whole
 * inflated tree through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;

import app.strings.StringDecoder;

/**
 * 充值 - 记录
 */
public final class AddCashRecordBinding {
    /**
     * This is the same object as the view handed to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    /**
     * 记录列表
     */
    public final RecyclerView listview;
    /**
     * 关闭按钮
     */
    public final AppCompatImageView closeBtn;

    /**
     * Only three of the ten arguments are kept. The column header views, the title and the top bar
     * are looked up solely to confirm that they exist.
     */
    public AddCashRecordBinding(ConstraintLayout rootView, RecyclerView listview, AppCompatTextView recordAmount, AppCompatImageView recordDate, AppCompatTextView recordDetail, AppCompatImageView recordStatus, AppCompatImageView recordType, ConstraintLayout recordTop, AppCompatImageView cpmRecordClose, AppCompatImageView recordTitle) {
        this.root = rootView;
        this.listview = listview;
        this.closeBtn = cpmRecordClose;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }


    /**
     * Inflates without a parent, so the caller must add getRoot to a view hierarchy itself.
     */
    public static AddCashRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddCashRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the LayoutInflater returns the new root
        // rather than the parent; addView then attaches it only when asked. When attachToParent is
        // true, parent must not be null, otherwise addView is called on null.
        View root = inflater.inflate(R.layout.add_ash_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddCashRecordBinding bind(View rootView) {
        int id;
        // Every failed check ends in break missingId, which jumps to just after this block. The
        // only other way out is the return when all nine views are found.
        missingId:
        {
            id = R.id.add_cash_rcord_listview;
            RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview != null) {
                id = R.id.add_cash_rcord_title_amount;
                AppCompatTextView recordAmount = ViewBindings.findChildViewById(rootView, id);
                if (recordAmount != null) {
                    id = R.id.add_cash_rcord_title_date;
                    AppCompatImageView recordDate = ViewBindings.findChildViewById(rootView, id);
                    if (recordDate != null) {
                        id = R.id.add_cash_rcord_title_detail;
                        AppCompatTextView recordDetail = ViewBindings.findChildViewById(rootView, id);
                        if (recordDetail != null) {
                            id = R.id.add_cash_rcord_title_status;
                            AppCompatImageView recordStatus = ViewBindings.findChildViewById(rootView, id);
                            if (recordStatus != null) {
                                id = R.id.add_cash_rcord_title_type;
                                AppCompatImageView recordType = ViewBindings.findChildViewById(rootView, id);
                                if (recordType != null) {
                                    id = R.id.add_cash_rcord_top;
                                    ConstraintLayout recordTop = ViewBindings.findChildViewById(rootView, id);
                                    if (recordTop != null) {
                                        id = R.id.add_cash_record_close_btn;
                                        AppCompatImageView cpmRecordClose = ViewBindings.findChildViewById(rootView, id);
                                        if (cpmRecordClose != null) {
                                            id = R.id.add_cash_record_title;
                                            AppCompatImageView recordTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (recordTitle != null) {
                                                return new AddCashRecordBinding((ConstraintLayout) rootView, listview, recordAmount, recordDate, recordDetail, recordStatus, recordType, recordTop, cpmRecordClose, recordTitle);
                                            }
                                            // Each break leaves id as set for its own lookup, so a
                                            // missing add_cash_record_title is reported by that
                                            // name and not by an earlier id.
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Runs only after a break. The resource name of the last id tried is appended to the
        // decoded prefix to form the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(""
        ).concat(resourceName));
    }
}
