/*
 * Shows the repair reception menu. Each of four entries is made visible only when the user's
 * repair permissions include its type, and each entry opens a list screen that is set up through
 * intent extras. Notice dots are read from the cached notice data when the screen is built, and
 * again whenever an ACTION_REFRESH_NOTICE event arrives. onStart asks the notice poller to fetch
 * fresh data. A NullPointerException while reading permissions or notices is caught and logged, so
 * the screen keeps whatever was set before the failure.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.NoticePoller;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.common.bean.NoticeBean;
import com.telvavan.app.module.common.bean.RepairOrderNotice;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The four entries start with the visibility the layout gives them; initView only ever makes them
 * visible and never hides one.
 */
public class RepairReceptionMngActivity extends BaseActivity {

    @BindView(R.id.item_repair_order_mng)
    RelativeLayout itemRepairOrderMng;
    @BindView(R.id.item_repair_construction)
    RelativeLayout itemRepairConstruction;
    @BindView(R.id.item_repair_quality_inspection)
    RelativeLayout itemRepairQualityInspection;
    @BindView(R.id.item_repair_board)
    RelativeLayout itemRepairBoard;
    @BindView(R.id.iv_notice_repair_order)
    ImageView ivNoticeRepairOrder;
    @BindView(R.id.iv_notice_construction)
    ImageView ivNoticeConstruction;
    @BindView(R.id.iv_notice_quality_inspection)
    ImageView ivNoticeQuality;
    @BindView(R.id.iv_notice_repair_board)
    ImageView ivNoticeRepairBoard;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_activity_repair_reception_mng);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);

        initView();
    }

    @Override protected void initView() {
        super.initView();

        try {
            // The call chain through getAuth sits inside the try, so a missing auth object ends in
            // the catch and leaves every entry as the layout set it.
            List<ModuleAuthBean> moduleAuthBeanList = AuthManager.getInstance().getAuth().getRepairAuth();

            // 按维修模块权限显示对应入口
            if (moduleAuthBeanList != null && moduleAuthBeanList.size() != 0) {
                // Type values 18 to 21 each map to one entry, and other types are ignored. A
                // duplicate type just sets the same entry visible again.
                for (ModuleAuthBean moduleAuthBean : moduleAuthBeanList) {
                    if (moduleAuthBean.getType() == 18) {
                        itemRepairOrderMng.setVisibility(View.VISIBLE);
                    } else if (moduleAuthBean.getType() == 19) {
                        itemRepairConstruction.setVisibility(View.VISIBLE);
                    } else if (moduleAuthBean.getType() == 20) {
                        itemRepairQualityInspection.setVisibility(View.VISIBLE);
                    } else if (moduleAuthBean.getType() == 21) {
                        itemRepairBoard.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // This is called outside the try, so notice dots still load when reading permissions
        // fails.
        loadNotices();
    }

    @OnClick(R.id.btn_back) public void onFinish() {
        finish();
    }

    @OnClick({
            R.id.item_repair_order_mng, R.id.item_repair_construction,
            R.id.item_repair_quality_inspection, R.id.item_repair_board
    })
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        // The first three entries all open RepairOrderListActivity and differ only in data_type
        // (0, 1 or 2) and the page title. The board entry opens its own list with no extras. The
        // listener is bound only to these four ids, so one case always sets the target class.
        switch (view.getId()) {
            case R.id.item_repair_order_mng:
                intent.setClass(mContext, RepairOrderListActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("PAGE_TITLE", getString(R.string.repair_order_management));
                break;
            case R.id.item_repair_construction:
                intent.setClass(mContext, RepairOrderListActivity.class);
                intent.putExtra("data_type", 1);
                intent.putExtra("PAGE_TITLE", getString(R.string.repair_construction));
                break;
            case R.id.item_repair_quality_inspection:
                intent.setClass(mContext, RepairOrderListActivity.class);
                intent.putExtra("data_type", 2);
                intent.putExtra("PAGE_TITLE", getString(R.string.repair_quality_inspection));
                break;
            case R.id.item_repair_board:
                intent.setClass(mContext, RepairBoardListActivity.class);
                break;
        }

        startActivity(intent);
    }

    @Override public void onStart() {
        super.onStart();
        // This runs every time the activity becomes visible, not only on creation, so notices are
        // fetched again after the user returns from a sub-screen.
        NoticePoller.getInstance().fetchNotices();
    }

    @Subscribe public void onEventHandle(DataMap data) {
        // Events with any other name are ignored. This handler only rereads the cache; it does not
        // fetch.
        if ("ACTION_REFRESH_NOTICE".equals(data.getName())) {
            loadNotices();
        }
    }

    private void loadNotices() {
        try {
            NoticeBean noticeBean = CacheManager.getInstance().getNotice();

            // With no cached notice, or none for repair orders, the dots keep their current
            // visibility instead of being cleared.
            if (noticeBean == null || noticeBean.getRepairOrderNotice() == null) {
                return;
            }

            RepairOrderNotice repairOrderNotice = noticeBean.getRepairOrderNotice();

            // INVISIBLE rather than GONE keeps the dot's space, so the entry row does not shift
            // when a dot appears or disappears.
            ivNoticeRepairOrder.setVisibility(repairOrderNotice.isRepairNotice()
                            ? View.VISIBLE : View.INVISIBLE);
            ivNoticeConstruction.setVisibility(repairOrderNotice.isConstructionNotice()
                    ? View.VISIBLE : View.INVISIBLE);
            ivNoticeQuality.setVisibility(repairOrderNotice.isQualityNotice()
                    ? View.VISIBLE : View.INVISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
