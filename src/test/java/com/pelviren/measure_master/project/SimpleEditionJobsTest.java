package com.pelviren.measure_master.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.projectDetail.CavesPagesDelegate2;
import com.pelviren.measure_master.delegate.simple.CaveImageSimpleDelegate2;
import com.pelviren.measure_master.delegate.simple.HomeSimpleDelegate;
import com.pelviren.measure_master.delegate.simple.HomeSimpleDelegate2;
import com.pelviren.measure_master.delegate.simple.MeasureDetailDelegate2;
import com.pelviren.measure_master.delegate.simple.ProjectDetailSimpleDelegate;
import com.pelviren.measure_master.delegate.simple.ProjectMoreSimpleDelegate2;
import com.pelviren.measure_master.delegate.simple.ProjectSearchSimpleDelegate;

import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.start.AppRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.junit.Test;

import server.ApiServer;
import standin.HostInput;

/** The Simple edition's jobs, each from the start: its home on a later start, creating, listing, searching and closing projects. */
public class SimpleEditionJobsTest extends ListsTestBase {

    /** Signs in to the Simple edition and starts the app again, as a user does the next day. */
    private void laterStart() {
        login("Simple");
        steps("restart", "wait:3500", "wait:1500");
        assertDelegates("HomeSimpleDelegate2");
        pause();
    }

    /** As laterStart, with 碧水湾1号 taken back to installation: accepted (stage 6) it shows 项目已关闭 and takes no new measure. */
    private void laterStartToMeasure() {
        ApiServer.record("account/projects", "name", "碧水湾1号").put("stage_id", 3);
        laterStart();
    }

    /** Opens 碧水湾1号 from the Simple home and makes 次卧窗 there: 拍照测量 with the camera's photo, saved under that name. */
    private void cavePhotographed() throws Exception {
        System.setProperty("host.camera.photo", new File(SimpleEditionJobsTest.class.getResource("/measure/window.jpg").toURI()).getPath());
        try {
            steps("tap:rl_left@1", "wait:1000", "tap:rl_add", "tap:ll_mark", "wait:1000", "tap:iv_jump1", "tap:tv_save", "type:et_input=次卧窗",
                    "tap:tv_save", "wait:1500");
        } finally {
            System.clearProperty("host.camera.photo");
        }
    }

