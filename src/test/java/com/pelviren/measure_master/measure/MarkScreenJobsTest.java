package com.pelviren.measure_master.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNew;
import com.pelviren.measure_master.delegate.projectDetail.CavesPagesDelegate;
import com.pelviren.measure_master.delegate.simple.CaveViewPager3Delegate;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;

import server.ApiServer;

/** The marking screen's own functions, from the start: the opening's area worked out from the marks and set by hand, a text mark, the board. */
public class MarkScreenJobsTest extends MeasureTestBase {

    @Test
    public void theAreaFromTheMarkedSizesCanBeSetByHandAndIsSavedWithTheCave() throws Exception {
        openProject();
        // the marking screen asks the server for its project (its contract id), by the project's own id
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(served, true, "UTF-8"));
        try {
            steps("tap:tv_add", "tap:ll_mark");
        } finally {
            System.setOut(out);
        }
        assertTrue(served.toString("UTF-8"), served.toString("UTF-8").contains("[server] GET /api/account/projects/1 -> 0"));
        // the first-time guide's buttons say what they do: 跳过 and 下一步, then 知道了, which closes it
        assertEquals(List.of("跳过", "下一步"), app.texts().subList(0, 2));
        steps("tap:iv_next1", "tap:iv_next2");
        assertEquals("知道了", app.texts().get(0));
        // on the new camera photo the board's 隐藏 hides it and 隐藏 again brings it back
        steps("tap:iv_end", "wait:1000", "tap:iv_board", "tap:tv_hide", "wait:1000");
        ImageView shot = screen(CaveMarkDelegateNew.class).findViewById(R.id.photoView);
        assertNull(shot.getDrawable());
        steps("tap:tv_hide", "wait:1000");
        assertNotNull(shot.getDrawable());
        steps("tap:iv_board", "tap:iv_mouse2", "wait:1000",
                "drag:measureView=0.2,0.3>0.8,0.3", "tap:tv_width", "type:et_input=1500", "tap:tv_sure",
                "drag:measureView=0.1,0.2>0.1,0.8", "tap:tv_height", "type:et_input=1000", "tap:tv_sure");
        assertTrue(app.texts().toString(), app.texts().contains("面积：1.5㎡"));
        // a text mark: 工具's 文字, a tap on the photo, the words typed in its dialog (which scrolls to 确定) and confirmed
        steps("tap:iv_textsize2", "tap:tv_text", "drag:measureView=0.5,0.5>0.5,0.5", "type:et_input=左侧窗台", "tap:tv_sure");
        steps("tap:tv_area");
        assertTrue(app.texts().toString(), String.join("|", app.texts()).contains("面积|修改洞口面积"));
        steps("type:et_input=1.8", "tap:rl_save");
        assertTrue(app.texts().toString(), app.texts().contains("面积：1.8㎡"));
        steps("tap:tv_save", "type:et_input=书房窗", "tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", "name", "书房窗");
        assertEquals(cave.toString(), "1.8", cave.getString("definition_area"));
        assertEquals(cave.toString(), "1.5", cave.getString("total_area"));
        // the text stands on the marked photo with the two lines
        String marks = cave.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data").getString("json");
        assertTrue(marks, marks.contains("左侧窗台"));
        // the project's row of the cave shows the area set by hand
        assertTrue(app.texts().toString(), app.texts().contains("1.8㎡") && !app.texts().contains("1.5㎡"));
        // its marked picture opens among the project's caves
        steps("tap:iv_image@0", "wait:1000");
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("书房窗"));
        // the picture shown at the page's width, in its proportion; tapped, the viewer shows it with its marks at the screen's width
        ImageView picture = screen(CavesPagesDelegate.class).findViewById(R.id.iv_view);
        Drawable shown = picture.getDrawable();
        assertEquals(((View) picture.getParent()).getWidth(), picture.getWidth());
        assertEquals(picture.getWidth() * shown.getIntrinsicHeight() / shown.getIntrinsicWidth(), picture.getHeight(), 1);
        // decoded at the width it is shown at, so the marks' values read as in the viewer
        assertEquals(picture.getWidth(), ((BitmapDrawable) shown).getBitmap().getWidth());
        steps("tap:iv_view", "wait:1000");
        assertDelegates("CaveImageSimpleDelegate > CaveViewPager3Delegate");
        View viewer = screen(CaveViewPager3Delegate.class).findViewById(R.id.mark_view);
        assertEquals(List.of(picture.getRootView().getWidth(), 400), List.of(viewer.getWidth(), Math.round(viewer.getHeight() / viewer.getResources().getDisplayMetrics().density)));
        assertNotNull(((ImageView) viewer.findViewById(R.id.photoView)).getDrawable());
        // on the screen as the viewer opens, right under its banners (above the notes, the buttons and the rest)
        assertTrue(viewer.getGlobalVisibleRect(new Rect()));
        assertEquals(screen(CaveViewPager3Delegate.class).findViewById(R.id.banner_page).getBottom(), viewer.getTop());
        assertTrue(viewer.findViewById(R.id.measureView).getWidth() > picture.getWidth() / 2);
        steps("back", "wait:1000");
        // and its marks open again in the marking screen; what is changed there is saved to the cave's detail
        steps("tap:tv_edit", "tap:iv_icon@0");
        // the board (看板): 隐藏 hides the photo, leaving the marks' layer in its place; 隐藏 again brings the photo back,
        // and a line is drawn on the board
        steps("tap:iv_board", "tap:tv_hide", "wait:1000");
        View mark = screen(CaveMarkDelegateNew.class);
        ImageView photo = mark.findViewById(R.id.photoView);
        assertNull(photo.getDrawable());
        assertTrue(mark.findViewById(R.id.measureView).getHeight() > 0);
        steps("tap:tv_hide", "wait:1000");
        assertNotNull(photo.getDrawable());
        steps("drag:measureView=0.3,0.85>0.7,0.85");
        steps("tap:tv_area", "type:et_input=2", "tap:rl_save", "tap:tv_save", "wait:1000");
        JSONObject detail = ApiServer.record("account/caves", "name", "书房窗").getJSONArray("cave_detail").getJSONObject(0);
        assertEquals(detail.toString(), "2", detail.getString("definition_area"));
        // the board's line is saved with the marks: its two ends on the photo
        assertTrue(detail.toString(), detail.getString("marking_json").matches("[0-9.]+,[0-9.]+,[0-9.]+,[0-9.]+"));
        // the marked area is sent empty as the area set by hand wins: the cave shows the area set,
        // and the project reloads with its cave's new area on its row
        steps("back", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("面积：2㎡"));
        steps("back", "wait:1000");
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("2㎡") && !app.texts().contains("1.5㎡"));
    }

    @Test
    public void aWidthBegunWithItsDecimalPointIsTakenByTheArcDialog() {
        openProject();
        // 圆弧测量 with the height typed, then the width's first key, its point
        steps("tap:tv_add", "tap:ll_mark", "tap:iv_jump1", "tap:tv_arc", "type:et_height=500", "type:et_width=.");
        assertEquals(".", ((TextView) app.dialog().findViewById(R.id.et_width)).getText().toString());
    }

    @Test
    public void anAngleArmDraggedOntoItsVertexIsStillDrawn() {
        openProject();
        // 工具's 角度 places an angle where the photo is tapped (取消 drops the line the lifted finger starts)
        steps("tap:tv_add", "tap:ll_mark", "tap:iv_jump1", "tap:iv_mouse2", "wait:1000", "tap:iv_textsize2", "tap:tv_round",
                "drag:measureView=0.4,0.6>0.4,0.6", "tap:tv_cancel", "wait:1000");
        MarkViewNoBoard mark = screen(CaveMarkDelegateNew.class).findViewById(R.id.mark_view);
        MeasureAngle angle = (MeasureAngle) mark.getMeasureView().getAllMeasureBeans().get(0);
        PointF onto = new PointF(angle.getBasePoint().x - 100, angle.getBasePoint().y + 50);
        // chosen by its label, its vertex dragged to a point; chosen again, its upper arm's end dragged onto that vertex
        steps("drag:measureView=" + label(mark, angle) + ">" + label(mark, angle), "drag:measureView=" + at(mark, angle.getBasePoint()) + ">" + at(mark, onto), "wait:500");
        steps("drag:measureView=" + label(mark, angle) + ">" + label(mark, angle));
        steps("drag:measureView=" + at(mark, angle.getStartPoint()) + ">" + at(mark, onto), "wait:1000");
        assertEquals(angle.getBasePoint(), angle.getStartPoint());
        assertTrue(screen(CaveMarkDelegateNew.class).findViewById(R.id.measureView).isShown());
    }

    @Test
    public void aBoardLineIsChosenByATapBesideItsMiddle() {
        openProject();
        // with the board on, a line drawn across the photo; a tap a little above its middle chooses it
        steps("tap:tv_add", "tap:ll_mark", "tap:iv_jump1", "tap:iv_board", "tap:iv_mouse2", "wait:1000", "drag:measureView=0.25,0.25>0.75,0.25", "wait:1000");
        MarkViewNoBoard mark = screen(CaveMarkDelegateNew.class).findViewById(R.id.mark_view);
        MeasureLineBean line = (MeasureLineBean) mark.getMeasureView().getAllMeasureBeans().get(0);
        PointF beside = new PointF((line.getStartPoint().x + line.getEndPoint().x) / 2, line.getStartPoint().y - 8);
        steps("drag:measureView=" + at(mark, beside) + ">" + at(mark, beside));
        assertTrue(line.isShowBoard() && line.isEditable());
    }

    private static String label(MarkViewNoBoard mark, MeasureAngle angle) {
        return at(mark, new PointF(angle.getMiddlePoint().x, angle.getMiddlePoint().y - 20));
    }

    /** Where a picture point lies on the marks' layer, as its fractions, in 64ths (so the finger's pixels are exact). */
    private static String at(MarkViewNoBoard mark, PointF p) {
        View layer = mark.getMeasureView();
        return Math.round(p.x * mark.getScale() / layer.getWidth() * 64) / 64f + "," + Math.round(p.y * mark.getScale() / layer.getHeight() * 64) / 64f;
    }

    @Test
    public void aVoiceNoteHeldOnTheMarkingScreenIsSavedWithTheCave() throws Exception {
        File sound = new File(getClass().getResource("/cave/remark.m4a").toURI());
        openProject();
        steps("tap:tv_add", "tap:ll_mark", "tap:iv_jump1", "wait:1000",
                "mic:" + sound.getPath(), "hold:btn_speak=3000", "wait:1000",
                "tap:tv_save", "type:et_input=卧室窗", "tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        // the uploaded note's address, the seconds left of the 120 it may last, and where it was placed on the picture
        String voice = ApiServer.record("account/caves", "name", "卧室窗").getString("voice_json");
        assertTrue(voice, voice != null && voice.matches("http.+,117,[-0-9.]+,[-0-9.]+"));
        // the viewer of the cave's marked picture, opened from the project's caves, shows the note's clip in its row under the picture
        steps("tap:iv_image@0", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("卧室窗"));
        steps("tap:iv_view", "wait:1000");
        RecyclerView clips = screen(CaveViewPager3Delegate.class).findViewById(R.id.data_rc);
        assertEquals(List.of(true, 1), List.of(clips.isShown(), clips.getChildCount()));
    }
}
