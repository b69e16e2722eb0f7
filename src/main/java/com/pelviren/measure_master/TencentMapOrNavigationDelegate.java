/*
 * Shows one destination as a marker on an embedded Tencent map and lets the user pass that
 * destination to an external navigation app. Arguments come from one of two factories, and
 * onCreate turns them into latLng and address before onBindView places the marker and moves the
 * camera. The action button opens a MapChooseDialog. Each of its three callbacks builds a deep
 * link for one app; the Baidu path first passes the point through CoordinateUtils.gcj02ToBd09. If
 * the target app's package is not found, a toast appears and the app-store details page for that
 * package is opened instead, while the lifecycle overrides forward to the MapView.
 */
package com.pelviren.measure_master;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.ui.dialog.MapChooseDialog;
import com.pelviren.measure_master.util.map.CoordinateUtils;

import java.net.URISyntaxException;
import java.util.List;

public class TencentMapOrNavigationDelegate extends LatteDelegate {
    @BindView(R.id.mv_mapView)
    MapView mvMapView;
    /**
     * Fetched lazily in onBindView and nulled in onDestroyView, so a recreated view asks its own
     * MapView for a fresh map.
     */
    private TencentMap aMap;
    /**
     * Default position, kept only when the coordinate bean carries no latitude; otherwise onCreate
     * replaces it with the parsed coordinates.
     */
    private LatLng latLng = new LatLng(39.9, 116.38);
    /**
     * Used as the marker snippet and as the destination name in every deep link.
     */
    private String address;
    /**
     * Built on the first action click and reused for later clicks.
     */
    private MapChooseDialog mapChooseDialog;
    private CoordinateBean coordinateBean;

