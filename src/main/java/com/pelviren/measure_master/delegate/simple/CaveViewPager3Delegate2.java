/*
 * Shows one page of a cave's image pager: a marked-up image above a bottom info bar, with buttons
 * that jump to the measure or design section, reopen the measuring editor, or save or share the
 * image. newInstance packs every argument into the fragment's Bundle, onCreate unpacks them into
 * fields, and onBindView fills the bound views from those fields, so a page made without
 * newInstance has nothing to show. Save and share both run save(), which loads the image on a
 * worker thread and hands it to handler, whose handleMessage calls saveBitmap. saveBitmap
 * watermarks the image, appends a snapshot of the bottom bar and writes a JPEG under DCIM, then
 * either triggers a media scan or uploads the file and opens the share dialog; isShare, set in
 * onClick, picks which.
 */
package com.pelviren.measure_master.delegate.simple;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.CaveMarkDelegate2;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.measure.FastBean;
import com.pelviren.measure_master.ui.measure.MarkShowView;
import com.pelviren.measure_master.util.image.BitmapUtil;
import com.pelviren.measure_master.util.wxutil.Util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements MarkShowView.ActionListener so markView can report to it, but each of the listener
 * callbacks below has an empty body, so marks on this page can be viewed and not edited.
 */
public class CaveViewPager3Delegate2 extends LatteDelegate implements MarkShowView.ActionListener {

    /**
     * Message.what tag that save() puts on the loaded bitmap; handler only acts on messages
     * carrying this value.
     */
    private static final int DOWNLOAD_BITMAP = 711;
    /**
     * Replaced in onCreate by the list from the arguments; only its size is read here, for the
     * page counter and the design-page check.
     */
    private List<String> caveList = new ArrayList<>();
    /**
     * Zero-based index of this page in caveList; it is shown one-based in bannerPage and forwarded
     * to the detailed editor.
     */
    private int pos;
    /**
     * Static, so one handle is shared by every instance and is overwritten each time any page
     * binds its view; the share entries read it only when clicked.
     */
    private static IWXAPI iwxapi;
    private String projectId;
    private static final int HANDLER_COLOR = 711;
    /**
     * Picks saveBitmap's branch: true uploads and opens the share dialog, false saves and scans.
     * It is read when handler delivers the bitmap, not when save() starts.
     */
    private boolean isShare = false;
    /**
     * Recreated by each showShareDialog call; the click lambdas dismiss whichever dialog the field
     * holds at click time.
     */
    private Dialog shareDialog;

    /**
     * Keys written here must match the ones onCreate reads back. The cast of caveList to
     * Serializable throws ClassCastException at runtime for a list type that does not implement
     * it; an ArrayList does.
     */
    public static CaveViewPager3Delegate2 newInstance(List<String> caveList,
                                                 String url,
                                                 int currentPos,
                                                 CaveBeanDetailItem bean,
                                                 String projectId, String caveName,
                                                 String projectName, String created_at, String caveAreaNum, boolean isDesign) {
        CaveViewPager3Delegate2 fragment = new CaveViewPager3Delegate2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("caveList", (Serializable) caveList);
        bundle.putInt("position", currentPos);

        bundle.putSerializable("caveDetailBean", bean);
        bundle.putString("projectId", projectId);
        bundle.putString("projectName", projectName);
        bundle.putString("thumbUrl", url);
        bundle.putString("caveName", caveName);
        bundle.putString("createTime", created_at);
        bundle.putString("caveTotalArea", caveAreaNum);
        bundle.putBoolean("isDesign", isDesign);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_viewpager2_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was not built through newInstance, and the
        // next line would then throw.
        Bundle bundle = getArguments();
        pos = bundle.getInt("position");
        caveList = (List<String>) bundle.getSerializable("caveList");
        caveDetailBean = (CaveBeanDetailItem) bundle.getSerializable("caveDetailBean");
        projectId = bundle.getString("projectId");
        thumbUrl = bundle.getString("thumbUrl");
        caveName = bundle.getString("caveName");
        projectName = bundle.getString("projectName");
        createTime = bundle.getString("createTime");
        caveTotalArea = bundle.getString("caveTotalArea");
        isDesign = bundle.getBoolean("isDesign");


    }
    private String createTime;
    private String caveTotalArea;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // Creates and registers the share SDK handle on every view bind, using the application
        // context so the static field holds that rather than the Activity.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        markView.setOnActionListener(this);
        // setImageLayer is skipped for a null or empty URL, but Glide below is still called with
        // the same value.
        if (!TextUtils.isEmpty(thumbUrl)) {
            markView.setImageLayer(thumbUrl);

        }
        Glide.with(getContext())
                .load(thumbUrl)
                .apply(GLIDE_OPTIONS2)
                .into(ivView);

