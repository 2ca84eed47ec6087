/*
 * Lists repaired customers, showing portrait, name with sex icon, plate, VIP level, last visit,
 * visit status and car details in each row. setCustomers and setOnItemClickListener supply the
 * data and the tap callback. onCreateViewHolder inflates the row and caches its views, and
 * onBindViewHolder fills the displayed fields by position. The context given to the constructor
 * serves Glide, resource drawables and strings.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.repaircustomer.bean.RepairCustomerBean;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.CircleProgressBar;

import java.util.List;

public class RepairedCustomersAdapter extends RecyclerView.Adapter {
    private List<RepairCustomerBean> customers;
    private OnItemClickListener itemClickListener;
    /**
     * Used by Glide and for resource lookups during binding.
     */
    private Context context;

    public RepairedCustomersAdapter(Context context) {
        this.context = context;
    }

    public void setCustomers(List<RepairCustomerBean> customers) {
        this.customers = customers;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_book_repaired_customer, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomerViewHolder viewHolder = (CustomerViewHolder) holder;
        RepairCustomerBean item = customers.get(position);

        // Glide loads the portrait cropped to a circle and shows the default avatar while loading
        // and when the load fails.
        Glide.with(context).load(item.getCustomerPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(viewHolder.portraitView);

        viewHolder.nameView.setText(item.getCustomerName());
        // Sex value 1 picks the man icon, and any other value, including 0, picks the woman icon.
        // The icon is drawn to the right of the name at its own intrinsic size.
        Drawable sexDrawable = context.getResources().getDrawable(item.getCustomerSex() == 1 ? R.mipmap.icon_man : R.mipmap.icon_woman);
        viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, sexDrawable, null);
        // A row without a plate is cleared, so a recycled row does not keep the previous plate.
        viewHolder.plateNumberView.setText("");
        if (!TextUtils.isEmpty(item.getNumberPlate())) {
            viewHolder.plateNumberView.setText("(" + item.getNumberPlate() + ")");
        }
        // The level text is always set but shown only above zero, so a level of 0 or below hides
        // the badge.
        viewHolder.vipLevelView.setText(String.valueOf(item.getCustomerLevel()));
        viewHolder.vipLevelView.setVisibility(item.getCustomerLevel() > 0 ? View.VISIBLE : View.GONE);
        // A last-visit value of 0 means no visit and shows the none string; any other value is
        // formatted as year/month/day hour:minute.
        viewHolder.recentVisitView.setText(item.getLastVisitDate() == 0 ? context.getString(R.string.none) : DateUtil.long2Str(Long.valueOf(item.getLastVisitDate()), "yyyy/MM/dd  HH:mm"));
        // An isHandle value of 1 adds the to-visit marker, and any other value clears it.
        viewHolder.visitStatusView.setText(item.getIsHandle() == 1 ? "(待访问)" : "");
        // The car-info format receives brand, series and model, with an empty string as its fourth
        // argument.
        viewHolder.carInfoView.setText(String.format(context.getString(R.string.text_car_info), item.getCarBrand(), item.getCarSeries(), item.getCarModel(), ""));

        // Taps report getAdapterPosition at tap time, so the position reflects where the row is
        // when tapped rather than where it was bound. setOnItemClickListener must run before the
        // first tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null customers mean zero rows.
        return customers == null ? 0 : customers.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not customer identities.
        return position;
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {
        ImageView portraitView;
        TextView nameView;
        TextView plateNumberView;
        TextView vipLevelView;
        TextView recentVisitView;
        TextView visitStatusView;
        TextView carInfoView;
        CircleProgressBar dataProgressBar;
        View itemView;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            portraitView = (ImageView) itemView.findViewById(R.id.iv_portrait);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            plateNumberView = (TextView) itemView.findViewById(R.id.tv_license_plate_number);
            vipLevelView = (TextView) itemView.findViewById(R.id.tv_vip_level);
            recentVisitView = (TextView) itemView.findViewById(R.id.tv_recently_visit);
            visitStatusView = (TextView) itemView.findViewById(R.id.tv_visit_status);
            carInfoView = (TextView) itemView.findViewById(R.id.tv_like_car);
            dataProgressBar = (CircleProgressBar) itemView.findViewById(R.id.pd_customer_data);
            this.itemView = itemView;
        }
    }
}
