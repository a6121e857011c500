/*
 * Shows drawable resource ids as images and reports taps to one registered listener. setPhotos
 * swaps in the array and triggers a full rebind, and a null array yields an empty list. Each bind
 * sets the image, tags the view with its position and installs a click handler that updates the
 * shared selection fields before calling the listener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private Integer[] photos;

    private int selectedPosition = 0;
    private int previousPosition = -1;

    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so the adapter can be attached before setPhotos is
        // called.
        return photos == null ? 0 : photos.length;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Each element is unboxed from Integer, so every entry must be non-null and a valid
        // drawable resource id.
        holder.getPhotoView().setImageResource(photos[position]);

        holder.getPhotoView().setTag(position);
        holder.getPhotoView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row that was selected before this tap is rebound first, then the new index
                // is taken from the view's tag.
                previousPosition = selectedPosition;
                notifyItemChanged(previousPosition);
                selectedPosition = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_list_item, parent, false);
        return new PhotoViewHolder(v);
    }

    public void setPhotos(Integer[] photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static interface OnItemClickListener {
        public void onItemClick(int position, View v);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView photoView;

        public PhotoViewHolder(View v) {
            super(v);
            photoView = v.findViewById(R.id.photo);
        }

        public AppCompatImageView getPhotoView() {
            return photoView;
        }
    }

}
