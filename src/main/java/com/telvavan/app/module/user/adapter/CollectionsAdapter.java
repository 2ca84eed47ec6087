/*
 * Binds saved announcements into rows that show a type name and icon, a title, body text, an
 * optional cover image and the date of saving. setCollections only stores the list, so the caller
 * must trigger a refresh. A tap on a row reports that row's current layout position to the item
 * click listener.
 */
package com.telvavan.app.module.user.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.config.MessageTypeHelper;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.user.bean.CollectionBean;
import com.telvavan.app.module.user.viewholder.CollectionsViewHolder;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

/**
 * 收藏
 */

public class CollectionsAdapter extends RecyclerView.Adapter {

    private List<CollectionBean> collections;
    private OnItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Only the reference is kept; no change notification is sent.
     */
    public void setCollections(List<CollectionBean> collections) {
        this.collections = collections;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public CollectionsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_list_item_announcement, parent, false);
        return new CollectionsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(((CollectionsViewHolder) holder), position);
    }

    public void bindViewHolder(@NonNull CollectionsViewHolder holder, int position) {
        // Rows are read by position from the stored list, which must hold at least getItemCount
        // entries.
        CollectionBean announcement = collections.get(position);
        holder.type.setText(MessageTypeHelper.getNoticeTypeName(announcement.getMsgTypeId()));
        // Only type ids 0, 1 and 2 set an icon; other ids clear the drawable.
        if (announcement.getMsgTypeId() == 0)
            holder.type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.announcement_icon_bloc, 0, 0, 0);
        else if (announcement.getMsgTypeId() == 1)
            holder.type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.announcement_icon_company, 0, 0, 0);
        else if (announcement.getMsgTypeId() == 2)
            holder.type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.announcement_icon_monad, 0, 0, 0);
        else
            holder.type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        holder.title.setText(announcement.getTitle());
        // When the content is null or empty, the summary is shown in its place.
        String content = announcement.getContent();
        holder.content.setText(TextUtils.isEmpty(content) ? announcement.getSummary() : content);

        // The cover view is hidden when there is no image URL, and Glide loads only when one
        // exists, with an error image on failure.
        holder.cover.setVisibility(TextUtils.isEmpty(announcement.getCoverImg()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(announcement.getCoverImg()))
            Glide.with(holder.rootView.getContext()).load(announcement.getCoverImg()).apply(RequestOptions.errorOf(R.mipmap.img_error_larger)).into(holder.cover);

        // The collect date is boxed to Long and formatted with two spaces between date and time,
        // e.g. 2019/05/01  14:30.
        holder.createTime.setText(DateUtil.long2Str(Long.valueOf(announcement.getMsgCollectDate()), "yyyy/MM/dd  HH:mm"));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it still matches after items shift.
                itemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return collections == null ? 0 : collections.size();
    }
}
