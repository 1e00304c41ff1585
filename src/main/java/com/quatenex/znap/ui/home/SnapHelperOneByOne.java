/*
 * Snap helper that turns a horizontal fling into a jump to a neighbouring visible item instead of
 * a free scroll. It chooses the last or first visible position by the sign and size of velocityX,
 * and otherwise stays on the current snap view.
 */
package com.quatenex.znap.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SnapHelperOneByOne extends LinearSnapHelper{

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

        // Without a scroll-vector provider the snap direction cannot be computed, so -1 is
        // returned and no fling snap happens.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {

            return -1;

        }

        View currentView = findSnapView(layoutManager);

        if (currentView == null) {

            return -1;

        }



        // The layout manager must be a LinearLayoutManager, because the first and last visible
        // positions are read from it.
        LinearLayoutManager myLayoutManager = (LinearLayoutManager) layoutManager;

        int position1 = myLayoutManager.findFirstVisibleItemPosition();

        int position2 = myLayoutManager.findLastVisibleItemPosition();

        int currentPosition = layoutManager.getPosition(currentView);

        int targetPosition = currentPosition;

        // For example, velocityX 600 targets the last visible item, -600 targets the first, and
        // any value from -400 to 400 keeps the current position; velocityY is ignored.
        if (velocityX > 400) { //user wants to go to next item
            targetPosition = position2;
        } else if (velocityX < -400) {
            targetPosition = position1;
        }

        // The visible-position queries return -1 when no item is visible, and -1 is passed on as
        // "no snap target".
        if (targetPosition == -1) {

            return -1;

        }

        return targetPosition;

    }
}
