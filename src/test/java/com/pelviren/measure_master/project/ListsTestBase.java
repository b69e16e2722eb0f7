package com.pelviren.measure_master.project;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

/** Starts the app against project/lists.json (five projects in five stages, two managers) and signs in. */
@Config(qualifiers = "w360dp-h640dp")
public abstract class ListsTestBase extends StartTestBase {

    @Before
    public void freshRecords() throws Exception {
        AppRunner.startServer(new File(ListsTestBase.class.getResource("/project/lists.json").toURI()).getPath());
    }

    @After
    public void fullEdition() {
        // login sets EDITION only when it gets one and never clears it, so this is what keeps one
        // test's edition out of the next.
        System.clearProperty("EDITION");
    }

    /** Signs in as 王测量 in the given build edition (null: the account's). */
    protected void login(String edition) {
        if (edition != null) {
            System.setProperty("EDITION", edition);
        }
        // A null edition also takes the signIn shortcut, because "Simple".equals(null) is false.
        // Only "Simple" goes through the login screen with phone, password and the ticked
        // checkbox.
        if (!"Simple".equals(edition)) {
            signIn("13800000001");
            return;
        }
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:1500");
    }

    /** The names of the projects the shown delegate of that class lists in its rv_list, in order. */
    protected List<String> listed(Class<? extends Fragment> delegate) {
        // The fragment is looked up from the top activity's fragment manager down through child
        // fragments, since the lists sit inside nested delegates.
        Fragment shown = find(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments(), delegate);
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) shown.getView().findViewById(R.id.rv_list)).getAdapter()).getData()) {
            // A row is either a MultipleItemEntity holding its bean under PROJECT_LIST, or, when
            // that field is empty, under PROJECT_SIMPLE_LIST, or the bean itself.
            Object item = row instanceof MultipleItemEntity ? ((MultipleItemEntity) row).getField(MultipleFields.PROJECT_LIST) : row;
            if (row instanceof MultipleItemEntity && item == null) {
                item = ((MultipleItemEntity) row).getField(MultipleFields.PROJECT_SIMPLE_LIST);
            }
            if (item instanceof ProjectTotalBean) {
                ProjectTotalBean total = (ProjectTotalBean) item;
                // A ProjectTotalBean gives its server bean's name when it has one, otherwise its
                // local bean's name.
                names.add(total.getProjectBean() != null ? total.getProjectBean().getName() : total.getProjectLocalBean().getName());
            } else {
                names.add(((ProjectBean) item).getName());
            }
        }
        return names;
    }

    /**
     * Depth-first: each fragment is tested, then its children, before the next sibling. The first
     * visible instance of the type wins, and null comes back when none is found.
     */
    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
