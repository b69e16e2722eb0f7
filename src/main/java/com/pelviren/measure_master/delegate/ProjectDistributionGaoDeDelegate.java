/*
 * Shows the current account's projects as markers on a Baidu map SDK view while a location client
 * feeds the device position into the same map. onBindView sets up the map and location once, then
 * getData sends GET "/api/account/projects" with the shared query map, converts each project's
 * GCJ-02 coordinate to BD-09 and adds a marker carrying the address. Picking a date range in
 * ChooseCalendarDialog calls select, which rebuilds the query and reloads. Tapping a marker opens
 * MapChooseDialog, whose choices hand the position to an external navigation app by intent, or
 * open its market page when the app is not installed. onDestroy sets isDestory, stops location and
 * destroys the map view.
 */
package com.pelviren.measure_master.delegate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.converter.ProjectAllConverter;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChooseCalendarDialog;
import com.pelviren.measure_master.ui.dialog.MapChooseDialog;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;
import com.pelviren.measure_master.util.map.CoordinateUtils;

import java.net.URISyntaxException;
import java.util.List;
import java.util.WeakHashMap;

public class ProjectDistributionGaoDeDelegate extends LatteDelegate implements ChooseCalendarDialog.OnChooseListener {

    @BindView(R.id.mv_mapView)
    MapView mvMapView;

    @BindView(R.id.tv_action)
    TextView tvAction;

    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;


    @BindView(R.id.tv_choice_date)
    TextView tvChoiceDate;

    /**
     * Space-separated names of projects with no coordinate object, rebuilt on each getData; a
     * non-empty value triggers the warning toast.
     */
    private String names;


    private UserProfile mUser;
    private BaiduMap mBaiduMap;
    /**
     * Position of the last marker added; after a load the map is recentred on it, and it keeps its
     * old value when a response adds no markers.
     */
    private LatLng newLatLng;
    /**
     * Query parameters sent by getData: onCreate seeds with_paginate=0, and select clears the map
     * and rebuilds it, so related_id is sent only after the first select.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();
    private LocationClient mLocationClient;
    /**
     * Set in onDestroy so that a later getData call or reply does nothing.
     */
    private boolean isDestory;
    /**
     * Created on the first rl_choice click and reused, with this fragment as its select listener.
     */
    private ChooseCalendarDialog chooseCalendarPop;

    /**
     * Created on the first marker tap and reused; its listener is replaced on every tap so the
     * callbacks capture the marker just tapped.
     */
    private MapChooseDialog mapChooseDialog;

