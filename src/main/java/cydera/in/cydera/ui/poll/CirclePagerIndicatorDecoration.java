/*
 * Reserves a strip of INDICATOR_HEIGHT below each item and paints a row of dots over the list in
 * that strip. There is one dot per adapter item, centred across the list's width and spaced
 * evenly. The dot whose index equals the layout manager's first visible position is dark grey and
 * the others are light grey. getItemOffsets makes the room and onDrawOver fills it, so both must
 * keep using the same height.
 */
package cydera.in.cydera.ui.poll;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws one dot per item below a horizontal list, the dot of the first visible item set apart.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Sizes are dp scaled by the system density. At density 2 the strip is 32 px high, the radius
     * is 8 px and dot centres sit 24 px apart.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private static final int INDICATOR_HEIGHT = (int) (DP * 16);
    private static final float RADIUS = DP * 4;
    private static final float SPACING = DP * 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Centres the row of centres. For 3 items on a 1000 px list with 24 px spacing, the row
        // spans 48 px, so the first dot is at x = 476. With no adapter the count is 0 and nothing
        // is drawn.
        float startX = (parent.getWidth() - SPACING * (itemCount - 1)) / 2f;
        // Dots sit halfway down the reserved strip at the list's bottom edge.
        float y = parent.getHeight() - INDICATOR_HEIGHT / 2f;
        int active = activePosition(parent);
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == active ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(startX + i * SPACING, y, RADIUS, paint);
        }
    }

    /**
     * The first visible item's position, or -1 when none is shown.
     */
    int activePosition(RecyclerView parent) {
        // The layout manager must be a LinearLayoutManager or a subclass for this cast to hold.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        return layoutManager == null ? RecyclerView.NO_POSITION : layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom offset, which sets the space the dots are drawn into.
        outRect.bottom = INDICATOR_HEIGHT;
    }
}
