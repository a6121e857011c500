/*
 * Shows a list of CategoryNode items as tappable images in a RecyclerView. For each item it picks
 * which stored path supplies the image. The host passes data through updateItems and sets
 * imageMode, image size and placeholder. imageMode is read when holders are created and again each
 * time a URL is built. Each bind sizes the image, joins the login base path with a field chosen by
 * imageMode, and loads it through ImageLoader. Each bind also wires taps to the listener and shows
 * or hides the overlay.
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

public class BigGameListAdapter extends RecyclerView.Adapter<BigGameListAdapter.GameViewHolder> {

    /**
     * Last tapped adapter position, -1 until the first tap; set from the tapped view's tag in the
     * click handler.
     */
    private int selectedPosition = -1;
    public OnItemClickListener onItemClickListener;

    /**
     * Null until updateItems runs; getItemCount then returns 0, so binding never touches a null
     * list.
     */
    private List<CategoryNode> items;
    /**
     * Compared only against decoded mode strings, both in onCreateViewHolder and in the two URL
     * builders.
     */
    public String imageMode = StringDecoder.decode("Bg==");
    private int placeholderRes = R.drawable.default_game_big_horizontal;
    /**
     * A value of 0 or less leaves the layout's own dimension on the image; see onBindViewHolder.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;

    public interface OnItemClickListener {
        void onItemClick(int position, CategoryNode event, View v);
    }

    /**
     * Keeps the given list reference and rebinds every row, so later changes to that list show
     * only after another notify.
     */
    public void updateItems(List<CategoryNode> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The vertical layout is the default. One mode stretches it to fill the parent, and
        // another replaces it with the horizontal layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item_big_vertical, parent, false);
        if (StringDecoder.decode("AQ==").equals(imageMode)) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (StringDecoder.decode("BQ==").equals(imageMode)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item_big_horizontal, parent, false);
        }
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The casts require the image's parent in both layouts to be a ConstraintLayout; otherwise
        // a ClassCastException is thrown here.
        if (imageWidth > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.picView.getLayoutParams();
            layoutParams.width = imageWidth;
            holder.picView.setLayoutParams(layoutParams);
        }
        if (imageHeight > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.picView.getLayoutParams();
            layoutParams.height = imageHeight;
            holder.picView.setLayoutParams(layoutParams);
        }
        // The click handler reads the position from this tag rather than capturing the bound
        // parameter.
        holder.picView.setTag(position);
        // An item whose index is 2 takes its image path from its Brief; any other index uses its
        // Detail.
        boolean useAlt = (items.get(position).getIndex() == 2);
        String picUrl = useAlt ? buildAltPicUrl(position) : buildPicUrl(position);
        ImageLoader.loadUrlSimple(picUrl, holder.picView, placeholderRes, new ImageLoader.LoadCallback() {
            @Override
            public void onResourceReady(Drawable drawable) {
                holder.picView.setImageDrawable(drawable);
            }
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure the current placeholder resource is shown, so a missing URL still
                // leaves an image.
                holder.picView.setImageResource(placeholderRes);
            }
        });
        holder.picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set on every bind, so it holds the position this view was last bound
                // to.
                selectedPosition = (Integer) view.getTag();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(selectedPosition, items.get(selectedPosition), view);
                }
            }
        });

        // The overlay is shown only while the item reports isActiveNow, and hidden otherwise.
        boolean isFixing = items.get(position).isActiveNow();
        if (isFixing) {
            holder.fixingView.setVisibility(View.VISIBLE);
        } else {
            holder.fixingView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 :this.items.size();
    }

    public void setPlaceholderRes(int res) {
        this.placeholderRes = res;
    }
    public void setImageMode(String mode) {
        this.imageMode = mode;
    }
    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // Later matching modes take precedence over earlier ones.
    public final String buildPicUrl(int position) {
        // The base path and the chosen field are joined with no separator added.
        String basePath = AppCore.getInstance().getLoginData().getBasePath();
        CategoryNode.Detail d = items.get(position).getDetail();
        // With no Detail the method returns an empty string, which is still handed to ImageLoader.
        // With a Detail, the genre is the fallback when no matching field is non-empty.
        if (d != null) {
            String url = basePath + d.getGenre();
            // Example: when imageMode equals the mode checked here, url becomes the genre path.
            // The cover check below then replaces it if the cover is non-empty, and otherwise the
            // genre path is kept.
            if (StringDecoder.decode("Ag==").equals(imageMode) && !TextUtils.isEmpty(d.getGenre())) {
                url = basePath + d.getGenre();
            }
            if (StringDecoder.decode("AQ==").equals(imageMode) && !TextUtils.isEmpty(d.getSummary())) {
                url = basePath + d.getSummary();
            }
            if (StringDecoder.decode("AA==").equals(imageMode) && !TextUtils.isEmpty(d.getAuthor())) {
                url = basePath + d.getAuthor();
            }
            if (StringDecoder.decode("Ag==").equals(imageMode) && !TextUtils.isEmpty(d.getCover())) {
                url = basePath + d.getCover();
            }
            if (StringDecoder.decode("AQ==").equals(imageMode) && !TextUtils.isEmpty(d.getRating())) {
                url = basePath + d.getRating();
            }
            if (StringDecoder.decode("AA==").equals(imageMode) && !TextUtils.isEmpty(d.getYear())) {
                url = basePath + d.getYear();
            }
            if (StringDecoder.decode("Bw==").equals(imageMode) && !TextUtils.isEmpty(d.getSource())) {
                url = basePath + d.getSource();
            }
            if (StringDecoder.decode("Bg==").equals(imageMode) && !TextUtils.isEmpty(d.getFormat())) {
                url = basePath + d.getFormat();
            }
            if (StringDecoder.decode("BQ==").equals(imageMode) && !TextUtils.isEmpty(d.getLanguage())) {
                url = basePath + d.getLanguage();
            }
            return url;
        }
        return "";
    }

    // Later matching modes take precedence over earlier ones.
    public final String buildAltPicUrl(int position) {
        String basePath = AppCore.getInstance().getLoginData().getBasePath();
        CategoryNode.Brief b = items.get(position).getBrief();
        // Unlike buildPicUrl, a null Brief is not checked here. The thumbnail path is the fallback
        // when the field for the current mode is empty.
        String url = basePath + b.getThumbnail();
        if (StringDecoder.decode("Ag==").equals(imageMode) && !TextUtils.isEmpty(b.getSubtitle())) {
            url = basePath + items.get(position).getBrief().getSubtitle();
        }
        if (StringDecoder.decode("AQ==").equals(imageMode) && !TextUtils.isEmpty(b.getBadge())) {
            url = basePath + items.get(position).getBrief().getBadge();
        }
        if (StringDecoder.decode("AA==").equals(imageMode) && !TextUtils.isEmpty(b.getCaption())) {
            url = basePath + items.get(position).getBrief().getCaption();
        }
        if (StringDecoder.decode("Bw==").equals(imageMode) && !TextUtils.isEmpty(b.getTitle())) {
            url = basePath + items.get(position).getBrief().getTitle();
        }
        if (StringDecoder.decode("Bg==").equals(imageMode) && !TextUtils.isEmpty(b.getNote())) {
            url = basePath + items.get(position).getBrief().getNote();
        }
        if (StringDecoder.decode("BQ==").equals(imageMode) && !TextUtils.isEmpty(b.getTagline())) {
            url = basePath + items.get(position).getBrief().getTagline();
        }
        return url;
    }

    /**
     * Looks up the image and overlay views once per inflated row so that binding does not search
     * the view tree again.
     */
    public static class GameViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView picView;
        private final AppCompatImageView fixingView;
        public GameViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.game_pic_big);
            fixingView = itemView.findViewById(R.id.game_fixing);
        }
    }
}
