/*
 * Shows a list of strings as a BaseQuickAdapter list: each entry gets an item_marquee_text row,
 * and convert writes the string into that row's marquee_item_text view.
 */
package adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrolor.marquee_lib.R;

import java.util.ArrayList;

/**
 * Adapter of the marquee list: one text line per entry.
 */
public class MarqueeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list is given to BaseQuickAdapter as passed in, so the caller's list supplies the rows.
     */
    public MarqueeAdapter(ArrayList<String> data) {
        super(R.layout.item_marquee_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.marquee_item_text, item);
    }
}
