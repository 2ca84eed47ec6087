package com.telvavan.app.listener;

/**
 * 切换监听
 */
public interface ToggleListener {
    /**
     * 切换
     *
     * @param position position
     * @param checked  toggle
     */
    void onToggle(int position, boolean checked);
}
