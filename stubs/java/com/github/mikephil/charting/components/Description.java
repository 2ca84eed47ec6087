/* Stand-in for MPAndroidChart (not served here): a small working replacement that holds the chart data and draws it plainly on a Canvas. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
