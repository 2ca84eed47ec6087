/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): keeps the push nickname and the groups whose push is off. */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMPushManager {
    private final List<String> noPushGroups = new ArrayList<>();
    private String pushNickname;

    public synchronized List<String> getNoPushGroups() {
        return new ArrayList<>(noPushGroups);
    }

    public synchronized void updatePushServiceForGroup(List<String> groupIds, boolean noPush) throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException(201, "not logged in");
        }
        for (String id : groupIds) {
            noPushGroups.remove(id);
            if (noPush) noPushGroups.add(id);
        }
    }

    public boolean updatePushNickname(String nickname) {
        if (TextUtils.isEmpty(nickname) || !EMClient.getInstance().isLoggedInBefore()) {
            return false;
        }
        pushNickname = nickname;
        return true;
    }
}
