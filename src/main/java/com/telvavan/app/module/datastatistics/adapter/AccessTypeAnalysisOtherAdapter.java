/*
 * Binds one row per access-type analysis bean to a striped list item with a colored swatch, a
 * name, a count and an average duration. The integer dataType chooses which of the bean's three
 * counter pairs (phone call, home access or auto access) fills the count and duration texts.
 * Tapping a row opens a CustomPopup anchored to the name label. The popup shows the name and the
 * result of FormatUtils.formatPercent for the row's shown count against the adapter-wide total.
 * setBeans, setTotal and setDataType only store values, so the caller must refresh the
 * RecyclerView after changing them.
 */
package com.telvavan.app.module.datastatistics.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.easypop.CustomPopup;
import com.telvavan.app.R;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;
import com.telvavan.app.utils.DensityUtils;

import java.util.List;

public class AccessTypeAnalysisOtherAdapter
        extends RecyclerView.Adapter<AccessTypeAnalysisOtherAdapter.AccessTypeAnalysisOtherViewHolder> {
    private List<CustomerAccessTypeAnalysisBean> beans;
    /**
     * Starts on the phone-call counters. Any value other than the three CustomerConstant access
     * types binds no count or duration text and gives the popup a value of 0.
     */
    private int dataType = CustomerConstant.ACCESS_TYPE_PHONE_CALL;
    /**
     * Denominator passed to formatPercent. The popup listener reads this field when the row is
     * clicked, not when it is bound, so a later setTotal call affects popups opened afterwards.
     */
    private int total;

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Keeps the caller's list by reference and issues no notify call. getItemCount treats a null
     * list as empty.
     */
    public void setBeans(List<CustomerAccessTypeAnalysisBean> beans) {
        this.beans = beans;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    @NonNull
    @Override
    public AccessTypeAnalysisOtherViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.list_item_data_access_type_other, parent, false);
        return new AccessTypeAnalysisOtherViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final AccessTypeAnalysisOtherViewHolder holder, int position) {
        final CustomerAccessTypeAnalysisBean bean = beans.get(position);
        // A new drawable is built for each bind because each row has its own color. Sharing one
        // drawable instance would recolor every row that uses it.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(holder.colorView.getContext(),2));
        drawable.setColor(bean.getColor());
        holder.colorView.setBackground(drawable);
        // Alternates row backgrounds by position: even rows are white and odd rows use the other
        // color constant, so rows 0, 2 and 4 are white.
        holder.root.setBackgroundColor(position%2==0?Color.WHITE:0xFFF6FBFF);
        holder.labelName.setText(bean.getName());
        // Declared final so the anonymous click listener below can capture the count chosen for
        // this bind. For example, with dataType set to the home-access type and a visit count of
        // 7, the popup uses 7.
        final int shownValue;
        switch (dataType) {
            case CustomerConstant.ACCESS_TYPE_PHONE_CALL:
                shownValue=bean.getTelephoneCount();
                holder.timeText.setText(String.valueOf(bean.getTelephoneCount()));
                holder.durationText.setText(bean.getTelephoneAvgDuration());
                break;
            case CustomerConstant.ACCESS_TYPE_HOME_ACCESS:
                shownValue=bean.getVisitCount();
                holder.timeText.setText(String.valueOf(bean.getVisitCount()));
                holder.durationText.setText(bean.getVisitAvgDuration());
                break;
            case CustomerConstant.ACCESS_TYPE_AUTO_ACCESS:
                shownValue=bean.getAutoShowCount();
                holder.timeText.setText(String.valueOf(bean.getAutoShowCount()));
                holder.durationText.setText(bean.getAutoShowAvgDuration());
                break;
            default:
                shownValue=0;
                break;
        }
        // Replaces any listener left from the holder's previous binding, so a recycled row reports
        // its current bean's value.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomPopup.create()
                       .setContentView(holder.root.getContext(), R.layout.custom_marker_view)
                       .setOnViewListener(new CustomPopup.OnViewListener() {
                           @Override
                           public void initViews(View view,CustomPopup marker) {
                               ((TextView)view.findViewById(R.id.tvContent)).setText(holder.labelName.getText().toString()+": "+ FormatUtils.formatPercent(shownValue, total));

                           }
                       })
                       .setFocusable(true)
                       .apply()
                       .showAtAnchorView(holder.labelName,1,0,0,0);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the adapter be attached before setBeans is called.
        return beans == null ? 0 : beans.size();
    }

    /**
     * Looks up the row's views once in the constructor, so onBindViewHolder only sets values on
     * them.
     */
    class AccessTypeAnalysisOtherViewHolder extends RecyclerView.ViewHolder {
        TextView labelName;
        TextView timeText;
        TextView durationText;
        View colorView;
        View root;
        AccessTypeAnalysisOtherViewHolder(View itemView) {
            super(itemView);
            this.labelName = itemView.findViewById(R.id.tv_label_name);
            this.timeText = itemView.findViewById(R.id.tv_time);
            this.durationText = itemView.findViewById(R.id.tv_duration);
            this.colorView = itemView.findViewById(R.id.label_color);
            this.root=itemView;
        }
    }
}
