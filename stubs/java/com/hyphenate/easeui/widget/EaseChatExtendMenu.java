/* Stand-in for EaseUI (its served UI kit is AndroidX): the grid of extra input items (camera, album, video, file, calls); a tap tells the item's listener. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EaseChatExtendMenu extends GridView {

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private final List<CharSequence> names = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();
    private final List<Integer> itemIds = new ArrayList<>();
    private final List<EaseChatExtendMenuItemClickListener> listeners = new ArrayList<>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return itemIds.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setPadding(8, 16, 8, 16);
            item.setText(names.get(position));
            if (icons.get(position) != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(0, icons.get(position), 0, 0);
            }
            return item;
        }
    };

    public EaseChatExtendMenu(Context context) {
        super(context);
        setNumColumns(4);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EaseChatExtendMenuItemClickListener l = listeners.get(position);
                if (l != null) l.onClick(itemIds.get(position), view);
            }
        });
    }

    public void registerMenuItem(CharSequence name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        names.add(name);
        icons.add(drawableRes);
        itemIds.add(itemId);
        listeners.add(listener);
        adapter.notifyDataSetChanged();
    }
}
