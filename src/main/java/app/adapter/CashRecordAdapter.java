package app.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.nordatec.game.center.bus.ActivityUtils;

/**
 * The recharge record list of the add-cash page: RechargeRecordAdapter's rows, plus a click listener
 * that tells which record was picked; the picked record opens in the record detail (INCHARGE_DETAIL).
 */
public class CashRecordAdapter extends RechargeRecordAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener itemClickListener;

    public CashRecordAdapter() {
        super(null);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RechargeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, v);
                }
                ActivityUtils.startTopActivity(v.getContext(), ActivityUtils.TopActivityType.INCHARGE_DETAIL.value);
            }
        });
    }
}