    /** The Simple screens refresh their lists at most once in two seconds of the wall clock, and a list takes its time to settle: a user takes them. */
    private void pause() {
        app.waitFor(2000);
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aLaterStartOpensTheSimpleHomeWithTheAccountsProjects() {
        laterStart();
        assertEquals(List.of("长安里7号", "碧水湾1号", "锦绣家园2栋", "翠湖小区5号", "滨江花园3栋"), listed(HomeSimpleDelegate2.class));
        steps("tap:rl_left@1", "wait:1000");
        assertDelegates("ProjectDetailSimpleDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("碧水湾1号"));
        // each value beside its label, the missing remark too
        assertTrue(app.texts().toString(), Collections.indexOfSubList(app.texts(),
                List.of("项目名称", "碧水湾1号", "联系人", "孙八", "备注", "未填写", "地址", "碧水路1号")) >= 0);
        // 电话 before the number, and no bare 项目
        assertTrue(app.texts().toString(), Collections.indexOfSubList(app.texts(), List.of("电话", "13700000004")) >= 0);
        assertFalse(app.texts().toString(), app.texts().contains("项目"));
        // the count and the number start blank, before the project comes
        View fresh = LayoutInflater.from(app.top()).inflate(R.layout.delegate_project_detail_simple, null);
        for (int id : new int[]{R.id.tv_sum, R.id.tv_phone}) {
            assertEquals("", ((TextView) fresh.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void aSimpleProjectNeedsAnAddressAndOpensOnceMade() {
        laterStart();
        HostInput.clearPlaces();
        HostInput.addPlace(new HostInput.Place(30.2100, 120.2100, "海棠湾", "海棠路9号", "杭州市", "滨江区", "179"));
        steps("location:30.2101,120.2101", "tap:rl_create_project", "type:et_project=海棠湾9栋", "type:et_name=陈先生",
                "type:et_phone=13900000006", "tap:btn_sure");
        assertEquals("请输入地址", app.newToast());
        // the form scrolls to its source, status, address and the house details it unfolds
        steps("tap:et_source", "turn:老客户介绍", "tap:tv_sure", "tap:et_status", "turn:待安装", "tap:tv_sure",
                "tap:tv_get_address", "wait:1000", "tap:rl_map@0", "tap:tv_sure", "wait:500",
                "tap:rl_more", "type:et_area=98", "type:et_floor=5", "tap:rb_house_2", "tap:cb_method_3", "tap:btn_sure", "wait:1500");
        JSONObject made = ApiServer.record("account/projects", "name", "海棠湾9栋");
        assertEquals("陈先生", made.getString("linkman"));
        assertEquals("海棠路9号海棠湾", made.getString("address"));
        assertEquals("老客户介绍", made.getString("come_from"));
        assertEquals("待安装", made.getString("follow_type"));
        assertEquals("2", made.getString("follow_type_id"));
        assertEquals("98", made.getString("total_area"));
        assertEquals("5", made.getString("floor_info"));
        assertEquals("2", made.getString("residence_type"));
        assertEquals("3", made.getString("temp_come_upstairs"));
        // the new project opens, open for measuring
        assertDelegates("ProjectDetailSimpleDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("海棠湾9栋", "13900000006", "添加")));
        steps("back");
        assertEquals("海棠湾9栋", listed(HomeSimpleDelegate2.class).get(0));
    }

    @Test
    public void aProjectMadeOnAHomeOfMoreThanAPageOpensWithItsDetailsAndStandsOnTop() {
        login("Simple");
        for (int i = 1; i <= 20; i++) {
            WeakHashMap<String, Object> project = new WeakHashMap<>();
            project.put("name", "梧桐" + i + "幢");
            project.put("address", "梧桐路" + i + "号");
            RestClient.builder().url("/api/account/projects").params(project).build().post();
        }
        steps("wait:1500", "restart", "wait:3500", "wait:1500");
        pause();
        steps("tap:rl_create_project", "type:et_project=梧桐21幢", "type:et_name=沈青禾", "type:et_phone=13900000007",
                "type:et_address=梧桐路21号", "tap:btn_sure", "wait:1500");
        assertDelegates("ProjectDetailSimpleDelegate");
        assertTrue(app.texts().toString(), Collections.indexOfSubList(app.texts(), List.of("项目名称", "梧桐21幢", "联系人", "沈青禾")) >= 0);
        assertTrue(app.texts().toString(), Collections.indexOfSubList(app.texts(), List.of("地址", "梧桐路21号")) >= 0);
        steps("back");
        assertEquals("梧桐21幢", listed(HomeSimpleDelegate2.class).get(0));
        steps("tap:tv_project_more", "wait:1500");
        assertEquals("梧桐21幢", listed(ProjectMoreSimpleDelegate2.class).get(0));
    }

    @Test
    public void aSimpleProjectEditedFromItsDetailKeepsItsAreaAndColourAndShowsItsNewNameAndContact() {
        ApiServer.record("account/projects", 1).fluentPut("total_area", "72.5").put("estate_window_color", "香槟金");
        laterStart();
        steps("tap:rl_left@4", "wait:1000", "tap:ll_home_information", "tap:rl_more");
        assertDelegates("AddOrEditProjectDelegate2");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("72.5", "香槟金")));
        steps("type:et_project=滨江花园3栋A座", "type:et_name=张三丰", "type:et_phone=13700000009", "tap:btn_sure", "wait:1500");
        JSONObject saved = ApiServer.record("account/projects", 1);
        assertEquals("滨江花园3栋A座", saved.getString("name"));
        assertEquals("张三丰", saved.getString("linkman"));
        assertEquals("72.5", saved.getString("total_area"));
        assertEquals("香槟金", saved.getString("estate_window_color"));
        // the detail shows the new name and contact at once
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋A座", "张三丰", "13700000009")));
        // opened again, the form reads what the server keeps
        steps("tap:ll_home_information", "tap:rl_more");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋A座", "72.5", "香槟金")));
        // so do the home's row, its 项目 list and, after a restart, the home again
        steps("back", "back", "tap:iv_call@0");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋A座", "张三丰(13700000009)", "呼叫13700000009")));
        pause();
        steps("back", "tap:tv_project_more", "wait:1500");
        assertEquals("滨江花园3栋A座", listed(ProjectMoreSimpleDelegate2.class).get(0));
        assertTrue(app.texts().toString(), app.texts().contains("张三丰(13700000009)"));
        steps("restart", "wait:3500", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋A座", "张三丰(13700000009)")));
    }

    @Test
    public void theSimpleHomeScrolledToItsEndShowsEachProjectOnceAndTheLastRowDialsItsOwnPhone() {
        laterStart();
        steps("tap:iv_call@4");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("翠湖小区5号", "赵六(13700000002)", "滨江花园3栋",
                "张三(13700000001)", "呼叫13700000001")));
        assertFalse(app.texts().toString(), app.texts().contains("长安里7号"));
    }

    @Test
    public void aSimpleProjectWithoutAManagerIdShowsItsRowAndOpensFromIt() {
        ApiServer.record("account/projects", 1).remove("manager_id");
        laterStart();
        steps("tap:rl_left@4", "wait:1000");
        assertDelegates("ProjectDetailSimpleDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋"));
    }

    @Test
    public void theMoreListCountsTheProjectsAndItsSearchFindsByKeyword() {
        laterStart();
        steps("tap:tv_project_more", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("共有项目：5"));
        steps("tap:iv_search", "ime:et_search");
        assertEquals("请输入您要搜索的内容", app.newToast());
        steps("type:et_search=湾", "ime:et_search", "wait:1500");
        assertEquals(List.of("碧水湾1号"), listed(ProjectSearchSimpleDelegate.class));
        steps("tap:rl_left@0", "wait:1000");
        assertDelegates("ProjectDetailSimpleDelegate");
    }

    @Test
    public void aSimpleProjectIsClosedThenDeletedFromItsMoreSheet() {
        laterStart();
        steps("tap:rl_left@4", "wait:1000", "tap:iv_more", "tap:tv_close", "tap:tv_sure", "wait:1000");
        assertEquals("项目已关闭", app.newToast());
        assertEquals("0", ApiServer.record("account/projects", 1).getString("stage_id"));
        steps("tap:iv_more", "tap:tv_delete", "tap:tv_sure", "wait:1000");
        assertNull(ApiServer.record("account/projects", 1));
        assertDelegates("HomeSimpleDelegate2");
        assertEquals(4, listed(HomeSimpleDelegate2.class).size());
    }

    @Test
    public void theFirstSimpleHomeLoadsTheNextPageOfProjects() throws Exception {
        AppRunner.startServer(new File(SimpleEditionJobsTest.class.getResource("/project/pages.json").toURI()).getPath());
        login("Simple");
        assertDelegates("HomeSimpleDelegate");
        assertEquals(10, listed(HomeSimpleDelegate.class).size());
        // the first row counts the two caves of 小区1号
        RecyclerView rows = screen(HomeSimpleDelegate.class).findViewById(R.id.rv_list);
        assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_image)).getText().toString());
        // scrolled to its end, the list asks for the next page and adds what it had not yet
        steps("tap:iv_call@9", "back", "drag:rv_list=0.5,0.9>0.5,0.1", "wait:1000");
        assertEquals(List.of("小区10号", "小区11号", "小区12号"), listed(HomeSimpleDelegate.class).subList(9, 12));
    }

