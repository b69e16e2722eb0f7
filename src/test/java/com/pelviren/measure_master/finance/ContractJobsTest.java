/*
 * Each test runs one job of a project's contracts or money rows, starting from the project's
 * detail against records served from finance/contracts.json. file resolves a resource under
 * /finance/ to a file path, which pick: steps hand to the gallery or the file picker. The tests
 * cover uploading gallery pages and a PDF, a contract list whose load fails without a network (in
 * both the standard and the TianDong list), and opening then deleting a money row. Each test
 * checks both the screens and the server's records.
 */
package com.pelviren.measure_master.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.projectDetail.contract.ContractListDelegate;
import com.pelviren.measure_master.delegate.projectDetail.contract.TiandongContractListDelegate;
import com.pelviren.measure_master.start.OpenProjectTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job of a project's contracts and its money rows, each from the project's detail against finance/contracts.json. */
public class ContractJobsTest extends OpenProjectTestBase {

    @Before
    public void freshRecords() throws Exception {
        // Reloads the records before each test, since the jobs upload contracts and delete money
        // rows.
        serve("/finance/contracts.json");
    }

    private static String file(String name) throws Exception {
        // Fails with an exception if the resource is not on the test classpath.
        return new File(ContractJobsTest.class.getResource("/finance/" + name).toURI()).getPath();
    }

    @Test
    public void aContractIsUploadedFromGalleryPagesAndAPdf() throws Exception {
        openProject();
        steps("tap:tv_agreement", "wait:1000", "tap:iv_add", "tap:tv_save");
        // Saving before any page or file is added is refused.
        assertEquals("请添加合同内容", app.newToast());
        // the gallery's multi-pick hands both pages; the file picker the PDF
        steps("pick:" + file("page.png") + ":" + file("contract.pdf"), "tap:iv_add", "tap:btn_local", "tap:save_btn", "wait:500",
                "pick:" + file("contract.pdf"), "tap:iv_add", "tap:btn_file", "wait:500");
        // the PDF opens (its tile follows the page's in the grid); its first page links to the second: a tap on the link goes there
        steps("tap:pic_iv@1", "wait:2000");
        assertDelegates("ProjectProposalDelegate");
        PDFView pdf = app.top().findViewById(R.id.pdfView);
        // The PDF has two pages and opens on the first (index 0); the tap on its link moves to
        // index 1.
        assertEquals(2, pdf.getPageCount());
        assertEquals(0, pdf.getCurrentPage());
        steps("tap:pdfView", "wait:500");
        assertEquals(1, pdf.getCurrentPage());
        steps("back", "tap:tv_save", "wait:1500");
        assertEquals("上传成功", app.newToast());
        for (String name : new String[]{"page.png", "contract.pdf"}) {
            // Each uploaded file's record is found by its file name and must belong to project 1
            // and the signed-in account 王测量.
            JSONObject contract = ApiServer.record("shop/contract_file", "name", name);
            assertEquals("1", contract.getString("project_id"));
            assertEquals("王测量", contract.getJSONObject("account").getString("name"));
        }
        assertDelegates("ContractListDelegate");
        // The list shows the contract already in the file, 购销合同.pdf, beside the two uploads.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("购销合同.pdf", "page.png", "contract.pdf")));
        // a contract's row opens it
        steps("tap:rl_group@0", "wait:1000");
        assertDelegates("ContractDetailDelegate");
    }

    @Test
    public void theContractListWithoutANetworkEndsItsRefresh() {
        openProject();
        // With the server down, the list's load fails; the two waits give its refresh time to end.
        steps("server:down", "tap:tv_agreement", "wait:1500", "wait:1500");
        assertDelegates("ContractListDelegate");
        // RefreshState.None means the refresh was finished and not left spinning.
        assertEquals(RefreshState.None, ((SmartRefreshLayout) screen(ContractListDelegate.class).findViewById(R.id.refresh_home)).getState());
    }

    @Test
    public void theTianDongContractListWithoutANetworkEndsItsRefresh() {
        // the TianDong build lists a project's contracts on their own screen
        SPUtils.getInstance().put("is_tiandong", true);
        openProject();
        steps("server:down", "tap:tv_agreement", "wait:1500", "wait:1500");
        assertDelegates("TiandongContractListDelegate");
        assertEquals(RefreshState.None, ((SmartRefreshLayout) screen(TiandongContractListDelegate.class).findViewById(R.id.refresh_home)).getState());
    }

    @Test
    public void theMoneyRowsOpenTheirDetailAndOneIsDeleted() {
        openProject();
        steps("tap:tv_pay", "wait:1500");
        // Income and spending rows read as signed amounts, with a line of MM-dd HH:mm | category
        // under each.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("+5000", "首付款", "05-08 10:00 | 定金", "-1500", "玻璃采购", "05-09 10:00 | 材料")));
        // The quoted text picks the view showing 支出, and @1 takes the second such view, the tab
        // rather than the summary label.
        steps("tap:\"支出\"@1", "wait:500", "tap:rl_pay_item@0", "wait:1000");
        assertDelegates("PayForDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("-1500", "玻璃采购", "材料", "王测量", "2024-05-09")));
        steps("tap:rl_delete", "tap:tv_sure", "wait:1500");
        // a tab is handed the reloaded rows when it is turned to
        steps("tap:\"全部\"", "wait:500");
        // Spending record 92, 玻璃采购, is gone from the server and from the 全部 tab.
        assertNull(ApiServer.record("account/expenditure", 92));
        assertDelegates("PayIndexDelegate");
        assertFalse(app.texts().toString(), app.texts().contains("玻璃采购"));
    }
}
