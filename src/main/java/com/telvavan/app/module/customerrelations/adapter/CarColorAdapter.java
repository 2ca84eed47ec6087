/*
 * Shows car color names in a RecyclerView and reports taps by adapter position. The caller gives
 * it the list with setBeans and a tap callback with setOnItemClickListener. onCreateViewHolder and
 * onBindViewHolder pass the work to createItemView and bindItemView. Those inflate the
 * list_item_car_model row and fill in its name text.
 */
package com.telvavan.app.module.customerrelations.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.common.bean.CarColorBean;

import java.util.List;

/**
 * <p>Title:CarColorAdapter</p>
 */
public class CarColorAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    /**
     * The list is held by reference, and a null list gives zero rows. setBeans does not redraw
     * anything, so the caller must notify the adapter after replacing the list.
     */
    private List<CarColorBean> beans;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((ColorViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public void setBeans(List<CarColorBean> beans) {
        this.beans = beans;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    public ColorViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_car_model, parent, false);
        return new ColorViewHolder(rootView);
    }

    public void bindItemView(@NonNull final ColorViewHolder holder, final int position) {
        CarColorBean bean = beans.get(position);
        holder.nameText.setText(bean.getName());
        // The shared row layout has a next button, and color rows hide it on every bind.
        holder.nextButton.setVisibility(View.GONE);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so the index
                // matches the row's current place even after rows shift. The listener is called
                // without a null check, so it must be set before any tap.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView nextButton;
        View rootView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            nextButton = (TextView) itemView.findViewById(R.id.btn_next);
            rootView = itemView;
        }
    }
}
