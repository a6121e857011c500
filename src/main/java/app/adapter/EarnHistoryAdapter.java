/*
 * Lists earnings history rows, one per Metrics entry, each with a formatted date and five amounts.
 * Binding reads six fields of the entry and sends the five amounts through formatAmount. A null
 * list counts as empty.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.text.DecimalFormat;
import java.util.List;

import app.model.Metrics;
import app.strings.StringDecoder;
import app.util.TimeUtils;

public class EarnHistoryAdapter extends RecyclerView.Adapter<EarnHistoryAdapter.EarnHistoryViewHolder> {
    private List<Metrics> items;

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull EarnHistoryViewHolder holder, int position) {
        // The date comes from getCount and is turned into text by TimeUtils.formatTimestamp.
        holder.date.setText(TimeUtils.formatTimestamp(items.get(position).getCount()));
        // The amount columns map to Metrics getters as follows: total from getOpacity, invitation
        // from getWidth, premium user from getHeight, deposits from getSpacing and deposit reward
        // from getMinValue.
        holder.totalGet.setText(formatAmount(items.get(position).getOpacity()));
        holder.invitation.setText(formatAmount(items.get(position).getWidth()));
        holder.premiumUser.setText(formatAmount(items.get(position).getHeight()));
        holder.deposits.setText(formatAmount(items.get(position).getSpacing()));
        holder.depositReward.setText(formatAmount(items.get(position).getMinValue()));
    }

    /**
     * Builds a new DecimalFormat on each call from the decoded pattern. That constructor uses the
     * default locale, so grouping and decimal marks follow the device settings.
     */
    public final String formatAmount(double amount) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
        return df.format(amount);
    }

    @NonNull
    @Override
    public EarnHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_historical_list_item, parent, false);
        return new EarnHistoryViewHolder(view);
    }

    /**
     * Sets the items for the RecyclerView.
     *
     * @param newItems The list of items to be displayed.
     */
    public void setItems(List<Metrics> newItems) {
        // The list is kept as given, without a copy; later changes the caller makes show only
        // after a notify.
        items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Finds the six text views once per holder, so binding only sets their text.
     */
    public static class EarnHistoryViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView date;
        private final AppCompatTextView totalGet;
        private final AppCompatTextView invitation;
        private final AppCompatTextView premiumUser;
        private final AppCompatTextView deposits;
        private final AppCompatTextView depositReward;

        public EarnHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.earn_historical_item_date);
            totalGet = itemView.findViewById(R.id.earn_historical_item_total_get);
            invitation = itemView.findViewById(R.id.earn_historical_item_invitation);
            premiumUser = itemView.findViewById(R.id.earn_historical_item_premium_user);
            deposits = itemView.findViewById(R.id.earn_historical_item_deposits);
            depositReward = itemView.findViewById(R.id.earn_historical_item_deposit_reward);
        }
    }
}
