/*
 * Shows repair boards as rows, each with order number, VIN, plate and two dates, plus a nested
 * list of after-sale groups. setBoards supplies the list, and each new row's holder configures its
 * nested RecyclerView once. onBindViewHolder fills the text, builds a fresh
 * FormItemRepairBoardAdapter for the board's groups, and switches between the nested list and a
 * no-data layout. Every nested list uses the adapter's single sharedPool.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairBoardBean;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.List;

public class RepairedBoardsAdapter extends RecyclerView.Adapter {
    private List<RepairBoardBean> boards;
    private Context context;

    public RepairedBoardsAdapter(Context context) {
        this.context = context;
    }

    public void setBoards(List<RepairBoardBean> boards) {
        this.boards = boards;
    }

    @NonNull
    @Override
    public BoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Logs a running count of created holders at error level, incrementing the counter on each
        // creation.
        Log.e("RepairedBoardsAdapter", "onCreateViewHolder: " + viewHolderCount++);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repair_list_item_board, parent, false);
        return new BoardViewHolder(view);
    }

    /**
     * Holder creation counter, read only by the log call in onCreateViewHolder.
     */
    int viewHolderCount = 0;

    /**
     * One pool per adapter instance, handed to every row's nested RecyclerView so group rows can
     * be reused across boards rather than per board.
     */
    RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BoardViewHolder viewHolder = (BoardViewHolder) holder;
        RepairBoardBean board = boards.get(position);
        viewHolder.orderNumberView.setText(board.getRepairOrderNum());
        viewHolder.vinView.setText(board.getVin());
        viewHolder.plateNumberView.setText(board.getNumberPlate());
        // Both dates go through Long.valueOf and DateUtil.long2Str with the same pattern:
        // year/month/day, then hour:minute.
        viewHolder.factoryDateView.setText(DateUtil.long2Str(Long.valueOf(board.getInStockDate()), "yyyy/MM/dd  HH:mm"));
        viewHolder.completeDateView.setText(DateUtil.long2Str(Long.valueOf(board.getPredictDate()), "yyyy/MM/dd  HH:mm"));

        // A new nested adapter is created on each bind, so a recycled row never shows the groups
        // of the board it held before.
        FormItemRepairBoardAdapter adapter = new FormItemRepairBoardAdapter();
        adapter.setGroups(board.getAfterSaleGroupList());
        viewHolder.afterSaleRecycler.setAdapter(adapter);
        // Exactly one of the nested list and the no-data layout is visible, and an empty group
        // list shows the no-data layout. The group list must be non-null here.
        viewHolder.afterSaleRecycler.setVisibility(board.getAfterSaleGroupList().size() > 0 ? View.VISIBLE : View.GONE);
        viewHolder.noDataLayout.setVisibility(board.getAfterSaleGroupList().size() == 0 ? View.VISIBLE : View.GONE);
        // Tags the row's view with its position at bind time.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Null boards count as zero rows.
        return boards == null ? 0 : boards.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * An inner class, so holder setup can use the adapter's context and sharedPool.
     */
    class BoardViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumberView;
        TextView vinView;
        TextView plateNumberView;
        TextView factoryDateView;
        TextView completeDateView;
        LinearLayout noDataLayout;
        RecyclerView afterSaleRecycler;
        View itemView;

        public BoardViewHolder(View itemView) {
            super(itemView);
            orderNumberView = (TextView) itemView.findViewById(R.id.tv_order_number);
            vinView = (TextView) itemView.findViewById(R.id.tv_vin);
            plateNumberView = (TextView) itemView.findViewById(R.id.tv_plate_number);
            factoryDateView = (TextView) itemView.findViewById(R.id.tv_factory_date);
            completeDateView = (TextView) itemView.findViewById(R.id.tv_complete_date);
            noDataLayout = (LinearLayout) itemView.findViewById(R.id.ll_no_data);
            afterSaleRecycler = itemView.findViewById(R.id.recycler_view);
            initRecycler();
            this.itemView = itemView;
        }

        private void initRecycler() {
            afterSaleRecycler.addItemDecoration(new RecyclerViewDecoration(context, 0));
            // Nested scrolling is turned off so the group list does not scroll on its own inside
            // the outer list.
            afterSaleRecycler.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setRecycleChildrenOnDetach(true);
            afterSaleRecycler.setLayoutManager(layoutManager);
            afterSaleRecycler.setRecycledViewPool(sharedPool);
            afterSaleRecycler.setLayoutManager(new LinearLayoutManager(context));
        }

    }
}
