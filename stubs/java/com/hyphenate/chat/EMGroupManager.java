/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): group chats live as GroupChat conversations of the in-process store, whose members the app's backend keeps. */
package com.hyphenate.chat;

public class EMGroupManager {
    /** The store lives in memory, so the groups are loaded already. */
    public void loadAllGroups() {
    }
}
