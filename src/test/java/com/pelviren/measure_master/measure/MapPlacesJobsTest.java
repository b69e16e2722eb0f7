package com.pelviren.measure_master.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.ProjectDistributionGaoDeDelegate;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;
import standin.HostInput;

/** Places from the start: the address picker fills a new project's address from nearby places and a keyword search. */
public class MapPlacesJobsTest extends MeasureTestBase {

    @Before
    public void places() {
        HostInput.clearPlaces();
        HostInput.addPlace(new HostInput.Place(30.2100, 120.2100, "滨江花园", "江南大道18号", "杭州市", "滨江区", "179"));
        HostInput.addPlace(new HostInput.Place(30.2110, 120.2120, "星光大道", "江南大道228号", "杭州市", "滨江区", "179"));
    }

    @Test
    public void aPlaceFoundNearbyOrByKeywordBecomesTheNewProjectsAddress() {
        signIn("13800000001");
        steps("location:30.2101,120.2101", "tap:project_btn", "wait:1000", "tap:iv_create", "tap:tv_get_address", "wait:1000");
        assertDelegates("BaiduMapChooseDelegate");
        // the places near the phone, nearest first; the second is chosen
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园"));
        steps("tap:rl_map@1", "tap:tv_sure", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("江南大道228号星光大道"));
        // a keyword finds the other one
        steps("tap:tv_get_address", "wait:1000", "type:et_search=花园", "ime:et_search", "wait:1000");
        assertTrue(app.texts().toString(), !app.texts().contains("星光大道"));
        steps("tap:tv_sure", "wait:500", "type:et_project=滨江新居", "type:et_name=李四", "type:et_phone=13900000002",
                "tap:btn_sure", "wait:1000");
        JSONObject sent = ApiServer.record("account/projects", "name", "滨江新居");
        assertEquals("江南大道18号滨江花园", sent.getString("address"));
        assertEquals("滨江区", sent.getString("district"));
        assertTrue(sent.toString(), sent.getJSONObject("coordinate").getDoubleValue("latitude") > 30);
    }

    @Test
    public void theProjectMapShowsItsMarkersOnAViewBuiltAgain() {
        signIn("13800000001");
        ApiServer.record("account/projects", 1).put("coordinate", new JSONObject(Map.of("latitude", "30.21", "longitude", "120.21")));
        ProjectDistributionGaoDeDelegate map = new ProjectDistributionGaoDeDelegate();
        ((LatteDelegate) ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0)).getSupportDelegate().start(map);
        app.waitFor(1000);
        // the same screen builds its view again, as a detach and attach does
        map.getParentFragmentManager().beginTransaction().detach(map).commitNow();
        map.getParentFragmentManager().beginTransaction().attach(map).commitNow();
        app.waitFor(1000);
        // project 1's marker (and the other test's new project's, when it ran first) is on the map now shown
        assertTrue(((MapView) map.requireView().findViewById(R.id.mv_mapView)).getMap().getOverlays().size() >= 1);
    }
}
