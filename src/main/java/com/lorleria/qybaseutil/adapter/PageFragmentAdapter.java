/*
 * Holds a replaceable list of fragments for a ViewPager, and keeps each fragment in memory once it
 * is created. setData swaps the list and notifies the pager. getItemId and getItemPosition let the
 * pager keep, move or drop existing pages by fragment identity.
 */
package com.lorleria.qybaseutil.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages that stay in memory once created (FragmentPagerAdapter). Same API as
 * PageStatusFragmentAdapter.
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public PageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 设置页面，可以在绑定ViewPager之后调用
     */
    public void setData(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from fragment identity, not position. After setData, a new fragment at an
        // old index therefore gets a new id, instead of the pager reusing the old cached fragment.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Fragments still in the list report their new index. Removed fragments get POSITION_NONE,
        // so the pager destroys their pages.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
