/*
 * Returns the main screen's pages, caching one instance per position in a static SparseArray. A
 * page is created on its first request and the same object is returned on every later call for
 * that position.
 */
package com.syranex.roadgidx9.factory;

import android.util.SparseArray;

import com.syranex.roadgidx9.base.BaseFragment;
import com.syranex.roadgidx9.fragment.CarFragment;
import com.syranex.roadgidx9.fragment.ForderFragment;
import com.syranex.roadgidx9.fragment.MineFragment;

/**
 * The main screen's pages, one instance per position, so the activity gets back the page the
 * pager shows (0 live view, 1 files, 2 mine).
 */
public class FragmentFactory {

    /**
     * Static, so cached pages are shared by every caller and outlive any single activity.
     */
    private static final SparseArray<BaseFragment> mainFragments = new SparseArray<>();

    public static BaseFragment getMainFragment(int position) {
        BaseFragment fragment = mainFragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new CarFragment();
                    break;
                case 1:
                    fragment = new ForderFragment();
                    break;
                case 2:
                    fragment = new MineFragment();
                    break;
                default:
                    // Only positions 0 to 2 exist; any other position throws, and nothing is
                    // cached for it.
                    throw new IllegalArgumentException("No main page at position " + position);
            }
            // Caching here is what makes a second call for the same position return the same page.
            mainFragments.put(position, fragment);
        }
        return fragment;
    }
}
