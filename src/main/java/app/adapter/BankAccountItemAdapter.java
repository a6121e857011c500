/*
 * Shows a list of key/value pairs as editable rows. Each row's edit text takes the pair's key as
 * its tag and the pair's value as its starting text, so code that walks the rows can match each
 * typed value to its key.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.model.KeyValue;

/**
 * Rows of the bank account tab: one edit text per account field, tagged with the field's request key
 * (SettingMng.SaveAccountClickListener reads each row's tag and text).
 */
public class BankAccountItemAdapter extends RecyclerView.Adapter<BankAccountItemAdapter.ItemHolder> {
    private final List<KeyValue> fields;

    /**
     * The caller's list is kept by reference and there is no setter, so this list alone decides
     * the rows and their order.
     */
    public BankAccountItemAdapter(List<KeyValue> fields) {
        this.fields = fields;
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bank_account, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The tag is rewritten on every bind, so a recycled holder never keeps the key of the row
        // it showed before.
        holder.editText.setTag(fields.get(position).getKey());
        holder.editText.setText(fields.get(position).getValue());
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final AppCompatEditText editText;

        public ItemHolder(View v) {
            super(v);
            editText = v.findViewById(R.id.list_item_bank_account_edittext);
        }
    }
}
