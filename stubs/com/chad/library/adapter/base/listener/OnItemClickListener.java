// Replacement for com.chad.library.adapter.base.listener.OnItemClickListener (BRVAH): small working version, called members only.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
