/*
 * Shows a tab bar backed by a ViewPager whose pages come from CustomTrackingFragmentPageAdapter
 * under the child fragment manager. onCreateView builds the pager, links the tabs to it, puts
 * icons on the first three tabs and opens the page at Config.TRACKING_FRAGMENT_ID. Any exception
 * during this is logged, and the fragment then returns no view.
 */
package com.galvevel.acon.fragmants;

import android.content.SharedPreferences;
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
import com.galvevel.acon.adapters.CustomTrackingFragmentPageAdapter;
import com.galvevel.acon.utils.Config;
import com.google.android.material.tabs.TabLayout;

public class TrackingFragment extends Fragment {

    private static final String TAG = "TrackingFragment";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout snackbarLayout;

    /**
     * Icons for tabs 0, 1 and 2, in tab order.
     */
    private int[] tabIcons = {
            R.drawable.tablayout_listview,
            R.drawable.tablayout_graph_live,
            R.drawable.tablayout_graph_history
    };

    // Shared Preferences
    private SharedPreferences sessionSettings ;

    public TrackingFragment() {
        // Required empty public constructor
    }

    public static TrackingFragment newInstance(){

        return new TrackingFragment();
    }

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try{

            View view = inflater.inflate(R.layout.fragment_tracking, container, false);

            ButterKnife.bind(this,view);

            String title = getResources().getString(R.string.navbar_tracking);
            getActivity().setTitle(""+title);

            tabLayout = (TabLayout) view.findViewById(R.id.tabs);
            viewPager = (ViewPager) view.findViewById(R.id.view_pager);
            // The child fragment manager keeps the pages nested under this fragment.
            viewPager.setAdapter(new CustomTrackingFragmentPageAdapter(getChildFragmentManager(), getContext()));
            // Tabs are created from the adapter's pages here, so setupTabIcons has to run after
            // this call.
            tabLayout.setupWithViewPager(viewPager);

            setupTabIcons();

            viewPager.setCurrentItem(Config.TRACKING_FRAGMENT_ID);

            return view;
        }catch (Exception e){
            Log.e(TAG, "Exception - onCreateView() "+e.getMessage());
            // Returning null leaves the fragment without a view once the error is logged.
            return null;
        }

    }


    private void setupTabIcons() {

        try{

            // getTabAt returns null for a missing tab; the resulting exception is caught below,
            // and icons already set stay in place.
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            tabLayout.getTabAt(2).setIcon(tabIcons[2]);

        }catch (Exception e){
            Log.e(TAG, "Exception - setupTabIcons() "+e.getMessage());
        }


    }



}
