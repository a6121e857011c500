/*
 * Shows CategoryNode entries as game pictures, each with a maintenance badge. The image type set
 * by setImageType has two jobs: it picks the row layout when a holder is created, and it picks
 * which Brief field, appended to the login data's base URL, is loaded as the picture. setSize can
 * override the picture's width or height each time a row is bound. A tap on a picture passes the
 * bound position and the view to the OnGameClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.core.AppCore;
import app.model.CategoryNode;
import app.strings.StringDecoder;
import app.util.ImageLoader;

/**
 * Until setItems is called the list is null, and getItemCount reports zero rows.
 */
public class SubmenuListAdapter extends RecyclerView.Adapter<SubmenuListAdapter.GameViewHolder> {
    /**
     * The starting image type. onCreateViewHolder and getImageUrl compare it with StringDecoder
     * results.
     */
    private String imageType = StringDecoder.decode("AA==");

    private OnGameClickListener clickListener;
    private List<CategoryNode> items;

    /**
     * Used both as the placeholder while a picture loads and as the image set when loading fails.
     * Change it before rows are bound.
     */
    private int defaultImageRes = R.drawable.default_game_big_vertical;
    private int selectedPosition;

    /**
     * Zero or below keeps the layout's own size; a value above zero is applied to the picture on
     * every bind.
     */
    private int width = 0;
    private int height = 0;

    public void setItems(List<CategoryNode> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setDefaultImageRes(int defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
    }

    /**
     * Applies only to rows bound after the call; rows already on screen keep their size until they
     * are bound again.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The horizontal layout is the default, and one image type swaps in the vertical one. The
        // type is read only here, so changing it later leaves holders that already exist with
        // their old layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_list_item_big_horizontal, parent, false);
        if (StringDecoder.decode("Bw==").equals(imageType)) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.game_list_item_big_vertical, parent, false);
        }

        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (height > 0) { //动态改变imageview的高度
            // The cast needs the picture's parent to be a ConstraintLayout in both layouts.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.getBigImage().getLayoutParams();
            params.height = height;
            holder.getBigImage().setLayoutParams(params);
        }
        if (width > 0) { //动态改变imageview的宽度
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.getBigImage().getLayoutParams();
            params.width = width;
            holder.getBigImage().setLayoutParams(params);
        }
        // Stores the bound position on the view so the click handler can read it back.
        holder.getBigImage().setTag(Integer.valueOf(position));
        // The same default resource is given as the loading placeholder and set again by the
        // failure callback, so a failed load looks the same as an unloaded one.
        ImageLoader.loadUrlSimple(
                getImageUrl(position),
                holder.getBigImage(),
                defaultImageRes,
                new ImageLoader.LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        holder.getBigImage().setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        holder.getBigImage().setImageResource(defaultImageRes);
                    }
                }
        );

        holder.getBigImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = (int) v.getTag();
                if (clickListener != null) {
                    clickListener.onGameClick(position, v);
                }
            }
        });
        // Both outcomes set the visibility, so a recycled holder never keeps the badge of an
        // earlier row.
        boolean activeNow = items.get(position).isActiveNow();
        //每个游戏单独设置维护中图标
        holder.getFixingBadge().setVisibility(activeNow ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Each item must have a Brief, because the thumbnail is read without a check. The URL starts
     * from the thumbnail, then the fields tied to the image type are tried in order. A later match
     * replaces an earlier one, and an empty field keeps the URL it had. For example, if the type
     * matches the caption check but the caption is empty, the thumbnail URL is returned.
     */
    private String getImageUrl(int position) {
        String baseUrl = AppCore.getInstance().getLoginData().getBaseUrl();
        CategoryNode.Brief brief = items.get(position).getBrief();
        String url = baseUrl + brief.getThumbnail();

        // each later match overrides the earlier ones
        if (StringDecoder.decode("Ag==").equals(imageType) && !TextUtils.isEmpty(brief.getSubtitle())) {
            url = baseUrl + items.get(position).getBrief().getSubtitle();
        }

        if (StringDecoder.decode("AQ==").equals(imageType) && !TextUtils.isEmpty(brief.getBadge())) {
            url = baseUrl + items.get(position).getBrief().getBadge();
        }

        if (StringDecoder.decode("AA==").equals(imageType) && !TextUtils.isEmpty(brief.getCaption())) {
            url = baseUrl + items.get(position).getBrief().getCaption();
        }

        if (StringDecoder.decode("Bw==").equals(imageType) && !TextUtils.isEmpty(brief.getTitle())) {
            url = baseUrl + items.get(position).getBrief().getTitle();
        }

        if (StringDecoder.decode("Bg==").equals(imageType) && !TextUtils.isEmpty(brief.getNote())) {
            url = baseUrl + items.get(position).getBrief().getNote();
        }

        if (StringDecoder.decode("BQ==").equals(imageType) && !TextUtils.isEmpty(brief.getTagline())) {
            url = baseUrl + items.get(position).getBrief().getTagline();
        }

        return url;
    }

    public void setClickListener(OnGameClickListener listener) {
        clickListener = listener;
    }

    /**
     * Set this before the list creates its holders; holders created earlier keep the layout chosen
     * from the old type.
     */
    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public interface OnGameClickListener {
        void onGameClick(int position, View view);
    }

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView bigImage;
        private final AppCompatImageView fixingBadge;

        public GameViewHolder(View itemView) {
            super(itemView);

            this.bigImage = itemView.findViewById(R.id.game_pic_big);
            this.fixingBadge = itemView.findViewById(R.id.game_fixing);
        }

        public AppCompatImageView getBigImage() {
            return bigImage;
        }


        public AppCompatImageView getFixingBadge() {
            return fixingBadge;
        }

    }
}
