/*
 * Wraps an already-inflated add-cash coin layout by finding its child views by resource id. It
 * keeps three of them as public fields for callers: the amount list, the custom amount input and
 * the limit text. The static bind method checks six ids in a fixed order and stops at the first
 * one that is not found, throwing a NullPointerException that names that resource. Only when all
 * six are present does it cast the given view to ConstraintLayout and construct the binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;

import app.strings.StringDecoder;

/**
 * 充值 - 金币布局
 */
public final class AddCashCoinBinding {
    /**
     * 金额列表
     */
    public final RecyclerView listview;
    /**
     * 自定义金额
     */
    public final AppCompatEditText fixedCoinInput;
    /**
     * 限额说明
     */
    public final AppCompatTextView limitDesc;

    /**
     * The root view, both title images and the line view are passed in but not kept, so callers
     * can reach them only through the layout itself.
     */
    public AddCashCoinBinding(ConstraintLayout rootView, RecyclerView listview, AppCompatEditText fixedCoinInput, AppCompatImageView fixedCoinInputTitle, AppCompatImageView fixedTitle, AppCompatTextView limitDesc, View line) {
        this.listview = listview;
        this.fixedCoinInput = fixedCoinInput;
        this.limitDesc = limitDesc;
    }

    /**
     * The view must be a ConstraintLayout that contains every id checked below; otherwise either a
     * lookup fails and this method throws, or the final cast fails.
     */
    public static AddCashCoinBinding bind(View view) {
        // id is reassigned just before each lookup, so on failure it still holds the id that was
        // missing. For example, if add_cash_fixed_title is absent, id equals that id when the
        // exception is built.
        int id = R.id.add_cash_coin_listview;

        RecyclerView listview = ViewBindings.findChildViewById(view, id);
        if (listview != null) {
            id = R.id.add_cash_fixed_coin_input;
            AppCompatEditText fixedCoinInput = ViewBindings.findChildViewById(view, id);
            if (fixedCoinInput != null) {
                id = R.id.add_cash_fixed_coin_input_title;
                AppCompatImageView fixedCoinInputTitle = ViewBindings.findChildViewById(view, id);
                if (fixedCoinInputTitle != null) {
                    id = R.id.add_cash_fixed_title;
                    AppCompatImageView fixedTitle = ViewBindings.findChildViewById(view, id);
                    if (fixedTitle != null) {
                        id = R.id.add_cash_limit_desc;
                        AppCompatTextView limitDesc = ViewBindings.findChildViewById(view, id);
                        if (limitDesc != null) {
                            id = R.id.add_cash_line;
                            View line = ViewBindings.findChildViewById(view, id);
                            if (line != null) {
                                return new AddCashCoinBinding((ConstraintLayout) view, listview, fixedCoinInput, fixedCoinInputTitle, fixedTitle, limitDesc, line);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // full resource name, which is appended to the decoded message prefix.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(""
        ).concat(resourceName));
    }
}