    @Test
    public void withTheServerOutOfReachTheSimpleHomeShowsTheProjectsItKept() {
        // the first home keeps each project it lists
        login("Simple");
        steps("server:down", "restart", "wait:3500", "wait:1500");
        assertDelegates("HomeSimpleDelegate2");
        assertEquals(List.of("长安里7号", "碧水湾1号", "锦绣家园2栋", "翠湖小区5号", "滨江花园3栋"), listed(HomeSimpleDelegate2.class));
        // back in reach, a project made on the home reaches the server
        steps("server:up", "tap:rl_create_project", "type:et_project=海棠湾9栋", "type:et_name=陈先生", "type:et_phone=13900000006",
                "type:et_address=海棠路9号", "tap:btn_sure", "wait:1500");
        assertEquals("陈先生", ApiServer.record("account/projects", "name", "海棠湾9栋").getString("linkman"));
    }

    @Test
    public void anAcceptedSimpleProjectShownClosedTakesNoNewMeasure() {
        laterStart();
        // 碧水湾1号 is accepted (stage 6): its add button reads 项目已关闭 and a tap on it is refused, no measure offered
        steps("tap:rl_left@1", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("项目已关闭"));
        steps("tap:rl_add");
        assertEquals("已关闭项目不可操作", app.newToast());
        assertThrows(IllegalStateException.class, () -> app.step("tap:ll_mark"));
    }

