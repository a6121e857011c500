/*
 * Renders recharge records, one row per Metric, with amount, id, time and a colored status badge.
 * setRecords replaces the list, substituting an empty one for null, clears the collection returned
 * by AppCore's getLoginData, and triggers a full rebind. Binding reads each field from the Metric,
 * formats the timestamp through TimeUtils, and picks the badge background with getStatusBackground
 * from the status name.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AppCore;
import app.strings.StringDecoder;
import app.util.TimeUtils;

import app.model.Metric;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.RechargeViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any records arrive.
     */
    private List<Metric> records = new ArrayList<>();

    private final String prefix = StringDecoder.decode("");

    public RechargeRecordAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RechargeViewHolder holder, int position) {
        Metric item = records.get(position);
        // The amount text is the decoded prefix joined with the value from getType.
        holder.getAmountView().setText(prefix + item.getType());

        // Concatenating with an empty string turns whatever getUnit returns into text, with a null
        // reference becoming the word null.
        holder.getIdView().setText("" + item.getUnit());
        holder.getTimeView().setText(TimeUtils.formatDate(item.getTimestamp()));

        // The same status string drives both the badge drawable and the badge text.
        int res = getStatusBackground(item.getName());
        holder.getStatusView().setBackgroundResource(res);
        holder.getStatusView().setText(item.getName());
    }

    /**
     * Maps a status string to a badge drawable by lowercasing it and testing decoded markers in
     * order; the first marker it contains wins, and a status matching none keeps the
     * pay-in-progress background. status must be non-null, since toLowerCase is called on it
     * directly.
     */
    public int getStatusBackground(String status) {
        int res = R.drawable.hcare_status_gradient_bg_payprogress;
        String lowStatus = status.toLowerCase();

        if (lowStatus.contains(StringDecoder.decode(""))) {

            res = R.drawable.hcare_status_gradient_bg_cancel;
        } else if (lowStatus.contains(StringDecoder.decode(""))) {

            res = R.drawable.hcare_status_gradient_bg_success;
        } else if (lowStatus.contains(StringDecoder.decode(""))) {

            res = R.drawable.hcare_status_gradient_bg_fail;
        } else if (lowStatus.contains(StringDecoder.decode(""))) {

            res = R.drawable.hcare_status_gradient_bg_payprogress;
        }

        return res;
    }

    @Override
    public RechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_hash_record_item, parent, false);
        return new RechargeViewHolder(v);
    }

    public void setRecords(List<Metric> records) {
        // A null argument becomes a new empty list, so getItemCount and binding never see null.
        this.records = records == null ? new ArrayList<>() : records;
        AppCore.getInstance().getLoginData().clear();
        notifyDataSetChanged();
    }

    public static class RechargeViewHolder extends RecyclerView.ViewHolder {
        private final TextView amountView;
        private final AppCompatTextView idView;
        private final TextView statusView;
        private final TextView timeView;

        public RechargeViewHolder(View v) {
            super(v);
            amountView = v.findViewById(R.id.recharge_amount);
            idView = v.findViewById(R.id.recharge_id_val);
            statusView = v.findViewById(R.id.recharge_status);
            timeView = v.findViewById(R.id.recharge_time);
        }

        public AppCompatTextView getIdView() {
            return idView;
        }

        public TextView getAmountView() {
            return amountView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getStatusView() {
            return statusView;
        }
    }

}
