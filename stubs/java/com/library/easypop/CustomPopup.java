/* Stand-in for EasyPopup (com.library.easypop, not served here): a small working popup on android.widget.PopupWindow that inflates the content, lets the caller fill it and shows it at an anchor view. */
package com.library.easypop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopup {
    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private OnViewListener onViewListener;
    private boolean focusable;
    private boolean outsideTouchable;

    public interface OnViewListener {
        void initViews(View view, CustomPopup popup);
    }

    public static CustomPopup create() {
        return new CustomPopup();
    }

    public CustomPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public CustomPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    public CustomPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusable = enable;
        this.outsideTouchable = enable;
        return this;
    }

    public CustomPopup setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public CustomPopup apply() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable || focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (onViewListener != null) onViewListener.initViews(contentView, this);
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Shows the popup by the anchor: vertGravity 0 centre, 1 above, 2 below, 3 aligned top, 4 aligned bottom;
     * horizGravity 0 centre, 1 left of, 2 right of, 3 aligned left, 4 aligned right; x and y shift it further.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) apply();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        switch (vertGravity) {
            case 0: y -= (anchor.getHeight() + h) / 2; break;
            case 1: y -= anchor.getHeight() + h; break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= h; break;
            default: break;
        }
        switch (horizGravity) {
            case 0: x += (anchor.getWidth() - w) / 2; break;
            case 1: x -= w; break;
            case 2: x += anchor.getWidth(); break;
            case 4: x += anchor.getWidth() - w; break;
            default: break;
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }
}
