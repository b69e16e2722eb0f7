package com.pelviren.measure_master.cave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PathUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNew;
import com.pelviren.measure_master.delegate.projectDetail.CavesPagesDelegate;
import com.pelviren.measure_master.delegate.projectDetail.CavesPagesDelegateAi;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.delegate.simple.MeasureDetailDelegate;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.start.OpenProjectTestBase;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job on a project's caves: marked images, the process-measure detail, renaming and deleting, video, Ai pages and their re-measure; against cave/caves.json. */
public class CaveEditJobsTest extends OpenProjectTestBase {

    static final String LIVING_ROOM = "c0a80112-0000-4000-8000-000000000012";

    /** Words a cave page's views once read before the page filled them (the tiles' own words 图片/视频/语音 stay). */
    private static final List<String> PLACEHOLDERS = List.of("文本", "添加", "面积", "创建", "时间");

    @Before
    public void freshRecords() throws Exception {
        serve("/cave/caves.json");
    }

    @Test
    public void aMarkedImageIsSavedToTheGalleryAndDeleted() {
        // the marked photos are files the server holds
        marksHeldByTheServer("thumbnail");
        // an image's page offers 删除 in the GuiGui edition alone
        System.setProperty("EDITION", "GuiGui");
        try {
            openGuiGuiProject();
            steps("tap:iv_image@0", "wait:1000", "tap:iv_view", "wait:1000");
            assertDelegates("CaveImageSimpleDelegate > CaveViewPager3Delegate");
            int before = photos();
            steps("tap:tv_save", "wait:1500");
            assertEquals("保存成功！", app.newToast());
            assertEquals(before + 1, photos());
            steps("tap:tv_delete", "tap:tv_confirm_del", "wait:1000");
            assertEquals("删除成功", app.newToast());
            assertEquals(1, ApiServer.record("account/caves", LIVING_ROOM).getJSONArray("cave_detail").size());
            assertTrue(app.texts().toString(), app.texts().contains("1/1"));
        } finally {
            System.clearProperty("EDITION");
        }
    }

