/*
 * Relays hobby and specialty screen actions to HobbySpecialtyApi and sends each result back to the
 * view. Both label loads end in showLabels, so when both are requested the view receives the two
 * lists through the same method, in the order the replies arrive.
 */
package com.telvavan.app.module.user;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.user.bean.LabelBean;

import java.util.List;

public class HobbySpecialtyPresenterImpl implements HobbySpecialtyContract.HobbySpecialtyPresenter {
    private HobbySpecialtyContract.HobbySpecialtyView view;
    private HobbySpecialtyContract.HobbySpecialtyModel model;
    private Context context;

    public HobbySpecialtyPresenterImpl(HobbySpecialtyContract.HobbySpecialtyView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Builds a new model on every call. The callbacks read view when a reply arrives, so a
     * reattached view also receives replies to requests made before it was attached.
     */
    public void attachView(HobbySpecialtyContract.HobbySpecialtyView view) {
        this.model = new HobbySpecialtyApi(context);
        this.view = view;
    }

    @Override
    public void saveHobbySpecialty(long staffId,int type,String content) {
        model.saveHobbySpecialty(staffId,type, content, new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast relies on HobbySpecialtyApi passing the msg String on success; any
                // other type would throw ClassCastException here.
                view.showSaveSuccess((String) result);
            }

            @Override
            public void onFailure(String err) {
                view.showError(err);
            }
        });
    }

    @Override
    public void loadHobbyLabels() {
        model.getHobbyLabelList(new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                // An unchecked cast: because of generic erasure, a list with the wrong element
                // type would fail only when the view reads its items.
                view.showLabels((List<LabelBean>) result);
            }

            @Override
            public void onFailure(String err) {
                view.showError(err);
            }
        });
    }

    @Override
    public void loadSpecialtyLabels() {
        model.getSpecialtyLabelList(new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                view.showLabels((List<LabelBean>) result);
            }

            @Override
            public void onFailure(String err) {
                view.showError(err);
            }
        });
    }

}
