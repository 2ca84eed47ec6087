/*
 * Shows a report's receivers as RecyclerView rows with a name, a mark shown when the receiver's
 * isCheck is 0, and a Glide-loaded portrait that is replaced by a text avatar if loading fails.
 * The caller hands over the list with setReceivers, which keeps the reference and does not notify
 * the RecyclerView. Creation and binding go through inflateViewHolder and bindReceiver, which
 * produce and expect only ReceiverViewHolder. The click listener must be set before rows are
 * bound, because binding attaches a click handler only when one is present.
 */
package com.telvavan.app.module.work.workreports.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.telvavan.app.R;
import com.telvavan.app.common.AvatarTextUtils;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.work.workreports.bean.ReceiverBean;

import java.util.List;

public class ReceiversAdapter extends RecyclerView.Adapter {

    /**
     * Used as the Glide request context for every portrait load.
     */
    private Context context;
    /**
     * Kept as passed, so later changes by the owner show up only after a notify call; null until
     * setReceivers is called.
     */
    private List<ReceiverBean> receivers;

    /**
     * While null, bound rows get no click handler.
     */
    private OnItemClickListener onItemClickListener;

    public ReceiversAdapter(Context context) {
        this.context = context;
    }

    public void setReceivers(List<ReceiverBean> receivers) {
        this.receivers = receivers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds ReceiverViewHolder, whatever
        // the viewType.
        bindReceiver((ReceiverViewHolder) holder, position);

    }

    @NonNull
    public ReceiverViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_report_detail_receivers, parent, false);
        return new ReceiverViewHolder(view);
    }

    public void bindReceiver(@NonNull ReceiverViewHolder holder, int position) {
        // Binding is only requested for positions below getItemCount, which is 0 while the list is
        // null, so here the list is set and the index is in range.
        final ReceiverBean receiver = receivers.get(position);

        holder.nameView.setText(receiver.getName());

        // Only isCheck 0 shows the mark: 0 gives VISIBLE and 1 gives INVISIBLE. INVISIBLE keeps
        // the mark's space, so row layout does not shift.
        int markVisible = receiver.getIsCheck() == 0 ? View.VISIBLE : View.INVISIBLE;
        holder.reviewedMark.setVisibility(markVisible);

        // 头像加载失败时显示文字头像
        // A recycled row first drops the text avatar of the row it showed before.
        holder.defaultAvatar.setVisibility(View.INVISIBLE);
        // The portrait must be shown again here because an earlier failed load for this recycled
        // holder may have hidden it.
        holder.portrait.setVisibility(View.VISIBLE);
        Glide.with(context).load(receiver.getPortrait())
                .into(new DrawableImageViewTarget(holder.portrait) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The fallback text is built from the same receiver's name, so the text
                        // avatar matches the row.
                        holder.defaultAvatar.setText(AvatarTextUtils.getAvatarText(receiver.getName()));
                        holder.defaultAvatar.setVisibility(View.VISIBLE);
                        holder.portrait.setVisibility(View.INVISIBLE);
                    }
                });

        // A listener set after a row was bound does not reach that row until it is bound again.
        if (onItemClickListener != null) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder's current adapter position is used instead of the captured one,
                    // so rows moved after binding report where they are now.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return receivers != null ? receivers.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Non-static inner class, so each holder is tied to its adapter instance.
     */
    class ReceiverViewHolder extends RecyclerView.ViewHolder {
        ImageView portrait;
        TextView defaultAvatar;
        TextView nameView;
        TextView reviewedMark;
        View rootView;

        public ReceiverViewHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.iv_staff_portrait);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            defaultAvatar = itemView.findViewById(R.id.default_avatar);
            reviewedMark = itemView.findViewById(R.id.tv_is_reviewed);
            // The whole row is the click target, not just the name or the portrait.
            rootView = itemView;
        }
    }

}
