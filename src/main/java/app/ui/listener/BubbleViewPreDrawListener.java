/*
 * Lays out the container's bubbles once, just before the next draw, and then unregisters itself so
 * that later draws skip the layout.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;

import com.lanrorex.manage.view.BubbleContainerView;

public class BubbleViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BubbleContainerView container;

    public BubbleViewPreDrawListener(BubbleContainerView container) {
        this.container = container;
    }

    @Override
    public boolean onPreDraw() {
        BubbleContainerView.layoutBubbles(container);
        container.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the pending draw go ahead with the bubbles already placed.
        return true;
    }
}
