package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.message.bean.ConversationBean;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows conversation rows. The item count is fixed at 3, so the conversation list must hold at
 * least three entries or binding throws IndexOutOfBoundsException.
 */
public class AnnouncementConversationAdapter extends RecyclerView.Adapter {
    private List<ConversationBean> conversations;
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ConversationViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_conversation, parent, false);
        return new ConversationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ConversationViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull final ConversationViewHolder holder, int position) {
        ConversationBean bean = conversations.get(position);
        holder.name.setText(bean.getUserName());
        final List<EMMessage> unReadMsgList = bean.getUnReadMsgList();
        List<EMMessage> chatMsgData = bean.getChatMsgData();
        // The bean's last message is overwritten with the newest chat message, but only when chat
        // data is present.
        if (chatMsgData != null && chatMsgData.size() != 0) {
            bean.setLastMessage(chatMsgData.get(chatMsgData.size() - 1));
        }
        holder.unreadCount.setVisibility(bean.getUnReadMsgCount() == 0 ? View.GONE : View.VISIBLE);
        int unReadMsgCount = bean.getUnReadMsgCount();
        // Counts above 99 are shown as "99+". For example, 150 displays "99+" and 42 displays
        // "42".
        holder.unreadCount.setText(unReadMsgCount > 99 ? String.format(Locale.CHINA, "%s", "99+") : String.format(Locale.CHINA, "%d", unReadMsgCount));
        EMMessage lastMessage = bean.getLastMessage();
        // The preview comes from the "content" extension field. It is hidden when there is no last
        // message or it has no extensions.
        if (lastMessage == null || lastMessage.ext() == null || lastMessage.ext().size() == 0) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText((String) lastMessage.ext().get("content"));

        }
        // The time is set only when it is non-zero. Otherwise a recycled row keeps the time from
        // its previous item.
        if (lastMessage != null && lastMessage.getMsgTime() != 0) {
            holder.msgTime.setText(DateUtils.getTimestampString(new Date(bean.getLastMessage().getMsgTime())));
        }

        Glide.with(holder.itemView.getContext()).load(bean.getUserPortrait()).into(holder.portrait);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking marks every unread message as read and acked, then clears the list, so
                // a second click does nothing to it.
                if (unReadMsgList != null && unReadMsgList.size() != 0) {
                    for (EMMessage message : unReadMsgList) {
                        message.setUnread(false);
                        message.setAcked(true);
                    }
                    unReadMsgList.clear();
                }
                // The listener must be set before any click, because it is dereferenced without a
                // null check.
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }


    class ConversationViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView portrait;
        TextView content;
        TextView msgTime;
        TextView unreadCount;
        View itemView;

        ConversationViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            portrait = itemView.findViewById(R.id.iv_portrait);
            content = itemView.findViewById(R.id.tv_content);
            msgTime = itemView.findViewById(R.id.tv_msg_time);
            unreadCount = itemView.findViewById(R.id.tv_unread_msg_number);
            this.itemView = itemView;
        }
    }
}
