/*
 * Draws each customer-type bean as a horizontal bar plus a people count. The bar's fill comes from
 * a two-layer drawable: a transparent background and a clip of the bean's color that ProgressBar
 * reveals from the start edge in proportion to its progress. Beans are set by setBeans, which only
 * assigns the list.
 */
package com.telvavan.app.module.datastatistics.adapter;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.module.datastatistics.bean.CustomerChartValueBean;

import java.util.List;

public class CustomerTypeAnalysisAdapter
        extends RecyclerView.Adapter<CustomerTypeAnalysisAdapter.CustomerTypeViewHolder> {
    private List<CustomerChartValueBean> beans;

    public void setBeans(List<CustomerChartValueBean> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public CustomerTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                     int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.list_item_customer_type_analysis, parent, false);
        return new CustomerTypeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerTypeViewHolder holder, int position) {
        CustomerChartValueBean bean = beans.get(position);
        // Scales the percent by 100 and truncates toward zero. A percent of 0.256 becomes 25.
        int v = (int) (bean.getPercent() * 100);
        // A result of 0 is raised to 1, so even a row that rounds down to nothing shows a minimal
        // bar.
        holder.progressBar.setProgress(v==0?1:v);
        GradientDrawable drawableProgress = new GradientDrawable();
        drawableProgress.setColor(FormatUtils.randomColor());

        // ClipDrawable shows a horizontal slice of the color starting at the START edge. The slice
        // width follows the level that ProgressBar sets from the progress.
        ClipDrawable progress = new ClipDrawable(new ColorDrawable(bean.getColor()), Gravity.START, ClipDrawable.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0 makes the unfilled part of the bar transparent.
        background.setColor(0x00FFFFFF);
        LayerDrawable ld = new LayerDrawable(new Drawable[]{background, progress});
        // ProgressBar finds its layers by these two ids. Without the progress id it would not
        // drive the clip layer's level.
        ld.setId(0, android.R.id.background);
        ld.setId(1, android.R.id.progress);
        holder.progressBar.setProgressDrawable(ld);
        // Shows the count followed by "人", for example "30人".
        holder.countText.setText(bean.getCount() + "人");
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    class CustomerTypeViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView countText;
        View root;

        CustomerTypeViewHolder(View itemView) {
            super(itemView);
            this.progressBar = itemView.findViewById(R.id.progress_bar);
            this.countText = itemView.findViewById(R.id.tv_number_of_people);
            this.root = itemView;
        }
    }
}
