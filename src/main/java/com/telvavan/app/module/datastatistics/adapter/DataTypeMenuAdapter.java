/*
 * Shows a single-choice menu of SelectMenuBean labels. Selected items get the selected background
 * and white text, and the others get the normal background and value text color. onBindViewHolder
 * records the position of the bound item whose flag is set. A click on a different row moves the
 * flag from that position to the clicked one, notifies both rows and calls the OnItemClickListener
 * with the new position. The selection state lives in the beans' selected flags and in
 * selectedPosition, which must stay in step.
 */
package com.telvavan.app.module.datastatistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.datastatistics.bean.SelectMenuBean;

import java.util.List;

public class DataTypeMenuAdapter extends RecyclerView.Adapter<DataTypeMenuAdapter.DataTypeMenuViewHolder> {
    private List<SelectMenuBean> items;
    /**
     * Stays -1 until an item whose flag is set has been bound, and is then updated on each such
     * bind and on each click.
     */
    private int selectedPosition=-1;
    private Context context;

    /**
     * The context is used only to resolve text colors in onBindViewHolder.
     */
    public DataTypeMenuAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;
    public void setItems(List<SelectMenuBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public DataTypeMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.list_item_data_statistics_type, parent, false);
        return new DataTypeMenuViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final DataTypeMenuViewHolder holder, int position) {
        SelectMenuBean bean = items.get(position);
        holder.labelView.setText(bean.getName());
        holder.labelView.setBackgroundResource(bean.isSelected()?R.drawable.bg_data_statistics_type_item_s:R.drawable.bg_data_statistics_menu_btn_n);
        holder.labelView.setTextColor(bean.isSelected()? context.getResources().getColor(R.color.white):context.getResources().getColor(R.color.textColorValue));
        // Keeps selectedPosition matching the bean flags after setItems supplies a list with a
        // preselected entry.
        if(bean.isSelected()){
            selectedPosition=holder.getAdapterPosition();
        }
        holder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, and the listener is not
                // called. For example, with items A, B and C where B is selected, tapping C clears
                // B, redraws row 1, selects C, redraws row 2 and reports 2.
                if (selectedPosition!=holder.getAdapterPosition()) {
                    items.get(selectedPosition).setSelected(false);
                    notifyItemChanged(selectedPosition);
                    notifyItemRangeChanged(selectedPosition,1);
                    selectedPosition = holder.getAdapterPosition();
                    // Setting the flag before notifying makes the rebind of the clicked row pick
                    // the selected style.
                    items.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                    notifyItemRangeChanged(selectedPosition,1);
                    // The listener is notified only after both flags and selectedPosition have
                    // been updated.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return items == null ? 0 : items.size();
    }

    class DataTypeMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public DataTypeMenuViewHolder(View itemView) {
            super(itemView);
            this.labelView = itemView.findViewById(R.id.textView);
        }
    }
}
