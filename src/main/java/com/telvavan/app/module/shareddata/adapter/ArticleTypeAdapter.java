/*
 * Shows article types as check box rows, and taps keep at most one row checked. The checked index
 * lives in checkedPosition and the checked flag lives in each bean. Binding resyncs the index from
 * the beans, while a tap updates both and then reports the row and its new state to the
 * ToggleListener. clearChecked unchecks the current row from outside the adapter.
 */
package com.telvavan.app.module.shareddata.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.shareddata.bean.ArticleTypeBean;

import java.util.List;

public class ArticleTypeAdapter extends RecyclerView.Adapter {
    private List<ArticleTypeBean> types;
    private ToggleListener itemCheckedListener;
    /**
     * -1 means no row is checked. Otherwise it is the index in types of the checked bean.
     */
    private int checkedPosition = -1;

    public void setTypes(List<ArticleTypeBean> types) {
        this.types = types;
    }

    /**
     * Requires a checked row: checkedPosition must be an index into types, because with -1 the get
     * call throws.
     */
    public void clearChecked() {
        types.get(checkedPosition).setChecked(false);
        notifyDataSetChanged();
        checkedPosition = -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_check_box_common,
            parent, false);
        return new ArticleTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final ArticleTypeViewHolder holder = (ArticleTypeViewHolder) viewHolder;
        final ArticleTypeBean bean = types.get(position);

        holder.nameText.setText(bean.getName());
        // Each bind puts the shared check selector drawable to the left of the text.
        holder.checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable
            .selector_common_checkbox_text, 0, 0, 0);
        holder.checkBox.setChecked(bean.isChecked());

        // The checked index is recovered from the bean state while binding, so it stays right
        // after setTypes or a full refresh, also one that unchecks every row.
        if (bean.isChecked()) {
            checkedPosition = holder.getLayoutPosition();
        } else if (checkedPosition == holder.getLayoutPosition()) {
            checkedPosition = -1;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three cases. Tapping the checked row unchecks it, tapping with nothing
                // checked checks this row, and tapping another row moves the check. Example: row 2
                // is checked and row 5 is tapped, so bean 2 is unchecked, checkedPosition becomes
                // 5, and the full refresh redraws row 2 without its check.
                if (holder.getLayoutPosition() == checkedPosition) {
                    checkedPosition = -1;
                    holder.checkBox.setChecked(false);
                    bean.setChecked(false);
                } else if (checkedPosition == -1) {
                    checkedPosition = holder.getLayoutPosition();
                    bean.setChecked(true);
                    holder.checkBox.setChecked(true);
                } else if (checkedPosition < types.size()) {
                    types.get(checkedPosition).setChecked(false);
                    checkedPosition = holder.getLayoutPosition();
                    bean.setChecked(true);
                    holder.checkBox.setChecked(true);
                    // Only this case needs a full refresh, because the previously checked row
                    // belongs to another holder whose check box is not touched here.
                    notifyDataSetChanged();
                }
                itemCheckedListener.onToggle(holder.getLayoutPosition(), holder.checkBox
                    .isChecked());
            }
        });

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the check box itself run the row handler, so both tap targets follow the
                // same single-selection rules.
                holder.itemView.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return types != null ? types.size() : 0;
    }

    public void setOnItemCheckedListener(ToggleListener listener) {
        this.itemCheckedListener = listener;
    }

    class ArticleTypeViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView nameText;
        CheckBox checkBox;

        public ArticleTypeViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            this.itemView = itemView;
        }
    }
}
