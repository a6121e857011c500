/*
 * Shows a list of MenuItem rows in a RecyclerView, each with a title, an icon, a state label and a
 * tappable button image. setItems replaces the list and redraws every row. onBindViewHolder fills
 * a recycled holder for one row and loads the icon and button images asynchronously through
 * ImageLoader, with drawable fallbacks. Taps on the button go to the listener set by
 * setOnItemClickListener, along with the row position and the tapped view.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.lang.LangResolver;
import app.model.MenuItem;
import app.util.ImageLoader;

public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.CustomerServiceHolder> {

    /**
     * Held by reference, since setItems assigns the caller's list directly; it is null until then,
     * and getItemCount treats null as an empty list.
     */
    private List<MenuItem> items;
    /**
     * Optional; while it is null, button taps do nothing.
     */
    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
    /**
     * Looks up the four child views once per inflated row, so later binding does not repeat
     * findViewById.
     */
    public static class CustomerServiceHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView iconView; //icon
        private final AppCompatTextView titleView; //标题
        private final AppCompatTextView stateView; //状态
        private final AppCompatImageView buttonView; //按钮
        public CustomerServiceHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.customer_item_icon);
            titleView = itemView.findViewById(R.id.customer_item_title);
            stateView = itemView.findViewById(R.id.customer_item_state);
            buttonView = itemView.findViewById(R.id.customer_item_btn);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CustomerServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the root's layout params are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_service_list_item, parent, false);
        return new CustomerServiceHolder(v);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(CustomerServiceHolder holder, int position) {
        holder.titleView.setText(items.get(position).getTarget());
        // The image key joins the icon name and the item's action, e.g. name "a" and action "b"
        // give "ab"; line_icon serves as both placeholder and failure image.
        ImageLoader.loadByNameOrUrl(items.get(position).getIconName()+items.get(position).getAction(), holder.iconView, R.drawable.line_icon, new ImageLoader.LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                holder.iconView.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable placeholder) {
                holder.iconView.setImageResource(R.drawable.line_icon);
            }
        });
        // Same loading scheme for the button, keyed on the icon name plus the subtitle, with
        // customer_confirm_btn as the placeholder and the failure image.
        ImageLoader.loadByNameOrUrl(items.get(position).getIconName()+items.get(position).getSubtitle(), holder.buttonView, R.drawable.customer_confirm_btn, new ImageLoader.LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                holder.buttonView.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable placeholder) {
                holder.buttonView.setImageResource(R.drawable.customer_confirm_btn);
            }
        });
        holder.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Reports the position captured when this row was bound.
                    listener.onItemClick(position,v);
                }

            }
        });
        // The enabled flag picks between two resolved label texts.
        holder.stateView.setText(items.get(position).isEnabled()? LangResolver.langText13:LangResolver.langText14);
    }

    public void setItems(List<MenuItem> promotionItems) {
        items = promotionItems;
        // Rebinds every row, since the whole list may have been swapped.
        notifyDataSetChanged();


    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
