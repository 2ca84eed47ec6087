/*
 * Model-view-presenter contract for warehouse setup data: the warehouse list, the position trees
 * of one warehouse, the accessory and boutique type lists, and saving an accessory or boutique.
 * Each presenter call matches one model call that replies through DataCallback. The view receives
 * either the matching show method or showError with a message only, and no code. Positions are
 * requested by warehouse id, so a warehouse must be chosen before its positions can be loaded.
 */
package com.telvavan.app.module.warehouse.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.module.warehouse.bean.AccessoriesTypeBean;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.module.warehouse.bean.BoutiquesTypeBean;
import com.telvavan.app.module.warehouse.bean.WarehouseBean;
import com.telvavan.app.module.warehouse.bean.WarehousePositionTree;
import com.telvavan.app.module.warehouse.request.WarehouseListRequest;

import java.util.List;

public interface WarehouseContract {

    interface WarehouseView {

        void showWarehouses(List<WarehouseBean> warehouses);

        void showPositions(List<WarehousePositionTree> positions);

        void showAccessoriesTypes(List<AccessoriesTypeBean> accessoriesTypeBeans);

        void showAccessoriesSaved(String result);

        void showBoutiqueSaved(String result);

        void showError(String msg);

        void showBoutiquesTypes(List<BoutiquesTypeBean> boutiquesTypeBeans);


    }

    interface WarehousePresenter {

        void loadWarehouses(WarehouseListRequest request);

        /**
         * The id comes from one of the warehouses delivered to showWarehouses.
         */
        void loadPositions(String warehouseId);

        void loadAccessoriesTypes();

        /**
         * A successful save reaches the view as the string passed to showAccessoriesSaved, and a
         * boutique save reaches it through showBoutiqueSaved.
         */
        void saveAccessories(AccessoriesBean accessories);

        void saveBoutique(BoutiqueBean boutique);

        void loadBoutiquesTypes();
    }


    interface WarehouseModel {

        void getWarehouseList(WarehouseListRequest request, DataCallback<List<WarehouseBean>> callback);

        void getWarehousePositions(String warehouseId, DataCallback<List<WarehousePositionTree>> callback);

        void getAccessoriesTypes(DataCallback<List<AccessoriesTypeBean>> callback);

        void saveAccessories(AccessoriesBean accessories, DataCallback<String> callback);

        void saveBoutique(BoutiqueBean boutique, DataCallback<String> callback);

        void getBoutiquesTypes(DataCallback<List<BoutiquesTypeBean>> callback);
    }
}
