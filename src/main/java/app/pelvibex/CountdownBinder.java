/*
 * Hides a target view and blocks the back key while a countdown widget runs, then shows the target
 * and re-enables back once the countdown listener fires.
 */
package app.pelvibex;

import android.view.View;

import com.lanrorex.basebiz.view.CountTimeWidget;

import app.base.BaseActivity;

public class CountdownBinder {

    /**
     * Shared default for every binding; changing it affects later calls.
     */
    public static int countdownSeconds = 3;

    /**
     * 绑定倒计时逻辑
     *
     * @param targetView 倒计时结束后显示的视图
     */
    public static void bindCountdown(final View targetView, CountTimeWidget countTimeWidget, final BaseActivity activity) {
        activity.backKeyEnabled = false;

        targetView.setVisibility(View.INVISIBLE);
        countTimeWidget.setVisibility(View.VISIBLE);
        countTimeWidget.setCountDownListener(v -> {
            countTimeWidget.setVisibility(View.GONE);
            targetView.setVisibility(View.VISIBLE);
            activity.backKeyEnabled = true;
        });

        countTimeWidget.startCountDown(countdownSeconds, integer -> Integer.toString(integer));
    }

}
