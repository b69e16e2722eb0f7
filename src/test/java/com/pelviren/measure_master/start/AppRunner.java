package com.pelviren.measure_master.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jpush.android.service.PushService;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.pelviren.measure_master.app.AccountManager;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.TaskToStrongDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.ui.wheelview.WheelView;
import com.pelviren.measure_master.ui.wheelview.adapter.WheelViewAdapter;
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1;
import com.pelviren.measure_master.util.PhoneUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ApiServer;
import server.ErpServer;
import server.PanoServer;
import standin.CalendarHost;
import standin.HostInput;

/**
 * Does the host's part of a run: starts activities and services as Android would (the launcher's
 * intent, then each one the app starts), hands back activity results, answers what the system or
 * another app would (permissions: Allow; camera and gallery: the run's files; the calendar: CalendarHost;
 * WeChat: WeChatApp), and
 * carries out the steps of a run on the top windows as a user's hands (a finger's touches go where it lands on the
 * screen, to the window there): tap, type, the keyboard's action key, long-press,
 * hold, pull, turn a wheel, back, wait, a push, a restart, the server out of reach and back, and the
 * inputs of the stand-ins and of the WeChat app.
 */
public final class AppRunner implements AutoCloseable {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;
        boolean stopped;
        /** Paused and still started: under a translucent activity. */
        boolean paused;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final List<Intent> started = new ArrayList<>();
    private int startId;
    private Toast seenToast;
    private boolean closing;
    /** The step being carried out. */
    private String doing = "";

    private static final Path STORAGE;

    static {
        try {
            STORAGE = Files.createTempDirectory("storage");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public AppRunner() {
        // the app's sounds (its raw clips) play as on a device
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // as on a device, the shared storage is mounted, stays at one place for every process (a path the app keeps, such as
        // its camera folder, holds from one test to the next) and the shared folders (DCIM, Pictures...) lie in it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        MicrophoneShadow.hear(null);
        MediaStoreHost.install();
        // the phone's calendar, with its one calendar, for the events the app adds
        Robolectric.setupContentProvider(CalendarHost.class, CalendarContract.AUTHORITY);
        WeChatApp.install(app);
    }

    /**
     * Starts the server stand-in (with records from dataFile, or none) and points API_HOST at it, and
     * PANO_HOST at the panorama publishing stand-in (its users from the same file), ERP_HOST at the ERP stand-in (no orders).
     * The app reads API_HOST once per process, so a second start keeps the first port.
     */
    public static String startServer(String dataFile) throws IOException {
        return startServer(dataFile, null);
    }

    /**
     * As startServer(dataFile), with API_HOST the name host (such as http://api.example/, a host the code names) where
     * host is given: the JVM's HTTP proxy setting (http.proxyHost, http.proxyPort) points at the stand-in, which answers a
     * request for any host, as the network leads a phone's requests for that name to its server. The setting stays for the
     * JVM once made (the app may keep that name for the process); loopback addresses go past it. Returns the stand-in's own address.
     */
    public static String startServer(String dataFile, String host) throws IOException {
        String before = System.getProperty("API_HOST");
        boolean proxied = "127.0.0.1".equals(System.getProperty("http.proxyHost")) && System.getProperty("http.proxyPort") != null;
        int port = proxied ? Integer.parseInt(System.getProperty("http.proxyPort"))
                : before == null ? 0 : Math.max(0, URI.create(before).getPort());
        String url = ApiServer.start(port, dataFile);
        if (host != null) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(URI.create(url).getPort()));
        }
        System.setProperty("API_HOST", host == null ? url : host);
        System.setProperty("PANO_HOST", PanoServer.start(0, dataFile));
        System.setProperty("ERP_HOST", ErpServer.start(0));
        return url;
    }

