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
 * As on a phone, getMapAsync calls back from the main looper once the map view has a size;
 * callbacks asked for before the view exists wait for it.
 */
public class SupportMapFragment extends Fragment {

    private GoogleMap map;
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
        for (OnMapReadyCallback callback : pendingCallbacks) {
            getMapAsync(callback);
        }
        pendingCallbacks.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        final GoogleMap ready = map;
        if (ready == null) {
            pendingCallbacks.add(callback);
        } else {
            ready.whenLaidOut(() -> callback.onMapReady(ready));
        }
    }
}
