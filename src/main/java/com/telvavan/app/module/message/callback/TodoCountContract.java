/*
 * Defines the view, presenter and model for fetching a user's to-do count. The presenter asks the
 * model by user ID, and the view receives either the count or an error code and message.
 */
package com.telvavan.app.module.message.callback;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.bean.TodoCountBean;

public interface TodoCountContract {
    interface View {
        void showTodoCount(TodoCountBean todoCountBean);

        void showError(int code, String error);
    }

    interface Presenter {
        void requestTodoCount(long userId);
    }

    interface Model {
        void getTodoCount(long userId, CodedCallback<TodoCountBean> callback);
    }
}
