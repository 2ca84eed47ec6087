/* Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv; not served by the registries): an
   entity that IndexableLayout lists under the index letter of its index field. */
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
