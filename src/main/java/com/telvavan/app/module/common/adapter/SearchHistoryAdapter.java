/*
 * Lists up to twenty saved search keywords, each row with its own delete button. Row taps and
 * delete taps are passed to the listeners from setOnItemClickListener and setOnItemDeleteListener
 * as adapter positions. This adapter removes nothing itself. The list comes from setHistoryList,
 * and getItemCount shows only its first twenty entries.
 */
package com.telvavan.app.module.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnIndexChangedListener;
import com.telvavan.app.module.addressbook.bean.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<SearchHistoryBean> historyList;

    private OnItemClickListener itemClickListener;
    private OnIndexChangedListener deleteListener;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setHistoryList(List<SearchHistoryBean> historyList) {
        this.historyList = historyList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int p) {
        bindKeywordViewHolder((KeywordViewHolder) h, p);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
        return createKeywordViewHolder(p, viewType);
    }

    @NonNull
    public KeywordViewHolder createKeywordViewHolder(@NonNull ViewGroup p, int viewType) {
        View v = LayoutInflater.from(p.getContext()).inflate(R.layout.list_item_staff_search_history, p, false);
        return new KeywordViewHolder(v);
    }

    /**
     * Click handlers are attached again on every bind. They read getAdapterPosition() at click
     * time rather than the bound p, so the reported index follows later moves. Both listeners must
     * be set before a row can be tapped, since the handlers call them directly.
     */
    public void bindKeywordViewHolder(@NonNull KeywordViewHolder h, int p) {
        final SearchHistoryBean history = historyList.get(p);
        h.keywordText.setText(history.getKeyword());

        h.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onIndexChanged(h.getAdapterPosition());
            }
        });

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(h.getAdapterPosition());
            }
        });
    }

    /**
     * A null list gives 0, a list of 35 gives 20 and a list of 7 gives 7.
     */
    @Override
    public int getItemCount() {
        return historyList != null ? historyList.size() > 20 ? 20 : historyList.size() : 0;
    }

    /**
     * Holds the keyword text and delete button, found once when the row is created.
     */
    class KeywordViewHolder extends RecyclerView.ViewHolder {

        TextView keywordText;
        ImageButton deleteButton;
        View itemView;
        KeywordViewHolder(View itemView) {
            super(itemView);
            keywordText = itemView.findViewById(R.id.tv_keyword);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            this.itemView = itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemDeleteListener(OnIndexChangedListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
