/*
 * Shows a row of daily reward days, each with a picture, a label and a signed mark. setItems
 * stores the list and reads the image base URL from the login data; each bind joins that base with
 * the day's name to load the picture, falling back to a local drawable chosen by position. Tapping
 * a picture records it as the selected position and passes that position to the listener.
 * setItemSigned flips one day's enabled flag in place and redraws the whole list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.core.AppCore;
import app.model.DailyCashDay;
import app.strings.StringDecoder;
import app.util.ImageLoader;

public class DailyCashAdapter extends RecyclerView.Adapter<DailyCashAdapter.DailyCashViewHolder> {
    private List<DailyCashDay> items;
    /**
     * Filled in setItems from the login data; each bound day's name is appended to it to form the
     * image URL.
     */
    private String imageUrlPrefix;
    private OnItemClickListener itemClickListener;


    /**
     * Starts at 0, so the first day counts as selected until a tap changes it.
     */
    private int selectedPosition = 0;
    /**
     * Holds the selection from before the latest tap; stays -1 until the first tap.
     */
    private int previousPosition = -1;


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null rather than throwing when no list is set or the position is at or past the end.
     */
    public DailyCashDay getItem(int position) {
        if (items == null) {
            return null;
        }
        if (position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull DailyCashViewHolder holder, int position) {
        // Local drawable picked by position, used as placeholder and on load failure
        String imageName = StringDecoder.decode("") + (position + 1);
        // The drawable is looked up by name at runtime; getIdentifier yields 0 when no resource
        // matches. Position 2, for example, gives a name ending in 3.
        final int resourceId = AppCore.getInstance().getContext().getResources().getIdentifier(imageName, StringDecoder.decode(""), AppCore.getInstance().getContext().getPackageName());

        String imageUrl = imageUrlPrefix + items.get(position).getName();
        ImageLoader.loadByNameOrUrl(imageUrl, holder.pic, resourceId, new ImageLoader.LoadCallback() {
            @Override
            public void onResourceReady(Drawable drawable) {
                holder.pic.setImageDrawable(drawable);
            }

            @Override
            public void onLoadFailed(Drawable fallback) {
                holder.pic.setImageResource(resourceId);
            }
        });

        // The tag keeps the bound index so the click handler reads the position this view was last
        // bound to.
        holder.pic.setTag(position);
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old selection is saved and redrawn through notifyItemChanged before
                // selectedPosition is replaced by the tapped index.
                previousPosition = selectedPosition;
                notifyItemChanged(previousPosition);
                selectedPosition = (Integer) view.getTag();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, view);
                }
            }
        });

        // String.valueOf turns the label into text whatever its type.
        holder.coin.setText(String.valueOf(items.get(position).getLabel()));
        boolean signed = items.get(position).isEnabled();
        holder.signIcon.setVisibility(signed ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public DailyCashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_cash_list_item, parent, false);
        return new DailyCashViewHolder(view);
    }

    /**
     * Does nothing on an empty list or an out-of-range position; otherwise it changes the
     * DailyCashDay object itself, so the caller's list sees the change too, and rebinds every row
     * so the sign icon updates.
     */
    public void setItemSigned(int position, boolean signed) {
        if (items == null || items.size() <= 0) {
            return;
        }
        if (position < 0 || position >= items.size()) {
            return;
        }
        DailyCashDay settings = items.get(position);
        settings.setEnabled(signed);
        notifyDataSetChanged();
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
    public void setItems(List<DailyCashDay> newItems) {
        items = newItems;
        // The prefix is read again on every call, so later binds use the login data current at
        // that moment.
        imageUrlPrefix = AppCore.getInstance().getLoginData().getImageBaseUrl();
        notifyDataSetChanged();
    }

    /**
     * Inner class for the ViewHolder.
     */
    public static class DailyCashViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView pic;
        private final AppCompatTextView coin;
        private final AppCompatImageView signIcon;

        public DailyCashViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.daily_cash_pic);
            coin = itemView.findViewById(R.id.daily_cash_coin);
            signIcon = itemView.findViewById(R.id.daily_cash_is_sign);
        }
    }
}
