package com.pelviren.measure_master.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.wxapi.ChatBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.ApiServer;

/** A project's detail and what it leads to, each from the start against project/lists.json. */
public class ProjectManageJobsTest extends ListsTestBase {

    @Test
    public void theMakerOfANewProjectIsItsMember() {
        login(null);
        // the list settles before the form opens
        steps("tap:project_btn", "wait:1500", "wait:1000", "tap:iv_create", "type:et_project=江景苑5栋", "type:et_name=刘女士",
                "type:et_phone=13900000005", "type:et_address=江景路5号", "tap:btn_sure", "wait:1500", "wait:1000");
        assertEquals("江景苑5栋", listed(com.pelviren.measure_master.delegate.project.ProjectChildAllTwoDelegate.class).get(0));
        steps("tap:rl_left@0", "wait:1000", "tap:rl_panater", "wait:1000");
        assertDelegates("ProjectDetailMemberDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("王测量"));
    }

    @Test
    public void aMemberLeavesAProjectThatItsOnlyManagerMayNotLeave() {
        login(null);
        steps("tap:project_btn", "wait:1500", "tap:\"待测量\"", "wait:2500", "tap:rl_left@1", "wait:1500", "tap:tv_edit", "tap:tv_out");
        assertEquals("该项目仅有自己一位管理，暂不支持退出", app.newToast());
        steps("back", "tap:rl_left@0", "wait:1500", "tap:tv_edit", "tap:tv_out", "tap:tv_sure", "wait:1500");
        assertDelegates("EcBottomDelegate > ProjectChildMeasureDelegate");
        assertNull(ApiServer.record("account/projects/2/project-participants", "participant_id", "1"));
        assertEquals("李安装", ApiServer.record("account/projects/2/project-participants", "participant_id", "2").getJSONObject("participator").getString("name"));
    }

    @Test
    public void aJisuProjectsDiscussionTakesATypedMessageFromTheSendKeyAndAHeldVoiceMessage() throws IOException {
        login("JISU");
        steps("wait:1500", "tap:rl_left@4", "wait:1500");
        assertDelegates("GuiguiProjectDetailDelegate");
        assertEquals(List.of("李安装: 明天上午测量"), messages());
        // the discussion's first row stands within a phone's screen (640dp high), under its tab (the permission notice the
        // detail opens with answered first)
        steps("tap:save_btn", "tap:chat_btn");
        // it opens with the text input alone: no voice button, no 图片/文件 sheet, no loose 编辑/操作/支付
        assertTrue(app.texts().toString(), Collections.disjoint(app.texts(), List.of("按住说话", "图片", "文件", "编辑", "操作", "支付")));
        View row = ((RecyclerView) app.top().findViewById(R.id.chat_list)).getChildAt(0);
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        assertTrue(at[1] + " px", at[1] < 640 * row.getResources().getDisplayMetrics().density);
        steps("ime:chat_message");
        assertEquals("请输入内容后提交", app.newToast());
        steps("type:chat_message=窗户尺寸已确认", "ime:chat_message");
        assertEquals("发送成功", app.newToast());
        assertEquals(" 窗户尺寸已确认", ApiServer.record("account/chat_message", 2).getString("content"));
        // the discussion read again holds both, each with its sender
        steps("back", "back", "tap:rl_left@4", "wait:1500");
        assertEquals(List.of("李安装: 明天上午测量", "王测量:  窗户尺寸已确认"), messages());
        // a voice message is said with the button held down, and sent with its length
        steps("tap:voice_icon");
        assertTrue(app.texts().toString(), app.texts().contains("按住说话"));
        steps("mic:" + sound(), "hold:record_btn=3000");
        assertEquals("发送成功", app.newToast());
        JSONObject voice = ApiServer.record("account/chat_message", 3);
        assertEquals("2", voice.getString("type"));
        // the uploaded file's address, then the seconds held
        assertTrue(voice.getString("content"), voice.getString("content").matches("http.+,3"));
        // the keyboard icon takes the voice button away; the add icon's first tap opens 图片/文件
        steps("tap:keyboard_btn", "tap:add_btn");
        assertFalse(app.texts().toString(), app.texts().contains("按住说话"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("图片", "文件")));
    }

    @Test
    public void aFileInTheDiscussionOpensOnce() {
        ApiServer.record("account/chat_message", 1).fluentPut("type", 4).put("content", "http://127.0.0.1/plan.dwg");
        login("JISU");
        steps("wait:1500", "tap:rl_left@4", "wait:1500", "tap:save_btn", "tap:chat_btn", "tap:file_image", "wait:500");
        assertDelegates("ProjectProposalOtherDelegate");
        // one step back leads to the discussion again
        steps("back");
        assertDelegates("GuiguiProjectDetailDelegate");
    }

    @Test
    public void aVoiceMessageFromTheServerLoadsWithoutHoldingTheScreenAndThenPlays() {
        ApiServer.record("account/chat_message", 1).fluentPut("type", 2).put("content", "http://127.0.0.1/voice.m4a,3");
        login("JISU");
        // the clip takes two seconds to come over the network
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 2000));
        steps("wait:1500", "tap:rl_left@4", "wait:1500", "tap:save_btn", "tap:chat_btn");
        long tapped = SystemClock.uptimeMillis();
        steps("tap:play_rl");
        assertTrue(SystemClock.uptimeMillis() - tapped + " ms", SystemClock.uptimeMillis() - tapped < 2000);
        steps("wait:2500");
        assertEquals(R.mipmap.icon_pause, shadowOf(((ImageView) app.top().findViewById(R.id.play_icon_inside)).getDrawable()).getCreatedFromResId());
    }

    /** What the microphone hears: a short sound as a file. */
    private static String sound() throws IOException {
        File file = File.createTempFile("voice", ".m4a");
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        return file.getPath();
    }

    /** The discussion's messages as "sender: content", in order. */
    private List<String> messages() {
        List<String> contents = new ArrayList<>();
        RecyclerView list = app.top().findViewById(R.id.chat_list);
        for (Object m : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            contents.add(((ChatBean.DataDTO) m).getAccount().getName() + ": " + ((ChatBean.DataDTO) m).getContent());
        }
        return contents;
    }
}
