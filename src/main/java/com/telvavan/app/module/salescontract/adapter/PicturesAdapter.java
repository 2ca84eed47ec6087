/*
 * Loads a list of image beans into picture rows with Glide and reports taps by position. Each
 * image URL is the bean's prefix followed directly by its key, and a failed load shows the error
 * image. The list and the click listener are set from outside, and the list setter does not notify
 * the RecyclerView.
 */
package com.telvavan.app.module.salescontract.adapter;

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

/**
 * @描述： 图片列表
 */

public class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.PictureViewHolder> {

    /**
     * Held by reference, and null until setImages is called; getItemCount then reports zero rows.
     */
    private List<ImageBean> images;
    private Context context;
    private OnItemClickListener itemClickListener;

    public PicturesAdapter(Context context) {
        this.context = context;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    /**
     * 创建View，被LayoutManager所用
     */
    @Override
    @NonNull
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_work_report_picture, parent, false);
        return new PictureViewHolder(v);
    }

    /**
     * View和data 绑定
     */
    @Override
    public void onBindViewHolder(@NonNull final PictureViewHolder holder, int position) {
        // The prefix and key are joined with nothing in between, so any separator must already be
        // part of one of them.
        Glide.with(context)
                .load(images.get(position).getUrlPrefix() + images.get(position).getUrlKey())
                .apply(RequestOptions.errorOf(R.mipmap.img_error))
                .into(holder.imageView);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the layout position, meaning where the row sits now, read at tap time. The
                // listener is also read at tap time, so it has to be set before the first tap.
                itemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images != null ? images.size() : 0;
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        View rootView;

        /**
         * Finds the image view once per inflated row.
         */
        PictureViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_picture);
            rootView = itemView;
        }
    }

    /**
     * 设置item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
