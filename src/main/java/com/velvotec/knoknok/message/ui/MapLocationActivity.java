/*
 * Opens a Baidu map centred at zoom level 18 on the coordinates passed in the launching intent,
 * with the confirm view and the list hidden so only the map shows. onCreate sets the map up once,
 * and the later callbacks pass the activity lifecycle on to the MapView.
 */
package com.velvotec.knoknok.message.ui;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;

/**
 * Shows a post's place ("lat", "Lng" extras) on the map.
 */
public class MapLocationActivity extends BaseActivity {
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        findViewById(R.id.tv_sure).setVisibility(View.GONE);
        findViewById(R.id.mymapListView).setVisibility(View.GONE);
        mapView = findViewById(R.id.bmapView);
        // A missing extra falls back to 0, so a launch without either one centres the map on
        // latitude 0, longitude 0.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("Lng", 0));
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 18));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
