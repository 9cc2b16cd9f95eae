/*
 * Serves a fixed list of fragments to a pager: the page count is the list size, and each page
 * returns the fragment held at that index rather than a new one.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentListPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    public FragmentListPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    // page count
    @Override
    public int getCount() {
        return fragments.size();
    }

    // fragment shown on the page
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
