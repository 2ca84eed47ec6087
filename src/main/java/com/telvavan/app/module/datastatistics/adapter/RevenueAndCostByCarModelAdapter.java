/*
 * Shows one row per car model with one money figure chosen by displayType: 1 shows profit, 2
 * revenue and 3 cost. Each uses the label at index 0, 1 or 2 of the statistics_accounts_type
 * string array and a value passed through MoneyFormatter. Revenue and cost rows also show that
 * model's percentage with a "%" suffix, while profit rows hide it. setDisplayType and setCarModels
 * only store their values, so the caller must refresh the list for a change to show.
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
import com.telvavan.app.module.datastatistics.util.MoneyFormatter;
import com.telvavan.app.module.datastatistics.bean.CarModelDataBean;

import java.util.List;

public class RevenueAndCostByCarModelAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CarModelDataBean> carModels;

    /**
     * Read on every bind; a value other than 1, 2 or 3 matches no case below.
     */
    private int displayType;    // 显示类型，营收/毛利/成本中的一项

    /**
     * One formatter is made per adapter and shared by every bind.
     */
    private MoneyFormatter formatter;

    public RevenueAndCostByCarModelAdapter(Context context) {
        this.context = context;
        formatter = new MoneyFormatter();
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setCarModels(List<CarModelDataBean> carModels) {
        this.carModels = carModels;
    }

    @NonNull
    @Override
    public CarModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_revenue_cost_by_car, parent, false);
        return new CarModelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CarModelViewHolder viewHolder = (CarModelViewHolder) holder;

        CarModelDataBean model = carModels.get(position);
        // Brand, series and model are joined with no separator between them.
        viewHolder.carNameView.setText(model.getCarBrand() + model.getCarSerie() + model.getCarModel());

        // For a displayType outside 1 to 3, no view is touched, so a recycled holder keeps the
        // texts and percent visibility from its last bind.
        switch (this.displayType) {
            case 1:     // 毛利
                viewHolder.typeView.setText(context.getResources().getStringArray(R.array.statistics_accounts_type)[0]);
                viewHolder.valueView.setText(formatter.format(model.getProfit()));

                // GONE rather than INVISIBLE, so the percent view takes no space in profit rows;
                // the other cases set VISIBLE again because holders are reused across types.
                viewHolder.percentView.setVisibility(View.GONE);
                break;
            case 2:     // 营收
                viewHolder.typeView.setText(context.getResources().getStringArray(R.array.statistics_accounts_type)[1]);
                viewHolder.valueView.setText(formatter.format(model.getRevenue()));

                viewHolder.percentView.setVisibility(View.VISIBLE);
                viewHolder.percentView.setText(model.getRevenuePercent() + "%");
                break;
            case 3:     // 成本
                viewHolder.typeView.setText(context.getResources().getStringArray(R.array.statistics_accounts_type)[2]);
                viewHolder.valueView.setText(formatter.format(model.getCost()));

                viewHolder.percentView.setVisibility(View.VISIBLE);
                viewHolder.percentView.setText(model.getCostPercent() + "%");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return carModels != null ? carModels.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list shifts.
        return position;
    }

    class CarModelViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        TextView carNameView, typeView, valueView, percentView;

        CarModelViewHolder(View itemView) {
            super(itemView);

            carNameView = itemView.findViewById(R.id.tv_car_name);
            typeView = itemView.findViewById(R.id.tv_type);
            valueView = itemView.findViewById(R.id.tv_value);
            percentView = itemView.findViewById(R.id.tv_percent);

            this.itemView = itemView;
        }
    }
}
