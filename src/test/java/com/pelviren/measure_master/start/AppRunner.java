package com.pelviren.measure_master.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import standin.HostInput;

/**
 * Does the host's part of a run: starts activities as Android would (the launcher's intent, then
 * each one the app starts), hands back activity results, and carries out the steps of a run on
 * the top window: tap, type, long-press, back, wait, and the inputs of the stand-ins.
 */
public final class AppRunner implements AutoCloseable {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private Toast seenToast;
    private boolean closing;

    public AppRunner() {
        // the app's sounds (its raw clips) play as on a device
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the device's shared storage is mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Starts the server stand-in (with records from dataFile, or none) and points API_HOST at it.
     * The app reads API_HOST once per process, so a second start keeps the first port.
     */
    public static String startServer(String dataFile) throws IOException {
        String host = System.getProperty("API_HOST");
        int port = host == null ? 0 : URI.create(host).getPort();
        String url = ApiServer.start(port, dataFile);
        System.setProperty("API_HOST", url);
        return url;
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

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    private void start(Intent intent, Activity caller, int requestCode) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        ActivityInfo target = info == null ? null : info.activityInfo;
        if (target == null || !app.getPackageName().equals(target.packageName)) {
            System.out.println("started outside the app: " + intent);
            int result = Activity.RESULT_CANCELED;
            if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())) {
                // the system asks the user, who agrees
                BluetoothAdapter.getDefaultAdapter().enable();
                result = Activity.RESULT_OK;
            }
            if (caller != null && requestCode >= 0) {
                shadowOf(caller).receiveResult(intent, result, null);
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
        if (below != null && !below.stopped && !below.controller.get().isFinishing()) {
            below.controller.pause();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(target.name);
            intent.setClassName(target.packageName, target.name);
            Entry e = new Entry(Robolectric.buildActivity(cls, intent), caller, intent, requestCode);
            stack.add(e);
            e.controller.setup();
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException(ex);
        }
        if (below != null && !below.stopped && !below.controller.get().isFinishing()) {
            below.controller.stop();
            below.stopped = true;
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
                    e.controller.pause().stop();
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

    private void resumeTop() {
        Entry e = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (e != null && e.stopped) {
            e.controller.restart().resume();
            e.stopped = false;
        }
    }

    /** One round: runs what is due on the main looper, then starts and finishes activities. */
    private boolean round() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = false;
        while (true) {
            Activity top = top();
            ShadowActivity.IntentForResult started = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                break;
            }
            changed = true;
            start(intent, top, started == null ? -1 : started.requestCode);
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
        while (System.currentTimeMillis() < end) {
            boolean busy = round() || !shadowOf(Looper.getMainLooper()).isIdle();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
            } else if (now - quietSince > 400) {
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

    /** Lets ms pass on the app's clock. */
    public void waitFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** The dialog shown over the top activity, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (shown.get(i).isShowing() && c == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The windows from the top down: the shown dialog, then the top activity's. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            roots.add(d.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The index-th shown view (from 0) with that id name, looking in the dialog first. */
    private View find(String idName, int index) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            collect(root, id, found);
        }
        if (index >= found.size()) {
            throw new IllegalStateException("no shown view with id " + idName + (index > 0 ? "@" + index : ""));
        }
        return found.get(index);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    private void tap(View v) {
        RecyclerView list = null;
        for (ViewParent p = v.getParent(); p != null; p = p.getParent()) {
            if (p instanceof RecyclerView) {
                list = (RecyclerView) p;
            }
        }
        if (list == null) {
            v.performClick();
            return;
        }
        // rows hear taps through the list's touch events, as on a device
        int[] at = new int[2];
        int[] origin = new int[2];
        v.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // the list sees its own coordinates; the raw ones stay on the screen
        down.offsetLocation(-origin[0], -origin[1]);
        up.offsetLocation(-origin[0], -origin[1]);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Carries out one step of a run. */
    public void step(String step) {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        String name = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        String value = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
        int index = name.contains("@") && !verb.equals("ble") ? Integer.parseInt(name.substring(name.indexOf('@') + 1)) : 0;
        String id = name.contains("@") && !verb.equals("ble") ? name.substring(0, name.indexOf('@')) : name;
        switch (verb.trim()) {
            case "tap":
                if (value.isEmpty()) {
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
                    links[0].onClick(v);
                }
                break;
            case "type":
                // @captcha: the image captcha shown last; @sms:PHONE: the SMS code sent to PHONE
                ((TextView) find(id, index)).setText(value.equals("@captcha") ? ApiServer.lastCaptcha()
                        : value.startsWith("@sms:") ? ApiServer.smsCode(value.substring(5)) : value);
                break;
            case "longpress":
                find(id, index).performLongClick();
                break;
            case "back":
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                waitFor(Long.parseLong(arg.trim()));
                return;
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
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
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

    /** Closes the app's activities, so nothing of this run hears events of the next. */
    @Override
    public void close() {
        closing = true;
        for (Entry e : stack) {
            e.controller.get().finish();
        }
        finishDone();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
