/*
 * Loads the lists a car selection screen needs (brands, series, models and colours), each through
 * a CarInfoModel, and hands each list to the view. Every fetch builds its own DataCallback:
 * success calls the view method for that list, and failure calls the shared showError. Because
 * showError gets only text, the view cannot tell from it which lookup failed. The presenter keeps
 * no selection state, so the caller must supply the brand or series id chosen earlier.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.CarBrandBean;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CarSeriesBean;
import com.telvavan.app.module.customerrelations.contract.CarSelectionContract;
import com.telvavan.app.module.customerrelations.model.CarInfoModel;

import java.util.List;

public class CarSelectPresenter implements CarSelectionContract.Presenter {

    private CarSelectionContract.View mView;
    private CarSelectionContract.Model mModel;
    private Context context;


    public CarSelectPresenter(CarSelectionContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(CarSelectionContract.View view) {
        // A fresh model is built on every attachView call. The callbacks read mView when they
        // fire, so results of requests still in flight go to whichever view is attached at that
        // moment.
        mModel = new CarInfoModel(context);
        mView = view;
    }

    /**
     * carType and businessId go to the model as given; the presenter does no checks of its own.
     */
    public void loadCarBrands(int carType, long businessId) {
        mModel.loadCarBrands(carType, businessId, new DataCallback<List<CarBrandBean>>() {
            @Override
            public void onSuccess(List<CarBrandBean> data) {
                mView.showCarBrands(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void fetchCarSeries(String brandId) {
        // Series are looked up by brand id only; the buId used for brands and models is not needed
        // here.
        mModel.loadCarSeries(brandId, new DataCallback<List<CarSeriesBean>>() {
            @Override
            public void onSuccess(List<CarSeriesBean> data) {
                mView.showCarSeries(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void fetchCarModels(String seriesId, long buId) {
        // Models need both the series id and buId.
        mModel.loadCarModels(seriesId, buId, new DataCallback<List<CarModelBean>>() {
            @Override
            public void onSuccess(List<CarModelBean> data) {
                mView.showCarModels(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void fetchCarColors(String brandId) {
        // Colours are keyed by brand id, like series, and not by series id.
        mModel.loadCarColors(brandId, new DataCallback<List<CarColorBean>>() {
            @Override
            public void onSuccess(List<CarColorBean> data) {
                mView.showCarColors(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }
}
