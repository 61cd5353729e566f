package com.lanrorex.manage;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.onekey.CleanFragment;

import static org.junit.Assert.fail;

/** The feature grid of the home Clean tab (MainButListView): finds a row by its shown name. */
final class HomeGrid {
    private HomeGrid() {
    }

    /** Touches the row where its name is drawn, as the user does. */
    static void click(FragmentActivity home, int nameRes) throws InterruptedException {
        AppTestBase.touch(row(home, nameRes).findViewById(R.id.tv_type));
    }

    /** The description the row shows under its name. */
    static String desc(FragmentActivity home, int nameRes) throws InterruptedException {
        return ((TextView) row(home, nameRes).findViewById(R.id.tv_desc)).getText().toString();
    }

    static View row(FragmentActivity home, int nameRes) throws InterruptedException {
        String name = home.getString(nameRes);
        // the splash fragment gives way to the tabs when its ad ends, or after its fallback timeout, which runs
        // on RxJava's computation scheduler in real time (SplashFragment.scheduleSplashTimeout): wait for the Clean tab
        for (int i = 0; i < 200 && cleanTab(home) == null; i++) {
            AppTestBase.idle(200);
            Thread.sleep(50);
        }
        CleanFragment clean = cleanTab(home);
        if (clean == null) fail("no Clean tab in " + home.getSupportFragmentManager().getFragments());
        RecyclerView list = clean.binding.mainButList.binding.recyclerList;
        for (int tries = 0; tries < 20; tries++, AppTestBase.idle(50)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView type = list.getChildAt(i).findViewById(R.id.tv_type);
                if (type != null && name.contentEquals(type.getText())) return list.getChildAt(i);
            }
        }
        fail("no home grid item " + name);
        return null;
    }

    private static CleanFragment cleanTab(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CleanFragment && f.isResumed()) return (CleanFragment) f;
        }
        return null;
    }
}