    /**
     * Forgets what a process holds in memory (the signed-in user, the screens' global callbacks and event buses, the picture loader
     * bound to the last app), as a new process would.
     */
    public static void newProcess() {
        AccountManager.setUserProfile(null);
        Glide.tearDown();
        // PhoneUtil keeps the call dialog it built on the first screen it was given; a new process starts without one
        ReflectionHelpers.setStaticField(PhoneUtil.class, "callPopDialog", null);
        // nor with the one-shot flags a closed page left for the next marking or dispatch screen
        CaveWebDelegate.needFinish = false;
        TaskToStrongDelegate.needFinish = false;
        try {
            java.lang.reflect.Field callbacks = CallbackManager.class.getDeclaredField("CALLBACKS");
            callbacks.setAccessible(true);
            ((Map<?, ?>) callbacks.get(null)).clear();
            // a new process has new event buses: screens of the ended one hear nothing more
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field events = LiveEventBusCore.class.getDeclaredField("bus");
            events.setAccessible(true);
            ((Map<?, ?>) events.get(LiveEventBusCore.get())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the launcher starts, found from the manifest. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return open(intent);
    }

    /** An intent from outside the app (a launcher, a link): starts or reaches its activity. */
    public Activity open(Intent intent) {
        start(intent, null, -1);
        settle();
        return top();
    }

    /** What the app has handed to the system so far, in order: the services it started and the activities outside it. */
    public List<Intent> started() {
        return started;
    }

    /** What WeChat did for the app so far, in order, as the output names it ("shared to a chat: ...", "opened the mini program ..."). */
    public List<String> wechat() {
        return new ArrayList<>(WeChatApp.DONE);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    private void start(Intent intent, Activity caller, int requestCode) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        ActivityInfo target = info == null ? null : info.activityInfo;
        if (WeChatApp.takes(intent)) {
            started.add(intent);
            WeChatApp.take(app, intent);
            return;
        }
        if (target == null || !app.getPackageName().equals(target.packageName)) {
            Intent[] data = {null};
            int result = Activity.RESULT_CANCELED;
            try {
                result = answer(intent, data);
            } catch (IOException e) {
                System.out.println("(no answer: " + e + ")");
            }
            started.add(intent);
            System.out.println("started outside the app: " + intent + (result == Activity.RESULT_OK ? " -> answered " + data[0] : " -> canceled"));
            if (caller != null && requestCode >= 0) {
                shadowOf(caller).receiveResult(intent, result, data[0]);
            }
            return;
        }
        boolean single = target.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || target.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; (single || clearTop) && i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.controller.get().getClass().getName().equals(target.name) && !e.controller.get().isFinishing()) {
                for (int j = stack.size() - 1; j > i; j--) {
                    stack.get(j).controller.get().finish();
                }
                if (!single) {
                    // CLEAR_TOP on a standard activity finishes that one too, and a new one is made
                    e.controller.get().finish();
                    finishDone();
                    break;
                }
                finishDone();
                e.controller.newIntent(intent);
                resumeTop();
                return;
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped && !below.paused && !below.controller.get().isFinishing()) {
            below.controller.pause();
            below.paused = true;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(target.name);
            intent.setClassName(target.packageName, target.name);
            Entry e = new Entry(Robolectric.buildActivity(cls, intent), caller, intent, requestCode);
            stack.add(e);
            e.controller.setup();
            // the activities it hides stop; under a translucent one (utilcode's permission screen) they stay started, paused
            boolean hides = !translucent(e.controller.get());
            for (Entry b : stack) {
                if (hides && b != e && !b.stopped && !b.controller.get().isFinishing()) {
                    b.controller.stop();
                    b.stopped = true;
                    b.paused = false;
                }
            }
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** A translucent or floating activity leaves the ones under it in sight, as the system does. */
    private static boolean translucent(Activity a) {
        TypedArray t = a.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        try {
            return t.getBoolean(0, false) || t.getBoolean(1, false);
        } finally {
            t.recycle();
        }
    }

    /**
     * What the system or another app answers an intent from outside the app with: a permission
     * request is granted (the user taps Allow), Bluetooth is turned on (the user agrees), a camera
     * shoots the run's photo or video (host.camera.photo, host.camera.video), a gallery or file
     * picker hands the run's picked files of the asked type (host.pick, pick:), also when offered
     * through a chooser. Anything else, or
     * nothing to hand, is a cancel.
     */
    private int answer(Intent intent, Intent[] data) throws IOException {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            // the user picks the app the chooser offers for the wrapped intent
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        String action = String.valueOf(intent.getAction());
        if (action.equals("android.content.pm.action.REQUEST_PERMISSIONS")) {
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(names);
            data[0] = new Intent(action).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
            return Activity.RESULT_OK;
        }
        if (action.equals(BluetoothAdapter.ACTION_REQUEST_ENABLE)) {
            BluetoothAdapter.getDefaultAdapter().enable();
            return Activity.RESULT_OK;
        }
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE) || action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            boolean photo = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
            String input = System.getProperty(photo ? "host.camera.photo" : "host.camera.video");
            if (input == null || !new File(input).isFile()) {
                return Activity.RESULT_CANCELED;
            }
            Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (out != null) {
                // the camera writes where it was asked to
                try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
                    Files.copy(new File(input).toPath(), o);
                }
                data[0] = new Intent().setData(out);
            } else {
                // with nowhere named, a photo comes back as a small bitmap, a video as its file
                data[0] = photo ? new Intent().putExtra("data", Bitmap.createScaledBitmap(BitmapFactory.decodeFile(input), 160, 120, true))
                        : new Intent().setData(Uri.fromFile(new File(input)));
            }
            return Activity.RESULT_OK;
        }
        if (action.equals(Intent.ACTION_GET_CONTENT) || action.equals(Intent.ACTION_PICK)) {
            String type = intent.getType() != null ? intent.getType() : intent.getData() == null ? "*/*"
                    : String.valueOf(app.getContentResolver().getType(intent.getData()));
            List<Uri> files = new ArrayList<>();
            for (String path : HostInput.pickedFiles()) {
                String mime = URLConnection.guessContentTypeFromName(path);
                if (new File(path).isFile() && (type.equals("*/*") || type.equals(mime)
                        || type.endsWith("/*") && mime != null && mime.startsWith(type.substring(0, type.length() - 1)))) {
                    files.add(picked(path));
                }
            }
            if (files.isEmpty()) {
                return Activity.RESULT_CANCELED;
            }
            data[0] = new Intent().setData(files.get(0));
            if (intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                ClipData clip = ClipData.newRawUri(null, files.get(0));
                for (Uri u : files.subList(1, files.size())) {
                    clip.addItem(new ClipData.Item(u));
                }
                data[0].setClipData(clip);
            }
            return Activity.RESULT_OK;
        }
        return Activity.RESULT_CANCELED;
    }

