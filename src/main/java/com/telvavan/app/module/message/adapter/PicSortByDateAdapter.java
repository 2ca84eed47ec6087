/*
 * Groups image chat messages by date: each outer row shows a date heading above a five-column grid
 * of that date's thumbnails. setData supplies a map from date string to messages and a list of
 * dates that orders the rows. Binding looks up the row's date in the map and builds a new
 * ChattingRecordsForPicAdapter for its grid. Tapping a thumbnail opens EaseShowBigImageActivity
 * with either the local file's Uri or the message id and local path.
 */
package com.telvavan.app.module.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.ScreenUtils;
import com.telvavan.app.widget.GridSpacingItemDecoration;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 聊天记录总表 图片类型的聊天记录分日期排序显示 adapter
 */
public class PicSortByDateAdapter extends RecyclerView.Adapter {

    /**
     * Messages keyed by date string. A row is filled only when its string from dates is a key
     * here.
     */
    private  Map<String, List<EMMessage>> messagesByDate;
    /**
     * Row order: position n shows dates.get(n).
     */
    private List<String> dates;

    /**
     * Used for pixel conversion and screen width, for building the grid's layout manager, and for
     * starting the image viewer.
     */
    private Context context;

    public PicSortByDateAdapter(Context context){
        this.context = context;
    }

    public void setData(Map<String, List<EMMessage>> messagesByDate, List<String> dates) {
        this.messagesByDate = messagesByDate;
        this.dates = dates;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DateViewHolder) holder, position);
    }

    @NonNull
    public DateViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chatting_record_pic_date, parent, false);
        return new DateViewHolder(root);
    }

    public void bindViewHolder(@NonNull DateViewHolder holder, int position) {
        String date = dates.get(position);
        // When the date has no entry in the map, nothing is set on the holder for this position.
        if(messagesByDate.containsKey(date)){
            List<EMMessage> messages = messagesByDate.get(date);
            holder.dateView.setText(date);
            bindPicGrid(holder.recyclerView, messages);
        }
    }

    private void bindPicGrid(RecyclerView recyclerView, List<EMMessage> messages) {
        // The 2 dp gap is converted to pixels. For example, with a 1080 px screen and a 6 px gap,
        // each cell is (1080 - 24) / 5 = 211 px, and integer division drops the remainder.
        int spacing = DensityUtils.dp2px(context, 2.0F);
        // 5 columns, 4 gaps between them
        int imageSize = (ScreenUtils.getScreenWidth(context) - spacing * (5 - 1)) / 5;
        // A recycled row keeps the decoration it was given on its first bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, spacing, true));
        }
        // A new GridLayoutManager is set on every bind and replaces the one set on the previous
        // bind.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));

        // Each bind creates a new inner adapter carrying this date's messages and the computed
        // cell size.
        ChattingRecordsForPicAdapter adapter = new ChattingRecordsForPicAdapter(imageSize);
        adapter.setMessages(messages);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the inner grid, so it indexes the date's message list
                // captured by this listener.
                EMMessage message = messages.get(position);
                EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                Intent intent = new Intent(context, EaseShowBigImageActivity.class);
                // If the full image already exists on disk, only its file Uri is passed. Otherwise
                // the message id and the recorded local path are passed instead.
                File file = new File(imgBody.getLocalUrl());
                if (file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    intent.putExtra("uri", uri);
                } else {
                    intent.putExtra("messageId", message.getMsgId());
                    intent.putExtra("localUrl", imgBody.getLocalUrl());
                }
                context.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the map's size rather than from dates. Null data means no rows.
        return messagesByDate != null ? messagesByDate.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the date heading and the nested grid for one row, found once at inflation.
     */
    class DateViewHolder extends RecyclerView.ViewHolder{

        TextView dateView;
        RecyclerView recyclerView;

        View rootView;

        DateViewHolder(View itemView){
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            rootView = itemView;
        }
    }
}
