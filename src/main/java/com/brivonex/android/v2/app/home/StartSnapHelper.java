package com.brivonex.android.v2.app.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list's items to its start edge instead of its centre. At the end of the list, when the
 * last item is fully shown, nothing snaps back.
 */
public class StartSnapHelper extends LinearSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally())
            out[0] = distanceToStart(targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        if (layoutManager.canScrollVertically())
            out[1] = distanceToStart(targetView, OrientationHelper.createVerticalHelper(layoutManager));
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager))
            return super.findSnapView(layoutManager);
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = manager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(manager) : OrientationHelper.createVerticalHelper(manager);
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1)
            return null;
        View child = manager.findViewByPosition(first);
        // The first item wins while at least half of it is still shown; otherwise the next one.
        if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0)
            return child;
        return manager.findViewByPosition(first + 1);
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }
}
