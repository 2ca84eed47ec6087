/* Stand-in for Android-PickerView (not served): told each time the highlighted options change. */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
