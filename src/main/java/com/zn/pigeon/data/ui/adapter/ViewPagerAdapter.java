package com.zn.pigeon.data.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager adapter
 */

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * With the one-argument constructor the list stays empty and the pager shows no pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The caller's list is kept by reference, so later changes to it are what getItem and getCount
     * see.
     */
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    // Pages are keyed by their fragment, so a rebuilt list shows its own fragments, not the old ones;
    // a fragment already added (or restored) keeps the id in its tag
    @Override
    public long getItemId(int position) {
        String tag = fragments.get(position).getTag();
        return tag != null ? Long.parseLong(tag.substring(tag.lastIndexOf(':') + 1)) : System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    // Saved state is deliberately not restored
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}
}
