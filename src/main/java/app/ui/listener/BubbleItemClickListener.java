/*
 * Forwards a click on one bubble to the container's item-click listener, passing the info bound at
 * construction. When the container has no listener set, the click is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.lanrorex.manage.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.manage.view.BubbleContainerView;

public class BubbleItemClickListener implements View.OnClickListener {
    public final BubbleContainerView container;
    /**
     * Fixed per instance, so each bubble view needs its own listener for the right info to be
     * reported.
     */
    public final BubbleInfo info;

    public BubbleItemClickListener(BubbleContainerView container, BubbleInfo info) {
        this.container = container;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (BubbleContainerView.getClickListener(container) != null) {
            BubbleContainerView.getClickListener(container).onItemClick(info);
        }
    }
}