    /**
     * Stores the project under "projectBean"; onCreate checks this key first and uses the
     * coordinate keys only when it is absent.
     */
    public static TencentMapOrNavigationDelegate newInstance(ProjectBean projectBean) {
        TencentMapOrNavigationDelegate delegate = new TencentMapOrNavigationDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("projectBean", projectBean);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Used when no project bean is available; onCreate reads these two keys only if "projectBean"
     * is missing.
     */
    public static TencentMapOrNavigationDelegate newInstance(CoordinateBean coordinateBean, String address) {
        TencentMapOrNavigationDelegate delegate = new TencentMapOrNavigationDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("coordinateBean", coordinateBean);
        bundle.putString("address", address);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tencent_map;
    }

    /**
     * Relies on onCreate having already set latLng and address, since the marker and camera use
     * them directly.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mvMapView.onStart();
        // Keeps an existing map reference; after onDestroyView it is null again, so the new view's
        // map is used.
        if (aMap == null) {
            aMap = mvMapView.getMap();
        }
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .snippet(address));

        setLocationCallBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set by one of the factories; a delegate built any other way has
        // no Bundle here.
        ProjectBean projectBean = (ProjectBean) getArguments().getSerializable("projectBean");
        if (projectBean != null) {
            coordinateBean = projectBean.getCoordinate();
            address = projectBean.getAddress();
        } else {
            coordinateBean = (CoordinateBean) getArguments().getSerializable("coordinateBean");
            address = getArguments().getString("address");
        }
        // coordinateBean must be non-null at this point, because neither branch checks it before
        // use.
        Log.e("AAAA", "经纬度：" + (coordinateBean.getLatitude() == null));
        // Only latitude is tested, so longitude is assumed present whenever latitude is;
        // Double.parseDouble throws on null or non-numeric text. For example, "39.908" and
        // "116.397" give LatLng(39.908, 116.397).
        if (null != coordinateBean.getLatitude()) {
            latLng = new LatLng(Double.parseDouble(coordinateBean.getLatitude()), Double.parseDouble(coordinateBean.getLongitude()));
            Log.e("AAAA", "经纬度：" + latLng.getLatitude() + ",+" + latLng.getLongitude());
        }
    }

    /**
     * Two camera moves: the first centers on latLng, and the second changes only the zoom, to 17,
     * keeping that center.
     */
    private void setLocationCallBack() {
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
    }

    /**
     * Both views are wired through the generated binding, which calls this method; the switch
     * tells them apart by id.
     */
    @OnClick({R.id.tv_action, R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_action:
                if (mapChooseDialog == null) {
                    mapChooseDialog = MapChooseDialog.create();
                }
                // The listener is replaced on every click, and each callback reads latLng and
                // address when it runs, not when it was set.
                mapChooseDialog.setOnActionListener(new MapChooseDialog.OnActionListener() {
                    @Override
                    public void chooseBaidu() {
                        goToBaiduMap(latLng.latitude, latLng.longitude, address);
                    }

                    @Override
                    public void chooseGaode() {
                        goToGaode(latLng.latitude, latLng.longitude, address);
                    }

                    @Override
                    public void chooseTencent() {
                        goToTencent(latLng.latitude, latLng.longitude, address);
                    }
                });
                mapChooseDialog.showDialog(getContext());
                break;
        }
    }

    private void goToGaode(double latitude, double longtitude, String address) {
        checkGaodeMap(latitude,longtitude,address);
    }

    private void goToTencent(double latitude, double longtitude, String address) {
        checkTencent(latitude,longtitude,address);
    }

    /**
     * Baidu gets the converted pair, with doubles[0] passed as latitude and doubles[1] as
     * longitude.
     */
    private void goToBaiduMap(double latitude, double longtitude, String address) {
        double[] doubles = CoordinateUtils.gcj02ToBd09(latitude, longtitude);
        checkBaiduMap(doubles[0],doubles[1],address);
    }


    @Override
    public void onResume() {
        super.onResume();
        mvMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mvMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mvMapView.onStop();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed and its reference dropped before the fragment's own view teardown
        // runs.
        mvMapView.onDestroy();
        aMap = null;
        super.onDestroyView();
    }

    /**
     * 检测高德地图是否安装
     */
    private void checkGaodeMap(double latitude, double longtitude, String address) {
        if (isInstallApk(getContext(), "com.autonavi.minimap")) {
            Intent intent = null;
            try {
                StringBuilder builder = new StringBuilder();
                builder.append("androidamap://navi");
                builder.append("?sourceApplication=");
                builder.append("&poiname=");//名称
                builder.append(Uri.encode(address));
                builder.append("&lat=");//纬度
                builder.append(latitude);
                builder.append("&lon=");//经度
                builder.append(longtitude);
                builder.append("&dev=");
                builder.append("0");//为  1 坐标系为GPS原始坐标系   0则为非
                // Intent.getIntent parses the string as an intent URI; the catch covers only that
                // parse failure.
                intent = Intent.getIntent(builder.toString());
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

    private void checkTencent(double latitude, double longtitude, String address) {
        if (isInstallApk(getContext(), "com.tencent.map")) {
            Intent intent;
            try {
                intent = new Intent();
                // The route-plan link asks for driving, with the encoded address as the name and
                // "lat,lng" as tocoord; any exception here is only logged.
                intent.setData(Uri.parse("qqmap://map/routeplan?type=drive" + "&to=" + Uri.encode(address) + "&tocoord=" + latitude + "," + longtitude + "&referer=YOUR_TENCENT_MAP_KEY"));
                startActivity(intent);
            } catch (Exception e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showLong("您尚未安装腾讯地图");
            Uri uri = Uri.parse("market://details?id=com.tencent.map");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }

    private void checkBaiduMap(double latitude, double longtitude, String address) {
        if (isInstallApk(getContext(), "com.baidu.BaiduMap")) {
            Intent intent = null;
            try {
                StringBuilder build = new StringBuilder();
                // The intent: URI carries scheme bdapp and package com.baidu.BaiduMap after
                // #Intent, so Intent.getIntent produces an intent aimed at that package. For
                // example, 40.0,116.4 named "X" gives destination=latlng:40.0,116.4|name:X.
                build.append("intent://map/direction?destination=latlng:");
                build.append(latitude);
                build.append(",");
                build.append(longtitude);
                build.append("|name:");
                build.append(Uri.encode(address));
                build.append("&mode=driving&region=");
                build.append("&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                intent = Intent.getIntent(build.toString());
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
     * 检查是否安装所要导航的app
     *
     * @param context 上下文
     * @param pkgName app包名
     * @return true 为已安装
     */
    public static boolean isInstallApk(Context context, String pkgName) {
        // Fetches the whole installed-package list with no extra flags and scans it linearly; it
        // returns true on the first exact package-name match and false if none matches.
        List<PackageInfo> packages =
                context.getPackageManager()
                        .getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i)
                    .packageName.equals(pkgName)) {
                return true;
            }
        }
        return false;
    }
}
