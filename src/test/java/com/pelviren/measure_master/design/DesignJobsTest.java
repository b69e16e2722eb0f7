/*
 * Walks a project's design screens from the start against design/design.json: the external link
 * form, the scheme and order web pages, and the proposal list with its image, PDF and other-file
 * viewers. Results are checked on records read through ApiServer.record. Some records are changed
 * before openProject, so the app loads the altered data, such as a proposal's file or the
 * project's managers. Web pages are checked by the URL the shadow WebView last loaded, and
 * handoffs to other apps by the intents the app started.
 */
package com.pelviren.measure_master.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.projectDetail.book.ProjectProposalOtherDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.task.ProjectTestBase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** One test a job of a project's designs, online pages and proposals, each from the start against design/design.json. */
public class DesignJobsTest extends ProjectTestBase {

    @Before
    public void freshRecords() throws Exception {
        // Restarting the server from the fixture before each test gives every test the same
        // records, so ids such as record 1 of project-designs belong to what that test sent.
        AppRunner.startServer(new File(DesignJobsTest.class.getResource("/design/design.json").toURI()).getPath());
    }

    @Test
    public void anExternalDesignLinkNeedsANameAndAWebAddress() {
        openProject();
        // The name is checked before the address's form, so even a valid address without a name
        // gets 请输入名称.
        steps("tap:tv_design", "tap:tv_add_link", "type:et_url=http://cc.example/design/88", "tap:tv_save");
        assertEquals("请输入名称", app.newToast());
        steps("type:et_name=客厅门窗", "type:et_url=cc.example/design/88", "tap:tv_save");
        assertEquals("请输入合法的外部链接", app.newToast());
        steps("type:et_url=http://cc.example/design/88", "tap:tv_save");
        assertDelegates("ProjectDetailDesignDelegate");
        JSONObject sent = ApiServer.record("account/project-designs", 1);
        assertEquals("1", sent.getString("project_id"));
        // each of the designs sent (designs[0][...]) is a design of the project
        assertEquals("客厅门窗", sent.getString("name"));
        assertEquals("http://cc.example/design/88", sent.getString("cc_design_url"));
    }

    @Test
    public void theSchemeAndOrderPagesOpenForTheProjectAndTheSignedInUser() {
        openProject();
        // The token is read from the server's own account record, so the pages must carry exactly
        // the credential the server holds for account 1.
        String token = ApiServer.record("account/accounts", 1).getString("api_token");
        steps("tap:tv_generate_scheme");
        assertDelegates("WebviewDelegate");
        String scheme = shownPage();
        // The scheme page takes the project id, the account id and the token as query parameters;
        // contains leaves its host and path unchecked.
        assertTrue(scheme, scheme.contains("/create-schema?projectId=1&accountId=1&token=" + token));
        steps("tap:iv_back", "tap:tv_order");
        assertDelegates("CaveWebDelegate");
        // The order page names its parameters project_id and api_token instead, and its URL must
        // end with them.
        assertTrue(shownPage(), shownPage().endsWith("ccOrder?project_id=1&api_token=" + token));
    }

    @Test
    public void theProposalsAreListedAndOpenAsImageOrPdf() throws Exception {
        // Granted through the shadow application, so the viewers find the storage permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the PDF proposal's file is one the server holds
        ApiServer.record("account/proposals2", 42).put("show_img", upload("门窗方案.pdf"));
        openProject();
        steps("tap:tv_book", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("客厅效果图", "门窗方案")));
        steps("tap:iv_image@0");
        assertDelegates("ImageDelegate");
        steps("back", "tap:iv_image@1", "wait:500");
        assertDelegates("ProjectProposalDelegate");
        // the PDF's one page, 200 × 100 points, is shown
        PDFView pdf = app.top().findViewById(R.id.pdfView);
        assertEquals(View.VISIBLE, pdf.getVisibility());
        assertEquals(1, pdf.getPageCount());
        // A page of 200 × 100 points has a width/height ratio of 2.0, checked within 0.01 because
        // page sizes are floats scaled to the view.
        assertEquals(2f, pdf.getPageSize(0).getWidth() / pdf.getPageSize(0).getHeight(), 0.01f);
    }

    @Test
    public void aProposalFileOfAnotherKindShowsItsNameAndOpensThroughTheChooser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // a drawing file the server holds, of a kind the app has no viewer of its own for
        ApiServer.record("account/proposals2", 42).put("show_img", upload("plan.dwg"));
        openProject();
        steps("tap:tv_book", "wait:1500", "tap:iv_image@1", "wait:500");
        assertDelegates("ProjectProposalOtherDelegate");
        // its name is the file's name without the extension; the file is named in full
        View screen = screen(ProjectProposalOtherDelegate.class);
        assertEquals("plan", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("plan.dwg", ((TextView) screen.findViewById(R.id.tv_file_name)).getText().toString());
        // once downloaded it is offered to the apps that open it, under the chooser's title
        steps("tap:btn_sure", "wait:1500");
        // The chooser is the last intent the app started. It wraps a VIEW intent for the
        // downloaded file under EXTRA_INTENT.
        Intent chooser = app.started().get(app.started().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("请选择对应的软件打开该附件！", String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        assertEquals(Intent.ACTION_VIEW, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void aMemberWhoIsNoManagerIsNotOfferedToDeleteAProposal() {
        // Both manager fields now name account 2, so account 1, whose token the app's pages carry,
        // is no manager of project 1.
        ApiServer.record("account/projects", 1).put("manager_id", "2");
        ApiServer.record("account/projects", 1).put("manager_persons", List.of("2"));
        openProject();
        steps("tap:tv_book", "wait:1500", "tap:iv_del@0");
        // The row menu still opens, but its delete view is GONE, so the entry is hidden instead of
        // refused after a tap.
        assertEquals(View.GONE, app.dialog().findViewById(R.id.delete).getVisibility());
    }

    /**
     * The URL last passed to loadUrl on the top screen's webview, as Robolectric's shadow records
     * it; it is null if nothing was loaded.
     */
    private String shownPage() {
        return shadowOf((WebView) app.top().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** Sends the resource file to the server's upload path, as the app's uploads do; returns its address there. */
    private static String upload(String name) throws Exception {
        // The body is always plan.pdf's bytes, typed application/pdf, whatever name is given; only
        // the form part's file name varies.
        byte[] pdf = Files.readAllBytes(new File(DesignJobsTest.class.getResource("/design/plan.pdf").toURI()).toPath());
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/pdf"), pdf)).build();
        // try-with-resources closes the response and frees its connection. The call is
        // synchronous, so the file is stored before the address is returned.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("API_HOST") + "api/uploads").post(body).build()).execute()) {
            // The server's JSON answer holds the stored file's address at data.url. OkHttp's
            // body() is non-null for a response returned by execute.
            return JSON.parseObject(r.body().string()).getJSONObject("data").getString("url");
        }
    }
}
