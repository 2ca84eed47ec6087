package com.telvavan.app.module.user.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.R;

/**
 * Holds references to the five child views of a collection row, looked up once when the row is
 * created, so binding does not search the layout again.
 */
public class CollectionsViewHolder extends RecyclerView.ViewHolder {

    public TextView type;

    public TextView createTime;

    public TextView title;

    public TextView content;

    public ImageView cover;

    /**
     * The row's root view is kept so an adapter can attach a click listener to the whole row.
     */
    public View rootView;

    public CollectionsViewHolder(View rootView) {
        super(rootView);
        this.type = (TextView) rootView.findViewById(R.id.tv_type);
        this.createTime = (TextView) rootView.findViewById(R.id.tv_create_time);
        this.title = (TextView) rootView.findViewById(R.id.tv_title);
        this.content = (TextView) rootView.findViewById(R.id.tv_content);
        this.cover = (ImageView) rootView.findViewById(R.id.iv_cover);
        this.rootView = rootView;
    }
}
