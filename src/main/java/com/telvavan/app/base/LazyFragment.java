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
        } else {
            lazyVisible = false;
            onInvisible();
        }
    }


}
