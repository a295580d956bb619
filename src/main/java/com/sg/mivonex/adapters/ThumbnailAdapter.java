/*
 * Shows one thumbnail per ThumbnailItem, with its filter name, in a RecyclerView, and styles the
 * row at selectedPosition with the primary colour and white text. Each bind creates a
 * ThumbnailClickListener holding this adapter, the position, the item and the holder. That
 * listener reads callback, context and selectedPosition directly, so those fields are
 * package-visible or public. The item list is kept as given, and each bind replays an
 * enter-from-left animation on the thumbnail.
 */
package com.sg.mivonex.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.mivonex.R;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ThumbnailItem> items;

    /**
     * The filter on screen, highlighted; for this instance only. A value of -1 means none.
     */
    public int selectedPosition = -1;

    /**
     * Receives the tapped item's filter. In this code only ThumbnailClickListener calls it.
     */
    ThumbnailCallback callback;
    /**
     * Must be an EditActivity, because ThumbnailClickListener casts it to one to read cvProgress.
     */
    Context context;

    public ThumbnailAdapter(Context context, List<ThumbnailItem> thumbnailItems, ThumbnailCallback thumbnailCallback) {
        Log.v("THUMBNAILS_ADAPTER","Thumbnails Adapter has " + thumbnailItems.size() + " items");
        this.context = context;
        items = thumbnailItems;
        callback = thumbnailCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final ThumbnailItem item = items.get(position);
        Log.v("THUMBNAILS_ADAPTER","On Bind View Called");
        // The cast holds because onCreateViewHolder only builds ThumbnailViewHolder rows.
        final ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;

        // Both branches set the text colour, the shadow and both backgrounds, so a recycled row
        // drops the styling of the item it showed before. The selected branch uses a shadow radius
        // and offset of 2, the other branch uses 1.
        if (selectedPosition == position) {
            holder.filterName.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.filterName.setShadowLayer(2, 2, 2, ContextCompat.getColor(context, R.color.black));
            holder.background.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.thumbnail.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.filterName.setTextColor(ContextCompat.getColor(context, R.color.orange));
            holder.filterName.setShadowLayer(1, 1, 1, ContextCompat.getColor(context, R.color.black));
            holder.background.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.thumbnail.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        holder.thumbnail.setImageBitmap(item.image);

        holder.filterName.setText(item.filterName);
        // The animation restarts on every bind, including the rebind of all rows that follows a
        // tap.
        animateItem(holder.thumbnail, position);

        holder.thumbnail.setOnClickListener(new ThumbnailClickListener(this, position, item, holder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.v("THUMBNAILS_ADAPTER","On Create View Holder Called");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_item, parent, false);
        return new ThumbnailViewHolder(view);
    }

    private void animateItem(View itemView, int position) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.enter_from_left);
        itemView.clearAnimation();
        itemView.startAnimation(animation);
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView thumbnail;
        public AppCompatTextView filterName;
        public LinearLayout background;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumbnail =  itemView.findViewById(R.id.thumbnail);
            filterName =  itemView.findViewById(R.id.tvFilterName);
            background =  itemView.findViewById(R.id.rlBack);
        }
    }
}
