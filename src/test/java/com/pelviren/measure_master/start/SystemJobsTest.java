/*
 * Exercises the system entries through the running app, against a server loaded with system.json:
 * logging out and changing the password relaunch to login, the start's notification channels, push
 * messages of several types, and the update from the storage permission request to the installer.
 * The class setup starts the server on system.json and uploads a 9.9.9 package with its own HTTP
 * client, keeping the address returned for the update tests. post sends a record as another client
 * would and returns it as stored; started finds the last intent the app sent to a service or with
 * an action; homeRows polls the home list until it reaches a count.
 */
package com.pelviren.measure_master.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.MainActivity;
import com.pelviren.measure_master.jpush.AudioService;
import com.pelviren.measure_master.update.UpdateService;
import com.pelviren.measure_master.util.constant.Constant;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ApiServer;

/** One test a job of the system entries (system/system.json): log out, push, notifications, the update and the library components on their way. */
public class SystemJobsTest extends StartTestBase {

    /**
     * These bytes are uploaded as the package at setup, and the downloaded file is compared with
     * them byte for byte.
     */
    private static final byte[] APK = "测量大师 9.9.9 安装包".getBytes(StandardCharsets.UTF_8);
    /**
     * The address the server gave the uploaded package, set once in setup and expected as the
     * update service's apkUrl extra.
     */
    private static String apkUrl;

    private final Application application = RuntimeEnvironment.getApplication();

