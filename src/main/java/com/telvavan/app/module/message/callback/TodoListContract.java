package com.telvavan.app.module.message.callback;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.bean.TodoItemBean;
import com.telvavan.app.module.message.request.TodoListRequest;

import java.util.List;

/**
 * Contract for loading the to-do list from one request object.
 */
public interface TodoListContract {
    interface View {
        void onTodoListLoaded(List<TodoItemBean> list);

        void onLoadFailed(int code, String message);
    }

    interface Presenter {
        void loadTodoList(TodoListRequest request);
    }

    interface Model {
        void getTodoList(TodoListRequest request, CodedCallback<List<TodoItemBean>> callback);
    }
}
