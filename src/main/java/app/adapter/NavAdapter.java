/*
 * Shows navigation entries from a list of KeyValue pairs. The key is an optional caption, the
 * value names or locates the icon, and the item's position field serves as a badge count. One
 * entry is selected at a time. A tap goes through handleItemClick, which redraws the old row,
 * stores the new index and paints the tapped icon blue; selectPosition changes the selection from
 * code and redraws every row. updateBadgeCount writes a new count into the KeyValue itself and
 * redraws only that row.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.model.KeyValue;
import app.util.ImageLoader;

public class NavAdapter extends RecyclerView.Adapter<NavAdapter.NavHolder> {

    public static class NavHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView iconView; //图片
        private final AppCompatTextView textView; //文本
        private final AppCompatTextView badgeView; //角标

        public NavHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.nav_pic);
            textView = itemView.findViewById(R.id.nav_text);
            badgeView = itemView.findViewById(R.id.nav_number); // 初始化角标 TextView
        }
    }

    private List<KeyValue> items;
    /**
     * Drawable id used as the loading placeholder and as the image when loading fails; rows
     * already shown keep their old image until they are rebound after setDefaultIcon.
     */
    private int defaultIcon = R.drawable.ic_nav_default;
    private int currentPosition = 0;
    private int previousPosition = -1;

    @Override
    public NavHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_list_item, parent, false);
        return new NavHolder(v);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(NavHolder holder, int position) {
        KeyValue item = items.get(position);
        // The icon loads asynchronously from the item's value, and the callback writes into the
        // holder that started the load.
        ImageLoader.loadByNameOrUrl(item.getValue(), holder.iconView, defaultIcon, new ImageLoader.LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                holder.iconView.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable placeholder) {
                holder.iconView.setImageResource(defaultIcon);
            }
        });

        // Stored so that handleItemClick can recover the row index from the clicked view.
        holder.iconView.setTag(position);

        // 根据索引找到点击的那张图片并显示背景色
        holder.iconView.setOnClickListener(v -> handleItemClick(holder, v));

        // A null or empty caption hides the text view with GONE, so the row collapses to just the
        // icon.
        if (!TextUtils.isEmpty(item.getKey())) {
            holder.textView.setText(item.getKey());
            holder.textView.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setVisibility(View.GONE);
        }

        if (previousPosition >= 0 && previousPosition == position) {
            holder.iconView.setBackgroundResource(R.drawable.selector_tab_item);
        }

        // The bound row gets the blue background when it is selected and the nav selector
        // otherwise.
        holder.iconView.setBackgroundResource(currentPosition == position ? R.drawable.ic_nav_select_bg_blue : R.drawable.selector_nav_item);

        // 根据position的值动态显示角标
        if (item.getPosition() > 0) {
            // Reached only when the count is above zero, e.g. 3 shows the text "3"; zero or a
            // negative count hides the badge.
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText(String.valueOf(item.getPosition()));
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }
    public void selectPosition(int position) {
        previousPosition = currentPosition;
        currentPosition = position;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<KeyValue> kvlist) {
        items = kvlist;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no list is set or the index is not below the list size; the count is
     * stored in the shared KeyValue, so the caller's list sees it too.
     */
    public void updateBadgeCount(int position, int badgeCount) {
        if (items != null && position < items.size()) {
            items.get(position).setPosition(badgeCount);
            notifyItemChanged(position);
        }
    }

    /**
     * The value is used as a drawable resource id for the placeholder and the failure image.
     */
    public void setDefaultIcon(int color) {
        defaultIcon = color;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null instead of throwing when no list is set or the index is at or past the end.
     */
    public KeyValue getItem(int position) {
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
    public void handleItemClick(NavHolder holder, View v) {
        // This local shadows the field and holds the selection being left; it is stored as
        // previousPosition and redrawn so its blue background is replaced.
        int previousPosition = NavAdapter.this.currentPosition;
        NavAdapter.this.previousPosition = previousPosition;
        NavAdapter.this.notifyItemChanged(previousPosition);
        NavAdapter.this.currentPosition = (int) v.getTag();

        holder.iconView.setBackgroundResource(R.drawable.ic_nav_select_bg_blue);
        if (listener != null) {
            // Passes the index read from the tag, which is the row's bound position.
            listener.onItemClick(NavAdapter.this.currentPosition, v);
        }
    }

}
