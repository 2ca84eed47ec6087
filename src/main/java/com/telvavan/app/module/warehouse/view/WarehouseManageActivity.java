/*
 * Entry screen for warehouse management. It reveals menu items from the user's permissions and
 * opens the matching screen for either boutiques or accessories. initView reads the data_type
 * extra and takes the first auth entry for that type. It then shows one item for each detail type
 * it finds: 1 for purchase warehousing, 2 for inventory and 3 for stock check. Every item click
 * passes the same data_type on, so the next screen works on the same kind of goods.
 */
package com.telvavan.app.module.warehouse.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.common.bean.UserAuth;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.session.AuthManager;

import java.util.List;

public class WarehouseManageActivity extends BaseActivity {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.item_purchase_warehousing)
    RelativeLayout itemPurchaseWarehousing;
    @BindView(R.id.item_inventory)
    RelativeLayout itemInventory;
    @BindView(R.id.item_stock_check)
    RelativeLayout itemStockCheck;
    @BindView(R.id.tv_inventory_title)
    TextView tvInventoryTitle;

    private int dataType = WarehouseConstant.DATA_TYPE_BOUTIQUES;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_management);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // The title comes from the caller through the PAGE_TITLE extra.
        tvPageTitle.setText(getIntent().getStringExtra("PAGE_TITLE"));
        dataType = getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES);
        UserAuth userAuth = AuthManager.getInstance().getAuth();
        // Any data type other than these two applies no permissions at all.
        if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES) {
            // Only the first auth entry's details count. A null or empty detail list returns
            // early, leaving each item with the visibility its layout gives it.
            List<ModuleAuthBean.AuthDetail> list = userAuth.getBoutiqueAuth().get(0).getAuthDetails();
            if (list == null || list.size() == 0) return;
            for (ModuleAuthBean.AuthDetail auth : list) {
                // Details of any other type are ignored, and a repeated type just sets the same
                // visibility again.
                if (auth.getType() == 1) itemPurchaseWarehousing.setVisibility(View.VISIBLE);
                else if (auth.getType() == 2) {
                    itemInventory.setVisibility(View.VISIBLE);
                    // The inventory title is the only label that differs between the two data
                    // types.
                    tvInventoryTitle.setText(R.string.boutiques_inventory);
                } else if (auth.getType() == 3) itemStockCheck.setVisibility(View.VISIBLE);
            }
        } else if (dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES) {
            // 配件权限
            List<ModuleAuthBean.AuthDetail> list = userAuth.getAccessoriesAuth().get(0).getAuthDetails();
            if (list == null || list.size() == 0) return;
            for (ModuleAuthBean.AuthDetail auth : list) {
                if (auth.getType() == 1) itemPurchaseWarehousing.setVisibility(View.VISIBLE);
                else if (auth.getType() == 2) {
                    itemInventory.setVisibility(View.VISIBLE);
                    tvInventoryTitle.setText(R.string.accessories_inventory);
                } else if (auth.getType() == 3) itemStockCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.item_purchase_warehousing,
            R.id.item_inventory, R.id.item_stock_check})
    public void onViewClicked(View view) {
        // btn_back closes the screen; each of the other three ids starts its screen with the
        // current dataType.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_purchase_warehousing:
                startActivity(new Intent(mContext, PurchaseOrderListActivity.class)
                        .putExtra("data_type", dataType));
                break;
            case R.id.item_inventory:
                // 库存商品列表
                startActivity(new Intent(mContext, InventoryListActivity.class)
                        .putExtra("data_type", dataType));
                break;
            case R.id.item_stock_check:
                startActivity(new Intent(mContext, StockCheckActivity.class).putExtra("data_type", dataType));
                break;
        }
    }


}