    /**
     * A picked file as a picker hands it: its item in the device's media store. A file from outside the phone's shared
     * storage (a run's input) is in its Download folder, as one downloaded there: put there the first time it is picked.
     */
    private Uri picked(String path) {
        File file = new File(path);
        if (!file.toPath().toAbsolutePath().startsWith(STORAGE)) {
            File downloaded = new File(new File(STORAGE.toFile(), Environment.DIRECTORY_DOWNLOADS), file.getName());
            try {
                path = stored(downloaded.getPath()) != null && Files.mismatch(file.toPath(), downloaded.toPath()) < 0 ? downloaded.getPath()
                        : inSharedStorage(file, MediaStore.Downloads.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DOWNLOADS);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Uri item = stored(path);
        return item != null ? item : Uri.fromFile(new File(path));
    }

    /** The media store's item of the file at path, or null. */
    private Uri stored(String path) {
        Uri store = MediaStore.Files.getContentUri("external");
        try (Cursor c = app.getContentResolver().query(store, new String[] {MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + " = ?",
                new String[] {path}, null)) {
            return c != null && c.moveToFirst() ? ContentUris.withAppendedId(store, c.getLong(0)) : null;
        }
    }

    /** The path of a media store item's file. */
    private String fileOf(Uri item) {
        try (Cursor c = app.getContentResolver().query(item, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** Puts a picture into the device's media store as the camera does a photo; its path there. */
    private String inGallery(File picture) {
        return inSharedStorage(picture, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES);
    }

    /** Puts a copy of file into the shared folder of the device's media store, in its collection; its path there. */
    private String inSharedStorage(File file, Uri collection, String folder) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(file.getName()));
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        Uri item = app.getContentResolver().insert(collection, values);
        try (OutputStream o = app.getContentResolver().openOutputStream(item)) {
            Files.copy(file.toPath(), o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return fileOf(item);
    }

    /** A service the app starts: created once, then each start reaches its onStartCommand. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        started.add(intent);
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null || !app.getPackageName().equals(info.serviceInfo.packageName)) {
            System.out.println("service outside the app: " + intent);
            return;
        }
        ServiceController<? extends Service> s = services.get(info.serviceInfo.name);
        try {
            if (s == null) {
                s = Robolectric.buildService((Class<? extends Service>) Class.forName(info.serviceInfo.name), intent).create();
                services.put(info.serviceInfo.name, s);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("service started: " + intent);
        s.withIntent(intent).startCommand(0, ++startId);
    }

    private void stopService(String name) {
        ServiceController<? extends Service> s = services.remove(name);
        if (s != null) {
            System.out.println("service stopped: " + name);
            s.destroy();
        }
    }

    /** Destroys finished activities, handing each one's result to its caller. */
    private boolean finishDone() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                continue;
            }
            any = true;
            stack.remove(i);
            if (!a.isDestroyed()) {
                if (!e.stopped) {
                    if (!e.paused) {
                        e.controller.pause();
                    }
                    e.controller.stop();
                }
                e.controller.destroy();
            }
            if (!closing && e.caller != null && e.requestCode >= 0 && !e.caller.isDestroyed()) {
                ShadowActivity s = shadowOf(a);
                shadowOf(e.caller).receiveResult(e.intent, s.getResultCode(), s.getResultIntent());
            }
        }
        return any;
    }

    /** The top activity resumes; those it leaves in sight (under a translucent one) are started again, paused. */
    private void resumeTop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.stopped) {
                e.controller.restart();
                e.stopped = false;
                e.paused = true;
            }
            if (i == stack.size() - 1 && e.paused) {
                e.controller.resume();
                e.paused = false;
            }
            if (!translucent(e.controller.get())) {
                return;
            }
        }
    }

