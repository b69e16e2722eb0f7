/*
 * Drives a cave's notes screen: written notes, voice notes recorded while a button is held,
 * reminding members, and the GuiGui edition's remark and info tabs. Each test checks toasts,
 * on-screen texts and server records under the bay window cave. Records are reloaded from
 * cave/caves.json before each test, and the EDITION and host.mic system properties are cleared
 * after it. A test that sets either property must therefore set it before opening the project, and
 * it never reaches the next test. The file's written note has id 31, and a newly recorded voice
 * note is read back as id 32.
 */
package com.pelviren.measure_master.cave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.simple.CaveConnectSimpleDelegate;
import com.pelviren.measure_master.start.OpenProjectTestBase;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job of a cave's notes and remarks: written notes, reminding members, the GuiGui remark and info tabs; against cave/caves.json. */
public class CaveRemarkJobsTest extends OpenProjectTestBase {

    /**
     * Id of the project's second cave in cave/caves.json; the voice-note record paths are built
     * from it, and CaveEditJobsTest reads it to check that the cave was deleted.
     */
    static final String BAY_WINDOW = "c0a80111-0000-4000-8000-000000000011";

    @Before
    public void freshRecords() throws Exception {
        // Reloading before every test matters because tests add notes, alerts and replies that
        // later tests would otherwise see.
        serve("/cave/caves.json");
    }

    @Test
    public void aWrittenNoteNeedsTextAndJoinsTheCavesNotes() {
        openProject();
        steps("tap:iv_image@1", "wait:1000", "tap:rl_voice", "wait:500", "tap:iv_note_edit", "tap:tv_sure");
        assertEquals("请输入备注信息", app.newToast());
        steps("type:et_remark=纱窗用灰色", "tap:tv_sure", "wait:500");
        // A written note is found by its text in voice_src, since notes of both kinds are stored
        // in the same cave-voices records.
        JSONObject note = ApiServer.record("account/caves/" + BAY_WINDOW + "/cave-voices", "voice_src", "纱窗用灰色");
        assertEquals("note", note.getString("type"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("窗台要加宽", "纱窗用灰色")));
        // back on the cave's page its notes count two
        steps("tap:iv_back", "wait:1000");
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate");
        // The count is checked only as a bare text 2 somewhere on the page: the file's note plus
        // the new one.
        assertTrue(app.texts().toString(), app.texts().contains("2"));
    }

    @Test
    public void aVoiceNoteIsRecordedWhileTheButtonIsHeld() throws Exception {
        // This points host.mic at a recording on the test classpath; the property is cleared in
        // fullEdition.
        System.setProperty("host.mic", new File(getClass().getResource("/cave/remark.m4a").toURI()).getPath());
        openProject();
        steps("tap:iv_image@1", "wait:1000", "tap:rl_voice", "wait:500", "hold:btn_speak=3000", "wait:1500");
        // Id 32 follows the file's written note 31, so this is the voice note just recorded.
        JSONObject voice = ApiServer.record("account/caves/" + BAY_WINDOW + "/cave-voices", 32);
        assertTrue(String.valueOf(voice), voice.getString("voice_src").startsWith(System.getProperty("API_HOST") + "files/"));
        // its length is the recording's, read from its address: 4.2 s, in whole seconds up
        assertEquals("5", voice.getString("voice_src_times"));
        // The list shows the same rounded length as the record, followed by two single quotes.
        assertTrue(app.texts().toString(), app.texts().contains("5''"));
        assertDelegates("CaveConnectSimpleDelegate");
        // with the microphone allowed, letting go of the button asks for no permission
        assertNotEquals("请开启语音权限", app.newToast());
        // tapped, it plays (the start's player takes a second for any clip): its sign runs through its frames, then stands on the first again
        RecyclerView notes = screen(CaveConnectSimpleDelegate.class).findViewById(R.id.voice_list);
        // The drawable of child 1 of the list is held before the tap, so the same animation object
        // is followed through playback.
        AnimationDrawable sign = (AnimationDrawable) ((ImageView) notes.getChildAt(1).findViewById(R.id.iv_voice)).getDrawable();
        steps("tap:rl_voice", "wait:400");
        assertTrue(sign.isRunning());
        // 400 ms into a clip of about a second, the animation must still be running and off its
        // first frame; at 1400 ms it must have stopped back on frame 0.
        assertNotSame(sign.getFrame(0), sign.getCurrent());
        steps("wait:1000");
        assertFalse(sign.isRunning());
        assertSame(sign.getFrame(0), sign.getCurrent());
    }

