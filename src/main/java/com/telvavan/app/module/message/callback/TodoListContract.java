package com.telvavan.app.module.message.callback;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.bean.TodoItemBean;
import com.telvavan.app.module.message.request.TodoListRequest;

import java.util.List;

/**
 * Contract for loading the to-do list from one request object.
 */
public interface TodoListContract {
    interface View2 {
        void showTodoList(List<TodoItemBean> todoList);

        void showError(int code, String error);
    }

    interface Presenter {
        void requestTodoList(TodoListRequest todoListRequest);
    }

    interface Model {
        void fetchTodoList(TodoListRequest todoListRequest, CodedCallback<List<TodoItemBean>> callback);
    }
}
