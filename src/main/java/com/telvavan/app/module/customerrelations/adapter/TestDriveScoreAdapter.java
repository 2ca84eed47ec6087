/*
 * Shows scored comment items, each row with a title, a rating bar and the numeric score, on
 * alternating row backgrounds. RecyclerView's create and bind calls forward to the typed helpers,
 * so every holder is a ScoreViewHolder.
 */
package com.telvavan.app.module.customerrelations.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.customerrelations.bean.CommentItemBean;
import com.telvavan.app.widget.CustomRatingBar;

import java.util.List;

public class TestDriveScoreAdapter extends RecyclerView.Adapter {
    private List<CommentItemBean> comments;

    public TestDriveScoreAdapter() {
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    @NonNull
    public ScoreViewHolder createScoreViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_customer_score, parent, false);
        return new ScoreViewHolder(view);
    }

    public void bindScoreViewHolder(@NonNull ScoreViewHolder holder, int position) {
        CommentItemBean comment = comments.get(position);
        // Even positions get the first color and odd positions the second, so positions 0 and 2
        // share a background and 1 differs.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? 0xfff9f9f9 : 0xffffffff);
        holder.titleView.setText(comment.getName());
        // The rating bar and the score text both show the same score value.
        holder.ratingBar.setRating(comment.getScore());
        // The score is passed as a format argument to the score_value string resource.
        holder.scoreValue.setText(holder.itemView.getContext().getString(R.string.score_value, comment.getScore()));
    }

    @Override
    public int getItemCount() {
        // A null comment list counts as empty.
        return comments == null ? 0 : comments.size();
    }

    class ScoreViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        CustomRatingBar ratingBar;
        TextView scoreValue;
        View itemView;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_score_title);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            scoreValue = itemView.findViewById(R.id.tv_score_value);
            this.itemView = itemView;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createScoreViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindScoreViewHolder((ScoreViewHolder) viewHolder, i);
    }
}
