/*
 * Shows stickers in a RecyclerView and loads each one through Glide from either a URL or raw
 * bytes, as GIF animations when the adapter was built with isAnimated. A row is clickable only
 * when its model has bytes. The tap goes to a StickerClickListener, which decodes those bytes and
 * calls the subclass's onStickerClick with the bitmap, the position and isAnimated. The sticker
 * list is kept as given and is read directly by the count and by every bind.
 */
package com.sg.mivonex.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.sg.mivonex.R;
import com.sg.mivonex.datalayers.model.StickerModel;

import java.util.ArrayList;

public abstract class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    private final ArrayList<StickerModel> stickers;
    private final Context context;
    /**
     * Set once per adapter, so all rows load the same way. It is package-visible so
     * StickerClickListener can pass it on.
     */
    boolean isAnimated;

    public StickerAdapter(ArrayList<StickerModel> stickers, Context context,boolean isAnimated) {
        this.stickers = stickers;
        this.context = context;
        this.isAnimated = isAnimated;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public abstract void onStickerClick(Bitmap bitmap, int currentPos, boolean isAnimated);

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        StickerModel model = stickers.get(position);

        // An empty URL selects the byte source, and getUrl must not return null because isEmpty is
        // called on it. With isAnimated, asGif makes Glide decode the source as an animated GIF.
        if(isAnimated){
            if (model.getUrl().isEmpty()) {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif();
                requestBuilder.load(model.getBytes());
                requestBuilder.into(holder.stickerImage);
            }else{
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif();
                requestBuilder.load(model.getUrl());
                requestBuilder.into(holder.stickerImage);
            }
        }else{
            if (model.getUrl().isEmpty()) {
                // Without asGif, Glide decodes the bytes or URL into its default drawable.
                Glide.with(context).load(model.getBytes()).into(holder.stickerImage);
            } else {
                Glide.with(context).load(model.getUrl()).into(holder.stickerImage);
            }
        }
        // Rows without bytes get no listener, because the click path decodes the bytes; a
        // recycled row drops the listener of the sticker it showed before.
        if (model.getBytes() != null) {
            holder.itemView.setOnClickListener(new StickerClickListener(this, model, position));
        } else {
            holder.itemView.setOnClickListener(null);
        }
}

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layour_sticker_item, parent, false);
        return new StickerViewHolder(view);
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {

        ImageView stickerImage;

        StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            stickerImage = itemView.findViewById(R.id.sticker_image);
        }
    }
}
