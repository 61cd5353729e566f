/*
 * Debouncing click listener from ClickUtils whose no-argument constructor uses a 3000 ms window;
 * the other constructor takes any window.
 */
package app.ui.click;

import com.blankj.utilcode.util.ClickUtils;

public abstract class DefaultDebouncingClickListener extends ClickUtils.OnDebouncingClickListener {

    public DefaultDebouncingClickListener(){
        this(3000);
    }

    public DefaultDebouncingClickListener(long mShake){
        super(mShake);
    }
}
