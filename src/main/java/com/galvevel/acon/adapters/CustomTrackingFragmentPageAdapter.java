/*
 * Supplies the three pages of a tabbed tracking screen to a ViewPager: a list fragment, a live map
 * fragment and a history fragment, each with a title from string resources.
 */
package com.galvevel.acon.adapters;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvevel.acon.R;
import com.galvevel.acon.fragmants.TrackingHistoryFragment;
import com.galvevel.acon.fragmants.TrackingListFragment;
import com.galvevel.acon.fragmants.TrackingLiveFragment;

public class CustomTrackingFragmentPageAdapter extends FragmentPagerAdapter {

    private final static String TAG = "CustomTrackingFragmentPageAdapter";
    /**
     * Fixes the page count at three, so the pager asks only for positions 0 to 2 and the default
     * branches are not reached.
     */
    private static final int FRAGMENT_COUNT = 3;
    Context mContext;

    public CustomTrackingFragmentPageAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e(TAG, "!!!!!!!!!!!!!!   POSITION " + position);
        // A new fragment is built per position; FragmentPagerAdapter calls getItem only when the
        // FragmentManager holds no fragment for that position.
        switch (position) {
            case 0:
                return new TrackingListFragment();
            case 1:
                return new TrackingLiveFragment();
            case 2:
                return new TrackingHistoryFragment();
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // Concatenating with an empty string yields a String; the titles follow the same
                // order as getItem.
                return "" + mContext.getResources().getString(R.string.tab_listView);
            case 1:
                return "" + mContext.getResources().getString(R.string.tab_mapView);
            case 2:
                return "" + mContext.getResources().getString(R.string.tab_history);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

}
