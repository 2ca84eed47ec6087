/*
 * Shows a popup panel of three linked lists: regions, the units of the selected region, and the
 * departments of the selected unit. It reports the chosen positions through
 * OnRegionSelectedListener. Choosing a region reloads the units and the first unit's depts,
 * choosing a unit reloads only the depts, and a dept tap only records its index. The lists stay
 * empty until setRegionTreeList fills them. setStatisticType can hide the department column.
 * Cancel and the mask forward to their own listeners, which must be set before those views are
 * tapped.
 */
package com.telvavan.app.module.datastatistics.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnMaskClickListener;
import com.telvavan.app.module.datastatistics.adapter.RegionTreeDeptAdapter;
import com.telvavan.app.module.datastatistics.adapter.RegionTreeRegionAdapter;
import com.telvavan.app.module.datastatistics.adapter.RegionTreeUnitAdapter;
import com.telvavan.app.module.datastatistics.bean.RegionTreeBean;
import com.telvavan.app.module.datastatistics.bean.SelectMenuBean;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class RegionHolder extends BaseWidgetHolder<List<SelectMenuBean>> {

    @BindView(R.id.rv_region)
    RecyclerView rvRegion;
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    @BindView(R.id.rv_dept)
    RecyclerView rvDept;

    private RegionTreeRegionAdapter regionAdapter;
    private RegionTreeUnitAdapter unitAdapter;
    private RegionTreeDeptAdapter deptAdapter;

    /**
     * The same instance is kept throughout; setRegionTreeList copies into it, so the region
     * adapter keeps seeing it.
     */
    private List<RegionTreeBean> regionTreeList;
    /**
     * Holds the unit beans of the selected region themselves, not copies. A selected flag set here
     * is stored in the tree and is still set when that region is shown again.
     */
    private List<RegionTreeBean.UnitBean> unitList;
    private List<RegionTreeBean.DeptBean> deptList;

    /**
     * These are indices into regionTreeList, unitList and deptList. A 0 also means the first row,
     * so the click handlers move selected flags only when the index is non-zero.
     */
    private int selectedRegionPos = 0;
    private int selectedUnitPos = 0;
    private int selectedDeptPos = 0;

    private int statisticType = 1;

    private OnRegionSelectedListener onRegionSelectedListener;
    private OnMaskClickListener onMaskViewClickListener;

    public RegionHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View holderView = View.inflate(mContext, R.layout.pw_data_region_tree, null);
        ButterKnife.bind(this, holderView);

        rvRegion.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvRegion.setLayoutManager(new LinearLayoutManager(mContext));

        regionAdapter = new RegionTreeRegionAdapter(mContext);
        regionTreeList = new ArrayList<>();
        regionAdapter.setRegions(regionTreeList);
        regionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // A repeat tap on the current region would otherwise reset the unit and dept
                // choices for nothing.
                if (selectedRegionPos == pos) return;
                selectedRegionPos = pos;
                // Flags go back to row 0 in the old lists before those lists are cleared, since
                // the indices still point into them. The region being left then shows its first
                // unit and dept marked when it is picked again.
                if (selectedUnitPos != 0) {
                    unitList.get(selectedUnitPos).setSelected(false);
                    unitList.get(0).setSelected(true);
                }
                if (selectedDeptPos != 0) {
                    deptList.get(selectedDeptPos).setSelected(false);
                    deptList.get(0).setSelected(true);
                }

                // Both indices return to 0 to match the first rows of the lists loaded next.
                selectedUnitPos = 0;
                selectedDeptPos = 0;

                unitList.clear();
                // Units are taken from the clicked region; departments are loaded only if it has
                // any.
                unitList.addAll(regionTreeList.get(pos).getbUnitList());
                unitAdapter.notifyDataSetChanged();

                deptList.clear();
                if (unitList.size() > 0) {
                    deptList.addAll(unitList.get(0).getDeptList());
                }
                deptAdapter.notifyDataSetChanged();
            }
        });
        rvRegion.setAdapter(regionAdapter);


        rvUnit.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvUnit.setLayoutManager(new LinearLayoutManager(mContext));

        unitList = new ArrayList<>();
        // At this point regionTreeList is still the empty list made above, so this check and the
        // dept check below leave both lists empty.
        if (regionTreeList.size() > 0) {
            unitList.addAll(regionTreeList.get(0).getbUnitList());
        }

        unitAdapter = new RegionTreeUnitAdapter(mContext);
        unitAdapter.setUnits(unitList);
        unitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (selectedUnitPos == pos) return;
                selectedUnitPos = pos;
                if (selectedDeptPos != 0) {
                    deptList.get(selectedDeptPos).setSelected(false);
                    deptList.get(0).setSelected(true);
                }
                selectedDeptPos = 0;

                // Unlike a region change, the unit list stays as it is. Tapping unit 2 loads its
                // depts and leaves selectedDeptPos at 0, so confirm without a dept tap reports
                // (region, 2, 0).
                deptList.clear();
                deptList.addAll(unitList.get(pos).getDeptList());
                deptAdapter.notifyDataSetChanged();
            }
        });

        rvUnit.setAdapter(unitAdapter);

        rvDept.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvDept.setLayoutManager(new LinearLayoutManager(mContext));
        deptAdapter = new RegionTreeDeptAdapter(mContext);
        deptList = new ArrayList<>();
        if (unitList.size() > 0) {
            deptList.addAll(unitList.get(0).getDeptList());
        }
        deptAdapter.setDepts(deptList);
        deptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                selectedDeptPos = pos;
            }
        });

        rvDept.setAdapter(deptAdapter);

        return holderView;
    }

    @Override
    public void refreshView(List<SelectMenuBean> data) {

    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                onRegionSelectedListener.onCancel();
                break;

            case R.id.btn_confirm:
                // Only positions are sent; (1, 2, 0) means dept 0 of unit 2 in region 1 of the
                // list returned by getRegionTreeList.
                onRegionSelectedListener.onSelected(selectedRegionPos, selectedUnitPos, selectedDeptPos);
                break;
        }
    }

    @OnClick(R.id.mask)
    public void onMaskViewClicked() {
        onMaskViewClickListener.onMaskViewClicked();
    }


    public interface OnRegionSelectedListener {
        void onSelected(int regionPos, int unitPos, int deptPos);

        void onCancel();
    }

    /**
     * Throws if the given list is empty or its first region has no units. Unit and dept lists are
     * replaced, so calling this twice does not double them.
     */
    public void setRegionTreeList(List<RegionTreeBean> regionTreeList) {
        selectedRegionPos = 0;
        selectedUnitPos = 0;
        selectedDeptPos = 0;
        this.regionTreeList.clear();
        // Copying into the field's list, rather than assigning the argument, keeps the instance
        // regionAdapter already holds.
        this.regionTreeList.addAll(regionTreeList);
        regionAdapter.notifyDataSetChanged();
        unitList.clear();
        deptList.clear();
        // This reads the argument, which shadows the field; after the copy above both have the
        // same contents.
        unitList.addAll(regionTreeList.get(0).getbUnitList());
        unitAdapter.notifyDataSetChanged();
        deptList.addAll(unitList.get(0).getDeptList());
        deptAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list shown in the region column, not a copy.
     */
    public List<RegionTreeBean> getRegionTreeList() {
        return regionTreeList;
    }

    /**
     * Stores the type and sets the dept column's visibility. Type 2 hides the column, while type 1
     * or 4 shows it and refreshes the dept adapter. Hiding leaves selectedDeptPos as it is, and
     * confirm still reports it.
     */
    public void setStatisticType(int statisticType) {
        this.statisticType = statisticType;

        // The department column is hidden for these statistic types
        switch (statisticType) {
            case 2:
            case 3:
            case 5:
                rvDept.setVisibility(View.GONE);
                break;

            default:
                rvDept.setVisibility(View.VISIBLE);
                deptAdapter.notifyDataSetChanged();
                break;
        }

    }

    public void setOnRegionSelectedListener(OnRegionSelectedListener onRegionSelectedListener) {
        this.onRegionSelectedListener = onRegionSelectedListener;
    }

    public void setOnMaskViewClickListener(OnMaskClickListener onMaskViewClickListener) {
        this.onMaskViewClickListener = onMaskViewClickListener;
    }
}
