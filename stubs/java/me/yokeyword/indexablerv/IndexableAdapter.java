/* Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv; not served by the registries): holds
   the caller's entities, sorts them by the pinyin of their index field (through the Pinyin
   stand-in over pinyin4j) into letter groups, and hands title and content rows to the subclass's
   holders; taps reach the caller's listeners with the entity's position in the caller's list. */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> list);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }

    private List<T> datas;
    private IndexCallback<T> callback;
    private OnItemContentClickListener<T> contentClickListener;
    private OnItemTitleClickListener titleClickListener;
    private final List<EntityWrapper<T>> rows = new ArrayList<>();
    private int compareMode;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> listAdapter;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        this.datas = datas;
        this.callback = callback;
        notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    /** Sorts the held entities again and redraws the list. */
    public void notifyDataSetChanged() {
        rows.clear();
        List<EntityWrapper<T>> entities = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                T entity = datas.get(i);
                String field = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy().trim();
                String pinyin = Pinyin.toPinyin(field, "").toUpperCase();
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                String title = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                entities.add(new EntityWrapper<>(title, pinyin, entity, i));
            }
        }
        Collections.sort(entities, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                // "#" goes last; mode 0 orders by the index letter only, other modes by the whole pinyin.
                int c = rank(a.getIndexTitle()).compareTo(rank(b.getIndexTitle()));
                return c != 0 || compareMode == 0 ? c : a.getPinyin().compareTo(b.getPinyin());
            }
        });
        String last = null;
        for (EntityWrapper<T> e : entities) {
            if (!e.getIndexTitle().equals(last)) {
                last = e.getIndexTitle();
                rows.add(new EntityWrapper<T>(last, last, null, -1));
            }
            rows.add(e);
        }
        if (callback != null) {
            callback.onFinished(new ArrayList<>(rows));
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    private static String rank(String title) {
        return "#".equals(title) ? "[" : title;
    }

    void setCompareMode(int mode) {
        this.compareMode = mode;
    }

    /** The RecyclerView adapter that IndexableLayout shows. */
    RecyclerView.Adapter<RecyclerView.ViewHolder> getListAdapter() {
        if (listAdapter == null) {
            listAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemViewType(int position) {
                    return rows.get(position).isTitle() ? 0 : 1;
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return viewType == 0 ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
                }

                @Override
                public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                    final EntityWrapper<T> row = rows.get(position);
                    if (row.isTitle()) {
                        onBindTitleViewHolder(holder, row.getIndexTitle());
                    } else {
                        onBindContentViewHolder(holder, row.getData());
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int current = holder.getAdapterPosition();
                            if (row.isTitle()) {
                                if (titleClickListener != null) {
                                    titleClickListener.onItemClick(v, current, row.getIndexTitle());
                                }
                            } else if (contentClickListener != null) {
                                contentClickListener.onItemClick(v, row.getOriginalPosition(), current, row.getData());
                            }
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return rows.size();
                }
            };
        }
        return listAdapter;
    }
}
