/*
 * Fills each referral row from one Metrics item. The label becomes the id. The timestamp and count
 * are both turned into time text by TimeUtils.formatTimestamp. Spacing and minValue become the two
 * amounts through formatAmount. setItems replaces the list and redraws every row; until it is
 * called, or after it is given null, the adapter reports zero rows.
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

/**
 * Rows of the referral chart (invited users): id, binding time, last login time, deposits, deposit reward.
 */
public class ReferralListAdapter extends RecyclerView.Adapter<ReferralListAdapter.ReferralViewHolder> {
    /**
     * Kept by reference; null stands for no rows.
     */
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
    public void onBindViewHolder(@NonNull ReferralViewHolder holder, int position) {
        Metrics item = items.get(position);
        holder.idText.setText(item.getLabel());
        holder.bindingTime.setText(TimeUtils.formatTimestamp(item.getTimestamp()));
        // The last login time comes from the count field and goes through the same timestamp
        // formatter as the binding time.
        holder.lastLoginTime.setText(TimeUtils.formatTimestamp(item.getCount()));
        holder.deposits.setText(formatAmount(item.getSpacing()));
        holder.depositReward.setText(formatAmount(item.getMinValue()));
    }

    /**
     * Builds a new DecimalFormat on every call, with the pattern returned by StringDecoder, and
     * applies it to the amount.
     */
    public final String formatAmount(double amount) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
        return df.format(amount);
    }

    @NonNull
    @Override
    public ReferralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_referral_list_item, parent, false);
        return new ReferralViewHolder(view);
    }

    /**
     * Swaps the whole list and redraws every visible row, so one call is enough after a new
     * download or a search.
     */
    public void setItems(List<Metrics> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    public static class ReferralViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView idText;
        private final AppCompatTextView bindingTime;
        private final AppCompatTextView lastLoginTime;
        private final AppCompatTextView deposits;
        private final AppCompatTextView depositReward;

        public ReferralViewHolder(@NonNull View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.earn_referral_item_id);
            bindingTime = itemView.findViewById(R.id.earn_referral_item_binding_time);
            lastLoginTime = itemView.findViewById(R.id.earn_referral_item_last_login_time);
            deposits = itemView.findViewById(R.id.earn_referral_item_deposits);
            depositReward = itemView.findViewById(R.id.earn_referral_item_deposit_reward);
        }
    }
}
