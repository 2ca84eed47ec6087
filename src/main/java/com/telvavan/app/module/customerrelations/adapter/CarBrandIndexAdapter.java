/*
 * Supplies the rows for an indexed list of car brands on top of IndexableAdapter from the
 * indexablerv library. The library asks for title holders for index headers and content holders
 * for each brand, and this class inflates and fills them. Header rows show the index title string
 * the library passes in. Brand rows reuse the car-model row layout and show only the brand name,
 * with that layout's next button hidden.
 */
package com.telvavan.app.module.customerrelations.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.common.bean.CarBrandBean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CarBrandIndexAdapter extends IndexableAdapter<CarBrandBean> {

    private List<CarBrandBean> brands;

    private LayoutInflater inflater;

    private Context context;

    private OnItemClickListener itemClickListener;

    /**
     * Caches a LayoutInflater from the context once, so every title and content holder is inflated
     * through it.
     */
    public CarBrandIndexAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setBrands(List<CarBrandBean> brands) {
        this.brands = brands;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Called by the library for each index header row; the header layout holds only the index text
     * view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_index, parent, false);
        return new IndexViewHolder(v);
    }

    /**
     * Brand rows share the car-model list item layout, so its view ids (name and next button)
     * apply here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.list_item_car_model, parent, false);
        return new CarModelViewHolder(v);
    }

    /**
     * The cast holds because title holders are only created by onCreateTitleViewHolder above.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexViewHolder) holder).indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final CarBrandBean s) {
        CarModelViewHolder viewHolder = (CarModelViewHolder) holder;
        viewHolder.name.setText(s.getName());
        // GONE rather than INVISIBLE, so the hidden next button takes no room in a brand row.
        viewHolder.nextButton.setVisibility(View.GONE);
    }

    /**
     * Looks up the name and next-button views once per inflated row, so binding needs no further
     * lookups.
     */
    class CarModelViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView nextButton;
        View itemView;

        public CarModelViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            nextButton = itemView.findViewById(R.id.btn_next);
            this.itemView = itemView;
        }
    }

    /**
     * Holds the single text view of a header row.
     */
    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public IndexViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