    @Test
    public void aNotesMembersAreRemindedOnceOneIsChosen() {
        openProject();
        steps("tap:iv_image@1", "wait:1000", "tap:rl_voice", "wait:500", "tap:\"通知\"", "wait:1000");
        assertDelegates("CaveNoticeDelegate");
        // the members are the project's participants but oneself
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("李安装", "13800000002")));
        // Confirming with no member chosen is refused before anything is sent.
        steps("tap:tv_sure");
        assertEquals("请添加提醒人", app.newToast());
        steps("tap:tv_name@0", "tap:tv_sure");
        assertEquals("添加提醒人成功", app.newToast());
        JSONObject alert = ApiServer.record("account/cave-note-alerts", 1);
        assertEquals(BAY_WINDOW, alert.getString("cave_id"));
        assertEquals("31", alert.getString("cave_voice_id"));
        // The first listed member maps to account id 2, and the alert names note 31 in the bay
        // window cave.
        assertEquals(List.of("2"), alert.getJSONArray("account_ids").toJavaList(String.class));
    }

    /** In the GuiGui edition, signs in and opens the project's second cave, whose remarks show first. */
    private void openGuiGuiCave() {
        // Callers must set EDITION to GuiGui first, since opening the cave asserts the remark
        // child delegate.
        openGuiGuiProject();
        steps("tap:iv_image@1", "wait:1000");
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate > CavesPagesChildRemarkDelegate");
    }

    @After
    public void fullEdition() {
        System.clearProperty("EDITION");
        System.clearProperty("host.mic");
    }

    @Test
    public void theGuiGuiEditionShowsACavesRemarksAndInfoAsTabs() {
        System.setProperty("EDITION", "GuiGui");
        openGuiGuiCave();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("评论", "信息", "窗台要加宽")));
        steps("tap:\"信息\"");
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate > CavesPagesChildMsgDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("2.4㎡", "王测量", "2024-05-06 11:00:00")));
    }

    @Test
    public void aGuiGuiRemarkIsSpokenAndARemarkRepliedToByVoice() throws Exception {
        System.setProperty("EDITION", "GuiGui");
        System.setProperty("host.mic", new File(getClass().getResource("/cave/remark.m4a").toURI()).getPath());
        openGuiGuiCave();
        steps("hold:btn_speak=3000", "wait:1500");
        String files = System.getProperty("API_HOST") + "files/";
        // The records were reset before this test, so the spoken remark again takes id 32.
        JSONObject remark = ApiServer.record("account/caves/" + BAY_WINDOW + "/cave-voices", 32);
        assertTrue(String.valueOf(remark), remark.getString("voice_src").startsWith(files));
        // the written note is answered by voice from its reply dialog
        steps("tap:tv_reply@0", "hold:btn_speak=3000", "wait:1500");
        assertEquals("回复成功", app.newToast());
        // The reply is found by to_id 31, the written note, and is stored under the separate
        // reply-cave-voices path.
        JSONObject reply = ApiServer.record("account/caves/" + BAY_WINDOW + "/reply-cave-voices", "to_id", "31");
        assertTrue(String.valueOf(reply), reply.getString("voice_src").startsWith(files));
        assertEquals("voice", reply.getString("type"));
    }
}
