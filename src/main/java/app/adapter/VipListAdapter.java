/*
 * Shows VIP level rows in a RecyclerView, each with a picture, a title, a coin ratio and a status
 * button. The button's text, colour and visibility depend on the row's stamp and flag and on two
 * tab indexes. setData supplies the rows and captures the image base URL, and setTabIndex and
 * setActiveTabIndex set the tabs compared at bind time. updateVipItem changes one row's flag and
 * stamp in place and refreshes. Taps on the picture or status button record the selection and
 * report the bound position to the registered OnItemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.core.AppCore;
import app.lang.LangResolver;
import app.model.Report;
import app.strings.StringDecoder;
import app.util.ImageLoader;
import app.util.TimeUtils;

/**
 * VIP列表适配器
 */
public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.VipViewHolder> {
    /**
     * 列表数据
     */
    public List<Report.Row> vipItems;
    /**
     * 选中位置
     */
    public int selectedPosition = 0;
    /**
     * 上一次选中位置
     */
    public int previousPosition = -1;
    /**
     * 当前的tab页索引
     */
    public int tabIndex = 0;
    /**
     * 当前激活的tab页索引
     */
    public int activeTabIndex = 0;
    /**
     * VIP图片基础URL
     */
    public String imageBaseUrl;

    /**
     * 列表项点击监听器
     */
    public OnItemClickListener itemClickListener;


    @Override
    public VipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout must provide the five view ids that VipViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_list_item, parent, false);
        return new VipViewHolder(view);
    }

    public Report.Row getItem(int position) {
        // Returns null instead of throwing when the list is missing or the position is at or past
        // its end.
        if (vipItems == null || position >= vipItems.size()) {
            return null;
        }
        return vipItems.get(position);
    }

    /**
     * 获取数据项数量
     *
     * @return 数据项数量
     */
    @Override
    public int getItemCount() {
        // Reads the list directly, so setData must run before the adapter is first laid out.
        return vipItems.size();
    }

    public final String getTabLabel(int position) {
        // Fallback titles by position: 1 and 2 get their own labels, and every other position,
        // including 0, gets the first label.
        String label = LangResolver.langText22;
        if (position == 1) {
            label = LangResolver.langText23;
        }
        if (position == 2) {
            label = LangResolver.langText24;
        }
        return label;
    }

    /**
     * 绑定数据到视图
     *
     * @param holder 视图持有者
     * @param pos    数据项位置
     */
    @Override
    public void onBindViewHolder(VipViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        final int position = pos;
        // 根据位置获取对应的图片资源ID
        String picName = StringDecoder.decode("") + (position + 1);
        Resources res = AppCore.getInstance().getContext().getResources();
        // getIdentifier returns 0 when no resource of that name and type exists in the package, so
        // a positive id means a bundled picture is available.
        final int picResId = res.getIdentifier(picName, StringDecoder.decode(""), AppCore.getInstance().getContext().getPackageName());
        if (picResId > 0) {
            VipViewHolder.getPicView(holder).setImageResource(picResId);
        } else {
            VipViewHolder.getPicView(holder).setImageResource(picResId);
            // Without a bundled picture, the image is fetched from the base URL joined with the
            // row's tag; the looked-up id is passed as placeholder and is reapplied on failure.
            ImageLoader.loadByNameOrUrl(imageBaseUrl + vipItems.get(position).getTag(), VipViewHolder.getPicView(holder), picResId, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    VipViewHolder.getPicView(holder).setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    VipViewHolder.getPicView(holder).setImageResource(picResId);
                }
            });
        }
        // 处理图片点击事件
        VipViewHolder.getPicView(holder).setTag(position);
        // On a tap, the old selection is saved and its row refreshed before selectedPosition takes
        // this view's tag; the listener then gets the position captured at bind time, which equals
        // that tag.
        VipViewHolder.getPicView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录上一次选中位置
                previousPosition = selectedPosition;
                // 刷新上一次位置的对象
                notifyItemChanged(previousPosition);
                // 更新当前选中位置为当前点击的位置
                selectedPosition = (Integer) v.getTag();
                // 如果有自定义点击监听器，则触发监听器的onItemClick方法
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, v);
                }
            }
        });
        // 处理状态背景点击事件
        VipViewHolder.getStatusBgView(holder).setTag(position);
        // Same selection steps as the picture: with row 1 selected, tapping either view of row 3
        // refreshes row 1 and sets selectedPosition to 3.
        VipViewHolder.getStatusBgView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录上一次选中位置
                previousPosition = selectedPosition;
                // 刷新上一次位置的对象
                notifyItemChanged(previousPosition);
                // 更新当前选中位置为当前点击的位置
                selectedPosition = (Integer) v.getTag();
                // 如果有自定义点击监听器，则触发监听器的onItemClick方法
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, v);
                }
            }
        });
        // A row without its own text falls back to the tab label chosen by its position.
        final String title = vipItems.get(position).getText() == null ? getTabLabel(position) : vipItems.get(position).getText();
        VipViewHolder.getTitleView(holder).setText(title);
        // The coin text is a decoded prefix followed by the row's ratio.
        VipViewHolder.getCoinView(holder).setText(StringDecoder.decode("") + String.valueOf(vipItems.get(position).getRatio()));
        long userinfosStamp = vipItems.get(position).getStamp();
        // The blue state, showing a label and the formatted stamp, is used when the row has a
        // stamp, is flagged, or belongs to a tab other than the active one; only an unstamped,
        // unflagged row on the active tab gets the pink default label.
        if (userinfosStamp != 0 || vipItems.get(position).isFlagged() || activeTabIndex != tabIndex) {
            VipViewHolder.getStatusTextView(holder).setText(LangResolver.langText21 + " " + TimeUtils.formatDateTime(userinfosStamp));
            VipViewHolder.getStatusBgView(holder).setImageResource(R.drawable.vip_btn_blue);
        } else {
            VipViewHolder.getStatusTextView(holder).setText(LangResolver.langText20);
            VipViewHolder.getStatusBgView(holder).setImageResource(R.drawable.vip_btn_pink);
        }
        // The status views show only when the active tab equals this adapter's tab and the two are
        // not both 0: tab 1 with active 1 shows them, tab 0 with active 0 hides them, and tab 1
        // with active 2 hides them, so text set for a mismatched tab is not seen.
        int visibility = ((activeTabIndex == 0 && tabIndex == 0) || (activeTabIndex != tabIndex)) ? View.GONE : View.VISIBLE;
        VipViewHolder.getStatusBgView(holder).setVisibility(visibility);
        VipViewHolder.getStatusTextView(holder).setVisibility(visibility);
    }

    /**
     * 设置数据
     *
     * @param items 数据项列表
     */
    public void setData(List<Report.Row> items) {
        this.vipItems = items;
        // The base URL is read once here, so pictures loaded later use the URL that was current
        // when the data was set.
        imageBaseUrl = AppCore.getInstance().getLoginData().getImageBaseUrl();
        notifyDataSetChanged();
    }

    /**
     * 设置数据项点击监听器
     *
     * @param listener 数据项点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 更新数据
     *
     * @param position 数据项位置
     * @param isFlag   是否标记
     */
    public void updateVipItem(int position, boolean isFlag, long userinfosStamp) {
        // Nothing changes before setData has supplied a list, and a position outside the list is
        // ignored too.
        if (vipItems == null) {
            return;
        }
        if (vipItems.size() > 0 && position >= 0 && position < vipItems.size()) {
            // The row object is changed in place, so the list passed to setData holds the new flag
            // and stamp; the whole list is then rebound rather than only this row.
            vipItems.get(position).setFlagged(isFlag);
            vipItems.get(position).setStamp(userinfosStamp);
            // 刷新UI
            notifyDataSetChanged();
        }
    }


    public void setActiveTabIndex(int active) {
        // Only stored here; visible rows show the new value only after they are rebound, so
        // callers need a refresh to see a change.
        activeTabIndex = active;
    }

    /**
     * 设置页签索引
     *
     * @param index 页签索引
     */
    public void setTabIndex(int index) {
        // Like the active index, this takes effect only on the next bind.
        this.tabIndex = index;
    }

    /**
     * ViewHolder内部类，用于管理数据项布局的组件
     */
    public static class VipViewHolder extends RecyclerView.ViewHolder {
        /**
         * 缩略图
         */
        public final AppCompatImageView picView;
        /**
         * 标题
         */
        public final AppCompatTextView titleView;
        /**
         * 金币
         */
        public final AppCompatTextView coinView;
        /**
         * 状态背景
         */
        public final AppCompatImageView statusBgView;
        /**
         * 状态文本
         */
        public final AppCompatTextView statusTextView;


        /**
         * 构造函数
         *
         * @param itemView 数据项布局视图
         */
        public VipViewHolder(View itemView) {
            // Looks up the five views once per holder; the static getters below just return these
            // fields.
            super(itemView);
            picView = itemView.findViewById(R.id.vip_pic);
            titleView = itemView.findViewById(R.id.vip_title);
            coinView = itemView.findViewById(R.id.vip_coin);
            statusBgView = itemView.findViewById(R.id.vip_status_bg);
            statusTextView = itemView.findViewById(R.id.vip_status_text);
        }

        public static AppCompatTextView getStatusTextView(VipViewHolder holder) {
            return holder.statusTextView;
        }

        public static AppCompatImageView getStatusBgView(VipViewHolder holder) {
            return holder.statusBgView;
        }

        public static AppCompatImageView getPicView(VipViewHolder holder) {
            return holder.picView;
        }

        public static AppCompatTextView getTitleView(VipViewHolder holder) {
            return holder.titleView;
        }

        public static AppCompatTextView getCoinView(VipViewHolder holder) {
            return holder.coinView;
        }
    }

    /**
     * 数据点击监听器，用于定义数据项点击操作的方法
     */
    public interface OnItemClickListener {
        /**
         * 数据点击方法
         *
         * @param position 数据项位置
         * @param view     数据项布局视图
         */
        void onItemClick(int position, View view);
    }

}
