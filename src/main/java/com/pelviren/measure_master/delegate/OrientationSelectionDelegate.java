/*
 * Shows a compass and the current GPS position. When the view binds, a listener on the orientation
 * sensor starts passing each azimuth to CompassView and to a label that holds whole degrees and
 * one of eight direction names. onDestroyView unregisters that listener. The position is read
 * once, from the last known GPS fix, and getScale formats it as degrees, minutes and seconds.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.widget.CompassView;

import java.math.BigDecimal;

public class OrientationSelectionDelegate extends LatteDelegate {
    private static final String TAG = "OrientationSelectionDel";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.tv_angle)
    TextView tvAngle;
    @BindView(R.id.cv_sensor)
    CompassView cvSensor;
    @BindView(R.id.btn_confirm_angle)
    Button btnConfirmAngle;
    /**
     * Kept so that onDestroyView can unregister the same listener that initSensor registered.
     */
    private SensorManager mSensorManager;
    private SensorEventListener mSensorEventListener;

    public static OrientationSelectionDelegate newInstance() {
        return new OrientationSelectionDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_orientation_selection;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The compass keeps updating until the view is destroyed, while the location text is set
        // at most once.
        initSensor();
        initLoc();
    }

    private void initLoc() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Returns silently when neither fine nor coarse location is granted; no permission is
        // requested here, so tvLoc keeps its layout text.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Only the cached GPS fix is read and no updates are requested, so without a previous GPS
        // fix no coordinates appear.
        Location location1 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location1 == null) {
            return;
        }
        double lat = location1.getLatitude();
        double lng = location1.getLongitude();
        // Shown as degrees, then two digits each of minutes and seconds. Example:
        // 31.23456 gives "31.14'04\"", and 121.47373 gives "121.28'25\"".
        String s1 = getScale(lat,5);
        String s2 = getScale(lng,6);
        Log.i(TAG, "initLoc: " + s1 + "----" + s2);
        tvLoc.setText("北纬" + s1 + "  东经" + s2);
    }

    /**
     *  换算成度分秒，小数点后 2 位为分、再 2 位为秒，在分之后插入角分符号，末尾加上秒符号
     */
    private String getScale(double l,int inx) {
        //1.使用BigDecimal保留4位小数
        long sec = Math.round(l * 3600);
        // sec is the value in whole arc-seconds; long division and % split it into degrees,
        // minutes and seconds, which are packed as decimal digits. Java truncates toward zero, so
        // a negative input makes all three parts negative and keeps a single leading minus.
        BigDecimal bigDecimal = new BigDecimal(sec / 3600 + sec / 60 % 60 / 100.0 + sec % 60 / 10000.0);
        // The double constructor carries the full binary expansion of the packed sum; setScale(4,
        // HALF_UP) cuts it back to exactly four digits, two for minutes and two for seconds.
        String s = bigDecimal.setScale(4,BigDecimal.ROUND_HALF_UP).toString();
        StringBuilder stringBuilder = new StringBuilder(s);
        // The mark is placed relative to the decimal point, so sign and integer digits do not shift it.
        stringBuilder.insert(s.indexOf('.') + 3,"'");
        stringBuilder.append("\"");

        return stringBuilder.toString();
    }

    private void initSensor() {
        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                //当传感器测量出数据变化时调用该方法
                //values[0]:表示z轴方向的角度值，指南针方向
                //0度表示正北，90度表示东，180度表示南，270度表示西
                float x = event.values[SensorManager.DATA_X];
                Log.i(TAG, "onSensorChanged: " + x);
                cvSensor.setOrientaionValue(x);
                setAngle(x);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        // SENSOR_DELAY_GAME gives frequent updates, and each one redraws the compass view and
        // rewrites the angle label.
        mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    private void setAngle(float x) {
        String angle = "";
        // Cardinal sectors span 40 degrees, inclusive at both ends, and the diagonal sectors fill
        // the open gaps between them: 20 is north, 20.5 northeast, 70 east. The final else takes
        // 290 < x < 340 as well as anything outside 0 to 360.
        if ((x >= 340 && x <= 360) || (x >= 0.0 && x <= 20)) {
            angle = "°北";
        } else if (x > 20 && x < 70) {
            angle = "°东北";
        } else if (x >= 70 && x <= 110) {
            angle = "°东";
        } else if (x > 110 && x < 160) {
            angle = "°东南";
        } else if (x >= 160 && x <= 200) {
            angle = "°南";
        } else if (x > 200 && x < 250) {
            angle = "°西南";
        } else if (x >= 250 && x <= 290) {
            angle = "°西";
        } else {
            angle = "°西北";
        }
        // The cast drops the fraction, so 45.7 shows as "45°东北".
        tvAngle.setText((int) x + angle);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops sensor callbacks from reaching views that are about to
        // be released.
        mSensorManager.unregisterListener(mSensorEventListener);
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm_angle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.btn_confirm_angle:
                break;
        }
    }
}
