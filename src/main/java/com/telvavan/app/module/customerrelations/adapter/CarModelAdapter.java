/*
 * Lists car model names in a RecyclerView, reusing the list_item_car_model row layout, and passes
 * taps to an OnItemClickListener as adapter positions. Callers supply the list with setModels and
 * the listener with setOnItemClickListener. The RecyclerView callbacks pass the work to
 * createItemView and bindItemView, which look up the bean at the bound position and show
 * getCarModelName.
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
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.common.bean.CarModelBean;

import java.util.List;

/**
 * <p>Title:CarModelAdapter</p>
 */
public class CarModelAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    /**
     * The list is held by reference, and null yields an empty list. The caller must notify the
     * adapter after setModels for the rows to change.
     */
    private List<CarModelBean> models;
    private Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((ModelViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public CarModelAdapter(Context context) {
        this.context = context;
    }

    public void setModels(List<CarModelBean> models) {
        this.models = models;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    public ModelViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_car_model, parent, false);
        return new ModelViewHolder(rootView);
    }

    public void bindItemView(@NonNull final ModelViewHolder holder, int position) {
        CarModelBean bean = models.get(position);
        // Unlike the color list, this leaves the row's next button as the layout defines it.
        holder.nameText.setText(bean.getCarModelName());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not captured at bind, so recycled
                // or shifted rows report their current index. The listener is called without a
                // null check and must be set first.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        View rootView;

        public ModelViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            rootView = itemView;
        }
    }
}
