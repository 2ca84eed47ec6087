/*
 * Fragment base that makes loadData mandatory and tracks the visibility hint in its own
 * lazyVisible flag, alongside the base class's visibleToUser.
 */
package com.telvavan.app.base;

/**
 * 简洁的Fragment
 * 一般的基类fragment
 */
public abstract class LazyFragment extends BaseFragment {

    protected boolean lazyVisible;

    /**
     * 已经可见
     */
    @Override
    protected void onVisible() {

    }

    /**
     * 已经不可见
     */
    @Override
    protected void onInvisible() {

    }


    /**
     * 加载数据
     */
    @Override
    abstract protected void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Nothing here calls loadData, so each subclass decides when to load.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            lazyVisible = true;
            onVisible();
            if (isResumed()) {
                onLazyResume();
            }
        } else {
            lazyVisible = false;
            onInvisible();
            if (isResumed()) {
                onLazyPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onLazyResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onLazyPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onLazyDestroy();
    }

    /**
     * 可见且处于前台
     */
    protected void onLazyResume() {
    }

    /**
     * 不可见或离开前台
     */
    protected void onLazyPause() {
    }

    /**
     * 视图销毁
     */
    protected void onLazyDestroy() {
    }


}
