/*
 * Binds a list of announcement beans to rows of the msg_list_item_announcement layout in a
 * RecyclerView. The caller supplies the list through setItems and a click callback through
 * setOnItemClickListener. Each bound row shows a type label and an icon chosen from the bean's
 * type id, the title, the content, an optional cover image loaded with Glide, and the publish
 * time. A tap on a row passes the row's current layout position to the click callback, and the
 * caller maps that position back to its own list.
 */
package com.telvavan.app.module.work.adapter;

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

public class AnnouncementListAdapter extends RecyclerView.Adapter<AnnouncementListAdapter.AnnouncementViewHolder> {

    /**
     * Held by reference, so later changes to the caller's list show up here. A null list makes
     * getItemCount report zero rows. setItems calls no notify method, so the caller refreshes the
     * adapter itself.
     */
    private List<AnnouncementBean> items;
    /**
     * Must be set before any row is tapped, because the row click handler calls it without a null
     * check.
     */
    private OnItemClickListener clickListener;

    public void setItems(List<AnnouncementBean> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public AnnouncementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_list_item_announcement, parent, false);
        return new AnnouncementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AnnouncementViewHolder holder, int position) {
        final AnnouncementBean bean = items.get(position);
        holder.typeView.setText(MessageTypeHelper.getNoticeTypeName(bean.getMsgTypeId()));
        // Only type ids 0, 1 and 2 set an icon. Other ids clear the drawable.
        if (bean.getMsgTypeId() == 0) {
            holder.typeView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.announcement_icon_bloc, 0, 0, 0);
        } else if (bean.getMsgTypeId() == 1) {
            holder.typeView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.announcement_icon_company, 0, 0, 0);
        } else if (bean.getMsgTypeId() == 2) {
            holder.typeView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.announcement_icon_monad, 0, 0, 0);
        } else {
            holder.typeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


        holder.titleView.setText(bean.getTitle());
        holder.contentView.setText(bean.getContent());
        // Visibility is set on every bind because holders are recycled. A row with an empty URL
        // hides the view left over from an earlier row, and a row with a URL shows it again.
        holder.coverView.setVisibility(TextUtils.isEmpty(bean.getCoverImg()) ? View.GONE : View.VISIBLE);
        // Glide loads only a non-empty URL. If the load fails, it shows the img_error_larger image
        // in its place.
        if (!TextUtils.isEmpty(bean.getCoverImg()))
            Glide.with(holder.rootView.getContext()).load(bean.getCoverImg()).apply(RequestOptions.errorOf
                    (R.mipmap.img_error_larger)).into(holder.coverView);
        // The pattern puts two spaces between the date and the time.
        holder.timeView.setText(DateUtil.long2Str(bean.getPublishDate(), "yyyy/MM/dd  HH:mm"));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not captured at bind time. The
                // callback therefore gets the row's current place even if items have moved since
                // the last bind.
                clickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        TextView typeView;
        TextView titleView;
        TextView contentView;
        ImageView coverView;
        TextView timeView;
        View rootView;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_type);
            timeView = itemView.findViewById(R.id.tv_create_time);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            coverView = itemView.findViewById(R.id.iv_cover);
            rootView = itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
