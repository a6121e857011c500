/*
 * A FrameLayout that inflates a layout holding an AutoPollRecyclerView and fills it with strings
 * through a MarqueeAdapter laid out by a LooperLayoutManager. initViews runs from the constructor
 * and creates the layout manager before any data arrives. The first setData call builds the
 * adapter, attaches it along with the manager and registers the click listener; later calls append
 * to that adapter. startScroll and stopScroll forward to the recycler view's polling.
 */
package com.dalrolor.marquee_lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrolor.marquee_lib.R;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import adapters.MarqueeAdapter;

import callbacks.ItemClickCallback;

/**
 * <pre>
 *     desc   : 无限循环滚动控件
 * </pre>
 */
public class MarqueeRecyclerViews extends FrameLayout{
    public View rootView;
    public AutoPollRecyclerView recyclerView;
    public MarqueeAdapter adapter;
    public LooperLayoutManager layoutManager;

    public MarqueeRecyclerViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeRecyclerViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Only the first call's itemClickCallback is used, because later calls go to the else branch
     * and keep the listener already registered.
     */
    public void setData(ArrayList<String> data,ItemClickCallback itemClickCallback) {
        if (adapter == null) {
            adapter = new MarqueeAdapter(data);
            layoutManager.setLooping(true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (itemClickCallback!=null){
                        // The callback receives the clicked position and the element at that
                        // position in the list returned by getData().
                        itemClickCallback.onItemClick(position, adapter.getData().get(position));
                    }
                }
            });
        } else {
            adapter.addData(data);
            // Notifies a range starting at the list size minus the new data size. For example, a
            // size of 10 after 4 new entries gives start 6 and count 4.
            adapter.notifyItemRangeChanged(adapter.getData().size() -data.size(),data.size());
        }
    }

    public final void initViews(final Context context) {
        layoutManager = new LooperLayoutManager();
        rootView = LayoutInflater.from(context).inflate(R.layout.view_marquee_recyclerview, this, true);
        // findViewById returns null when the inflated layout has no view with this id, which is
        // the case startScroll and stopScroll check for.
        recyclerView = rootView.findViewById(R.id.apRv_View);
    }

    /**
     * 开始滚动
     */
    public void startScroll(){
        if (recyclerView!=null){
            recyclerView.startPolling();
        }
    }

    /**
     * 停止滚动
     */
    public void stopScroll(){
        if (recyclerView!=null){
            recyclerView.stopPolling();
        }
    }
}
