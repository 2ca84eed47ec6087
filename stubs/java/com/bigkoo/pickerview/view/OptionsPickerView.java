/* Stand-in for Android-PickerView's wheel options picker (not served): a plain dialog with one single-choice list per level
 * (linked: a tap on a level refreshes the levels below it); the positive button calls the code's OnOptionsSelectListener
 * with the chosen indexes. Items show IPickerViewData.getPickerViewText(), else toString(). The lists carry the app's
 * ids picker_options1..3. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;
import com.telvavan.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each level is a plain single-choice ListView inside an AlertDialog rather than the library's
 * scrolling wheels.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] selected = new int[3];
    private static final int[] LIST_IDS = {R.id.picker_options1, R.id.picker_options2, R.id.picker_options3};
    private final ListView[] lists = new ListView[3];
    private String title;
    private AlertDialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        this.title = builder.title;
        selected[0] = builder.option1;
        selected[1] = builder.option2;
        selected[2] = builder.option3;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setSelectOptions(int o1) { setSelectOptions(o1, 0, 0); }

    public void setSelectOptions(int o1, int o2) { setSelectOptions(o1, o2, 0); }

    public void setSelectOptions(int o1, int o2, int o3) {
        selected[0] = o1;
        selected[1] = o2;
        selected[2] = o3;
        if (dialog != null) refresh(0);
    }

    public void setTitleText(String text) {
        title = text;
        if (dialog != null) dialog.setTitle(text);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Builds a new dialog and new lists on every call, so each show starts from the current
     * options, title and selection, whereas the library inflates its view once and reuses it.
     */
    public void show() {
        LinearLayout row = new LinearLayout(builder.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int levels = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < levels; i++) {
            final int level = i;
            ListView list = new ListView(builder.context);
            list.setId(LIST_IDS[i]);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[level] = position;
                    for (int j = level + 1; j < 3; j++) selected[j] = 0;
                    refresh(level + 1);
                    if (builder.changeListener != null) {
                        builder.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                    }
                }
            });
            lists[i] = list;
            row.addView(list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh(0);
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(title)
                .setView(row)
                .setCancelable(builder.cancelable)
                .setPositiveButton(builder.submitText, (d, w) -> {
                    if (builder.listener != null && options1 != null && !options1.isEmpty()) {
                        builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], row);
                    }
                })
                .setNegativeButton(builder.cancelText, null)
                .create();
        dialog.show();
    }

    private void refresh(int from) {
        for (int level = from; level < 3; level++) {
            if (lists[level] == null) continue;
            List<T> items = itemsOf(level);
            if (selected[level] >= items.size()) selected[level] = 0;
            List<String> texts = new ArrayList<>();
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
            lists[level].setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_single_choice, texts));
            if (!texts.isEmpty()) lists[level].setItemChecked(selected[level], true);
        }
    }

    private List<T> itemsOf(int level) {
        List<T> items = null;
        if (level == 0) {
            items = options1;
        } else if (level == 1 && options2 != null && selected[0] < options2.size()) {
            items = options2.get(selected[0]);
        } else if (level == 2 && options3 != null && selected[0] < options3.size()
                && selected[1] < options3.get(selected[0]).size()) {
            items = options3.get(selected[0]).get(selected[1]);
        }
        return items != null ? items : Collections.<T>emptyList();
    }
}
