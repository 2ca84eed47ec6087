/*
 * Lists work groups from GroupBean entries, showing each group's name and a circle-cropped avatar.
 * Groups whose state is 2 also show the forbidden icon and the mask view. Row clicks are reported
 * as positions to one OnItemClickListener set through setOnItemClickListener. The groups arrive
 * through setGroups and are read on each bind.
 */
package com.telvavan.app.module.addressbook.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.viewholder.AddressBookWorkGroupHolder;

import java.util.List;

/**
 * description: 工作组适配器
 *
 */
public class WorkGroupAdapter extends RecyclerView.Adapter<AddressBookWorkGroupHolder> {

    /**
     * Held by reference. setGroups doesn't notify the RecyclerView, and a null list counts as zero
     * rows.
     */
    private List<GroupBean> groups;
    private OnItemClickListener itemClickListener;
    private Context context;

    public WorkGroupAdapter(Context context) {
        this.context = context;
    }

    public void setGroups(List<GroupBean> groups) {
        this.groups = groups;
    }

    @NonNull
    @Override
    public AddressBookWorkGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_work_group, parent, false);
        return new AddressBookWorkGroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressBookWorkGroupHolder holder, int position) {
        GroupBean bean = groups.get(position);
        holder.name.setText(bean.getGroupName());
        // Glide is bound to the constructor's context. The group avatar drawable serves both as
        // the placeholder while loading and as the fallback on error.
        Glide.with(context)
                .load(bean.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_group_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_group_avatar))
                .into(holder.portrait);
        /* 是否显示禁用图标 */
        holder.forbiddenIcon.setVisibility(bean.getGroupState() == 2 ? View.VISIBLE : View.GONE);
        // Both views are set on every bind in both directions, so a holder recycled from a state-2
        // row doesn't carry its icon or mask into another row.
        holder.maskView.setVisibility(bean.getGroupState() == 2 ? View.VISIBLE : View.GONE);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition gives the position as last laid out, read at click time. The
                // listener is called without a null check, so it must be set before rows can be
                // tapped.
                itemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
