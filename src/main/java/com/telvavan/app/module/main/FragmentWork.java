package com.telvavan.app.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.common.bean.NoticeBean;
import com.telvavan.app.module.common.bean.RepairOrderNotice;
import com.telvavan.app.module.common.bean.UserAuth;
import com.telvavan.app.module.repaircustomer.view.RepairReceptionMngActivity;
import com.telvavan.app.module.salescontract.view.SalesContractMngActivity;
import com.telvavan.app.module.shareddata.view.ArticleListActivity;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.view.WarehouseManageActivity;
import com.telvavan.app.module.work.adapter.WorkTabAdapter;
import com.telvavan.app.module.work.bean.WorkTabBean;
import com.telvavan.app.module.work.view.AnnouncementListActivity;
import com.telvavan.app.module.work.view.CarInventoryActivity;
import com.telvavan.app.module.work.view.InquireCarActivity;
import com.telvavan.app.module.work.workreports.view.WorkReportsActivity;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.NoticePoller;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentWork extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView rvTabs;

    private WorkTabAdapter adapter;

    private List<WorkTabBean> tabs;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_main_fragment_work, null);
            unbinder = ButterKnife.bind(this, rootView);
            initData();
        }
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void initData() {
        context = getActivity();
        initRecyclerView();
        refreshUnreadStatus();
    }

    private void
    initRecyclerView() {

        rvTabs.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(context, 12), true));
        rvTabs.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSmoothScrollbarEnabled(false);
        rvTabs.setLayoutManager(layoutManager);
        adapter = new WorkTabAdapter();
        tabs = loadTabs();
        adapter.setTabs(tabs);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    WorkTabBean tab = tabs.get(position);
                    startActivity(new Intent(context, tab.getCls())
                            .putExtra("data_type", tab.getDataType())
                            .putExtra("PAGE_TITLE", tab.getTabName()));
                } catch (ArrayIndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                }
            }
        });
        rvTabs.setAdapter(adapter);
    }

    private List<WorkTabBean> loadTabs() {
        List<WorkTabBean> tabs = new ArrayList<>();

        //公告管理
        tabs.add(new WorkTabBean(R.mipmap.work_icon_announcement, getString(R.string.announcement_management), false, AnnouncementListActivity.class));
        //工作日报
        tabs.add(new WorkTabBean(R.mipmap.work_icon_workreport, getString(R.string.work_reports), false, WorkReportsActivity.class));
        //共享资料
        tabs.add(new WorkTabBean(R.mipmap.work_icon_shareddata, getString(R.string.shared_data), false, ArticleListActivity.class));
        try {
            UserAuth auth = AuthManager.getInstance().getAuth();
            //维修接待管理
            List<ModuleAuthBean> repairAuth = auth.getRepairAuth();
            if (repairAuth != null && repairAuth.size() != 0) {
                tabs.add(new WorkTabBean(R.mipmap.work_icon_repairmanagement, getString(R.string.repair_reception_mng), false, RepairReceptionMngActivity.class));
            }
            //精品管理
            List<ModuleAuthBean> boutiqueAuth = auth.getBoutiqueAuth();
            if (boutiqueAuth != null && boutiqueAuth.size() != 0) {
                tabs.add(new WorkTabBean(R.mipmap.work_icon_boutique, getString(R.string.boutiques_management), false, WarehouseConstant.DATA_TYPE_BOUTIQUES, WarehouseManageActivity.class));
            }
            List<ModuleAuthBean> accessoriesAuth = auth.getAccessoriesAuth();
            //配件管理
            if ((accessoriesAuth != null) && (accessoriesAuth.size() != 0)) {
                tabs.add(new WorkTabBean(R.mipmap.work_icon_accessories, getString(R.string.accessories_management), false, WarehouseConstant.DATA_TYPE_ACCESSORIES, WarehouseManageActivity.class));
            }

            //销售合同管理，根据contractAuth来控制显示
            List<ModuleAuthBean> contractAuth = auth.getContractAuth();
            if ((contractAuth != null) && (contractAuth.size() != 0)) {
                tabs.add(new WorkTabBean(R.mipmap.work_icon_contract, getString(R.string.sales_contract_management), false, SalesContractMngActivity.class));
            }
            //查询车辆
            List<ModuleAuthBean> searchCarInfoAuth = auth.getSearchCarInfoAuth();
            if ((searchCarInfoAuth != null) && (searchCarInfoAuth.size() != 0)) {
                tabs.add(new WorkTabBean(R.mipmap.work_icon_inquire, getString(R.string.query_car), false, InquireCarActivity.class));
            }

            //车辆盘点
            List<ModuleAuthBean> carStockAuth = auth.getCarStockAuth();
            if ((carStockAuth != null) && (carStockAuth.size() != 0)) {
                tabs.add(new WorkTabBean(R.mipmap.work_icon_inventory, getString(R.string.car_inventory), false, CarInventoryActivity.class));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return tabs;
    }

    /**
     * 数据未读状态刷新
     */
    private void refreshUnreadStatus() {
        try {
            NoticeBean notice = CacheManager.getInstance().getNotice();
            if (notice == null) {
                return;
            }
            //工作日报
            tabs.get(1).setUnRead(notice.getWorkNotice().getIsNewNotice() == 1);
            //维修接待管理
            RepairOrderNotice repairOrderNotice = notice.getRepairOrderNotice();
            if (repairOrderNotice != null) {
                for (WorkTabBean tab : tabs) {
                    if (tab.getTabName().equals(getString(R.string.repair_reception_mng))) {
                        tab.setUnRead(repairOrderNotice.isRepairNotice()
                                | repairOrderNotice.isConstructionNotice()
                                | repairOrderNotice.isQualityNotice());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        NoticePoller.getInstance().fetchNotices();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        if ("ACTION_REFRESH_NOTICE".equals(dataMap.getName())) {
            refreshUnreadStatus();
        }
    }
}
