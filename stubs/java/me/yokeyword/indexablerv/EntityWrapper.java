/* Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv; not served by the registries): one
   row of the indexed list, either an index title or an entity with its place in the caller's list. */
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {

    private final String indexTitle;
    private final String pinyin;
    private final T data;
    private final int originalPosition;

    EntityWrapper(String indexTitle, String pinyin, T data, int originalPosition) {
        this.indexTitle = indexTitle;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public String getPinyin() {
        return pinyin;
    }

    public T getData() {
        return data;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public boolean isTitle() {
        return data == null;
    }
}
