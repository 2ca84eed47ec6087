/*
 * Base fragment that stores the host activity as context and gets its input method manager when
 * the view is created. Each visibility-hint change becomes a visibleToUser flag plus an onVisible
 * or onInvisible call. When the view is destroyed, rootView is detached from its parent. The
 * hooks, initListener, loadData and initData do nothing here.
 */
package com.telvavan.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * 简洁的Fragment
 * 一般的基类fragment
 */
public class BaseFragment extends Fragment {
    public Context context;
    protected Context mContext;
    protected View rootView = null;
    protected View view;
    protected boolean visibleToUser;
    protected InputMethodManager inputMethodManager;
    protected boolean isStarted;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context and inputMethodManager stay null until this runs. getActivity() must be non-null
        // here, or the next line throws.
        context = getActivity();
        mContext = context;
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 已经可见
     */
    protected void onVisible() {

    }

    /**
     * 已经不可见
     */
    protected void onInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is set before the hook runs, so overrides can read it.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onVisible();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }

    /**
     * 初始化点击事件
     */
    protected void initListener() {

    }

    /**
     * 加载数据
     */
    protected void loadData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is null unless a subclass assigns it. Removing it from its old parent lets the
        // same view be added to a new container later without the platform's already-has-a-parent
        // error.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
    }


    protected void initData() {
    }

    protected void initView() {
    }

    /**
     * 初始化控件
     */
    protected void initViews() {
    }

    protected void initEvents() {
    }

    protected void initRequests() {
    }

}
