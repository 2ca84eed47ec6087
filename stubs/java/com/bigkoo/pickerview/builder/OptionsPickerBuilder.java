/* Stand-in for Android-PickerView (not served): collects the options picker's settings and builds an OptionsPickerView. Colours and sizes are accepted and left to the plain dialog. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public OnOptionsSelectChangeListener changeListener;
    public String title;
    public String submitText = "确定";
    public String cancelText = "取消";
    public boolean cancelable = true;
    public int option1, option2, option3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener l) { changeListener = l; return this; }
    public OptionsPickerBuilder setTitleText(String text) { title = text; return this; }
    public OptionsPickerBuilder setSubmitText(String text) { submitText = text; return this; }
    public OptionsPickerBuilder setCancelText(String text) { cancelText = text; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean b) { cancelable = b; return this; }
    public OptionsPickerBuilder setSelectOptions(int o1) { option1 = o1; return this; }
    public OptionsPickerBuilder setSelectOptions(int o1, int o2) { option1 = o1; option2 = o2; return this; }
    public OptionsPickerBuilder setSelectOptions(int o1, int o2, int o3) { option1 = o1; option2 = o2; option3 = o3; return this; }
    /**
     * Size, colour and centre-label setters ignore their argument in this stub, whereas
     * Android-PickerView applies them to the picker.
     */
    public OptionsPickerBuilder setTitleSize(int size) { return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { return this; }
    public OptionsPickerBuilder setTitleColor(int color) { return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { return this; }
    public OptionsPickerBuilder setCancelColor(int color) { return this; }
    public OptionsPickerBuilder setBgColor(int color) { return this; }
    public OptionsPickerBuilder isCenterLabel(boolean b) { return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
