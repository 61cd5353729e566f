/*
 * Parcelable creator for the tab strip's saved state. It rebuilds the state from a parcel, passing
 * null as the constructor's second argument, and allocates typed arrays of the requested size.
 */
package app.ui.listener;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrorex.manage.view.PagerSlidingTabStrip;

public final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
    @Override
    public PagerSlidingTabStrip.SavedState createFromParcel(Parcel in) {
        return new PagerSlidingTabStrip.SavedState(in, null);
    }

    @Override
    public PagerSlidingTabStrip.SavedState[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
