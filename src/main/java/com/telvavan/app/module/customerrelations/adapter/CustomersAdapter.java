/*
 * Shows a mixed customer list in a RecyclerView, choosing per row between a full
 * documented-customer layout and a short temporary-customer layout. getItemViewType maps each
 * bean's customer type to a CustomerType ordinal, onCreateViewHolder inflates the layout for that
 * ordinal, and onBindViewHolder dispatches on the holder's class to the matching bind method. The
 * list and both listeners are set from outside; setCustomers only stores the reference, so the
 * caller refreshes the adapter afterwards. Level colors and labels come from the CustomerConstant
 * singleton, looked up by the customer's level.
 */
package com.telvavan.app.module.customerrelations.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import com.telvavan.app.listener.OnCountChangedListener;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.CircleProgressBar;

import java.util.List;

public class CustomersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CustomerBean> customers;

    private OnItemClickListener itemClickListener;

    /**
     * Long clicks are reported through this OnCountChangedListener, which receives the row's
     * adapter position.
     */
    private OnCountChangedListener itemLongClickListener;

    private Context context;

    public CustomersAdapter(Context context) {
        this.context = context;
    }

    public void setCustomers(List<CustomerBean> customers) {
        this.customers = customers;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnCountChangedListener listener) {
        this.itemLongClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the ordinal returned by getItemViewType, so these branches must stay in step
        // with the CustomerType values.
        if (viewType == CustomerType.ITEM_TYPE_DOCUMENT_CUSTOMER.ordinal()) {
            return new DocumentCustomerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_book_customer, parent, false));
        } else if (viewType == CustomerType.ITEM_TYPE_TEMP_CUSTOMER.ordinal()) {
            return new TempCustomerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_undocumented_customer, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes the customer list directly, matching the position used in
        // getItemViewType.
        CustomerBean customer = customers.get(position);
        // Dispatch goes by holder class, which follows from the view type chosen for this
        // position.
        if (holder instanceof DocumentCustomerViewHolder) {
            bindDocumentCustomer((DocumentCustomerViewHolder) holder, customer);
        } else if (holder instanceof TempCustomerViewHolder) {
            bindTempCustomer((TempCustomerViewHolder) holder, customer);
        }
    }

    private void bindDocumentCustomer(final DocumentCustomerViewHolder holder, final CustomerBean customer) {
        // Glide crops the portrait to a circle; the same default avatar is shown while loading and
        // when loading fails.
        Glide.with(context).load(customer.getPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar)).apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar)).into(holder.portrait);
        holder.name.setText(customer.getRealName());
        // A sex value of 1 picks the man icon and any other value the woman icon, drawn at the
        // right end of the name.
        Drawable drawable = context.getResources().getDrawable(customer.getSex() == 1 ? R.mipmap.icon_man : R.mipmap.icon_woman);
        holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // The job text is cleared when no occupation exists, so a recycled holder does not keep
        // the previous row's job text for customers without one.
        if (!TextUtils.isEmpty(customer.getOccupation())) {
            String job = "(" + customer.getOccupation() + ")";
            holder.job.setText(job);
        } else {
            holder.job.setText("");
        }
        // INVISIBLE keeps the follow tag's space, so the row layout does not shift between
        // followed and unfollowed customers.
        holder.follow.setVisibility(customer.getIsFollow() == 1 ? View.VISIBLE : View.INVISIBLE);
        // mutate() gives this row its own drawable state, so setting the color does not change the
        // level background of other rows inflated from the same resource; the cast requires that
        // background to be a GradientDrawable.
        GradientDrawable bgLevel = (GradientDrawable) holder.level.getBackground().mutate();
        // Color and label are both looked up by the same level value, so the two collections in
        // CustomerConstant must have an entry for every level.
        bgLevel.setColor(CustomerConstant.getInstance().getCustomerLevelColor().get(customer.getLevel()));
        holder.level.setBackground(bgLevel);
        holder.level.setText(CustomerConstant.getInstance().getCustomerLevelList().get(customer.getLevel()));
        // An ongoing visit wins; otherwise a last access date of 0 shows the none string, and any
        // other value is formatted as date and time with two spaces between them.
        if (customer.getAccessing() == 1) {
            holder.recentVisit.setText(R.string.being_visit);
        } else {
            holder.recentVisit.setText(customer.getLastAccessDate() == 0 ? context.getString(R.string.none) : DateUtil.long2Str(customer.getLastAccessDate(), "yyyy/MM/dd  HH:mm"));
        }
        // The pending-visit marker shows when either the access state or the handle flag is 1, and
        // is cleared otherwise so a recycled row does not keep it.
        holder.visitStatus.setText((customer.getAccessState() == 1 || customer.getIsHandle() == 1) ? "(待访问)" : "");
        // Fills brand, series and model into text_car_info, with an empty string as the fourth
        // format argument.
        String carInfo = String.format(context.getString(R.string.text_car_info), customer.getLikeCarBrand(), customer.getLikeCarSeries(), customer.getLikeCarModel(), "");
        holder.likeCar.setText(carInfo);

        // Picks the ring color from the completeness percentage: up to 40 the first color, 41 to
        // 80 the second, above 80 the third; for example 65 falls in the second branch.
        if (customer.getDataPercentage() <= 40) {
            holder.progress.setOutsideColor(0xffca0909);
        } else if (customer.getDataPercentage() <= 80) {
            holder.progress.setOutsideColor(0xffe4c200);
        } else {
            holder.progress.setOutsideColor(0xff00a208);
        }
        holder.progress.setProgress(customer.getDataPercentage());

        // Listeners are set anew on each bind; getAdapterPosition is read at click time, so the
        // reported position stays current after items move without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        // Returning true consumes the long press, so no normal click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemLongClickListener.onCountChanged(holder.getAdapterPosition());
                return true;
            }
        });
    }

    /**
     * Temporary customers have no portrait or name to show, so a fixed avatar and the temporary
     * number stand in their place.
     */
    private void bindTempCustomer(final TempCustomerViewHolder holder, CustomerBean customer) {
        holder.portrait.setImageResource(R.mipmap.customer_default_avatar);
        holder.name.setText(customer.getCustomerTempNum());
        // Status text by priority: a non-empty process record id shows pending-to-fill; otherwise
        // a change-document state of 1; otherwise an ongoing visit; otherwise empty text.
        if (!TextUtils.isEmpty(customer.getProcessRecordId())) {
            holder.visitStatus.setText(R.string.pending_to_fill_in);
        } else {
            holder.visitStatus.setText(customer.getApplyChangeState() == 1 ? context.getString(R.string.being_change_document) : customer.getAccessing() == 1 ? context.getString(R.string.being_visit_v2) : "");
        }
        if (customer.getAccessing() == 1) {
            holder.recentVisit.setText(R.string.being_visit);
        } else {
            holder.recentVisit.setText(customer.getLastAccessDate() == 0 ? context.getString(R.string.none) : DateUtil.long2Str(customer.getLastAccessDate(), "yyyy/MM/dd  HH:mm"));
        }
        // Temporary rows get a click listener only, with no long-click handling.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return customers == null ? 0 : customers.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow a customer when the list order
        // changes.
        return position;
    }

    /**
     * Only the ordinals of these constants are used, as RecyclerView view type integers.
     */
    public enum CustomerType {
        ITEM_TYPE_DOCUMENT_CUSTOMER,
        ITEM_TYPE_TEMP_CUSTOMER
    }

    /**
     * Holds the views of the short temporary-customer row, looked up once when the row is
     * inflated.
     */
    class TempCustomerViewHolder extends RecyclerView.ViewHolder {
        ImageView portrait;
        TextView name;
        TextView recentVisit;
        TextView visitStatus;
        View itemView;

        public TempCustomerViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            portrait = itemView.findViewById(R.id.iv_portrait);
            recentVisit = itemView.findViewById(R.id.tv_recently_visit);
            visitStatus = itemView.findViewById(R.id.tv_visit_status);
            this.itemView = itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        CustomerBean customer = customers.get(position);
        // Any customer type other than CUSTOMER_TYPE_TEMP is shown with the documented-customer
        // layout.
        CustomerType type = customer.getCustomerType() == CustomerConstant.CUSTOMER_TYPE_TEMP ? CustomerType.ITEM_TYPE_TEMP_CUSTOMER : CustomerType.ITEM_TYPE_DOCUMENT_CUSTOMER;
        return type.ordinal();
    }

    /**
     * Holds every view of the full customer row, looked up once when the row is inflated.
     */
    class DocumentCustomerViewHolder extends RecyclerView.ViewHolder {
        ImageView portrait;
        TextView follow;
        TextView name;
        TextView job;
        TextView level;
        TextView recentVisit;
        TextView visitStatus;
        TextView likeCar;
        CircleProgressBar progress;
        View itemView;

        public DocumentCustomerViewHolder(View itemView) {
            super(itemView);
            portrait = itemView.findViewById(R.id.iv_portrait);
            follow = itemView.findViewById(R.id.tv_follow);
            name = itemView.findViewById(R.id.tv_name);
            job = itemView.findViewById(R.id.tv_customer_job);
            level = itemView.findViewById(R.id.tv_customer_level);
            recentVisit = itemView.findViewById(R.id.tv_recently_visit);
            visitStatus = itemView.findViewById(R.id.tv_visit_status);
            likeCar = itemView.findViewById(R.id.tv_like_car);
            progress = itemView.findViewById(R.id.pd_customer_data);
            this.itemView = itemView;
        }
    }

}
