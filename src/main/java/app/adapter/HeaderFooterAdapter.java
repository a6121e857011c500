/*
 * Wraps another game list adapter and places fixed header and footer views around its items, so
 * one RecyclerView shows all three. Positions run headers first, then inner items, then footers.
 * getItemViewType turns header and footer positions into their keys in the two view arrays, and
 * onCreateViewHolder turns those keys back into holders for the stored views. Every other position
 * and view type goes to the inner adapter, with the header count subtracted from the position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.widget.SparseViewArray;

/**
 * HeaderFooter适配器
 *
 * @param <T> 数据类型
 */
public class HeaderFooterAdapter<T> extends GameListAdapter3 {



    /** 适配器 */
    public GameListAdapter3 innerAdapter;
    /** 头部布局 */
    public SparseViewArray<View> headerViews = new SparseViewArray<>();
    /** 尾部布局 */
    public SparseViewArray<View> footerViews = new SparseViewArray<>();

    public HeaderFooterAdapter(GameListAdapter3 adapter) {
        this.innerAdapter = adapter;
    }

    @Override
    public int getItemCount() {
        // With 2 headers, 5 inner items and 1 footer the count is 8: positions 0 and 1 are
        // headers, 2 to 6 map to inner positions 0 to 4, and 7 is the footer.
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // For the example above, position 7 gives footer index 7 - 2 - 5 = 0.
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    /**
     * 获取头布局个数
     *
     * @return 头布局个数
     */
    public int getHeaderCount() {
        return headerViews.size();
    }

    /**
     * 获取尾布局个数
     *
     * @return 尾布局个数
     */
    public int getFooterCount() {
        return footerViews.size();
    }

    /**
     * 获取适配器中的全部项目数
     *
     * @return 适配器中的全部项目数
     */
    public final int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    /**
     * 判断是否属于尾布局
     *
     * @param position 位置
     * @return true 如果属于尾布局
     */
    public final boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getInnerItemCount();
    }

    /**
     * 判断是否来自头布局
     *
     * @param position 位置
     * @return true 如果来自头布局
     */
    public final boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    /**
     * 添加头视图
     *
     * @param view 头视图
     */
    public void addHeaderView(View view) {
        // Keys start at 10000 and grow with each added header, so the third header gets 10002.
        // These keys double as view types, so the inner adapter's view types must stay clear of
        // them, or onCreateViewHolder would return a header holder for an inner item.
        headerViews.put(headerViews.size() + 10000, view);
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerViews.get(viewType) != null) {
            // The stored view itself is wrapped rather than inflated, found by the view type that
            // getItemViewType produced.
            return GameViewHolder.from(headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return GameViewHolder.from(footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        // Header and footer views come ready-built from their owner, so they are not bound here.
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

}
