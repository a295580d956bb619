/*
 * Pages through a list of ImageGenerator items in a ViewPager, one image per page. The pager calls
 * instantiateItem to build each page. It inflates the layout, starts a zoom animation, passes the
 * item's path to loadImage so Glide fills the image view, adds the view to the container and
 * returns that same view as the page key. destroyItem later removes it. Because the key is the
 * view itself, isViewFromObject only needs an identity check.
 */
package com.sg.mivonex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sg.mivonex.R;
import com.sg.mivonex.datalayers.model.ImageGenerator;

import java.util.ArrayList;

public class ImagePreviewPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list reference, so getCount and
     * instantiateItem read the caller's list directly.
     */
    ArrayList<ImageGenerator> images = new ArrayList<>();

    public ImagePreviewPagerAdapter(Context mContext, ArrayList<ImageGenerator> image) {
        this.images = image;
        this.context = mContext;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.item_preview_image, container, false);
        Animation zoomAnim = AnimationUtils.loadAnimation(context, R.anim.list_item_zoom);
        itemView.clearAnimation();
        itemView.startAnimation(zoomAnim);
        AppCompatImageView ivImage = itemView.findViewById(R.id.ivImage);
        loadImage(images.get(position).getPath(), ivImage);
        // Adding the page to the container is the adapter's job under PagerAdapter, so a page
        // missing this step would never appear.
        container.addView(itemView);
        return itemView;
    }


    private void loadImage(String url, AppCompatImageView imageView) {
        try {
            // The placeholder and the error image are the same no-image drawable, so a page shows
            // it both while loading and after a failed load. Disk caching is off, so every load
            // reads from the path again.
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

    /**
     * Makes the pager recreate its pages whenever the data set changes.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
