package com.pelviren.measure_master.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.project.ProjectChildDesignDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildMeasureDelegate;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
        steps("tap:project_btn");
        // no person picked and nothing loaded yet: neither a bare 人员 nor 类型
        assertFalse(app.texts().toString(), app.texts().contains("人员") || app.texts().contains("类型"));
        steps("wait:1000");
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
        // it waits for its measuring alone (the two others, of no manager, wait for none of mine)
        steps("tap:\"待测量\"", "wait:2500");
        assertEquals(List.of("新项目A 0"), rows(ProjectChildMeasureDelegate.class));
        // its row reads no bare 状态： or 备注：, and its date stands after 创建时间：
        View row = ((RecyclerView) screen(ProjectChildMeasureDelegate.class).findViewById(R.id.rv_list)).getChildAt(0);
        assertFalse(row.findViewById(R.id.rl_state).isShown() || row.findViewById(R.id.rl_note).isShown());
        assertEquals("创建时间：", ((TextView) row.findViewById(R.id.tv_create_data)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_create_time).isShown());
        steps("tap:\"待设计\"", "wait:2500");
        assertEquals(List.of(), rows(ProjectChildDesignDelegate.class));
        // two caves measured, its measuring dispatched to me and finished, it waits for its design alone
        List<Map<String, Object>> caves = new ArrayList<>();
        for (String cave : new String[]{"客厅窗", "主卧窗"}) {
            caves.add(Map.of("id", cave, "name", cave, "cave_detail", List.of(), "created_at", "2024-05-06 11:00:00"));
        }
        sent.put("caves", caves);
        steps("tap:\"待测量\"", "wait:2500", "tap:rl_left@0", "wait:1000", "tap:tv_operate_detail", "tap:\"指派测量\"", "tap:rl_person",
                "tap:tv_name@0", "tap:tv_sure", "tap:btn_sure", "wait:1000", "tap:tv_finish", "type:et_content=量完", "tap:tv_sure", "wait:1000",
                "back", "back", "wait:1000", "tap:\"待设计\"", "wait:2500");
        assertEquals(List.of("新项目A 2"), rows(ProjectChildDesignDelegate.class));
        // its design skipped from its detail, a pull on 待设计 reloads the tab, which then lists it no more
        steps("tap:rl_left@0", "wait:1000", "tap:tv_operate_detail", "tap:\"跳过设计\"", "tap:tv_sure", "wait:1000", "back", "wait:2500", "pull:srl");
        assertEquals(List.of(), rows(ProjectChildDesignDelegate.class));
        steps("tap:\"待测量\"", "wait:2500");
        assertEquals(List.of(), rows(ProjectChildMeasureDelegate.class));
    }

    /** The name and the shown cave count of each row of the shown status tab of that class. */
    private List<String> rows(Class<?> tab) {
        RecyclerView rows = screen(tab).findViewById(R.id.rv_list);
        List<String> read = new ArrayList<>();
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            ProjectBean project = ((MultipleItemEntity) data.get(i)).getField(MultipleFields.PROJECT_LIST);
            read.add(project.getName() + " " + ((TextView) rows.getChildAt(i).findViewById(R.id.tv_image)).getText());
        }
        return read;
    }

    @Test
    public void aNewProjectNeedsTheCustomersName() {
        steps("tap:project_btn", "wait:1000", "tap:iv_create", "type:et_phone=13900000002", "tap:btn_sure");
        assertEquals("请输入客户姓名", app.newToast());
        assertDelegates("AddOrEditProjectDelegate");
    }
}
