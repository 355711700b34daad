/*
 * Supplies the alerts screen's two pages to a ViewPager: getCount fixes the page count at two,
 * while getItem and getPageTitle map the same positions to a new fragment and its tab title.
 */
package com.galvevel.acon.adapters;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvevel.acon.fragmants.AlertDashBoardFragmentNew;
import com.galvevel.acon.fragmants.VehicleAlertFragment;

/**
 * Two tabs in fixed order: alerts by type, then alerts by vehicle. VehicleAlertFragment stores
 * Config.ALERT_FRAGMENT_ID = 1 to come back to its page, so it must stay at position 1.
 */
public class CustomAlertsFragmentPageAdapter extends FragmentPagerAdapter {

    private final static String TAG = "CustomAlertsFragmentPageAdapter";
    /**
     * Must match the cases in getItem and getPageTitle, since a count above two would make getItem
     * return null for position 2.
     */
    private static final int FRAGMENT_COUNT = 2;
    Context mContext;

    public CustomAlertsFragmentPageAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each log line marks a page's first creation.
        Log.e(TAG, "!!!!!!!!!!!!!!   POSITION " + position);
        switch (position) {
            case 0:
                return new AlertDashBoardFragmentNew();
            case 1:
                return new VehicleAlertFragment();
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Alerts";
            case 1:
                return "Vehicles";
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

}
