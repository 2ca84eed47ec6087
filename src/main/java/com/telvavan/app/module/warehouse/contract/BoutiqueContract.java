/*
 * Model-view-presenter contract for looking up a boutique item or an accessory. Each lookup can be
 * made by number or by barcode, and a type string is passed through with it. The presenter
 * forwards each lookup to the matching model method. The model delivers the bean or a coded error
 * through CodedCallback, and the view then shows the result or the error with its code and
 * message.
 */
package com.telvavan.app.module.warehouse.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;

public interface BoutiqueContract {
    interface BoutiqueView {

        void showAccessories(AccessoriesBean accessories);

        void showBoutique(BoutiqueBean boutique);

        /**
         * Receives both the numeric code and the message, so the view can react to specific codes.
         */
        void showBoutiqueError(int code, String msg);

        void showAccessoriesDetail(AccessoriesBean accessories);

        void showBoutiqueDetail(BoutiqueBean boutique);

        void showAccessoriesError(int code, String msg);


    }

    interface BoutiquePresenter {

        /**
         * Each presenter lookup has a model counterpart with the same parameters plus a callback.
         */
        void loadBoutiqueByNum(String num, String type);

        void loadAccessoriesByNum(String num, String type);

        void loadBoutiqueByBarcode(String barcode, String type);

        void loadAccessoriesByBarcode(String barcode, String type);

    }


    interface BoutiqueModel {

        void getBoutiqueByNum(String num, String type, CodedCallback<BoutiqueBean> callback);

        void getAccessoriesByNum(String num, String type, CodedCallback<AccessoriesBean> callback);

        void getBoutiqueByBarcode(String barcode, String type, CodedCallback<BoutiqueBean> callback);

        void getAccessoriesByBarcode(String barcode, String type, CodedCallback<AccessoriesBean> callback);
    }
}
