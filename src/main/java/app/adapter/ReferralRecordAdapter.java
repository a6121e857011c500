/*
 * Shows a list of Metrics records as rows, one per item, with each row filling six text views: a
 * label and five numbers passed through formatAmount. setItems replaces the whole list and redraws
 * every row. The view holder looks up its text views once, so binding only has to set text.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.text.DecimalFormat;
import java.util.List;

import app.model.Metrics;
import app.strings.StringDecoder;

public class ReferralRecordAdapter extends RecyclerView.Adapter<ReferralRecordAdapter.ReferralRecordViewHolder> {

    /**
     * This list is read by both getItemCount and onBindViewHolder, and a null list counts as
     * empty.
     */
    public List<Metrics> items;

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached before setItems
        // supplies a list.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReferralRecordViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.idText.setText(items.get(position).getLabel());
        // The pairing of getter and text view is fixed here, so any change to the getters or
        // layout ids must keep these pairs in step.
        holder.totalGet.setText(formatAmount(items.get(position).getOpacity()));
        holder.invitation.setText(formatAmount(items.get(position).getWidth()));
        holder.premiumUser.setText(formatAmount(items.get(position).getHeight()));
        holder.deposits.setText(formatAmount(items.get(position).getSpacing()));
        holder.depositReward.setText(formatAmount(items.get(position).getMinValue()));
    }

    public final String formatAmount(double amount) {
        // A new DecimalFormat is built on every call from the pattern StringDecoder.decode
        // returns, which means five per bound row.
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        return decimalFormat.format(amount);
    }

    @Override
    public ReferralRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.earn_refferal_record_list_item, parent, false);
        return new ReferralRecordViewHolder(itemView);
    }

    public void setItems(List<Metrics> items) {
        this.items = items;
        // The list is swapped whole with no diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public static class ReferralRecordViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView idText;
        public final AppCompatTextView totalGet;
        public final AppCompatTextView invitation;
        public final AppCompatTextView premiumUser;
        public final AppCompatTextView deposits;
        public final AppCompatTextView depositReward;

        public ReferralRecordViewHolder(View itemView) {
            super(itemView);
            // These lookups run once per created holder, and findViewById returns null for any id
            // missing from the inflated layout.
            idText = itemView.findViewById(R.id.earn_refferal_record_item_id);
            totalGet = itemView.findViewById(R.id.earn_refferal_record_item_total_get);
            invitation = itemView.findViewById(R.id.earn_refferal_record_item_invitation);
            premiumUser = itemView.findViewById(R.id.earn_refferal_record_item_premium_user);
            deposits = itemView.findViewById(R.id.earn_refferal_record_item_deposits);
            depositReward = itemView.findViewById(R.id.earn_refferal_record_item_deposit_reward);
        }
    }
}
