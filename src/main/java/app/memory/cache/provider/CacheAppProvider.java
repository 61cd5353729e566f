/*
 * Draws each second-level cache row from a SecondNode's cBean, showing its name, icon, selection
 * indicator and size, and lets the user toggle that row's selection. A row tap flips the bean's
 * isSelector. It then walks every FirstNode in the shared CacheNodeAdapter to re-derive each
 * group's isSelect. It also re-derives two totals, one for groups whose name contains 专属 and one
 * for the rest, and writes them into the CacheActivity's bottom bar.
 */
package app.memory.cache.provider;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;
import com.lanrorex.manage.biz.home.activity.memory.bean.tree.FirstNode;
import com.lanrorex.manage.biz.home.activity.memory.bean.tree.SecondNode;
import com.lanrorex.manage.biz.home.goal.bean.CBean;
import com.lanrorex.uu.R;

import app.core.util.FileSizeUtils;
import app.memory.cache.CacheNodeAdapter;
import app.storage.AppCache;

import org.jetbrains.annotations.NotNull;

public class CacheAppProvider extends BaseNodeProvider {
    /**
     * The click handler needs both: activity for its binding views, and adapter for the full node
     * list that the totals span.
     */
    public CacheActivity activity;
    public CacheNodeAdapter adapter;

    public CacheAppProvider(CacheActivity cacheActivity, CacheNodeAdapter adapter) {
        activity = cacheActivity;
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        // View type 2 keeps these rows apart from group rows, whose provider returns 1.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_second;
    }



    /**
     * Left empty because selection is handled by the listener that convert sets on the whole item
     * view.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {

    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        SecondNode node = (SecondNode) baseNode;
        baseViewHolder.setText(R.id.tv_name, node.cBean.name);
        // The icon comes from AppCache by packNmae, else from cBean.icon's drawable, else the
        // default ic_item_memory_df resource.
        Drawable drawable = AppCache.getInstance().getIcon(node.cBean.packNmae);
        if (drawable != null) {
            Glide.with(getContext())
                    .load(drawable)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_head));

        } else {
            if (node.cBean.icon == null) {
                Glide.with(getContext())
                        .load(R.drawable.ic_item_memory_df)
                        .into((ImageView) baseViewHolder.getView(R.id.iv_head));
            } else {
                Glide.with(getContext())
                        .load(node.cBean.icon.getDrawable())
                        .into((ImageView) baseViewHolder.getView(R.id.iv_head));
            }
        }
        ImageView iv = baseViewHolder.getView(R.id.iv);
        // Only beans with isOff set show the selector drawable, with its state taken from
        // isSelector; the click handler returns early for the others.
        if (node.cBean.isOff) {
            iv.setImageDrawable(context.getDrawable(R.drawable.selector_aceler_item));
            iv.setSelected(node.cBean.isSelector);
        } else {
            iv.setImageResource(R.drawable.ic_rv_acceler_on);
        }

        String[] parts = FileSizeUtils.formatSizeParts(node.cBean.size);
        baseViewHolder.setText(R.id.tv_size, parts[0] + parts[1]);
        // The listener is reattached on every bind and captures this node, so a recycled view acts
        // on the row it currently shows.
        baseViewHolder.itemView.setOnClickListener(v -> {
            if (!node.cBean.isOff)
                return;
            node.cBean.isSelector = !node.cBean.isSelector;
            long allSize = 0L;
            long selSize = 0L;
            for (BaseNode item : adapter.getData()) {
                if (item instanceof FirstNode) {
                    FirstNode firstNode = (FirstNode) item;
                    boolean isVip = firstNode.cacheBean.name.contains("专属");//是否是会员

                    // For a group with children, only children that are both isOff and isSelector
                    // count. For example, in a non-专属 group with children of 10 and 20 bytes where
                    // only the 20 is selected, 20 is added to allSize. A childless group adds its
                    // own size only if it is already isSelect.
                    if (firstNode.cacheBean.paths.size() > 0) {
                        boolean isBox = false;//是否有已勾选的子项
                        for (CBean path : firstNode.cacheBean.paths) {
                            if (path.isOff && path.isSelector) {
                                if (isVip) {
                                    selSize += path.size;
                                } else {
                                    allSize += path.size;
                                }
                                if (firstNode.isOff) {
                                    if (!firstNode.isSelect) {
                                        firstNode.isSelect = true;
                                    }
                                    if (!isBox) {
                                        isBox = true;
                                    }
                                }
                            }
                        }
                        // If no selected child was found, or the group is not isOff, the group is
                        // cleared. A group with children therefore ends up selected only when it
                        // has a selected isOff child.
                        if (!isBox) {
                            firstNode.isSelect = false;
                        }
                    } else {
                        if (firstNode.isSelect) {
                            if (isVip) {
                                selSize += firstNode.cacheBean.size;
                            } else {
                                allSize += firstNode.cacheBean.size;
                            }
                        }
                    }
                }
            }
            getAdapter().notifyDataSetChanged();
            String[] allParts = FileSizeUtils.formatSizeParts(allSize);
            String[] selParts = FileSizeUtils.formatSizeParts(selSize);
            activity.binding.tvCleanSize.setText(allParts[0]);
            activity.binding.tvCleanUnit.setText(allParts[1]);
            // The 专属 total is truncated to a whole number, so a number part of 3.7 is shown as 3
            // next to its unit.
            int insSize = (int) Float.parseFloat(selParts[0]);
            activity.binding.tvVipSize.setText(insSize + "");
            activity.binding.tvVipUnit.setText(selParts[1]);

            // This class never sets tvVipSize's visibility. When it is visible, the button also
            // shows '+' followed by the truncated 专属 amount.
            if (activity.binding.tvVipSize.getVisibility() == View.VISIBLE) {
                activity.binding.layoutClean.setBackgroundResource(R.drawable.shape_cache_bnt_bg_y);
                activity.binding.vipTag.setVisibility(View.VISIBLE);
                activity.binding.btnClean.setTextColor(getContext().getResources().getColor(R.color.main_text_member));
                activity.binding.btnClean.setText(activity.getString(R.string.str_sp_clean) + allParts[0] + allParts[1] + "+" + insSize + selParts[1]);
            } else {
                activity.binding.layoutClean.setBackgroundResource(R.drawable.shape_cache_bnt_bg);
                activity.binding.vipTag.setVisibility(View.GONE);
                activity.binding.btnClean.setTextColor(Color.parseColor("#FFFFFF"));
                activity.binding.btnClean.setText(activity.getString(R.string.str_sp_clean) + allParts[0] + allParts[1]);
            }

        });
    }
}