    @Test
    public void aMarkedImageIsEditedFromItsPageOnceThePermissionsAreGiven() {
        // the marked photos are pictures the server holds
        marksHeldByTheServer("url");
        openProject();
        // 编辑 asks for storage and the microphone, the user allows, and the marking screen takes the pages' place
        steps("tap:iv_image@0", "wait:1000", "tap:iv_view", "wait:1000", "tap:tv_edit", "wait:1500", "tap:iv_jump1");
        assertDelegates("CaveMarkDelegateNew");
        steps("tap:tv_area", "type:et_input=2", "tap:rl_save", "tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        assertEquals("2", ApiServer.record("account/caves", LIVING_ROOM).getJSONArray("cave_detail").getJSONObject(0).getString("definition_area"));
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate");
    }

    @Test
    public void anIrregularMarkSavedOnTheImageIsShownAtItsCornersWhenTheImageIsEdited() {
        marksHeldByTheServer("url");
        // the first marked photo holds one irregular mark, saved as its four corners, its picture and the platform
        ApiServer.record("account/caves", LIVING_ROOM).getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data")
                .put("irregular_json", "100,100,300,100,300,250,100,250," + System.getProperty("API_HOST") + "icons/mark.png,android");
        openProject();
        steps("tap:iv_image@0", "wait:1000", "tap:iv_view", "wait:1000", "tap:tv_edit", "wait:1500", "tap:iv_jump1");
        assertDelegates("CaveMarkDelegateNew");
        List<String> irregular = new ArrayList<>();
        for (IMeasureItem item : ((MarkViewNoBoard) screen(CaveMarkDelegateNew.class).findViewById(R.id.mark_view)).getAllMeasureLines()) {
            if (item instanceof MeasureIrregBean) {
                MeasureIrregBean mark = (MeasureIrregBean) item;
                irregular.add(mark.getStartTop() + " " + mark.getEndTop() + " " + mark.getEndBot() + " " + mark.getStartBot());
            }
        }
        assertEquals(List.of("PointF(100.0, 100.0) PointF(300.0, 100.0) PointF(300.0, 250.0) PointF(100.0, 250.0)"), irregular);
    }

    private static int photos() {
        File[] saved = new File(PathUtils.getExternalDcimPath()).listFiles((dir, name) -> name.endsWith(".jpg"));
        return saved == null ? 0 : saved.length;
    }

    @Test
    public void theProcessMeasureDetailSavesProductColourAndRequiredSizes() {
        openProject();
        // the two caves' pictures, each as wide as its column
        assertEquals(2, cavePictures(ProjectDetailDelegate.class).size());
        steps("tap:iv_image@0", "wait:1000", "tap:tv_edit", "wait:1500");
        assertDelegates("MeasureDetailDelegate");
        // its name at the top, each title over what it names, 保存 at the foot
        stacked(screen(MeasureDetailDelegate.class), R.id.tv_title, R.id.tv_title2, R.id.rv_mark, R.id.tv_title5, R.id.ll_customize, R.id.ll_product_select,
                R.id.ll_list_product, R.id.tv_save);
        // 平开窗 among the store's product types: its product, glass, hardware, screen, process, inner and outer colours, opening and sizes
        steps("tap:\"平开窗\"", "wait:500", "tap:tv_select@0", "turn:断桥铝70", "tap:tv_sure", "tap:tv_select@1", "tap:tv_sure",
                "type:et_value@5=诺托", "type:et_value@6=隐形纱窗", "type:et_value@7=中梃加强", "tap:tv_select@3", "tap:iv_color_pic@0",
                // a picked colour's 选择 gives way to the colour, so the next 选择 is the third again
                "tap:tv_select@3", "tap:iv_color_pic@1", "tap:tv_select@3", "turn:内开内倒左", "tap:tv_sure", "type:et_value@0=1800", "tap:tv_save");
        assertEquals("高度为必填项", app.newToast());
        // each row of the forms with a typed field reads its label, then that field
        int rows = 0;
        for (int list : new int[]{R.id.ll_customize, R.id.ll_list_product}) {
            ViewGroup form = screen(MeasureDetailDelegate.class).findViewById(list);
            for (int i = 0; i < form.getChildCount(); i++) {
                if (form.getChildAt(i).findViewById(R.id.et_value) != null) {
                    stacked(form.getChildAt(i), R.id.tv_label, R.id.et_value);
                    rows++;
                }
            }
        }
        assertTrue(rows > 5);
        // the required select 门型 (the fourth field): its * beside its label, then 请选择 until a pick
        View select = ((ViewGroup) screen(MeasureDetailDelegate.class).findViewById(R.id.ll_customize)).getChildAt(6);
        TextView star = select.findViewById(R.id.tv_star), label = select.findViewById(R.id.tv_label), value = select.findViewById(R.id.tv_value);
        assertEquals(List.of(star.getTop(), "门型"), List.of(label.getTop(), label.getText().toString()));
        assertTrue(star.isShown() && star.getRight() <= label.getLeft());
        stacked(select, R.id.tv_label, R.id.tv_value);
        assertEquals(List.of("", "请选择"), List.of(value.getText().toString(), value.getHint().toString()));
        steps("type:et_value@1=1500", "type:et_value@2=900", "tap:tv_save");
        assertEquals("门型为必填项", app.newToast());
        steps("tap:\"门型\"", "turn:双开", "tap:\"确定\"");
        assertEquals("双开", value.getText().toString());
        steps("tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", LIVING_ROOM);
        assertEquals("2", cave.getString("product_type"));
        assertEquals("断桥铝70", cave.getString("product_name"));
        assertEquals("5+20A+5", cave.getString("glass"));
        assertEquals("诺托", cave.getString("hardware"));
        assertEquals("隐形纱窗", cave.getString("screen"));
        assertEquals("中梃加强", cave.getString("process_description"));
        assertEquals("11", cave.getString("in_color"));
        assertEquals("13", cave.getString("out_color"));
        assertEquals("内开内倒左", cave.getString("open_means"));
        assertTrue(cave.getString("now_data"), cave.getString("now_data").contains("\"value\":\"900\"") && cave.getString("now_data").contains("\"value\":\"双开\""));
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("断桥铝70", "象牙白", "香槟金", "1800", "1500", "900")));
    }

    @Test
    public void aWindowCaveWithOnlyItsGlassGivenShowsItOnItsPage() {
        // a cave of the first product type (窗) whose only product detail is its glass
        ApiServer.record("account/caves", LIVING_ROOM).put("product_type", 1);
        ApiServer.record("account/caves", LIVING_ROOM).put("glass", "5+20A+5");
        openProject();
        steps("tap:iv_image@0", "wait:1000");
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("玻璃：", "5+20A+5")));
    }

    @Test
    public void aQuickMeasureAddedFromACavesEditIsSavedIntoThatCave() {
        openProject();
        // 编辑 › + › 裸测 on 客厅窗, which the server holds: the sizes go to the server as one more detail of that cave
        steps("tap:iv_image@0", "wait:1000", "tap:tv_edit", "wait:1500", "tap:iv_add", "tap:btn_measure_type_3", "wait:1000", "tap:tv_window_1",
                "tap:\"宽\"", "type:et_none=1500", "ime:et_none", "type:et_none=1200", "ime:et_none", "back", "tap:tv_save", "wait:1500");
        assertEquals("保存成功", app.newToast());
        JSONArray details = ApiServer.record("account/caves", LIVING_ROOM).getJSONArray("cave_detail");
        assertEquals("1500", JSON.parseObject(details.getJSONObject(details.size() - 1).getJSONObject("data").getString("json")).getString("width"));
        assertNull(ApiServer.record("account/caves", "name", "新测量"));
        // back on its 编辑 screen, listed under 快速测量; the project keeps its two caves
        assertDelegates("MeasureDetailDelegate");
        assertEquals(1, ((RecyclerView) screen(MeasureDetailDelegate.class).findViewById(R.id.rv_shortcut)).getAdapter().getItemCount());
        steps("back", "back", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("共有测量位置：2"));
    }

    @Test
    public void aCaveIsRenamedAndAnotherDeletedFromTheList() {
        openProject();
        steps("tap:iv_del@0", "tap:\"修改测量名称\"", "type:et_input=", "tap:tv_save");
        assertEquals("请输入测量名称", app.newToast());
        steps("type:et_input=次卧窗", "tap:tv_save", "wait:500");
        assertEquals("修改成功", app.newToast());
        assertEquals("次卧窗", ApiServer.record("account/caves", LIVING_ROOM).getString("name"));
        steps("tap:iv_del@1", "tap:\"删除\"", "tap:tv_confirm_del", "wait:1000");
        assertNull(ApiServer.record("account/caves", CaveRemarkJobsTest.BAY_WINDOW));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("次卧窗", "共有测量位置：1")));
        assertFalse(app.texts().toString(), app.texts().contains("主卧飘窗"));
    }

    @Test
    public void aCavesVideoPlays() {
        openProject();
        steps("tap:iv_image@1", "wait:1000");
        // the page beside it, not selected yet, shows no placeholder word; its tiles stand in one row
        assertTrue(app.texts().toString(), Collections.disjoint(app.texts(), PLACEHOLDERS));
        tileRow(screen(CavesPagesDelegate.class));
        steps("tap:rl_video");
        assertDelegates("VideoDelegate");
        assertEquals("http://127.0.0.1:1/v11.mp4", ((Jzvd) app.top().findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void afterTheSwitchToTheAiAppTheCavesOpenAsAiPages() {
        ApiServer.record("account/caves", LIVING_ROOM).put("note", "窗台外有空调架");
        openAiPages();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("主卧飘窗", "客厅窗")));
        // the page beside it, not selected yet, shows no placeholder word; 复尺图's delete stands in its section
        assertTrue(app.texts().toString(), Collections.disjoint(app.texts(), PLACEHOLDERS));
        assertEquals(R.id.ll_measure3, ((View) screen(CavesPagesDelegateAi.class).findViewById(R.id.iv_del).getParent()).getId());
        // the page scrolls to the cave's adder, area, time and note
        for (String shown : List.of("添加人：王测量", "面积：3.1㎡", "添加时间：2024-05-06 12:00:00", "窗台外有空调架")) {
            assertTrue(shown, reached(shown));
        }
    }

    @Test
    public void aReMeasureIsMarkedOnTheCavesDesignAndSaved() {
        JSONObject design = new JSONObject();
        design.put("cc_design", System.getProperty("API_HOST") + "icons/design.png");
        design.put("source", 1);
        ApiServer.record("account/caves", LIVING_ROOM).put("project_design", design);
        openAiPages();
        // 复尺 opens the design to mark; a text mark typed on it is saved as the cave's re-measure picture
        steps("tap:tv_sure", "wait:1500");
        assertDelegates("CaveMarkDelegateFuchi");
        steps("tap:mouse_btn", "type:et_input=实测宽1502", "tap:tv_sure", "tap:iv_back", "tap:tv_sure", "tap:tv_save", "wait:1500");
        assertEquals("保存成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", LIVING_ROOM);
        assertEquals("1", cave.getString("is_check_scale"));
        assertTrue(cave.getString("check_scale_data"), cave.getString("check_scale_data").startsWith(System.getProperty("API_HOST")));
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegateAi");
        // a cave with no design is refused
        steps("tap:\"主卧飘窗\"", "wait:1000", "tap:tv_sure");
        assertEquals("请先提供至少一张设计图", app.newToast());
    }

    /** Switches to the AI app (设置 → 切换版本) and opens the first cave of the first project as its Ai pages. */
    private void openAiPages() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_setting", "wait:500", "tap:rl_change_version_new", "tap:select1", "wait:1500",
                "tap:project_btn", "wait:1500", "tap:rl_left@0", "wait:1000", "tap:iv_image@0", "wait:1000");
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegateAi");
    }

    /** Whether a finger reaches the shown text: scrolled to as the steps scroll to a view, it stands on the screen. */
    private boolean reached(String text) {
        ArrayList<View> found = new ArrayList<>();
        app.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            Rect shown = new Rect();
            if (v.getGlobalVisibleRect(shown) && shown.height() > 0 && shown.bottom <= v.getResources().getDisplayMetrics().heightPixels) {
                return true;
            }
        }
        return false;
    }

    /** Points each marked photo of the living room's cave (its data's field) at a picture the server holds. */
    private static void marksHeldByTheServer(String field) {
        JSONArray details = ApiServer.record("account/caves", LIVING_ROOM).getJSONArray("cave_detail");
        for (int i = 0; i < details.size(); i++) {
            details.getJSONObject(i).getJSONObject("data").put(field, System.getProperty("API_HOST") + "icons/mark.png");
        }
    }
}
