/*
 * Shows car inventory records in a RecyclerView, one work_list_item_car_inventory row per
 * CarInfoBean. Each row lists the VIN and a model line built from brand, series, model and colour
 * through the text_car_info format string. It also shows an assignment label, the interior colour,
 * a stock-status name looked up by code, and the days in stock. The adapter has no click handling.
 * The caller fills it through setItems and triggers the refresh itself.
 */
package com.telvavan.app.module.work.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.common.bean.CarInfoBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;

import java.util.List;

public class CarInventoryAdapter extends RecyclerView.Adapter<CarInventoryAdapter.CarInventoryViewHolder> {

    private List<CarInfoBean> items;
    /**
     * Fetched once when the adapter is created. Each row looks up its stock-state code in this
     * table.
     */
    private SparseArray<String> stockStatusNames = SalesContractConstant.getInstance().getStockStatusList();

    public void setItems(List<CarInfoBean> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public CarInventoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_list_item_car_inventory, parent, false);
        return new CarInventoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarInventoryViewHolder holder, int position) {
        CarInfoBean bean = items.get(position);
        holder.vinView.setText(bean.getVin());
        holder.carModelView.setText(holder.rootView.getContext().getString(R.string.text_car_info
                , bean.getCarBrand(), bean.getCarSeries(), bean.getCarModel(), bean.getCarColor()));
        // An assignment state of 1 shows the first fixed label. Every other value, including 0 or
        // an unknown code, shows the second label.
        holder.carStatusView.setText(bean.getAssignationState() == 1 ? "未分配" : "已分配");//(1:未分配)
        holder.interiorColorView.setText(bean.getUpholsteryColor());
        // SparseArray.get returns null for a code missing from the table, and the TextView then
        // shows empty text.
        holder.inventoryStatusView.setText(stockStatusNames.get(bean.getStockState()));
        // String.valueOf makes setText take the day count as text rather than as a resource id.
        // For example, 45 days shows as "45".
        holder.inventoryDaysView.setText(String.valueOf(bean.getInStockDays()));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Uses the position as the item id. This only matters if stable ids are turned on, and this
     * adapter does not turn them on itself.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the six text views of one row and the row's root view, looked up once when the row is
     * inflated.
     */
    class CarInventoryViewHolder extends RecyclerView.ViewHolder {

        TextView vinView;//车识别码
        TextView carModelView;//车型
        TextView interiorColorView;//内饰颜色
        TextView carStatusView;//状态
        TextView inventoryStatusView;//库存状态
        TextView inventoryDaysView;//库存天数
        View rootView;

        public CarInventoryViewHolder(View itemView) {
            super(itemView);

            vinView = itemView.findViewById(R.id.tv_vin);
            carModelView = itemView.findViewById(R.id.tv_car_model);
            interiorColorView = itemView.findViewById(R.id.tv_interior_color);
            carStatusView = itemView.findViewById(R.id.tv_car_status);
            inventoryStatusView = itemView.findViewById(R.id.tv_inventory_status);
            inventoryDaysView = itemView.findViewById(R.id.tv_inventory_days);

            rootView = itemView;
        }
    }

}
