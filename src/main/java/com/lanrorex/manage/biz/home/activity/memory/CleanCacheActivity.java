/*
 * Deletes the selected cache paths while a looping animation plays. onCreate takes the item list
 * held by CacheManager and deletes on a new thread. When deletion ends, that thread reports the
 * cleaned total and posts a home-screen refresh event through LiveEventBus. Separately, message 1
 * goes to CleanCacheHandler after 86ms. Back presses are ignored, and onDestroy drops any pending
 * message 1.
 */
package com.lanrorex.manage.biz.home.activity.memory;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import cn.torsavex.manage.api.HabityApi;

import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.FileUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.goal.bean.CBean;
import com.lanrorex.manage.biz.home.goal.bean.CacheItemBean;

import app.binding.IntentKeys;
import app.base.BaseActivity;
import app.cache.CacheManager;
import app.cache.listener.CleanCacheApiObserver;
import app.cache.listener.CleanCacheHandler;
import app.ui.binding.CleanCacheBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 清理缓存页面
 */
public class CleanCacheActivity extends BaseActivity {

    /**
     * Exposed through the static getTickCount and incrementTickCount helpers for code outside this
     * class.
     */
    public int tickCount = 0;

    @SuppressLint("HandlerLeak")
    public Handler handler = new CleanCacheHandler(this);

    public CleanCacheBinding binding;

    public List<CacheItemBean> items = null;

    public static int getTickCount(CleanCacheActivity activity) {
        return activity.tickCount;
    }

    public static int incrementTickCount(CleanCacheActivity activity) {
        // Post-increment, so it returns the old value, e.g. 0 is returned and the field becomes 1.
        return activity.tickCount++;
    }

    public static CleanCacheBinding getBinding(CleanCacheActivity activity) {
        return activity.binding;
    }

    @Override
    public void onBackPressed() {
        // Disable back button
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clean_cache);

        // When CacheManager holds no list, nothing is deleted and no refresh event is posted; only
        // the handler tick and the animation run.
        items = CacheManager.getInstance().items;

        if (items != null) {
            new Thread(() -> {
                deleteCaches(items);
                // Posted from the worker thread only after deleteCaches returns, with a null
                // payload.
                LiveEventBus.get(IntentKeys.NOTIFY_HOME_NUMBER_KEY).post(null);
            }).start();
        }

        handler.sendEmptyMessageDelayed(1, 86);

        binding.lottieView.setAnimation(R.raw.clean_cache);
        binding.lottieView.setImageAssetsFolder("clean_cache/images/");
        binding.lottieView.enableMergePathsForKitKatAndAbove(true);
        binding.lottieView.setRepeatCount(LottieDrawable.INFINITE);
        binding.lottieView.playAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending message 1 so the handler does not act on a destroyed activity; the
        // deletion thread is not stopped.
        handler.removeMessages(1);
    }

    /**
     * 删除选中的缓存
     *
     * @param ALlCLean 所有可清理的缓存
     */
    public final void deleteCaches(List<CacheItemBean> ALlCLean) {
        // Only selected items count. An item with no paths adds its recorded size without deleting
        // anything; otherwise only selected paths are deleted and their sizes summed, e.g. a
        // path-less 5MB item plus selected 1MB and 2MB paths gives 8MB.
        long cleanSize = 0;
        for (CacheItemBean item : ALlCLean) {
            if (item.isSelect) {
                ArrayList<CBean> cBeans = item.cacheBean.paths;
                if (item.isSelect) {
                    if (cBeans.size() <= 0) {
                        cleanSize += item.cacheBean.size;
                    } else {
                        for (CBean cBean : cBeans) {
                            if (!cBean.isSelector) {
                                continue;
                            }

                            // The garbage-cache item has the contents of each path emptied while
                            // the path itself stays; every other item has the path itself deleted.
                            if (item.cacheBean.name.equals(getString(R.string.str_garbage_cache))) {
                                FileUtils.deleteAllInDir(cBean.path);
                            } else {
                                FileUtils.delete(cBean.path);
                            }
                            // The size counts even if deletion failed, because the FileUtils
                            // result is not checked.
                            cleanSize += cBean.size;
                        }
                    }
                }
            }
        }
        // 上报清理数据
        HabityApi.addCleanDetailData("1", cleanSize).subscribe(new CleanCacheApiObserver(this, null));
    }
}
