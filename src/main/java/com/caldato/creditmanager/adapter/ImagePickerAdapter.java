/*
 * Builds each tile in code as a FrameLayout holding a centre-cropped image and a small × label in
 * its top end corner. setImages copies the given list and decides through isAdded whether an extra
 * add tile follows the images. getItemCount and onBindViewHolder both rely on that flag to tell
 * the add tile from image tiles. Item taps go to the registered listener, while a × tap goes out
 * on the default EventBus. The adapter itself changes its images only when setImages is called
 * again.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.event.DeleteImageEvent;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picked images of a new post as square tiles, followed by an add tile while fewer than maxImgCount
 * are picked. A tap on the add tile reports position -1 (PostNoteActivity.IMAGE_ITEM_ADD), a tap
 * on an image its index; the × on an image posts DeleteImageEvent with its index.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    /**
     * Reported to the listener for the add tile. It cannot clash with an image index, which is
     * zero or more.
     */
    private static final int IMAGE_ITEM_ADD = -1;

    private final Context context;
    private final int maxImgCount;
    private List<ImageItem> images = new ArrayList<>();
    /**
     * True when the last tile is the add tile.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        // Copies into a new list, so later changes to the caller's list are not shown until
        // setImages is called again.
        images = new ArrayList<>(data);
        // Recomputed on every call. For example, with maxImgCount 9, three images give four tiles,
        // while nine images give nine tiles and no add tile.
        isAdded = images.size() < maxImgCount;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Image count plus one for the add tile when it is shown.
        return images.size() + (isAdded ? 1 : 0);
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        // The margin is 4dp per side, and the tile size below subtracts both margins from a
        // quarter of the parent width. For example, 1080px at density 3 gives a margin of 12 and a
        // size of 270 - 24 = 246. A parent not yet measured (width 0) falls back to 76dp.
        int margin = (int) (4 * density);
        // Four tiles share the list's width.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4 - 2 * margin : (int) (76 * density);
        FrameLayout tile = new FrameLayout(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        params.setMargins(margin, margin, margin, margin);
        tile.setLayoutParams(params);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        // Semi-transparent black behind the × keeps it visible on light images.
        delete.setBackgroundColor(0x88000000);
        int deleteSize = (int) (20 * density);
        tile.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        return new SelectedPicViewHolder(tile, image, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        // The add tile is the last position and exists only while isAdded is true. The result is
        // final so the click listener below can use it.
        final boolean addTile = isAdded && position == getItemCount() - 1;
        if (addTile) {
            // Drops a load still pending from the tile's earlier use.
            Glide.with(context).clear(holder.iv_img);
            holder.iv_img.setImageResource(R.drawable.selector_image_add);
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            holder.iv_delete.setVisibility(View.VISIBLE);
            Glide.with(context).load(new File(images.get(position).path)).into(holder.iv_img);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so the index reflects insertions or
                // removals made after binding.
                listener.onItemClick(v, addTile ? IMAGE_ITEM_ADD : holder.getAdapterPosition());
            }
        });
        // The × is hidden on the add tile, so this listener can only fire from image tiles.
        // Posting the event does not change this adapter's list.
        holder.iv_delete.setOnClickListener(v -> EventBus.getDefault().post(new DeleteImageEvent(holder.getAdapterPosition())));
    }

    static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_img;
        final TextView iv_delete;

        SelectedPicViewHolder(View itemView, ImageView iv_img, TextView iv_delete) {
            super(itemView);
            this.iv_img = iv_img;
            this.iv_delete = iv_delete;
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
