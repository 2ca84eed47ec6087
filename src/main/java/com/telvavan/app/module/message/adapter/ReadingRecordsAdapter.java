/*
 * Shows who has and has not read a message. Each row has a staff name, a position in parentheses,
 * a read marker and a circular avatar. Records are set with setRecords and read by position on
 * each bind; a null list shows nothing.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.module.message.bean.ReadingRecordBean;

import java.util.List;

/**
 * 已读记录与未读记录entity的adapter
 */
public class ReadingRecordsAdapter extends RecyclerView.Adapter {

    private List<ReadingRecordBean> records;

    public void setRecords(List<ReadingRecordBean> records) {
        this.records = records;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ReadingRecordViewHolder) holder, position);
    }

    @NonNull
    public ReadingRecordViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_list_item_reading_record, parent, false);
        return new ReadingRecordViewHolder(root);
    }

    public void bindViewHolder(@NonNull ReadingRecordViewHolder holder, int position) {
        ReadingRecordBean readingRecordBean = records.get(position);
        holder.nameView.setText(readingRecordBean.getStaffName());
        // The position name is wrapped in parentheses, so Manager becomes (Manager). Through
        // string concatenation, a null name prints (null).
        holder.positionView.setText("(" + readingRecordBean.getPositionName() + ")");
        // The read marker is visible only when isRead equals 1. Any other value hides it and frees
        // its space.
        holder.readStatusView.setVisibility(readingRecordBean.getIsRead() == 1 ? View.VISIBLE : View.GONE);
        // Glide crops the portrait to a circle and shows the default avatar while loading and
        // again if loading fails.
        Glide.with(holder.rootView.getContext())
                .load(readingRecordBean.getPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(holder.portraitView);
    }

    @Override
    public int getItemCount() {
        // A null record list counts as zero rows.
        return records != null ? records.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Caches the name, portrait, position and read-status views found once when the row is
     * inflated.
     */
    class ReadingRecordViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        ImageView portraitView;
        TextView positionView;
        TextView readStatusView;

        View rootView;

        ReadingRecordViewHolder(View item){
            super(item);
            nameView = item.findViewById(R.id.tv_name);
            portraitView = item.findViewById(R.id.iv_portrait);
            positionView = item.findViewById(R.id.tv_position);
            readStatusView = item.findViewById(R.id.tv_read_status);
            rootView = item;
        }
    }
}
