/* Stand-in for TinyPinyin (com.github.promeg.pinyinhelper; the guide puts the served pinyin4j
   behind it): a dictionary of words whose reading differs from their characters' first reading. */
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {

    Set<String> words();

    String[] toPinyin(String word);
}
