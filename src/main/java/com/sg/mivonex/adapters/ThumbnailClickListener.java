/*
 * Handles a tap on a filter thumbnail. It applies the tapped filter through the adapter's
 * callback, records the position and restyles the tapped row at once. It then rebinds every row so
 * the old selection loses its highlight.
 */
package com.sg.mivonex.adapters;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.sg.mivonex.R;
import com.sg.mivonex.activities.EditActivity;
import com.zomato.photofilters.utils.ThumbnailItem;

class ThumbnailClickListener implements View.OnClickListener {
    final ThumbnailAdapter adapter;
    final int position;
    final ThumbnailItem item;
    final ThumbnailAdapter.ThumbnailViewHolder holder;

    ThumbnailClickListener(ThumbnailAdapter adapter, int position, ThumbnailItem item, ThumbnailAdapter.ThumbnailViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored unless the activity's cvProgress view is GONE, so either VISIBLE or
        // INVISIBLE blocks them.
        if (((EditActivity) adapter.context).cvProgress.getVisibility() == View.GONE) {
            // Clicking the filter on screen now does nothing.
            if (adapter.selectedPosition != position) {
                adapter.callback.onThumbnailClick(item.filter);
                adapter.selectedPosition = position;
                // These lines match the selected branch of onBindViewHolder, so the row changes
                // before the rebind runs.
                holder.filterName.setTextColor(ContextCompat.getColor(adapter.context, R.color.white));
                holder.filterName.setShadowLayer(2, 2, 2, ContextCompat.getColor(adapter.context, R.color.black));
                holder.background.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
