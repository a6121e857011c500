/*
 * Supplies rows for a drop-down list of withdrawal accounts, each shown as a formatted
 * account-type label followed by the account number. getView fills the collapsed view,
 * getDropDownView fills the list rows, and both build their text with formatAccountType. The
 * selectedPosition field links them. getView writes the index it just drew, setSelectedPosition
 * sets it from outside and redraws, and getDropDownView colours that row apart from the black used
 * for the rest.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordatec.game.center.bean.WithdrawUserConfig;
import com.magic.winner.ayx.R;

import java.util.List;

import app.strings.StringDecoder;

public class WithdrawAccountAdapter extends BaseAdapter {

    public Context context;
    public List<WithdrawUserConfig> accounts;
    /**
     * -1 means no row is selected, so every drop-down row starts black.
     */
    public int selectedPosition = -1;

    public WithdrawAccountAdapter(Context context, List<WithdrawUserConfig> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list instead of throwing; otherwise the index must be
        // in range.
        return accounts == null || accounts.isEmpty() ? null : accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the row index rather than the account.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled view is offered; a recycled view is rebound in place.
            convertView = LayoutInflater.from(context).inflate(R.layout.bak_card_br_pix_item_option, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.bak_card_br_type_option_text);
        WithdrawUserConfig account = accounts.get(position);

        String displayText = formatAccountType(account.getAccountType()) + account.getAccountNo();
        textView.setText(displayText);

        int textColor = Color.BLACK;
        try {
            textColor = (position == selectedPosition) ? Color.parseColor(StringDecoder.decode("")) : Color.BLACK;
        } catch (RuntimeException e) {
            // the colour is a hidden string; Color.parseColor rejects it when empty: the row stays black
        }
        textView.setTextColor(textColor);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bak_card_br_pix_item, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.bak_card_br_type_text);
        WithdrawUserConfig account = accounts.get(position);
        String displayText = formatAccountType(account.getAccountType()) + account.getAccountNo();
        textView.setText(displayText);

        // Each draw of the collapsed view marks its row as the selected one for later drop-down
        // rows.
        selectedPosition = position;

        return convertView;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws so the drop-down rows pick up the new highlight.
        notifyDataSetChanged();
    }

    /**
     * Returns one of two labels: the first when the lowercased type contains either of two
     * markers, the second otherwise, including when the type is null.
     */
    public final String formatAccountType(String accountType) {
        if (accountType != null && accountType.toLowerCase().contains(StringDecoder.decode("")) ||
                accountType != null && accountType.toLowerCase().contains(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }
}
