/*
 * Drives a four-column picker for a warehouse position: area, shelf, layer and seat. Each column
 * is a RecyclerView whose adapter holds one of the four list fields, and those lists are refilled
 * in place rather than replaced, so each adapter keeps seeing the same instance. A pick in one
 * column clears every pick and list to its right, then loads the picked node's children into the
 * next column. A seat pick reports the picked area, shelf, layer and seat through the position
 * listener, reading all four selected indices. Taps on the mask view go to a separate listener.
 */
package com.telvavan.app.module.warehouse.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnMaskClickListener;
import com.telvavan.app.module.datastatistics.bean.SelectMenuBean;
import com.telvavan.app.module.datastatistics.widget.BaseWidgetHolder;
import com.telvavan.app.module.warehouse.adapter.WarehousePositionLayerNumAdapter;
import com.telvavan.app.module.warehouse.adapter.WarehousePositionSeatNumAdapter;
import com.telvavan.app.module.warehouse.adapter.WarehousePositionShelfNumAdapter;
import com.telvavan.app.module.warehouse.adapter.WarehousePositionTreeAdapter;
import com.telvavan.app.module.warehouse.bean.WarehousePositionTree;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder typed on a list of SelectMenuBean, while the position columns are filled through
 * setWarehousePositionTreeData.
 */
public class SelectWarehousePositionMenu extends BaseWidgetHolder<List<SelectMenuBean>> {

    @BindView(R.id.rv_area_num)
    RecyclerView rvAreaNum;
    @BindView(R.id.rv_shelf_num)
    RecyclerView rvShelfNum;
    @BindView(R.id.rv_layer_num)
    RecyclerView rvLayerNum;
    @BindView(R.id.rv_seat_num)
    RecyclerView rvSeatNum;
    @BindView(R.id.mask)
    View mask;

    private WarehousePositionTreeAdapter areaAdapter;
    private WarehousePositionShelfNumAdapter shelfNumAdapter;
    private WarehousePositionLayerNumAdapter layerNumAdapter;
    private WarehousePositionSeatNumAdapter seatNumAdapter;
    /**
     * Root of the tree; the three lists below hold the child nodes of the current pick, copied
     * into their own lists, while the node objects themselves are shared with this tree.
     */
    private List<WarehousePositionTree> areaTrees;                //树形结构
    private List<WarehousePositionTree.ShelfNumTree> shelfNumTrees;
    private List<WarehousePositionTree.LayerNumTree> layerNumTrees;
    private List<WarehousePositionTree.SeatNum> seatNumTrees;

    private OnMaskClickListener maskViewClickListener;
    private OnPositionSelectedListener positionSelectedListener;

    /**
     * -1 means nothing picked in that column; any other value is an index into the matching list
     * field.
     */
    private int selectedAreaIndex = -1, selectedShelfIndex = -1, selectedLayerIndex = -1, selectedSeatIndex = -1;

    public SelectWarehousePositionMenu(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.pw_warehouse_select_position, null);
        // Binding must come before the init calls, because each of them sets up one of the
        // RecyclerView fields that ButterKnife fills.
        ButterKnife.bind(this, view);

        // Order matters: initShelfNumList reads areaTrees and initLayerNumList reads
        // shelfNumTrees, so each list has to exist before the next step runs; at this point they
        // are still empty.
        initAreaList();
        initShelfNumList();
        initLayerNumList();
        initSeatNumList();

