/*
 * Lists car series names in a RecyclerView using the shared list_item_car_model row and reports
 * taps to an OnItemClickListener by adapter position. setSeriesList and setOnItemClickListener
 * supply the data and the listener. onCreateViewHolder and onBindViewHolder pass the work to
 * createItemView and bindItemView, which read the bean at each position and show getName.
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
import com.telvavan.app.module.common.bean.CarSeriesBean;

import java.util.List;

/**
 * <p>Title:CarSeriesAdapter</p>
 */
public class CarSeriesAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    /**
     * The list is held by reference, and null shows no rows. The caller must notify the adapter
     * after replacing it.
     */
    private List<CarSeriesBean> seriesList;
    private Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((SeriesViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public CarSeriesAdapter(Context context) {
        this.context = context;
    }

    public void setSeriesList(List<CarSeriesBean> seriesList) {
        this.seriesList = seriesList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    public SeriesViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_car_model, parent, false);
        return new SeriesViewHolder(rootView);
    }

    public void bindItemView(@NonNull final SeriesViewHolder holder, final int position) {
        CarSeriesBean bean = seriesList.get(position);
        holder.nameText.setText(bean.getName());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index comes from getAdapterPosition when the row is tapped, so it tracks the
                // row's current place in the list. It can be RecyclerView.NO_POSITION for a row
                // that is being removed. The listener must be set first, because it is called
                // without a null check.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return seriesList == null ? 0 : seriesList.size();
    }

    class SeriesViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        View rootView;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            rootView = itemView;
        }
    }
}
