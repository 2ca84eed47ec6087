/*
 * getItemOffsets reserves a gap under every row but the last. onDraw paints a rectangle of the
 * same height into each gap of the rows on screen. The divider is half a dp thick but never less
 * than 1 px. The margin is converted to pixels once, in the constructor.
 */
package com.telvavan.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvavan.app.R;

/**
 * A thin divider line under every row of a vertical list except the last, starting
 * {@code leftMargin} dp from the left edge (0 or less: the full width).
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int leftMargin;

    public RecyclerViewDecoration(Context context, int leftMargin) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: density 3 gives 1.5, truncated to 1 px; density 1 gives 0.5, truncated to 0,
        // then raised to 1.
        this.height = Math.max(1, (int) (density * 0.5f));
        // dp to px: 16 at density 2 gives 32 px.
        this.leftMargin = leftMargin > 0 ? (int) (leftMargin * density) : 0;
        paint.setColor(ContextCompat.getColor(context, R.color.kit_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last adapter item gets no gap, so there is no line under the list.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the last item and views with no adapter position (-1 is not skipped), matching
            // the offsets above.
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            // Starts below the child's bottom margin, in the gap that getItemOffsets reserved.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
