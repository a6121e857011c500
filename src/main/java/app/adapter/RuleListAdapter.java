/*
 * Lists rule strings in a RecyclerView and marks with an icon each rule that is not in a separate
 * excluded list. setRules supplies the rows and refreshes, while setExcludedRules only stores the
 * codes to compare against. Because of that, a changed excluded list shows only on the next bind.
 * onBindViewHolder shows the rule text and hides the icon for any rule that isExcluded matches.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

/**
 * VIP规则列表适配器
 */
public class RuleListAdapter extends RecyclerView.Adapter<RuleListAdapter.RuleViewHolder> {

    /**
     * Rule codes compared against rows by exact string equality; a null or empty list means no row
     * counts as excluded.
     */
    public List<String> excludedRules;
    /**
     * 列表数据
     */
    public List<String> rules;

    public int ruleType = 2;


    public void setExcludedRules(List<String> rules) {
        this.excludedRules = rules;
    }

    @Override
    public RuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_rule_list_item, parent, false);
        return new RuleViewHolder(view);
    }

    /**
     * 获取数据项数量
     *
     * @return 数据项数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setRules is called.
        return rules == null ? 0 : rules.size();
    }


    /**
     * 绑定数据到视图
     *
     * @param holder 视图持有者
     * @param pos    数据项位置
     */
    @Override
    public void onBindViewHolder(RuleViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        final int position = pos;
        if (rules != null) {
            RuleViewHolder.getContentView(holder).setTag(position);
            RuleViewHolder.getContentView(holder).setText(rules.get(position));
            boolean excluded = isExcluded(rules.get(position));
            // The icon shows for rules outside the excluded list and is hidden for excluded ones,
            // e.g. with excluded list ["A"], row "A" hides it and row "B" shows it.
            RuleViewHolder.getDifferentIcon(holder).setVisibility(excluded ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * A linear scan over the excluded list; a null or empty rule code returns false before any
     * comparison is made.
     */
    public final boolean isExcluded(String ruleCode) {
        if (TextUtils.isEmpty(ruleCode)) {
            return false;
        }
        if (excludedRules != null && excludedRules.size() > 0) {
            for (String code : excludedRules) {
                if (ruleCode.equals(code)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setRules(List<String> items) {
        this.rules = items;
        notifyDataSetChanged();
    }

    public void setRuleType(int type) {
        this.ruleType = type;
    }

    /**
     * ViewHolder内部类，用于管理数据项布局的组件
     */
    public static class RuleViewHolder extends RecyclerView.ViewHolder {
        /**
         * 规则详细内容
         */
        public final AppCompatTextView contentView;
        /**
         * 不同规则标志
         */
        public final AppCompatImageView differentIcon;

        /**
         * 构造函数
         *
         * @param itemView 数据项布局视图
         */
        public RuleViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.vip_rule_content);
            differentIcon = itemView.findViewById(R.id.vip_rule_different_icon);
        }

        public static AppCompatImageView getDifferentIcon(RuleViewHolder holder) {
            return holder.differentIcon;
        }

        public static AppCompatTextView getContentView(RuleViewHolder holder) {
            return holder.contentView;
        }
    }

}
