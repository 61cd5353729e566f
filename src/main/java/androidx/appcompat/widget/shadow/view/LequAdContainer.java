/*
 * Wraps an ad view so that a caller can hold back taps and replay them. dispatchTouchEvent records
 * each gesture's down and up events, and onInterceptTouchEvent lets the optional Intercept decide
 * whether the container takes the gesture from its children. resumeClick later sends the recorded
 * pair to the first child, so the click reaches it after the fact.
 */
package androidx.appcompat.widget.shadow.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;

public class LequAdContainer extends FrameLayout {

    /**
     * Null means plain FrameLayout interception.
     */
    public Intercept intercept;

    public LequAdContainer(@NonNull Context context) {

        super(context);

    }

    public LequAdContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LequAdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LequAdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MotionEvent down,up;

    // keeps copies of the last down/up events so the click can be replayed later
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // MotionEvent.obtain makes copies because the framework recycles event objects after
        // dispatch; each new gesture replaces the previous copies.
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            LogUtils.d("MyAdView", "onInterceptTouchEvent");
            down = MotionEvent.obtain(ev);
        }
        if (ev.getAction()==MotionEvent.ACTION_UP){
            LogUtils.d("MyAdView", "onInterceptTouchEvent");
            up = MotionEvent.obtain(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercept==null){
            return super.onInterceptTouchEvent(ev);
        }
        // Returning true steals the gesture, so the child gets neither this event nor the rest of
        // the gesture; resumeClick is how it can still receive the click.
        return intercept.interceptClick(this);
    }
    /**
     * Needs a recorded down and up before it is called, and only child 0 receives them.
     */
    public void resumeClick(){
        View childAt = getChildAt(0);
        if (childAt!=null){
            childAt.dispatchTouchEvent(down);
            childAt.dispatchTouchEvent(up);
        }
    }
    public void setIntercept(Intercept intercept){
        this.intercept = intercept;
    }
    public interface Intercept{
        boolean interceptClick(View view);
    }
}
