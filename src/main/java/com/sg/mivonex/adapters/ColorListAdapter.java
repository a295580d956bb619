/*
 * Shows a row of colour circles in a RecyclerView and remembers one selected row. setColors must
 * supply an array before the list asks for its size, because getItemCount reads colors.length.
 * Each bind tints the circle drawable with the palette entry at that position and shows the check
 * image only on the selected row. A tap stores the position, tells the ColorSelectListener and
 * rebinds every row so the check moves.
 */
package com.sg.mivonex.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.common.ui.listeners.ColorSelectListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sg.mivonex.R;
import com.sg.mivonex.utils.AppConstants;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorListViewHolder> {

    private Context context;
    private int[] colors;
    private ColorSelectListener listener;

    /**
     * Index of the tapped colour, or -1 before any tap, so at first no row shows the check.
     */
    int selectedPosition = -1;

    public ColorListAdapter(Context context, ColorSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorListViewHolder holder, final int position) {
        final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.drawable_color_circle);


        if (selectedPosition == position) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }

        if (drawable != null) {
            // MULTIPLY scales the drawable's colour channels by the palette colour at this
            // position, so a white circle takes on that colour.
            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, AppConstants.colorPalette[position]), PorterDuff.Mode.MULTIPLY));
        }

        holder.ivColors.setImageDrawable(drawable);

        // position was fixed at bind time. notifyDataSetChanged rebinds every row, which hides the
        // check on the row that was selected before.
        holder.itemView.setOnClickListener(view -> {
            selectedPosition = position;
            holder.ivSelected.setVisibility(View.VISIBLE);
            listener.onColorSelected(position);
            notifyDataSetChanged();

        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @NonNull
    @Override
    public ColorListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_color_list, parent, false);
        return new ColorListViewHolder(view);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    class ColorListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivColors)
        ImageView ivColors;

        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        ColorListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
