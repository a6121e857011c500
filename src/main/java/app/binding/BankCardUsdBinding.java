/*
 * Binds the USDT card form. bind looks up ten children of the given view in a fixed order and
 * throws a NullPointerException naming the first missing id. Otherwise it casts the view to
 * ConstraintLayout and constructs the binding. The root is kept along with the address and name
 * inputs, the protocol list, the scan image and one text view. BankAccountBinding calls bind on
 * the view it finds at bank_account_usd.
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
 * 银行卡绑定界面 - USDT
 */
public final class BankCardUsdBinding {
    /**
     * This is the bound view itself, returned by getRoot.
     */
    public final ConstraintLayout root;
    /**
     * USDT地址
     */
    public final AppCompatEditText usdAddressInput;
    /**
     * 确认按钮
     */
    public final AppCompatTextView usdName;
    /**
     * 姓名
     */
    public final AppCompatEditText nameInput;
    /**
     * 协议选择
     */
    public final RecyclerView protocolList;
    /**
     * 扫码
     */
    public final AppCompatImageView scan;

    /**
     * Six of the eleven arguments are stored. brLineQuarter, usdAddress, usdLineHalf, usdName and
     * usdProtocol are looked up only to confirm that they exist.
     */
    public BankCardUsdBinding(ConstraintLayout rootView, AppCompatTextView brLineQuarter, AppCompatTextView usdAddress, AppCompatEditText usdAddressInput, AppCompatTextView usdConfirmBtn, AppCompatTextView usdLineHalf, AppCompatTextView usdName, AppCompatEditText usdNameInput, AppCompatTextView usdProtocol, RecyclerView usdProtocolList, AppCompatImageView usdScan) {
        this.root = rootView;
        this.usdAddressInput = usdAddressInput;
        this.usdName = usdConfirmBtn;
        this.nameInput = usdNameInput;
        this.protocolList = usdProtocolList;
        this.scan = usdScan;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * rootView must be a ConstraintLayout. id always holds the id of the lookup in progress, so
     * the exception can name the exact view that was not found.
     */
    public static BankCardUsdBinding bind(View rootView) {
        int id = R.id.bak_card_br_line_quarter;
        AppCompatTextView brLineQuarter = ViewBindings.findChildViewById(rootView, id);
        if (brLineQuarter != null) {
            id = R.id.bak_card_usd_address;
            AppCompatTextView usdAddress = ViewBindings.findChildViewById(rootView, id);
            if (usdAddress != null) {
                id = R.id.bak_card_usd_address_input;
                AppCompatEditText usdAddressInput = ViewBindings.findChildViewById(rootView, id);
                if (usdAddressInput != null) {
                    id = R.id.bak_card_usd_confirm_btn;
                    AppCompatTextView usdConfirmBtn = ViewBindings.findChildViewById(rootView, id);
                    if (usdConfirmBtn != null) {
                        id = R.id.bak_card_usd_line_half;
                        AppCompatTextView usdLineHalf = ViewBindings.findChildViewById(rootView, id);
                        if (usdLineHalf != null) {
                            id = R.id.bak_card_usd_name;
                            AppCompatTextView usdName = ViewBindings.findChildViewById(rootView, id);
                            if (usdName != null) {
                                id = R.id.bak_card_usd_name_input;
                                AppCompatEditText usdNameInput = ViewBindings.findChildViewById(rootView, id);
                                if (usdNameInput != null) {
                                    id = R.id.bak_card_usd_protocol;
                                    AppCompatTextView usdProtocol = ViewBindings.findChildViewById(rootView, id);
                                    if (usdProtocol != null) {
                                        id = R.id.bak_card_usd_protocol_list;
                                        RecyclerView usdProtocolList = ViewBindings.findChildViewById(rootView, id);
                                        if (usdProtocolList != null) {
                                            id = R.id.bak_card_usd_scan;
                                            AppCompatImageView usdScan = ViewBindings.findChildViewById(rootView, id);
                                            // This is the last check; reaching the return means
                                            // all ten children were found.
                                            if (usdScan != null) {
                                                return new BankCardUsdBinding((ConstraintLayout) rootView, brLineQuarter, usdAddress, usdAddressInput, usdConfirmBtn, usdLineHalf, usdName, usdNameInput, usdProtocol, usdProtocolList, usdScan);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the failing id is appended to the decoded prefix. Because this runs
        // inside BankAccountBinding.bind, the exception also propagates out of that method.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(""
        ).concat(resourceName));
    }
}
