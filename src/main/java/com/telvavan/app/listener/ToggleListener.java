package com.telvavan.app.listener;

/**
 * 切换监听
 */
public interface ToggleListener {
    /**
     * 切换
     *
     * @param id  id
     * @param put toggle
     */
    void onToggle(int id, boolean put);
}
