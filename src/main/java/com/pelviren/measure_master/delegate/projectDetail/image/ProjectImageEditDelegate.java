/*
 * Lets the user edit a project's reference images and videos and its note, then saves them to the
 * server. The id, media list and note passed to newInstance seed the screen. The horizontal list,
 * its adapter and every upload callback share installList, and each change to it is followed by
 * notifyDataSetChanged. Photos come back through CallbackManager callbacks registered in
 * setListener; recorded videos arrive as an EventBus event, and uploadVideo uploads the video and
 * then its cover through uploadPic. Saving sends a PATCH with the note and the first item's link,
 * and pops the screen on success.
 */
package com.pelviren.measure_master.delegate.projectDetail.image;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveInstallDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment screen whose layout comes from setLayout; the annotated view fields are bound by
 * ButterKnife, and the same library routes clicks to onClick.
 */
public class ProjectImageEditDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_sendgood_content)
    EditText etSendgoodContent;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private InstallImgAndVideoAdapter installImgAndVideoAdapter;
    /**
     * Media items in display order. onCreate replaces this list with the one passed as an
     * argument, so it can be null only when the caller omits it; the save check allows for that.
     */
    private List<InstallBean> installList = new ArrayList<>();
    private CaveInstallDialog caveAddDialog;
    /**
     * id becomes the last path segment of the PATCH URL in sendImageData; note prefills the text
     * field.
     */
    private String id,note,userType;
    /**
     * Read from an "installDetail" argument that newInstance does not put, so it stays null unless
     * that key is supplied; editInstall needs it non-null to build its URL.
     */
    private InstallDetailBean installDetailBean;
    /**
     * Directory under external storage that onBindView creates when it is missing.
     */
    private final String tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";//临时文件目录

    /**
     * The list is cast to Serializable to fit in the Bundle, so callers must pass a serializable
     * list, such as an ArrayList, whose items are serializable too; otherwise the cast throws.
     */
    public static ISupportFragment newInstance(String id, List<InstallBean> installList,String note) {
        ProjectImageEditDelegate delegate = new ProjectImageEditDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("installList", (Serializable) installList);
        bundle.putString("note",note);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        // The two-argument getString returns "" both when the key is absent and when it holds
        // null, so later code never sees a null note.
        note=bundle.getString("note","");
        // An unchecked cast back to the list stored by newInstance; a missing key yields null
        // here.
        installList = (List<InstallBean>) bundle.getSerializable("installList");
        installDetailBean = (InstallDetailBean) bundle.getSerializable("installDetail");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_image_edit;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registers for the video result that arrives as an INSTALL_NEW_MEDIA event. onDestroyView
        // unregisters, so a recreated view registers again without EventBus rejecting a duplicate.
        EventBus.getDefault().register(this);
        // createOrExistsDir leaves an existing directory in place, so running this on every bind
        // is harmless.
        FileUtils.createOrExistsDir(tempLayoutPicPath);
        // Callbacks are registered before any picker can be opened, so a photo result always finds
        // its handler.
        setListener();
        initGridView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    private void initGridView() {
        // Only applies when an install detail was supplied. The setText(note) call further down
        // overwrites this title either way.
        if (installDetailBean != null) {
            etSendgoodContent.setText(!TextUtils.isEmpty(installDetailBean.getTitle()) ? installDetailBean.getTitle() : "");
        }
        // Items are laid out side by side; both scroll checks are forced to true.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleView.setLayoutManager(manager);
        // The adapter is built over installList itself; later removals and uploads change that
        // list and then call notifyDataSetChanged.
        installImgAndVideoAdapter = new InstallImgAndVideoAdapter(getContext(), installList);
        etSendgoodContent.setText(note);
        // Turns off nested scrolling so this horizontal list does not pass its scroll gestures to
        // an enclosing scrolling parent.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(installImgAndVideoAdapter);

        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void itemClick(int position) {
            }

            @Override
            public void delete(int position) {
                // Removes by the adapter position and then redraws the whole list; the position
                // must still be in range for installList.
                installList.remove(position);
                installImgAndVideoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One handler for three views: add opens the media picker, back pops without saving, and save
     * validates the list before sending.
     */
    @OnClick({R.id.iv_add, R.id.iv_back, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                startMedia();
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_save:
                // Saving needs at least one item, because sendImageData reads installList.get(0)
                // without checking.
                if (installList == null || installList.size() < 1) {
                    ToastUtils.showShort("请至少选择一张参考图");
                    return;
                }
                sendImageData(id);
                break;
        }
    }

    /**
     * Builds the PATCH body from the untrimmed note text and only the first item's link. With
     * items A then B, only A's link is sent, so reordering the list changes what is saved.
     */
    private void sendImageData(String id) {
        List<String> picList=new ArrayList<>();
        for (int i = 0; i < installList.size(); i++) {
            picList.add(installList.get(i).getLink());
        }
        EditBean bean = new EditBean();
        bean.setNote(etSendgoodContent.getText().toString());
        EditBean.DetailDataDTO detailDataDTO = new EditBean.DetailDataDTO();
        detailDataDTO.setUrl(installList.get(0).getLink());
        bean.setDetail_data(detailDataDTO);
        // fastjson serializes the bean into the raw request body, sent unchanged by the PATCH
        // call.
        String content = JSON.toJSONString(bean);
        RestClient.builder()
                .url("/api/account/up-project-detail/" + id)
                .raw(content)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111","entity:"+entity.getObj());
                        // Only a successful response leaves the screen; on failure the server
                        // message is shown and the edits stay in place so the user can retry.
                        if (entity.isSuccessful()) {
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .patch();
    }
    /**
     * 修改
     */
    private void editInstall() {
        // Form fields come from getMap and are sent by PATCH to the item's own path; saveInstall
        // sends the same fields by POST to the collection path.
        LinkedHashMap<String, Object> params = getMap();
        LinkedRestClient.builder()
                .url("/api/account/pick-up-goods/" + installDetailBean.getId())
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // Pops first, then posts SENDGOOD_REFRESH so a subscriber can reload
                            // its data.
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("SENDGOOD_REFRESH", null));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .patch();
    }

    /**
     * Flattens the text and media into indexed form keys, and LinkedHashMap keeps them in
     * insertion order. Example: an image then a video give media[0][link], media[0][width],
     * media[0][height], media[0][type]=image, then media[1][link], media[1][width],
     * media[1][height], media[1][type]=video, media[1][cover].
     */
    private LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        String title = etSendgoodContent.getText().toString().trim();
        // A blank or whitespace-only title is left out rather than sent empty.
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        for (int i = 0; i < installList.size(); i++) {
            params.put("media[" + i + "][link]", installList.get(i).getLink());
            // Width and height are stored as strings and are sent only when set.
            if (installList.get(i).getWidth() != null) {
                params.put("media[" + i + "][width]", installList.get(i).getWidth());
            }
            if (installList.get(i).getHeight() != null) {
                params.put("media[" + i + "][height]", installList.get(i).getHeight());
            }
            // Each item's type must be non-null. Any value other than "image" is sent as a video
            // and must carry a cover.
            if (installList.get(i).getType().equals("image")) {
                params.put("media[" + i + "][type]", "image");
            } else {
                params.put("media[" + i + "][type]", "video");
                params.put("media[" + i + "][cover]", installList.get(i).getCover());
            }
        }
        return params;
    }

    /**
     * 保存
     */
    private void saveInstall() {
        LinkedHashMap<String, Object> params = getMap();
        // Uses the same fields and success handling as editInstall; only the URL and the HTTP
        // method differ.
        LinkedRestClient.builder()
                .url("/api/account/pick-up-goods")
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("SENDGOOD_REFRESH", null));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();
    }

    private void startMedia() {
        // The dialog and its listener are created once and reused; each later tap just shows it
        // again.
        if (caveAddDialog == null) {
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    // 112: 录制视频, 114: 拍照, 115: 选择图片
                    if (type == 112) {
                        // Runtime permission checks start at Android 6.0. Earlier versions grant
                        // them at install, which is why the else branch opens the recorder
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The recorder needs camera, audio and both storage permissions; all
                            // four must already be granted to skip the request.
                            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA")) {
                                // The recorder's result comes back later as an INSTALL_NEW_MEDIA
                                // event, handled by onMessageEvent.
                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0,"installAdd"));
                            } else {
                                // Requests the permission groups by name; the recorder opens only
                                // when all are granted, and denial shows a toast.
                                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0,"installAdd"));
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                }).request();
                            }
                        } else {
                            getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0,"installAdd"));
                        }
                    } else if (type == 114) {
                        // The tag chooses which callback from setListener receives the resulting
                        // Uri: TAG_PHOTO_TAKE for a camera shot, TAG_PHOTO_ADD for a picked image.
                        startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);
                    } else if (type == 115) {
                        startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);
                    }
                }
            });
        }
        caveAddDialog.showDialog(getContext());
    }

    /**
     * 绑定回调
     */
    private void setListener() {
        // Both callbacks have identical bodies and differ only in tag. Each turns the Uri into a
        // file, checks it, reads its pixel size and uploads it as a plain image.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File tempFile = UriUtils.uri2File(args);
                // UriUtils.uri2File can return null when the Uri cannot be resolved to a file
                // path; the upload is skipped in that case.
                if (tempFile == null || !tempFile.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // The limit is 20 × 1024 × 1024 = 20,971,520 bytes, so a 21,000,000-byte file is
                // rejected and an exactly 20 MiB file passes.
                if (tempFile.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                //只解析图片边界，获取宽高
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, no bitmap is allocated. If the file cannot be
                // decoded, both sizes are -1 and are uploaded as "-1".
                BitmapFactory.decodeFile(tempFile.getAbsolutePath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                // A null mediaBean makes uploadPic add the result as an image item.
                uploadPic(tempFile.getAbsolutePath(), width, height, null);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File tempFile = UriUtils.uri2File(args);
                if (tempFile == null || !tempFile.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (tempFile.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                //只解析图片边界，获取宽高
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(tempFile.getAbsolutePath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                uploadPic(tempFile.getAbsolutePath(), width, height, null);
            }
        });


    }

    /**
     * Delivered on the main thread, so the upload chain and the list updates start on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        // The cast runs before the switch, so every MessageEvent that reaches this subscriber must
        // carry a String or null object.
        String obj = (String) messageEvent.getObj();
        switch (type) {
            case "INSTALL_NEW_MEDIA":
                uploadVideo(obj);
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片,视频封面
     */
    private void uploadPic(String path, int width, int height, InstallMediaBean mediaBean) {
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(path)
                .params("is_video", "0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // Assumes the success payload is a JSON object with a "src" field; no
                            // empty-URL check is made here, unlike in uploadVideo.
                            JSONObject obj = JSON.parseObject(entity.getObj());
                            String url = obj.getString("src");
                            if (mediaBean == null) {
                                InstallBean installBean = new InstallBean();
                                installBean.setLink(url);
                                installBean.setType("image");
                                installBean.setWidth(String.valueOf(width));
                                installBean.setHeight(String.valueOf(height));
                                installList.add(installBean);
                                installImgAndVideoAdapter.notifyDataSetChanged();

                            } else {
                                InstallBean installBean = new InstallBean();
                                // The link comes from the video upload that ran first, so a video
                                // item exists only after both uploads succeed.
                                installBean.setLink(mediaBean.getVideoUrl());
                                installBean.setType("video");
                                installBean.setCover(url);
                                installBean.setWidth(String.valueOf(width));
                                installBean.setHeight(String.valueOf(height));
                                installList.add(installBean);
                                installImgAndVideoAdapter.notifyDataSetChanged();

                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    /**
     * 上传视频
     */
    private void uploadVideo(String data) {
        // The payload must also contain a comma. info[1] is read only after the video upload
        // succeeds, and a payload without a cover path fails at that point.
        if (TextUtils.isEmpty(data)) {
            ToastUtils.showLong("获取视频地址失败");
            return;
        }
        // The payload is "videoPath,coverPath": the local video file is uploaded first, then the
        // first frame that the camera saved as its cover. Empty or null data stops here with a
        // toast.
        String[] info = data.split(",");
        RestClient.builder()
                .url("/api/uploads")
                .file(info[0])
                .loader(getContext())
                .params("is_video", "1")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            JSONObject obj = JSON.parseObject(entity.getObj());
                            String url = obj.getString("src");
                            // An empty "src" stops the chain, so no cover is uploaded and no item
                            // is added.
                            if (!TextUtils.isEmpty(url)) {
                                InstallMediaBean mediaBean = new InstallMediaBean();
                                mediaBean.setVideoUrl(url);
                                // The local video path is kept on the media bean, but uploadPic
                                // copies only the remote video URL into the list item.
                                mediaBean.setNativeVideoPath(info[0]);
                                mediaBean.setType("video");
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // The bounds are read from the first-frame image of the video. The
                                // cover upload below sends that image with is_video 0.
                                BitmapFactory.decodeFile(info[1], options);
                                int width = options.outWidth;
                                int height = options.outHeight;
                                //设置视频封面
                                uploadPic(info[1], width, height, mediaBean);
                            } else {
                                ToastUtils.showLong("上传视频失败");
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in onBindView, so events stop once the view is gone and a new
        // view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
