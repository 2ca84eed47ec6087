/*
 * One scored service item for a customer: its id, name and content text, plus the score given and
 * the full score, both as floats.
 */
package com.telvavan.app.module.customerrelations.bean;

import java.io.Serializable;

/**
 * 客户服务打分项
 */
public class CusServingScore implements Serializable {
    private String id;
    private String name;//打分项名称
    private String content;
    /**
     * Floats allow fractional scores such as 4.5; no check in this class ties score to scoreTotal.
     */
    private float score;//得分
    private float scoreTotal;//满分

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(float scoreTotal) {
        this.scoreTotal = scoreTotal;
    }
}
