/*
 * Binds CategoryNode items to tab icons. Each row loads the base URL plus the thumbnail into one
 * image view, with a placeholder chosen from the thumbnail text and a per-position fallback if the
 * load fails. setItems must supply the list before the RecyclerView asks for a count.
 * selectedPosition and previousPosition are shared by every row's click handler and by
 * onBindViewHolder. A click records the old selection, requests a rebind of that row, marks the
 * tapped one and forwards its position to the optional OnTabClickListener.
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

public class TabListAdapter extends RecyclerView.Adapter<TabListAdapter.TabViewHolder> {

    private static final String TAG = GameListAdapter.class.getName();

    private OnTabClickListener clickListener;

    private List<CategoryNode> items;


    /**
     * Default 0 highlights the first tab; setItems does not reset it, so the same index stays
     * selected across list changes.
     */
    private int selectedPosition = 0; //设置默认选中的item；
    private int previousPosition = -1; //上一个被按下的item

    public TabListAdapter() {
        // decoded value is not used
        StringDecoder.decode("");
    }

    /**
     * Keeps the caller's list reference and rebinds every row.
     */
    public void setItems(List<CategoryNode> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tab_list_item, parent, false);
        return new TabViewHolder(view);
    }

    /**
     * Substring tests run in order and each match overwrites iconRes, so the last match wins; a
     * null thumbnail or no match keeps ic_tab_hot.
     */
    private int getTabIconRes(String thumbnail){//根据图片url判断对应的图片
        int iconRes = R.drawable.ic_tab_hot;

        if(thumbnail != null){
            // result is not used
            thumbnail.contains(StringDecoder.decode(""));
        }
        if(thumbnail != null){
            if(thumbnail.contains(StringDecoder.decode(""))){
                iconRes = R.drawable.ic_tab_like;
            }
        }
        if(thumbnail != null){
            if(thumbnail.contains(StringDecoder.decode(""))){
                iconRes = R.drawable.ic_tab_new;
            }
        }
        if(thumbnail != null){
            if(thumbnail.contains(StringDecoder.decode(""))){
                iconRes = R.drawable.ic_tab_star;
            }
        }
        return iconRes;
    }


    @Override
    public void onBindViewHolder(TabViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Stores the item's update time as a Long; the click handler here does not read the tag
        // and uses the captured position instead.
        holder.getIcon().setTag(Long.valueOf(items.get(position).getUpdateTime()));


        // The URL is the base URL and thumbnail path joined with no separator inserted.
        ImageLoader.loadUrlSimple(
                AppCore.getInstance().getLoginData().getBaseUrl() +
                        items.get(position).getBrief().getThumbnail(),
                holder.getIcon(),
                getTabIconRes(items.get(position).getBrief().getThumbnail()),
                new ImageLoader.LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        holder.getIcon().setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        try {
                            // tabIcons is indexed by adapter position, so a list longer than that
                            // array throws here and the catch takes over.
                            holder.getIcon().setImageResource(MenuIcons.tabIcons[position]);
                        } catch (Throwable e) {
                            // Logs the exception and the failing position before showing the
                            // default tab icon.
                            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString() + StringDecoder.decode("") + position);
                            holder.getIcon().setImageResource(R.drawable.ic_tab_hot);
                        }
                    }
                }
        );


        //项目click事件
        holder.getIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old selection is saved before selectedPosition changes; its rebind happens
                // on a later layout pass, when selectedPosition already names the tapped row, so
                // the old row turns unselected.
                previousPosition = selectedPosition;
                notifyItemChanged(previousPosition);
                selectedPosition = position;
                holder.getIcon().setBackgroundResource(R.drawable.ic_tab_select_bg_blue);
                if (clickListener != null) {
                    clickListener.onTabClick(position, v);
                }
            }
        });

        // Both this branch and the else below set selector_tab_item; the if/else runs last and
        // settles the background.
        if (previousPosition >= 0 && previousPosition == position) {
            holder.getIcon().setBackgroundResource(R.drawable.selector_tab_item);
        }
        if (selectedPosition == position) {
            holder.getIcon().setBackgroundResource(R.drawable.ic_tab_select_bg_blue);
        } else {
            holder.getIcon().setBackgroundResource(R.drawable.selector_tab_item);
        }


    }

    @Override
    public int getItemCount() {
        // Throws until setItems has supplied a list.
        return items.size();
    }

    public void setClickListener(OnTabClickListener listener) {
        clickListener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position, View view);
    }

    /**
     * Holds the tab_pic view; if the layout lacks that id, icon is null and every bind throws.
     */
    public static class TabViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView icon;

        public TabViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.tab_pic);
        }

        public AppCompatImageView getIcon() {
            return icon;
        }
    }

    // does nothing here
    public void onTabSelected(String tab) {

    }

}
