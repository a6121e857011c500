/*
 * Renders withdrawal history rows from ServerReply entries, showing account, amount, amount after
 * tax, date, status and, for successful entries, a tappable detail link. setItems replaces the
 * list and triggers a full rebind; a null list yields no rows. Amounts go through formatAmount,
 * which builds a DecimalFormat from a decoded pattern, and dates go through TimeUtils. Tapping a
 * detail link opens it through ActivityUtils with the AppCore context.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatec.game.center.bus.ActivityUtils;
import com.magic.winner.ayx.R;

import java.text.DecimalFormat;
import java.util.List;

import app.core.AppCore;
import app.strings.StringDecoder;
import app.util.TimeUtils;

import app.model.ServerReply;

public class WithdrawHistoryAdapter extends RecyclerView.Adapter<WithdrawHistoryAdapter.WithdrawHistoryViewHolder> {
    private List<ServerReply> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ServerReply> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh DecimalFormat on every call, so each bound row creates two formatters.
     */
    public final String formatAmount(double amount) {
        return new DecimalFormat(StringDecoder.decode("")).format(amount);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(WithdrawHistoryViewHolder holder, int position) {
        holder.getAccountView().setText(items.get(position).getResponse());
        // Double.valueOf either parses or boxes the value from getRequestId; if it is text that is
        // not a number, a NumberFormatException is thrown during binding.
        holder.getAmountView().setText(formatAmount(Double.valueOf(items.get(position).getRequestId())));

        holder.getAfterTaxView().setText(formatAmount(Double.valueOf(items.get(position).getAfterTax())));
        holder.getDateView().setText(TimeUtils.formatDate(items.get(position).getTime()));
        holder.getStatusView().setText(items.get(position).getCode());

        // Successful entries get a visible, underlined detail link; all others have it hidden.
        if (items.get(position).isSuccess()) {
            holder.getDetailView().setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag, not just underline, so anti-aliasing is switched
            // back on right after; swapping these two lines would leave the text without
            // anti-aliasing.
            holder.getDetailView().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.getDetailView().getPaint().setAntiAlias(true);
            holder.getDetailView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // items and position are read when the tap happens, so the entry opened is
                    // whatever sits at that index in the current list.
                    ActivityUtils.openDetail(AppCore.getInstance().getContext(), items.get(position).getDetail());
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the link's space, so row layout stays the same
            // whether or not an entry succeeded.
            holder.getDetailView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public WithdrawHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wdraw_history_list_item, parent, false);
        return new WithdrawHistoryViewHolder(v);
    }

    public void setListener(WithdrawHistoryListener listener) {
    }

    public static interface WithdrawHistoryListener {
    }

    public static class WithdrawHistoryViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView accountView;
        private final AppCompatTextView amountView;
        private final AppCompatTextView afterTaxView;
        private final AppCompatTextView dateView;
        private final AppCompatTextView statusView;
        private final AppCompatTextView detailView;

        /**
         * Views are looked up once per holder, so binding a recycled row does not repeat
         * findViewById.
         */
        public WithdrawHistoryViewHolder(View v) {
            super(v);
            accountView = v.findViewById(R.id.withdraw_history_item_account);
            amountView = v.findViewById(R.id.withdraw_history_item_amount);
            afterTaxView = v.findViewById(R.id.withdraw_history_item_after_tax);
            dateView = v.findViewById(R.id.withdraw_history_item_date);
            statusView = v.findViewById(R.id.withdraw_history_item_status);
            detailView = v.findViewById(R.id.withdraw_history_item_detail);
        }

        public AppCompatTextView getStatusView() {
            return statusView;
        }

        public AppCompatTextView getAmountView() {
            return amountView;
        }

        public AppCompatTextView getAccountView() {
            return accountView;
        }

        public AppCompatTextView getAfterTaxView() {
            return afterTaxView;
        }

        public AppCompatTextView getDateView() {
            return dateView;
        }

        public AppCompatTextView getDetailView() {
            return detailView;
        }
    }

}