    /** The server holds system.json, and a version 9.9.9 whose package was uploaded to it, as the publisher does. */
    @BeforeClass
    public static void startServer() throws Exception {
        // This method hides the base class's method of the same name, so JUnit runs only this one
        // and the server holds system.json.
        AppRunner.startServer(new File(SystemJobsTest.class.getResource("/system/system.json").toURI()).getPath());
        // A multipart form carries the version fields and the package as a file part named
        // apk_url; the stored record's apk_url is the download address.
        apkUrl = post("api/versions", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", "1").addFormDataPart("version_name", "9.9.9").addFormDataPart("version_code", "9999")
                .addFormDataPart("is_force", "0").addFormDataPart("content", "新增测量记录导出")
                .addFormDataPart("apk_url", "update.apk", RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), APK))
                .build()).getString("apk_url");
    }

    /** A record sent to the server by another client; returns it as stored. */
    private static JSONObject post(String path, RequestBody body) throws IOException {
        // The base address comes from the API_HOST system property, and the path is appended to it
        // as given.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("API_HOST") + path).post(body).build()).execute()) {
            // The reply is a JSON object, and the stored record is its data field.
            return JSON.parseObject(r.body().string()).getJSONObject("data");
        }
    }

    /** The last service (by class name) or outside activity (by action) the app started, or null. */
    private Intent started(String nameOrAction) {
        // Stays null when no intent matches, so callers get null rather than an exception.
        Intent last = null;
        for (Intent i : app.started()) {
            // Because && binds tighter than ||, the null check guards only the class-name
            // comparison, and an intent without a component can still match by action; the loop
            // keeps the last match.
            if (nameOrAction.equals(i.getAction()) || i.getComponent() != null && nameOrAction.equals(i.getComponent().getClassName())) {
                last = i;
            }
        }
        return last;
    }

    @Test
    public void loggingOutRelaunchesToTheLoginScreen() {
        signIn("13800000001");
        // The signed-in activity is kept so the test can check that the relaunch destroyed it.
        Activity signedIn = app.top();
        steps("tap:mine_btn", "tap:rl_setting", "tap:tv_logout", "wait:1500");
        // a fresh MainActivity, in place of the signed-in one
        assertTrue(signedIn.isDestroyed());
        assertDelegates("LoginDelegate");
    }

    @Test
    public void changingThePasswordRelaunchesToTheLoginScreen() {
        signIn("13800000002");
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_account_safe", "tap:rl_reset_password", "type:et_old_password=123456",
                "type:et_new_password=654321", "type:et_re_password=654321", "tap:btn_sure", "wait:1500");
        // The new password is checked on account record 2, the account signed in here.
        assertEquals("654321", ApiServer.record("account/accounts", 2).getString("password"));
        assertDelegates("LoginDelegate");
    }

    @Test
    public void theStartsNotificationsArePostedOnChannelsThatExist() {
        startedBefore();
        launchPastSplash();
        NotificationManager manager = application.getSystemService(NotificationManager.class);
        // Each of the four channel ids must have been created during the start.
        for (String channel : List.of("assign_customer", "todo_customer", "assign_retention", "follow_customer")) {
            assertNotNull(channel, manager.getNotificationChannel(channel));
        }
        // Only the notification left after the start is checked, and it is on the follow_customer
        // channel.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("follow_customer", posted.getChannelId());
    }

    @Test
    public void aStageNotificationRefreshesTheOpenHome() throws Exception {
        signIn("13800000001");
        // the home's list (its one project: the other is account 2's) loads and its pull-down header settles, then a colleague adds a
        // project that account 1 manages
        app.step("wait:500");
        // The home first shows one row, the only project account 1 takes part in.
        assertEquals(1, homeRows(1));
        app.step("wait:2000");
        // The new project has account 1 as manager and is at stage 1, so the refreshed home should
        // list it.
        post("api/account/projects", new FormBody.Builder().add("name", "翠湖苑2栋").add("address", "翠湖路6号").add("stage_id", "1")
                .add("manager_id", "1").build());
        // The pushed project_id 3 follows the two projects already held; the push notifies the
        // stage change and the wait lets the home refresh.
        steps("push:notify:翠湖苑2栋进入测量阶段={\"type\":\"project_stage\",\"project_id\":\"3\",\"project_stage_id\":1,\"operation\":\"翠湖苑2栋进入测量阶段\"}",
                "wait:500");
        // After the refresh the list holds the new project too.
        assertEquals(2, homeRows(2));
    }

    /** The rows of the home's project list, once it holds the expected number or the app has had a while for its reply. */
    private int homeRows(int expected) {
        // Settles up to ten times and stops as soon as the count matches; it returns the count
        // either way, so the assertion reports the real number.
        for (int i = 0; i < 10 && ((RecyclerView) app.top().findViewById(R.id.rv_list)).getAdapter().getItemCount() != expected; i++) {
            app.settle();
        }
        return ((RecyclerView) app.top().findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    @Test
    public void aTappedDispatchNotificationOpensTheMessageForAProjectMember() {
        signIn("13800000001");
        // The push carries the dispatching manager's name and a system message id, and push:open
        // then taps the notification.
        steps("push:notify:请确认滨江花园3栋的测量已完工={\"type\":\"remind_completion_measure\",\"project_id\":\"1\",\"system_message_id\":\"7\","
                + "\"operation\":\"请确认滨江花园3栋的测量已完工\",\"account_name\":\"张经理\"}", "push:open");
        assertDelegates("MessagePushDelegate");
        // The message screen shows who dispatched it, its state and the operation text.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("由张经理派单", "待确认", "请确认滨江花园3栋的测量已完工")));
    }

    @Test
    public void aTappedNotificationOfAProjectTheUserLeftStaysOnTheScreen() {
        signIn("13800000001");
        // Account 1 is not in project 2, so tapping its notification only shows a toast and the
        // home stays on top.
        steps("push:notify:锦绣园5栋={\"type\":\"project_stage\",\"project_id\":\"2\"}", "push:open");
        assertEquals("您已不在该项目中", app.newToast());
        assertDelegates("EcBottomDelegate > Home3Delegate");
    }

    @Test
    public void aStageNotificationPlaysItsVoiceAlertInTheForeground() throws Exception {
        signIn("13800000001");
        List<DataSource> played = new ArrayList<>();
        // Each data source handed to a media player is recorded, with a 1000 ms duration, so
        // playback is logged instead of decoded.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // A measure_about_expire push starts the voice alert service.
        steps("push:notify:测量即将开始={\"type\":\"measure_about_expire\",\"project_id\":\"1\",\"project_stage_id\":1,\"operation\":\"滨江花园3栋的测量1小时后开始\"}");
        // the service the app started shows itself in the foreground on its own channel
        Notification shown = shadowOf(application.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> "com.pelviren.measure_master".equals(n.getChannelId())).findFirst().get();
        // The service's foreground notification is titled with the app's name.
        assertEquals("测量大师", shown.extras.getString(Notification.EXTRA_TITLE));
        // from target SDK 31 Android refuses a PendingIntent that names no mutability (Robolectric lets it pass)
        assertTrue((shadowOf(shown.contentIntent).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);
        // the service plays on EventBus's background thread
        for (int i = 0; i < 100 && played.isEmpty(); i++) {
            // Polls every 50 ms, up to 100 times (five seconds), because playback starts on
            // another thread.
            Thread.sleep(50);
        }
        // The first sound played is the raw resource for the one-hour-before-measuring alert,
        // addressed by package and resource id.
        assertEquals(DataSource.toDataSource("android.resource://" + application.getPackageName() + "/" + R.raw.m_1_one_hour_measure), played.get(0));
    }

    @Test
    public void aTappedVivoNotificationStartsTheProjectsVoiceAlert() {
        signIn("13800000001");
        // A vivo push of type project_set_surveyor starts AudioService with the sound and the text
        // to show.
        steps("push:vivo={\"type\":\"project_set_surveyor\",\"project_id\":\"1\",\"project_stage_id\":1,\"operation\":\"您被指派为滨江花园3栋的测量员\"}");
        Intent started = started(AudioService.class.getName());
        // The default of 0 makes a missing audio extra fail instead of passing.
        assertEquals(R.raw.m_1_new_mesure, started.getIntExtra("audio", 0));
        assertEquals("您被指派为滨江花园3栋的测量员", started.getStringExtra("content"));
    }

    @Test
    public void theVoiceAlertsNotificationOpensAScreenOfTheApp() {
        signIn("13800000001");
        steps("push:vivo={\"type\":\"project_set_surveyor\",\"project_id\":\"1\",\"project_stage_id\":1,\"operation\":\"您被指派为滨江花园3栋的测量员\"}");
        Notification shown = shadowOf(application.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> "com.pelviren.measure_master".equals(n.getChannelId())).findFirst().get();
        // A resolved activity means the notification's saved intent names an activity the app
        // declares.
        assertNotNull(application.getPackageManager().resolveActivity(shadowOf(shown.contentIntent).getSavedIntent(), 0));
    }

    @Test
    public void aNotificationTappedAfterLeavingTheAppOpensIt() {
        signIn("13800000001");
        // a double back leaves the app
        steps("back", "back");
        // After two backs no activity is left on top.
        assertEquals(null, app.top());
        steps("push:notify:锦绣园5栋={\"type\":\"project_stage\",\"project_id\":\"1\"}", "push:open");
        // String.valueOf puts whatever is on top, or null, into the failure message.
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
    }

    @Test
    public void storageIsAskedThroughUtilcodesActivityBeforeTheUpdateDownloads() {
        signIn("13800000001");
        List<String> asked = new ArrayList<>();
        // Watches activity creation through the library, so the test sees which activity asks for
        // storage.
        Utils.ActivityLifecycleCallbacks user = new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity) {
                // the library's activity asks, and the user taps Allow
                if (activity instanceof UtilsTransActivity) {
                    asked.add(activity.getClass().getSimpleName());
                    // Granting both permissions as the asking activity is created answers the
                    // request as if the user had tapped Allow.
                    shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        };
        // The callback is removed in finally so that no later test runs it.
        ActivityUtils.addActivityLifecycleCallbacks(user);
        try {
            steps("tap:mine_btn", "tap:rl_about", "tap:rl_version", "tap:tv_update", "tap:save_btn");
        } finally {
            ActivityUtils.removeActivityLifecycleCallbacks(user);
        }
        // The request goes only through the library's activity, exactly once.
        assertEquals(List.of("UtilsTransActivity"), asked);
        assertTrue(app.top() instanceof MainActivity);
        // The update service is started with the address of the uploaded package.
        assertEquals(apkUrl, started(UpdateService.class.getName()).getStringExtra("apkUrl"));
    }

    @Test
    public void theUpdateIsDownloadedFromTheServerAndHandedToTheInstaller() throws Exception {
        // allowed on an earlier start
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_about", "tap:rl_version", "tap:tv_update");
        // the download runs on the service's own thread, which then starts the installer
        for (int i = 0; i < 20 && started(Intent.ACTION_VIEW) == null; i++) {
            app.settle();
        }
        Intent install = started(Intent.ACTION_VIEW);
        // The installer is asked to view the file as an Android package.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer reads the downloaded file through the library's FileProvider
        File apk = new File(Constant.APK_PATH);
        // The file at the app's package path holds exactly the uploaded bytes.
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        // The data URI is built from the utilcode file provider authority under the app's package
        // name.
        assertEquals(FileProvider.getUriForFile(application, application.getPackageName() + ".utilcode.fileprovider", apk), install.getData());
    }
}
