/*
 * Lists fonts from the app's assets in a RecyclerView, each row drawing the same style string in
 * one font. setFontNames must supply the file names before the list asks for its size, because
 * getItemCount reads fontNames.length. The selected row's text uses the seekBarBg colour and all
 * other rows use gray. A tap stores the position, reports it to the FontSelectListener and rebinds
 * every row.
 */
package com.sg.mivonex.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.common.ui.listeners.FontSelectListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sg.mivonex.R;

import java.io.File;

public class FontTypeListAdapter extends RecyclerView.Adapter<FontTypeListAdapter.FontTypeListViewHolder> {

    private Context context;
    private AssetManager assets;
    private String[] fontNames;
    private FontSelectListener listener;

    /**
     * Index of the tapped font, or -1 before any tap, so every row starts gray.
     */
    int selectedPosition = -1;

    public FontTypeListAdapter(Context context, AssetManager assets, FontSelectListener listener) {
        this.context = context;
        this.assets = assets;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull FontTypeListViewHolder holder, final int position) {
        // Each bind loads the typeface again from fonts/regular, the file separator and the name,
        // so a name x.ttf gives fonts/regular/x.ttf. createFromAsset throws if that asset is
        // absent.
        Typeface typeface = Typeface.createFromAsset(assets, "fonts/regular" + File.separator + fontNames[position]);
        if (selectedPosition == position) {
            holder.tvFontType.setTextColor(ContextCompat.getColor(context, R.color.seekBarBg));
        } else {
            holder.tvFontType.setTextColor(ContextCompat.getColor(context, R.color.gray));
        }
        // The text is the same string on every row, so only the typeface tells the rows apart.
        holder.tvFontType.setText(R.string.style);
        holder.tvFontType.setTypeface(typeface);

        // The tapped row changes colour at once. notifyDataSetChanged then turns the previously
        // selected row back to gray.
        holder.llFontType.setOnClickListener(view -> {
            selectedPosition = position;
            holder.tvFontType.setTextColor(ContextCompat.getColor(context, R.color.seekBarBg));
            listener.onFontSelected(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    @NonNull
    @Override
    public FontTypeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_font_type_list, parent, false);
        return new FontTypeListViewHolder(view);
    }

    public void setFontNames(String[] fontNames) {
        this.fontNames = fontNames;
        notifyDataSetChanged();
    }

    class FontTypeListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFontType)
        TextView tvFontType;

        @BindView(R.id.llFontType)
        LinearLayout llFontType;

        FontTypeListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
}

}
