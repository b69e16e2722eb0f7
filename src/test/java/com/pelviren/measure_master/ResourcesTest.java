/*
 * Runs the app's resources under Robolectric with a plain Application in two checks. The first
 * resolves the package's launch intent to confirm which activity is the launcher and that a string
 * resource loads. The second finds every view-binding class in the build through bindingClasses.
 * It inflates each one into a new FrameLayout and collects each failure, so a single run reports
 * every broken layout rather than stopping at the first.
 */
package com.pelviren.measure_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The manifest and the resources that aapt built load, and every binding class in the build inflates its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void manifestNamesTheSplashAsLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals("com.pelviren.measure_master.activity.SplashActivity", launch.getComponent().getClassName());
        assertTrue(app.getString(R.string.app_name).length() > 0);
    }

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // The theme wrapper gives inflation the AppTheme attributes, so layouts that refer to
        // theme attributes can resolve them.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int bound = 0;
        for (Class<?> type : bindingClasses()) {
            try {
                FrameLayout parent = new FrameLayout(context);
                ViewBinding binding;
                try {
                    // Most bindings offer the three-argument inflate; a binding for a merge-rooted
                    // layout only has the two-argument form, which attaches to the parent, so
                    // NoSuchMethodException falls back to it.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException mergeLayout) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                }
                assertNotNull(binding.getRoot());
                bound++;
            } catch (Throwable e) {
                // Reflection wraps the layout's own error in InvocationTargetException, so the
                // loop walks to the deepest cause to report the real failure.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Guards against a pass with nothing checked, e.g. when the directory listing holds no
        // binding classes.
        assertTrue("no binding class found", bound > 0);
        assertTrue(failed.size() + " bindings failed:\n" + String.join("\n", failed), failed.isEmpty());
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        String pkg = "com/pelviren/measure_master/databinding";
        // The listing depends on the package resolving to a directory on disk, because new
        // File(dir.toURI()) needs a file: URL; if the package isn't found, dir is null and the
        // next call throws.
        URL dir = ResourcesTest.class.getClassLoader().getResource(pkg);
        List<Class<?>> out = new ArrayList<>();
        for (String name : new File(dir.toURI()).list()) {
            // a data-binding *Impl is bound through its abstract binding class
            if (!name.endsWith(".class") || name.contains("$") || name.endsWith("Impl.class")) continue;
            Class<?> type = Class.forName(pkg.replace('/', '.') + "." + name.replace(".class", ""));
            // Only concrete ViewBinding classes are kept, since the test calls their static
            // inflate.
            if (ViewBinding.class.isAssignableFrom(type) && !type.isInterface()
                    && !java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
                out.add(type);
            }
        }
        return out;
    }
}
