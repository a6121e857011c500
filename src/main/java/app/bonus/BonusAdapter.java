/*
 * Feeds a RecyclerView a list of daily bonus entries. Each row shows its title either as text or
 * as an image, along with a coin picture, a coin count, and a background chosen by whether the
 * entry is signed. setItems replaces the list and redraws every row, and updateSign changes one
 * entry and redraws them all. Tapping a coin picture shifts two shared position fields and then
 * passes the row position and view to the registered listener.
 */
package app.bonus;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatec.game.center.pge.PgBonusBean;
import com.magic.winner.ayx.R;

import java.util.List;

import app.core.AppCore;

public class BonusAdapter extends RecyclerView.Adapter<BonusAdapter.ViewHolder> {
    /**
     * Must be set through setItems before the list is shown, because getItemCount and
     * onBindViewHolder use it without a null check.
     */
    public List<PgBonusBean> items;
    public OnItemClickListener clickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null when no list is set or the position is at or past the end.
     */
    public PgBonusBean getItem(int position) {
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView bgImage;
        public final AppCompatTextView titleText;
        public final AppCompatImageView dayImage;
        public final AppCompatImageView picImage;
        public final AppCompatTextView coinText;

        /**
         * Looks up the five child views once per inflated row so that each later bind can reuse
         * them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.pg_daily_bonus_bg);
            titleText = itemView.findViewById(R.id.pg_daily_bonus_text);
            dayImage = itemView.findViewById(R.id.pg_daily_bonus_day_img);
            picImage = itemView.findViewById(R.id.pg_daily_bonus_pic);
            coinText = itemView.findViewById(R.id.pg_daily_bonus_coin);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // isShowDayImg picks which title view is shown. The other one is set INVISIBLE rather than
        // GONE, so it keeps its layout space.
        if (items.get(position).isShowDayImg()) {
            holder.dayImage.setImageResource(items.get(position).getTitleResId());
            holder.dayImage.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.INVISIBLE);
        } else {
            holder.titleText.setText(items.get(position).getTitle());
            holder.dayImage.setVisibility(View.INVISIBLE);
            holder.titleText.setVisibility(View.VISIBLE);
        }
        holder.picImage.setImageResource(items.get(position).getCoinResId());
        // Stores the position as the tag so the click handler can read it back from the tapped
        // view.
        holder.picImage.setTag(position);
        holder.picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tapped before this one becomes selectedPosition and is redrawn, and then
                // this row becomes previousPosition. For example, tapping row 2 and then row 5
                // sets selectedPosition to 0 and then 2, and previousPosition to 2 and then 5.
                selectedPosition = previousPosition;
                notifyItemChanged(selectedPosition);
                previousPosition = (int) v.getTag();
                if (clickListener != null) {
                    // Passes the position captured at bind time, not the tag.
                    clickListener.onItemClick(position, v);
                }
            }
        });
        holder.coinText.setText(String.valueOf(items.get(position).getCoinNumber()));
        // Background shows whether the day has been signed
        boolean isSign = items.get(position).isSign();
        // Unsigned entries get the normal background and signed entries get the select background.
        if (!isSign) {
            holder.bgImage.setImageResource(R.drawable.pg_bonus_normal);
        } else {
            holder.bgImage.setImageResource(R.drawable.pg_bonus_select);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pgc_daily_bonus_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Does nothing for a null or empty list or an out-of-range position. The bean is changed in
     * place, so the list passed to setItems sees the change too.
     */
    public void updateSign(int position, boolean isSign) {
        if (items != null && items.size() > 0 && position >= 0 && position < items.size()) {
            PgBonusBean item = items.get(position);
            item.setSign(isSign);
            notifyDataSetChanged();
        }
    }

    /**
     * Starts at 0 and -1, and only the coin click handler changes these.
     */
    public int previousPosition = 0;
    public int selectedPosition = -1;

    /**
     * Keeps the caller's list reference rather than a copy. It also asks AppCore's login data to
     * refresh before every row is redrawn.
     */
    public void setItems(List<PgBonusBean> items) {
        this.items = items;
        AppCore.getInstance().getLoginData().refresh();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
