package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.core.AppCore;
import app.model.Item;
import app.strings.StringDecoder;

/**
 * The BonusCashAdapter class handles the display and interaction logic
 * for a RecyclerView that showcases various bonus cash options.
 */
public class BonusCashAdapter extends RecyclerView.Adapter<BonusCashAdapter.BonusCashViewHolder> {
    private List<Item> items = new ArrayList<>();


    private BonusCashAdapter.OnItemClickListener itemClickListener;
    private int selectedPosition = 0;

    public BonusCashAdapter(Context context) {
    }

    public void setSelectedIndex(int index) {
        this.selectedPosition = index;
    }

    public int getSelectedIndex() {
        return selectedPosition;
    }

    /**
     * Gets the total number of items within the adapter.
     *
     * @return the size of the items list.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Binds the data for a specific position to the ViewHolder.
     *
     * @param holder   The RecyclerView ViewHolder for this item.
     * @param position The position of the item in the dataset.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull BonusCashAdapter.BonusCashViewHolder holder, int position) {


        // Compare the current position with saved position, to set check in.
        if (position == selectedPosition) {
            holder.cashText.setSelected(true);
        } else {
            holder.cashText.setSelected(false);
        }
        holder.cashText.setTag(position);

        holder.cashText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemChanged(selectedPosition);
                selectedPosition = (Integer) view.getTag();
                notifyItemChanged(selectedPosition);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(selectedPosition, view);
                }
            }
        });
        final Item item = items.get(position);
        holder.cashText.setText(item.getValue());
        if (new BigDecimal(item.getName()).compareTo(BigDecimal.ZERO) > 0) {
            holder.bonusView.setVisibility(View.VISIBLE);
            holder.bonusText.setText(StringDecoder.decode("GA==") + item.getName());
        } else {
            holder.bonusView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Creates a new ViewHolder for an item within the dataset.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds the View for this item.
     */
    @NonNull
    @Override
    public BonusCashAdapter.BonusCashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_hadd_ash_item, parent, false);
        return new BonusCashAdapter.BonusCashViewHolder(view);
    }


    /**
     * Interface for item click listener.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Sets the item click listener.
     *
     * @param listener The listener to be called when an item is clicked.
     */
    public void setOnItemClickListener(BonusCashAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Sets the items for the RecyclerView.
     *
     * @param newItems The list of items to be displayed.
     */
    public void setItems(List<Item> newItems) {
        items = newItems;
        AppCore.getInstance().getLoginData().getImageBaseUrl();
        notifyDataSetChanged();
    }

    /**
     * ViewHolder for the items in the BonusCashAdapter.
     */
    public static class BonusCashViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView cashText;
        private final View bonusView;
        private final AppCompatTextView bonusText;

        /**
         * Constructs a new BonusCashViewHolder.
         *
         * @param itemView The view associated with this ViewHolder.
         */
        public BonusCashViewHolder(@NonNull View itemView) {
            super(itemView);
            cashText = itemView.findViewById(R.id.cash_text);
            bonusView = itemView.findViewById(R.id.bouns_view);
            bonusText = itemView.findViewById(R.id.bouns_text);
        }
    }
}
