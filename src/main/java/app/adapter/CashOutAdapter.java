/*
 * Shows a list of Measurement values as tappable cash-out tiles and reports each tap to one
 * registered listener. setItems replaces the list, clears the collection returned by AppCore's
 * getLoginData, and triggers a full rebind. Binding labels each tile with a decoded prefix
 * followed by the value as a whole number. Taps update the shared selectedPosition and
 * previousPosition fields, so only the latest tap is tracked.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.core.AppCore;
import app.strings.StringDecoder;
import app.model.Measurement;

public class CashOutAdapter extends RecyclerView.Adapter<CashOutAdapter.CashOutViewHolder> {
    private List<Measurement> items;

    private int selectedPosition = 0;
    private int previousPosition = -1;

    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        // items has no null check here, so setItems must run before the RecyclerView first asks
        // for the count.
        return items.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(CashOutViewHolder holder, int position) {
        holder.getBackgroundView().setTag(position);
        holder.getBackgroundView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old selection is saved and its row rebound before the new index is read from
                // the tag; with row 2 selected, tapping row 5 rebinds row 2 and leaves
                // selectedPosition at 5.
                previousPosition = selectedPosition;
                notifyItemChanged(previousPosition);
                selectedPosition = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });

        // If getValue returns a floating value, the cast to int drops the fractional part, so
        // 150.75 is shown as 150 after the prefix.
        holder.getLabel().setText(StringDecoder.decode("GA==") + String.valueOf((int) items.get(position).getValue()));
    }

    @Override
    public CashOutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bak_card_mny_list_item, parent, false);
        return new CashOutViewHolder(v);
    }

    public void setItems(List<Measurement> items) {
        this.items = items;
        AppCore.getInstance().getLoginData().clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static interface OnItemClickListener {
        public void onItemClick(int position, View v);
    }

    public static class CashOutViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView background;
        private final AppCompatTextView label;

        public CashOutViewHolder(View v) {
            super(v);
            background = v.findViewById(R.id.cash_out_item_bg);
            label = v.findViewById(R.id.cash_out_item_text);
        }

        public AppCompatTextView getLabel() {
            return label;
        }

        public AppCompatImageView getBackgroundView() {
            return background;
        }
    }

}
