/*
 * Pairs the test-drive rating screen with its presenter: the presenter loads the rating items and
 * submits the finished rating, and the view receives item lists, messages or the success signal.
 */
package com.telvavan.app.module.customerrelations;

import com.telvavan.app.module.customerrelations.bean.CommentItemBean;
import com.telvavan.app.module.customerrelations.request.TestDriveCommentRequest;

import java.util.List;

/**
 * 试驾评价（车辆打分与服务打分）的 MVP 约定：评价项列表类型 1 为车辆，2 为服务
 */
public interface FinishTestDriveContract {
    interface FinishTestDriveView {
        void showMessage(String message);

        /**
         * Called once for each list, with type telling the lists apart.
         */
        void onCommentsLoaded(int type, List<CommentItemBean> itemBeans);

        /**
         * 提交成功，endDate 为试驾结束时间
         */
        void navigateToSuccess(long endDate);
    }

    interface FinishTestDrivePresenter {
        void loadCommentItems();

        void submitComment(TestDriveCommentRequest request);
    }
}
