/*
 * Binds a list of CategoryNode items to single-icon rows and tracks one highlighted row. Each icon
 * is loaded from the login base URL plus the item's thumbnail path. setItems supplies the list and
 * must run before the RecyclerView asks for a count. Each bind picks a placeholder drawable from
 * the thumbnail text, starts the image load, stores the position in the icon's tag and wires a
 * click handler. A click moves the highlight through selectedPosition and previousPosition, asks
 * RecyclerView to rebind the old row, then passes the bound position to the optional
 * OnNavClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.core.AppCore;
import app.model.CategoryNode;
import app.model.MenuIcons;
import app.strings.StringDecoder;
import app.util.ImageLoader;
import app.util.Logger;

/**
 * Selection is kept by index in the adapter, not in the items, so the highlight follows a position
 * rather than a particular CategoryNode.
 */
public class NavListAdapter extends RecyclerView.Adapter<NavListAdapter.NavViewHolder> {

    private static final String TAG = "";

    /**
     * Optional; when null, a click still moves the highlight but notifies nobody.
     */
    private OnNavClickListener clickListener;

    /**
     * Held by reference as given to setItems; null until then, so getItemCount throws if the
     * RecyclerView queries it first.
     */
    private List<CategoryNode> items;

    /**
     * Only a click changes this; setItems leaves it alone, so after a new list the same index
     * stays highlighted, or none if the list is now shorter.
     */
    private int selectedPosition = 0; //设置默认选中的item；
    private int previousPosition = -1; //上一个被按下的item

    /**
     * Replaces the whole list and rebinds every row, since notifyDataSetChanged reports no finer
     * change.
     */
    public void setItems(List<CategoryNode> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_nav_list_item, parent, false);
        return new NavViewHolder(view);
    }

    /**
     * Picks the placeholder and error drawable for a thumbnail path by substring tests. The tests
     * run in turn and each match overwrites iconRes, so the last matching test wins; a null path
     * or no match keeps ic_nav_hot.
     */
    private int getNavIconRes(String thumbnail){//根据图片url判断对应的图片
        int iconRes = R.drawable.ic_nav_hot;

        if(thumbnail != null){
            // result is not used
            thumbnail.contains(StringDecoder.decode(""));
        }

        if(thumbnail != null){
            if(thumbnail.contains(StringDecoder.decode(""))){
                iconRes = R.drawable.ic_nav_fish;
            }
        }

        if(thumbnail != null){
            if(thumbnail.contains(StringDecoder.decode(""))){
                iconRes = R.drawable.ic_nav_live;
            }
        }

        if(thumbnail != null){
            if(thumbnail.contains(StringDecoder.decode(""))){
                iconRes = R.drawable.ic_nav_poker;
            }
        }

        if(thumbnail != null){
            if(thumbnail.contains(StringDecoder.decode(""))){
                iconRes = R.drawable.ic_nav_slot;
            }
        }

        if(thumbnail != null){
            if(thumbnail.contains(StringDecoder.decode(""))){
                iconRes = R.drawable.ic_nav_sport;
            }
        }

        if(thumbnail != null){
            if(thumbnail.contains(StringDecoder.decode(""))){
                iconRes = R.drawable.class1_star;
            }
        }

        if(thumbnail != null){
            if(thumbnail.contains(StringDecoder.decode(""))){
                iconRes = R.drawable.class1_web;
            }
        }

        return iconRes;
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The thumbnail path is appended to the base URL with no separator inserted, so one of the
        // two must carry the slash.
        String url = AppCore.getInstance().getLoginData().getBaseUrl() +
                items.get(position).getBrief().getThumbnail();

        // URLs containing this marker are logged and loaded with callbacks that do nothing
        // themselves; other URLs set the loaded drawable or a fallback in their callbacks.
        if(url.contains(StringDecoder.decode(""))){
            Logger.logInfoPair(TAG, StringDecoder.decode("") + url);
            ImageLoader.loadUrlSimple(url,
                    holder.getIcon(),
                    getNavIconRes(items.get(position).getBrief().getThumbnail()),
                    new ImageLoader.LoadCallback() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                        }
                    }
            );
        }else{
            ImageLoader.loadUrlSimple(url,
                    holder.getIcon(),
                    getNavIconRes(items.get(position).getBrief().getThumbnail()),
                    new ImageLoader.LoadCallback() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            holder.getIcon().setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            try {
                                // Falls back to a fixed icon per position; a position past the end
                                // of navIcons throws, and the catch then uses ic_nav_hot.
                                holder.getIcon().setImageResource(MenuIcons.navIcons[position]);
                            } catch (Throwable e) {
                                holder.getIcon().setImageResource(R.drawable.ic_nav_hot);
                            }
                        }
                    }
            );
        }


        // The click handler reads the position back from this tag.
        holder.getIcon().setTag(position);
        //项目click事件
        holder.getIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 selected, tapping row 3 sets previousPosition to 0 and
                // schedules row 0 for rebinding; RecyclerView rebinds on a later layout pass, by
                // which time selectedPosition is 3, so row 0 gets the unselected background.
                previousPosition = selectedPosition;
                notifyItemChanged(previousPosition);
                int p = (int) v.getTag();
                selectedPosition = p;
                // The tapped row is painted at once rather than waiting for its own rebind.
                holder.getIcon().setBackgroundResource(R.drawable.ic_nav_select_bg_blue);
                if (clickListener != null) {
                    // Passes the position captured at bind time, the same value stored in the tag.
                    clickListener.onNavClick(position, v);
                }
            }
        });

        // The if/else below runs after this and sets the background in every case, so it decides
        // what the row finally shows.
        if (previousPosition >= 0 && previousPosition == position) {
            holder.getIcon().setBackgroundResource(R.drawable.selector_tab_item);
        }
        if (selectedPosition == position) {
            holder.getIcon().setBackgroundResource(R.drawable.ic_nav_select_bg_blue);
        } else {
            holder.getIcon().setBackgroundResource(R.drawable.selector_nav_item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * May be set at any time; each click reads whichever listener is current.
     */
    public void setClickListener(OnNavClickListener listener) {
        clickListener = listener;
    }

    public interface OnNavClickListener {
        void onNavClick(int position, View view);
    }

    /**
     * Caches the nav_pic view so binds avoid repeated lookups; if the item layout lacks that id,
     * icon is null and every bind throws.
     */
    public static class NavViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView icon;

        public NavViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.nav_pic);
        }

        public AppCompatImageView getIcon() {
            return icon;
        }
    }
}
