package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnCountChangedListener;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.message.bean.ConversationBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;
import java.util.Locale;

/**
 * 会话列表 adapter
 */
public class ConversationAdapter extends RecyclerView.Adapter {

    /**
     * Same list reference the caller holds; changes show only after the caller notifies the
     * adapter.
     */
    private List<ConversationBean> conversations;

    private OnItemClickListener clickListener;
    private OnCountChangedListener longClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ConversationViewHolder) holder, position);
    }

    @NonNull
    public ConversationViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_conversation, parent, false);
        return new ConversationViewHolder(root);
    }

    public void bindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        final int pos = position;
        ConversationBean conversationBean = conversations.get(position);
        holder.nameView.setText(conversationBean.getUserName());
        holder.positionView.setText(conversationBean.getPositionName());
        // Type is compared with the enum name string, so group conversations hide the position
        // label and others show it.
        holder.positionView.setVisibility(EMMessage.ChatType.GroupChat.name().equals(conversationBean.getType()) ? View.GONE : View.VISIBLE);
        // The forbidden icon and the mask share one rule: group chat whose group state is 2.
        holder.forbiddenIconView.setVisibility(EMMessage.ChatType.GroupChat.name().equals(conversationBean.getType()) && conversationBean.getGroupState() == 2 ? View.VISIBLE : View.GONE);
        holder.maskView.setVisibility(EMMessage.ChatType.GroupChat.name().equals(conversationBean.getType()) && conversationBean.getGroupState() == 2 ? View.VISIBLE : View.GONE);

        int unreadNum = conversationBean.getUnReadMsgCount();

        holder.topIconView.setVisibility(conversationBean.isTop() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
        // when the count reaches zero.
        holder.unreadView.setVisibility(unreadNum != 0 ? View.VISIBLE : View.INVISIBLE);
        // Counts above 99 are capped to the text "99+", e.g. 150 shows as "99+", and use the wider
        // badge background below.
        holder.unreadView.setText(String.format(Locale.CHINA, "%s", unreadNum > 99 ? "99+" : unreadNum));
        holder.unreadView.setBackgroundResource(unreadNum > 99 ? R.drawable.bg_badge_99 : R.drawable.bg_badge);
        if(conversationBean.getLastMessage() != null) {
            // Group messages are prefixed with the sender name from the REAL_NAME extension when
            // it is present and non-empty; the cast assumes that value is a CharSequence.
            if(EMMessage.ChatType.GroupChat.name().equals(conversationBean.getType()) && !TextUtils.isEmpty((CharSequence)conversationBean.getLastMessage().ext().get("REAL_NAME"))){
                holder.contentView.setText(conversationBean.getLastMessage().ext().get("REAL_NAME") + "："
                    + EaseCommonUtils.getMessageDigest(conversationBean.getLastMessage(), holder.rootView.getContext()));
            }else {
                holder.contentView.setText(EaseCommonUtils.getMessageDigest(conversationBean.getLastMessage(), holder.rootView.getContext()));
            }
            holder.timeView.setText(DateUtil.long2Str(conversationBean.getLastMessage().getMsgTime(), "yyyy/MM/dd  HH:mm"));
        }else {
            // Both texts are cleared when there is no last message so a recycled row does not keep
            // the previous conversation's text.
            holder.contentView.setText("");
            holder.timeView.setText("");
        }
        // The same default image serves as placeholder and error image; it depends on type, which
        // must be non-null here.
        Glide.with(holder.rootView.getContext())
                .load(conversationBean.getUserPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(conversationBean.getType().equals(EMMessage.ChatType.Chat.name()) ? R.mipmap.icon_personal_default_avatar : R.mipmap.icon_group_avatar))
                .apply(RequestOptions.errorOf(conversationBean.getType().equals(EMMessage.ChatType.Chat.name()) ? R.mipmap.icon_personal_default_avatar : R.mipmap.icon_group_avatar))
                .into(holder.portraitView);
        // Short clicks report the live layout position, while long clicks below report the
        // position captured at bind time.
        holder.rootView.setOnClickListener(view -> clickListener.onItemClick(holder.getLayoutPosition()));
        holder.rootView.setOnLongClickListener(view -> {
            // The long-click listener must be set before use; it receives the bind-time index
            // through onCountChanged.
            longClickListener.onCountChanged(pos);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return conversations != null ? conversations.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener l){
        clickListener = l;
    }

    public void setOnItemLongClickListener(OnCountChangedListener l){
        longClickListener = l;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ConversationViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        ImageView portraitView;
        ImageView topIconView;
        TextView positionView;
        TextView contentView;
        TextView timeView;
        TextView unreadView;

        ImageView forbiddenIconView;

        View maskView;

        View rootView;

        ConversationViewHolder(View item){
            super(item);
            nameView = item.findViewById(R.id.tv_name);
            portraitView = item.findViewById(R.id.iv_portrait);
            topIconView = item.findViewById(R.id.icon_top_user);
            positionView = item.findViewById(R.id.tv_position);
            contentView = item.findViewById(R.id.tv_content);
            timeView = item.findViewById(R.id.tv_msg_time);
            unreadView = item.findViewById(R.id.tv_unread_msg_number);
            forbiddenIconView = item.findViewById(R.id.icon_forbidden);
            maskView = item.findViewById(R.id.view_mask);
            rootView = item;
        }
    }
}
