/*
 * Binds ShowBigImageActivity's big image view and progress bar from a root view and sends
 * debounced taps on the image to onViewClicked. unbind can run only once: it clears both fields
 * and removes the image's click listener.
 */
package com.telvavan.app.module.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.piasy.biv.view.BigImageView;
import com.telvavan.app.R;

public class ShowBigImageActivity_ViewBinding implements Unbinder {
    private ShowBigImageActivity target;

    private View viewIvBig;

    @UiThread
    public ShowBigImageActivity_ViewBinding(final ShowBigImageActivity target, View source) {
        this.target = target;

        View view;
        // The image view serves both as the ivBig field and as the click target. The description
        // therefore names both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_big, "field 'ivBig' and method 'onViewClicked'");
        target.ivBig = Utils.castView(view, R.id.iv_big, "field 'ivBig'", BigImageView.class);
        viewIvBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The progress bar field is bound from the pb_load_local id, and no listener is attached
        // to it.
        target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load_local, "field 'pbLoad'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShowBigImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBig = null;
        target.pbLoad = null;

        // Removing the listener drops the anonymous click handler that captures target.
        viewIvBig.setOnClickListener(null);
        viewIvBig = null;
    }
}
