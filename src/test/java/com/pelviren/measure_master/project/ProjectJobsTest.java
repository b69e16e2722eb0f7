package com.pelviren.measure_master.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.project.ProjectChildMeasureDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** The project jobs (lists, search, create), each from the start, against project/projects.json. */
public class ProjectJobsTest extends StartTestBase {

    /** A refresh header that shows nothing. */
    static class PlainHeader extends SimpleComponent implements RefreshHeader {
        PlainHeader(Context context) {
            super(context, null, 0);
        }
    }

    @Before
    public void signIn() throws Exception {
        // fresh records for each test
        AppRunner.startServer(new File(ProjectJobsTest.class.getResource("/project/projects.json").toURI()).getPath());
        // SmartRefreshLayout refreshes only with a header, and the layouts at hand carry none
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new PlainHeader(context));
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login");
    }

    @Test
    public void theProjectTabListsTheServersProjects() {
        steps("tap:project_btn", "wait:1000");
        assertDelegates("EcBottomDelegate > ProjectChildAllTwoDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("全部:2"));
    }

    @Test
    public void theSearchButtonOpensTheProjectSearch() {
        steps("tap:project_btn", "wait:1000", "tap:rl_search");
        assertDelegates("ProjectSearchTwoDelegate");
    }

    @Test
    public void aNewProjectIsSentToTheServer() {
        steps("tap:project_btn", "wait:1000", "tap:iv_create");
        assertDelegates("AddOrEditProjectDelegate");
        steps("type:et_project=新项目A", "type:et_name=李四", "type:et_phone=13900000002", "type:et_address=人民路1号", "tap:btn_sure", "wait:1000");
        assertEquals("操作成功", app.newToast());
        assertDelegates("EcBottomDelegate > ProjectChildAllTwoDelegate");
        JSONObject sent = ApiServer.record("account/projects", 3);
        assertEquals("新项目A", sent.getString("name"));
        assertEquals("李四", sent.getString("linkman"));
        assertEquals("13900000002", sent.getString("phone"));
        assertEquals("人民路1号", sent.getString("address"));
        // no floor plan chosen: none is sent
        assertTrue(String.valueOf(sent.getString("floor_plan")), sent.getString("floor_plan") == null || sent.getString("floor_plan").isEmpty());
        // its status tab lists it first, and the two others waiting there after it
        steps("tap:\"待测量\"", "wait:2500");
        assertTrue(app.texts().toString(), app.texts().contains("新项目A"));
        RecyclerView rows = screen(ProjectChildMeasureDelegate.class).findViewById(R.id.rv_list);
        assertEquals(3, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void aNewProjectNeedsTheCustomersName() {
        steps("tap:project_btn", "wait:1000", "tap:iv_create", "type:et_phone=13900000002", "tap:btn_sure");
        assertEquals("请输入客户姓名", app.newToast());
        assertDelegates("AddOrEditProjectDelegate");
    }
}
