/*
 * Binds a list of CategoryNode entries into grid tiles, each with a cover image, background,
 * corner logo, name, favorite star and status overlay. setItems supplies the data and refreshes
 * the list. onBindViewHolder reads tileSize, tileHeight, picType and the listeners at bind time,
 * so setSize, setPicType and the listener setters take effect on the next bind. Every image URL is
 * the login data's image base URL plus one detail field; the base is re-read on each build and
 * stored in lastPrefix, which the tab-logo check then compares against. Tapping the info area
 * records selectedPosition and forwards the item, while tapping the star flips its icon at once,
 * sends a typed request and settles the icon from the response code.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import java.util.List;

import app.core.AppCore;
import app.json.BaseResp;
import app.lang.LangResolver;
import app.model.CategoryNode;
import app.request.BaseRequestTask;
import app.request.TypedRequestTask;
import app.strings.StringDecoder;
import app.util.ImageLoader;
import app.util.ThreadUtils;
import app.util.ToastUtils;

public class GameListAdapter3 extends RecyclerView.Adapter<GameListAdapter3.GameViewHolder> {
    /**
     * Backing list, stored as given by setItems; getItemCount treats null as empty, but the URL
     * builders and onBindViewHolder index it directly.
     */
    public List<CategoryNode> items;
    public OnItemClickListener clickListener;
    public GameListAdapter.OnDataChangedListener starListener;
    /**
     * Position of the last tapped tile, taken from the info layout's tag at click time; stays -1
     * until the first tap.
     */
    public int selectedPosition = -1;
    /**
     * Compared with a decoded constant in getCoverUrl to decide whether later detail fields
     * replace the default genre path.
     */
    public String picType;
    /**
     * Image base URL, set at construction and overwritten by each URL builder; onBindViewHolder
     * compares the tab logo URL against it to tell whether the item has a logo path of its own.
     */
    public String lastPrefix = AppCore.getInstance().getLoginData().getImageBaseUrl();
    /**
     * Edge length in pixels for the background and status overlay, and the base for the name's
     * bottom margin; 0 keeps the layout's own sizes.
     */
    public int tileSize = 0;

    /**
     * Applied to both width and height of the cover image; 0 keeps the layout's own size.
     */
    public int tileHeight = 0;

    /**
     * Caches the views of one inflated game_list_item row, so they are looked up once per row
     * instead of once per bind.
     */
    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView picBg;
        public final AppCompatImageView pic;
        public final AppCompatTextView name;
        public final ConstraintLayout info;

        public final AppCompatImageView star;

        public final AppCompatImageView tabLogo;
        public final AppCompatImageView fixing;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);

            picBg = itemView.findViewById(R.id.game_pic_bg);
            pic = itemView.findViewById(R.id.game_pic);
            name = itemView.findViewById(R.id.game_name);
            info = itemView.findViewById(R.id.game_info);
            star = itemView.findViewById(R.id.game_star);
            tabLogo = itemView.findViewById(R.id.game_tab_logo);
            fixing = itemView.findViewById(R.id.game_fixing);
        }

        /**
         * Static accessors like this one return the cached fields and are what onBindViewHolder
         * uses to reach the views.
         */
        public static AppCompatImageView getTabLogo(GameViewHolder viewHolder) {

            return viewHolder.tabLogo;
        }

        public static AppCompatImageView getPic(GameViewHolder viewHolder) {
            return viewHolder.pic;
        }

        public static AppCompatImageView getPicBg(GameViewHolder viewHolder) {
            return viewHolder.picBg;
        }

        public static AppCompatTextView getName(GameViewHolder viewHolder) {
            return viewHolder.name;
        }

        public static AppCompatImageView getFixing(GameViewHolder viewHolder) {
            return viewHolder.fixing;
        }


        public static AppCompatImageView getStar(GameViewHolder viewHolder) {
            return viewHolder.star;
        }

        /**
         * Factory used by onCreateViewHolder to wrap a freshly inflated row.
         */
        public static GameViewHolder from(@NonNull View itemView) {
            return new GameViewHolder(itemView);
        }

        public AppCompatTextView getNameView() {
            return name;
        }

        public AppCompatImageView getPicView() {
            return pic;
        }

        public ConstraintLayout getInfoLayout() {
            return info;
        }
    }

    /**
     * Receives the tapped position, the item at that position and the tapped info view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, CategoryNode gameItem, View v);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Builds the cover URL from the base prefix and a detail field. Without a matching picType the
     * result is prefix plus genre.
     */
    public final String getCoverUrl(int position) {

        // The base is re-read on each call so URLs follow the current login data, and storing it
        // keeps lastPrefix in step with what the caller compares.
        String LastPrefix = AppCore.getInstance().getLoginData().getImageBaseUrl();
        this.lastPrefix = LastPrefix;

        CategoryNode item = items.get(position);
        CategoryNode.Detail gameDetail = item.getDetail();

        String real_url = LastPrefix + gameDetail.getGenre();


        // Each check below tests the same picType condition plus one non-empty field and
        // overwrites real_url, so the last non-empty field in this order wins; with cover and
        // language both set, the result is prefix plus language.
        if (StringDecoder.decode("").equals(picType) && !TextUtils.isEmpty(gameDetail.getGenre())) {
            real_url = LastPrefix + gameDetail.getGenre();
        }

        if (StringDecoder.decode("").equals(picType) && !TextUtils.isEmpty(gameDetail.getSummary())) {
            real_url = LastPrefix + gameDetail.getSummary();
        }

        if (StringDecoder.decode("").equals(picType) && !TextUtils.isEmpty(gameDetail.getAuthor())) {
            real_url = LastPrefix + gameDetail.getAuthor();

        }


        if (StringDecoder.decode("").equals(picType) && !TextUtils.isEmpty(gameDetail.getCover())) {
            real_url = LastPrefix + gameDetail.getCover();

        }


        if (StringDecoder.decode("").equals(picType) && !TextUtils.isEmpty(gameDetail.getRating())) {
            real_url = LastPrefix + gameDetail.getRating();

        }


        if (StringDecoder.decode("").equals(picType) && !TextUtils.isEmpty(gameDetail.getYear())) {
            real_url = LastPrefix + gameDetail.getYear();

        }

        if (StringDecoder.decode("").equals(picType) && !TextUtils.isEmpty(gameDetail.getSource())) {
            real_url = LastPrefix + gameDetail.getSource();

        }


        if (StringDecoder.decode("").equals(picType) && !TextUtils.isEmpty(gameDetail.getFormat())) {
            real_url = LastPrefix + gameDetail.getFormat();

        }


        if (StringDecoder.decode("").equals(picType) && !TextUtils.isEmpty(gameDetail.getLanguage())) {
            real_url = LastPrefix + gameDetail.getLanguage();

        }


        return real_url;
    }

    /**
     * Background URL from the publisher field; nothing here checks that field, and the caller
     * filters only null or empty results.
     */
    public final String getBgUrl(int position) {
        String LastPrefix = AppCore.getInstance().getLoginData().getImageBaseUrl();
        this.lastPrefix = LastPrefix;
        CategoryNode item = items.get(position);
        CategoryNode.Detail gameDetail = item.getDetail();
        String real_url = LastPrefix + gameDetail.getPublisher();
        return real_url;
    }

    /**
     * Tab logo URL from the region field; when region is empty the result equals the prefix alone,
     * which is how onBindViewHolder decides to hide the logo.
     */
    public final String getTabLogoUrl(int position) {

        String LastPrefix = AppCore.getInstance().getLoginData().getImageBaseUrl();
        this.lastPrefix = LastPrefix;
        CategoryNode item = items.get(position);
        CategoryNode.Detail gameDetail = item.getDetail();
        String real_url = LastPrefix + gameDetail.getRegion();
        return real_url;
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        // Sizes are set only when positive and on every bind, because a recycled holder keeps
        // whatever layout params it had before.
        if (tileSize > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) GameViewHolder.getPicBg(holder).getLayoutParams();
            layoutParams.width = tileSize;
            layoutParams.height = tileSize;
            GameViewHolder.getPicBg(holder).setLayoutParams(layoutParams);
        }
        if (tileHeight > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) GameViewHolder.getPic(holder).getLayoutParams();
            layoutParams.width = tileHeight;
            layoutParams.height = tileHeight;
            GameViewHolder.getPic(holder).setLayoutParams(layoutParams);
        }

        if (tileSize > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) GameViewHolder.getName(holder).getLayoutParams();

            // Bottom margin is 11% of the tile, truncated to int; a tileSize of 200 gives 22 px.
            layoutParams.setMargins(0, 0, 0, (int) (tileSize * 0.110000));
            GameViewHolder.getName(holder).setLayoutParams(layoutParams);
        }


        if (tileSize > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) GameViewHolder.getFixing(holder).getLayoutParams();
            layoutParams.height = tileSize;
            layoutParams.width = tileSize;
            GameViewHolder.getFixing(holder).setLayoutParams(layoutParams);
        }


        // Storing the position in the tag lets the click listener read the tapped position from
        // the view itself.
        holder.getInfoLayout().setTag(position);
        String icon = items.get(position).getDetail().getStatus();



        // A non-empty status is prefixed with the base URL before the local lookup; a result of 0
        // means no local resource matched, so the default game picture becomes the placeholder.
        int placeholderResId = ImageLoader.getLocalResId(!TextUtils.isEmpty(icon)
                ? AppCore.getInstance().getLoginData().getImageBaseUrl() + icon : icon);

        if (placeholderResId == 0) {
            placeholderResId = R.drawable.game_default_pic;
        }


        // Copied into a final local because the anonymous callback may capture only effectively
        // final variables.
        int finalPlaceholderResId = placeholderResId;
        ImageLoader.loadUrlSimple(getCoverUrl(position),
                GameViewHolder.getPic(holder),
                finalPlaceholderResId,
                new ImageLoader.LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        GameViewHolder.getPic(holder).setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable placeholder) {
                    }
                }
        );

        String bgUrl = getBgUrl(position);

        // The background is requested only for a non-null, non-empty URL.
        if (bgUrl != null && !"".equals(bgUrl)) {
            ImageLoader.loadUrlSimple(bgUrl,
                    GameViewHolder.getPicBg(holder),
                    R.drawable.game_item_bg,
                    new ImageLoader.LoadCallback() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            GameViewHolder.getPicBg(holder).setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable placeholder) {

                            // A failed load sets the default background resource explicitly.
                            GameViewHolder.getPicBg(holder).setImageResource(R.drawable.game_item_bg);
                        }
                    }
            );
        }

        // getTabLogoUrl refreshes lastPrefix, so the comparison below uses the same base the URL
        // was built from.
        String tabLogoUrl = getTabLogoUrl(position);

        // The tab logo is only shown when the item has its own logo path beyond the base url
        if (tabLogoUrl != null && !"".equals(tabLogoUrl) && lastPrefix.equals(tabLogoUrl) == false) {

            GameViewHolder.getTabLogo(holder).setVisibility(View.VISIBLE);

            ImageLoader.loadUrlSimple(tabLogoUrl,
                    GameViewHolder.getTabLogo(holder), R.drawable.ic_logo_hot,
                    new ImageLoader.LoadCallback() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            GameViewHolder.getTabLogo(holder).setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable placeholder) {

                            GameViewHolder.getTabLogo(holder).setImageResource(R.drawable.ic_logo_hot);
                        }
                    }
            );
        }else{
            // Hiding is needed in this branch because a recycled holder may still show a logo from
            // an earlier item.
            GameViewHolder.getTabLogo(holder).setVisibility(View.GONE);
        }


        // The tile's title comes from getUrl, with a decoded constant when that is empty.
        if (TextUtils.isEmpty(items.get(position).getUrl())) {
            holder.getNameView().setText(StringDecoder.decode(""));
        } else {
            holder.getNameView().setText(items.get(position).getUrl());
        }
        holder.getPicView().setTag(position);
        // The listener reads the position from the tag set at bind time, not from a captured
        // variable.
        holder.getInfoLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = (Integer) v.getTag();
                if (clickListener != null) {
                    clickListener.onItemClick(selectedPosition, items.get(selectedPosition), v);
                }
            }
        });
        // isEnabled decides whether the star starts filled or empty.
        if (items.get(position).isEnabled()) {
            GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star);
        } else {
            GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star_undo);
        }

        GameViewHolder.getStar(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 removes the favorite, 1 adds it
                int type;
                // The current state is read from the shown drawable by comparing its constant
                // state with ic_logo_star; a filled star means the tap removes the favorite.
                if (((ImageView) v).getDrawable().getCurrent().getConstantState().equals(v.getContext().getResources().getDrawable(R.drawable.ic_logo_star).getConstantState())) {
                    type = 2;
                    // The icon flips before the request returns, and the callback confirms or
                    // reverts it.
                    GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star_undo);
                } else {
                    type = 1;
                    GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star);
                }

                // Success is a response code equal to a decoded constant. On success langText15
                // (add) or langText17 (remove) is shown, the new icon is set again and
                // starListener is told; on failure langText16 or langText18 is shown and the icon
                // returns to its pre-tap state.
                TypedRequestTask tr = new TypedRequestTask(AppCore.getInstance().getContext(), new BaseRequestTask.ResultCallback() {
                    @Override
                    public void onResult(String result, BaseRequestTask task) {
                        BaseResp resp = new BaseResp(result);
                        if (StringDecoder.decode("").equals(resp.getCode())) {
                            if (type == 1) {
                                ToastUtils.showToastIfEnabled(task, AppCore.getInstance().getContext(), LangResolver.langText15);
                                GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star);
                            } else {
                                ToastUtils.showToastIfEnabled(task, AppCore.getInstance().getContext(), LangResolver.langText17);
                                GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star_undo);
                            }

                            if (starListener != null) {
                                starListener.onDataChanged();
                            }
                        } else {
                            if (type == 1) {
                                ToastUtils.showToastIfEnabled(task, AppCore.getInstance().getContext(), LangResolver.langText16);
                                GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star_undo);
                            } else {
                                ToastUtils.showToastIfEnabled(task, AppCore.getInstance().getContext(), LangResolver.langText18);
                                GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star);
                            }
                        }
                    }
                });

                // The request carries the action type and the item's level as a string, taken from
                // the position captured when this row was bound.
                tr.setParams(type, String.valueOf(items.get(position).getLevel()));

                // Runs on the shared ThreadUtils.cachedExecutor rather than through a plain
                // execute call.
                tr.executeOnExecutor(ThreadUtils.cachedExecutor);
            }
        });


        // isActiveNow decides whether the status overlay shows; visibility is set in both branches
        // so recycled holders do not keep a stale state.
        boolean fixing = items.get(position).isActiveNow();

        ImageView img = GameViewHolder.getFixing(holder);
        if (fixing) {
            img.setVisibility(View.VISIBLE);
        } else {

            img.setVisibility(View.GONE);
        }

    }

    /**
     * Only stores the sizes without notifying, so they take effect when tiles are next bound; for
     * example setSize(200, 160) gives 200 px background and overlay, a 160 px cover and a 22 px
     * name margin.
     */
    public void setSize(int size, int height) {

        this.tileSize = size;
        tileHeight = height;

    }

    public void setStarListener(GameListAdapter.OnDataChangedListener starListener) {
        this.starListener = starListener;
    }

    /**
     * Stored without a refresh, so it changes cover URLs only for tiles bound afterwards.
     */
    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    @Override
    public GameListAdapter3.GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.game_list_item, parent, false);
        return GameViewHolder.from(view);
    }

    /**
     * notifyDataSetChanged rebinds every visible tile, and since the list is kept by reference,
     * later changes by the caller show up on the next bind.
     */
    public void setItems(List<CategoryNode> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
}
