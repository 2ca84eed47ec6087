package com.telvavan.app.third.em.domain;

import java.io.Serializable;

/**
 * A conversation pinned to the top of the list: its id and when it was pinned.
 */
public class TopUser implements Serializable {
    private String userName;
    private long time;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
