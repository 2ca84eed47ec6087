/*
 * Connects SplashActivity's welcome image field to the view with id img_page_welcome, failing if
 * that view is absent or of another type, and clears the field on unbind.
 */
package com.telvavan.app.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class SplashActivity_ViewBinding implements Unbinder {
	private SplashActivity target;

	@UiThread
	public SplashActivity_ViewBinding(SplashActivity target, View source) {
		this.target = target;

		target.imgPageWelcome = Utils.findRequiredViewAsType(source, R.id.img_page_welcome, "field 'imgPageWelcome'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SplashActivity target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgPageWelcome = null;
	}
}