    @Override
    public Object setLayout() {
        return R.layout.delegate_gaode_map;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        isDestory = false;
        // Shows the date picker row and hides the action text.
        rlChoice.setVisibility(View.VISIBLE);
        tvAction.setVisibility(View.GONE);
        // The map is set up once per map view, and the location client once per fragment
        // instance, even when onBindView runs again.
        if (mBaiduMap == null || mBaiduMap != mvMapView.getMap()) {
            mBaiduMap = mvMapView.getMap();
            //普通地图
            mBaiduMap.setMyLocationEnabled(true);
            // 定位初始化
            MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                    true, null);
            mBaiduMap.setMyLocationConfiguration(configuration);
            // Initial zoom only; every successful load later sets zoom 10 after recentring.
            MapStatusUpdate status = MapStatusUpdateFactory.zoomTo(17);
            mBaiduMap.setMapStatus(status);

            //监听marker事件
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (mapChooseDialog==null) {
                        mapChooseDialog = MapChooseDialog.create();
                    }
                    mapChooseDialog.setOnActionListener(new MapChooseDialog.OnActionListener() {
                        @Override
                        public void chooseTencent() {

                        }

                        @Override
                        public void chooseGaode() {
                            // Markers from getData always carry a "snippet" of at least " ", so
                            // the empty default applies only to markers without extras.
                            String address = "";
                            if (marker.getExtraInfo()!= null) {
                                address = marker.getExtraInfo().getString("snippet");
                            }
                            goToGaode(marker.getPosition().latitude,marker.getPosition().longitude,address);
                        }

                        @Override
                        public void chooseBaidu() {
                            String address = "";
                            if (marker.getExtraInfo() != null) {
                                address = marker.getExtraInfo().getString("snippet");
                            }
                            goToBaiduMap(marker.getPosition().latitude, marker.getPosition().longitude,address);
                        }
                    });
                    mapChooseDialog.showDialog(getContext());
                    return true;
                }
            });
            //这里进行百度地图的设置
            if (mLocationClient == null) {
                initLocation();
            }
        }

        // Runs on every onBindView, so each new view reloads the markers with the current query
        // map.
        getData();
    }

    /**
     * Privacy agreement is set before constructing LocationClient; if construction throws, the
     * method returns and mLocationClient stays null, so no listener is registered and nothing
     * starts. The options ask for high accuracy, bd09ll coordinates to match the map's own, and a
     * fix every 2000 ms.
     */
    private void initLocation() {
        try {
            // 隐私合规，应在用户同意隐私政策之后，再初始化定位核心组件LocationClient，且必须设置后首次定位才可生效
            // 设置用户同意隐私政策（隐私政策展示，用户同意隐私政策之后，设置此方法为true，用户不同意则为false）
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(getContext());
        } catch (Exception e) {

            return;
        }
        LocationClientOption option = new LocationClientOption();
        // 高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 百度经纬度
        option.setCoorType("bd09ll");
        // 时间间隔
        option.setScanSpan(2000);
        // 百度地图sdk内部判断GPS是否可用
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Fixes arriving when there is no map or no location object are dropped.
                if (location == null || mBaiduMap == null) {
                    return;
                }
                // map view 销毁后不在处理新接收的位置
                int locType = location.getLocType();
                // Only GPS, network and offline fixes update the location dot; any other type
                // leaves the last good position shown.
                if (locType == BDLocation.TypeGpsLocation ||
                        locType == BDLocation.TypeNetWorkLocation ||
                        locType == BDLocation.TypeOffLineLocation) {
                    // The radius becomes the accuracy circle drawn around the dot.
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    mBaiduMap.setMyLocationData(locData);
                }


            }
        });
        mLocationClient.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeded here so the first getData, issued from onBindView before any select, already
        // sends it.
        map.put("with_paginate", "0");
    }

    /**
     * Called by ChooseCalendarDialog with the range ends; an empty start means no date filter and
     * hides the label. Both branches clear markers and the query, then re-add with_paginate and
     * related_id, because clear removed them.
     */
    @Override
    public void select(String time, String time1) {
        mBaiduMap.clear();
        map.clear();
        if (!TextUtils.isEmpty(time)) {
            map.put("date_from", time);
            map.put("date_to", time1);
            tvChoiceDate.setVisibility(View.VISIBLE);
            // Label reads "<from> —— <to>", for example "2024-01-01 —— 2024-01-31".
            tvChoiceDate.setText(time + " —— " + time1);
        } else {
            tvChoiceDate.setVisibility(View.GONE);
        }
        map.put("with_paginate", "0");
        map.put("related_id", mUser.getId());
        getData();
    }

    @Override
    public void onDestroy() {
        // Set first so that any reply still in flight returns early instead of touching the map
        // being destroyed.
        isDestory = true;
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        if (mvMapView != null) {
            mvMapView.onDestroy();
        }
        super.onDestroy();
    }


    public void getData() {
        // Reset even when the fragment is destroyed, before the early return.
        names = "";
        if (isDestory) {
            return;
        }
        // Markers are cleared before the request, so the map stays empty if the request fails or
        // errors.
        mBaiduMap.clear();
        RestClient.builder().url("/api/account/projects")
                .params(map)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            // The reply body is turned into list items, each holding a ProjectBean
                            // under PROJECT_LIST.
                            List<MultipleItemEntity> projectList = new ProjectAllConverter().setJsonData(entity.getObj()).convert();
                            if (projectList != null) {
                                for (MultipleItemEntity data : projectList) {
                                    ProjectBean project = data.getField(MultipleFields.PROJECT_LIST);
                                    if (project.getCoordinate() != null) {
                                        CoordinateBean coordinate = project.getCoordinate();
                                        String latitude = coordinate.getLatitude();
                                        String longitude = coordinate.getLongitude();
                                        // A project whose coordinate object has an empty latitude
                                        // or longitude gets no marker and is also not added to
                                        // names, so it does not cause the toast.
                                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                            String address = project.getAddress();
                                            String title = project.getName();
                                            //坐标系转换
                                            double[] func = CoordinateUtils.gcj02ToBd09(Double.parseDouble(coordinate.getLongitude()), Double.parseDouble(coordinate.getLatitude()));
                                            LatLng point = new LatLng(func[1], func[0]);
                                            newLatLng = point;

                                            if (TextUtils.isEmpty(address)) {
                                                // An empty address becomes a single space, so every
                                                // marker's "snippet" is non-empty.
                                                address = " ";
                                            }
                                            Bundle ex = new Bundle();
                                            ex.putString("snippet", address);
                                            OverlayOptions markOption = new MarkerOptions()
                                                    .position(point).extraInfo(ex);

                                            mBaiduMap.addOverlay(markOption);
                                        }
                                    } else {
                                        names = names + project.getName() + " ";
                                    }
                                }
                                // Recentres on the last marker added, then zooms out to 10 so
                                // neighbouring markers are likely in view.
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(newLatLng));
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(10));
                                // names is non-empty when at least one project lacked a coordinate
                                // object.
                                if (!names.equals("")) {
                                    ToastUtils.showLong("未设置定位信息的项目无法显示！！！");
                                }

                            }
                        }
                    }
                })
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .build()
                .get();

    }

    @OnClick({R.id.iv_back, R.id.rl_choice})
    void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rl_choice:
                if (chooseCalendarPop == null) {
                    chooseCalendarPop = ChooseCalendarDialog.Companion.create(requireContext());
                    chooseCalendarPop.setOnChooseListener(this);
                }
                // Opens the dialog that calls select with the chosen range.
                chooseCalendarPop.showDialog(requireContext(), 1);
                break;
        }
    }
    /**
     * 检查高德地图
     */
    private void checkGaodeMap(double olat, double olon, String address) {
        // When the package is installed, a navi URI with the encoded address as poiname, lat, lon
        // and dev=0 is started; a malformed URI is only logged. Otherwise a toast is shown and the
        // market page opens, and a missing market handler is only logged.
        if (isInstallApk(getContext(),"com.autonavi.minimap")) {
            Intent intent = null;
            try {
                // The address is encoded so that characters such as '&' or '#' stay in poiname.
                intent = Intent.getIntent(
                        "androidamap://navi?sourceApplication=" +"" + "&poiname=" + Uri.encode(address) + "&lat="
                                + olat + "&lon=" + olon + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showLong("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }

    /**
     * 检查百度地图
     */
    private void checkBaiduMap(double olat,double olon,String address){
        if (isInstallApk(getContext(),"com.baidu.BaiduMap")) {
            Intent intent = null;
            try {
                // Builds an intent URI with destination "latlng:<lat>,<lon>|name:<encoded
                // address>", driving mode, the bdapp scheme and the package pinned, so only that
                // app can receive it.
                intent = Intent
                        .getIntent("intent://map/direction?"
                                + "destination=latlng:" + olat + "," + olon + "|name:" + Uri.encode(address) + "" +
                                "&mode=driving&region=&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent);

            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showLong("您尚未安装百度地图");
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }

    /**
     * 判断app是否安装
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Linear scan of every installed package's name for an exact match; the first match
        // returns true.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转高德地图
     * @param lat 结束点-纬度
     * @param lon 结束点-经度
     * @param address 路线规划-项目地址
     */
    private void goToGaode(double lat, double lon, String address) {
        // The marker position is passed unchanged.
        checkGaodeMap(lat, lon, address);
    }

    /**
     * 跳转百度地图
     * @param endX 结束点-纬度
     * @param endY 结束点-经度
     * @param address 路线规划-项目地址
     */
    private void goToBaiduMap(double endX, double endY, String address) {
        // The marker position is run through gcj02ToBd09 once more before the URI is built, with
        // result[0] sent as latitude and result[1] as longitude.
        double[] gcj02_To_Bd09 = CoordinateUtils.gcj02ToBd09(endX, endY);
        checkBaiduMap(gcj02_To_Bd09[0], gcj02_To_Bd09[1], address);
    }
}