    /** One round: runs what is due on the main looper, starts and stops services, then starts and finishes activities. */
    private boolean round() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = false;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            startService(i);
            changed = true;
        }
        for (Intent i = shadowOf(app).getNextStoppedService(); i != null; i = shadowOf(app).getNextStoppedService()) {
            stopService(i.getComponent() == null ? "" : i.getComponent().getClassName());
            changed = true;
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                stopService(name);
                changed = true;
            }
        }
        while (true) {
            Activity caller = top();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                break;
            }
            // a start for a result is answered with its request code, a permission request to the
            // activity that made it (one under the top too)
            ShadowActivity.IntentForResult started = caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
            started = started != null && started.intent == intent ? shadowOf(caller).getNextStartedActivityForResult() : null;
            for (Entry e : stack) {
                ShadowActivity.PermissionsRequest asked = shadowOf(e.controller.get()).getLastRequestedPermission();
                if (asked != null && Arrays.equals(asked.requestedPermissions,
                        intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))) {
                    caller = e.controller.get();
                }
            }
            changed = true;
            // the caller is a screen that stays: one finishing as it comes (a permission
            // screen whose answer started it) hands the result on to the screen under it
            for (int i = stack.size() - 1; i > 0 && caller != null && caller.isFinishing(); i--) {
                if (stack.get(i).controller.get() == caller) {
                    caller = stack.get(i - 1).controller.get();
                }
            }
            start(intent, caller, started == null ? -1 : started.requestCode);
        }
        if (finishDone()) {
            resumeTop();
            changed = true;
        }
        return changed;
    }

    /** Runs the app until it has been quiet for a while (replies from the server come in real time). */
    public void settle() {
        long end = System.currentTimeMillis() + 8000;
        long quietSince = System.currentTimeMillis();
        // quiet for 400 ms and 20 looks in a row, so a pause of the whole JVM (a garbage collection) counts as one look
        int quiet = 0;
        while (System.currentTimeMillis() < end) {
            // a request on its way counts as busy: okhttp names its thread after the call it runs (a call just handed
            // to its dispatcher's thread runs under the dispatcher's name); so is a picture
            // that Glide loads or a task of a plain executor (a photo being compressed) while it runs
            boolean busy = round() || !shadowOf(Looper.getMainLooper()).isIdle()
                    || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http")
                            || (t.getName().startsWith("glide-") || t.getName().startsWith("pool-")
                                    || t.getName().equals("OkHttp Dispatcher"))
                            && t.getState() == Thread.State.RUNNABLE);
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
                quiet = 0;
            } else if (++quiet >= 20 && now - quietSince > 400) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Lets ms pass on the app's clock a frame at a time, the top window drawn each frame (animations run as they are drawn), and on
     * the wall clock too (a tap's double-tap guard times itself by it).
     */
    private void frames(long ms) {
        long end = System.currentTimeMillis() + ms;
        View root = top().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            // drawn at the frame's time (as a device's draw pass reads it) before the frame's callbacks run: a view's animation
            // started since (a let-go pull's spinner) is started and played by the draw, which calls the view's onAnimationStart
            // and, in the frame that ends it, onAnimationEnd (Robolectric's runner would play it out on the clock unseen)
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        try {
            Thread.sleep(Math.max(0, end - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        settle();
    }

    /** Lets ms pass on the app's clock. */
    public void waitFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** The dialog shown over the top activity, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && activity(shown.get(i).getContext()) == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * The windows from the top down: the top activity's pop-ups and dialogs (the window manager's
     * roots, the last added first), then the top activity's own.
     */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (top() == null) {
            return roots;
        }
        View decor = top().getWindow().getDecorView();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> all = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
            for (int i = all.size() - 1; i >= 0; i--) {
                View w = (View) all.get(i);
                if (w != decor && activity(w.getContext()) == top() && w.getVisibility() == View.VISIBLE && w.isAttachedToWindow()) {
                    roots.add(w);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        roots.add(decor);
        return roots;
    }

    private static Context activity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** The index-th shown view (from 0) with that id name, in the top window first. */
    private View find(String idName, int index) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        final int wanted = id;
        return nth(v -> v.getId() == wanted, index, "with id " + idName + (index > 0 ? "@" + index : ""));
    }

    /**
     * The index-th shown view (from 0) that matches, scrolled into view. A list counts its rows from
     * its first: it is scrolled back to the top, then down until the index-th is reached.
     */
    private View nth(Predicate<View> match, int index, String what) {
        List<Object> seen = new ArrayList<>();
        boolean first = true;
        while (true) {
            List<View> found = new ArrayList<>();
            for (View root : windows()) {
                collect(root, match, found);
            }
            Set<ViewGroup> lists = new LinkedHashSet<>();
            for (View v : found) {
                if (list(v) != null) {
                    lists.add(list(v));
                }
            }
            if (first) {
                first = false;
                if (scroll(lists, -1)) {
                    continue;
                }
            }
            for (View v : found) {
                Object key = v;
                ViewGroup list = list(v);
                if (list != null) {
                    View row = v;
                    while (row.getParent() != list) {
                        row = (View) row.getParent();
                    }
                    int position = list instanceof RecyclerView ? ((RecyclerView) list).getChildAdapterPosition(row)
                            : ((AdapterView<?>) list).getPositionForView(row);
                    int before = 0;
                    for (View o : found.subList(0, found.indexOf(v))) {
                        before += isIn(o, row) ? 1 : 0;
                    }
                    key = Arrays.asList(list, position, before);
                }
                if (!seen.contains(key)) {
                    seen.add(key);
                    if (seen.size() == index + 1) {
                        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                        shadowOf(Looper.getMainLooper()).idle();
                        return v;
                    }
                }
            }
            if (!scroll(lists, 1)) {
                throw new IllegalStateException("no shown view " + what + " on " + delegates() + ", toast " + ShadowToast.getTextOfLatestToast() + ", " + texts());
            }
        }
    }

    /** The nearest list (vertical RecyclerView, ListView, GridView) that v is a row or in a row of. */
    private static ViewGroup list(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof AbsListView || p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager() != null
                    && ((RecyclerView) p).getLayoutManager().canScrollVertically()) {
                return (ViewGroup) p;
            }
        }
        return null;
    }

    private static boolean isIn(View v, View parent) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls the lists that can: back to the top (direction -1) or down half a screen (1). */
    private boolean scroll(Set<ViewGroup> lists, int direction) {
        boolean moved = false;
        for (ViewGroup list : lists) {
            if (list.canScrollVertically(direction)) {
                moved = true;
                if (list instanceof RecyclerView) {
                    list.scrollBy(0, direction < 0 ? -1000000 : list.getHeight() / 2);
                } else {
                    ((AbsListView) list).scrollListBy(direction < 0 ? -list.getHeight() * 100 : list.getHeight() / 2);
                }
            }
        }
        if (moved) {
            settle();
        }
        return moved;
    }

    private static void collect(View v, Predicate<View> match, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // a pager's other pages and a closed drawer lie beside the screen, out of reach
                View c = g.getChildAt(i);
                int left = c.getLeft() + (int) c.getTranslationX() - g.getScrollX();
                if (g.getWidth() == 0 || c.getWidth() == 0 || left < g.getWidth() && left + c.getWidth() > 0) {
                    collect(c, match, out);
                }
            }
        }
    }

    /** The index-th shown view (from 0) with that text or description. */
    private View shown(String text, int index) {
        return nth(o -> o instanceof TextView && text.equals(String.valueOf(((TextView) o).getText()).trim())
                || text.equals(String.valueOf(o.getContentDescription())), index, "showing " + text);
    }

    /** Turns the shown wheel or spinner that holds text to it, as a user's flick or pick does. */
    private void turn(String text, int index) {
        View v = nth(o -> o instanceof NumberPicker && turnTo((NumberPicker) o, text, false)
                || o instanceof WheelView && row((WheelView) o, text) >= 0
                || o instanceof AdapterView && !(o instanceof AbsListView) && turnTo((AdapterView<?>) o, text, false), index, "wheel with " + text);
        if (v instanceof NumberPicker) {
            turnTo((NumberPicker) v, text, true);
        } else if (v instanceof WheelView) {
            // the app's own wheel is dragged until the row sits in the middle
            WheelView wheel = (WheelView) v;
            int row = row(wheel, text);
            finger(wheel, null, wheel.getCurrentItem() < row ? -100000 : 100000, 0, () -> wheel.getCurrentItem() == row, null);
        } else {
            turnTo((AdapterView<?>) v, text, true);
        }
    }

    private static int row(WheelView wheel, String text) {
        WheelViewAdapter rows = wheel.getViewAdapter();
        for (int i = 0; rows instanceof AbstractWheelTextAdapter1 && i < rows.getItemsCount(); i++) {
            if (text.equals(String.valueOf(((AbstractWheelTextAdapter1) rows).getItemText(i)))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean turnTo(NumberPicker wheel, String text, boolean turn) {
        for (int value = wheel.getMinValue(); value <= wheel.getMaxValue(); value++) {
            String[] shown = wheel.getDisplayedValues();
            String label = shown != null ? shown[value - wheel.getMinValue()] : String.valueOf(value);
            if (text.equals(label)) {
                if (turn) {
                    // where a flick stops: the wheel's value changes and its listener hears of it
                    try {
                        java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                        set.setAccessible(true);
                        set.invoke(wheel, value, true);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return true;
            }
        }
        return false;
    }

    private static boolean turnTo(AdapterView<?> spinner, String text, boolean turn) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                if (turn) {
                    spinner.setSelection(i);
                }
                return true;
            }
        }
        return false;
    }

    /** A finger's tap on the middle of what is shown of v; a list hears its row's tap once the row has shown it pressed. */
    private void tap(View v) {
        finger(v, null, 0, 0, () -> false, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** ID@N: the N-th view of that id. */
    private static final Pattern NTH = Pattern.compile("(.*)@(\\d+)");

    /** Carries out one step of a run. */
    public void step(String step) {
        doing = step;
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')).trim() : step.trim();
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        String name = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        String value = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
        // "TEXT" names a shown item by its text; @N is the N-th of that id or text (rows of a list)
        Matcher quoted = Pattern.compile("\"(.*)\"(?:@(\\d+))?").matcher(arg);
        Matcher nth = NTH.matcher(name);
        int index = quoted.matches() ? (quoted.group(2) == null ? 0 : Integer.parseInt(quoted.group(2)))
                : nth.matches() ? Integer.parseInt(nth.group(2)) : 0;
        String id = nth.matches() ? nth.group(1) : name;
        switch (verb) {
            case "tap":
                if (quoted.matches()) {
                    // the item with that text or description: a tab, a pop-up or menu item, a list row, a day
                    tap(shown(quoted.group(1), index));
                } else if (value.isEmpty()) {
                    tap(find(id, index));
                } else {
                    // tap:ID=TEXT taps the link over TEXT in that view's text
                    TextView v = (TextView) find(id, index);
                    Spanned text = (Spanned) v.getText();
                    int at = text.toString().indexOf(value);
                    ClickableSpan[] links = text.getSpans(at, at + value.length(), ClickableSpan.class);
                    if (at < 0 || links.length == 0) {
                        throw new IllegalStateException("no link over " + value + " in " + id);
                    }
                    // a finger on the middle of the link's text, where the text's layout places it (as the link finds it)
                    Layout layout = v.getLayout();
                    int line = layout.getLineForOffset(at + value.length() / 2);
                    float from = -1;
                    float to = -1;
                    for (float x = 0; x < layout.getWidth(); x += 0.5f) {
                        int off = layout.getOffsetForHorizontal(line, x);
                        if (off >= at && off < at + value.length()) {
                            from = from < 0 ? x : from;
                            to = x;
                        }
                    }
                    if (from < 0) {
                        // the host's text layout (Robolectric's legacy graphics) places no characters: the link hears the finger on it
                        if (aim(v, null) != null) {
                            links[0].onClick(v);
                        }
                        break;
                    }
                    finger(v, new float[] {v.getTotalPaddingLeft() - v.getScrollX() + (from + to) / 2,
                            v.getTotalPaddingTop() - v.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f}, 0, 0, () -> false, null);
                }
                break;
            case "type": {
                // @captcha: the image captcha shown last; @sms:PHONE: the SMS code sent to PHONE;
                // type:"HINT"=TEXT types into the field showing that hint (a field with no id)
                Matcher hinted = Pattern.compile("\"(.*)\"").matcher(name);
                View field = hinted.matches() ? nth(o -> o instanceof EditText && hinted.group(1).equals(String.valueOf(((EditText) o).getHint())),
                        index, "hinted " + name) : find(id, index);
                ((TextView) field).setText(value.equals("@captcha") ? ApiServer.lastCaptcha()
                        : value.startsWith("@sms:") ? ApiServer.smsCode(value.substring(5)) : value);
                break;
            }
            case "ime": {
                // the keyboard's action key: the action the field tells the keyboard of, else Enter
                TextView v = (TextView) find(id, index);
                // the keyboard types into the focused field, which a device's activity names as its current focus (Robolectric's
                // activity keeps a focus of its own)
                if (v.requestFocus() && v.getRootView() == top().getWindow().getDecorView()) {
                    shadowOf(top()).setCurrentFocus(v);
                }
                EditorInfo info = new EditorInfo();
                v.onCreateInputConnection(info);
                int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
                if (action != EditorInfo.IME_ACTION_UNSPECIFIED && action != EditorInfo.IME_ACTION_NONE
                        && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
                    v.onEditorAction(action);
                } else {
                    v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                }
                break;
            }
            case "turn":
                turn(nth.matches() ? nth.group(1) : arg, index);
                break;
            case "longpress":
                finger(find(id, index), null, 0, 2L * ViewConfiguration.getLongPressTimeout(), () -> false, null);
                break;
            case "hold": {
                // a finger held on the view (hold:"TEXT"=MS: the item with that text or description) for MS on the app's clock;
                // hold:ID=MS>ID2@M then moves it onto ID2 and lifts it there
                String[] held = value.split(">");
                Matcher onto = NTH.matcher(held.length > 1 ? held[1].trim() : "");
                View on = id.matches("\".*\"") ? shown(id.substring(1, id.length() - 1), index) : find(id, index);
                finger(on, null, 0, Long.parseLong(held[0].trim()), () -> false, held.length < 2 ? null
                        : onto.matches() ? find(onto.group(1), Integer.parseInt(onto.group(2))) : find(held[1].trim(), 0));
                break;
            }
            case "drag": {
                // drag:ID=X1,Y1>X2,Y2: a finger drawn across the view, the points as fractions of its width and height
                View v = find(id, index);
                String[] p = value.split("[,>]");
                drag(v, Float.parseFloat(p[0]) * v.getWidth(), Float.parseFloat(p[1]) * v.getHeight(),
                        Float.parseFloat(p[2]) * v.getWidth(), Float.parseFloat(p[3]) * v.getHeight());
                break;
            }
            case "pull": {
                // a finger drags the list down from its top and lets go
                View v = find(id, index);
                for (ViewParent p = v.getParent(); !(v instanceof RefreshLayout || v instanceof SwipeRefreshLayout); p = p.getParent()) {
                    if (!(p instanceof View)) {
                        throw new IllegalStateException(id + " is in no pull-to-refresh layout");
                    }
                    v = (View) p;
                }
                finger(v, null, v.getRootView().getHeight() / 2f, 0, () -> false, null);
                frames(1500);
                break;
            }
            case "back":
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else if (windows().size() > 1) {
                    // a pop-up over the screen closes on the back key
                    windows().get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    windows().get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                // a pager's page turn, like any animation drawn, runs as the screen is drawn
                frames(Long.parseLong(arg.trim()));
                return;
            case "push": {
                // what the push server sends this install, handed on as the push SDKs do on a device
                String kind = name.contains(":") ? name.substring(0, name.indexOf(':')) : name;
                String text = name.contains(":") ? name.substring(name.indexOf(':') + 1) : "";
                if (kind.equals("notify")) {
                    PushService.notify(app, text, value);
                } else if (kind.equals("message")) {
                    PushService.message(app, text, value);
                } else if (kind.equals("open")) {
                    PushService.open(app);
                } else if (kind.equals("vivo")) {
                    OpenClientPushMessageReceiver.click(app, value);
                } else {
                    throw new IllegalArgumentException("unknown push: " + step);
                }
                break;
            }
            case "restart":
                // the program ends and is started again from the launcher; only what it stored stays
                close();
                closing = false;
                newProcess();
                launch();
                break;
            case "server":
                // server:down takes the server stand-in out of reach (as a phone without a network finds it), server:up brings it back
                if (!arg.equals("down") && !arg.equals("up")) {
                    throw new IllegalArgumentException("unknown step: " + step);
                }
                try {
                    ApiServer.reachable(arg.equals("up"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                break;
            case "location": {
                String[] p = arg.split(",");
                HostInput.setLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                        p.length > 2 ? Float.parseFloat(p[2].trim()) : 0, p.length > 3 ? Float.parseFloat(p[3].trim()) : 0);
                break;
            }
            case "ble":
                if (arg.contains("=")) {
                    // ble:<mac>=<hex>: the range finder sends a reading
                    BleManager.pushData(name, hex(value));
                } else {
                    // ble:<name>@<mac>: a range finder comes in range, with Bluetooth on
                    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
                    BluetoothAdapter.getDefaultAdapter().enable();
                    BleManager.addDevice(arg.substring(0, arg.lastIndexOf('@')), arg.substring(arg.lastIndexOf('@') + 1));
                }
                break;
            case "pick":
                HostInput.setPickedFiles(arg.split(File.pathSeparator));
                break;
            case "gallery": {
                // gallery:FILE[:FILE]: the pictures are photos in the device's gallery (its media store), which a picker hands from there
                List<String> photos = new ArrayList<>();
                for (String file : arg.split(File.pathSeparator)) {
                    photos.add(inGallery(new File(file)));
                }
                HostInput.setPickedFiles(photos.toArray(new String[0]));
                break;
            }
            case "mic":
                // mic:FILE: the microphone hears the sound in FILE (a recording holds it)
                MicrophoneShadow.hear(arg);
                break;
            case "wechat": {
                // wechat:OPENID: the WeChat app answers the app's SendAuth request, its user approving
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = ApiServer.wechatCode(arg);
                WeChatApp.answer(app, resp);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    /**
     * A finger put on v at the point at (v's pixels; null: the middle of what is shown of v), moved down by dy (up if negative)
     * a pixel at a time until done says so, held for ms, then (with onto) moved onto the middle of what is shown of onto,
     * and lifted. The touches go to the window the finger is on, as on a device.
     */
    private void finger(View v, float[] at, float dy, long ms, java.util.function.BooleanSupplier done, View onto) {
        float[] p = aim(v, at);
        if (p == null) {
            return;
        }
        View window = window(p[0], p[1]);
        long down = SystemClock.uptimeMillis();
        long t = down;
        reached(v, window, touch(window, down, t, MotionEvent.ACTION_DOWN, p[0], p[1]));
        // slowly, so that letting go is no fling
        float moved = 0;
        while (Math.abs(moved) < Math.abs(dy) && !done.getAsBoolean()) {
            moved += Math.signum(dy);
            t += 40;
            touch(window, down, t, MotionEvent.ACTION_MOVE, p[0], p[1] + moved);
        }
        if (ms > 0) {
            // the time passes on the wall clock too (some code times itself by it)
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        }
        float[] to = onto == null ? null : aim(onto, null);
        if (to != null) {
            p = new float[] {to[0], to[1] - moved};
            touch(window, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, p[0], p[1] + moved);
        }
        touch(window, down, Math.max(t + 40, SystemClock.uptimeMillis()), MotionEvent.ACTION_UP, p[0], p[1] + moved);
    }

    /** A finger put on v at x1,y1 (v's pixels), drawn slowly to x2,y2 and lifted. */
    private void drag(View v, float x1, float y1, float x2, float y2) {
        float[] p = aim(v, new float[] {x1, y1});
        if (p == null) {
            return;
        }
        View window = window(p[0], p[1]);
        long down = SystemClock.uptimeMillis();
        int steps = (int) Math.max(1, Math.hypot(x2 - x1, y2 - y1) / 10);
        reached(v, window, touch(window, down, down, MotionEvent.ACTION_DOWN, p[0], p[1]));
        for (int i = 1; i <= steps; i++) {
            touch(window, down, down + 40L * i, MotionEvent.ACTION_MOVE, p[0] + (x2 - x1) * i / steps, p[1] + (y2 - y1) * i / steps);
        }
        touch(window, down, down + 40L * (steps + 1), MotionEvent.ACTION_UP, p[0] + x2 - x1, p[1] + y2 - y1);
    }

    /**
     * Where on the screen a finger lands on v: at the point at (v's pixels), or the middle of what is shown of v. None (the
     * step says so) where v has no size, or the point lies outside the screen or outside what v's containers show of it.
     */
    private float[] aim(View v, float[] at) {
        Rect shown = new Rect();
        int[] in = new int[2];
        int[] window = new int[2];
        v.getLocationInWindow(in);
        v.getRootView().getLocationOnScreen(window);
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            say(name(v) + " is " + v.getWidth() + "x" + v.getHeight() + " px: no finger reaches it");
            return null;
        }
        // what its containers and its window show of it (in the window's pixels), on the screen
        boolean any = v.getGlobalVisibleRect(shown)
                && shown.intersect(-window[0], -window[1], screen.widthPixels - window[0], screen.heightPixels - window[1]);
        float x = at == null ? shown.exactCenterX() : in[0] + at[0];
        float y = at == null ? shown.exactCenterY() : in[1] + at[1];
        if (!any || !shown.contains((int) x, (int) y)) {
            say(name(v) + (at == null ? "" : " at " + (int) at[0] + "," + (int) at[1]) + " is not on the screen: no finger reaches it");
            return null;
        }
        return new float[] {window[0] + x, window[1] + y};
    }

    /** The window a finger at x,y on the screen touches, as the window manager picks: the top one that takes touches there or, touch-modal, everywhere. */
    private View window(float x, float y) {
        List<View> roots = windows();
        for (View w : roots) {
            int[] at = new int[2];
            w.getLocationOnScreen(at);
            int flags = w.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) w.getLayoutParams()).flags : 0;
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                    && (modal || x >= at[0] && y >= at[1] && x < at[0] + w.getWidth() && y < at[1] + w.getHeight())) {
                return w;
            }
        }
        return roots.get(roots.size() - 1);
    }

    /** One event of a finger at x,y on the screen, to the root of the window in its coordinates (its raw ones stay on the screen). */
    private static boolean touch(View window, long down, long time, int action, float x, float y) {
        int[] at = new int[2];
        window.getLocationOnScreen(at);
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        e.offsetLocation(-at[0], -at[1]);
        boolean taken = window.dispatchTouchEvent(e);
        e.recycle();
        return taken;
    }

    /** The step says so when the finger put down in window did not reach v: the view that took the touch is neither in v nor round it. */
    private void reached(View v, View window, boolean taken) {
        View taker = taken ? window : null;
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            java.lang.reflect.Field child = Class.forName("android.view.ViewGroup$TouchTarget").getDeclaredField("child");
            first.setAccessible(true);
            child.setAccessible(true);
            // the chain of touch targets from the window's root down to the view that took the touch
            for (Object target; taker instanceof ViewGroup && (target = first.get(taker)) != null; ) {
                taker = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (window != v.getRootView()) {
            List<String> shows = new ArrayList<>();
            texts(window, shows);
            say(name(v) + " is under another window, which takes the touch (" + name(taker == null ? window : taker) + ", showing " + shows + ")");
        } else if (taker == null) {
            say("nothing on " + name(v) + " takes a touch");
        } else if (!isIn(taker, v) && !isIn(v, taker)) {
            say(name(taker) + " takes the touch (" + name(v) + " is under it or takes none there)");
        }
    }

    /** A view as a step names it: its id name, else its class. */
    private String name(View v) {
        try {
            return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : app.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** What the step being carried out met, in the run's output. */
    private void say(String what) {
        System.out.println(doing + ": " + what);
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** The shown delegate from the activity down to the innermost shown child, e.g. "EcBottomDelegate > Home3Delegate". */
    public String delegates() {
        if (!(top() instanceof FragmentActivity)) {
            return "-";
        }
        StringBuilder sb = new StringBuilder();
        Fragment f = shownTop(((FragmentActivity) top()).getSupportFragmentManager().getFragments());
        while (f != null) {
            sb.append(sb.length() == 0 ? "" : " > ").append(f.getClass().getSimpleName());
            f = shownTop(f.getChildFragmentManager().getFragments());
        }
        return sb.length() == 0 ? "-" : sb.toString();
    }

    private static Fragment shownTop(List<Fragment> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            // a pager's pages off screen are added but not menu-visible; pages of a hidden tab are not shown
            if (f.isAdded() && !f.isHidden() && !f.isRemoving() && f.getView() != null && f.getView().isShown()
                    && f.isMenuVisible()) {
                return f;
            }
        }
        return null;
    }

    /** The texts the top windows show, dialog first. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) {
            texts(root, out);
        }
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    /** The text of a toast shown since the last call, or null. */
    public String newToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t == seenToast) {
            return null;
        }
        seenToast = t;
        String s = ShadowToast.getTextOfLatestToast();
        if ((s == null || s.isEmpty()) && t.getView() != null) {
            List<String> l = new ArrayList<>();
            texts(t.getView(), l);
            s = String.join(" ", l);
        }
        return s;
    }

    /** Draws the top window, and the dialog over it, into a PNG. */
    public void png(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View w = d.getWindow().getDecorView();
            int gravity = d.getWindow().getAttributes().gravity;
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            canvas.save();
            canvas.translate((root.getWidth() - w.getWidth()) / 2f, (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? root.getHeight() - w.getHeight() : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                    ? 0 : (root.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Closes the app's activities and services, so nothing of this run hears events of the next. */
    @Override
    public void close() {
        closing = true;
        for (Entry e : stack) {
            e.controller.get().finish();
        }
        finishDone();
        for (String name : new ArrayList<>(services.keySet())) {
            stopService(name);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
