/*
 * Supplies the graphs pager with its pages: getItem builds a fresh live or history fragment for
 * position 0 or 1, getPageTitle gives the matching tab text, and getCount limits the pager to
 * those two positions. The two switches must stay in step with each other and with FRAGMENT_COUNT.
 */
package com.galvevel.acon.adapters;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvevel.acon.fragmants.HistoryDashboardFragment;
import com.galvevel.acon.fragmants.LiveGraphFragment;

/**
 * Two tabs in fixed order, as GraphFragment's tab icons: live graphs, then history graphs.
 */
public class CustomGraphsFragmentPageAdapter extends FragmentPagerAdapter {

    private final static String TAG = "CustomGraphsFragmentPageAdapter";
    /**
     * Must equal the number of cases in getItem() and getPageTitle(); positions beyond them return
     * null.
     */
    private static final int FRAGMENT_COUNT = 2;
    Context mContext;

    public CustomGraphsFragmentPageAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e(TAG, "!!!!!!!!!!!!!!   POSITION " + position);
        // FragmentPagerAdapter calls this only for a position whose fragment it does not already
        // hold, so each page is created once while kept.
        switch (position) {
            case 0:
                return LiveGraphFragment.newInstance();
            case 1:
                return HistoryDashboardFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Live";
            case 1:
                return "History";
            default:
                // The pager asks only for positions below getCount(), so this default runs only if
                // the count grows past the cases.
                return null;
        }
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

}
