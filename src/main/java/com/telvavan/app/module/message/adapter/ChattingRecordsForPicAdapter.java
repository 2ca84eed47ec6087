/*
 * Shows image chat messages as a grid of square thumbnails. The owner passes a pixel size to the
 * constructor, and inflateViewHolder applies it as both the width and height of each cell. The
 * owner also supplies the messages and a click listener before the grid is shown. bindViewHolder
 * loads each message's local thumbnail through Glide and reports taps as adapter positions.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;

import java.util.List;

/**
 * 聊天记录总表 图片类型的聊天记录 adapter
 */
public class ChattingRecordsForPicAdapter extends RecyclerView.Adapter {

    /**
     * Messages to show. Each body is cast to EMImageMessageBody when bound, so every entry must be
     * an image message. A null list gives an empty grid.
     */
    private List<EMMessage> messages;

    private OnItemClickListener itemClickListener;

    /**
     * Side length in pixels given to every cell, used for both width and height.
     */
    private int imageSize;

    public ChattingRecordsForPicAdapter(int imageSize){
        this.imageSize = imageSize;
    }

    public void setMessages(List<EMMessage> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ChattingRecordViewHolder) holder, position);
    }

    @NonNull
    public ChattingRecordViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chatting_record_pic, parent, false);
        // The params built from the parent during inflation are reused and only their width and
        // height are replaced, so each cell is imageSize by imageSize.
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        lp.width = imageSize;
        lp.height = imageSize;
        root.setLayoutParams(lp);
        return new ChattingRecordViewHolder(root);
    }
    public void bindViewHolder(@NonNull ChattingRecordViewHolder holder, int position) {
        EMImageMessageBody imageBody = (EMImageMessageBody)messages.get(position).getBody();
        String path = imageBody.getLocalUrl();
        path = imageBody.thumbnailLocalPath();
        // Glide loads the thumbnail from its local path into the cell and shows the img_error
        // image if loading fails.
        Glide.with(holder.rootView.getContext())
                .load(path)
                .apply(RequestOptions.errorOf(R.mipmap.img_error))
                .into(holder.imageView);
        // A new listener is set on every bind. It reads getLayoutPosition when the tap happens
        // rather than capturing position, so the index it reports follows the holder's current
        // place in the layout.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null message list counts as zero items.
        return messages != null ? messages.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener l){
        itemClickListener = l;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ChattingRecordViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;

        View rootView;

        ChattingRecordViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            rootView = itemView;
        }
    }
}
