/*
 * Shows chat messages found by a history search, one row per EMMessage. Each row shows the sender
 * name and portrait from the message extensions, a timestamp and the message digest. When a
 * keyword is set and appears in the digest, the digest is HTML-escaped and each occurrence of the
 * escaped keyword is wrapped in bold colored markup. Long leading text before the match is cut to
 * an ellipsis. The owner sets the messages, keyword and click callback before the list binds, and
 * none of the setters notifies the RecyclerView.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.DateUtils;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ChattingRecordsAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;
    /**
     * Null or empty turns highlighting off. Matching is case-sensitive because it uses
     * String.contains.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMessages(List<EMMessage> messages) {
        this.messages = messages;
    }

    private List<EMMessage> messages;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ChattingRecordViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chatting_record, parent, false);
        return new ChattingRecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ChattingRecordViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull final ChattingRecordViewHolder holder, final int position) {
        EMMessage message = messages.get(position);
        Map<String, Object> map = message.ext();
        // The name and portrait URL come from the message's ext map. A missing key gives null, and
        // a non-String value fails the cast.
        String realName = (String) map.get("REAL_NAME");
        String staffPortrait = (String) map.get("STAFF_PORTRAIT");
        holder.name.setText(realName);
        // Portraits are cropped to a circle, and the default avatar appears when loading fails.
        Glide.with(holder.itemView.getContext())
                .load(staffPortrait)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(holder.portrait);
        holder.time.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
        // The digest from EaseCommonUtils is the text that is both shown and searched for the
        // keyword.
        String digest = EaseCommonUtils.getMessageDigest(message, holder.itemView.getContext());
        // The keyword is highlighted only when there is a match. A row with no match shows the
        // plain digest.
        if (!TextUtils.isEmpty(keyword) && digest.contains(keyword)) {
            int index = digest.indexOf(keyword);
            // message text is escaped so only the keyword highlight is rendered as markup
            String encodedKeyword = TextUtils.htmlEncode(keyword);
            // When the match starts past index 13, the text before it is cut so that 13 characters
            // of context stay ahead of the keyword. Example: a match at index 20 takes the
            // 7-character prefix. Because that prefix first occurs at index 0, replaceFirst swaps
            // exactly it for "...".
            if (index > 13) {
                String substring = digest.substring(0, index - 13);
                String startP = "<font color='#1377FA'><b>";
                String endP = "</b></font>";
                String replace = digest.replaceFirst(Pattern.quote(substring), "...");
                // Escaping runs after the cut and before the markup is added. String.replace then
                // wraps every occurrence of the escaped keyword, not only the first.
                holder.content.setText(Html.fromHtml(TextUtils.htmlEncode(replace).replace(encodedKeyword, startP + encodedKeyword + endP)));
            } else {
                String startP = "<font color='#1377FA'><b>";
                String endP = "</b></font>";
                String highlightedHtml = TextUtils.htmlEncode(digest).replace(encodedKeyword, startP + encodedKeyword + endP);
                holder.content.setText(Html.fromHtml(highlightedHtml));
            }
        } else {
            // Without a match the digest is set as plain text and no HTML is parsed.
            holder.content.setText(digest);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's position at click time, so rows that have shifted report their
                // current place.
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The ID equals the position, so it changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ChattingRecordViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView portrait;
        TextView content;
        TextView time;
        View itemView;

        ChattingRecordViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            portrait = itemView.findViewById(R.id.iv_portrait);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_msg_time);
            this.itemView = itemView;
        }
    }
}
