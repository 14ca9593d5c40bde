/*
 * Lets the user pick a place on a Baidu map and returns it to the caller. onCreate binds views,
 * then initview sets the map to zoom 17, installs a map-status listener and starts a
 * LocationClient that reports every 5000 ms; getimgxy then creates the GeoCoder and the POI list.
 * Location fixes update the chosen latitude, longitude and address and center the map once at zoom
 * 20. Gesture-driven map moves trigger reverse geocoding, whose POIs refill the list, and tapping
 * a POI stops location updates and makes it the choice. The confirm button returns the choice and
 * a static-map URI through setResult.
 */
package com.velvotec.knoknok.message.ui;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.message.adapter.PlaceListAdapter;
import com.velvotec.knoknok.viewmodel.LocationViewModel;

import io.rong.message.LocationMessage;

import java.util.ArrayList;
import java.util.List;

public class BaiDuLocationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Not bound by ButterKnife; initview looks it up by id.
     */
    ListView Maplistview;

    /**
     * Only the first accepted fix recenters the map. Later fixes, every 5000 ms, just move the
     * location marker, so they do not pull the map away from where the user panned.
     */
    boolean isFirstLoc = true;// 是否首次定位
    @BindView(R.id.bmapView)
    MapView mMapView;
    BaiduMap baiduMap;

    Point mCenterPoint;
    LocationClient locationClient;

    /**
     * Shared by onMapStatusChangeStart and onMapStatusChangeFinish. It is true only between a
     * qualifying start and the finish that consumes it.
     */
    private boolean isY = false;
    PlaceListAdapter customListAdpter;
    List<PoiInfo> mInfoList;
    GeoCoder mGeoCoder;
    LatLng mLoactionLatLng;
    LocationMessage mMsg;
    PoiInfo mCurentInfo;
    /**
     * latitude, longitude and address hold the current choice. They stay 0.0, 0.0 and null until a
     * fix arrives or a POI is tapped, and the confirm button returns them as they are.
     */
    private double latitude;
    private double longitude;
    private String address;
    private LocationViewModel locationViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        ButterKnife.bind(this);
        initview();
        initMap();
        // Must run before any gesture-driven map change finishes, because that handler uses
        // mGeoCoder and mCenterPoint, which are created here.
        getimgxy();
    }

    private void initMap() {
    }

    private void initview() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Maplistview = (ListView) findViewById(R.id.mymapListView);
        baiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);

        // Initial zoom; the first location fix later zooms to 20.
        MapStatusUpdate zoomTo = MapStatusUpdateFactory.zoomTo(17.0f);

        baiduMap.setMapStatus(zoomTo);

        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                // reasons 1 and 3 trigger a reverse geocode when the change finishes
                if (i == 1 || i == 3) {

                    isY = true;

                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (!isY) {
                    return;
                }
                // Converts the map's target screen point, the center after the gesture, into
                // coordinates for the reverse geocode.
                LatLng ll = baiduMap.getProjection().fromScreenLocation(baiduMap.getMapStatus().targetScreen);
                System.out.println("----" + mCenterPoint.x);
                System.out.println("----" + ll.latitude);
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(ll));
                // Cleared so a later finish geocodes only if its own start reported a qualifying
                // reason.
                isY = false;
            }
        });

        // 定位初始化
        locationClient = new LocationClient(this.getApplicationContext());
        // myListener is a field initializer, so it is already assigned when onCreate calls
        // initview.
        locationClient.registerLocationListener(myListener);

        // 设置定位的相关配置
        setLocationOption();
        // Started after setLocationOption so the first request already uses those options.
        locationClient.start();
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure: {
                // The URL puts longitude before latitude. For example, latitude 39.9 and longitude
                // 116.4 give center=116.4,39.9 and the same marker, in a 300x200 image at zoom 17.
                Uri uri = Uri.parse("http://api.map.baidu.com/staticimage?width=" + "300" + "&height=" + "200" + "&center=" + longitude + "," + latitude + "&zoom=" + "17" + "&markers=" + longitude + "," + latitude + "&markerStyles=m,A");
                Intent intent = new Intent();
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                intent.putExtra("locuri", uri.toString());
                // The caller reads the extras "latitude", "longitude", "address" and "locuri" from
                // this RESULT_OK intent.
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is unregistered and the client stopped before mMapView.onDestroy, so no fix
        // arrives for a destroyed map.
        locationClient.unRegisterLocationListener(myListener);
        locationClient.stop();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must get the activity's resume and pause calls to manage its own rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops location updates before finishing. The method returns false for every key,
        // including back after finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            locationClient.stop();
            finish();
        }
        return false;
    }

    /**
     * Turns on GPS in high-accuracy mode with bd09ll coordinates, the same latitude and longitude
     * values sent on to the map and the URL. It requests an address and device direction, and the
     * 5000 ms scan span makes fixes repeat.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }

    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Ignores empty callbacks, failed fixes and callbacks arriving after the map view is gone.
            if (location == null || mMapView == null)
                return;
            int locType = location.getLocType();
            // Any location type outside these five codes is dropped before it can change the
            // chosen point.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation
                    && locType != BDLocation.TypeOffLineLocationNetworkFail)
                return;


            // Each accepted fix overwrites the choice. A POI tap keeps its choice only because
            // that tap also stops the client.
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            address = location.getAddrStr();

            // The marker always uses a fixed direction of 100, whatever the device heading.
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                mLoactionLatLng = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(mLoactionLatLng, 20);
                baiduMap.animateMapStatus(u);

            }

        }
    };

    private void getimgxy() {

        // The adapter shares this list object, so the reverse-geocode callback clears and refills
        // it in place instead of replacing it.
        mInfoList = new ArrayList<PoiInfo>();

        // A snapshot of the target screen point at this moment; it is not refreshed later.
        mCenterPoint = baiduMap.getMapStatus().targetScreen;
        mLoactionLatLng = baiduMap.getMapStatus().target;

        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(GeoListener);
        customListAdpter = new PlaceListAdapter(getLayoutInflater(), mInfoList);
        Maplistview.setAdapter(customListAdpter);

        Maplistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                // Marks the tapped row as selected; notifyDataSetChanged redraws the rows to show
                // it.
                customListAdpter.clearSelection(position);
                customListAdpter.notifyDataSetChanged();
                // Stopped so later fixes cannot overwrite the POI chosen here.
                locationClient.stop();
                // Removes all map overlays before the map recenters on the POI.
                baiduMap.clear();

                PoiInfo mReverseGeoCodeResult = (PoiInfo) customListAdpter.getItem(position);

                LatLng mReverseGeoCode = mReverseGeoCodeResult.location;
                latitude = mReverseGeoCode.latitude;
                longitude = mReverseGeoCode.longitude;
                address = mReverseGeoCodeResult.address;


                MyLocationData locData = new MyLocationData.Builder()
                        .direction(100).latitude(mReverseGeoCode.latitude)
                        .longitude(mReverseGeoCode.longitude).build();
                baiduMap.setMyLocationData(locData);
                mLoactionLatLng = new LatLng(mReverseGeoCode.latitude,
                        mReverseGeoCode.longitude);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(mLoactionLatLng, 20);
                // Recenters on the POI at zoom 20, the same zoom as the first fix.
                baiduMap.animateMapStatus(u);

            }
        });

    }

    OnGetGeoCoderResultListener GeoListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // A null or failed result leaves the previous list untouched. A successful result
                // with no POIs empties it.
                mInfoList.clear();
                if (result.getPoiList() != null) {
                    // Results replace the list, so only POIs near the latest map position are
                    // shown.
                    mInfoList.addAll(result.getPoiList());
                }

                customListAdpter.notifyDataSetChanged();
            }

        }
    };

}