        return view;
    }

    /**
     * The same list instance is refilled rather than replaced, since the area adapter keeps a
     * reference to it. The data must not be null. The picks and the three lists to the right are
     * reset too, so a new warehouse's areas do not open onto the old warehouse's shelves.
     */
    public void setWarehousePositionTreeData(List<WarehousePositionTree> data) {
        areaTrees.clear();
        areaTrees.addAll(data);
        Log.e("SelectWarehousePosition", "setWarehousePositionTreeData: " + GsonUtil.toJsonWithNull(areaTrees));
        areaAdapter.clearSelection();
        selectedAreaIndex = selectedShelfIndex = selectedLayerIndex = selectedSeatIndex = -1;
        shelfNumTrees.clear();
        shelfNumAdapter.clearSelection();
        layerNumTrees.clear();
        layerNumAdapter.clearSelection();
        seatNumTrees.clear();
        seatNumAdapter.clearSelection();
    }

    private void initAreaList() {
        rvAreaNum.setLayoutManager(new LinearLayoutManager(mContext));

        areaAdapter = new WarehousePositionTreeAdapter(mContext);
        areaTrees = new ArrayList<>();

        areaAdapter.setTrees(areaTrees);

        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A repeat tap on the picked area does nothing, so the shelf, layer and seat picks
                // below it survive.
                if (selectedAreaIndex == position) return;

                selectedAreaIndex = position;

                // The selected flag lives on the shared node objects, so old picks are unmarked
                // before their indices are dropped; without this a shelf would still carry the
                // flag when its area is opened again.
                if (selectedShelfIndex != -1) {
                    shelfNumTrees.get(selectedShelfIndex).setSelected(false);
                }
                if (selectedLayerIndex != -1) {
                    layerNumTrees.get(selectedLayerIndex).setSelected(false);
                }
                if (selectedSeatIndex != -1) {
                    seatNumTrees.get(selectedSeatIndex).setSelected(false);
                }

                selectedShelfIndex = -1;
                selectedLayerIndex = -1;
                selectedSeatIndex = -1;

                shelfNumTrees.clear();
                // Example: picking the area at index 2 fills the shelf column with that area's
                // shelves, while the layer and seat columns stay empty until a shelf is picked.
                shelfNumTrees.addAll(areaTrees.get(position).getShelfNums());
                shelfNumAdapter.clearSelection();

                layerNumTrees.clear();
                layerNumAdapter.clearSelection();

                seatNumTrees.clear();
                seatNumAdapter.clearSelection();
            }
        });

        rvAreaNum.setAdapter(areaAdapter);
    }

    private void initShelfNumList() {
        rvShelfNum.setLayoutManager(new LinearLayoutManager(mContext));

        shelfNumTrees = new ArrayList<>();
        if (areaTrees.size() > 0) {
            shelfNumTrees.addAll(areaTrees.get(0).getShelfNums());
        }
        shelfNumAdapter = new WarehousePositionShelfNumAdapter(mContext);

        shelfNumAdapter.setShelfNums(shelfNumTrees);
        shelfNumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Same pattern one level down: a repeat tap is ignored, and a new shelf unmarks
                // and clears the layer and seat picks.
                if (selectedShelfIndex == position) return;

                selectedShelfIndex = position;
                if (selectedLayerIndex != -1) {
                    layerNumTrees.get(selectedLayerIndex).setSelected(false);
                }
                if (selectedSeatIndex != -1) {
                    seatNumTrees.get(selectedSeatIndex).setSelected(false);
                }

                selectedLayerIndex = -1;
                selectedSeatIndex = -1;

                layerNumTrees.clear();
                // The layer column is rebuilt from the picked shelf's layers, and the seat column
                // is left empty until a layer is picked.
                layerNumTrees.addAll(shelfNumTrees.get(position).getLayerNums());
                layerNumAdapter.clearSelection();

                seatNumTrees.clear();
                seatNumAdapter.clearSelection();
            }
        });

        rvShelfNum.setAdapter(shelfNumAdapter);
    }

    private void initLayerNumList() {
        rvLayerNum.setLayoutManager(new LinearLayoutManager(mContext));

        layerNumAdapter = new WarehousePositionLayerNumAdapter(mContext);
        layerNumTrees = new ArrayList<>();
        if (shelfNumTrees.size() > 0) {
            layerNumTrees.addAll(shelfNumTrees.get(0).getLayerNums());
        }

        layerNumAdapter.setItems(layerNumTrees);
        layerNumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A repeat tap on the picked layer is ignored; a new layer unmarks the old seat
                // pick and reloads the seat column from this layer.
                if (selectedLayerIndex == position) return;

                selectedLayerIndex = position;
                if (selectedSeatIndex != -1) {
                    seatNumTrees.get(selectedSeatIndex).setSelected(false);
                }
                selectedSeatIndex = -1;
                seatNumTrees.clear();
                seatNumTrees.addAll(layerNumTrees.get(selectedLayerIndex).getSeatNums());
                seatNumAdapter.clearSelection();
            }
        });

        rvLayerNum.setAdapter(layerNumAdapter);
    }

    private void initSeatNumList() {
        rvSeatNum.setLayoutManager(new LinearLayoutManager(mContext));

        seatNumAdapter = new WarehousePositionSeatNumAdapter(mContext);

        seatNumTrees = new ArrayList<>();
        if (seatNumTrees.size() > 0) {
            seatNumTrees.addAll(layerNumTrees.get(0).getSeatNums());
        }

        seatNumAdapter.setSeatNums(seatNumTrees);
        seatNumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Seat taps have no repeat guard, so each tap reports again. The callback indexes
                // all four lists with the stored picks, so it depends on an area, shelf and layer
                // having been picked first.
                selectedSeatIndex = position;
                positionSelectedListener.onPositionSelected(areaTrees.get(selectedAreaIndex).getAreaNum(), shelfNumTrees.get(selectedShelfIndex).getShelfNum(),
                        layerNumTrees.get(selectedLayerIndex).getLayerNum(), seatNumTrees.get(selectedSeatIndex).getName());
            }
        });

        rvSeatNum.setAdapter(seatNumAdapter);
    }

    @OnClick(R.id.mask)
    public void mask() {
        // Hands the mask tap to the listener set through setOnMaskViewClickListener.
        maskViewClickListener.onMaskViewClicked();
    }

    public void setOnMaskViewClickListener(OnMaskClickListener listener) {
        maskViewClickListener = listener;
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        positionSelectedListener = listener;
    }

    /**
     * Receives the area number, shelf number and layer number from the picked tree nodes, plus the
     * name of the picked seat.
     */
    public interface OnPositionSelectedListener {
        void onPositionSelected(String areaNum, String shelfNum, String layerNum, String seatName);
    }

    @Override
    public void refreshView(List<SelectMenuBean> menuDataList) {
        setMenuData(menuDataList);
    }

    public void setMenuData(List<SelectMenuBean> menuList) {

    }
}
