/*
 * Binds EMIFirstNode group headers as view type 1 and expands or collapses their children on
 * click. A full bind sets the title and snaps the arrow to the node's state. A click calls
 * expandOrCollapse with payload 110, and the payload convert responds only to that payload,
 * animating the arrow over 200 ms. Expanded headers show the arrow at 0 degrees and collapsed ones
 * at -180.
 */
package app.env.node.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.biz.home.activity.environment.bean.EMIFirstNode;
import com.lanrorex.uu.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FirstNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_emim_rv;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {
        // 110 is the payload that the payload convert below looks for; changing the value on one
        // side means changing it on the other.
        getAdapter().expandOrCollapse(i, true, true, 110);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        EMIFirstNode entity = (EMIFirstNode) baseNode;
        baseViewHolder.setText(R.id.tv_title, entity.title);
        // No animation on a full bind, so a recycled row shows the correct angle at once.
        rotateArrow(baseViewHolder, baseNode, false);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode node, @NotNull List<?> payloads) {
        //增量刷新的返回数据，可以在这里获取
        for (Object payload : payloads) {
            // Other payloads are ignored, and the title is not rebound on this path.
            if (payload instanceof Integer && ((int) payload) == 110) {
                //增量刷新箭头
                rotateArrow(helper, node, true);
            }
        }
    }

    /**
     * Shared by both binds; showAnim chooses a 200 ms decelerating rotation instead of an
     * immediate setRotation.
     */
    public final void rotateArrow(BaseViewHolder helper, BaseNode node, boolean showAnim) {
        EMIFirstNode entity = (EMIFirstNode) node;
        ImageView imageView = helper.getView(R.id.iv);
        if (entity.isExpanded()) {
            if (showAnim) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (showAnim) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-180f).start();
            } else {
                imageView.setRotation(-180f);
            }
        }
    }


}
