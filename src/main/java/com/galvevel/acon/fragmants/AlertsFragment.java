/*
 * Hosts the alerts screen as a tabbed pager. onCreateView inflates the layout, binds ButterKnife,
 * sets the activity title, attaches a CustomAlertsFragmentPageAdapter built on the child fragment
 * manager, links the TabLayout to the pager, puts icons on the first two tabs and opens the page
 * at Config.ALERT_FRAGMENT_ID. Any failure is logged, and onCreateView then returns null.
 */
package com.galvevel.acon.fragmants;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.CustomAlertsFragmentPageAdapter;
import com.galvevel.acon.utils.Config;
import com.google.android.material.tabs.TabLayout;

public class AlertsFragment extends Fragment {

    private static final String TAG = TrackingFragment.class.getSimpleName();
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Icons are indexed by tab position: index 0 goes on the first tab and 1 on the second.
     */
    private int[] tabIcons = {
            R.drawable.tablayout_alert_tab,
            R.drawable.tablayout_vehicle_tab,
    };
    private SharedPreferences sessionSettings;
    private LinearLayout snackbarLayout;

    public AlertsFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that takes no arguments, so no Bundle is set on the fragment.
     */
    public static AlertsFragment newInstance() {
        AlertsFragment fragment = new AlertsFragment();
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.fragment_alerts, container, false);
            ButterKnife.bind(this, view);

            String title = getResources().getString(R.string.navbar_alerts);
            getActivity().setTitle("" + title);
            tabLayout = (TabLayout) view.findViewById(R.id.tabs);
            viewPager = (ViewPager) view.findViewById(R.id.view_pager);

            // getChildFragmentManager ties the page fragments to this fragment's lifecycle rather
            // than to the activity's.
            viewPager.setAdapter(new CustomAlertsFragmentPageAdapter(getChildFragmentManager(), getContext()));
            // setupWithViewPager rebuilds the tabs from the adapter and drops any icons set
            // earlier, so the icons are applied after this call.
            tabLayout.setupWithViewPager(viewPager);
            setupTabIcons(title);
            viewPager.setCurrentItem(Config.ALERT_FRAGMENT_ID);
            return view;
        } catch (Exception e) {
            Log.e(TAG, "Exception - onCreateView() " + e.getMessage());
            return null;
        }
    }
    public void setupTabLayout(TabLayout viewPager) {}

    private void setupTabIcons(String title) {
        try {
            // If the adapter gives fewer than two pages, getTabAt returns null, and the exception
            // is caught below.
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        } catch (Exception e) {
            Log.e(TAG, "Exception - setupTabIcons() " + e.getMessage());
        }
    }
}
