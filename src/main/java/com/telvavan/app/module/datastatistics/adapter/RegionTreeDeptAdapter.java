/*
 * Lists department names from RegionTreeBean as single-choice rows. The selected dept is drawn in
 * the light text color and the others in the main text color. The beans' selected flags are the
 * selection state. A click on an unselected row clears every flagged dept, flags the clicked one,
 * redraws the affected rows and calls the OnItemClickListener with its position. setDepts only
 * stores the list, so the caller refreshes the view afterwards.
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
import com.telvavan.app.module.datastatistics.bean.RegionTreeBean;

import java.util.List;

public class RegionTreeDeptAdapter extends RecyclerView.Adapter<RegionTreeDeptAdapter.RegionTreeDeptViewHolder> {
    private List<RegionTreeBean.DeptBean> depts;
    /**
     * Set from the flags during binding and from the clicked position during a click. The click
     * handler decides using the beans' flags, not this field.
     */
    private int selectedPosition=0;
    private Context context;

    /**
     * The context is only used to resolve the two text colors.
     */
    public RegionTreeDeptAdapter(Context context) {
        this.context = context;
    }

    public void setDepts(List<RegionTreeBean.DeptBean> depts) {
        this.depts = depts;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    @NonNull
    @Override
    public RegionTreeDeptViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.list_item_data_region_tree, parent, false);
        return new RegionTreeDeptViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final RegionTreeDeptViewHolder holder, int position) {
        holder.labelView.setText(depts.get(position).getDeptName());
        // The color comes from the dept's own flag on every bind, so a recycled row never keeps a
        // previous row's color.
        holder.labelView.setTextColor(depts.get(position).isSelected()?context.getResources().getColor(R.color.textColorLight):
                context.getResources().getColor(R.color.textColor_main));
        if(depts.get(position).isSelected()){
            selectedPosition=holder.getAdapterPosition();
        }
        holder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the dept that is already selected changes nothing and does not call
                // the listener.
                if (!depts.get(holder.getAdapterPosition()).isSelected()) {
                    // Clears every flagged dept, not only one, so the list ends with exactly one
                    // selection even if several were flagged. For example, if rows 0 and 3 were
                    // flagged and row 5 is tapped, rows 0 and 3 are redrawn unflagged and row 5 is
                    // flagged.
                    for (int i = 0; i < depts.size(); i++) {
                        if (depts.get(i).isSelected()) {
                            depts.get(i).setSelected(false);
                            notifyItemChanged(i);
                        }
                    }
                    // The position is read from the holder at click time, so the row reported to
                    // the listener is the one tapped even after earlier inserts or moves.
                    selectedPosition = holder.getAdapterPosition();
                    depts.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                    notifyItemRangeChanged(selectedPosition,1);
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
        // A null list reports zero rows.
        return depts == null ? 0 : depts.size();
    }

    class RegionTreeDeptViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;

        public RegionTreeDeptViewHolder(View itemView) {
            super(itemView);
            this.labelView = itemView.findViewById(R.id.tv_name);
        }
    }
}
