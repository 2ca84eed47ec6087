package com.telvavan.app.module.message.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.bean.TodoCountBean;
import com.telvavan.app.module.message.callback.TodoCountContract;
import com.telvavan.app.module.message.model.TodoCountModel;

public class TodoCountPresenter implements TodoCountContract.Presenter {
    private Context context;
    private TodoCountContract.View view;
    private TodoCountContract.Model model;

    public TodoCountPresenter(TodoCountContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void attachView(TodoCountContract.View view) {
        model = new TodoCountModel(context);
        this.view = view;
    }

    @Override
    public void requestTodoCount(long staffId) {
        // Nothing is cached, so each call issues a new model request. The bean is passed on as
        // received, including whatever totalCount the source set.
        model.getTodoCount(staffId, new CodedCallback<TodoCountBean>() {
            @Override
            public void onSuccess(TodoCountBean todoCountBean) {
                view.showTodoCount(todoCountBean);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }


}
