/*
 * Shows project locations on a Tencent map and reloads them as the user pans and zooms. Location
 * updates recenter the camera once. Each finished camera move stores the zoom and target, then
 * reverse-geocodes the target through the AMap geocoder. Its callback works in city mode below
 * zoom 13, drawing one count marker per district, and in district mode at zoom 13 and above,
 * drawing one marker per project. The fields city, district, level and isLocChanged decide whether
 * a new geocode result triggers a reload. Status and manager filters go into the shared parameter
 * map and rerun whichever mode the current zoom selects, and tapping a project marker loads its
 * details into a dialog that can open the project detail screen.
 */
package com.pelviren.measure_master.delegate.projectcase;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.delegate.projectcase.bean.ProjectCaseCityBean;
import com.pelviren.measure_master.delegate.projectcase.bean.ProjectCaseDistrictBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MapProjectDialog;
import com.pelviren.measure_master.ui.dialog.PersonSelectDialog;
import com.pelviren.measure_master.ui.dialog.SortOperatorDialog;
import com.pelviren.measure_master.ui.pop.ChangeAddressPop;
import com.pelviren.measure_master.util.map.LocationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Acts as its own camera, location, geocode and sort listener, so all of those callbacks run on
 * this instance and share its fields.
 */
public class ProjectCaseMapTencentDelegate extends LatteDelegate implements TencentMap.OnCameraChangeListener, TencentLocationListener, GeocodeSearch.OnGeocodeSearchListener, SortOperatorDialog.SortListener {

