/*
 * Lets the user pick a location on a Baidu map and hands it back to the caller over EventBus as a
 * "CHOOSE_LOCATION" MessageEvent before popping itself. The map, marker and location SDK all work
 * in BD-09 coordinates, while every MapChooseBean in the list stores GCJ-02 values, so each
 * boundary between the two goes through CoordinateUtils. A tap on the map, a POI tap, a marker
 * drag or the first location fix moves the custom marker and runs a nearby POI search; typing in
 * the search box runs a suggestion search instead. Both searches fill the shared mDatas list shown
 * by mAdapter, and a sequence counter drops any result that arrives after a newer search has
 * started. Confirming takes the selected entry, or falls back to reverse-geocoding the marker
 * position.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.MapChooseAdapter;
import com.pelviren.measure_master.clicklistener.MapChooseItemListener;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.map.CoordinateUtils;
import com.pelviren.measure_master.util.map.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * A fragment-style screen that also receives the runtime location-permission result through
 * EasyPermissions, so the location client and map are set up either at bind time or after
 * permission is granted.
 */
public class BaiduMapChooseDelegate extends LatteDelegate implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Adapter over mDatas; it is created in initRecyclerView, which onBindView runs before
     * anything that can trigger a search, because every search result calls notifyDataSetChanged
     * on it.
     */
    private MapChooseAdapter mAdapter;
    /**
     * One list shared by nearby search, suggestion search and item clicks; each search clears and
     * refills it in place so the adapter keeps the same reference. Entries hold GCJ-02 lat/lon and
     * at most one is marked selected.
     */
    private List<MapChooseBean> mDatas = new ArrayList<>();
    /**
     * Only set by initMap, so it stays null until location permission is granted; code that draws
     * on the map checks it first.
     */
    private BaiduMap mBaiduMap;
    private CoordinateBean coordinateBean;
    /**
     * Current pick point in BD-09, kept in step with the custom marker; it is the centre for
     * nearby searches and the point reused when the keyboard closes.
     */
    private LatLng latLng = null;
    /**
     * The single user-placed marker; addCustomMarker removes the old one before adding a new one,
     * and confirming falls back to its position when the list has no usable entry.
     */
    private Marker mCustomMarker;
    /**
     * Set when the search box is pressed so that the next keyboard-close layout pass knows the
     * user was in the search field; cleared once that pass handles it.
     */
    private boolean isChecked = false;//监听EditText焦点事件

    /**
     * Incremented by every suggestion or nearby search. Each callback captures its own value and
     * compares it with this field, so only the newest search may write into mDatas. Example:
     * getNear takes seq 1, the user then searches text and takes seq 2; when the nearby result
     * arrives later, 1 != 2 and it is dropped.
     */
    private int mSearchSeq = 0;
    /**
     * Request code passed to EasyPermissions for the location permission request.
     */
    public static int RC_CAMERA_AND_LOCATION = 1;

    private LocationClient mLocationClient = null; // 定位SDK客户端
    private MyLocationListener myListener = new MyLocationListener(); // 定位监听函数
    /**
     * True while the map should jump to the first device location fix; false when the caller
     * supplied a starting coordinate or after that first fix has been handled.
     */
    private boolean needMove = true;
    /**
     * City used to narrow suggestion searches; filled from the first location fix and from the
     * first nearby POI result.
     */
    private String city;//城市
    /**
     * Set in onDestroyView so the layout listener and reverse-geocode callback stop touching views
     * that are being torn down.
     */
    private boolean isDestroy;
    /**
     * Set once the screen has been popped or is about to pop, so a late reverse-geocode result
     * does not post a second event or pop twice.
     */
    private boolean isPopped;

    /**
     * When a starting coordinate is given, its GCJ-02 strings are parsed and converted to BD-09
     * for the map, and needMove is cleared so location fixes do not override it. A null coordinate
     * leaves latLng null and lets the first location fix decide the starting point.
     */
    public BaiduMapChooseDelegate(CoordinateBean mCoordinate) {
        coordinateBean = mCoordinate;
        if (coordinateBean != null) {
            //Gcj02坐标转百度坐标
            double[] bdPoint = CoordinateUtils.gcj02ToBd09(Double.valueOf(coordinateBean.getLongitude()), Double.valueOf(coordinateBean.getLatitude()));
            //MAP_FORMAT: latitude,longitude
            latLng = new LatLng(bdPoint[1], bdPoint[0]);
            needMove = false;
        } else {
            needMove = true;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_baidu_map_choose;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        isDestroy = false;
        checkGPS();
        KeyboardUtils.hideSoftInput(getProxyActivity());
        initRecyclerView();
        initData(savedInstanceState);
        initListener();
        if (!needMove) {
            if (mBaiduMap != null) {
                moveToChooseLocation(latLng.latitude, latLng.longitude);
                addCustomMarker(latLng);
            }
            // Passing 0 marks the first nearby result as selected, so confirming without touching
            // the list picks it.
            getNear(latLng, 0);
        }
    }

    /**
     * Requires mBaiduMap to be non-null; callers check this or only run after initMap. Removing
     * the previous marker keeps exactly one custom marker on the map, and draggable(true) is what
     * lets the drag listener in initMap fire for it.
     */
    private void addCustomMarker(LatLng ll) {

        if (mCustomMarker != null) {
            mCustomMarker.remove();
        }
        BitmapDescriptor bitmap;
        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(ll)
                .icon(bitmap)
                .draggable(true);

        //在地图上添加Marker，并显示
        Overlay overlay = mBaiduMap.addOverlay(option);
        // addOverlay returns a generic Overlay; MarkerOptions produce a Marker, which the drag
        // listener and the confirm fallback read the position from.
        mCustomMarker = (Marker) overlay;
        mCustomMarker.setClickable(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        /*获取当前页面的根布局view*/
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Layout passes can still arrive during teardown; returning early avoids touching
            // released views.
            if (isDestroy) {
                return;
            }
            /*判断软键盘的显示状态*/
            boolean isOpen = KeyboardUtils.isSoftInputVisible(getProxyActivity());
            if (isOpen) {
                /*键盘弹起*/
                mapView.setVisibility(View.GONE);
                /*清空recyclerView*/
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                /*键盘收起*/
                mapView.setVisibility(View.VISIBLE);
                Log.e("hwx", "mapView.setVisibility(View.VISIBLE);");
                // Only a keyboard close that followed a press on the search box with nothing typed
                // reloads the nearby list around the last pick point. The -1 leaves every entry
                // unselected. isChecked is cleared either way, so later layout passes do nothing
                // until the box is pressed again.
                if (isChecked) {
                    if (etSearch.getText().toString().equals("")) {
                        if (latLng != null) {
                            getNear(latLng, -1);
                        }
                    }
                    isChecked = false;
                }
            }

        });
        /*搜索框获取焦点监听事件*/
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //只监听按下时的那一刻
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.e("AAAA", "onTouch了");
                    isChecked = true;
                }
                // Returning false lets the EditText still handle the touch, so focus and the
                // keyboard behave as usual.
                return false;
            }
        });
        /*搜索键盘软键盘对应的键盘事件*/
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String et_search = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(et_search)) {
                        //触发关键词搜索
                        suggestion(et_search);
                    }
                } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    String et_search = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(et_search)) {
                        //触发关键词搜索
                        suggestion(et_search);
                    }
                }
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });
    }

    /**
     * 检索关键词获取 sug
     *
     * @param keyWord 搜索关键词
     */
    protected void suggestion(String keyWord) {
        /**
         * 使用建议搜索服务获取建议列表，结果在onGetSuggestionResult()中更新
         */
        Log.e("test", "keyword:" + keyWord);

        // Whitespace-only input is rejected here as well, since onClick and the editor listener
        // are not the only possible callers.
        if (keyWord.trim().length() == 0) {
            return;
        }
        // Taken before the request so a newer getNear or suggestion call makes this result stale.
        final int seq = ++mSearchSeq;
        SuggestionSearch suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                if (seq != mSearchSeq) {
                    suggestionSearch.destroy();
                    return;
                }
                // A null result or suggestion list leaves mDatas as it was and only shows a toast.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    ToastUtils.showShort("未找到相关地址");
                    suggestionSearch.destroy();
                    return;
                }
                mDatas.clear();
                // Suggestions without a point are skipped because an entry needs coordinates to be
                // chosen; the kept points are converted from BD-09 to GCJ-02 to match the rest of
                // the list.
                for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                    if (info.pt != null) {
                        MapChooseBean mapChooseBean = new MapChooseBean();
                        mapChooseBean.setTitle(info.key);
                        mapChooseBean.setContent(info.address);
                        //Bd09坐标转Gcj02坐标
                        double[] mapPoint = CoordinateUtils.bd09ToGcj02(info.pt.longitude, info.pt.latitude);
                        mapChooseBean.setLat(mapPoint[1]);
                        mapChooseBean.setLon(mapPoint[0]);
                        mapChooseBean.setCity(info.city);
                        mapChooseBean.setArea(info.address);
                        mapChooseBean.setDistrict(info.district);
                        mDatas.add(mapChooseBean);
                    }
                }
                // The first suggestion is preselected so the confirm button can use it directly.
                // Example: three suggestions with points gives entries 0..2 with only entry 0
                // selected; none with points leaves the list empty and nothing selected.
                if (mDatas.size() > 0) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setSelected(false);
                    }
                    mDatas.get(0).setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
                suggestionSearch.destroy();
            }
        });
        // When no city is known yet the search uses the country-wide value, and citylimit(false)
        // lets results come from outside the given city anyway.
        suggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword(keyWord).city(city != null ? city : "全国").citylimit(false));
    }

    /**
     * 以指定坐标为中心点，获取周边
     */
    private void getNear(final LatLng latLng, int selectPos) {
        Log.e("SearchDemo", "lat:" + latLng.latitude + ",lng:" + latLng.longitude);
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        // Same stale-result guard as in suggestion; the PoiSearch instance is destroyed on every
        // return path of the result callback.
        final int seq = ++mSearchSeq;
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (seq != mSearchSeq) {
                    mPoiSearch.destroy();
                    return;
                }
                if (poiResult == null || poiResult.getAllPoi() == null) {
                    mPoiSearch.destroy();
                    return;
                }
                Log.e("7789", "地图返回：" + poiResult.getAllPoi().size());
                // Each POI location is converted from BD-09 to GCJ-02 so list entries use the same
                // coordinate system as suggestion entries and the caller.
                for (PoiInfo p : poiResult.getAllPoi()) {
                    MapChooseBean mMapChooseBean = new MapChooseBean();
                    mMapChooseBean.setTitle(p.name);
                    mMapChooseBean.setContent(p.address);
                    double[] mapPoint = CoordinateUtils.bd09ToGcj02(p.location.longitude, p.location.latitude);
                    mMapChooseBean.setLat(mapPoint[1]);
                    mMapChooseBean.setLon(mapPoint[0]);
                    mMapChooseBean.setCity(p.city);
                    mMapChooseBean.setArea(p.address);
                    mMapChooseBean.setDistrict(p.area);
                    mDatas.add(mMapChooseBean);
                }
                // The first result's city becomes the default city for later suggestion searches.
                if (mDatas.size() != 0) {
                    city = mDatas.get(0).getCity();
                }
                // Example: 5 results with selectPos 0 selects entry 0 only; with selectPos 7 the
                // size check fails and every entry keeps its default selection state.
                if (selectPos != -1 && mDatas.size() > selectPos) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setSelected(false);
                    }
                    mDatas.get(selectPos).setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
                mPoiSearch.destroy();

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        // Nearby search within 1000 metres of the point, first page only, using a fixed set of
        // place-type keywords joined with "$".
        mPoiSearch.searchNearby((new PoiNearbySearchOption()).location(latLng).radius(1000).pageNum(0).keyword("小区$写字楼$大厦$学校$医院$商场$酒店$公园$广场$地标"));
    }

    /**
     * Used by confirm when no list entry is usable: fills title, content, city and district of the
     * given bean from the reverse-geocoded address, then posts it and pops. The bean already holds
     * GCJ-02 coordinates, while latLng here is the BD-09 marker position sent to the geocoder.
     */
    private void getAddressFromLocation(LatLng latLng, MapChooseBean mapChooseBean) {
        /**
         * 经纬度 => 地址
         */
        GeoCoder mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // The screen may already be gone or popped by the back button when the result
                // arrives; the guard keeps a second event and a second pop from happening.
                if (isDestroy || isPopped) {
                    mGeoCoder.destroy();
                    return;
                }
                // Without address details the bean is still posted with coordinates only, so the
                // user is not left on the screen after a failed lookup.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.getAddressDetail() != null) {
                    mapChooseBean.setTitle(reverseGeoCodeResult.getAddress());
                    mapChooseBean.setContent(reverseGeoCodeResult.getAddress());
                    mapChooseBean.setCity(reverseGeoCodeResult.getAddressDetail().city);
                    mapChooseBean.setDistrict(reverseGeoCodeResult.getAddressDetail().district);
                }
                // Setting isPopped before posting and popping stops any other pending geocode
                // callback from repeating this.
                isPopped = true;
                EventBus.getDefault().post(new MessageEvent("CHOOSE_LOCATION", mapChooseBean));
                getSupportDelegate().pop();
                mGeoCoder.destroy();
            }
        });
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * 检查GPS是否开启，未开启则提示打开
     */
    private void checkGPS() {
        // Only shows a prompt; location setup continues whether or not the user turns GPS on.
        if (!LocationUtils.isGpsEnabled()) {
            openGPS();
        }
    }

    private void openGPS() {
        // Cancel just closes the dialog; the positive button opens the system GPS settings through
        // LocationUtils.
        new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_info).setTitle("是否打开GPS位置服务").setMessage("请开启高精确度定位").setNegativeButton("取消", (di, i) -> {

        }).setPositiveButton("打开", (di, i) -> {
            LocationUtils.openGpsSettings();
        }).show();
    }

    @Override
    public void onDestroyView() {
        // isDestroy is set first so layout callbacks fired by hiding the keyboard return early.
        // The location client is stopped and dropped so onResume cannot restart it.
        isDestroy = true;
        if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
            KeyboardUtils.hideSoftInput(getProxyActivity());
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        // MapView must be told about lifecycle changes by its host; onDestroy here matches
        // onResume and onPause below.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // The client exists only when permission was granted, so it is restarted on resume and
        // stopped on pause to avoid location updates while the screen is hidden.
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * With permission already held the location client and map start now; otherwise they start
     * from onPermissionsGranted once the user allows it.
     */
    private void initData(Bundle savedInstanceState) {
        //初始化百度地图相关
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //已经申请过权限，做想做的事
            initLocation();
            initMap();
        } else {
            //没有申请过权限，现在去申请
            /**
             *@param host 权限请求的宿主，activity或fragment
             *@param rationale 权限请求被拒绝再次申请时的提示语
             *@param requestCode 请求码
             *@param perms 一个或多个权限字符串数组
             */
            EasyPermissions.requestPermissions(this, "需要定位权限", RC_CAMERA_AND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    //初始化定位配置
    private void initLocation() {
        //定位初始化
        try {
            // 隐私合规
            LocationClient.setAgreePrivacy(true);
            // The privacy agreement flag has to be set before the client is constructed; a failure
            // in construction is rethrown unchecked.
            mLocationClient = new LocationClient(getContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 定位模式：可选的定位模式，高精度、仅设备、仅网络。默认为高精度模式
        option.setCoorType("bd09ll"); // 坐标系
        //可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        //如果设置了该参数，则以该参数为准，未设置该参数，则根据setOpenGps的取值确定; >=1000有效
        option.setScanSpan(2000);
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        mLocationClient.setLocOption(option);

        // 添加定位监听者
        mLocationClient.registerLocationListener(myListener);
        // 开启定位
        mLocationClient.start();
    }

    /**
     * Binds mBaiduMap, turns on the location layer with an empty starting point and zoom 17, and
     * wires the three ways the user moves the pick point: dragging the marker, tapping the map and
     * tapping a POI.
     */
    private void initMap() {
        //显示地图
        mBaiduMap = mapView.getMap();

        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationData.Builder builder = new MyLocationData.Builder();
        // 设置新位置
        mBaiduMap.setMyLocationData(builder.build());
        // 设置地图范围，值越大，精度越高
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));

        // latLng follows the marker while it is dragged, but the nearby search only runs once the
        // drag ends, so a drag starts one search instead of one per move.
        mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
            @Override

            public void onMarkerDrag(Marker marker) {

                latLng = marker.getPosition();
            }

            @Override

            public void onMarkerDragEnd(Marker marker) {

                latLng = marker.getPosition();

                getNear(latLng, 0);
            }

            @Override

            public void onMarkerDragStart(Marker marker) {

            }
        });

        // A plain map tap and a POI tap are handled the same way: move the marker, store the
        // point, search around it with the first result selected.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override

            public void onMapClick(LatLng ll) {
                addCustomMarker(ll);
                latLng = ll;
                getNear(latLng, 0);
            }

            @Override

            public void onMapPoiClick(MapPoi mapPoi) {

                addCustomMarker(mapPoi.getPosition());

                latLng = mapPoi.getPosition();

                getNear(latLng, 0);
            }

        });

    }

    /**
     * Back pops without posting anything. The confirm button acts as a search button while the
     * keyboard is up, and otherwise returns a location.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                isPopped = true;
                getSupportDelegate().pop();
                break;
            case R.id.tv_sure:
                // Keyboard visible means the user is still typing, so confirm starts a suggestion
                // search with the text instead of returning a location.
                if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
                    String et_search = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(et_search)) {
                        ToastUtils.showLong("请输入搜索地址");
                    } else {
                        suggestion(et_search);
                        //关闭软键盘
                        KeyboardUtils.hideSoftInput(getProxyActivity());
                    }

                } else {
                    MapChooseBean mapChooseBean = null;
                    boolean isSure = false;
                    // Order of choice: the selected entry; else the first entry if it has a title
                    // and a non-zero latitude; else the marker position reverse-geocoded; else a
                    // toast. Example: two entries, none selected, entry 0 with an empty title and
                    // a marker present gives a new bean from the marker, filled in by
                    // getAddressFromLocation.
                    if (mDatas != null && mDatas.size() > 0) {
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).isSelected()) {
                                mapChooseBean = mDatas.get(i);
                                isSure = true;
                                break;
                            }
                        }
                        if (isSure) {
                            EventBus.getDefault().post(new MessageEvent("CHOOSE_LOCATION", mapChooseBean));
                            getSupportDelegate().pop();
                        } else {
                            mapChooseBean = mDatas.get(0);
                            if (TextUtils.isEmpty(mapChooseBean.getTitle()) || mapChooseBean.getLat() == 0) {
                                if (mCustomMarker != null) {
                                    LatLng ll = mCustomMarker.getPosition();
                                    // The marker position is BD-09, so it is converted to GCJ-02
                                    // before going into the bean the caller will receive.
                                    double[] mapPoint = CoordinateUtils.bd09ToGcj02(ll.longitude, ll.latitude);
                                    mapChooseBean = new MapChooseBean();
                                    mapChooseBean.setLat(mapPoint[1]);
                                    mapChooseBean.setLon(mapPoint[0]);
                                    getAddressFromLocation(ll, mapChooseBean);

                                } else {
                                    ToastUtils.showLong("请选择一个地址");
                                }
                            } else {
                                EventBus.getDefault().post(new MessageEvent("CHOOSE_LOCATION", mapChooseBean));
                                getSupportDelegate().pop();
                            }
                        }
                    } else {
                        // An empty list, as when the nearby search has not answered yet, also
                        // falls back to the marker position.
                        if (mCustomMarker != null) {
                            LatLng ll = mCustomMarker.getPosition();
                            double[] mapPoint = CoordinateUtils.bd09ToGcj02(ll.longitude, ll.latitude);
                            mapChooseBean = new MapChooseBean();
                            mapChooseBean.setLat(mapPoint[1]);
                            mapChooseBean.setLon(mapPoint[0]);
                            getAddressFromLocation(ll, mapChooseBean);
                        } else {
                            ToastUtils.showLong("请选择一个地址");
                        }
                    }

                }
                break;
        }
    }

    /**
     * Expects BD-09 latitude and longitude and needs mBaiduMap set. It also hides the keyboard so
     * the layout listener shows the map again, and always resets zoom to 17.
     */
    public void moveToChooseLocation(double lat, double lng) {
        KeyboardUtils.hideSoftInput(getProxyActivity());
        LatLng ll = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(17.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Uses a 1 dp divider in the background colour and an extra touch listener from
     * MapChooseItemListener on the list.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        final BaseDecoration decoration = BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1f));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.addOnItemTouchListener(MapChooseItemListener.create(this));
        mAdapter = new MapChooseAdapter(R.layout.item_map_choose, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap makes the tapped entry the only selected one, which is what confirm looks
                // for. The entry's GCJ-02 point is converted back to BD-09 for latLng and the
                // marker; no new nearby search runs, so the list stays as it is.
                if (mDatas.size() > position) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setSelected(false);
                    }
                    MapChooseBean mapChooseBean = mDatas.get(position);
                    mapChooseBean.setSelected(true);
                    mAdapter.notifyDataSetChanged();
                    //Gcj02坐标转百度坐标
                    double[] bdPoint = CoordinateUtils.gcj02ToBd09(mapChooseBean.getLon(), mapChooseBean.getLat());
                    //MAP_FORMAT: latitude,longitude
                    LatLng latLng = new LatLng(bdPoint[1], bdPoint[0]);
                    BaiduMapChooseDelegate.this.latLng = latLng;
                    // Without permission there is no map yet, so only the selection and latLng are
                    // updated.
                    if (mBaiduMap != null) {
                        addCustomMarker(latLng);
                        moveToChooseLocation(latLng.latitude, latLng.longitude);
                    }
                }
            }
        });
    }

    //获取Location 先取GPS  再取网络
    @SuppressLint("MissingPermission")
    public Location getLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }

    /**
     * 实现定位回调
     * 定位结果回调，重写onReceiveLocation方法
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null == location) {
                return;
            }
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    // 设置定位精度
                    .accuracy(location.getRadius())
                    // 设置纬度
                    .latitude(location.getLatitude())
                    // 设置经度
                    .longitude(location.getLongitude())
                    .build();

            // 设置定位数据
            if (mBaiduMap != null) {
                mBaiduMap.setMyLocationData(locData);
            }
            // Only the first fix after start, and only when no starting coordinate was given,
            // moves the map, places the marker, loads nearby places and records the city; clearing
            // needMove keeps later fixes from moving the user's chosen point.
            if (needMove) {
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                moveToChooseLocation(location.getLatitude(), location.getLongitude());
                //地图上做标记
                latLng = ll;
                needMove = false;
                addCustomMarker(latLng);
                getNear(latLng, 0);
                city = location.getCity();
                Log.e("hwx", "city:" + city);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // the answer to the location request goes to onPermissionsGranted/onPermissionsDenied
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //授权后调用
        initLocation();
        initMap();
        // The marker is added here only when a starting coordinate was given and onBindView could
        // not draw it because the map did not exist yet. When needMove is true the first location
        // fix places it instead.
        if (!needMove && latLng != null && mCustomMarker == null) {
            moveToChooseLocation(latLng.latitude, latLng.longitude);
            addCustomMarker(latLng);
        }
    }

    /**
     * Location setup is skipped for good on this screen; the map and search list stay as they are,
     * and the pick point can still come from a given starting coordinate.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.showShort("请授予定位权限");
    }

}
