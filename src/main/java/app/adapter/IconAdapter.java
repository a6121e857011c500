/*
 * Shows a row of image icons from an Integer array of drawable resource ids and tracks one
 * selected index. A tap moves the old selection into previousPosition and redraws that row. It
 * then reads the tapped index from the view tag into currentPosition, paints the tapped icon blue
 * and calls the listener. setIcons has to run before the list is laid out, because getItemCount
 * reads the array length directly. For category 10, the icon at index 1 also gets an extra image
 * loaded into it.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import app.util.ImageLoader;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconHolder> {

    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public static class IconHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView iconView; //图片


        public IconHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.nav_pic);

        }
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Only the value 10 changes behaviour, and only in applyOverlayIcon.
     */
    private int category;
    private Integer[] icons;
    /**
     * Index of the selected icon; it starts at 0, so the first icon is highlighted before any tap.
     */
    private int currentPosition = 0;
    private int previousPosition = -1;

    @Override
    public IconAdapter.IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_list_item, parent, false);
        return new IconHolder(v);
    }

    @Override
    public void onBindViewHolder(IconHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.iconView.setImageResource(icons[position]);

        applyOverlayIcon(holder.iconView, position);
        // The tag carries the bound index, so the click handler can tell which row was tapped.
        holder.iconView.setTag(position);

        //根据索引找到点击的那张图片并显示背景色
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousPosition = currentPosition;
                // Redraws the old row so onBindViewHolder clears its highlight; the tapped row is
                // painted directly below instead of being rebound.
                notifyItemChanged(previousPosition);
                currentPosition = (int) v.getTag();
                holder.iconView.setBackgroundResource(R.drawable.ic_nav_select_bg_blue);
                if(listener!=null){
                    listener.onItemClick(position,v);
                }

            }
        });
        if (previousPosition >= 0 && previousPosition == position) {
            holder.iconView.setBackgroundResource(R.drawable.selector_tab_item);
        }
        // The bound row is blue only when it is the current selection; every other row gets the
        // nav selector.
        holder.iconView.setBackgroundResource(currentPosition == position ? R.drawable.ic_nav_select_bg_blue : R.drawable.selector_nav_item);

    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    public void setIcons(Integer[] homeIcons) {
        icons = homeIcons;
        notifyDataSetChanged();
    }

    /**
     * Moves the selection without redrawing, so the change only shows once the caller refreshes
     * the rows.
     */
    public void updateSelection(int newPosition) {
        previousPosition = currentPosition;
        currentPosition = newPosition;

    }
    public void updateSelectionAndRefresh(int newPosition) {
        previousPosition = currentPosition;
        currentPosition = newPosition;

        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Loads an extra image into the icon, with a transparent placeholder while loading, only for
     * the second item when the category is 10.
     */
    public final void applyOverlayIcon(ImageView iconView, int position) {
        if (category == 10 && position == 1) {

            ImageLoader.loadInto(StringDecoder.decode(""), R.drawable.shape_transparent, iconView);
        }
    }
    
}
