/*
 * Runs a map screen where the user picks a place and sends it back to the caller. The screen
 * centers on a coordinate passed to the constructor, or else on the first device location fix, and
 * it lists places near that point. The user can move the chosen point by tapping a map POI,
 * dragging the green marker, tapping a list row or searching by keyword in the current city. Each
 * of these paths refills the shared mDatas list, which backs the adapter, and replaces the marker
 * held in mCustomMarker. The confirm button posts the selected row through EventBus and closes the
 * screen. Map listeners are wired only once location permission is held, either in initData or in
 * onPermissionsGranted.
 */
package com.pelviren.measure_master.delegate;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.ExploreParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.ExploreResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tencentmap.mapsdk.maps.model.AlphaAnimation;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.MapChooseAdapter;
import com.pelviren.measure_master.clicklistener.MapChooseItemListener;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.map.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The class is its own LocationSource, which feeds fixes to the map's my-location dot. It is also
 * its own location listener, which receives fixes from TencentLocationManager. As the gesture
 * listener, every callback returns false. It also receives the EasyPermissions callbacks.
 */
public class TencentMapChooseDelegate extends LatteDelegate implements LocationSource, TencentLocationListener, TencentMapGestureListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Assigned in initMapSdk, then assigned again from the same MapView in initData or
     * onPermissionsGranted. Every marker and camera call goes through it.
     */
    private TencentMap mTencentMap;
    private Location mLocation;
    /**
     * Request code sent with the location permission request and handed back to the
     * EasyPermissions callbacks.
     */
    public static int RC_CAMERA_AND_LOCATION = 0x01;
    //地图定位sdk
    private TencentLocationManager mLocationManager;
    //地图位置设置
    private LocationSource.OnLocationChangedListener mLocationChangedListener;
    private MyLocationStyle myLocationStyle;
    private TencentLocationRequest mRequest;
    /**
     * Region for keyword search in suggestion. It is set from the city of the first location fix,
     * and it is overwritten by the city of the first result each time a nearby search succeeds.
     */
    private String city;
    /**
     * The green chosen-point marker. Every handler that places a new one first removes the marker
     * held here, then stores the new one.
     */
    private Marker mCustomMarker;
    /**
     * Set to true at the start of onDestroyView so the global layout listener stops touching views
     * during teardown. It is reset to false when the view is bound again.
     */
    private boolean isDestroy;

    /**
     * Created in initRecyclerView over the same mDatas list. Code changes mDatas in place and then
     * calls notifyDataSetChanged.
     */
    private MapChooseAdapter mAdapter;

    /**
     * Java runs field initializers, such as needMove = true and latLng = new LatLng() further
     * down, before this body, so the values set here are kept. A non-null coordinate fixes latLng
     * and turns needMove off, so location fixes never recenter the map. A null coordinate leaves
     * the first fix to center the map.
     */
    public TencentMapChooseDelegate(CoordinateBean mCoordinate) {
        this.coordinateBean = mCoordinate;
        if (coordinateBean != null) {
            latLng = new LatLng(Double.valueOf(coordinateBean.getLatitude()), Double.valueOf(coordinateBean.getLongitude()));
            needMove = false;
        } else {
            needMove = true;
        }
    }

    /**
     * While true, the next successful location fix centers the map, lists nearby places, places
     * the marker and then sets this to false. After that, fixes only move the my-location dot.
     */
    private boolean needMove = true;

    /**
     * Holds the rows shown in the list, from a nearby search or a keyword search. Rows marked
     * selected are what the confirm button sends.
     */
    private List<MapChooseBean> mDatas = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_tencent_map_choose;
    }

    /**
     * The current chosen point. When the keyboard closes with an empty search box, the nearby
     * search runs again around it.
     */
    private LatLng latLng = new LatLng();

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        isDestroy = false;
        checkGPS();
        initMapSdk();
        KeyboardUtils.hideSoftInput(getProxyActivity());
        initRecyclerView();
        initData(savedInstanceState);
        initListener();

        // Preset coordinate: center on it and list nearby places with index 1 preselected. This
        // uses mTencentMap, which initMapSdk assigns.
        if (!needMove) {  //说明传入的地址信息不为空

            // Centering calls moveToChooseLocation, so it also hides the keyboard and sets zoom
            // 17.
            moveToChooseLocation(Double.valueOf(coordinateBean.getLatitude()), Double.valueOf(coordinateBean.getLongitude()));
            // Index 1 is selected only if at least two results come back. For example, with one
            // result, the check 1 < 1 fails and no row is selected.
            getNear(new LatLng(Double.valueOf(coordinateBean.getLatitude()), Double.valueOf(coordinateBean.getLongitude())), 1);

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
            // Uses latLng from the constructor, which holds the same coordinate. The marker fades
            // in from alpha 0 to 1 over 200, then is made clickable and draggable.
            mCustomMarker = mTencentMap.addMarker(new MarkerOptions(latLng).icon(bitmap).alpha(1f).flat(false).clockwise(false).rotation(0));
            Animation alphaAnimation = new AlphaAnimation(0F, 1F);
            alphaAnimation.setDuration(200);
            mCustomMarker.setAnimation(alphaAnimation);
            mCustomMarker.startAnimation();
            mCustomMarker.setClickable(true);
            mCustomMarker.setDraggable(true);
        }
    }

    /**
     * Set when the search box gets a touch-down. It is used once, the next time a layout pass
     * finds the keyboard hidden.
     */
    private boolean isChecked = false;

    private void initListener() {
        //监听软键盘弹出和关闭
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (isDestroy) {
                return;
            }
            if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
                mapView.setVisibility(View.GONE);
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                mapView.setVisibility(View.VISIBLE);
                Log.e("dbg", "mapView.setVisibility(View.VISIBLE);");
                // Runs once per search-box touch. If the box is still empty when the keyboard
                // closes, the nearby list around latLng is reloaded with no row selected.
                // Resetting the flag keeps later layout passes from reloading again.
                if (isChecked) {
                    if (etSearch.getText().toString().equals("")) {
                        getNear(latLng, -1);
                    }
                    isChecked = false;
                }

            }
        });
        //监听编辑框触摸事件
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the EditText still handle the touch, so it takes focus and
                // shows the keyboard. This listener only records the flag.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {  //down 事件
                    Log.e("AAAA", "onTouch了");
                    isChecked = true;
                }
                return false;
            }
        });
        //监听键盘事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the IME send action or an Enter key event. keyEvent is null for plain
                // IME actions, hence the null check. The keyboard is hidden after every editor
                // action, even one that starts no search, and returning false leaves default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String input = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(input)) {
                        suggestion(input);
                    }
                }
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });
    }

    //在想要发起检索请求的时候调用
    protected void suggestion(String input) {
        Log.e("test", "keyword:" + input);
        if (input.trim().length() == 0) {
            return;
        }
        //在当前城市内进行关键字检索
        TencentSearch tencentSearch = new TencentSearch(getContext());
        String mInput = etSearch.getText().toString().trim();
        SearchParam.Region region = new SearchParam.Region(city).autoExtend(true);
        SearchParam param = new SearchParam(mInput, region);
        tencentSearch.search(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int arg0, final BaseObject arg1) {
                if (arg1 == null) {
                    return;
                }
                // The listener is typed to BaseObject, so the result is cast to the keyword-search
                // result type before reading data.
                SearchResultObject suggestionResultObject = (SearchResultObject) arg1;

                if (suggestionResultObject.data == null) {
                    return;
                }
                Log.e("7789", "地图返回：" + JSON.toJSONString(suggestionResultObject));
                // Each result becomes one row. The address is stored as both content and area,
                // while city and district come from ad_info.
                for (SearchResultObject.SearchResultData item : suggestionResultObject.data) {
                    Log.e("SearchDemo", "title:" + item.title + ";" + item.address);
                    Log.e("SearchDemo", "title:" + item.title + ";" + item.ad_info.district);
                    MapChooseBean bean = new MapChooseBean();
                    bean.setTitle(item.title);
                    bean.setContent(item.address);
                    bean.setLat(item.latLng.latitude);
                    bean.setLon(item.latLng.longitude);
                    bean.setCity(item.ad_info.city);
                    bean.setArea(item.address);
                    bean.setDistrict(item.ad_info.district);
                    mDatas.add(bean);
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                // A failed search shows the SDK's message in a long toast and leaves the list
                // unchanged.
                Toast.makeText(getContext(), arg1, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Each lifecycle callback here and below forwards to the MapView, which the map SDK needs to
     * start, resume, pause and stop the map along with the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }


    /**
     * Empties the list at once, so old rows disappear while the request runs. It then asks for
     * places within radius 1000 of the point, using the DEFAULT policy. pos is the row to
     * preselect once results arrive, and -1 means none.
     */
    private void getNear(LatLng latLng, int pos) {
        Log.e("SearchDemo", "lat:" + latLng.latitude + ",lng:" + latLng.longitude);
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        LatLng centerPoi = latLng;
        ExploreParam.Nearby nearby = new ExploreParam.Nearby(centerPoi, 1000);
        ExploreParam param = new ExploreParam(nearby);
        param.policy(ExploreParam.Policy.DEFAULT);
        TencentSearch tencentSearch = new TencentSearch(getContext());
        tencentSearch.explore(param, new HttpResponseListener<ExploreResultObject>() {
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                // A failed nearby search is only logged, and the list stays empty because it was
                // cleared before the request.
                Log.e("SearchDemo", "onFailure" + arg0 + ",原因为:" + arg1);
            }

            @Override
            public void onSuccess(int arg0, ExploreResultObject result) {
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                Log.e("7789", "地图返回：" + JSON.toJSONString(result));
                for (ExploreResultObject.SearchResultData item : result.data) {
                    MapChooseBean bean = new MapChooseBean();
                    bean.setTitle(item.title);
                    bean.setContent(item.address);
                    bean.setLat(item.latLng.latitude);
                    bean.setLon(item.latLng.longitude);
                    bean.setCity(item.ad_info.city);
                    bean.setArea(item.address);
                    bean.setDistrict(item.ad_info.district);

                    mDatas.add(bean);
                    Log.e("dbg", "mDatas:" + item.toJson());
                    Log.e("7789", "地图返回：" + item.ad_info.district);

                }
                // The city from the first result becomes the region for later keyword searches. An
                // empty result keeps the previous city.
                if (mDatas.size() != 0) {
                    city = mDatas.get(0).getCity();
                }
                // Out-of-range indexes are ignored. For example, pos 0 with 5 results selects the
                // first row, and pos 1 with 1 result selects nothing.
                if (pos != -1 && pos < mDatas.size()) {
                    mDatas.get(pos).setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both privacy-consent flags are set before any map or location SDK use, which is why
     * onBindView calls this first. The GPS dialog appears only when LocationUtils reports GPS off.
     */
    private void checkGPS() {
        TencentMapInitializer.setAgreePrivacy(true);
        TencentLocationManager.setUserAgreePrivacy(true);
        if (!LocationUtils.isGpsEnabled()) {
            openGPS();
        }
    }

    private void openGPS() {
        // Cancel closes the dialog and nothing else. Open sends the user to the system GPS
        // settings, and the state of GPS is not checked again on return.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_info).setTitle("是否打开GPS位置服务").setMessage("请开启高精确度定位").setNegativeButton("取消", (dialog, which) -> {
            /*什么都不做*/
        }).setPositiveButton("打开", (dialog, which) -> {/*打开GPS设置界面*/
            LocationUtils.openGpsSettings();
        });
        builder.show();
    }

    /**
     * isDestroy is raised before anything else so that layout passes during teardown return early.
     * The keyboard is hidden only if it is showing, and the MapView is destroyed before the
     * superclass.
     */
    @Override
    public void onDestroyView() {
        isDestroy = true;
        if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
            KeyboardUtils.hideSoftInput(getProxyActivity());
        }
        mapView.onDestroy();
        super.onDestroyView();
    }


    private CoordinateBean coordinateBean;

    /**
     * Takes the map from the bound MapView. onBindView's preset-coordinate branch needs this even
     * when permission is missing and initData sets nothing up.
     */
    private void initMapSdk() {
        mTencentMap = mapView.getMap();
    }

    /**
     * When both location permissions are already held, this body does the same setup as
     * onPermissionsGranted, so a change to either must also be made in the other. Otherwise it
     * asks for permission, and the setup then runs from onPermissionsGranted.
     */
    private void initData(Bundle savedInstanceState) {
        if (EasyPermissions.hasPermissions(getContext(), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            Log.e("AAAAA", "已有权限");
            // Last known fix from the platform LocationManager, obtained through getLocation.
            mLocation = getLocation(getContext());

            mLocationManager = TencentLocationManager.getInstance(getContext());

            mRequest = TencentLocationRequest.create();
            // Updates every 2 * 1000 = 2000 with GPS allowed. Passing this as the listener sends
            // each fix to onLocationChanged.
            mRequest.setInterval(2 * 1000).setAllowGPS(true);
            mRequest.setRequestLevel(3);
            mLocationManager.requestLocationUpdates(mRequest, this);
            mTencentMap = mapView.getMap();

            Log.e("mTencentMap", "mapView是否为空" + (mapView == null));
            Log.e("mTencentMap", "mTencentMap是否为空=" + (mTencentMap == null));
            //设置定位资源，如果不设置此定位资源则定位按钮不可点击
            mTencentMap.setLocationSource(this);
            //设置定位小蓝点样式
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();

            myLocationStyle.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.my_location, null)));
            myLocationStyle.myLocationType(1);
            mTencentMap.setMyLocationStyle(myLocationStyle);
            //设置是否显示定位小蓝点 默认false
            mTencentMap.setMyLocationEnabled(true);
            // Every gesture callback here returns false, so each gesture still goes to the map.
            mTencentMap.addTencentMapGestureListener(this);
            //设置地图显示的缩放级别
            mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(17f));

            mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                                                      @Override
                                                      public boolean onMarkerClick(final Marker marker) {
                                                          return false; // 返回false表示地图在点击事件后，可以继续处理其他操作（如定位点移动到点击位置） 否则，会屏蔽地图本身其他点击操作
                                                      }
                                                  }
            );
            // All three drag callbacks swap mCustomMarker for a new green marker at the dragged
            // marker's position. Only the drag end stores that position in latLng and reloads
            // nearby places, preselecting the first row.
            mTencentMap.setOnMarkerDragListener(new TencentMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDragStart(final Marker marker) {
                    if (mCustomMarker != null) {
                        mCustomMarker.remove();
                    }
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
                    MarkerOptions options = new MarkerOptions().position(marker.getPosition());
                    options.icon(bitmap);
                    Marker markerNew = mTencentMap.addMarker(options);
                    mCustomMarker = markerNew;
                    mCustomMarker.setClickable(true);
                    mCustomMarker.setDraggable(true);
                }

                @Override
                public void onMarkerDrag(final Marker marker) {
                    Log.e("www", "onMarkerDrag");
                    if (mCustomMarker != null) {
                        mCustomMarker.remove();
                    }
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
                    MarkerOptions options = new MarkerOptions().position(marker.getPosition());
                    options.icon(bitmap);
                    Marker markerNew = mTencentMap.addMarker(options);
                    mCustomMarker = markerNew;
                    mCustomMarker.setClickable(true);
                    mCustomMarker.setDraggable(true);
                }

                @Override
                public void onMarkerDragEnd(final Marker marker) {
                    if (mCustomMarker != null) {
                        mCustomMarker.remove();
                    }
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
                    MarkerOptions options = new MarkerOptions().position(marker.getPosition());
                    options.icon(bitmap);
                    Marker markerNew = mTencentMap.addMarker(options);
                    mCustomMarker = markerNew;
                    mCustomMarker.setClickable(true);
                    mCustomMarker.setDraggable(true);
                    latLng = marker.getPosition();
                    getNear(new LatLng(marker.getPosition()), 0);

                }
            });
            //POI点击事件监听
            mTencentMap.setOnMapPoiClickListener(new TencentMap.OnMapPoiClickListener() {
                @Override
                public void onClicked(MapPoi mapPoi) {
                    if (mCustomMarker != null) {
                        mCustomMarker.remove();
                    }
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
                    Marker markerNew = null;
                    MarkerOptions options = new MarkerOptions().position(mapPoi.getPosition());
                    Log.e("dbg", mapPoi.getPosition().getLatitude() + "------------" + mapPoi.getPosition().getLongitude());
                    options.icon(bitmap);
                    markerNew = mTencentMap.addMarker(options);
                    mCustomMarker = markerNew;
                    mCustomMarker.setClickable(true);
                    mCustomMarker.setDraggable(true);
                    latLng = mapPoi.getPosition();
                    getNear(new LatLng(mapPoi.getPosition()), 0);
                }
            });
        } else {
            EasyPermissions.requestPermissions(this, "需要定位权限", RC_CAMERA_AND_LOCATION,
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        }
    }

    /**
     * iv_back just pops the screen. tv_sure runs a search while the keyboard is visible, otherwise
     * it confirms the selection.
     */
    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_sure:
                // With the keyboard visible the button acts as search. Empty input gives a toast,
                // and any other input runs suggestion and hides the keyboard.
                if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
                    String input = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showLong("请输入搜索地址");
                    } else {
                        suggestion(input);
                        KeyboardUtils.hideSoftInput(getProxyActivity());
                    }
                } else {
                    boolean isSelected = false;
                    MapChooseBean bean = null;
                    if (mDatas != null && mDatas.size() > 0) {
                        // The loop stops at the first selected row, so if several rows are
                        // selected, the earliest one is sent.
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).isSelected()) {
                                isSelected = true;
                                bean = mDatas.get(i);
                                break;
                            }
                        }
                        if (isSelected) {
                            // Subscribers receive the "CHOOSE_LOCATION" key together with the
                            // chosen MapChooseBean, and the screen is popped only after posting.
                            EventBus.getDefault().post(new MessageEvent("CHOOSE_LOCATION", bean));
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong("请选择一个地址");
                        }
                    } else {
                        ToastUtils.showLong("请选择一个地址");
                    }
                }

                break;
        }
    }

    /**
     * Hides the keyboard, then makes two camera moves: first to center the point, then to zoom 17.
     * It reads mTencentMap, so it needs initMapSdk to have run.
     */
    public void moveToChooseLocation(double latitude, double longitude) {
        KeyboardUtils.hideSoftInput(getProxyActivity());
        LatLng latLng = new LatLng(latitude, longitude);
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
    }

    /**
     * The list gets a 1 dp divider in the main_background color and the MapChooseItemListener
     * touch listener made from this screen. The adapter shares mDatas, so rows added elsewhere
     * appear after notifyDataSetChanged.
     */
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1f))
        );
        mRecyclerView.addOnItemTouchListener(MapChooseItemListener.create(this));
        mAdapter = new MapChooseAdapter(R.layout.item_map_choose, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old marker is removed before the bounds check, so a tap past the end of the
                // list removes the marker and adds none.
                if (mCustomMarker != null) {
                    mCustomMarker.remove();
                }
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
                if (mDatas.size() > position) {
                    Marker marker = null;
                    MarkerOptions options = new MarkerOptions().position(new LatLng(mDatas.get(position).getLat(), mDatas.get(position).getLon()));
                    options.icon(bitmap);
                    marker = mTencentMap.addMarker(options);
                    mCustomMarker = marker;
                    marker.setClickable(true);
                    marker.setDraggable(true);
                    // latLng is captured before getNear runs, because getNear clears mDatas at
                    // once. The camera move that follows uses latLng, not the emptied list.
                    latLng = mCustomMarker.getPosition();
                    // The first entry of the new result list around the tapped point is selected.
                    getNear(new LatLng(mDatas.get(position).getLat(), mDatas.get(position).getLon()), 0);
                    moveToChooseLocation(latLng.getLatitude(), latLng.getLongitude());
                }
            }
        });
    }

    /**
     * Stores the listener that the map hands over. Until this runs, onLocationChanged ignores
     * every fix.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mLocationChangedListener = onLocationChangedListener;

    }

    @Override
    public void deactivate() {
        mLocationManager.removeUpdates(this);
        mLocationManager = null;
    }

    /**
     * Every gesture callback below does nothing, and each boolean one returns false, which leaves
     * the map's own handling in place.
     */
    @Override
    public void onMapStable() {
    }

    @Override
    public boolean onDown(float x, float y) {
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {
        return false;
    }

    @Override
    public boolean onSingleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onScroll(float x, float y) {
        return false;
    }

    @Override
    public boolean onFling(float x, float y) {
        return false;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        return false;
    }

    /**
     * A fix is used only when it has no error and activate has supplied a listener. It is copied
     * into a platform Location with latitude, longitude, accuracy and bearing, which moves the
     * my-location dot.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String desc) {
        if (error == TencentLocation.ERROR_OK && mLocationChangedListener != null) {
            Location location = new Location(tencentLocation.getProvider());
            //设置经纬度以及精度
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            location.setBearing(tencentLocation.getBearing());
            mLocationChangedListener.onLocationChanged(location);
            // Only the first usable fix after binding with no preset coordinate takes this branch,
            // because needMove is cleared inside it.
            if (needMove) {
                moveToChooseLocation(location.getLatitude(), location.getLongitude());
                // No row is preselected, so the user must tap a row before confirming. When this
                // search succeeds later, it may replace city with the first result's city.
                getNear(new LatLng(location.getLatitude(), location.getLongitude()), -1);
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                needMove = false;
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
                mCustomMarker = mTencentMap.addMarker(new MarkerOptions(new LatLng(location.getLatitude(), location.getLongitude())).icon(bitmap).alpha(1f).flat(false).clockwise(false).rotation(0));
                Animation alphaAnimation = new AlphaAnimation(0F, 1F);
                alphaAnimation.setDuration(200);
                mCustomMarker.setAnimation(alphaAnimation);
                mCustomMarker.startAnimation();
                mCustomMarker.setClickable(true);
                mCustomMarker.setDraggable(true);
                // Gives keyword search a region right away, before any nearby search has returned.
                city = tencentLocation.getCity();
                Log.e("dbg", "city:" + city);
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    /**
     * Tries the last GPS fix, then the last network fix, and returns null if neither exists. Both
     * calls are reached only after the location permission check.
     */
    public Location getLocation(Context mContext) {
        Location myLocation = null;
        LocationManager myLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        myLocation = myLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (myLocation == null) {
            myLocation = myLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return myLocation;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // the answer to the location request goes to onPermissionsGranted/onPermissionsDenied
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs after the user grants the request made in initData. It repeats that method's setup so
     * location updates and map listeners start without rebinding the view.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        mLocation = getLocation(getContext());

        mLocationManager = TencentLocationManager.getInstance(getContext());

        mRequest = TencentLocationRequest.create();
        mRequest.setInterval(2 * 1000).setAllowGPS(true);
        mRequest.setRequestLevel(3);
        mLocationManager.requestLocationUpdates(mRequest, this);
        // Gets the same map object that initMapSdk already stored.
        mTencentMap = mapView.getMap();

        Log.e("mTencentMap", "mapView是否为空" + (mapView == null));
        Log.e("mTencentMap", "mTencentMap是否为空=" + (mTencentMap == null));
        //设置定位资源，如果不设置此定位资源则定位按钮不可点击
        mTencentMap.setLocationSource(this);
        //设置定位小蓝点样式
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();

        myLocationStyle.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.my_location, null)));
        myLocationStyle.myLocationType(1);
        mTencentMap.setMyLocationStyle(myLocationStyle);
        //设置是否显示定位小蓝点 默认false
        mTencentMap.setMyLocationEnabled(true);
        mTencentMap.addTencentMapGestureListener(this);
        //设置地图显示的缩放级别
        mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(17f));

        mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                                                  @Override
                                                  public boolean onMarkerClick(final Marker marker) {
                                                      return false; // 返回false表示地图在点击事件后，可以继续处理其他操作（如定位点移动到点击位置） 否则，会屏蔽地图本身其他点击操作
                                                  }
                                              }
        );
        // Same drag handling as in initData. Only the drag end updates latLng and starts a nearby
        // search with the first row preselected.
        mTencentMap.setOnMarkerDragListener(new TencentMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(final Marker marker) {
                if (mCustomMarker != null) {
                    mCustomMarker.remove();
                }
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
                MarkerOptions options = new MarkerOptions().position(marker.getPosition());
                options.icon(bitmap);
                Marker markerNew = mTencentMap.addMarker(options);
                mCustomMarker = markerNew;
                mCustomMarker.setClickable(true);
                mCustomMarker.setDraggable(true);
            }

            @Override
            public void onMarkerDrag(final Marker marker) {
                Log.e("www", "onMarkerDrag");
                if (mCustomMarker != null) {
                    mCustomMarker.remove();
                }
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
                MarkerOptions options = new MarkerOptions().position(marker.getPosition());
                options.icon(bitmap);
                Marker markerNew = mTencentMap.addMarker(options);
                mCustomMarker = markerNew;
                mCustomMarker.setClickable(true);
                mCustomMarker.setDraggable(true);
            }

            @Override
            public void onMarkerDragEnd(final Marker marker) {
                if (mCustomMarker != null) {
                    mCustomMarker.remove();
                }
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
                MarkerOptions options = new MarkerOptions().position(marker.getPosition());
                options.icon(bitmap);
                Marker markerNew = mTencentMap.addMarker(options);
                mCustomMarker = markerNew;
                mCustomMarker.setClickable(true);
                mCustomMarker.setDraggable(true);
                latLng = marker.getPosition();
                getNear(new LatLng(marker.getPosition()), 0);

            }
        });
        //POI点击事件监听
        mTencentMap.setOnMapPoiClickListener(new TencentMap.OnMapPoiClickListener() {
            @Override
            public void onClicked(MapPoi mapPoi) {
                if (mCustomMarker != null) {
                    mCustomMarker.remove();
                }
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green_icon);
                Marker markerNew = null;
                MarkerOptions options = new MarkerOptions().position(mapPoi.getPosition());
                Log.e("dbg", mapPoi.getPosition().getLatitude() + "------------" + mapPoi.getPosition().getLongitude());
                options.icon(bitmap);
                markerNew = mTencentMap.addMarker(options);
                mCustomMarker = markerNew;
                mCustomMarker.setClickable(true);
                mCustomMarker.setDraggable(true);
                latLng = mapPoi.getPosition();
                getNear(new LatLng(mapPoi.getPosition()), 0);
            }
        });
    }

    /**
     * Nothing is done on denial. Location updates never start, and the marker, drag and POI
     * listeners are never set, so the list fills only from the preset coordinate's nearby search
     * or from keyword searches.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
