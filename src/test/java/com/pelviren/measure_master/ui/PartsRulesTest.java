/*
 * Robolectric tests that drive several app dialogs, a two-choice item view and a wheel picker
 * through their real layouts, clicking views by id and checking what their listeners receive. Each
 * test builds its widget on the plain Activity made in setUp, shows it, and then fetches the
 * dialog through ShadowDialog.getLatestDialog(), so the dialog must be shown before it is looked
 * up. Listener output is collected into local lists or arrays and asserted only after the clicks.
 */
package com.pelviren.measure_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.ui.dialog.ChangeNameDialog;
import com.pelviren.measure_master.ui.dialog.MeasureNameSetDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueDialog;
import com.pelviren.measure_master.ui.dialog.SortOperator2Dialog;
import com.pelviren.measure_master.ui.dialog.SortOperatorDialog;
import com.pelviren.measure_master.ui.dialog.WindowSelectDialog;
import com.pelviren.measure_master.ui.templateitem.RadioView;
import com.pelviren.measure_master.ui.wheelview.WheelView;
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The parts that hold a rule, used the way their screens use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PartsRulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Gives the utilcode library the Robolectric application before any widget is built.
        Utils.init(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so it is resumed and can
        // host dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Dialogs and views below are built from this activity, so they inflate under the app's
        // theme.
        activity.setTheme(R.style.AppTheme);
    }

    /** PersonInfoDelegate renames the user through this dialog: a blank name is refused, a name is trimmed. */
    @Test
    public void changeNameDialogRefusesABlankName() {
        final List<String> names = new ArrayList<>();
        ChangeNameDialog dialog = ChangeNameDialog.create();
        dialog.setOnChangeNameListener(names::add);
        dialog.showDialog(activity);
        Dialog shown = ShadowDialog.getLatestDialog();
        EditText etName = shown.findViewById(R.id.et_name);
        // Spaces only: the click must report nothing and leave the dialog open.
        etName.setText("   ");
        shown.findViewById(R.id.tv_sure).performClick();
        assertTrue(names.isEmpty());
        assertTrue(shown.isShowing());
        // Surrounding spaces are trimmed before reporting, so the listener gets the two inner
        // characters and the dialog closes.
        etName.setText("  王工 ");
        shown.findViewById(R.id.tv_sure).performClick();
        assertEquals("王工", names.get(0));
        assertFalse(shown.isShowing());
    }

    /** The search screens map "N" to a state; the overdue screen gets the status_filtering value. */
    @Test
    public void sortDialogsReportTheirButtonsValues() {
        final List<String> sorts = new ArrayList<>();
        SortOperatorDialog.create(sorts::add).showDialog(activity);
        Dialog shown = ShadowDialog.getLatestDialog();
        // The button's label differs from what it reports: this dialog reports "8" for it, while
        // the second dialog's eighth button reports "to_be_after_sale".
        assertEquals("待设计", ((TextView) shown.findViewById(R.id.btn_operator_8)).getText().toString());
        shown.findViewById(R.id.btn_operator_8).performClick();
        SortOperator2Dialog.create(sorts::add).showDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_operator_8).performClick();
        // sorts holds the values in click order: index 0 from the first dialog, index 1 from the
        // second.
        assertEquals("8", sorts.get(0));
        assertEquals("to_be_after_sale", sorts.get(1));
    }

    /** CaveMarkDelegateNew saves the name with the type picked in the second list. */
    @Test
    public void measureNameSetDialogPassesThePickedType() {
        final List<String> types = new ArrayList<>();
        MeasureNameSetDialog dialog = MeasureNameSetDialog.create();
        dialog.setOnSureListener((text, type, isShowType) -> types.add(type));
        dialog.showDialog("测量名称", activity, null);
        Dialog shown = ShadowDialog.getLatestDialog();
        RecyclerView typeList = shown.findViewById(R.id.rv_title_name);
        // A RecyclerView creates its row views only on a layout pass; without measure and layout
        // getChildAt returns null.
        typeList.measure(0, 0);
        typeList.layout(0, 0, 1000, 1000);
        // Taps the second row of the type list; its type, not the typed name, is what the save
        // listener must receive.
        typeList.getChildAt(1).performClick();
        ((EditText) shown.findViewById(R.id.et_input)).setText("主卧");
        shown.findViewById(R.id.tv_save).performClick();
        assertEquals("门", types.get(0));
    }

    /** The label button closes the value dialog even with no listener set. */
    @Test
    public void measureValueDialogLabelClosesWithoutAListener() {
        // Shown with a value and a label but no listener set.
        MeasureValueDialog.create().showDialog(activity, "1200", "宽");
        Dialog shown = ShadowDialog.getLatestDialog();
        // With no listener the label click must still dismiss the dialog.
        shown.findViewById(R.id.tv_lab).performClick();
        assertFalse(shown.isShowing());
    }

    /** A two-choice item saved with neither button checked loads again with neither checked. */
    @Test
    public void radioViewSavedUncheckedLoadsUnchecked() {
        List<NowDataBean.OptionBean> options = new ArrayList<>();
        for (String value : Arrays.asList("有", "无")) {
            NowDataBean.OptionBean option = new NowDataBean.OptionBean();
            option.setValue(value);
            options.add(option);
        }
        NowDataBean bean = new NowDataBean();
        bean.setOptions(options);
        // An empty value means neither option is checked.
        bean.setValue("");
        RadioView view = new RadioView(activity);
        view.setDataBean(bean);
        RadioView again = new RadioView(activity);
        // Round trip: the second view loads what the first produced, and the empty value must stay
        // empty instead of turning into one of the options.
        again.setDataBean(view.getDataBean());
        assertEquals("", again.getDataBean().getValue());
    }

    /** The window picker lists the names it is handed and reports the tapped one with its type. */
    @Test
    public void windowSelectDialogReportsTheTappedName() {
        final List<String> picked = new ArrayList<>();
        WindowSelectDialog dialog = new WindowSelectDialog(activity);
        // This type shows up as the leading "1" in the reported string.
        dialog.setType(WindowSelectDialog.WINDOW_OPEN_TYPE);
        dialog.setWindowList(new ArrayList<>(Arrays.asList("平开窗", "推拉窗")));
        dialog.showDialog((type, position, result) -> picked.add(type + ":" + position + ":" + result));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_window_select);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(1).performClick();
        // Expected as type, tapped position and name: type 1, row 1, "推拉窗".
        assertEquals("1:1:推拉窗", picked.get(0));
    }

    /** The pickers read the wheel's current row; it stays inside the adapter and reports each change. */
    @Test
    public void wheelKeepsItsCurrentItemInsideTheAdapter() {
        final List<String> rows = new ArrayList<>();
        rows.add("北京");
        rows.add("上海");
        rows.add("广州");
        // Anonymous adapter whose count and texts come from the three-row list above.
        AbstractWheelTextAdapter1 adapter = new AbstractWheelTextAdapter1(activity, R.layout.item_birth_year, 0, 0, 14, 12) {
            @Override
            public int getItemsCount() {
                return rows.size();
            }

            @Override
            public CharSequence getItemText(int index) {
                return rows.get(index);
            }
        };
        // Names the TextView in each row layout that gets the item text; the check on row 1 below
        // reads it.
        adapter.setItemTextResource(R.id.tempValue);
        WheelView wheel = new WheelView(activity);
        final int[] change = new int[2];
        // Keeps the old and new index of the latest change.
        wheel.addChangingListener((w, oldValue, newValue) -> {
            change[0] = oldValue;
            change[1] = newValue;
        });
        // The adapter goes in before setCurrentItem, so the index is clamped against three rows.
        wheel.setViewAdapter(adapter);
        // 5 is past the last index 2, so the wheel clamps to 2 and reports the change 0 to 2.
        wheel.setCurrentItem(5);
        assertEquals(2, wheel.getCurrentItem());
        assertEquals(0, change[0]);
        assertEquals(2, change[1]);
        assertEquals("广州", adapter.getItemText(wheel.getCurrentItem()));
        // Builds the row view for index 1 into the decor view's context; its text view holds "上海".
        View row = adapter.getItem(1, null, (ViewGroup) activity.getWindow().getDecorView());
        assertEquals("上海", ((TextView) row.findViewById(R.id.tempValue)).getText().toString());
        // Index 3 is just past the last row, and getItem gives null instead of throwing.
        assertNull(adapter.getItem(3, null, (ViewGroup) activity.getWindow().getDecorView()));
    }
}
