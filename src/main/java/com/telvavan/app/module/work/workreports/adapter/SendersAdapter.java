/*
 * Lists staff who sent reports, titling each row with a localized string built from the staff
 * member's real name. The string is chosen by the type set at construction. Avatars are
 * circle-cropped through Glide with the default avatar as placeholder and error image. A row click
 * reports its layout position to the item click listener.
 */
package com.telvavan.app.module.work.workreports.adapter;

import android.content.Context;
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
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.bean.StaffBean;

import java.util.List;

public class SendersAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<StaffBean> senders;
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed at construction; it picks the title string for every row.
     */
    private int type;

    public SendersAdapter(int type, Context context) {
        this.type = type;
        this.context = context;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindSender((SenderViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSenderViewHolder(parent, viewType);
    }

    /**
     * No notification is sent; the caller must refresh the view after setting the list.
     */
    public void setSenders(List<StaffBean> senders) {
        this.senders = senders;
    }

    @NonNull
    public SenderViewHolder createSenderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_reports_sender, parent, false);
        return new SenderViewHolder(view);
    }


    public void bindSender(@NonNull final SenderViewHolder holder, int position) {
        StaffBean sender = senders.get(position);
        // type: 0 = work diary, 1 = monthly report, otherwise yearly report
        if (type == 0) {
            holder.title.setText(context.getString(R.string.whose_work_diary, sender.getRealName()));
        } else if (type == 1) {
            holder.title.setText(context.getString(R.string.whose_month_report, sender.getRealName()));
        } else {
            holder.title.setText(context.getString(R.string.whose_year_report, sender.getRealName()));
        }
        Glide.with(holder.itemView.getContext())
                .load(sender.getPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(holder.portrait);
        // The listener must be set before any row is tapped, because it is called without a null
        // check.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(holder.getLayoutPosition()));
    }

    @Override
    public int getItemCount() {
        return senders != null ? senders.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class SenderViewHolder extends RecyclerView.ViewHolder {
        ImageView portrait;
        TextView title;
        View itemView;

        SenderViewHolder(View itemView) {
            super(itemView);
            portrait = itemView.findViewById(R.id.iv_portrait);
            title = itemView.findViewById(R.id.tv_type);

            this.itemView = itemView;
        }
    }
}
