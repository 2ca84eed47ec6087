/*
 * Lists the receivers who reviewed a report, each with name, check time, optional comment and a
 * circular avatar loaded by Glide. The receiver list is set without notifying the adapter, so the
 * caller must refresh it. Tapping an avatar reports the row's adapter position to the registered
 * listener.
 */
package com.telvavan.app.module.work.workreports.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.module.work.workreports.bean.ReceiverBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class ReviewCommentsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReceiverBean> receivers;
    private OnAvatarClickListener avatarClickListener;

    public void setOnAvatarClickListener(OnAvatarClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    public ReviewCommentsAdapter(Context context) {
        this.context = context;
    }

    /**
     * No notification is sent; the caller must call a notify method after replacing the list.
     */
    public void setReceivers(List<ReceiverBean> receivers) {
        this.receivers = receivers;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindReviewComment((ReviewViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createReviewViewHolder(parent, viewType);
    }

    @NonNull
    public ReviewViewHolder createReviewViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_review_comment, parent, false);
        return new ReviewViewHolder(view);
    }


    public void bindReviewComment(@NonNull final ReviewViewHolder holder, int position) {
        ReceiverBean receiver = receivers.get(position);
        holder.reviewerName.setText(receiver.getName());
        // The pattern has two spaces between the date and the time.
        holder.time.setText(DateUtil.long2Str(receiver.getCheckDate(),
                "yyyy/MM/dd  HH:mm"));
        holder.comment.setText(receiver.getComment());
        // TextUtils.isEmpty is true for both null and "", and either one hides the comment so the
        // row collapses.
        holder.comment.setVisibility(TextUtils.isEmpty(receiver.getComment()) ? View.GONE : View.VISIBLE);

        // The default avatar shows while loading and also if the portrait fails to load, and every
        // image is circle-cropped.
        Glide.with(holder.itemView.getContext())
                .load(receiver.getPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(holder.portrait);

        holder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time, so it follows later inserts and
                // removals, and it can be RecyclerView.NO_POSITION during a pending update; a
                // listener must be set before any avatar is tapped.
                avatarClickListener.onAvatarClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return receivers != null ? receivers.size() : 0;
    }

    class ReviewViewHolder extends RecyclerView.ViewHolder {
        ImageView portrait;
        TextView reviewerName;
        TextView time;
        TextView comment;
        /**
         * Refers to the same view that the superclass already stores in its own itemView field.
         */
        View itemView;

        ReviewViewHolder(View itemView) {
            super(itemView);
            portrait = itemView.findViewById(R.id.iv_portrait);
            reviewerName = itemView.findViewById(R.id.tv_reviewer_name);
            time = itemView.findViewById(R.id.tv_time);
            comment = itemView.findViewById(R.id.tv_comment);

            this.itemView = itemView;
        }
    }

    /**
     * Receives the adapter position of the tapped avatar.
     */
    public interface OnAvatarClickListener {
        void onAvatarClick(int position);
    }
}
