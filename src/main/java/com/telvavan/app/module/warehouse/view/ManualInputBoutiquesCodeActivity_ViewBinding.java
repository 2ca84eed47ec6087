/*
 * Wires the manual code-entry screen's views into its activity. The constructor looks up the code
 * field and the query button by id and stores them on the target. It routes both query and back
 * clicks through debouncing listeners to the activity's single onViewClicked handler, which tells
 * the buttons apart by view id. unbind clears the target's fields and detaches both listeners, and
 * may be called only once.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class ManualInputBoutiquesCodeActivity_ViewBinding implements Unbinder {
    private ManualInputBoutiquesCodeActivity target;

    private View btnQueryView;
    private View btnBackView;

    @UiThread
    public ManualInputBoutiquesCodeActivity_ViewBinding(final ManualInputBoutiquesCodeActivity target, View source) {
        this.target = target;

        View view;
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
        btnQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button has no field on the activity; btnBackView is kept only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManualInputBoutiquesCodeActivity target = this.target;
        // A second unbind call finds target already null and throws, rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtCode = null;
        target.btnQuery = null;

        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
