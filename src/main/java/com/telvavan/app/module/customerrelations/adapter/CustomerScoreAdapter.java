/*
 * Displays read-only score rows, each with an item name, the item's full score and the score
 * received. setScores supplies the list, after which the caller must notify the adapter.
 * createItemView inflates cus_list_item_score, and bindItemView formats both numbers with one
 * DecimalFormat pattern. The rows have no click handling.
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
import com.telvavan.app.module.customerrelations.bean.CusServingScore;

import java.text.DecimalFormat;
import java.util.List;

/**
 * <p>Title:CustomerScoreAdapter</p>
 * <p>Description: 显示评分项</p>
 */
public class CustomerScoreAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, and null gives an empty list.
     */
    private List<CusServingScore> scores;
    private Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((ScoreViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public CustomerScoreAdapter(Context context) {
        this.context = context;
    }

    public void setScores(List<CusServingScore> scores) {
        this.scores = scores;
    }

    @NonNull
    public ScoreViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cus_list_item_score, parent, false);
        return new ScoreViewHolder(rootView);
    }

    public void bindItemView(@NonNull final ScoreViewHolder holder, int position) {
        CusServingScore score = scores.get(position);
        // A null name leaves the text view empty, because TextView shows null text as empty.
        holder.itemNameText.setText(score.getName());
        // "#0.#" keeps at most one decimal and drops a trailing zero, for example 8.0 shows "8"
        // and 7.25 shows "7.2" under the default HALF_EVEN rounding.
        DecimalFormat format = new DecimalFormat("#0.#");
        // The same pattern formats both numbers, so a total of 10.0 shows as 10 and a score of 8.5
        // shows as 8.5.
        holder.totalText.setText(format.format(score.getScoreTotal()));
        holder.valueText.setText(format.format(score.getScore()));
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    class ScoreViewHolder extends RecyclerView.ViewHolder {
        TextView itemNameText;
        TextView totalText;
        TextView valueText;
        View rootView;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            itemNameText = (TextView) itemView.findViewById(R.id.tv_item_name);
            totalText = (TextView) itemView.findViewById(R.id.tv_score_total);
            valueText = (TextView) itemView.findViewById(R.id.tv_score_value);
            rootView = itemView;
        }
    }
}
