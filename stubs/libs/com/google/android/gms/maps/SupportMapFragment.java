// Stand-in for the Google Maps SDK's SupportMapFragment: the real one renders through Google Play
// services, which no host here has, and never calls back without them. This one shows a plain
// empty view and hands its GoogleMap (GoogleMap.java here) to getMapAsync callbacks.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment holding one map. Layouts name it in a {@code <fragment android:name=...>} tag.
 * getMapAsync calls back at once when the fragment's view exists and its activity is created;
 * callbacks asked for earlier (e.g. from the activity's onCreate) wait until then.
 */
public class SupportMapFragment extends Fragment {

    private GoogleMap map;
    /** Set once the host activity's onCreate has returned: as on a phone, no callback comes before then. */
    private boolean hostCreated;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        mapView.setBackgroundColor(Color.rgb(229, 227, 223));
        map = new GoogleMap(mapView);
        return mapView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliverPendingCallbacks();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostCreated = true;
        deliverPendingCallbacks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null && hostCreated) {
            callback.onMapReady(map);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void deliverPendingCallbacks() {
        if (map == null || !hostCreated) {
            return;
        }
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
    }
}
