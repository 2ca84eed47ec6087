/*
 * Base for popup panels: its constructor calls initView before subclass field initializers run,
 * keeps the returned view as the root and tags that view with the holder.
 */
package com.telvavan.app.module.datastatistics.widget;

import android.content.Context;
import android.view.View;

public abstract class BaseWidgetHolder<T> {
    protected Context mContext;
    protected View mRootView;

    public BaseWidgetHolder(Context context) {
        this.mContext = context;
        this.mRootView = initView();
        this.mRootView.setTag(this);
    }

    public abstract View initView();

    public abstract void refreshView(T data);

    public View getRootView() {
        return mRootView;
    }
}
