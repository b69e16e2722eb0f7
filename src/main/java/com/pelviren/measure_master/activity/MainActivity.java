/*
 * Hosts the app's root fragment and handles launch-time plumbing: setRootDelegate picks the guide,
 * login or a version-specific home screen from stored preferences and the cached user, while
 * onCreate and onNewIntent both pull a project id out of "start" or "measure" scheme intents into
 * the "key_id" preference. onCreate also registers with EventBus, which onDestroy undoes, adds the
 * activity to ActivityManager, and posts four channel notifications. onActivityResult sends
 * Bluetooth-enable results to the top fragment and turns multi-image selection results into an
 * "IMAGE_SELECT_MORE" event.
 */
package com.pelviren.measure_master.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.ActivityManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.BlueToothDelegate;
import com.pelviren.measure_master.delegate.GuideDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoginDelegate;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.delegate.bottom.GuiguiBottomDelegate;
import com.pelviren.measure_master.delegate.simple.HomeSimpleDelegate2;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.util.constant.Constant;
import com.pelviren.measure_master.util.statusbar.StatusBarUtil;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends ProxyActivity {
    /**
     * Four references obtained from the same system service in onCreate; notifyCustom uses each
     * one once to post one of the four notifications.
     */
    private NotificationManager notificationManager1,notificationManager2,notificationManager3,notificationManager4;
    /**
     * True until notifyCustom first runs; that first call clears it instead of posting the
     * "customNotify" LiveEventBus event, so only later calls post it.
     */
    private boolean isInit=true;
    private Notification notification1;
    private Notification notification2;
    private Notification notification3;
    private Notification notification4;

    @Override
    public LatteDelegate setRootDelegate() {
        // IS_FIRST defaults to true, so a missing preference counts as a first launch.
        boolean isFirst = SPUtils.getInstance().getBoolean("IS_FIRST", true);
        UserProfile userProfile = (UserProfile)AccountUtil.getObject(this,"user_cache");
        // Order matters: the first-launch check wins even when a cached user exists, and the flag
        // is cleared before the guide is returned so the next launch goes to the home or login
        // branch.
        if (isFirst) {
            //第一次进入
            SPUtils.getInstance().put("IS_FIRST", false);
            return new GuideDelegate();
        } else if (userProfile != null) {
            //不是第一次进入
            AccountManager.setUserProfile(userProfile);
            // The cached profile is installed into AccountManager before any home delegate is
            // created; the version then chooses the layout, and every version other than Simple
            // and JISU gets EcBottomDelegate.
            switch (VersionManager.currentVersion()) {
                case Simple:
                    return new HomeSimpleDelegate2();
                case JISU:
                    return new GuiguiBottomDelegate();
                default:
                    return new EcBottomDelegate();
            }
        } else {
            // With no cached user the login screen is shown, created with false.
            return LoginDelegate.newInstance(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getResources().getConfiguration();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("==onCreate==");
        EventBus.getDefault().register(this);
        // Crash reporting is initialized only when the stored VERSION_SWITCH value equals this
        // host string; any other value skips it.
        if(SPUtils.getInstance().getString("VERSION_SWITCH").equals("http://api-host.example/")) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
        // Registers this activity with the Latte configurator and ActivityManager so other code
        // can reach the current activity; onDestroy removes it from ActivityManager again.
        Latte.getConfigurator().withActivity(this);
        //沉浸
        StatusBarUtil.transparencyBar(this);
        //添加进管理class
        ActivityManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Launch links are parsed only when the intent carries a scheme; onNewIntent repeats the
        // same parsing for intents delivered to an existing instance.
        if (intent != null&&intent.getScheme()!=null) {
            try {
                if (intent.getScheme().equals("start")){
                    String json=null;
                    if(intent.getData()!=null){
                        json=intent.getData().toString();
                    }
                    // The JSON comes from the data URI string first and falls back to the
                    // "JMessageExtra" extra only when that string is null or empty.
                    if ((TextUtils.isEmpty(json))&&intent.getExtras()!=null){
                        json=intent.getExtras().getString("JMessageExtra");
                    }
                    // A missing or unparsable payload, or a missing "n_extras" or "project_id"
                    // key, throws here; the catch below logs it and leaves the previous key_id
                    // untouched.
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject jsonObject2 = jsonObject.getJSONObject("n_extras");
                    if(jsonObject2!=null) {
                        String keyId = jsonObject2.getString("project_id");
                        SPUtils.getInstance().put("key_id", keyId);
                    }
                }else if(intent.getScheme().equals("measure")){
                    // Example: for a data string ending in "?abc123", lastIndexOf returns the
                    // position of the question mark and substring(i + 1) stores "abc123"; with no
                    // question mark, i is -1 and the whole URL is stored as key_id.
                    String url=intent.getData().toString();
                    if (!TextUtils.isEmpty(url)){
                        int i = url.lastIndexOf("?");
                        String keyId = url.substring(i+1);
                        SPUtils.getInstance().put("key_id", keyId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        notificationManager1 = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager2 = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager3 = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager4 = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // notifyCustom runs on every onCreate, so each new instance of this activity posts the
        // notifications again.
        notifyCustom();
    }

    /**
     * Builds and posts four notifications with the same icon, title and text, differing only in
     * channel id, each with vibration pattern {0}, setSound(null) and notification id 0.
     */
    private void notifyCustom(){
        Log.e("AAAA","点击了：notifyCustom");
        NotificationCompat.Builder builder1 = new NotificationCompat.Builder(this, "assign_customer");
        builder1.setSmallIcon(R.mipmap.ic_master)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_master))
                .setContentText("点击查看详情")
                .setContentTitle(getString(R.string.app_name))
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null);
        notification1 = builder1.build();

        notificationManager1.notify(0,notification1);

        NotificationCompat.Builder builder2 = new NotificationCompat.Builder(this, "todo_customer");
        builder2.setSmallIcon(R.mipmap.ic_master)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_master))
                .setContentText("点击查看详情")
                .setContentTitle(getString(R.string.app_name))
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null);
        notification2 = builder2.build();

        notificationManager2.notify(0,notification2);

        NotificationCompat.Builder builder3 = new NotificationCompat.Builder(this, "assign_retention");
        builder3.setSmallIcon(R.mipmap.ic_master)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_master))
                .setContentText("点击查看详情")
                .setContentTitle(getString(R.string.app_name))
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null);
        notification3 = builder3.build();

        notificationManager3.notify(0,notification3);

        NotificationCompat.Builder builder4 = new NotificationCompat.Builder(this, "follow_customer");
        builder4.setSmallIcon(R.mipmap.ic_master)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_master))
                .setContentText("点击查看详情")
                .setContentTitle(getString(R.string.app_name))
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null);
        notification4 = builder4.build();

        notificationManager4.notify(0,notification4);
        // Skipped on the first call; after that a true "customNotify" value is posted with a 500
        // ms delay.
        if(!isInit) {
            LiveEventBus.get("customNotify", boolean.class).postDelay(true, 500);
        }else{
            isInit=false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("==resume==");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i("==onNewIntent==");
        // Parsing here mirrors onCreate line for line, so any change to the link format has to be
        // made in both places.
        if (intent != null&&intent.getScheme()!=null) {
            try {
                LogUtils.i(intent.toString());
                if (intent.getScheme().equals("start")){
                    String json=null;
                    if(intent.getData()!=null){
                        json=intent.getData().toString();
                    }
                    if ((TextUtils.isEmpty(json))&&intent.getExtras()!=null){
                        json=intent.getExtras().getString("JMessageExtra");
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject jsonObject2 = jsonObject.getJSONObject("n_extras");
                    if(jsonObject2!=null) {
                        String keyId = jsonObject2.getString("project_id");
                        SPUtils.getInstance().put("key_id", keyId);
                    }
                }else if(intent.getScheme().equals("measure")){
                    String url=intent.getData().toString();
                    if (!TextUtils.isEmpty(url)){
                        int i = url.lastIndexOf("?");
                        String keyId = url.substring(i+1);
                        SPUtils.getInstance().put("key_id", keyId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only checks that the event type is non-null; a null type throws NullPointerException on
        // the main thread, and no event type gets any further handling here.
        Objects.requireNonNull(messageEvent.getType());
    }

    @Override
    protected void onDestroy() {
        // Removes the activity from ActivityManager and unregisters from EventBus before
        // super.onDestroy, pairing with the registrations made in onCreate.
        ActivityManager.getInstance().finishActivity(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Bluetooth-enable result is forwarded to whatever fragment is on top, which must be a
        // BlueToothDelegate for the cast to succeed.
        if (requestCode == Constant.REQUEST_ENABLE_BT) {
            ((BlueToothDelegate) getTopFragment()).onBleEnableResult(requestCode, resultCode, data);
        }else if(requestCode==1 && data != null){
            //多选回调
            ArrayList<String> mResultCallback = data.getStringArrayListExtra("select_result");
            StringBuilder sb = new StringBuilder();
            for (String p : mResultCallback) {
                sb.append(p).append("\n");
            }
            // The selected paths are copied into a new list in their original order and broadcast
            // as an "IMAGE_SELECT_MORE" MessageEvent for the subscriber handling image picks.
            List<String> mPictrues = new ArrayList<>();
            for (int i = 0; i < mResultCallback.size(); i++) {
                mPictrues.add(mResultCallback.get(i));
            }
            EventBus.getDefault().post(new MessageEvent("IMAGE_SELECT_MORE", mPictrues));
        }
    }
}
