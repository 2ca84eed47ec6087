/*
 * Lets the user rate a list of comment items with a star bar on each row and shows each row's
 * score beside it. setData supplies the items and setOnStarChangeListener supplies a callback.
 * When a row's stars change, the handler set in bindItemView writes the whole-number score back
 * into that row's bean, updates its label and forwards the raw mark and the adapter position.
 * Because scores are kept in the beans, a row that scrolls away and is bound again shows the
 * user's last choice.
 */
package com.telvavan.app.module.customerrelations.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnAlphaChangedListener;
import com.telvavan.app.module.customerrelations.bean.CommentItemBean;
import com.telvavan.app.widget.CustomRatingBar;

import java.util.List;

/**
 * <p>Title: CustomerRatingAdapter</p>
 */

public class CustomerRatingAdapter extends RecyclerView.Adapter {

    private List<CommentItemBean> ratings;
    private Context context;
    /**
     * Receives every star change. It is called without a null check, so it must be set before the
     * user can touch a rating bar.
     */
    private OnAlphaChangedListener starChangeListener;

    public CustomerRatingAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CommentItemBean> ratings) {
        this.ratings = ratings;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((RatingViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public void setOnStarChangeListener(OnAlphaChangedListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }

    @NonNull
    public RatingViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_customer_rating, parent, false);
        return new RatingViewHolder(rootView);
    }

    public void bindItemView(@NonNull final RatingViewHolder holder, int position) {
        final CommentItemBean commentItem = ratings.get(position);
        holder.titleText.setText(commentItem.getName());
        holder.ratingBar.setRating(commentItem.getScore());
        // Every bind shows the stored score, or the gray prompt when the row has no score yet.
        if (commentItem.getScore() > 0) {
            holder.valueText.setText(context.getString(R.string.score_value, commentItem.getScore()));
            // Scored rows use the fixed highlight color and unscored rows use textColorGray. The
            // star handler below checks for that gray to detect a row's first rating.
            holder.valueText.setTextColor(0xFFFFBE00);
        } else {
            holder.valueText.setText("请打分");
            holder.valueText.setTextColor(context.getResources().getColor(R.color.textColorGray));
        }
        // The handler is replaced on every bind, so it writes to the bean now shown in this holder
        // rather than the one bound before recycling. The row index comes from getAdapterPosition.
        holder.ratingBar.setmOnStarChangeListener(new CustomRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mark, int position) {
                if (holder.valueText.getCurrentTextColor() == context.getResources().getColor(R.color.textColorGray)) {
                    holder.valueText.setTextColor(0xFFFFBE00);
                }
                // The mark is truncated to an int for both the label and the bean. A mark of 3.5
                // therefore stores and shows 3, while the listener still receives 3.5.
                holder.valueText.setText(context.getString(R.string.score_value, (int) mark));
                commentItem.setScore((int) mark);
                starChangeListener.onAlphaChanged(mark, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ratings == null ? 0 : ratings.size();
    }

    class RatingViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        CustomRatingBar ratingBar;
        TextView valueText;
        View rootView;

        public RatingViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_score_title);
            ratingBar = (CustomRatingBar) itemView.findViewById(R.id.rating_bar);
            valueText = (TextView) itemView.findViewById(R.id.tv_score_value);
            rootView = itemView;
        }
    }
}
