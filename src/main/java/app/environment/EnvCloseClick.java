/*
 * Hides the environment screen's layoutTrip view on a debounced click. Setting it to GONE also
 * releases its layout space.
 */
package app.environment;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.environment.EnvironmentManagerActivity;

import app.ui.DebouncedClickListener;

/**
 * EM 环境页关闭按钮
 *
 * <p>点击即隐藏对应视图。</p>
 */
public class EnvCloseClick extends DebouncedClickListener {
    public final EnvironmentManagerActivity activity;

    public EnvCloseClick(EnvironmentManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(android.view.View v) {
        // 点击关闭时，直接隐藏
        activity.binding.layoutTrip.setVisibility(View.GONE);
    }
}
