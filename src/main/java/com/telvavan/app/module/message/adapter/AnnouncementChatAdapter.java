/*
 * Shows announcements as a list, one row per AnnouncementBean. Each row shows a type label with an
 * icon chosen by type ID, the title, the publish time, the content and an optional cover image.
 * The owner supplies the list through setAnnouncements and a click callback through
 * setOnItemClickListener. onCreateViewHolder and onBindViewHolder only forward to the typed
 * createItemViewHolder and bindViewHolder, which cast to AnnouncementViewHolder. A click reports
 * the row's current layout position to the callback.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.config.MessageTypeHelper;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.work.bean.AnnouncementBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class AnnouncementChatAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and read on every bind. Null is allowed and counts as an empty list in
     * getItemCount.
     */
    private List<AnnouncementBean> announcements;
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Only stores the list and does not notify the RecyclerView, so the caller must refresh the
     * view after changing it.
     */
    public void setAnnouncements(List<AnnouncementBean> announcements) {
        this.announcements = announcements;
    }

    @NonNull
    public AnnouncementViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_list_item_announcement, parent, false);
        return new AnnouncementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((AnnouncementViewHolder) holder, position);
    }


    public void bindViewHolder(@NonNull final AnnouncementViewHolder holder, final int position) {
        AnnouncementBean bean = announcements.get(position);
        if (bean == null) {
            return;
        }

        int msgTypeId = bean.getMsgTypeId();

        // The label text comes from MessageTypeHelper for the same type ID that picks the icon
        // below.
        holder.type.setText(MessageTypeHelper.getNoticeTypeName(msgTypeId));
        // Only type IDs 0, 1 and 2 get an icon. Any other ID clears the drawable.
        if (msgTypeId == 0) {
            holder.type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.announcement_icon_bloc, 0, 0, 0);
        } else if (msgTypeId == 1) {
            holder.type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.announcement_icon_company, 0, 0, 0);
        } else if (msgTypeId == 2) {
            holder.type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.announcement_icon_monad, 0, 0, 0);
        } else {
            holder.type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.title.setText(bean.getTitle());
        // The publish time is a long that DateUtil formats as year/month/day, then two spaces,
        // then 24-hour hours and minutes.
        holder.createTime.setText(DateUtil.long2Str(bean.getPublishDate(), "yyyy/MM/dd  HH:mm"));
        holder.content.setText(bean.getContent());
        // Visibility is set in both branches because holders are reused. An empty or null cover
        // URL hides the image view. Otherwise Glide loads the image and shows the large error
        // image if loading fails.
        if (TextUtils.isEmpty(bean.getCoverImg())) {
            holder.cover.setVisibility(View.GONE);
        } else {
            holder.cover.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(bean.getCoverImg()).apply(RequestOptions.errorOf(R.mipmap.img_error_larger)).into(holder.cover);
        }
        // The position is read when the click happens, not captured at bind time, so a row that
        // has moved since binding still reports where it is now.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.getLayoutPosition()));
    }

    @Override
    public int getItemCount() {
        return announcements == null ? 0 : announcements.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does no view lookups.
     */
    class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView createTime, title;
        TextView content;
        ImageView cover;
        View itemView;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_type);
            createTime = itemView.findViewById(R.id.tv_create_time);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            cover = itemView.findViewById(R.id.iv_cover);
            this.itemView = itemView;
        }
    }
}
