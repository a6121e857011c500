/*
 * Binds the bank account screen, which nests two sub-layouts. The views at bank_account_br and
 * bank_account_usd are each passed to their own binding class's bind method, so a missing child
 * inside either one surfaces as that class's NullPointerException. The outer bind then checks its
 * own ids in order, throws with the name of the first missing one, and casts the root to
 * NestedScrollView. Only the two nested bindings, the confirm button, the dynamic list and both
 * tabs are stored.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;

import app.strings.StringDecoder;

/**
 * 银行账户绑定界面
 */
public final class BankAccountBinding {
    /**
     * 银卡绑定界面 - 普通
     */
    public final BankAccountBrBinding bankBr;
    /**
     * 确定按钮
     */
    public final AppCompatTextView confirmBtn;
    /**
     * usdt模式下的过渡列表
     */
    public final RecyclerView listviewDynamic;
    /**
     * 普通选项卡
     */
    public final AppCompatTextView tabNormal;
    /**
     * USDT选项卡
     */
    public final AppCompatTextView tabUsdt;
    /**
     * 银卡绑定界面 - USDT
     */
    public final BankCardUsdBinding usd;

    /**
     * accountLayout and photoDynamic are verified by bind but dropped here. The NestedScrollView
     * root is not kept either, so this class offers no getRoot.
     */
    public BankAccountBinding(NestedScrollView rootView, BankAccountBrBinding bankBr, AppCompatTextView confirmBtn, ConstraintLayout accountLayout, RecyclerView listviewDynamic, AppCompatImageView photoDynamic, AppCompatTextView tabNormal, AppCompatTextView tabUsdt, BankCardUsdBinding usd) {
        this.bankBr = bankBr;
        this.confirmBtn = confirmBtn;
        this.listviewDynamic = listviewDynamic;
        this.tabNormal = tabNormal;
        this.tabUsdt = tabUsdt;
        this.usd = usd;
    }

    public static BankAccountBinding bind(View view) {
        int id = R.id.bank_account_br;

        // Looked up as a plain View; its inner structure is checked by BankAccountBrBinding.bind.
        View br = ViewBindings.findChildViewById(view, id);
        if (br != null) {
            // Bound right away, before the remaining outer ids are checked. A fault inside this
            // sub-layout is therefore reported ahead of any missing outer view.
            BankAccountBrBinding bankAccountBrBinding = BankAccountBrBinding.bind(br);
            id = R.id.bank_account_confirm_btn;
            AppCompatTextView confirmBtn = ViewBindings.findChildViewById(view, id);
            if (confirmBtn != null) {
                id = R.id.bank_account_layout;
                ConstraintLayout accountLayout = ViewBindings.findChildViewById(view, id);
                if (accountLayout != null) {
                    id = R.id.bank_account_listview_dynamic;
                    RecyclerView listviewDynamic = ViewBindings.findChildViewById(view, id);
                    if (listviewDynamic != null) {
                        id = R.id.bank_account_photo_dynamic;
                        AppCompatImageView photoDynamic = ViewBindings.findChildViewById(view, id);
                        if (photoDynamic != null) {
                            id = R.id.bank_account_tab_normal;
                            AppCompatTextView tabNormal = ViewBindings.findChildViewById(view, id);
                            if (tabNormal != null) {
                                id = R.id.bank_account_tab_usdt;
                                AppCompatTextView tabUsdt = ViewBindings.findChildViewById(view, id);
                                if (tabUsdt != null) {
                                    id = R.id.bank_account_usd;
                                    View usd = ViewBindings.findChildViewById(view, id);
                                    if (usd != null) {
                                        // The USDT sub-layout is bound the same way. The outer
                                        // binding is built only after both nested bindings
                                        // succeed.
                                        BankCardUsdBinding usdBinding = BankCardUsdBinding.bind(usd);
                                        return new BankAccountBinding((NestedScrollView) view, bankAccountBrBinding, confirmBtn, accountLayout, listviewDynamic, photoDynamic, tabNormal, tabUsdt, usdBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only for a missing outer id; failures inside the nested bindings throw from
        // their own bind methods instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(""
        ).concat(resourceName));
    }
}
