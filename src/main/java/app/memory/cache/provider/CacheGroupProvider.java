/*
 * Draws each top-level cache group row from a FirstNode's cacheBean and drives its expand arrow
 * and its group-wide check box. Tapping the row expands or collapses it with payload 110, which
 * the payload convert turns into an animated arrow turn. Tapping the check box toggles the group
 * and its selectable children, then updateSummary rebuilds the CacheActivity bottom-bar totals
 * from all groups. The isSelect and isSelector flags written here are the same ones
 * CacheAppProvider reads and rewrites.
 */
package app.memory.cache.provider;

import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;
import com.lanrorex.manage.biz.home.activity.memory.bean.tree.FirstNode;
import com.lanrorex.manage.biz.home.goal.bean.CBean;
import com.lanrorex.manage.biz.home.goal.bean.CacheBean;
import com.lanrorex.uu.R;

import app.core.util.FileSizeUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CacheGroupProvider extends BaseNodeProvider {
    public CacheActivity activity;

    public CacheGroupProvider(CacheActivity cacheActivity) {
        activity = cacheActivity;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cache_rv;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {
        // The expand or collapse is animated and notifies the adapter; 110 is passed as the parent
        // payload, which the payload convert matches to animate only the arrow.
        getAdapter().expandOrCollapse(i, true, true, 110);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        FirstNode node = (FirstNode) baseNode;
        baseViewHolder.setImageResource(R.id.iv, R.drawable.arrow_b);
        CacheBean data = node.cacheBean;
        // The arrow shows only for groups with children, since only they have rows to expand.
        baseViewHolder.setVisible(R.id.iv, data.paths.size() > 0);
        baseViewHolder.setText(R.id.tv_type, data.name);
        // Names containing 专属 use the member colour; all other names use a fixed dark colour.
        baseViewHolder.setTextColor(R.id.tv_type, data.name.contains("专属") ? getContext().getResources().getColor(R.color.main_text_member) : Color.parseColor("#232356"));
        Glide.with(baseViewHolder.itemView.getContext())
                .load(node.imgResc)
                .into((ImageView) baseViewHolder.getView(R.id.iv_head));
        long allSize = 0L;
        long selSize = 0L;

        // allSize is always the group's full size. selSize counts only when the group isSelect: it
        // is the sum of children with isSelector, or the whole size for a childless group. For
        // example, children of 5 and 7 with only the 7 selected give 7 selected out of 12.
        if (node.isSelect) {
            if (node.cacheBean.paths.size() > 0) {
                for (CBean paths : node.cacheBean.paths) {
                    if (paths.isSelector) {
                        selSize += paths.size;
                    }
                    allSize += paths.size;
                }

            } else {
                selSize += node.cacheBean.size;
                allSize += node.cacheBean.size;
            }
        } else {
            if (node.cacheBean.paths.size() > 0) {
                for (CBean paths : node.cacheBean.paths) {
                    allSize += paths.size;
                }
            } else {
                allSize += node.cacheBean.size;
            }
        }
        String[] parts = FileSizeUtils.formatSizeParts(selSize);
        String[] allParts = FileSizeUtils.formatSizeParts(allSize);
        // tv_desc and tv_text take the total's number and unit; tv_selector shows the 已选 prefix
        // followed by the selected size.
        baseViewHolder.setText(R.id.tv_type, data.name)
                .setText(R.id.tv_desc, allParts[0])
                .setText(R.id.tv_selector, "已选" + parts[0] + parts[1])
                .setText(R.id.tv_text, allParts[1]);

        // For an isOff group, the mixed icon ic_cache_item_m_n marks a partial selection: the
        // group is isSelect but some isOff child is not isSelector. Otherwise the selector
        // drawable shows checked or unchecked through setSelected, and groups that are not isOff
        // show the fixed ic_cache_item_on.
        if (node.isOff) {
            if (node.isSelect) {
                boolean isBox = false;
                for (CBean next : node.cacheBean.paths) {
                    if (next.isOff && !next.isSelector) {
                        isBox = true;
                    }
                }
                if (isBox) {
                    ((ImageView) baseViewHolder.getView(R.id.iv_selector)).setImageResource(R.drawable.ic_cache_item_m_n);
                } else {
                    ((ImageView) baseViewHolder.getView(R.id.iv_selector)).setImageDrawable(context.getDrawable(R.drawable.selector_cache_item));
                }
            } else {
                ((ImageView) baseViewHolder.getView(R.id.iv_selector)).setImageDrawable(context.getDrawable(R.drawable.selector_cache_item));
            }
            baseViewHolder.getView(R.id.iv_selector).setSelected(node.isSelect);
        } else {
            ((ImageView) baseViewHolder.getView(R.id.iv_selector)).setImageResource(R.drawable.ic_cache_item_on);
        }

        baseViewHolder.getView(R.id.iv_selector).setSelected(node.isSelect);
        // Taps are ignored for groups without isOff. A partially selected group gets all its isOff
        // children selected and stays selected; a fully selected group is cleared along with those
        // children; an unselected group is selected along with them.
        baseViewHolder.getView(R.id.iv_selector).setOnClickListener(v -> {
            if (node.isOff) {
                if (node.isSelect) {
                    boolean isBox = false;
                    for (CBean next : node.cacheBean.paths) {
                        if (next.isOff && !next.isSelector) {
                            isBox = true;
                        }
                    }
                    if (isBox) {
                        if (node.cacheBean.paths.size() > 0) {
                            for (CBean paths : node.cacheBean.paths) {
                                if (paths.isOff) {
                                    paths.isSelector = node.isSelect;
                                }
                            }
                        }
                        ((ImageView) baseViewHolder.getView(R.id.iv_selector)).setImageDrawable(context.getDrawable(R.drawable.selector_cache_item));

                    } else {
                        node.isSelect = !node.isSelect;
                        if (node.cacheBean.paths.size() > 0) {
                            for (CBean paths : node.cacheBean.paths) {
                                if (paths.isOff) {
                                    paths.isSelector = node.isSelect;
                                }
                            }
                        }
                    }
                } else {
                    node.isSelect = !node.isSelect;
                    if (node.cacheBean.paths.size() > 0) {
                        for (CBean paths : node.cacheBean.paths) {
                            if (paths.isOff) {
                                paths.isSelector = node.isSelect;
                            }
                        }
                    }
                }

                // Runs after the flags change, so the refresh and the totals see the new state.
                updateSummary();
            }
        });

        // On a full bind the angle is set without animation, so recycled rows match their
        // expansion state.
        animateArrow(baseViewHolder, baseNode, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode item, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            // Only the 110 payload from onClick triggers the arrow animation here.
            if (payload instanceof Integer && (int) payload == 110) {
                animateArrow(helper, item, true);
            }
        }
    }

    /**
     * Expanded groups set the arrow to 0 degrees and collapsed groups to -180; the animated path
     * turns it over 200 ms with deceleration.
     */
    public final void animateArrow(BaseViewHolder helper, BaseNode item, boolean isAnimate) {
        boolean isExpanded = ((FirstNode) item).isExpanded();
        ImageView arrow = helper.getView(R.id.iv);
        float to;
        if (isExpanded) {
            to = 0f;
        } else {
            to = -180f;
        }

        if (isAnimate) {
            ViewCompat.animate(arrow).setDuration(200)
                    .setInterpolator(new DecelerateInterpolator())
                    .rotation(to)
                    .start();
        } else {
            arrow.setRotation(to);
        }
    }

    /**
     * 更新底部按钮以及底部的大小
     */
    public final void updateSummary() {
        // Every row is rebound first, so group rows redraw with the flags just changed.
        getAdapter().notifyDataSetChanged();
        long allSize = 0L;
        long selSize = 0L;
        List<BaseNode> data = getAdapter().getData();
        for (BaseNode node : data) {
            if (node instanceof FirstNode) {
                FirstNode firstNode = (FirstNode) node;
                boolean isVip = firstNode.cacheBean.name.contains("专属");

                // Unselected groups add nothing. Unlike the child-row handler, this counts
                // selected children regardless of isOff and leaves isSelect unchanged. 专属 groups
                // add to selSize and all others to allSize.
                if (firstNode.isSelect) {
                    if (firstNode.cacheBean.paths.size() > 0) {
                        for (CBean path : firstNode.cacheBean.paths) {
                            if (path.isSelector) {
                                if (isVip) {
                                    selSize += path.size;
                                } else {
                                    allSize += path.size;
                                }
                            }
                        }
                    } else {
                        if (isVip) {
                            selSize += firstNode.cacheBean.size;
                        } else {
                            allSize += firstNode.cacheBean.size;
                        }
                    }
                }
            }
        }
        String[] allParts = FileSizeUtils.formatSizeParts(allSize);
        String[] selParts = FileSizeUtils.formatSizeParts(selSize);
        activity.binding.tvCleanSize.setText(allParts[0]);
        activity.binding.tvCleanUnit.setText(allParts[1]);

        // The 专属 amount is truncated to an integer before display, so 2.9 shows as 2, and the
        // button text reuses that truncated figure.
        int insSize = (int) Float.parseFloat(selParts[0]);
        activity.binding.tvVipSize.setText(insSize + "");
        activity.binding.tvVipUnit.setText(selParts[1]);

        // tvVipSize's visibility, which this class never sets, chooses between the member-styled
        // bar with '+' and the 专属 amount appended, and the white-text bar showing only allSize.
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
    }
}
