/*
 * Renders a list of message action buttons in a RecyclerView and forwards taps to a registered
 * listener. Each button shows either as a styled text button or as a loaded image. The owner calls
 * setButtons to supply the list and trigger a full refresh, and setOnButtonClickListener to
 * receive clicks. onBindViewHolder picks text or image mode from each button's title bean, and
 * both views route taps through dispatchButtonClick.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatec.game.center.resp.MsgRespBean;
import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;
import java.util.List;

import app.strings.StringDecoder;
import app.util.ImageLoader;

public class ButtonListAdapter extends RecyclerView.Adapter<ButtonListAdapter.ButtonViewHolder> {

    /**
     * 按钮列表
     */
    public List<MsgRespBean.ButtonActionBean> buttons;
    /**
     * 按钮点击监听器
     */
    public OnButtonClickListener buttonClickListener;
    /**
     * 应用程序上下文
     */
    public Context context;
    /**
     * 表示软引用的Activity对象
     */
    public SoftReference<Activity> activityRef;

    /**
     * 构造函数
     *
     * @param activity Activity实例
     */
    public ButtonListAdapter(Activity activity) {
        // The application context is kept for resource lookups such as text colours during
        // binding, while the activity itself is held only through a soft reference.
        context = activity.getApplicationContext();
        if (activityRef == null || activityRef.get() == null) {
            activityRef = new SoftReference<>(activity);
        }
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself; the
        // layout must contain both ids that ButtonViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_btn_list_item, parent, false);
        return new ButtonViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // Reads the list directly, so setButtons must have been called before the RecyclerView
        // first asks for the count.
        return buttons.size();
    }

    public void setButtons(List<MsgRespBean.ButtonActionBean> buttons) {
        this.buttons = buttons;
        // A full rebind is used because the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void dispatchButtonClick(MsgRespBean.ButtonActionBean action) {
        if (this.buttonClickListener != null) {
            this.buttonClickListener.onButtonClick(action);
        }
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, int pos) {
        MsgRespBean.TitleBean titleBean = buttons.get(pos).getTitleBean();

        // A button whose title bean is null gets nothing bound here, neither content nor click
        // handling.
        if (titleBean != null) {
            // A format equal to the decoded constant selects text mode, where the content becomes
            // label text and the image view is hidden; any other format treats the content as an
            // image name or URL.
            if (titleBean.getFormat().equals(StringDecoder.decode(""))) {
                holder.getTextView().setText(titleBean.getContent());
                holder.getTextView().setVisibility(View.VISIBLE);
                holder.getImageView().setVisibility(View.GONE);
                // The background key, compared ignoring case, chooses between the cancel style
                // with yellow text and the confirm style with white text.
                if (titleBean.getContentBg().equalsIgnoreCase(StringDecoder.decode(""))) {
                    holder.getTextView().setBackgroundResource(R.drawable.cmm_btn_not_wz_cancel);
                    holder.getTextView().setTextColor(context.getResources().getColor(R.color.yellow_b36));
                } else {
                    holder.getTextView().setBackgroundResource(R.drawable.cmm_btn_not_wz_confirm);
                    holder.getTextView().setTextColor(context.getResources().getColor(R.color.white));
                }

            } else {
                holder.getTextView().setVisibility(View.GONE);
                holder.getImageView().setVisibility(View.VISIBLE);
                // The cancel drawable is the placeholder; on success the loaded drawable becomes
                // the view background, and on failure the confirm drawable is used instead.
                ImageLoader.loadByNameOrUrl(titleBean.getContent(), holder.getImageView(), R.drawable.cmm_btn_not_wz_cancel, new ImageLoader.LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        holder.getImageView().setBackgroundDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        holder.getImageView().setBackgroundResource(R.drawable.cmm_confirm_btn);
                    }
                });
            }
            // Both views carry the position as a tag and both get a listener whether or not they
            // are visible, so a tap can look its button up by tag.
            holder.getImageView().setTag(pos);
            holder.getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is read at click time, so a holder last bound at position 2
                    // dispatches buttons.get(2) from the list held at that moment.
                    Integer pos = (Integer) v.getTag();
                    dispatchButtonClick(buttons.get(pos));
                }
            });
            holder.getTextView().setTag(pos);
            holder.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer pos = (Integer) v.getTag();
                    dispatchButtonClick(buttons.get(pos));
                }
            });
        }
    }


    /**
     * 按钮列表项的ViewHolder
     */
    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        /**
         * 文本视图
         */
        public final AppCompatTextView textView;
        /**
         * 图片视图
         */
        public final AppCompatImageView imageView;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.dlg_custom_text);
            imageView = itemView.findViewById(R.id.dlg_custom_image);
        }

        public AppCompatTextView getTextView() {
            return textView;
        }

        public AppCompatImageView getImageView() {
            return imageView;
        }
    }


    /**
     * Receives the button action whose view was tapped.
     */
    public interface OnButtonClickListener {
        void onButtonClick(MsgRespBean.ButtonActionBean action);
    }
}
