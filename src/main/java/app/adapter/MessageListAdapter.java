/*
 * Shows MessageItem rows, each with a title, an unread label and a select icon. The unread label
 * is visible only while the item is unread. Tapping the icon flips the item's selected flag and
 * rebinds that row. Tapping the row goes to the registered listener. The adapter works on the list
 * passed to setMessages itself, so addMessages, setItemRead and selectAll change the caller's
 * items, and getMessageList returns that same list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.ArrayList;
import java.util.List;

import app.lang.LangResolver;
import app.model.MessageItem;

/**
 * Messages of one message group: a select box, the message text and an unread mark per row.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageHolder> {

    public static class MessageHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView selectView;
        private final AppCompatTextView titleView;
        private final AppCompatTextView unreadView;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.message_item_select);
            titleView = itemView.findViewById(R.id.message_item_title);
            unreadView = itemView.findViewById(R.id.message_item_unread);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private final Context context;
    /**
     * Starts as an empty list, so getItemCount and addMessages work before setMessages is ever
     * called.
     */
    private List<MessageItem> messages = new ArrayList<>();
    private OnItemClickListener listener;

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, not the parent's, so the row theme follows that
        // context.
        View v = LayoutInflater.from(context).inflate(R.layout.message_list_item, parent, false);
        return new MessageHolder(v);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        MessageItem item = messages.get(position);
        holder.titleView.setText(item.getTitle());
        // Every row gets the same unread text; only the visibility below depends on the item.
        holder.unreadView.setText(LangResolver.langText19);
        holder.unreadView.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
        holder.selectView.setImageResource(item.isSelected() ? R.drawable.message_msg_select : R.drawable.message_msg_unselect);
        // The lambda captures this bind's item and position. It changes the MessageItem itself and
        // rebinds only that row, so the icon follows the new flag and the selection stays stored
        // in the item.
        holder.selectView.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            notifyItemChanged(position);
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the adapter's live list, not a copy, so reading selected or read flags from it gives
     * the current state.
     */
    public List<MessageItem> getMessageList() {
        return messages;
    }

    /** Shows the group's own list, so pages added later stay readable through the group. */
    public void setMessages(List<MessageItem> list) {
        // A null argument is replaced by a new empty list, so the size and addAll calls later on
        // have a list to work on.
        messages = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addMessages(List<MessageItem> more) {
        // A null or empty page changes nothing and triggers no redraw.
        if (more != null && more.size() > 0) {
            messages.addAll(more);
            notifyDataSetChanged();
        }
    }

    public void setItemRead(int position, boolean read) {
        // Positions outside 0 to size minus 1, such as -1, are ignored without an error.
        if (position >= 0 && position < messages.size()) {
            messages.get(position).setRead(read);
            notifyItemChanged(position);
        }
    }

    /**
     * Sets the flag on every item, then redraws all rows in one pass.
     */
    public void selectAll(boolean selected) {
        for (MessageItem item : messages) {
            item.setSelected(selected);
        }
        notifyDataSetChanged();
    }
}
