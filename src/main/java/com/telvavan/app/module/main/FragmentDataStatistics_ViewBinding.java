/*
 * Binds the menu bar and child container of FragmentDataStatistics from the root view. Neither has
 * a tap handler, so unbind only clears the two fields and marks the binding as spent.
 */
package com.telvavan.app.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.module.datastatistics.widget.SelectMenuView;

public class FragmentDataStatistics_ViewBinding implements Unbinder {
  private FragmentDataStatistics target;

  @UiThread
  public FragmentDataStatistics_ViewBinding(FragmentDataStatistics target, View source) {
    this.target = target;

    target.selectMenuView = Utils.findRequiredViewAsType(source, R.id.select_menu_view, "field 'selectMenuView'", SelectMenuView.class);
    target.fragmentContains = Utils.findRequiredViewAsType(source, R.id.fragment_contains, "field 'fragmentContains'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDataStatistics target = this.target;
    // A second unbind throws because the first call nulls target; the fragment creates a fresh
    // binding on every onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectMenuView = null;
    target.fragmentContains = null;
  }
}
