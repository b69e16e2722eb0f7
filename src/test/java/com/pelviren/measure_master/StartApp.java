package com.pelviren.measure_master;

import com.pelviren.measure_master.start.AppRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * The start command: runs the app from the manifest's launcher activity with the server stand-in
 * on loopback, carries out the steps of -Dsteps="a;b;..." or -Dsteps.file=FILE (one a line), and
 * after each prints the top screen and its texts and writes target/start/NN-step.png.
 * Steps: tap:ID, tap:ID=TEXT (the link over TEXT), tap:"TEXT" (the item showing TEXT), type:ID=TEXT
 * (TEXT @captcha: the captcha shown, @sms:PHONE: the code sent to PHONE), ime:ID, turn:TEXT,
 * longpress:ID, hold:ID=MS, pull:ID (ID@N: the N-th of that id, a list's rows from its top), back,
 * wait:MS, push:notify:ALERT=EXTRAS, push:open, push:message:TEXT=EXTRAS, push:vivo=CONTENT, restart, server:down, server:up,
 * location:LAT,LNG, ble:NAME@MAC, ble:MAC=HEX, pick:FILE[:FILE] (README "Start the app").
 * -Ddata=FILE loads records into the server; -DAPI_HOST=NAME (e.g. http://api.example/) gives the app that host, which the
 * JVM's HTTP proxy setting leads to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        // before the app starts: MeasureApp reads API_HOST when it is created; -DAPI_HOST=NAME runs it against the stand-in under that name
        String host = System.getProperty("API_HOST");
        String url = AppRunner.startServer(System.getProperty("data"), host);
        System.out.println("API_HOST=" + (host == null ? url : host + " (the server stand-in at " + url + ", through the HTTP proxy 127.0.0.1:"
                + System.getProperty("http.proxyPort") + ")"));
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void run() throws Exception {
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("steps.file");
        String line = System.getProperty("steps", "");
        for (String s : file != null ? Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8) : List.of(line.split(";"))) {
            if (!s.trim().isEmpty() && !s.trim().startsWith("#")) {
                steps.add(s.trim());
            }
        }
        File out = new File(System.getProperty("start.out", "target/start"));
        File[] old = out.listFiles((dir, name) -> name.endsWith(".png"));
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        try (AppRunner app = new AppRunner()) {
            app.launch();
            show(app, 0, "start", out);
            for (int i = 0; i < steps.size(); i++) {
                try {
                    app.step(steps.get(i));
                } catch (RuntimeException e) {
                    // the app's own frame where it failed, if any
                    StackTraceElement at = Arrays.stream(e.getStackTrace())
                            .filter(f -> f.getClassName().startsWith("com.pelviren.")).findFirst().orElse(null);
                    System.out.println("step failed: " + steps.get(i) + ": " + e + (at == null ? "" : " at " + at));
                }
                show(app, i + 1, steps.get(i), out);
            }
        }
    }

    private static void show(AppRunner app, int n, String step, File out) {
        String name = String.format("%02d-%s", n, step.replaceAll("[^\\w.=@-]+", "_"));
        System.out.println("== " + name);
        System.out.println("activity: " + (app.top() == null ? "-" : app.top().getClass().getName()));
        System.out.println("delegate: " + app.delegates());
        if (app.dialog() != null) {
            System.out.println("dialog: " + app.dialog().getClass().getName());
        }
        String toast = app.newToast();
        if (toast != null) {
            System.out.println("toast: " + toast);
        }
        System.out.println("texts: " + String.join(" | ", app.texts()));
        try {
            app.png(new File(out, name + ".png"));
        } catch (Throwable e) {
            System.out.println("(no png: " + e + ")");
        }
    }
}
