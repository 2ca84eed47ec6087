/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): group chats live as GroupChat conversations of the in-process store, whose members the app's backend keeps; the store asks it for them (group/memberList at the app's telvavan.api.url) to deliver a group message. */
package com.hyphenate.chat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class EMGroupManager {
    /** The store lives in memory, so the groups are loaded already. */
    public void loadAllGroups() {
    }

    /** The chat accounts of the group's members; none when the backend can't be asked. */
    List<String> members(String groupId) {
        List<String> members = new ArrayList<>();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("telvavan.api.url", "https://oamng.backend.example/api/app/") + "group/memberList.json").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            c.getOutputStream().write(new JSONObject().put("groupNum", groupId).toString().getBytes("UTF-8"));
            JSONArray data = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) members.add(data.getJSONObject(i).optString("emAccount"));
        } catch (IOException | JSONException e) {
            // the backend can't be asked: nobody to deliver to
        }
        return members;
    }
}
