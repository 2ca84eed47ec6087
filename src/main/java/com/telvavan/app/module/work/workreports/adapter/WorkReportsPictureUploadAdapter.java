/*
 * Backs a picture upload strip: one tile per held image, plus a trailing add tile while fewer than
 * maxCount images are held. getItemCount and onBindViewHolder apply the same rule, so whenever the
 * add tile exists it sits at the position equal to the picture count. Image tiles show an upload
 * mask and progress bar mid-upload. Taps go to the item listener, and delete-icon taps go to the
 * remove listener.
 */
package com.telvavan.app.module.work.workreports.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnSelectionListener;
import com.telvavan.app.module.work.workreports.bean.ImageBean;

import java.util.List;

public class WorkReportsPictureUploadAdapter extends RecyclerView.Adapter<WorkReportsPictureUploadAdapter.PictureUploadViewHolder> {

    private List<ImageBean> pictures;
    private OnItemClickListener itemClickListener;
    private OnSelectionListener removeListener;
    private Context context;
    /**
     * This is the upper bound on tiles shown. It defaults to 8 and can be changed through
     * setMaxCount.
     */
    private int maxCount = 8;

    public WorkReportsPictureUploadAdapter(Context context) {
        this.context = context;
    }

    public void setPictures(List<ImageBean> workReportPictures) {
        this.pictures = workReportPictures;
    }

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    @NonNull
    @Override
    public PictureUploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_report_picture_upload, parent, false);
        return new PictureUploadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureUploadViewHolder holder, int position) {
        // A null list is treated as zero pictures, which leaves only the add tile at position 0.
        int pictureCount = pictures != null ? pictures.size() : 0;
        if (pictureCount < maxCount && position == pictureCount) {//到达上传图片数量上限之前 显示添加图片img
            holder.deleteIcon.setVisibility(View.INVISIBLE);
            holder.pictureLayout.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.mask.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.pictureLayout.setVisibility(View.VISIBLE);
            holder.addLayout.setVisibility(View.GONE);
            // The add tile never reaches this branch, so the position here always indexes a real
            // picture.
            ImageBean picture = pictures.get(position);
            Glide.with(context)
                    .load(picture.getUri() == null ? picture.getUrlPrefix() + picture.getUrlKey() : picture.getUri())
                    .into(holder.picture);
            // Progress strictly between 0 and 100 shows the mask and the bar. For example, 45 sets
            // the bar to 45, while 0 or 100 hides both.
            if (picture.getUploadProgress() > 0 && picture.getUploadProgress() < 100) {
                holder.mask.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(picture.getUploadProgress());
            } else {
                holder.mask.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            }
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so it reflects adapter changes the
                    // RecyclerView has been told about since this bind.
                    removeListener.onSelected(holder.getAdapterPosition());
                }
            });

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tile reports here, the add tile included. While the add tile shows, its
                // position equals the current picture count, which tells it apart from the picture
                // tiles.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // With maxCount 8, a null list gives 1 tile and 3 pictures give 4, with the add tile last.
        // 8 or more pictures give exactly 8 tiles, showing only the first 8 pictures and no add
        // tile.
        return pictures != null ? (pictures.size() >= maxCount ? maxCount : pictures.size() + 1) : 1;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemRemoveListener(OnSelectionListener removeListener) {
        this.removeListener = removeListener;
    }

    class PictureUploadViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        ImageView deleteIcon;
        RelativeLayout pictureLayout;
        LinearLayout addLayout;
        ProgressBar progressBar;
        ImageView mask;

        private View itemView;

        PictureUploadViewHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
            pictureLayout = (RelativeLayout) itemView.findViewById(R.id.layout_picture);
            addLayout = (LinearLayout) itemView.findViewById(R.id.layout_add_image);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pd_picture_upload);
            mask = (ImageView) itemView.findViewById(R.id.iv_mask);
            this.itemView = itemView;
        }

    }
}
