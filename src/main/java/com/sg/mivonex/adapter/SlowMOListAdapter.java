/*
 * An abstract RecyclerView adapter that shows saved videos as rows with a Glide thumbnail, a name,
 * a duration formatted by MediaUtils, a checkbox and a share icon; subclasses handle share, open
 * and selection. A long press turns on selection mode, and from then on taps call toggleSelection
 * instead of onItemClick. The checked flag is stored on each VideoSavedModel, and a row's checkbox
 * is visible only when its item is checked. selectAll and clearSelection change those flags in
 * place, while exitSelectionMode only resets the mode.
 */
package com.sg.mivonex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sg.mivonex.R;
import com.sg.mivonex.datalayers.model.VideoSavedModel;
import com.sg.mivonex.utils.MediaUtils;

import java.util.ArrayList;

public abstract class SlowMOListAdapter extends RecyclerView.Adapter<SlowMOListAdapter.ViewHolder> {
  private ArrayList<VideoSavedModel> videos;
  private Context context;
  /**
   * Set to true by a long press or selectAll, which sends row taps to toggleSelection;
   * exitSelectionMode and clearSelection set it back to false.
   */
  private boolean selectionMode = false;

  abstract public void onShareClick(int position, String path);
  abstract public void onItemClick(int position, String path);
  abstract public void toggleSelection(int position);

  protected SlowMOListAdapter(Context context, ArrayList<VideoSavedModel> videos) {
    this.videos = videos;
    this.context = context;
  }

  /**
   * Stores the given list reference and redraws every row.
   */
  public void setVideos(ArrayList<VideoSavedModel> videos) {
    this.videos = videos;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return videos.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
    return new ViewHolder(view);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Glide.with(context).load(videos.get(position).videoPath).into(holder.ivVideoThumb);
    holder.tvVideoName.setText(videos.get(position).videoName);
    holder.tvDuration.setText(MediaUtils.formatDuration(videos.get(position).duration));

    if(videos.get(position).isChecked()) {
      holder.cbVideo.setVisibility(View.VISIBLE);
      holder.cbVideo.setChecked(true);
    } else {
      holder.cbVideo.setVisibility(View.GONE);
      holder.cbVideo.setChecked(false);
    }

    // Each listener keeps the position at which this row was bound.
    holder.icShare.setOnClickListener(view -> {
      onShareClick(position, videos.get(position).getVideoPath());
    });

    // Tapping the checkbox runs the row's own click listener, so it goes through the same mode
    // check.
    holder.cbVideo.setOnClickListener(view -> {
      holder.itemView.callOnClick();
    });

    holder.itemView.setOnClickListener(view -> {
      if(selectionMode) {
        toggleSelection(position);
      } else {
        onItemClick(position, videos.get(position).getVideoPath());
      }
    });

    holder.itemView.setOnLongClickListener(view -> {
      selectionMode = true;
      toggleSelection(position);
      return true;
    });
  }

  public void exitSelectionMode() {
    selectionMode = false;
  }

  /**
   * Marks every item checked and returns all of them in a new list; for example, three videos give
   * a list of three.
   */
  public ArrayList<VideoSavedModel> selectAll() {
    selectionMode = true;
    ArrayList<VideoSavedModel> selected = new ArrayList<>();
    for(VideoSavedModel v : videos) {
      v.setChecked(true);
      selected.add(v);
    }
    return selected;
  }

  /**
   * Unchecks every item, leaves selection mode and then redraws all rows.
   */
  public void clearSelection() {
    this.selectionMode = false;
    for(VideoSavedModel v : videos) {
      v.setChecked(false);
    }
    notifyDataSetChanged();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_share)
    ImageView icShare;
    @BindView(R.id.ivVideoThumb)
    ImageView ivVideoThumb;
    @BindView(R.id.tvVideoName)
    TextView tvVideoName;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.cbVideo)
    CheckBox cbVideo;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