    @Test
    public void aPhotoMeasuredOnTheSimpleDetailShowsAtItsColumnsWidthBesideACaveWithoutAPicture() throws Exception {
        laterStartToMeasure();
        // 碧水湾1号 holds 客厅窗, a cave without a picture or an area (0.0), made today as the photo will be: one day's row
        ApiServer.record("account/caves", "name", "客厅窗").put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        cavePhotographed();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("次卧窗", "客厅窗", "共有测量位置：2")));
        assertFalse(app.texts().toString(), app.texts().contains("0.0㎡"));
        // the photo at its column's width, its height in proportion; the other cave's default icon beside it
        List<View> pictures = cavePictures(ProjectDetailSimpleDelegate.class);
        JSONObject photo = ApiServer.record("account/caves", "name", "次卧窗").getJSONObject("data");
        assertEquals(pictures.get(0).getWidth() * photo.getDoubleValue("picHeight") / photo.getDoubleValue("picWidth"), pictures.get(0).getHeight(), 1);
        sideBySide(pictures);
        int icon = BitmapFactory.decodeResource(app.top().getResources(), R.drawable.project_defalut).getPixel(0, 0);
        assertNotEquals(icon, ((BitmapDrawable) ((ImageView) pictures.get(0)).getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals(icon, ((BitmapDrawable) ((ImageView) pictures.get(1)).getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void aPhotoMarkedFromASimpleCavesPageIsSavedIntoThatCave() throws Exception {
        laterStartToMeasure();
        String photo = new File(SimpleEditionJobsTest.class.getResource("/measure/window.jpg").toURI()).getPath();
        // 碧水湾1号 gets 次卧窗, a cave with a picture, whose page opens from its picture
        cavePhotographed();
        steps("tap:iv_image@0", "wait:1000");
        assertDelegates("ProjectSimpleDelegate2 > CavesPagesDelegate2");
        // its 图片 tile right under the picture, in one row with the hidden 视频 and 语音
        View page = screen(CavesPagesDelegate2.class);
        assertEquals(page.findViewById(R.id.iv_view).getBottom(), tileRow(page).getTop());
        // the viewer shows no 设计 for a cave without a design
        steps("tap:rl_pic", "wait:1000");
        assertDelegates("CaveImageSimpleDelegate2");
        assertFalse(app.texts().toString(), app.texts().contains("设计"));
        // 编辑 › + › 拍照测量 › 从相册选择: a width marked on the picked photo, saved into the cave
        steps("back", "tap:tv_edit", "wait:1000", "tap:iv_add", "tap:btn_measure_type_1", "pick:" + photo, "tap:\"从相册选择\"", "wait:1000",
                "tap:iv_mouse", "drag:measureView=0.2,0.3>0.8,0.3", "tap:tv_width", "type:et_input=1500", "tap:tv_sure",
                "tap:tv_save", "wait:1500");
        JSONObject cave = ApiServer.record("account/caves", "name", "次卧窗");
        assertEquals(cave.toString(), 2, cave.getJSONArray("cave_detail").size());
        assertNull(ApiServer.record("account/caves", "cave_id", cave.getString("id")));
        // its 拍照测量 lists both photos side by side under its title, the cave's name at the top, no 保存; so does its page, the first of 2 caves
        View edit = screen(MeasureDetailDelegate2.class);
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rv_mark)).getAdapter().getItemCount());
        sideBySide(photos(MeasureDetailDelegate2.class, R.id.iv_icon, 2));
        stacked(edit, R.id.tv_title, R.id.tv_title2, R.id.rv_mark);
        assertFalse(edit.findViewById(R.id.tv_save).isShown());
        steps("back", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("次卧窗1/2") && Collections.indexOfSubList(app.texts(), List.of("图片", "2")) >= 0);
    }

    @Test
    public void aQuickMeasureAddedFromASimpleCavesEditJoinsThatCaveAndItsPhotoIsDeletedThere() throws Exception {
        laterStartToMeasure();
        cavePhotographed();
        // 编辑 › + › 裸测 on 次卧窗: one more detail of that cave on the server, listed under 快速测量, no new cave
        steps("tap:iv_image@0", "wait:1000", "tap:tv_edit", "wait:1000", "tap:iv_add", "tap:btn_measure_type_3", "wait:1000", "tap:tv_window_1",
                "tap:\"宽\"", "type:et_none=1500", "ime:et_none", "type:et_none=1200", "ime:et_none", "back", "tap:tv_save", "wait:1500");
        assertEquals("保存成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", "name", "次卧窗");
        assertEquals(cave.toString(), 2, cave.getJSONArray("cave_detail").size());
        assertNull(ApiServer.record("account/caves", "name", "新测量"));
        View edit = screen(MeasureDetailDelegate2.class);
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.rv_shortcut)).getAdapter().getItemCount());
        // the drawn window and the photo, each at its column's width
        assertEquals(2, photos(MeasureDetailDelegate2.class, R.id.iv_icon, 2).size());
        // its photo deleted there is deleted on the server
        steps("tap:iv_delete@1", "tap:tv_confirm_del", "wait:1000");
        assertEquals("删除成功", app.newToast());
        assertEquals(1, ApiServer.record("account/caves", "name", "次卧窗").getJSONArray("cave_detail").size());
        assertEquals(0, ((RecyclerView) edit.findViewById(R.id.rv_mark)).getAdapter().getItemCount());
        steps("back", "back", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("共有测量位置：2"));
    }

    @Test
    public void aSimpleWindowCaveWithOnlyItsHardwareGivenShowsItOnItsPage() {
        // 碧水湾1号's 客厅窗 (no order, one marked photo), of the first product type (窗), whose only product detail is its hardware
        JSONObject cave = ApiServer.record("account/caves", "name", "客厅窗");
        JSONObject photo = new JSONObject();
        photo.put("thumbnail", System.getProperty("API_HOST") + "icons/mark.png");
        JSONObject detail = new JSONObject();
        detail.put("id", "d0a80104-0000-4000-8000-000000000051");
        detail.put("cave_id", cave.getString("id"));
        detail.put("is_shortcut", 0);
        detail.put("data", photo);
        cave.put("cave_detail", List.of(detail));
        cave.put("has_order", false);
        cave.put("product_type", 1);
        cave.put("hardware", "诺托");
        laterStart();
        steps("tap:rl_left@1", "wait:1000", "tap:iv_image@0", "wait:1000");
        assertDelegates("ProjectSimpleDelegate2 > CavesPagesDelegate2");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("五金：", "诺托")));
    }

    @Test
    public void aSimpleCavesViewerEditsItsMeasureAndOffersNoEditOnItsDesign() throws Exception {
        laterStartToMeasure();
        cavePhotographed();
        // the cave's design handed in, the project opened again: the cave's viewer ends with its design, which offers no 编辑
        JSONObject design = new JSONObject();
        design.put("cc_design", System.getProperty("API_HOST") + "icons/design.png");
        design.put("source", 1);
        ApiServer.record("account/caves", "name", "次卧窗").put("project_design", design);
        steps("back", "wait:1000");
        pause();
        steps("tap:rl_left@1", "wait:1000", "tap:iv_image@0", "wait:1000", "tap:rl_pic", "wait:1000", "tap:banner_design", "wait:500");
        ViewPager pages = screen(CaveImageSimpleDelegate2.class).findViewById(R.id.viewpager);
        assertEquals(1, pages.getCurrentItem());
        assertFalse(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.tv_edit).isShown());
        // its measure page's 编辑 opens the marking screen
        steps("tap:banner_measure", "wait:500", "tap:tv_edit", "wait:1000");
        assertDelegates("CaveMarkDelegate2");
    }
}
