/*
 * Fills MeFragment's counters from each cleaning-data event on the bus.
 */
package app.my.ui;

import androidx.lifecycle.Observer;

import com.lanrorex.manage.biz.home.bean.MeInfo;

import app.core.util.FileSizeUtils;

/**
 * Observer for MeInfo statistics data.
 * Updates the UI with continued days, speed times, and total clean size.
 */
public class MeFragmentStatsObserver implements Observer<Object> {
    public final MeFragment fragment;

    public MeFragmentStatsObserver(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object meInfoObj) {
        // The bus delivers Object, so any payload on GET_CLEAN_DATA_KEY that is not a MeInfo
        // throws ClassCastException here.
        MeInfo meInfo = (MeInfo) meInfoObj;
        // Appending "" builds a String, so setText shows the count as text.
        MeFragment.getBinding(fragment).textThird.setText(meInfo.getContinued_days() + "" );

        // formatSizeParts must return at least two parts: the first fills textSecond, and the
        // second is appended after "累计清理/" in textFifth.
        String[] sizeParts = FileSizeUtils.formatSizeParts(meInfo.getTotal());
        MeFragment.getBinding(fragment).textSecond.setText(sizeParts[0]);
        MeFragment.getBinding(fragment).textFifth.setText("累计清理/" + sizeParts[1]);

        MeFragment.getBinding(fragment).textFourth.setText(meInfo.getSpeed_times() + "" );
    }
}
