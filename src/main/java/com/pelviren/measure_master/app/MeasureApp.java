package com.pelviren.measure_master.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.pelviren.measure_master.database.greenDao.db.DaoMaster;
import com.pelviren.measure_master.database.greenDao.db.DaoSession;
import com.pelviren.measure_master.net.HttpAPI;
import com.pelviren.measure_master.net.interceptors.TokenHeaderInterceptor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * The application: configures Latte (server host, token interceptor), opens the local database and,
 * once the privacy terms are agreed (SplashActivity), starts the push SDK.
 */
public class MeasureApp extends Application {

    /**
     * Id of the purchase order being paid; BuySuccessDelegate reads it and clears it.
     */
    public static String ORDER_ID = "";

    private static MeasureApp sInstance;

    private DaoSession mDaoSession;

    public static MeasureApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        // The server host comes from the API_HOST setting; without it no request can be made.
        final String apiHost = setting("API_HOST");
        HttpAPI.MAIN_HOST = apiHost == null ? "" : apiHost;
        final Configurator configurator = Latte.init(this)
                .withInterceptor(new TokenHeaderInterceptor());
        if (apiHost != null) {
            configurator.withApiHost(apiHost);
        }
        configurator.configure();
        // The refresh layouts declare no header or footer of their own; without a header autoRefresh never loads,
        // and without a footer a finished load-more leaves the layout loading, refusing every later refresh and page.
        // Plain ones: they need no layout pass before the list's first load starts.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new View(context)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new View(context)));

        // MainActivity.notifyCustom posts to these channels; from API 26 a notification on a channel
        // that does not exist is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("assign_customer", "分配客户", NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel("todo_customer", "待办客户", NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel("assign_retention", "分配留存", NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel("follow_customer", "跟进客户", NotificationManager.IMPORTANCE_DEFAULT));
        }

        final DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "measure.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();

        // Agreed on an earlier start: the SDKs start now, as SplashActivity starts them on agreeing.
        if (!SPUtils.getInstance().getBoolean("IS_FIRST_SHOW_AGREE", true)) {
            initSDK();
        }
    }

    /**
     * Starts the SDKs that may only run after the user agreed to the privacy terms.
     */
    public void initSDK() {
        JPushInterface.init(this);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public int getWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Pixels per dp of the screen.
     */
    public float getScale() {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.density;
    }

    /**
     * A setting of the build or the run: the Java system property of that name, else the
     * application's manifest meta-data of that name; null when neither is set.
     */
    static String setting(String name) {
        final String value = System.getProperty(name);
        if (value != null && !value.isEmpty()) {
            return value;
        }
        if (sInstance == null) {
            return null;
        }
        try {
            final ApplicationInfo info = sInstance.getPackageManager()
                    .getApplicationInfo(sInstance.getPackageName(), PackageManager.GET_META_DATA);
            final Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
