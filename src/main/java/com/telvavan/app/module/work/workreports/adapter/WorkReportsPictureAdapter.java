/*
 * Shows a report's images as RecyclerView thumbnails, each loaded by Glide from a URL made by
 * joining the bean's prefix and key. A tap on a thumbnail goes to the listener set through
 * setOnItemClickListener with the row's position, so the caller can act on that picture.
 */
package com.telvavan.app.module.work.workreports.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.work.workreports.bean.ImageBean;

import java.util.List;

public class WorkReportsPictureAdapter extends RecyclerView.Adapter<WorkReportsPictureAdapter.PictureViewHolder> {

    private List<ImageBean> pictures;
    private OnItemClickListener itemClickListener;
    private Context context;

    /**
     * The context given here, not the row view's own, is the one used for every Glide request.
     */
    public WorkReportsPictureAdapter(Context context) {
        this.context = context;
    }

    public void setPictures(List<ImageBean> workReports) {
        this.pictures = workReports;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_report_picture, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        // The URL is the prefix and the key joined with no separator added. A failed load shows
        // the error image.
        Glide.with(context)
                .load(pictures.get(position).getUrlPrefix() + pictures.get(position).getUrlKey())
                .apply(RequestOptions.errorOf(R.mipmap.img_error))
                .into(holder.picture);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击查看详情
                // The position is read at tap time with getLayoutPosition, not captured during the
                // bind.
                itemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null picture list counts as zero rows.
        return pictures != null ? pictures.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;

        private View itemView;

        PictureViewHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            this.itemView = itemView;
        }

    }

}
