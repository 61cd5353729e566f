// Stand-in for com.hjq.bar.OnTitleBarListener (TitleBar library): the click callbacks of a TitleBar's
// left view, title and right view.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
