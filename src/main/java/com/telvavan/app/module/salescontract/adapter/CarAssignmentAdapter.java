/*
 * Lists cars with VIN, upholstery colour, days in stock and boutique out count, each with a button
 * that assigns or unassigns the car. A click does not change the bean. Instead it reports the row
 * position and the wanted new checked state to the ToggleListener. The label therefore changes
 * only after the bean's isChecked is updated and the row is bound again.
 */
package com.telvavan.app.module.salescontract.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.common.bean.CarInfoBean;

import java.text.DecimalFormat;
import java.util.List;

public class CarAssignmentAdapter extends RecyclerView.Adapter {

    private List<CarInfoBean> cars;
    private ToggleListener checkedListener;
    private DecimalFormat decimalFormat;

    public CarAssignmentAdapter() {
        decimalFormat = new DecimalFormat("#0.####");
    }

    public void setOnItemCheckedListener(ToggleListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setCars(List<CarInfoBean> cars) {
        this.cars = cars;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateItemViewHolder(parent, viewType);
    }

    public CarViewHolder inflateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.salescon_list_item_car_assignment, parent, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CarViewHolder) holder, position);
    }

    public void bindItem(@NonNull final CarViewHolder holder, final int position) {
        // The bean is looked up by the holder's adapter position, while the click below uses the
        // bind-time position argument.
        CarInfoBean bean = cars.get(holder.getAdapterPosition());
        holder.vinView.setText(bean.getVin());
        holder.interiorColorView.setText(bean.getUpholsteryColor());
        holder.stockDaysView.setText(String.valueOf(bean.getInStockDays()));
        holder.boutiqueCountView.setText(decimalFormat.format(bean.getConcretePlayCarBoutiqueOutCount()));

        // The label follows isChecked: the cancel-assignment text when checked, the assign text
        // otherwise.
        holder.distributionButton.setText(bean.isChecked() ? "取消分配" : "分配");
        // A car with playCarBoutiqueCount above 0 is always disabled; e.g. a count of 2 with
        // isEnabled true still gives a disabled button. Otherwise isEnabled decides.
        holder.distributionButton.setEnabled(bean.getPlayCarBoutiqueCount() > 0 ? false : bean.isEnabled());
        // The toggled value is computed from isChecked at click time, because the lambda reads the
        // captured bean only when clicked.
        holder.distributionButton.setOnClickListener(v -> checkedListener.onToggle(position, !bean.isChecked()));
    }

    @Override
    public int getItemCount() {
        return cars == null ? 0 : cars.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView vinView;
        TextView interiorColorView;
        TextView stockDaysView;
        TextView boutiqueCountView;
        Button distributionButton;

        public CarViewHolder(View itemView) {
            super(itemView);
            vinView = itemView.findViewById(R.id.tv_vin);
            interiorColorView = itemView.findViewById(R.id.tv_interior_color);
            stockDaysView = itemView.findViewById(R.id.tv_stock_days);
            boutiqueCountView = itemView.findViewById(R.id.tv_car_boutiques_count);
            distributionButton = itemView.findViewById(R.id.btn_distribution);
            this.itemView = itemView;
        }
    }
}
