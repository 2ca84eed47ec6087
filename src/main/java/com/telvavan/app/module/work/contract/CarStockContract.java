/*
 * Pairs two separate loads: a car list for a list request, and a stock count for a company id.
 * Each load has its own presenter request and view method. Errors reach the view with a numeric
 * code and a message.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.bean.CarInfoBean;
import com.telvavan.app.module.work.bean.CarStockCount;
import com.telvavan.app.module.work.request.CarStockListRequest;

import java.util.List;

public interface CarStockContract {

    interface CarStockModel {
        void loadCarList(CarStockListRequest request, CodedCallback<List<CarInfoBean>> callback);

        void loadStockCount(long companyId, CodedCallback<CarStockCount> countCallback);
    }

    interface CarStockPresenter {
        void requestCarList(CarStockListRequest request);

        void requestStockCount(long companyId);
    }


    interface CarStockView{

        void showError(int code, String message);

        void showStockCount(CarStockCount data);

        void showCarList(List<CarInfoBean> carInfo);
    }
}
