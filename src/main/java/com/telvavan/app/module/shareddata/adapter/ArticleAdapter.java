/*
 * Renders article rows in a RecyclerView from a list that the caller owns and keeps changing.
 * setArticles only stores the list reference, so the owner changes the list and then calls a
 * notify method. getItemCount reports zero while no list is set. Each bind fills the texts, the
 * collect icon, the optional cover and the round portrait, and passes row taps to the listener as
 * a position.
 */
package com.telvavan.app.module.shareddata.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter {
    private List<ArticleBean> articles;
    private OnItemClickListener itemClickListener;

    /**
     * Keeps the given list itself, so rows the caller later adds or clears show up after the
     * caller's notify call.
     */
    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_article,
            parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final ArticleViewHolder holder = (ArticleViewHolder) viewHolder;
        ArticleBean article = articles.get(position);

        holder.publisherName.setText(article.getPublisher());
        holder.titleText.setText(article.getTitle());
        holder.contentText.setText(article.getSummary());

        // The read count goes into a format string resource, while the collect count below is
        // shown as a bare number.
        holder.readCountText.setText(holder.itemView.getContext().getString(
            R.string.the_number_of_read_2, article.getReadedCount()));

        holder.collectCountText.setText(String.valueOf(article.getCollectCount()));
        // The collect icon sits left of the count and switches between the selected and normal
        // image by isCollect. The zeros leave the other sides without a drawable.
        holder.collectCountText.setCompoundDrawablesWithIntrinsicBounds(
            article.isCollect() ? R.mipmap.shareddata_icon_collect_s : R.mipmap
                .shareddata_icon_collect_n, 0, 0, 0);

        // Rows without a cover URL hide the image view, so a recycled holder does not show a cover
        // from an earlier article. Glide is asked for a cover only when a URL exists.
        holder.coverImage.setVisibility(TextUtils.isEmpty(article.getCoverImg()) ? View.GONE :
            View.VISIBLE);
        if (!TextUtils.isEmpty(article.getCoverImg())) {
            Glide.with(holder.itemView.getContext()).load(article.getCoverImg())
                .apply(RequestOptions.errorOf(R.mipmap.img_error_larger)).into(holder.coverImage);
        }

        // The portrait is cropped to a circle and shows the default avatar both while loading and
        // when the load fails.
        Glide.with(holder.itemView.getContext()).load(article.getPublisherPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar)).apply(RequestOptions.placeholderOf(R.mipmap
                .icon_personal_default_avatar))
            .into(holder.portraitImage);

        holder.createTimeText.setText(DateUtil.long2Str(article.getPublishDate(), "yyyy/MM/dd"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the holder's current layout position, so the index matches the row as it
                // is laid out when tapped. A listener has to be set before any row is tapped.
                itemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles != null ? articles.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView publisherName;
        TextView createTimeText;
        TextView titleText;
        TextView contentText;
        TextView readCountText;
        TextView collectCountText;
        ImageView portraitImage;
        ImageView coverImage;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            publisherName = (TextView) itemView.findViewById(R.id.tv_sender_name);
            createTimeText = (TextView) itemView.findViewById(R.id.tv_create_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            readCountText = (TextView) itemView.findViewById(R.id.tv_read_count);
            collectCountText = (TextView) itemView.findViewById(R.id.tv_is_collection);
            portraitImage = (ImageView) itemView.findViewById(R.id.iv_portrait);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_cover);
            // Stores the row view in this class's own itemView field, which is the one
            // holder.itemView refers to in onBindViewHolder.
            this.itemView = itemView;
        }
    }
}
