/*
 * Shows a list of TableFirstColumnItem objects as the rows of a table's first column in a
 * RecyclerView. onCreateViewHolder and onBindViewHolder hand off to the public
 * createItemViewHolder and bindItemView. Those methods inflate the row layout, then apply each
 * item's height, its name and whether its add icon shows. The list comes from setItems, and until
 * it is set the adapter reports zero rows.
 */
package com.telvavan.app.module.common.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.common.bean.TableFirstColumnItem;

import java.util.List;

public class CommonFormFirstItemAdapter extends RecyclerView.Adapter {

    private List<TableFirstColumnItem> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((FirstItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are what binding
     * reads.
     */
    public void setItems(List<TableFirstColumnItem> items) {
        this.items = items;
    }

    @NonNull
    public FirstItemViewHolder createItemViewHolder(@NonNull ViewGroup p, int vType) {
        View v = LayoutInflater.from(p.getContext()).inflate(R.layout.common_form_firstitem, p, false);
        return new FirstItemViewHolder(v);
    }

    /**
     * The height is set only when positive, so an item with height 0 keeps the inflated layout
     * height; it is not reset, so a recycled row keeps a height that an earlier item gave it. A
     * null name is shown as empty text.
     */
    public void bindItemView(@NonNull FirstItemViewHolder h, int p) {
        TableFirstColumnItem item = items.get(p);
        ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
        if (item.getItemViewHeight() > 0) {
            // The float height is cut to whole pixels, e.g. 48.9f becomes 48.
            lp.height = (int) item.getItemViewHeight();
        }
        h.itemView.setLayoutParams(lp);
        h.nameText.setText(item.getName() == null ? "" : item.getName());
        h.addIcon.setVisibility(item.isAdd() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The id is the position, so a row's id follows its place in the list and not the item itself.
     */
    @Override
    public long getItemId(int p) {
        return p;
    }

    /**
     * Looks up the name text and add icon once when the row is created, so binding does no view
     * searches.
     */
    class FirstItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView addIcon;
        View itemView;

        public FirstItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_firstitem);
            addIcon = itemView.findViewById(R.id.iv_add_item);
            this.itemView = itemView;
        }
    }
}
