package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.util.ImageLoader;

/**
 * Adapter class for a RecyclerView used to display images with click functionality.
 */
public class ActivityNavAdapter extends RecyclerView.Adapter<ActivityNavAdapter.NavViewHolder> {
    private List<String> items;
    private OnItemClickListener itemClickListener;
    private int selectedPosition = 0; // Track the selected position
    private int previousPosition = -1; // Store the previously selected position

    private int placeholderRes = R.drawable.shape_transparent;

    /**
     * Returns the total number of items in the adapter.
     *
     * @return The total item count.
     */
    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Binds the data to the ViewHolder at a given position.
     *
     * @param holder   The NavViewHolder to bind.
     * @param position The position of the item in the adapter.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull NavViewHolder holder, int position) {
        holder.pic.setTag(items.get(position));
        ImageLoader.loadUrl(items.get(position), holder.pic, placeholderRes, ImageView.ScaleType.CENTER_INSIDE, new ImageLoader.LoadCallback() {
            @Override
            public void onResourceReady(Drawable drawable) {
                holder.pic.setImageDrawable(drawable);
            }

            @Override
            public void onLoadFailed(Drawable fallback) {
                holder.pic.setImageResource(placeholderRes);
            }
        });

        holder.background.setTag(position);
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previousPosition = selectedPosition;
                notifyItemChanged(previousPosition);
                selectedPosition = (Integer) view.getTag();
                holder.background.setBackgroundResource(R.drawable.ic_activity_nav_select);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, view);
                }
            }
        });
        holder.background.setBackgroundResource(selectedPosition == position ? R.drawable.ic_activity_nav_select : R.drawable.ic_activity_nav_normal_select);
    }

    /**
     * Creates a new NavViewHolder when needed.
     *
     * @param parent   The parent ViewGroup.
     * @param viewType The view type.
     * @return A new NavViewHolder instance.
     */
    @NonNull
    @Override
    public NavViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_nav_list_item, parent, false);
        return new NavViewHolder(view);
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
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Sets the items for the RecyclerView.
     *
     * @param newItems The list of items to be displayed.
     */
    public void setItems(List<String> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Inner class for the ViewHolder.
     */
    public static class NavViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView pic;
        private final AppCompatImageView background;

        public NavViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.nav_pic);
            background = itemView.findViewById(R.id.nav_pic_bg);
        }
    }
}
