package com.telvavan.app.module.message.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.bean.TodoItemBean;
import com.telvavan.app.module.message.callback.TodoListContract;
import com.telvavan.app.module.message.model.TodoListModel;
import com.telvavan.app.module.message.request.TodoListRequest;

import java.util.List;

public class TodoListPresenter implements TodoListContract.Presenter {
    private Context context;
    private TodoListContract.View view;
    private TodoListContract.Model model;

    public TodoListPresenter(TodoListContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void attachView(TodoListContract.View view) {
        model = new TodoListModel(context);
        this.view = view;
    }

    @Override
    public void loadTodoList(TodoListRequest request) {
        model.getTodoList(request, new CodedCallback<List<TodoItemBean>>() {
            @Override
            public void onSuccess(List<TodoItemBean> list) {
                // The list is handed over as the model delivered it, with no filtering or sorting.
                // An empty list still goes to onTodoListLoaded, not onLoadFailed.
                view.onTodoListLoaded(list);
            }

            @Override
            public void onError(int code, String msg) {
                view.onLoadFailed(code,msg);
            }
        });
    }

}
