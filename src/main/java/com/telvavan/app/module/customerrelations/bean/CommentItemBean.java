/*
 * One rating item for a test drive: its label and the score given, which reads 0 until setScore is
 * called.
 */
package com.telvavan.app.module.customerrelations.bean;

import java.io.Serializable;

/**
 * 试乘试驾评价项
 */
public class CommentItemBean implements Serializable {
    private String name;//评价项名称
    private int score;//得分

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
