/*
 * Shows the launch screen, resets Bluetooth state, then routes to MainActivity along one of three
 * timed paths: on first install an agreement dialog must be accepted, which records consent,
 * initializes the SDKs and launches after one second; on the first launch of a calendar day a skip
 * button counts down; otherwise MainActivity opens after one second. Each path finishes this
 * activity after starting MainActivity, and the shared Handler carries every delayed launch so
 * onDestroy can cancel them. On Android 8.0 translucent or floating windows, reflection helpers
 * clear the fixed orientation and setRequestedOrientation ignores requests.
 */
package com.pelviren.measure_master.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.api.utils.JCollectionAuth;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.ui.dialog.AgreeDialog;
import com.pelviren.measure_master.util.picture.UsageUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class SplashActivity extends AppCompatActivity {
    private ImageView image;
    private TextView btn_jump;

    private AgreeDialog agreeDialog;

    /**
     * Countdown value for the skip button: with the first tick posted after 500 ms, ticks show 3,
     * 2 and 1 one second apart, and the tick that finds 1 launches MainActivity about 3.5 seconds
     * in.
     */
    private int time_count = 4;


    /**
     * Created with the looper of the thread constructing the activity, so posted runnables run on
     * the main thread and can touch views directly.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself until time_count reaches 1; the skip button and
            // onDestroy cancel it through the Handler.
            if(time_count == 1) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            }else{
                time_count--;
                btn_jump.setText("跳过 "+ time_count);
                mHandler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation in the activity info is already cleared
        // when the superclass reads it; the API check matches 8.0 exactly, not 8.0 and above.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        // Window features must be requested before content is set, so this call comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Each launch starts with the connection flag false and any current BLE device
        // disconnected.
        SPUtils.getInstance().put("IS_CONNECT_BLUE", false);
        if (BleDeviceManager.getInstance().getCurrentBleDevice()!=null) {//断开所有连接
            BleDeviceManager.getInstance().disconnect();
        }

        image = findViewById(R.id.iv_image);
        // The alternate splash image is loaded only when the app's name matches this string;
        // otherwise the layout's own image stays.
        if(UsageUtil.getAppName(getApplicationContext()).equals("好运来")) {
            Glide.with(getApplicationContext()).load(R.mipmap.splash_new_2).into(image);
        }
        btn_jump = findViewById(R.id.btn_jump);
        btn_jump.setOnClickListener(view -> {
            // Cancels the pending countdown tick so it cannot start a second MainActivity after
            // this one.
            mHandler.removeCallbacks(runnable);
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        });
        // The preference defaults to true, so the dialog keeps showing until agree() stores false;
        // the skip button stays hidden and nothing launches until the user agrees.
        if(SPUtils.getInstance().getBoolean("IS_FIRST_SHOW_AGREE", true)) {
            btn_jump.setVisibility(View.GONE);
            agreeDialog = AgreeDialog.create(SplashActivity.this);
            agreeDialog.setOnActionListener(new AgreeDialog.OnActionListener() {
                @Override
                public void agree() {
                    SPUtils.getInstance().put("IS_FIRST_SHOW_AGREE", false);
                    JCollectionAuth.setAuth(SplashActivity.this, false);
                    // SDK initialization happens here only after the user agrees; on later
                    // launches this activity makes only the setAuth call.
                    MeasureApp.getInstance().initSDK();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 1000);
                }
            });
            agreeDialog.showDialog(this);
        }else {
            JCollectionAuth.setAuth(this, false);
            // isTodayFirst records today's date as a side effect, so apart from its exception path
            // the countdown shows only on the first launch of each day.
            if(isTodayFirst()){
                btn_jump.setVisibility (View.VISIBLE);
                mHandler.postDelayed(runnable, 500);
            }else {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
            }
        }

    }

    /**
     * 记录启动app日期，判断是否为当天首次启动
     */
    private boolean isTodayFirst(){

        try {
            // The stored value and today's date are both year-month-day strings in the default
            // time zone; any difference, or an empty stored value on first use, counts as a new
            // day and overwrites the preference.
            String date = SPUtils.getInstance().getString("IS_FIRST_SHOW_TODAY");
            SimpleDateFormat dateFormatdate = new SimpleDateFormat("yyyy-MM-dd");
            String nowData = dateFormatdate.format(new Date());
            if(TextUtils.isEmpty(date)||TextUtils.isEmpty(nowData)||!Objects.equals(date, nowData)){
                SPUtils.getInstance().put("IS_FIRST_SHOW_TODAY", nowData);
                return true;
            }else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when reading or formatting fails; the countdown is then shown as if it were
        // a new day.
        return true;
    }

    /**
     * 安卓8.0，不允许在透明主题的界面中设置屏幕方向。
     *
     * @return result
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the framework's hidden Window styleable attribute array by reflection and
            // resolves it against this activity's theme.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                // Calls the hidden static ActivityInfo.isTranslucentOrFloating with those
                // attributes; the finally block recycles the TypedArray even when the lookup
                // throws.
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                ta.recycle();
            }
        } catch (Exception e) {
            // Any reflection failure is logged and reported as false, so the window is treated as
            // opaque and orientation handling goes ahead normally.
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets screenOrientation in the activity's private mActivityInfo to unspecified through
     * reflection and returns false if the field cannot be reached; onCreate ignores the result.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Under the same API 26 translucent-window condition as onCreate, orientation requests are
        // dropped instead of being passed to the platform.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending countdown tick or delayed launch from starting MainActivity after this
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
