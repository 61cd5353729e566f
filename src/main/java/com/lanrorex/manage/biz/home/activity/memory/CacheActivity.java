/*
 * Drives a cache-cleaning screen. It totals the cache items held by CacheManager and shows them as
 * an expandable list. When the user confirms, it records the selected size and plays an exit
 * animation and countdown whose ends are handed to listener objects. A second, exclusive mode puts
 * an extra entry built by createMockData at the head of both the adapter data and cacheItems, and
 * in that mode the clean button first shows a video ad. initData fixes the order: the extra entry
 * is built, then the list and listeners are set up, the mode is applied, and finally
 * CacheManager's pendingItems go through cleanSelected.
 */
package com.lanrorex.manage.biz.home.activity.memory;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.activity.memory.bean.tree.FirstNode;
import com.lanrorex.manage.biz.home.activity.memory.bean.tree.SecondNode;
import com.lanrorex.manage.biz.home.goal.bean.CBean;
import com.lanrorex.manage.biz.home.goal.bean.CacheBean;
import com.lanrorex.manage.biz.home.goal.bean.CacheItemBean;

import app.core.util.FileSizeUtils;
import app.ad.AdLocalConfig;
import app.stats.StatsReporter;
import app.cache.CacheManager;
import app.cache.listener.CacheAdListener;
import app.cache.listener.CacheAnimationListener;
import app.cache.listener.CacheAnimatorListener;
import app.cache.listener.CacheApiObserver;
import app.cache.listener.CacheDismissClickListener;
import app.cache.listener.CacheFinishClickListener;
import app.memory.cache.CacheNodeAdapter;
import app.base.BaseActivity;
import app.ui.binding.CacheBinding;
import app.dialog.MessageDialogBuilder;
import app.device.DeviceUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CacheActivity extends BaseActivity {
    /**
     * Size parts of the extra entry, set in initData. onBackPressed appends them to its message in
     * mode 2.
     */
    public String[] pendingSizeParts;

    /**
     * 1 is the normal tab and 2 the exclusive tab with the extra entry. setMode changes the layout
     * only when it actually switches between them.
     */
    public int currentMode = 1;
    public CacheBinding binding;
    /**
     * garbageItem and garbageNode are the data form and the list form of the same extra entry.
     * setMode adds or removes both together, so the adapter's FirstNodes and cacheItems keep the
     * same order.
     */
    public CacheItemBean garbageItem;
    public FirstNode garbageNode;
    public boolean helpShowing = false;
    public PlaceholderAdapter placeholderAdapter = null;
    public CacheNodeAdapter nodeAdapter = null;
    public DecimalFormat sizeFormat = new DecimalFormat("##0.00");
    public ArrayList pendingNodes = new ArrayList<FirstNode>();
    /**
     * After initData this is the same list object as CacheManager's cacheItems, so inserting or
     * removing the extra entry here also changes the manager's list.
     */
    public ArrayList<CacheItemBean> cacheItems = new ArrayList<>();
    public int backColorRes;
    public String[] sizeParts;
    /**
     * Number and unit from FileSizeUtils.formatSize split on ",". startClean sets them before the
     * exit animation, and the countdown reads them.
     */
    public String[] animParts;

    /**
     * These static helpers forward to the instance members of the given activity.
     */
    public static void cleanSelectedOf(CacheActivity activity, List list) {
        activity.cleanSelected(list);
    }

    public static String[] getAnimParts(CacheActivity activity) {
        return activity.animParts;
    }

    public static void animateSizeCountdownOf(CacheActivity activity) {
        activity.animateSizeCountdown();
    }

    public static ArrayList getCacheItems(CacheActivity activity) {
        return activity.cacheItems;
    }

    public static void startCleanOf(CacheActivity activity) {
        activity.startClean();
    }

    /**
     * Switching to 1 from another mode collapses the first node and removes it from the adapter
     * data. It also removes garbageItem from cacheItems, restores the original header background
     * and cuts the clean button text at its first "+". Switching to 2 sums the selected children
     * of the extra entry, shows that amount and appends it after "+" to the button text. For
     * example, selected children of 60 MB and 70 MB that format as "130.00" and "MB" add "+130MB".
     * Calling with the current mode only refreshes the adapter and expands the first node.
     */
    public final void setMode(int mode) {
        if (currentMode != 1 && mode == 1) {
            binding.normalTabIndicator.setVisibility(View.VISIBLE);
            binding.vipTabIndicator.setVisibility(View.GONE);
            binding.vipSelectedLabel.setVisibility(View.GONE);
            binding.vipExtraSizeText.setVisibility(View.VISIBLE);
            String[] parts = FileSizeUtils.formatSizeParts(this.garbageNode.cacheBean.size);
            // The number is truncated to an int and MB or GB is shortened, so "130.75" with "MB"
            // shows as 多130M.
            int size = (int) Float.parseFloat(parts[0]);
            String unit = parts[1];
            if (unit.equals("MB")) {
                unit = "M";
            } else if (unit.equals("GB")) {
                unit = "G";
            }
            binding.vipExtraSizeText.setText("多" + size + unit);
            binding.headerLayout.setBackgroundResource(backColorRes);
            binding.vipSizeText.setVisibility(View.GONE);
            binding.vipUnitText.setVisibility(View.GONE);
            if (nodeAdapter != null) {
                List<BaseNode> nodeList = nodeAdapter.getData();
                if (nodeAdapter.getItemCount() > 0) {
                    // The head node is collapsed before removal so its child rows leave the flat
                    // data list along with it.
                    nodeAdapter.collapse(0);
                    if (this.garbageNode != null) {
                        this.garbageNode = (FirstNode) nodeList.get(0);
                        nodeList.remove(this.garbageNode);
                        cacheItems.remove(this.garbageItem);
                    }
                }
            }
            binding.cleanButtonBg.setBackgroundResource(R.drawable.shape_cache_bnt_bg);
            binding.vipBadge.setVisibility(View.GONE);
            binding.cleanButtonText.setTextColor(Color.parseColor("#FFFFFF"));
            String b = binding.cleanButtonText.getText().toString();
            if (!TextUtils.isEmpty(b) && b.contains("+")) {
                String[] split = b.split("\\+");
                if (split.length > 0) {
                    binding.cleanButtonText.setText(split[0]);
                }
            }
        } else if (currentMode != 2 && mode == 2) {
            long garbageSize = 0;
            // Only selected children count. An entry with no child paths adds its own size
            // instead, and an unselected entry adds 0.
            if (this.garbageNode.isSelect) {
                if (this.garbageNode.cacheBean.paths.size() > 0) {
                    for (CBean bean : this.garbageNode.cacheBean.paths) {
                        if (bean.isSelector) {
                            garbageSize += bean.size;
                        }
                    }
                } else {
                    garbageSize += this.garbageNode.cacheBean.size;
                }
            }
            String[] parts2 = FileSizeUtils.formatSizeParts(garbageSize);
            int size3 = (int) Float.parseFloat(parts2[0]);
            binding.vipSizeText.setText(size3 + "");
            binding.vipUnitText.setText(parts2[1]);
            binding.vipSizeText.setVisibility(View.VISIBLE);
            binding.vipUnitText.setVisibility(View.VISIBLE);
            binding.normalTabIndicator.setVisibility(View.GONE);
            binding.vipTabIndicator.setVisibility(View.VISIBLE);
            binding.vipExtraSizeText.setVisibility(View.GONE);
            binding.vipSelectedLabel.setVisibility(View.VISIBLE);
            binding.headerLayout.setBackgroundResource(R.drawable.shape_home_top_vip_bg);
            if (nodeAdapter != null) {
                List<BaseNode> nodeList = nodeAdapter.getData();
                if (this.garbageNode != null) {
                    // Inserting at index 0 in both lists keeps startClean's pairing of the n-th
                    // FirstNode with cacheItems.get(n).
                    nodeList.add(0, this.garbageNode);
                    cacheItems.add(0, this.garbageItem);
                }
            }
            binding.cleanButtonBg.setBackgroundResource(R.drawable.shape_cache_bnt_bg_y);
            binding.vipBadge.setVisibility(View.VISIBLE);
            binding.cleanButtonText.setTextColor(Color.parseColor("#A8720B"));
            String b2 = binding.cleanButtonText.getText().toString() + "+" + size3 + parts2[1];
            binding.cleanButtonText.setText(b2);
        }
        // Runs after either branch and after a repeat of the current mode, re-expanding whatever
        // node is now first.
        if (this.nodeAdapter != null) {
            this.nodeAdapter.notifyDataSetChanged();
            if (nodeAdapter.getItemCount() > 0) {
                nodeAdapter.expand(0);
            }
        }
        this.currentMode = mode;
    }

    /**
     * Empty adapter with layout id 0; convert binds nothing.
     */
    class PlaceholderAdapter extends BaseQuickAdapter<CacheItemBean, BaseViewHolder> {

        protected PlaceholderAdapter() {
            super(0);
        }

        @Override
        protected void convert(BaseViewHolder holder, CacheItemBean item) {
        }
    }

    /**
     * For each selected item, deletes each selected child path and adds that path's size to the
     * total. The item named str_garbage_cache has its directories emptied with deleteAllInDir,
     * while other items' paths are deleted outright. A selected item without child paths adds its
     * own size but deletes nothing. The total is reported through addCleanDetailData with type
     * "1". For example, selected paths of 2,000,000 and 3,000,000 bytes report 5,000,000.
     */
    public final void cleanSelected(List<CacheItemBean> vector) {
        long cleanSize = 0;
        for (CacheItemBean itemBean : vector) {
            if (itemBean.isSelect) {
                if (itemBean.isSelect) {
                    if (itemBean.cacheBean.paths.size() > 0) {
                        for (CBean childBean : itemBean.cacheBean.paths) {
                            if (childBean.isSelector) {
                                if (itemBean.cacheBean.name.equals(getString(R.string.str_garbage_cache))) {
                                    FileUtils.deleteAllInDir(childBean.path);
                                } else {
                                    FileUtils.delete(childBean.path);
                                }
                                cleanSize += childBean.size;
                            }
                        }
                    } else {
                        cleanSize += itemBean.cacheBean.size;
                    }
                }
            }
        }

        HabityApi.addCleanDetailData("1", cleanSize).subscribe(new CacheApiObserver(this, null));

    }

    /**
     * Also wires the back button, which goes through onBackPressed and its confirmation dialog.
     */
    public final void setupHelpPopup() {
        View contentView = View.inflate(this, R.layout.popu_cache_help, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.helpButton.setOnClickListener(v -> {
            // helpShowing mirrors the popup state. The dismiss listener below resets it when the
            // popup closes from an outside touch or a tap on its content, so the next tap opens it
            // again.
            if (helpShowing) {
                popupWindow.dismiss();
                helpShowing = false;
            } else {
                popupWindow.showAsDropDown(v);
                helpShowing = true;
            }
        });
        contentView.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setOnDismissListener(() -> helpShowing = false);
    }

    /**
     * Over 500 ms, slides the content 2000 px down and stretches the animation layer to five times
     * its height. Fill-after keeps both end states, and CacheAnimationListener is attached to the
     * scale animation.
     */
    public final void playExitAnimation() {
        binding.cleanAnimLayout.setVisibility(View.VISIBLE);
        binding.cleanAnimContent.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 2000);
        translateAnimation.setDuration(500);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1f, 1f, 5.0f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillEnabled(true);
        scaleAnimation.setFillAfter(true);
        binding.contentLayout.startAnimation(translateAnimation);
        binding.cleanAnimLayout.startAnimation(scaleAnimation);

        scaleAnimation.setAnimationListener(new CacheAnimationListener(this));
        scaleAnimation.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = "";
        StatsReporter.reportEntry("20000002", "", "show", false);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_cache);
        initData();
    }


    /**
     * loadNodes has to run here, before setMode in initData, so the adapter exists when the mode
     * is applied.
     */
    public final void setupListeners() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadNodes();
        binding.cleanLayout.setOnClickListener((v) -> {
            if (placeholderAdapter != null || nodeAdapter != null) {
                startClean();
            }
        });

        binding.cleanButton.setOnClickListener((v) -> {
            //点击量点击进入动画
            StatsReporter.reportEntry("20000002", "点击进入动画", "click", false);
            // In mode 2 cleaning goes through a video ad with CacheAdListener, and
            // dismissLoadingDelayed is given 5 * 1000 = 5000 ms.
            if (currentMode == 2) {
                dismissLoadingDelayed(5 * 1000L);
                AdvManager.showVideo(AdLocalConfig.videoExclusiveCleaningText, new CacheAdListener(this));
            } else {
                startClean();
            }

        });
    }

    public final void bindTabClicks() {
        binding.normalTab.setOnClickListener((v) -> {
            setMode(1);
        });
        binding.vipTab.setOnClickListener((v) -> {
            setMode(2);
        });
    }

    /**
     * Builds one FirstNode per cache item, with a SecondNode per child path. A child over 10240
     * bytes is marked isOff and selected. A parent is marked the same way when its children plus
     * its own size exceed 10240. For example, children of 8000 and 3000 bytes with no own size
     * give 11000, so the parent is selected while both children stay unselected.
     */
    public final void loadNodes() {
        List<BaseNode> adapterNodes = new ArrayList<>();
        nodeAdapter = new CacheNodeAdapter(this);

        for (CacheItemBean itemBean : cacheItems) {
            List<BaseNode> nodes = new ArrayList<>();
            long itemSize = 0;

            for (int i = 0; i < itemBean.cacheBean.paths.size(); i++) {
                CBean childBean = itemBean.cacheBean.paths.get(i);

                ArrayList<BaseNode> secondNodes = new ArrayList<>();
                childBean.isOff = childBean.size > 10240L;
                childBean.isSelector = childBean.size > 10240L;
                SecondNode node = new SecondNode(secondNodes, childBean);
                itemSize += childBean.size;
                nodes.add(node);
            }
            itemSize += itemBean.cacheBean.size;
            FirstNode node = new FirstNode(nodes, itemBean.imgResc, itemBean.cacheBean, itemBean.isSelect);
            node.isOff = itemSize > 10240L;
            node.isSelect = itemSize > 10240L;
            adapterNodes.add(node);

        }
        nodeAdapter.setList(adapterNodes);
        binding.recyclerView.setAdapter(nodeAdapter);
    }

    /**
     * createMockData must run before setMode and the garbageNode reads below, and cleanSelected on
     * pendingItems runs last.
     */
    public final void initData() {
        this.cacheItems.clear();
        // The clear above empties the initial list; the field then points at CacheManager's list.
        cacheItems = CacheManager.getInstance().cacheItems;
        createMockData();
        this.backColorRes = getIntent().getIntExtra("backColorId", R.drawable.shape_home_top_bg);
        binding.headerLayout.setBackgroundResource(this.backColorRes);
        binding.cleanAnimLayout.setBackgroundResource(this.backColorRes);
        // The total counts only each item's own cacheBean.size, not its child path sizes. It is
        // taken while the extra entry is not yet in cacheItems.
        long size = 0;
        if (cacheItems != null) {
            for (int i = 0; i < cacheItems.size(); i++) {
                CacheItemBean itemBean = cacheItems.get(i);
                size += itemBean.cacheBean.size;
            }
        }
        this.sizeParts = FileSizeUtils.formatSizeParts(size);
        // The clean button reads str_sp_clean followed by number and unit, and setMode later
        // appends or strips the "+" part.
        if (!TextUtils.isEmpty(this.sizeParts[0])) {
            binding.totalSizeText.setText(this.sizeParts[0]);
            binding.totalUnitText.setText(this.sizeParts[1]);
            binding.cleanButtonText.setText(getString(R.string.str_sp_clean) + this.sizeParts[0] + this.sizeParts[1]);
        }
        setupListeners();
        bindTabClicks();
        setupHelpPopup();
        // currentMode already starts at 1, so this call skips both branches and only refreshes the
        // adapter and expands the first node.
        setMode(1);
        String[] parts1 = FileSizeUtils.formatSizeParts(this.garbageNode.cacheBean.size);
        this.pendingSizeParts = parts1;
        int size2 = (int) Float.parseFloat(parts1[0]);
        String unit = parts1[1];
        if (unit.equals("MB")) {
            unit = "M";
        } else if (unit.equals("GB")) {
            unit = "G";
        }
        binding.vipExtraSizeText.setText("多" + size2 + unit);
        ResourceStreamLoader loader = new ResourceStreamLoader(ActivityUtils.getTopActivity(), R.drawable.bnt_animat_bg);
        APNGDrawable apngDrawable = new APNGDrawable(loader);
        binding.cleanButtonAnim.setImageDrawable(apngDrawable);
        // Deletes CacheManager's pendingItems right away and reports their selected size.
        cleanSelected(CacheManager.getInstance().pendingItems);
    }

    /**
     * Shows a confirmation dialog when sizeParts holds exactly a number and a unit. In mode 2 the
     * message also adds "+" and the extra entry's size, provided pendingSizeParts has two parts.
     * Otherwise it reports "close" and finishes directly.
     */
    @Override
    public void onBackPressed() {
        String message = "";
        if (this.sizeParts != null && this.sizeParts.length == 2) {
            if (this.currentMode == 1) {
                message = this.sizeParts[0] + this.sizeParts[1];
            } else if (this.currentMode == 2 && pendingSizeParts.length == 2) {
                message = this.sizeParts[0] + this.sizeParts[1] + "+" + pendingSizeParts[0] + pendingSizeParts[1];
            }

            MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder(this);
            messageDialogBuilder.create();
            messageDialogBuilder.setTitle(message + "垃圾未清理，垃圾过多会造成手机卡顿，清理仅需数秒，确定放弃本次清理？");
            // 下次再说 goes to CacheFinishClickListener and 继续清理 to CacheDismissClickListener; both
            // receive this dialog.
            messageDialogBuilder.setPositiveButton("下次再说", new CacheFinishClickListener(this, messageDialogBuilder));
            messageDialogBuilder.setNegativeButton("继续清理", new CacheDismissClickListener(this, messageDialogBuilder));
            messageDialogBuilder.show();
        } else {
            StatsReporter.reportEntry("20000002", "", "close", false);
            finish();
        }
    }

    /**
     * Builds the extra entry from three children named 内存垃圾 with empty path strings, each sized
     * (nextInt(50) + 50) MiB, so 50 to 99 MiB. The entry therefore totals 150 to 297 MiB. The
     * three SecondNodes share one empty child list. The title text uses the brand when present,
     * and the entry name uses the model, falling back to 手机.
     */
    public final void createMockData() {
        List<BaseNode> nodesMulti = new ArrayList<>();
        ArrayList<CBean> paths = new ArrayList<>();
        ArrayList<BaseNode> nodesMultiSmall = new ArrayList<>();

        // The product is computed as an int. Its largest value, 99 * 1024 * 1024 = 103,809,024,
        // and the sum of three such values both stay within int range.
        int val1 = (new Random().nextInt(50) + 50) * 1024 * 1024;
        CBean cBeanItem1 = new CBean("内存垃圾", "", "", val1);
        nodesMulti.add(new SecondNode(nodesMultiSmall, cBeanItem1));

        int val2 = (new Random().nextInt(50) + 50) * 1024 * 1024;
        CBean cBeanItem2 = new CBean("内存垃圾", "", "", val2);
        nodesMulti.add(new SecondNode(nodesMultiSmall, cBeanItem2));

        int val3 = (new Random().nextInt(50) + 50) * 1024 * 1024;
        CBean cBeanItem3 = new CBean("内存垃圾", "", "", val3);
        nodesMulti.add(new SecondNode(nodesMultiSmall, cBeanItem3));

        cBeanItem1.isOff = true;
        cBeanItem2.isOff = true;
        cBeanItem3.isOff = true;

        paths.add(cBeanItem1);
        paths.add(cBeanItem2);
        paths.add(cBeanItem3);

        String brand = DeviceUtils2.getBrand();
        String model = DeviceUtils2.getModel();
        if (TextUtils.isEmpty(model)) {
            model = "手机";
        }

        if (!TextUtils.isEmpty(brand)) {
            binding.exclusiveTitleText.setText(brand + "专属");
        }

        CacheBean bvPlaceholder = new CacheBean(model + "专属", val1 + val2 + val3, paths);

        this.garbageItem = new CacheItemBean(R.drawable.ic_cache_item_vip, bvPlaceholder);
        this.garbageNode = new FirstNode(nodesMulti, R.drawable.ic_cache_item_vip, bvPlaceholder, true);
        this.garbageNode.isOff = true;
    }

    /**
     * Counts animSizeText down from the number in animParts to 0 over 5 s, with deceleration.
     * Values are formatted with "##0.00", so 12.3456 shows as 12.35 and 0.5 as 0.50. animParts[0]
     * must parse as a float, and CacheAnimatorListener is attached to the animator.
     */
    public final void animateSizeCountdown() {
        float start = Float.parseFloat(animParts[0]);
        float end = 0.0f;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(5000L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(valueAnimator -> {
            float f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            String formatted = sizeFormat.format(f);
            binding.animSizeText.setText(formatted);
            binding.animUnitText.setText(CacheActivity.this.animParts[1]);
        });
        animator.addListener(new CacheAnimatorListener(this));
        animator.start();
    }

    /**
     * Copies the selection from the list nodes back onto cacheItems and sums the selected size.
     * FirstNodes are matched to cacheItems by their order among FirstNodes, skipping expanded
     * child rows in the flat data, and children are matched by index. This relies on both lists
     * having the same order and the same child counts. The total is saved under KEY_CLEAN_SIZE
     * even when it is 0. Only a positive total starts the exit animation; otherwise a toast says
     * there is nothing to clean.
     */
    public final void startClean() {
        List<BaseNode> nodeList = this.nodeAdapter.getData();
        long totalSize = 0;
        int nodeIndex = 0;
        for (int i = 0; i < nodeList.size(); i++) {
            if (nodeList.get(i) instanceof FirstNode) {
                FirstNode node = (FirstNode) nodeList.get(i);
                CacheItemBean cacheItemBean = this.cacheItems.get(nodeIndex);
                cacheItemBean.isSelect = node.isSelect;
                if (cacheItemBean.isSelect) {
                    if (node.cacheBean.paths.size() > 0) {
                        for (int cbeanIndex = 0; cbeanIndex < node.cacheBean.paths.size(); cbeanIndex++) {
                            CBean nCbean = node.cacheBean.paths.get(cbeanIndex);
                            CBean tCbean = cacheItemBean.cacheBean.paths.get(cbeanIndex);
                            tCbean.isSelector = nCbean.isSelector;
                            if (nCbean.isSelector) {
                                totalSize += nCbean.size;
                            }
                        }
                    } else {
                        totalSize += node.cacheBean.size;
                    }
                }
                nodeIndex++;
            }
        }
        CacheManager.getInstance().saveValue(CacheManager.KEY_CLEAN_SIZE, totalSize);
        if (totalSize > 0) {
            String formatStr = FileSizeUtils.formatSize(totalSize);
            // formatSize is expected to join number and unit with a comma, so "1.50,GB" becomes
            // ["1.50", "GB"] for the countdown.
            this.animParts = formatStr.split(",");
            playExitAnimation();
        } else {
            ToastUtils.showLong("当前没有垃圾需要清理");
        }

    }
}
