/*
 * Shows up to eight report receivers, with a trailing "add" cell while there are fewer than eight.
 * Receiver cells show name, avatar and a delete icon that reports the adapter position to the
 * remove listener. Every cell, the add cell included, reports its layout position to the click
 * listener, so the listener must compare that position with the receiver count to tell "add" from
 * a receiver.
 */
package com.telvavan.app.module.work.workreports.adapter;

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
import com.telvavan.app.listener.OnSelectionListener;
import com.telvavan.app.module.work.workreports.bean.ReceiverBean;

import java.util.List;

public class SaveWorkReportReceiversAdapter extends RecyclerView.Adapter {
    private List<ReceiverBean> receivers;
    /**
     * Must be set before any cell is clicked; it is called for the add cell too.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Must be set before a delete icon is clicked.
     */
    private OnSelectionListener onItemRemoveListener;


    @Override
    public long getItemId(int position) {
        // Ids are positions, so the add cell's id equals the receiver count.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindReceiver((ReceiverViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createReceiverViewHolder(parent, viewType);
    }

    /**
     * No notification is sent; the caller must refresh the view after replacing the list.
     */
    public void setReceivers(List<ReceiverBean> receivers) {
        this.receivers = receivers;
    }

    @NonNull
    public ReceiverViewHolder createReceiverViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_report_save_receiver, parent, false);
        return new ReceiverViewHolder(view);
    }


    public void bindReceiver(@NonNull final ReceiverViewHolder holder, int position) {
        // The cell after the last receiver is the "add" cell
        if (receivers.size() < 8 && position >= receivers.size()) {
            // INVISIBLE rather than GONE keeps the icon's space, so the add cell lines up with
            // receiver cells.
            holder.deleteIcon.setVisibility(View.INVISIBLE);

            Glide.with(holder.itemView.getContext())
                    .load("")
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(RequestOptions.errorOf(R.mipmap.icon_add_member))
                    .into(holder.portrait);
            // The add cell uses the light text color, and receiver cells set the value color back,
            // so a recycled cell never keeps the wrong one.
            holder.name.setText(holder.itemView.getContext().getString(R.string.add));
            holder.name.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textColorLight));
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);

            ReceiverBean receiver = receivers.get(position);

            holder.name.setText(receiver.getName());
            holder.name.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textColorValue));

            Glide.with(holder.itemView.getContext())
                    .load(receiver.getPortrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                    .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                    .into(holder.portrait);

            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position at click time, so it stays right after earlier removals
                    // shift the rows.
                    onItemRemoveListener.onSelected(holder.getAdapterPosition());
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Layout position is used here, while the delete icon uses the adapter position;
                // the two can differ while an update is pending.
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // At most 8 cells; an extra "add" cell is shown while there are fewer than 8 receivers
        if (receivers == null) {
            return 0;
        } else {
            // For example, 3 receivers give 4 cells and 8 give 8; with 10 receivers only the first
            // 8 are shown and no add cell appears.
            if (receivers.size() < 8) {
                return receivers.size() + 1;
            } else {
                return 8;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemRemoveListener(OnSelectionListener callBack) {
        this.onItemRemoveListener = callBack;
    }

    class ReceiverViewHolder extends RecyclerView.ViewHolder {
        ImageView portrait;
        TextView name;
        ImageView deleteIcon;
        View itemView;

        ReceiverViewHolder(View itemView) {
            super(itemView);
            portrait = itemView.findViewById(R.id.iv_portrait);
            name = itemView.findViewById(R.id.tv_receiver_name);
            deleteIcon = itemView.findViewById(R.id.iv_delete);

            this.itemView = itemView;
        }
    }
}
