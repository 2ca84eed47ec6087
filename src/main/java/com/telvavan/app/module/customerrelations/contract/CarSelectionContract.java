/*
 * Declares the MVP roles for picking a car step by step. Brands are loaded by a numeric type and
 * business id, series by a brand id, models by a series id plus a numeric id, and colors by a
 * brand id. Each Model call returns nothing and delivers a list through a DataCallback. The View
 * has one show method per list type and a single showError shared by all of them.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.CarBrandBean;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CarSeriesBean;

import java.util.List;

public interface CarSelectionContract {
    interface Model {
        void loadCarBrands(int type, long businessId, DataCallback<List<CarBrandBean>> callback);

        void loadCarSeries(String brandId, DataCallback<List<CarSeriesBean>> callback);

        void loadCarModels(String seriesId, long buId, DataCallback<List<CarModelBean>> callback);

        void loadCarColors(String brandId, DataCallback<List<CarColorBean>> callback);
    }

    interface Presenter {
        void fetchCarSeries(String brandId);

        void fetchCarModels(String seriesId, long buId);

        void fetchCarColors(String brandId);
    }

    interface View {
        void showError(String msg);

        void showCarSeries(List<CarSeriesBean> series);

        void showCarModels(List<CarModelBean> models);

        void showCarBrands(List<CarBrandBean> brands);

        void showCarColors(List<CarColorBean> colors);
    }
}