    @BindView(R.id.gaode_mapView)
    MapView mMapView;
    /**
     * Map taken from mMapView in initMap. Every marker load and camera move goes through it, so it
     * must be set before any network response or location fix is handled.
     */
    private TencentMap aMap;
    private UserProfile mUser;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_change_city)
    TextView tvChangeCity;
    @BindView(R.id.ll_change_city)
    LinearLayout llChangeCity;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_all_state)
    TextView tvAllState;
    @BindView(R.id.ll_all_state)
    LinearLayout llAllState;
    @BindView(R.id.ll_lead)
    LinearLayout llLead;
    @BindView(R.id.tv_lead)
    TextView tvLead;
    @BindView(R.id.ll_search_state)
    LinearLayout llSearchState;
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    /**
     * Only one project dialog is kept. Each detail load and each city reload dismisses the
     * previous one, and back navigation dismisses it before leaving.
     */
    private MapProjectDialog mapProjectDialog;
    private GeocodeSearch mGeocoderSearch;
    private LatLonPoint mCurrentPoint;
    /**
     * Zoom of the last finished camera move. 13 is the threshold that both onRegeocodeSearched and
     * initSearchData use: 12.9 means city mode and 13.0 means district mode. It starts at 0, so a
     * filter chosen before any camera move reloads in city mode.
     */
    private float level;
    private MarkerOptions mMarkerOptions;
    public TencentLocationRequest request = TencentLocationRequest.create();
    public TencentLocationManager mLocationManager;
    /**
     * Cleared on the first fix taken while GPS is on, so later fixes don't pull the camera back
     * while the user is panning.
     */
    private boolean isFirstLocation = true;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    private RegeocodeQuery mRegeocodeQuery;
    /**
     * Last city and district accepted from reverse geocoding. They are the base for deciding
     * whether to reload, and the values initSearchData queries with. Both start empty.
     */
    private String city = "";
    private String district = "";
    /**
     * True when the last reload was in city mode, false after a district reload. It forces a
     * reload on each switch between the two modes, even when the city or district name has not
     * changed.
     */
    private boolean isLocChanged = true;
    private ChangeAddressPop mChangeAddressPop;
    /**
     * Last server results, replaced by each response. districtList is also read by the marker
     * click listener to find a project id by name.
     */
    private List<ProjectCaseCityBean> caseMapBeans = new ArrayList<>();
    private List<ProjectCaseDistrictBean> districtList = new ArrayList<>();
    private LatLng mLatLng;
    private SortOperatorDialog sortOperatorDialog;
    /**
     * Query parameters shared by initCity and initDistrict. sort rebuilds the status keys and
     * initSearchData always writes manager_id.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();
    /**
     * Empty means no manager filter; set from the person picker in showPop.
     */
    private String managerId = "";

    /**
     * Set in onDestroyView and checked by callbacks that may arrive after the view is gone.
     */
    private boolean isDestory;
    /**
     * Markers from the latest district load. It is cleared together with the map in each
     * initDistrict, and the marker click listener redraws from it.
     */
    private List<Marker> markList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_case_map_tencent;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Order matters: the location manager must exist before initData, because initMap ends in
        // initLocation, which requests updates from it.
        mUser = AccountManager.getCurrentUser();
        isDestory = false;
        mLocationManager = TencentLocationManager.getInstance(getContext());
        initListener();
        initData(savedInstanceState);
        // Only prompts the user. Updates were already requested above, and onLocationChanged
        // checks GPS again before recentering.
        checkGPS();
        KeyboardUtils.hideSoftInput(getProxyActivity());
        Log.e("AAAA", "Acc:" + AccountManager.getCurrentUser().getId());
    }

    /**
     * Shows the settings prompt only when GPS is off; the answer is not stored anywhere.
     */
    private void checkGPS() {
        boolean gpsEnabled = LocationUtils.isGpsEnabled();
        if (!gpsEnabled) {
            // 没打开则弹出对话框
            openGPS();
        }
    }

    /**
     * 打开对话框
     */
    private void openGPS() {
        // Cancel just closes the dialog. After the user enables GPS from settings, the next fix
        // still recenters the map, because isFirstLocation stays true while GPS is off.
        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消",
                        (dialog, which) -> {
                        })
                .setPositiveButton("打开",
                        (dialog, which) -> LocationUtils.openGpsSettings()
                ).show();
    }

    @Override
    public void onDestroyView() {
        // Set first, so location, geocode and network callbacks that arrive during or after
        // teardown return early instead of touching destroyed views.
        isDestory = true;
        // Stops the fixes requested in initLocation before the map view is stopped and destroyed.
        mLocationManager.removeUpdates(this);
        mMapView.onStop();
        mMapView.onDestroy();
        // 软键盘弹起状态，销毁前关闭软键盘
        if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
            KeyboardUtils.hideSoftInput(getProxyActivity());
        }
        super.onDestroyView();
    }

    private void initMap(Bundle savedInstanceState) {
        // Map, location style and UI settings are set up once per map view; the marker options,
        // geocoder and location request below are set up on every call.
        if (aMap == null || aMap != mMapView.getMap()) {
            mMapView.onStart();
            myLocationStyle = new MyLocationStyle();
            // Alpha 0 for both stroke and fill makes the accuracy circle invisible around the
            // location marker.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.fillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            myLocationStyle.myLocationType(1);//设置定位蓝点的Style
            aMap = mMapView.getMap();
            aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，默认是false
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示，非必需设置。
            mUiSettings.setCompassEnabled(true);
            aMap.setMyLocationEnabled(true);
            aMap.setOnCameraChangeListener(ProjectCaseMapTencentDelegate.this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);//是否显示定位按钮
            // Starting at zoom 12, below the 13 threshold, so the first finished camera move loads
            // in city mode.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));

            aMap.setOnInfoWindowClickListener(new TencentMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    // Tapping an info window only hides it; project details are opened from marker
                    // clicks in district mode instead.
                    marker.hideInfoWindow();
                }

                @Override
                public void onInfoWindowClickLocation(int x, int y, int width, int height) {

                }
            });
        }
        mMarkerOptions = new MarkerOptions();
        mMarkerOptions.draggable(false);//设置Marker不可拖动
        mMapView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                    }
                });

        // The geocoder is recreated on every initMap call and reports back to onRegeocodeSearched
        // through this delegate.
        mGeocoderSearch = new GeocodeSearch(getContext());
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        initLocation();
    }

    private void initListener() {
        // Runs on every layout pass of the content view, which includes the soft keyboard opening
        // and closing. The map view is hidden while the keyboard is up and shown again once it
        // closes.
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The observer can still fire while the view is torn down, so it does nothing once
                // isDestory is set.
                if (isDestory) {
                    return;
                }
                if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
                    mMapView.setVisibility(View.GONE);
                } else {
                    mMapView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initLocation() {
        mLocationManager.removeUpdates(null);
        // 设置坐标系
        mLocationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_WGS84);
        // Asks for a fix every 3000 ms; only the first usable one moves the camera.
        request.setInterval(3000);
        mLocationManager.requestLocationUpdates(request, this);
    }

    private void initData(Bundle savedInstanceState) {
        initMap(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.ll_change_city, R.id.ll_all_state, R.id.ll_lead})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The dialog is dismissed before popping, so it does not outlive this screen.
                if (mapProjectDialog != null) {
                    mapProjectDialog.dismiss();
                }
                getSupportDelegate().pop();
                break;
            case R.id.ll_change_city:
                // The city picker is built once and reused. On a pick, getCityLocation moves the
                // camera to that city while initCity loads its markers right away.
                if (mChangeAddressPop == null) {
                    mChangeAddressPop = new ChangeAddressPop(getContext());
                    mChangeAddressPop.setAddresskListener((province, city1) -> {
                        Log.e("AAAA", "city:" + city1);
                        getCityLocation(province, city1);
                        initCity(city1);
                    });
                }
                mChangeAddressPop.showAtLocation(llWhole, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_all_state:
                // The sort dialog is created once; the chosen id comes back through sort().
                if (sortOperatorDialog == null) {
                    sortOperatorDialog = SortOperatorDialog.create(ProjectCaseMapTencentDelegate.this);
                    sortOperatorDialog.setOnSortListener(ProjectCaseMapTencentDelegate.this);
                }
                sortOperatorDialog.showDialog(getContext());
                break;
            case R.id.ll_lead:
                // Fetches the people offered in the manager picker.
                RestClient.builder()
                        .url("api/account/friends")
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    List<TaskInfoBean> taskInfoBeans = new ArrayList<>();
                                    // The response body is parsed as a JSON array of TaskInfoBean.
                                    List<TaskInfoBean> task = JSONArray.parseArray(entity.getObj(), TaskInfoBean.class);
                                    TaskInfoBean taskInfoBean = new TaskInfoBean();
                                    Account account = new Account();
                                    taskInfoBean.setAccount2_id(AccountManager.getCurrentUser().getId());
                                    account.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                    account.setName(AccountManager.getCurrentUser().getName());
                                    account.setPhone(AccountManager.getCurrentUser().getPhone());
                                    account.setId(AccountManager.getCurrentUser().getId());
                                    taskInfoBean.setAccount2(account);
                                    // Inserting at index 0 twice leaves the list ordered as the
                                    // all entry, then the current user, then the fetched people.
                                    task.add(0, taskInfoBean);
                                    TaskInfoBean taskInfoBeans2 = new TaskInfoBean();
                                    Account account2 = new Account();
                                    taskInfoBeans2.setAccount2_id(AccountManager.getCurrentUser().getId());
                                    account2.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                    // The name and the id are both '全部'; showPop uses this pair to
                                    // recognise the entry that clears the manager filter.
                                    account2.setName("全部");
                                    account2.setId("全部");
                                    account2.setPhone(AccountManager.getCurrentUser().getPhone());
                                    taskInfoBeans2.setAccount2(account2);
                                    task.add(0, taskInfoBeans2);

                                    // Entries without an account are dropped, because the picker
                                    // and showPop read getAccount2().
                                    for (TaskInfoBean t : task) {
                                        if (t.getAccount2() != null) {
                                            taskInfoBeans.add(t);
                                        }
                                    }
                                    showPop(taskInfoBeans);
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .get();
                break;
            default:
                break;
        }
    }

    /**
     * The chosen entry sets both the lead label and managerId, then reloads the current mode with
     * the new filter.
     */
    private void showPop(List<TaskInfoBean> nameList) {
        PersonSelectDialog personSelectDialog = PersonSelectDialog.Companion.create(requireContext());
        personSelectDialog.setOnChooseListener(new PersonSelectDialog.OnChooseListener() {
            @Override
            public void select(TaskInfoBean select) {
                // The all entry restores the default label instead of showing its own name.
                if (!select.getAccount2().getName().equals("全部")) {
                    tvLead.setText(select.getAccount2().getName());
                } else {
                    tvLead.setText("负责人");
                }
                // The all entry is recognised by id; any other pick filters by that account's id.
                if (select == null || TextUtils.equals("全部", select.getAccount2().getId())) {
                    managerId = "";
                } else {
                    managerId = select.getAccount2().getId();
                }
                initSearchData();
            }
        });
        personSelectDialog.showDialog(nameList, "请选择查看人员");
    }

    @Override
    public boolean onBackPressedSupport() {
        // Dismisses the project dialog before the normal back handling pops this screen.
        if (mapProjectDialog != null) {
            mapProjectDialog.dismiss();
        }
        return super.onBackPressedSupport();
    }

    /**
     * Geocodes the picked city through the server and recenters on it. For example, 广东 and 深圳
     * become the address 广东省深圳市.
     */
    private void getCityLocation(String province, String city) {
        String address = province + "省" + city + "市";
        RestClient.builder()
                .url("/api/latlons?address=" + address)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // An empty body, [] and {} all mean no match; the camera and the city
                            // label are then left as they were.
                            if (!TextUtils.isEmpty(entity.getObj()) && !entity.getObj().equals("[]") && !entity.getObj().equals("{}")) {
                                JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                if (jsonObject == null) {
                                    return;
                                }
                                // The label changes only after the response parsed into an object.
                                tvChangeCity.setText(city);

                                String latitude = jsonObject.getString("lat");
                                String longitude = jsonObject.getString("lon");
                                LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                // Zoom 12 keeps the view in city mode once the camera settles.
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * One query object is reused and only its point is updated, so the radius and coordinate type
     * given at creation apply to every lookup.
     */
    private void getSearchList(LatLonPoint latLonPoint) {
        if (mRegeocodeQuery == null) {
            mRegeocodeQuery = new RegeocodeQuery(latLonPoint, 400, "autonavi");
        } else {
            mRegeocodeQuery.setPoint(latLonPoint);//地理位置查询的条件，设置查询位置点。
        }
        // Asynchronous; the result arrives in onRegeocodeSearched.
        mGeocoderSearch.getFromLocationAsyn(mRegeocodeQuery);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Lookups can finish after teardown, so the result is ignored once isDestory is set.
        if (isDestory) {
            return;
        }
        // Failed lookups are only logged, and the current markers stay as they were.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // These locals shadow the fields, which keep the previously accepted values for
                // comparison.
                String district = regeocodeResult.getRegeocodeAddress().getDistrict();
                String city = regeocodeResult.getRegeocodeAddress().getCity();
                // For example, a move ending at zoom 12.5 takes this city branch, while one ending
                // at 13 or higher takes the district branch.
                if (level < 13) {
                    // Reloads when the city or the district differs from last time, or when
                    // isLocChanged is false because the last load was in district mode. Panning at
                    // city zoom within the same district therefore leaves the markers alone.
                    if (!TextUtils.equals(city, ProjectCaseMapTencentDelegate.this.city) || !isLocChanged || !TextUtils.equals(district, this.district)) {
                        isLocChanged = true;
                        ProjectCaseMapTencentDelegate.this.city = regeocodeResult.getRegeocodeAddress().getCity();
                        ProjectCaseMapTencentDelegate.this.district = regeocodeResult.getRegeocodeAddress().getDistrict();
                        // The city label is made visible and kept in step with the accepted city.
                        tvChangeCity.setVisibility(View.VISIBLE);
                        tvChangeCity.setText(ProjectCaseMapTencentDelegate.this.city);
                        initCity(ProjectCaseMapTencentDelegate.this.city);
                    }
                } else {
                    // Reloads when the district changed or when coming from city mode. Clearing
                    // isLocChanged means later moves within the same district keep the current
                    // markers.
                    if (!TextUtils.equals(district, this.district) || isLocChanged) {
                        isLocChanged = false;
                        ProjectCaseMapTencentDelegate.this.district = regeocodeResult.getRegeocodeAddress().getDistrict();
                        Log.e("AAAA", "district:" + ProjectCaseMapTencentDelegate.this.district);
                        initDistrict(ProjectCaseMapTencentDelegate.this.district);
                    }
                }
            } else {
                ToastUtils.showLong("没有搜索到相关数据");
            }
        } else {
            Log.i("AAAA", "onRegeocodeSearched rCode:" + rCode);
        }
    }

    /**
     * Clears all markers, then draws one marker per project of the district returned by the
     * server, filtered by the shared parameter map.
     */
    private void initDistrict(String district) {
        Log.e("AAAA", "district:" + district);
        aMap.clear();
        markList.clear();
        RestClient.builder()
                .url("/api/account/project-installs2?district=" + district)
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // Replaces districtList, which the click listener searches later.
                            districtList = JSONArray.parseArray(entity.getObj(), ProjectCaseDistrictBean.class);
                            for (int i = 0; i < districtList.size(); i++) {
                                // Projects without a latitude or longitude are skipped, so
                                // markList can be shorter than districtList.
                                if (TextUtils.isEmpty(districtList.get(i).getLatitude()) || TextUtils.isEmpty(districtList.get(i).getLongitude())) {
                                    continue;
                                }
                                LatLng latLng = new LatLng(Double.parseDouble(districtList.get(i).getLatitude()),
                                        Double.parseDouble(districtList.get(i).getLongitude()));
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(latLng);
                                markerOptions.title(districtList.get(i).getName());
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.amap_mark_list, null);
                                TextView title = view.findViewById(R.id.info_window_title);
                                title.setText(districtList.get(i).getName());
                                markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                                markerOptions.draggable(false);
                                Marker marker = aMap.addMarker(markerOptions);
                                markList.add(marker);
                                // The map holds one marker click listener. Setting it again for
                                // each project replaces the previous one, so the last one set
                                // handles every marker.
                                aMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(Marker mark) {
                                        mark.setInfoWindowEnable(false);
                                        // Clears the map and redraws every marker from markList,
                                        // using the selected layout for the clicked one and the
                                        // plain layout for the rest. The redrawn markers are not
                                        // added to markList, so it keeps the markers of the last
                                        // load.
                                        aMap.clear();
                                        for (Marker m : markList) {
                                            MarkerOptions options2 = new MarkerOptions();
                                            options2.position(m.getPosition());
                                            // The clicked marker is matched by comparing position
                                            // references.
                                            if (mark.getPosition() == m.getPosition()) {
                                                String id = "";
                                                // Finds the project id by matching the marker title
                                                // to a project name; with duplicate names the first
                                                // project in districtList wins.
                                                for (int i = 0; i < districtList.size(); i++) {
                                                    if (m.getTitle().equals(districtList.get(i).getName())) {
                                                        id = districtList.get(i).getId();
                                                        break;
                                                    }
                                                }
                                                // No detail request is sent when no name matched.
                                                if (!TextUtils.isEmpty(id)) {
                                                    initDetailData(id);
                                                }
                                                View view2 = LayoutInflater.from(getContext()).inflate(R.layout.amap_mark_select_list, null);
                                                TextView title2 = view2.findViewById(R.id.info_window_title);
                                                title2.setText(m.getTitle());
                                                options2.icon(BitmapDescriptorFactory.fromView(view2));
                                            } else {
                                                View view2 = LayoutInflater.from(getContext()).inflate(R.layout.amap_mark_list, null);
                                                TextView title2 = view2.findViewById(R.id.info_window_title);
                                                title2.setText(m.getTitle());
                                                options2.icon(BitmapDescriptorFactory.fromView(view2));
                                            }
                                            aMap.addMarker(options2);
                                        }
                                        // Returns false, so the map's default click handling still
                                        // runs.
                                        return false;
                                    }
                                });

                                // Runs on every loop pass but always centers on markList's first
                                // marker at zoom 16. Zoom 16 is at or above 13, so the view stays
                                // in district mode.
                                if (markList != null && markList.size() != 0) {
                                    double latitude = markList.get(0).getPosition().latitude;
                                    double longitude = markList.get(0).getPosition().longitude;
                                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 16, 0, 0)));
                                }
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Fetches one project by id and shows it in a new dialog, replacing any dialog that is open.
     */
    private void initDetailData(String id) {
        RestClient.builder()
                .url("/api/account/projects/" + id)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The response can arrive after teardown, when no dialog should be opened.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            if (mapProjectDialog != null) {
                                mapProjectDialog.dismiss();
                            }
                            // Data that fails to parse shows a toast instead of opening a dialog.
                            try {
                                ProjectBean projectBean = GsonUtil.getGson().fromJson(entity.getObj(), ProjectBean.class);
                                mapProjectDialog = new MapProjectDialog();
                                mapProjectDialog.setOnActionListener(new MapProjectDialog.OnActionListener() {
                                    @Override
                                    public void onDetail(String id) {
                                        // Opens the project detail screen on top of this one.
                                        getSupportDelegate().start(ProjectDetailDelegate.newInstance(id));
                                    }
                                });
                                mapProjectDialog.showDialog(getContext(), projectBean);
                            } catch (Exception e) {
                                ToastUtils.showLong("该项目数据错误");
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Clears the map and the project dialog, then draws one count marker per district of the city,
     * filtered by the shared parameter map.
     */
    private void initCity(String city) {
        aMap.clear();
        if (mapProjectDialog != null) {
            mapProjectDialog.dismiss();
        }
        RestClient.builder()
                .url("/api/account/project-installs2?city=" + city)
                .error(new SimpleError())
                .params(map)
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            Log.e("AAAA", "entity:" + entity.getObj());
                            // The field is replaced first; getData then turns it into title,
                            // content and coordinate strings.
                            caseMapBeans = JSONArray.parseArray(entity.getObj(), ProjectCaseCityBean.class);

                            List<Map<String, String>> caseMapBeans = getData(ProjectCaseMapTencentDelegate.this.caseMapBeans);
                            for (int i = 0; i < caseMapBeans.size(); i++) {
                                // Rows whose location did not split into at least two parts have
                                // no coordinate keys; get returns null and the row is skipped.
                                if (TextUtils.isEmpty(caseMapBeans.get(i).get("latitude")) || TextUtils.isEmpty(caseMapBeans.get(i).get("longitude"))) {
                                    continue;
                                }
                                LatLng latLng = new LatLng(Double.parseDouble(caseMapBeans.get(i).get("latitude")),
                                        Double.parseDouble(caseMapBeans.get(i).get("longitude")));
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(latLng);
                                markerOptions.title(caseMapBeans.get(i).get("title"));
                                // The marker carries the district name as title and the project
                                // count as snippet, both also drawn into its icon view.
                                markerOptions.snippet(caseMapBeans.get(i).get("content"));
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.amap_info_window, null);
                                TextView title = view.findViewById(R.id.info_window_title);
                                TextView content = view.findViewById(R.id.info_window_content);
                                title.setText(caseMapBeans.get(i).get("title"));
                                content.setText(caseMapBeans.get(i).get("content"));
                                markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                                markerOptions.draggable(false);
                                aMap.addMarker(markerOptions);
                                // As in initDistrict, each pass replaces the single listener.
                                aMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(Marker marker) {
                                        marker.setInfoWindowEnable(false);
                                        // Zooming to 15 crosses the 13 threshold. When the camera
                                        // change finishes, the next geocode result takes the
                                        // district branch and loads projects one by one.
                                        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Turns each city bean into a map of title, content and, when present, latitude and longitude
     * strings for initCity. Location is split on commas, with the first part as longitude and the
     * second as latitude: "120.1,30.2" gives longitude 120.1 and latitude 30.2. A bean with an
     * empty location gets only title and content.
     */
    private List<Map<String, String>> getData(List<ProjectCaseCityBean> projectCaseMapBeans) {
        List<Map<String, String>> data = new ArrayList<>();
        for (ProjectCaseCityBean bean : projectCaseMapBeans) {
            Map<String, String> hashMap = new HashMap<>();
            List<String> stringList = new ArrayList<>();
            if (!TextUtils.isEmpty(bean.getLocation())) {
                String location[] = bean.getLocation().split(",");
                for (String s : location) {
                    stringList.add(s);
                }
            }
            hashMap.put("title", bean.getDistrict());
            // The count is stored as text because the map holds only strings.
            hashMap.put("content", String.valueOf(bean.getCount()));
            if (stringList.size() >= 2) {
                hashMap.put("latitude", stringList.get(1));
                hashMap.put("longitude", stringList.get(0));
            }
            data.add(hashMap);
        }
        return data;
    }

    /**
     * Rebuilds the status part of the filter map from the dialog's id and relabels the status
     * button. Clearing the map also drops manager_id, which initSearchData writes back from
     * managerId, so the manager filter survives a status change.
     */
    @Override
    public void sort(String id) {
        map.clear();
        switch (id) {
            case "1":
                tvAllState.setText("全部状态");
                break;
            case "2":
                // For example, id 2 sends stage_ids[1]=1 and stage_ids[2]=3 with the next request.
                map.put("stage_ids[1]", "1");
                map.put("stage_ids[2]", "3");
                tvAllState.setText("待指派");
                break;
            case "3":
                // Cases 3, 4 and 8 filter by the current user's id and an operation type instead
                // of stage ids.
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "measure");
                tvAllState.setText("待测量");
                break;
            case "4":
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "install");
                tvAllState.setText("待安装");
                break;
            case "5":
                map.put("stage_ids[1]", "5");
                tvAllState.setText("待验收");
                break;
            case "6":
                map.put("stage_ids[1]", "6");
                tvAllState.setText("已验收");
                break;
            case "7":
                map.put("stage_ids[1]", "0");
                tvAllState.setText("已关闭");
                break;
            case "8":
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "design");
                tvAllState.setText("待设计");
                break;
            // Unknown ids leave the map without status keys, like id 1.
            default:
                break;
        }
        initSearchData();
    }

    /**
     * Writes manager_id, as an empty string when no manager is chosen, and reloads with the last
     * accepted city or district. It picks the mode with the same 13 threshold as
     * onRegeocodeSearched.
     */
    private void initSearchData() {
        if (!TextUtils.isEmpty(managerId)) {
            map.put("manager_id", managerId);
        } else {
            map.put("manager_id", "");
        }
        if (level < 13) {
            initCity(city);
        } else {
            initDistrict(district);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // Stores the target and the zoom before geocoding, because onRegeocodeSearched reads level
        // when the result arrives.
        mCurrentPoint = new LatLonPoint(cameraPosition.target.latitude,
                cameraPosition.target.longitude);
        level = cameraPosition.zoom;
        getSearchList(mCurrentPoint);
    }

    @Override
    public void onLocationChanged(TencentLocation aMapLocation, int error, String reason) {
        if (isDestory) {
            return;
        }
        if (aMapLocation != null) {
            // Error code 0 is treated as success; other codes are only logged.
            if (error == 0) {
                // mLatLng is refreshed on every successful fix.
                mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                boolean gpsEnabled = LocationUtils.isGpsEnabled();
                // Recenters only once, and only while GPS is on; zoom 12 keeps the view in city
                // mode.
                if (isFirstLocation && gpsEnabled) {
                    isFirstLocation = false;
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(mLatLng));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                }
            } else {
                Log.e("AmapError", "ErrCode:"
                        + error);
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
