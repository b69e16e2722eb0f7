package com.pelviren.measure_master.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.delegate.CloudMineFragmentNew;

import org.junit.Test;

import server.ApiServer;

/** The rules the showroom's jobs rest on: a shop needs its name first, staff see no leads, roles 12 and 13 see their shop but don't edit it, a spent unlock count unlocks nothing. */
public class ShowroomRulesTest extends ShowroomTestBase {

    @Test
    public void aShowroomWithoutAShopNameSendsStaffToTheShopProfileFirst() {
        openMyShowroom("13800000002");
        assertTrue(app.texts().toString(), app.texts().contains("全部案例"));
        assertFalse(app.texts().contains("获客"));
        // the bulletin is the factory's (roles 10, 11, 13): no 编辑公告 for staff
        assertFalse(app.texts().contains("编辑公告"));
        // no shop, still its counters
        assertFalse(app.texts().toString(), app.texts().contains("null"));
        // the factory's samples are not the staff's: it has none
        steps("tap:class_btn", "wait:1500");
        assertFalse(app.texts().toString(), app.texts().contains("西湖样板间    (现代)"));
        steps("tap:mine_btn", "wait:1000");
        steps("tap:rl_design");
        assertNotNull(app.dialog());
        assertDelegates("CloudHomeDelegateNew > CloudMineFragmentNew");
        steps("tap:know_commit", "wait:1000");
        assertDelegates("EditShopDelegate");
    }

    @Test
    public void aRole13AccountSeesItsShopWithoutTheEditEntry() {
        ApiServer.record("account/accounts", 1).put("account_role_index", 13);
        openMyShowroom("13800000001");
        assertTrue(app.texts().toString(), app.texts().contains("晨光门窗") && !app.texts().contains("编辑店铺"));
        assertTrue(screen(CloudMineFragmentNew.class).findViewById(R.id.icon_image).isShown());
    }

    @Test
    public void aLeadStaysLockedWhenNoUnlockIsLeft() {
        ApiServer.record("account/cloud2/unlock_times_info", 1).put("left_times", 0);
        openMyShowroom("13800000001");
        steps("tap:rlConnect", "wait:1500", "tap:llOperate@0", "wait:1000");
        assertEquals("解锁次数不足", app.newToast());
        assertEquals(0, ApiServer.record("account/cloud/customer", 1).getIntValue("is_unlocked"));
        assertTrue(app.texts().contains("解锁客户"));
    }
}
