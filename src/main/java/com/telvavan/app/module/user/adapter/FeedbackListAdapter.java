/*
 * Lists feedback entries, each showing a formatted time, a title, the text the user sent and the
 * reply. The title and the reply block are hidden when their text is null or empty. setFeedbacks
 * only stores the list, and the nested holder looks up its views once so binding can reuse them.
 */
package com.telvavan.app.module.user.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.user.bean.FeedbackBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

/**
 * 意见反馈
 */

public class FeedbackListAdapter extends RecyclerView.Adapter {

    /**
     * Rows are read from this list by position.
     */
    private List<FeedbackBean> feedbacks;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(((FeedbackViewHolder) holder), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * No change notification is sent here; the caller refreshes the view.
     */
    public void setFeedbacks(List<FeedbackBean> feedbacks) {
        this.feedbacks = feedbacks;
    }


    @NonNull
    public FeedbackViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_feedback, parent, false);
        return new FeedbackViewHolder(v);
    }

    public void bindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
        FeedbackBean feedback = feedbacks.get(position);
        // The creation date is formatted as yyyy/MM/dd with two spaces before HH:mm.
        long createDate = feedback.getCreateDate();
        holder.time.setText(DateUtil.long2Str(Long.valueOf(createDate), "yyyy/MM/dd  HH:mm"));
        holder.title.setText(feedback.getTitle());
        String replyContent = feedback.getReplyContent();
        // The question view shows the reply text, while the ask view shows the user's own content.
        holder.question.setText(replyContent);
        holder.ask.setText(feedback.getContent());

        // 当问答,标题为空的时候
        holder.title.setVisibility(TextUtils.isEmpty(feedback.getTitle()) ? View.GONE : View.VISIBLE);// 标题
        // Hiding the whole layout removes the reply section, not just its text, when there is no
        // reply.
        holder.layoutQuestion.setVisibility(TextUtils.isEmpty(replyContent) ? View.GONE : View.VISIBLE);  //回答
    }


    @Override
    public int getItemCount() {
        return feedbacks == null ? 0 : feedbacks.size();
    }

    /**
     * Finds each child view once at creation, so binding sets text without searching the view
     * tree.
     */
    class FeedbackViewHolder extends RecyclerView.ViewHolder {

        TextView time, title, question, ask;
        LinearLayout layoutQuestion;
        View rootView;

        public FeedbackViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            title = view.findViewById(R.id.tv_title);
            ask = view.findViewById(R.id.tv_ask);
            question = view.findViewById(R.id.tv_question);
            layoutQuestion = view.findViewById(R.id.layout_question);
            this.rootView = view;
        }
    }
}
