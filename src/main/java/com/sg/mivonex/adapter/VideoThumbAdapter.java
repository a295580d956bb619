/*
 * Lists video thumbnails in a RecyclerView, one row per ImageGenerator item, and gives selected
 * items a white row background. Each bind first shows the item's small bitmap, then starts a Glide
 * load of the item's path into the same view. It also attaches a PositionClickListener carrying
 * this adapter and the row position. Subclasses supply onItemClick. There is one view type, so
 * every row is a ThumbViewHolder.
 */
package com.sg.mivonex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sg.mivonex.R;
import com.sg.mivonex.datalayers.model.ImageGenerator;

import java.util.ArrayList;

public abstract class VideoThumbAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor replaces this with the caller's list reference, so the count and every bind
     * read the caller's list directly.
     */
    private ArrayList<ImageGenerator> images = new ArrayList<>();

    public VideoThumbAdapter(Context context, ArrayList<ImageGenerator> images) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.images = images;
    }

    private final class ThumbViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbView;
        LinearLayout mainLayout;

        ThumbViewHolder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.thumb);
            mainLayout = view.findViewById(R.id.llMain);
        }
    }

    /**
     * Centre-cropped, with the no-image drawable as both placeholder and error image, and with no
     * disk cache. Exceptions thrown while setting up the request are printed and go no further.
     */
    private void loadImage(String url, ImageView imageView) {
        try {
            RequestOptions requestOptions =
                    new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.ic_no_image)
                            .error(R.drawable.ic_no_image)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);

            RequestBuilder<Drawable> builder =
                    Glide.with(context).load(url);
            builder.apply(requestOptions);

            builder.into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public abstract void onItemClick(int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates ThumbViewHolder rows.
        final ThumbViewHolder holder = (ThumbViewHolder) viewHolder;
        holder.thumbView.setImageBitmap(images.get(position).getSmall());
        loadImage(images.get(position).getPath(), holder.thumbView);
        // Both branches set the colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (images.get(position).isSelected()) {
            holder.mainLayout.setBackgroundColor(Color.WHITE);
        } else {
            holder.mainLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Each bind makes a new listener, so the position it holds is the one current at this
        // bind.
        holder.thumbView.setOnClickListener(new PositionClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.video_thumb_item_layout, viewGroup, false);
        return new ThumbViewHolder(view);
    }
}