        // Shows the one-based page over the total, e.g. pos 0 in a list of 3 gives 1/3.
        bannerPage.setText((pos + 1) + "/" + caveList.size());
        // the 设计 banner only where the last page is the cave's design
        bannerDesign.setVisibility(isDesign ? View.VISIBLE : View.GONE);
        // the design page, the last one, offers no 编辑: it has no detail of its own
        tvEdit.setVisibility(isDesign && pos == caveList.size() - 1 ? View.GONE : View.VISIBLE);
        tvProjectNameDownload.setText(projectName);
        tvCaveName.setText(caveName + " | " + createTime);
        // An empty or null area shows --; otherwise e.g. 12.5 becomes 面积：12.5㎡.
        tvCaveArea.setText(TextUtils.isEmpty(caveTotalArea) ? "--" : "面积：" + caveTotalArea + "㎡");
    }

    /**
     * Shared by every instance: caches both the fetched data and the decoded result on disk, and
     * turns off Glide's fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    @Override
    public void inputAction(String isApplyToAll) {

    }

    @Override
    public void inputAngleValue(String inputValue) {

    }

    @Override
    public void showDelete(boolean remove) {

    }

    @Override
    public void showCancel(boolean remove) {
    }

    @Override
    public void updateValue(String lineLabelValue) {

    }

    @Override
    public void click() {

    }

    @Override
    public void showArc(boolean clickArc) {

    }

    @Override
    public void inputArcAction(String r, String s, String angle) {

    }

    @Override
    public void inputTextContent(String text, int i, int i1) {


    }

    @Override
    public void updateLineUI(int width, int color) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private String thumbUrl, caveName, projectName;
    private boolean isDesign;

    /**
     * Each of the five bound ids leads to exactly one branch; any other id falls through and does
     * nothing.
     */
    @OnClick({R.id.banner_design, R.id.banner_measure, R.id.tv_edit,
            R.id.tv_save, R.id.tv_share})
    public void onClick(View view) {

        int i = view.getId();
        if (i == R.id.banner_design) {
            // The banners only post an EventBus event with a scroll key and 0; whichever
            // subscriber receives it does the scrolling.
            EventBus.getDefault().post(new MessageEvent("CAVE_DESIGN_SCROLL", 0));


        } else if (i == R.id.banner_measure) {
            EventBus.getDefault().post(new MessageEvent("CAVE_MEASURE_SCROLL", 0));

        } else if (i == R.id.tv_edit) {
            // Without a detail bean, a tap on edit is ignored.
            if (caveDetailBean == null) {
                return;
            }
            // is_shortcut 1 opens the quick-measure editor; any other value opens the detailed
            // marking editor.
            if (caveDetailBean.getIs_shortcut() == 1) {
                // 快捷测量
                String caveId = caveDetailBean.getCave_id();
                FastBean fastBean = new FastBean();
                // The editor's quick-measure input is rebuilt from the JSON stored on the detail
                // item.
                fastBean = JSONArray.parseObject(caveDetailBean.getData().getJson(), FastBean.class);
                String mCaveId = caveDetailBean.getId();
                // startWithPop starts the editor and pops the parent delegate, so leaving the
                // editor does not return to this pager.
                getParentDelegate().getSupportDelegate()
                        .startWithPop(MeasureFastSimpleDelegate2.newInstance(
                                caveId, mCaveId, fastBean, projectId));
            } else {
                // 详细测量
                String oId = caveDetailBean.getData().getUrl();
                String caveId = caveDetailBean.getCave_id();
                String mCaveId = caveDetailBean.getId();
                CaveBean2 caveBean2 = new CaveBean2();
                // Copies the detail item's data field by field into the DataBean type that
                // CaveBean2 holds.
                DataBean dataBean = new DataBean();
                dataBean.setHeight(caveDetailBean.getData().getHeight());
                dataBean.setJson(caveDetailBean.getData().getJson());
                dataBean.setPicHeight(caveDetailBean.getData().getPicHeight());
                dataBean.setPicWidth(caveDetailBean.getData().getPicWidth());
                dataBean.setWidth(caveDetailBean.getData().getWidth());
                dataBean.setThumbnail(caveDetailBean.getData().getThumbnail());
                dataBean.setUrl(caveDetailBean.getData().getUrl());
                caveBean2.setData(dataBean);
                caveBean2.setId(caveId);
                caveBean2.setCreated_at(caveDetailBean.getCreated_at());
                caveBean2.setName(caveName);
                // The area is set only when present, so an empty one leaves CaveBean2 without it.
                if (!TextUtils.isEmpty(caveTotalArea)) {
                    caveBean2.setCave_total_area(caveTotalArea);
                }
                getParentDelegate().getSupportDelegate()
                        .startWithPop(CaveMarkDelegate2.newInstance(3, projectId,
                                caveBean2, oId, caveId, mCaveId, 111, pos));
            }
        } else if (i == R.id.tv_share) {
            // isShare has to be set before save(), because saveBitmap reads it only once the
            // bitmap arrives.
            isShare = true;
            save();
        } else if (i == R.id.tv_save) {
            isShare = false;
            save();
        }
    }

    /**
     * Created by the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the fragment. saveBitmap therefore takes the view snapshot and shows toasts
     * there, not on save()'s worker thread. BitmapUtil.getPic is also given this handler.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == DOWNLOAD_BITMAP) {
                // msg.obj can be null when the local file fails to decode; saveBitmap returns
                // early on a null bitmap.
                Bitmap bm = (Bitmap) msg.obj;
                saveBitmap(bm);
            }
        }
    };
    /**
     * The fields below are filled by the generated binding when the view is bound and set to null
     * again by its unbind.
     */
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.banner_page)
    TextView bannerPage;

    @BindView(R.id.tv_cave_area)
    TextView tvCaveArea;
    @BindView(R.id.rl_page)
    RelativeLayout rlPage;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_project_name_download)
    TextView tvProjectNameDownload;
    @BindView(R.id.tv_cave_name)
    TextView tvCaveName;
    @BindView(R.id.rl_bottom_download)
    RelativeLayout rlBottomDownload;


    /**
     * Builds an image message that points at the saved file through path, then shows a bottom
     * sheet whose two chat entries send it.
     */
    private void showShareDialog(String wxImgUrl, String path) {

        // The saved file is decoded again here just to make the 100×100 thumbnail; the full image
        // travels by path.
        Bitmap bmp = ImageUtils.getBitmap(path);

        WXImageObject imageObj = new WXImageObject();
        // 设置图片地址
        imageObj.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // 设置标题
        msg.title = "测量大师";
        // 设置内容
        msg.description = "测量大师:\n让测量安装一步到位。";
        // Scaled to exactly 100×100 whatever the source aspect ratio, with filtering on.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        shareDialog = new Dialog(getContext(), R.style.BottomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom,
                null);
        shareDialog.setContentView(view);

        // getLayoutParams is non-null here only because setContentView above attached the view
        // with its own params; widening them to the screen width makes the sheet span the display.
        ViewGroup.LayoutParams para = view.getLayoutParams();
        para.width = getResources().getDisplayMetrics().widthPixels;

        view.setLayoutParams(para);

        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // One request is shared by both entries: the transaction id is fixed now, and each click
        // sets only the scene before sending.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;

        LinearLayout shareFriendLl = view.findViewById(R.id.ll_share_friend);
        LinearLayout shareFriendCircleLl = view.findViewById(R.id.ll_share_friend_circle);
        LinearLayout sharePlayBillLl = view.findViewById(R.id.ll_share_playbill);
        LinearLayout copyLinkLl = view.findViewById(R.id.ll_copy_link);

        // 分享朋友
        shareFriendLl.setOnClickListener(v -> {
            // 分享朋友
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // Throws a NullPointerException with this message if no page has bound its view yet,
            // since iwxapi is set only in onBindView.
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });
        shareFriendCircleLl.setOnClickListener(v -> {
            // 分享朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });

        // Only the friend and moments entries are offered; the poster and copy-link rows are
        // hidden.
        sharePlayBillLl.setVisibility(View.GONE);
        copyLinkLl.setVisibility(View.GONE);
        shareDialog.show();
    }

    /**
     * Returns type followed by the current milliseconds, e.g. "img" plus the clock value; a null
     * type gives the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Loads the image off the main thread. A thumbUrl not starting with http is read as a local
     * path and posted to handler here; otherwise BitmapUtil.getPic is given the URL and handler.
     * thumbUrl must be non-null, or startsWith throws on the worker thread.
     */
    private void save() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!thumbUrl.startsWith("http")) {
                    Bitmap bm = ImageUtils.getBitmap(thumbUrl);
                    Message msg = Message.obtain();
                    msg.what = DOWNLOAD_BITMAP;
                    msg.obj = bm;
                    handler.sendMessage(msg);
                } else {
                    BitmapUtil.getPic(thumbUrl, handler);
                }

            }
        }).start();
    }


    //保存截屏方法
    private void saveBitmap(Bitmap bm) {

        //水印
        Bitmap water_bitmap = ImageUtils.getBitmap(R.drawable.ic_dashi_logo);


        // Snapshot of the bottom info bar (project, cave name and area) as it is drawn at this
        // moment; it becomes the strip under the image.
        Bitmap mark_bitmap = ImageUtils.view2Bitmap(rlBottomDownload);

        int logoWidth = water_bitmap.getWidth();//logo图片的宽高
        int logoHeight = water_bitmap.getHeight();

        // A failed load ends here silently, without the failure toast used by the later checks.
        if (null == bm) {
            return;
        }
        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        // Puts the logo's top-left 50 px in from the right edge and 80 px up from the bottom,
        // fully opaque; e.g. a 1080×1920 image with a 200×60 logo places it at (830, 1780). false
        // leaves bm unrecycled.
        Bitmap drawBitmap = ImageUtils.addImageWatermark(bm, water_bitmap,
                bmWidth - logoWidth - 50, bmHeight - logoHeight - 80, 255, false);

        if (null == mark_bitmap) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }
        // drawBitmap is the watermarked image; newBitmap is a white strip carrying the bar
        // snapshot.
        Bitmap newBitmap = createBitmapNew(drawBitmap, bm, mark_bitmap);
        if (newBitmap == null) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }
        // Stacks the watermarked image above the strip.
        Bitmap bitmapSub = addBitmap(drawBitmap, newBitmap);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmapSub,
                0, 0, bitmapSub.getWidth(), bitmapSub.getHeight());

        // Written straight into the public DCIM directory and named by the current milliseconds,
        // so two saves in the same millisecond share a name.
        String rootPath = PathUtils.getExternalDcimPath();
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(rootPath, fileName);
        // On a failed write the user gets the retry toast, and nothing is scanned or uploaded.
        if (!ImageUtils.save(scaledBitmap, file, Bitmap.CompressFormat.JPEG)) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }
        // Save branch: the media scan makes the new JPEG visible to gallery apps; its result is
        // only logged.
        if (!isShare) {
            String[] paths = new String[]{rootPath + "/" + fileName};
            String[] mimeTypes = new String[]{"image/jpeg"};
            MediaScannerConnection.scanFile(getContext(), paths, mimeTypes,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            LogUtils.i(path + "  " + uri);
                        }
                    });
            ToastUtils.showShort("保存成功！");
        } else {
            // Share branch: uploads the saved file to /api/uploads with a loading indicator shown,
            // then opens the share dialog on success.
            RestClient.builder()
                    .url("/api/uploads")
                    .loader(getContext())
                    .file(new File(rootPath, fileName))
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {

                            // The page may have closed before the upload answers; when isDestory
                            // is set the response is dropped without touching any UI.
                            if (CaveViewPager3Delegate2.this.isDestory) {
                                return;
                            }

                            if (entity.isSuccessful()) {
                                // The server's obj is parsed as JSON and its src handed on, while
                                // the dialog shares the local file by its absolute path.
                                JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                String src = jsonObject.getString("src");
                                showShareDialog(src, new File(rootPath, fileName).getAbsolutePath());
                            } else {
                                // A response that is not successful shows the server's message as
                                // a long toast.
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .upload();
        }
    }

    // White canvas with the bottom info bar drawn at its top-left corner
    private Bitmap createBitmapNew(Bitmap headBitmap, Bitmap bm, Bitmap mark_bitmap) {

        // The strip's height is the bar snapshot's height, so the bar drawn at (0, 0) is never cut
        // off vertically.
        int left2height = mark_bitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(bm.getWidth() + 20000,
                left2height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(mark_bitmap, 0, 0, null);
        return bitmap;
    }

    /**
     * Draws bitmap1 at the top and bitmap2 directly beneath it on white. The result takes
     * bitmap1's width and the sum of both heights, so anything of bitmap2 past that width is cut
     * off; e.g. a 1080×1920 image over a 150 px strip gives 1080×2070.
     */
    private Bitmap addBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        int bitmap4width = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
        int bitmap4height = bitmap1.getHeight() + bitmap2.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap4height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        return bitmap;
    }

    /**
     * Null when the caller passed no bean; the edit branch of onClick checks for that.
     */
    private CaveBeanDetailItem caveDetailBean;

    @BindView(R.id.iv_view)
    ImageView ivView;

    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.iv_share)
    ImageView ivShare;


    /**
     * Gets this fragment as its action listener in onBindView.
     */
    @BindView(R.id.mark_view)
    MarkShowView markView;

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.banner_measure)
    TextView bannerMeasure;
    @BindView(R.id.banner_design)
    TextView bannerDesign;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_share)
    TextView tvShare;
}
