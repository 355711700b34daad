/*
 * Shows the graphs screen. It inflates the layout, sets the activity title, puts a pager adapter
 * backed by the child fragment manager on the ViewPager, and links the TabLayout to it so that
 * tabs are built from the pager's pages. Icons are then set on the first two tabs, so
 * setupWithViewPager must run before setupTabIcons. Exceptions are logged, and the fragment then
 * returns no view.
 */
package com.galvevel.acon.fragmants;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.CustomGraphsFragmentPageAdapter;
import com.google.android.material.tabs.TabLayout;

public class GraphFragment extends Fragment {
    private static final String TAG = GraphFragment.class.getSimpleName();
    private ViewPager viewPager;

    /*Define Tab Layout*/
    private TabLayout tabLayout;
    /**
     * Icon at index i goes on the tab at position i; only positions 0 and 1 are used.
     */
    private int[] tabIcons = {
            R.drawable.tablayout_graph_live,
            R.drawable.tablayout_graph_history
    };

    public static GraphFragment newInstance() {
        GraphFragment trackingFragment = new GraphFragment();
        return trackingFragment;
    }

    /**
     * Declares that this method needs API level 21 or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.fragment_graphs, container, false);
            ButterKnife.bind(this, view);

            String history_graphs = getResources().getString(R.string.history_graphs);
            getActivity().setTitle("" + history_graphs);

            /* for tab layout */
            tabLayout = (TabLayout) view.findViewById(R.id.simpleTabLayout);
            viewPager = (ViewPager) view.findViewById(R.id.simpleViewPager);
            // Adding Tab Items
            viewPager.setAdapter(new CustomGraphsFragmentPageAdapter(getChildFragmentManager(), getContext()));
            // Builds one tab per adapter page; the icons can only be set after this call.
            tabLayout.setupWithViewPager(viewPager);
            setupTabIcons();
            viewPager.setCurrentItem(0);
            return view;
        } catch (Exception e) {
            Log.e(TAG, "GraphException - onCreateView() " + e.getMessage());
        }
        // Reached only when something above threw.
        return null;
    }

    private void setupTabIcons() {
        try {
            // If the adapter gives fewer than two pages, getTabAt returns null; the resulting
            // exception is caught and logged, so an icon already set stays in place.
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        } catch (Exception e) {
            Log.e(TAG, "GraphException - setupTabIcons() " + e.getMessage());
        }
    }
}
