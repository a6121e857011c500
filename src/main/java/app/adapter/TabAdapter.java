/*
 * Shows a row of tabs, one text view per ProductInfo tag, and tracks which tab is selected. A tap
 * stores the old selection and asks RecyclerView to rebind that row. It then moves
 * selectedPosition to the tapped tab, marks it selected and notifies the optional listener.
 * Binding decides each row's selected state from selectedPosition, and the first tab starts
 * selected.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.model.ProductInfo;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    public List<ProductInfo> items;

    /**
     * This index starts at the first tab and is compared with each position while binding.
     */
    public int selectedPosition = 0;
    /**
     * It stays at -1 until the first tap.
     */
    public int lastSelectedPosition = -1;

    public OnTabClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final TabViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.textView.setText(items.get(position).getTag());

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyItemChanged only schedules a rebind, and by the time it runs
                // selectedPosition already holds the new index. For example, with tab 0 selected,
                // tapping tab 2 sets lastSelectedPosition to 0, and row 0 later rebinds against
                // selectedPosition 2, so it shows unselected.
                lastSelectedPosition = selectedPosition;
                notifyItemChanged(lastSelectedPosition);
                selectedPosition = position;
                // The tapped row is not rebound here, so its view is marked selected directly.
                holder.textView.setSelected(true);
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });

        if (lastSelectedPosition >= 0) {
            if (lastSelectedPosition == position) {
                holder.textView.setSelected(false);
            }
        }

        // This comparison sets the final state of every bound row, selecting exactly the row whose
        // position equals selectedPosition.
        if (selectedPosition == position) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }


    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ash_tab_item, parent, false);
        return new TabViewHolder(itemView);
    }


    public void setItems(List<ProductInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The listener may stay null, and then a tap only changes the selection.
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onItemClick(int position, View v);
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView textView;

        public TabViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.csh_tab_textview);
        }
    }
}
