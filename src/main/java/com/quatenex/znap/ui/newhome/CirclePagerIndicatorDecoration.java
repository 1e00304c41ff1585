package com.quatenex.znap.ui.newhome;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws one dot per item under a horizontal RecyclerView that pages item by item (the trending
 * brand/store pages of four, the information banners); the dot of the first visible item is
 * filled dark, the others light. Room for the dots is reserved below every item.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private static final float DP = Resources.getSystem().getDisplayMetrics().density;

    private final int colorActive = Color.parseColor("#DE333333");
    private final int colorInactive = Color.parseColor("#33333333");

    // Height of the strip the dots are drawn in.
    private final int indicatorHeight = (int) (DP * 16);
    private final float indicatorRadius = DP * 3;
    // Space between the centres of two dots.
    private final float indicatorItemPadding = DP * 12;

    private final Paint paint = new Paint();

    public CirclePagerIndicatorDecoration() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (parent.getAdapter() == null) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        if (itemCount <= 1) {
            return;
        }

        float totalWidth = indicatorItemPadding * (itemCount - 1);
        float startX = (parent.getWidth() - totalWidth) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;

        int activePosition = RecyclerView.NO_POSITION;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            activePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (activePosition == RecyclerView.NO_POSITION) {
                activePosition = layoutManager.findFirstVisibleItemPosition();
            }
        }

        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == activePosition ? colorActive : colorInactive);
            c.drawCircle(startX + i * indicatorItemPadding, y, indicatorRadius, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = indicatorHeight;
    }
}
