/*
 * Tracks how far the header is pulled and, during an active drag, switches the layout between
 * ReleaseToRefresh and ReleaseToTwoLevel as the pull crosses floorRate. When the layout reports
 * TwoLevelReleased, the listener decides whether the second level opens or is closed again. The
 * kernel arrives only through onInitialized, so before then finishTwoLevel, onMoving and
 * onStateChanged change no state.
 */
package com.lanrorex.baselib.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import app.ui.refresh.TwoLevelListenerWrapper;

/**
 * A refresh header with a second level: pulled beyond floorRate times its height and released, it
 * asks the listener and, when allowed, opens the second level.
 */
public class TwoLevelHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Measured in multiples of the header height: with 1.9 and a 100px header the switch happens
     * at a 190px pull.
     */
    protected float floorRate = 1.9f;
    protected boolean enableTwoLevel = true;
    protected OnTwoLevelListener twoLevelListener;
    protected RefreshKernel refreshKernel;
    /**
     * Last percent seen, stored even when the move is not a drag or two-level is disabled.
     */
    protected float percent;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        // The listener is wrapped together with this header; null clears it, and then a release
        // opens the second level without asking.
        twoLevelListener = listener == null ? null : new TwoLevelListenerWrapper(this, listener);
        return this;
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enable) {
        enableTwoLevel = enable;
        return this;
    }

    public TwoLevelHeader setFloorRate(float rate) {
        floorRate = rate;
        return this;
    }

    public TwoLevelHeader finishTwoLevel() {
        if (refreshKernel != null) {
            refreshKernel.finishTwoLevel();
        }
        return this;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        refreshKernel = kernel;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        this.percent = percent;
        // Only an active drag switches the state, so movement after the finger is lifted leaves it
        // as it is.
        if (!isDragging || refreshKernel == null || !enableTwoLevel) {
            return;
        }
        RefreshState state = refreshKernel.getRefreshLayout().getState();
        // Only the two release states are swapped, so any other state is left alone; dropping back
        // under floorRate in the same drag reverts to ReleaseToRefresh.
        if (percent >= floorRate && state == RefreshState.ReleaseToRefresh) {
            refreshKernel.setState(RefreshState.ReleaseToTwoLevel);
        } else if (percent < floorRate && state == RefreshState.ReleaseToTwoLevel) {
            refreshKernel.setState(RefreshState.ReleaseToRefresh);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.TwoLevelReleased && refreshKernel != null) {
            // No listener counts as allowed; a false answer closes the second level again.
            if (twoLevelListener == null || twoLevelListener.onTwoLevel(refreshLayout)) {
                refreshKernel.startTwoLevel(true);
            } else {
                refreshKernel.finishTwoLevel();
            }
        }
    }
}
