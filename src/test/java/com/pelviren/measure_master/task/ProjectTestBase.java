package com.pelviren.measure_master.task;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;

import org.junit.BeforeClass;
import org.robolectric.annotation.Config;

/** Starts the app against task/tasks.json and opens its project as its manager. */
@Config(qualifiers = "w360dp-h640dp")
public abstract class ProjectTestBase extends StartTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        AppRunner.startServer(new File(ProjectTestBase.class.getResource("/task/tasks.json").toURI()).getPath());
    }

    /** Signs in as the project's manager and opens the project as its home-list row does (the row's layout shows no rows yet). */
    protected void openProject() {
        openProject("13800000001");
    }

    /** Signs in with phone and opens the project. */
    protected void openProject(String phone) {
        openProject(phone, "1");
    }

    /** Signs in with phone and opens the project with that id. */
    protected void openProject(String phone, String id) {
        signIn(phone);
        LatteDelegate shell = (LatteDelegate) ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
        shell.getSupportDelegate().start(ProjectDetailDelegate.newInstance(id));
        app.waitFor(1000);
        assertDelegates("ProjectDetailDelegate");
    }

    /** Taps the sheet's grid entry that shows text. */
    protected void tapEntry(String text) {
        View v = withText(app.dialog().getWindow().getDecorView(), text);
        ((View) v.getParent()).performClick();
        app.settle();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
