/*
 * Supplies the home pager's pages from a list handed in through setFragments; until that list is
 * set, the adapter reports no pages.
 */
package app.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base.BaseFragment;

import java.util.List;

public class HomePagerAdapter extends FragmentStateAdapter {

    public List<BaseFragment> fragments;

    public HomePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for the position rather than creating a new one;
        // getItemCount keeps position within 0..size-1.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 pages, so createFragment is not asked for anything before
        // setFragments runs.
        return fragments != null ? fragments.size() : 0;
    }
}
