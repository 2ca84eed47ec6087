/*
 * Declares the view, presenter and model roles of the hobby and specialty screen. The model takes
 * a raw DataCallback whose result the presenter casts to a String for saves or to a
 * List<LabelBean> for either label lookup. The view shows both label lists through the single
 * showLabels method.
 */
package com.telvavan.app.module.user;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.user.bean.LabelBean;

import java.util.List;

public interface HobbySpecialtyContract {
    interface HobbySpecialtyView {
        void showLabels(List<LabelBean> result);
        void showError(String err);
        void showSaveSuccess(String result);
    }

    interface HobbySpecialtyPresenter {
        void loadHobbyLabels();
        void loadSpecialtyLabels();
        void saveHobbySpecialty(long staffId, int type, String content);
    }
    interface HobbySpecialtyModel {
        void getHobbyLabelList(DataCallback callback);
        void getSpecialtyLabelList(DataCallback callback);
        void saveHobbySpecialty(long staffId,int type,String content, DataCallback callback);
    }
}
