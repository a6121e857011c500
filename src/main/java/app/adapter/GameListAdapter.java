/*
 * Binds a list of category items into grid rows, each with a background image, an icon, a name, an
 * optional tab logo, a star toggle and an overlay shown while the item is active. Every image URL
 * is built by prefixing the login data's base URL onto one of the item's detail fields. The items
 * list is shared state: binding reads it by position, and both click handlers index into it
 * through the position stored in view tags. Tapping the star flips it at once, sends a request on
 * a background executor, then keeps or reverts the flip when the result arrives. Sizes and filter
 * are only read at bind time, so set them before items are bound.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ToastUtils;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {

    /**
     * Used as the log tag when the star is tapped while the list is empty.
     */
    public static final String EMPTY = "";
    /**
     * Stored by reference from setItems; a null list gives a count of zero, and the star handler
     * changes items in it through setEnabled.
     */
    public List<CategoryNode> items;

    public interface OnItemClickListener {
        void onItemClick(int position, CategoryNode item, View v);
    }

    public interface OnDataChangedListener {
        public void onDataChanged();
    }

    /**
     * Stays -1 until a row's info area is tapped; it then holds the position stored in that row's
     * tag.
     */
    public int selectedIndex = -1;

    public OnItemClickListener clickListener;

    public OnDataChangedListener changeListener;
    /**
     * Compared against a decoded key in getIconUrl; null or any other value never matches, so the
     * genre URL is used.
     */
    public String filter;
    /**
     * Zero keeps the layout's own dimensions; any positive value overrides width and height when a
     * row is bound.
     */
    public int imageSize = 0;
    public int iconSize = 0;

    /**
     * Taken once at construction, then refreshed by every URL getter; the tab logo check in
     * onBindViewHolder compares against the value that getTabLogoUrl just refreshed.
     */
    public String imageBaseUrl = AppCore.getInstance().getLoginData().getBaseUrl();

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Refreshes the base URL, then appends the item's publisher field; the result is used as the
     * row's background image.
     */
    public final String getCoverUrl(int position) {
        imageBaseUrl = AppCore.getInstance().getLoginData().getBaseUrl();
        return imageBaseUrl + items.get(position).getDetail().getPublisher();
    }

    // When the filter matches, the last non-empty field in this order wins.
    public final String getIconUrl(int position) {
        // Starts as base plus genre, so when the filter does not match, or every listed field is
        // empty, the genre URL is returned even if genre itself is empty. Example: filter matches,
        // summary and year are non-empty, the rest are empty; the summary check sets the URL, then
        // the year check overwrites it, giving base plus year.
        String coverUrl;
        imageBaseUrl = AppCore.getInstance().getLoginData().getBaseUrl();
        CategoryNode.Detail detail = items.get(position).getDetail();
        coverUrl = imageBaseUrl + detail.getGenre();

        if (StringDecoder.decode("").equals(filter) && !TextUtils.isEmpty(detail.getGenre())) {
            coverUrl = imageBaseUrl + detail.getGenre();
        }

        if (StringDecoder.decode("").equals(filter) && !TextUtils.isEmpty(detail.getSummary())) {
            coverUrl = imageBaseUrl + detail.getSummary();
        }

        if (StringDecoder.decode("").equals(filter) && !TextUtils.isEmpty(detail.getAuthor())) {
            coverUrl = imageBaseUrl + detail.getAuthor();
        }

        if (StringDecoder.decode("").equals(filter) && !TextUtils.isEmpty(detail.getCover())) {
            coverUrl = imageBaseUrl + detail.getCover();
        }

        if (StringDecoder.decode("").equals(filter) && !TextUtils.isEmpty(detail.getRating())) {
            coverUrl = imageBaseUrl + detail.getRating();
        }

        if (StringDecoder.decode("").equals(filter) && !TextUtils.isEmpty(detail.getYear())) {
            coverUrl = imageBaseUrl + detail.getYear();
        }
        if (StringDecoder.decode("").equals(filter) && !TextUtils.isEmpty(detail.getSource())) {
            coverUrl = imageBaseUrl + detail.getSource();
        }
        if (StringDecoder.decode("").equals(filter) && !TextUtils.isEmpty(detail.getFormat())) {
            coverUrl = imageBaseUrl + detail.getFormat();
        }

        if (StringDecoder.decode("").equals(filter) && !TextUtils.isEmpty(detail.getLanguage())) {
            coverUrl = imageBaseUrl + detail.getLanguage();
        }

        return coverUrl;
    }

    /**
     * Base plus region; when region is empty the result equals the base URL, and binding uses that
     * equality to hide the logo.
     */
    public final String getTabLogoUrl(int position) {
        imageBaseUrl = AppCore.getInstance().getLoginData().getBaseUrl();
        return imageBaseUrl + items.get(position).getDetail().getRegion();
    }

    /**
     * Keeps the caller's list itself and redraws all rows; later changes the caller makes to that
     * list show only after another notify.
     */
    public void setItems(List<CategoryNode> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener l) {
        this.changeListener = l;
    }

    /**
     * Does not refresh rows; the new filter takes effect when rows are next bound.
     */
    public void setFilter(String s) {
        this.filter = s;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.clickListener = l;
    }

    /**
     * Caches the row's seven child views from game_list_item so binding needs no view lookups; the
     * static accessors and instance getters return the same fields.
     */
    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView picBg;
        public final AppCompatTextView nameView;
        public final ConstraintLayout infoLayout;
        public final AppCompatImageView picView;

        public final AppCompatImageView starView;

        public final AppCompatImageView tabLogoView;

        public final AppCompatImageView fixingView;

        public GameViewHolder(View itemView) {
            super(itemView);
            picBg = itemView.findViewById(R.id.game_pic_bg);
            picView = itemView.findViewById(R.id.game_pic);
            nameView = itemView.findViewById(R.id.game_name);
            infoLayout = itemView.findViewById(R.id.game_info);
            starView = itemView.findViewById(R.id.game_star);
            tabLogoView = itemView.findViewById(R.id.game_tab_logo);
            fixingView = itemView.findViewById(R.id.game_fixing);
        }

        public static AppCompatImageView getTabLogo(GameViewHolder h) {
            return h.tabLogoView;
        }

        public static AppCompatImageView getPic(GameViewHolder h) {
            return h.picView;
        }

        public static AppCompatImageView getPicBg(GameViewHolder h) {
            return h.picBg;
        }

        public static AppCompatTextView getName(GameViewHolder h) {
            return h.nameView;
        }

        public static AppCompatImageView getFixing(GameViewHolder h) {
            return h.fixingView;
        }

        public static AppCompatImageView getStar(GameViewHolder h) {
            return h.starView;
        }


        public AppCompatImageView getPicView() {
            return this.picView;
        }

        public ConstraintLayout getInfoLayout() {
            return this.infoLayout;
        }

        public AppCompatTextView getNameView() {
            return this.nameView;
        }

    }

    /**
     * Read on every bind; call before setItems or a notify so that visible rows are bound with the
     * new sizes.
     */
    public void setSizes(int imageS, int iconS) {
        this.imageSize = imageS;
        this.iconSize = iconS;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int vT) {
        // Not attached to the parent here; RecyclerView adds the row view itself.
        View ve = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item, parent, false);
        return new GameViewHolder(ve);
    }

    @Override
    public void onBindViewHolder(final GameViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each size block runs only for a positive size; a recycled row keeps the parameters it
        // was last given.
        if (imageSize > 0) {
            ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) GameViewHolder.getPicBg(holder).getLayoutParams();
            p.width = imageSize;
            p.height = imageSize;
            GameViewHolder.getPicBg(holder).setLayoutParams(p);
        }

        if (iconSize > 0) {
            ConstraintLayout.LayoutParams p1 = (ConstraintLayout.LayoutParams) GameViewHolder.getPic(holder).getLayoutParams();
            p1.width = iconSize;
            p1.height = iconSize;
            GameViewHolder.getPic(holder).setLayoutParams(p1);
        }

        if (imageSize > 0) {
            ConstraintLayout.LayoutParams nP = (ConstraintLayout.LayoutParams) GameViewHolder.getName(holder).getLayoutParams();
            // Bottom margin is 11% of the image size, truncated: an image size of 200 gives a
            // margin of 22.
            nP.setMargins(0, 0, 0, (int) (imageSize * 0.11));
            GameViewHolder.getName(holder).setLayoutParams(nP);
        }

        if (imageSize > 0) {
            ConstraintLayout.LayoutParams fixingP = (ConstraintLayout.LayoutParams) GameViewHolder.getFixing(holder).getLayoutParams();
            fixingP.width = imageSize;
            fixingP.height = imageSize;
            GameViewHolder.getFixing(holder).setLayoutParams(fixingP);
        }

        int defaultPicRes = R.drawable.game_default_pic;
        int thumbnailRes;
        // The info area's tag holds the bound position, which its click handler reads to find the
        // item.
        holder.getInfoLayout().setTag(Integer.valueOf(position));

        // The status field picks the placeholder: it is prefixed with the base URL only when
        // non-empty, getLocalResId maps it to a local drawable, and 0 falls back to the default
        // picture.
        String picUrl = items.get(position).getDetail().getStatus();

        if (!TextUtils.isEmpty(picUrl)) {
            picUrl = AppCore.getInstance().getLoginData().getBaseUrl() + picUrl;
        }

        thumbnailRes = ImageLoader.getLocalResId(picUrl);
        if (thumbnailRes == 0) {
            thumbnailRes = defaultPicRes;
        }

        String iU = getIconUrl(position);
        // Loads the icon URL into the picture view, showing the placeholder first; an empty
        // failure callback leaves whatever the loader has already shown.
        ImageLoader.loadUrlSimple(iU, GameViewHolder.getPic(holder), thumbnailRes, new ImageLoader.LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                GameViewHolder.getPic(holder).setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable error) {
            }
        });

        // Loads the background only for a non-empty cover URL; on failure the default item
        // background is set.
        if (getCoverUrl(position) != null && !"".equals(getCoverUrl(position))) {
            ImageLoader.loadUrlSimple(getCoverUrl(position), GameViewHolder.getPicBg(holder), R.drawable.game_item_bg, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    GameViewHolder.getPicBg(holder).setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable error) {
                    GameViewHolder.getPicBg(holder).setImageResource(R.drawable.game_item_bg);
                }
            });
        }

        // The logo shows only when the region field is non-empty, so its URL differs from the bare
        // base URL; otherwise it is hidden, which also clears a logo left on a recycled row.
        if (getTabLogoUrl(position) != null && (!"".equals(getTabLogoUrl(position))) && (!imageBaseUrl.equals(getTabLogoUrl(position)))) {
            GameViewHolder.getTabLogo(holder).setVisibility(View.VISIBLE);
            ImageLoader.loadUrlSimple(getTabLogoUrl(position), GameViewHolder.getTabLogo(holder), R.drawable.ic_logo_hot, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    GameViewHolder.getTabLogo(holder).setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable error) {
                    GameViewHolder.getTabLogo(holder).setImageResource(R.drawable.ic_logo_hot);
                }
            });
        } else {
            GameViewHolder.getTabLogo(holder).setVisibility(View.GONE);
        }

        // The item's url field is used as the display name; when empty, a decoded fallback text is
        // shown.
        if (!TextUtils.isEmpty(items.get(position).getUrl())) {
            holder.getNameView().setText(items.get(position).getUrl());
        } else {
            holder.getNameView().setText(StringDecoder.decode(""));
        }

        holder.getPicView().setTag(Integer.valueOf(position));
        holder.getInfoLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag set at bind time.
                selectedIndex = (Integer) v.getTag();
                if (clickListener != null) {
                    clickListener.onItemClick(selectedIndex, items.get(selectedIndex), v);
                }
            }
        });

        // The star image mirrors the item's enabled flag; the click handler later reads this image
        // to decide the action.
        if (this.items.get(position).isEnabled()) {
            GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star);
        } else {
            GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star_undo);
        }

        GameViewHolder.getStar(holder).setTag(Integer.valueOf(position));
        GameViewHolder.getStar(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping with no items only logs and sends no request.
                if (items == null || items.size() == 0) {
                    Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode(""));
                    return;
                }

                // Toggle the star optimistically; the server response confirms or reverts it for the item tapped,
                // and sets the star only while this row still shows that item.
                final int index = (Integer) v.getTag();
                final int actionCopy;
                // The star's current drawable is compared by constant state with the filled star.
                // A match means starred, so action 2 unstars it; otherwise action 1 stars it. The
                // image and the item's flag change before the request is sent.
                if (((ImageView) v).getDrawable().getCurrent().getConstantState().equals(v.getContext().getResources().getDrawable(R.drawable.ic_logo_star).getConstantState())) {
                    actionCopy = 2;
                    GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star_undo);
                    items.get((Integer) v.getTag()).setEnabled(false);
                } else {
                    actionCopy = 1;
                    GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star);
                    items.get((Integer) v.getTag()).setEnabled(true);
                }

                TypedRequestTask ddd = new TypedRequestTask(AppCore.getInstance().getContext(),
                            new BaseRequestTask.ResultCallback() {
                    @Override
                    public void onResult(String result, BaseRequestTask c) {
                        // By the time the result arrives, this holder may be bound to another
                        // position; comparing its tag with the tapped index keeps the star image
                        // from being set on the wrong row, while the item at that index is still
                        // updated.
                        final boolean rowShowsItem = v.getTag().equals(index);
                        BaseResp req = new BaseResp(result);
                        // A response code equal to the decoded success code keeps the new state,
                        // shows a toast for the action and notifies the change listener.
                        if (StringDecoder.decode("").equals(req.getCode())) {
                            if (actionCopy == 1) {
                                ToastUtils.showToastIfEnabled(c, AppCore.getInstance().getContext(), LangResolver.langText15);
                                if (rowShowsItem) GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star);
                                items.get(index).setEnabled(true);
                            } else {
                                ToastUtils.showToastIfEnabled(c, AppCore.getInstance().getContext(), LangResolver.langText17);
                                if (rowShowsItem) GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star_undo);
                                items.get(index).setEnabled(false);
                            }

                            if (changeListener != null) {
                                changeListener.onDataChanged();
                            }
                        } else {
                            // Any other code reverts the optimistic flip: action 1 goes back to
                            // unstarred, action 2 back to starred. The change listener is not
                            // called.
                            if (actionCopy == 1) {
                                ToastUtils.showToastIfEnabled(c, AppCore.getInstance().getContext(), LangResolver.langText16);
                                if (rowShowsItem) GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star_undo);
                                items.get(index).setEnabled(false);
                            } else {
                                ToastUtils.showToastIfEnabled(c, AppCore.getInstance().getContext(), LangResolver.langText18);
                                if (rowShowsItem) GameViewHolder.getStar(holder).setImageResource(R.drawable.ic_logo_star);
                                items.get(index).setEnabled(true);
                            }
                         }
                    }
                });
                // The request takes the action code and the level of the item at the bound
                // position as a string, runs on the cached executor and reports to the callback
                // above.
                int mActiId = items.get(position).getLevel();
                ddd.setParams(actionCopy, String.valueOf(mActiId));
                ddd.executeOnExecutor(ThreadUtils.cachedExecutor);
            }
        });

        // The overlay is shown while the item is active now and hidden otherwise, so a recycled
        // row never keeps a stale overlay.
        if (this.items.get(position).isActiveNow()) {
            GameViewHolder.getFixing(holder).setVisibility(View.VISIBLE);
        } else {
            GameViewHolder.getFixing(holder).setVisibility(View.GONE);
        }
    }
}
