/*
 * Screen for creating or editing one sample record with a name, address, optional style, a
 * required main picture and a strip of other pictures. onBindView runs initRole and
 * initRecyclerView, fills the fields from dataDTO when editing, and registers the bus listeners.
 * Pictures come from the camera callback or from onActivityResult. Both read the shared field
 * type, where 1 means the main picture and 2 means other pictures. Main pictures go to upload().
 * Other pictures are queued in pathList and uploaded one at a time by uploadPhoto, driven by posts
 * on the "uploadPic" key. The save button sends the collected ids to add_sample or edit_sample.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.adapter.OtherAdapterMut;
import com.pelviren.measure_master.cloud.bean.ExampleBean;
import com.pelviren.measure_master.cloud.bean.FileOssBean;
import com.pelviren.measure_master.cloud.bean.UpLoadFileBean;
import com.pelviren.measure_master.delegate.BaiduMapChooseDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.BookAddDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.UploadLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edit mode is chosen by passing a non-null DataDTO to the constructor; a null one gives the "new
 * case" form, which also shows the project picker row.
 */
public class EditExampleDelegate extends LatteDelegate {
    @BindView(R.id.save_btn)
    TextView saveBtn;
    @BindView(R.id.get_address)
    TextView getAddress;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.style_edit)
    EditText styleEdit;
    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.case_img)
    ImageView caseImg;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.project_ly)
    LinearLayout projectLy;
    /**
     * Adapter over dataList; item type 0 is the add tile, item type 1 is an uploaded or existing
     * picture.
     */
    private OtherAdapterMut makeAdapter;
    private BookAddDialog bookAddDialog;
    private BookAddDialog bookAddDialogMut;
    /**
     * Empty until a project is chosen through the "project" bus key or read from dataDTO; save
     * warns when it is still empty on a new record.
     */
    private String projectId = "";
    /**
     * Request code shared by both image pickers; onActivityResult tells them apart by the field
     * type, not by this code.
     */
    public int REQUEST_CODE = 1024;
    /**
     * Set to 1 when the main picture is tapped and to 2 when the add tile is tapped; -1 until
     * either happens, in which case picker and camera results are ignored or queued as other
     * pictures.
     */
    private int type = -1;
    /**
     * Backing list of the picture strip, shared with makeAdapter, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private List<FileOssBean> dataList = new ArrayList<>();
    private ExampleBean.DataDTO dataDTO;
    private CoordinateBean mCoordinate;
    /**
     * -1 means no main picture yet; save refuses to submit while it is -1.
     */
    private Long mainId = -1L;
    /**
     * Scratch list rebuilt on every save from the type-1 items of dataList.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Queue of local files still waiting to be uploaded as other pictures; the head is uploaded
     * and removed only on success.
     */
    public List<File> pathList = new ArrayList<>();
    /**
     * Size of the queue when the current batch started, used as the progress total.
     */
    private int totalSize;
    private UploadLoadingDialog uploadLoadingDialog;

    /**
     * dataDTO is only read in onBindView and on save; null selects create mode.
     */
    public EditExampleDelegate(ExampleBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    /**
     * Must run before onBindView adds existing pictures, because the edit branch calls
     * notifyDataSetChanged on makeAdapter and appends to the same dataList.
     */
    private void initRecyclerView() {
        makeAdapter = new OtherAdapterMut(dataList);
        makeAdapter.setNewData(dataList);
        // reverseLayout is true, so the strip is laid out from its end and scrollToPosition(0)
        // brings the first item, the add tile when present, into view.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true);
        data_rc.setLayoutManager(manager);
        data_rc.setAdapter(makeAdapter);
        // Users with role index 12 or 13 get no add tile, so they can only view pictures; all
        // others get a type-0 tile at position 0.
        if (AccountManager.getCurrentUser().getAccount_role_index() == 12 || AccountManager.getCurrentUser().getAccount_role_index() == 13) {
        } else {
            dataList.add(new FileOssBean(0));
        }

        makeAdapter.notifyDataSetChanged();
        // Child clicks carry the adapter position, which indexes dataList directly because the
        // adapter is built on that same list.
        makeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                dataList.remove(position);
                makeAdapter.notifyDataSetChanged();
            } else if (view.getId() == R.id.add_other) {
                // Marks the coming camera or picker result as "other pictures", so the camera
                // callback queues the file and onActivityResult takes every selected item.
                type = 2;
                if (bookAddDialogMut == null) {
                    bookAddDialogMut = BookAddDialog.create(EditExampleDelegate.this);
                }
                // The listener is reset on every tap, replacing the one set for the main picture
                // only on the separate bookAddDialog instance.
                bookAddDialogMut.setOnActionListener(new BookAddDialog.OnActionListener() {
                    @Override
                    public void onChooseType(int type) {
                        // This type is the dialog's choice and shadows the field: code 114 opens
                        // the camera through startCameraWithCheck, and code 115 opens a content
                        // picker.
                        switch (type) {
                            case 114:
                                startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                break;
                            case 115:
                                // EXTRA_ALLOW_MULTIPLE lets the picker return several images in
                                // ClipData, which onActivityResult handles under type 2.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);//是否可以选择多个
                                startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE);
                                break;
                            default:
                                break;
                        }
                    }
                });
                // The chooser dialog is shown directly only when storage and camera permissions
                // are all granted; otherwise a rationale dialog comes first and the permissions
                // are requested from its confirm action.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                ) {
                    bookAddDialogMut.showDialog(getContext());
                } else {
                    PermissionUserDialog.Companion.create().showDialog(getContext(), "为体验测量大师完整的云展厅功能，现申请开启相机和存储相关权限", () -> {
                        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                        ).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                bookAddDialogMut.showDialog(getContext());
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showLong(R.string.no_limit);
                            }
                        }).request();
                        // The confirm action must return a value, and null is returned only to
                        // satisfy the callback's return type.
                        return null;
                    });
                }
            }
        });
    }

    @Override
    public Object setLayout() {
        return R.layout.example_edit_info_delegate;
    }

    /**
     * Order matters: initRole and initRecyclerView prepare the views and the list before the edit
     * branch fills them, and the observers and camera callback are registered last.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRole();
        initRecyclerView();
        // Create mode shows the project row; edit mode hides it and takes projectId and mainId
        // from the record, so save works without choosing anything again.
        if (dataDTO == null) {
            title.setText("案例新增");
            projectLy.setVisibility(View.VISIBLE);
        } else {
            projectId = dataDTO.getProject_id();
            mainId = dataDTO.getMain_pic_id();
            // Role index 12 or 13 gets the view-only title, matching the disabled controls set in
            // initRole.
            if (AccountManager.getCurrentUser().getAccount_role_index() == 12 || AccountManager.getCurrentUser().getAccount_role_index() == 13) {
                title.setText("样板间查看");
            } else {
                title.setText("样板间编辑");
            }
            projectLy.setVisibility(View.GONE);
            nameEdit.setText(dataDTO.getName());
            edtAddress.setText(dataDTO.getAddress());
            if (dataDTO.getMainpic() != null) {
                Glide.with(getContext()).load(dataDTO.getMainpic().getPath()).into(caseImg);
            }
            if (!TextUtils.isEmpty(dataDTO.getStyle())) {
                styleEdit.setText(dataDTO.getStyle());
            }
            // Each existing picture becomes a type-1 bean carrying its id as a string and its
            // path, appended after the add tile, so save can send these ids again unchanged.
            if (dataDTO.getOtherpic().size() != 0) {
                for (int i = 0; i < dataDTO.getOtherpic().size(); i++) {
                    FileOssBean fileOssBean = new FileOssBean(1);
                    fileOssBean.setType(1);
                    fileOssBean.setId(String.valueOf(dataDTO.getOtherpic().get(i).getId()));
                    fileOssBean.setPath(dataDTO.getOtherpic().get(i).getPath());
                    dataList.add(fileOssBean);
                }
                Log.e("AAAA", JSONArray.toJSONString(dataList));
                makeAdapter.notifyDataSetChanged();
                data_rc.scrollToPosition(0);
            }
        }
        // Registered on every view creation and unregistered in onDestroyView; EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        if (uploadLoadingDialog == null) {
            uploadLoadingDialog = UploadLoadingDialog.create(this);
        }
        // The cover image is always loaded from a fixed remote address, independent of dataDTO.
        Glide.with(getContext()).load("http://assets.example/file/2024/06/05/4cde3a2e8c8e5567447cabca015cc926.jpg").into(coverImg);
        // When a ProjectTotalBean is posted on the "project" key, its id becomes projectId, and
        // its name and address overwrite the project label and the address field.
        LiveEventBus.get("project", ProjectTotalBean.class).observe(this, new Observer<ProjectTotalBean>() {
            @Override
            public void onChanged(ProjectTotalBean projectTotalBean) {
                projectId = projectTotalBean.getProjectBean().getId();
                projectName.setText(projectTotalBean.getProjectBean().getName());
                edtAddress.setText(projectTotalBean.getProjectBean().getAddress());
            }
        });
        // Drives the sequential upload loop: each post uploads the head of pathList, and
        // uploadPhoto posts again after a success. With 3 files, the queue goes 3, 2, 1, 0, and
        // the post at 0 dismisses the dialog.
        LiveEventBus.get("uploadPic", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (pathList.size() == 0) {
                    uploadLoadingDialog.dismiss();
                } else {
                    uploadPhoto(pathList.get(0), integer);
                }
            }
        });
        // Camera results arrive here as a Uri, and the field type decides whether the photo
        // becomes the main picture or joins the queue.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                final File file = UriUtils.uri2File(args);
                // Rejects a file that cannot be resolved or does not exist, and one larger than 20
                // * 1024 * 1024 = 20,971,520 bytes; both only show a toast.
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                //如果选择的图片太大超过20M
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                // Under type 1 the photo is uploaded at once as the main picture. Any other type
                // appends it to pathList, resets progress to 1 of the queue size and starts the
                // loop with a post on "uploadPic".
                if (type == 1) {
                    upload(file);
                } else {
                    pathList.add(file);
                    uploadLoadingDialog.showDialog(getContext());
                    uploadLoadingDialog.setProgress(1, pathList.size());
                    totalSize = pathList.size();
                    Log.e("hwx", "totalSize:" + totalSize);
                    LiveEventBus.get("uploadPic", Integer.class).post(totalSize);
                }
            }
        });
    }

    /**
     * Role index 12 or 13 hides save and address lookup and disables the name, address and
     * main-picture controls; every other role gets them enabled. styleEdit is not touched in
     * either branch.
     */
    private void initRole() {
        if (AccountManager.getCurrentUser().getAccount_role_index() == 12 || AccountManager.getCurrentUser().getAccount_role_index() == 13) {
            saveBtn.setVisibility(View.GONE);
            nameEdit.setEnabled(false);
            edtAddress.setEnabled(false);
            getAddress.setVisibility(View.GONE);
            caseImg.setEnabled(false);
        } else {
            saveBtn.setVisibility(View.VISIBLE);
            nameEdit.setEnabled(true);
            getAddress.setVisibility(View.VISIBLE);
            edtAddress.setEnabled(true);
            caseImg.setEnabled(true);
        }
    }

    /**
     * totalSize is the batch size passed through the "uploadPic" post, not the field of the same
     * name, and it is only used for the progress display.
     */
    private void uploadPhoto(File file, int totalSize) {
        uploadLoadingDialog.showDialog(getContext());
        String url_pre = "/api/uploadOssFile";
        RestClient.builder()
                .url(url_pre)
                .file(file)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        uploadLoadingDialog.dismiss();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        uploadLoadingDialog.dismiss();
                        ToastUtils.showShort("上传失败");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // On success the server object is parsed into UpLoadFileBean, and its id
                        // and path become a new type-1 item in the strip.
                        if (entity.isSuccessful()) {
                            UpLoadFileBean upLoadFileBean = JSONObject.parseObject(entity.getObj(), UpLoadFileBean.class);
                            FileOssBean fileOssBean = new FileOssBean(1);
                            fileOssBean.setId(upLoadFileBean.getId());
                            fileOssBean.setPath(upLoadFileBean.getPath());
                            fileOssBean.setType(1);
                            uploadLoadingDialog.dismiss();
                            dataList.add(fileOssBean);
                            makeAdapter.notifyDataSetChanged();
                            data_rc.scrollToPosition(0);
                            // Removing the head only after a successful upload keeps the queue and
                            // the strip in step. The error, failure and unsuccessful branches only
                            // dismiss the dialog and make no new post, so the loop stops there
                            // with the file still in pathList.
                            pathList.remove(0);
                            // Advances the dialog's own counter by one against the batch total,
                            // then posts again so the observer uploads the next head or dismisses
                            // the dialog.
                            uploadLoadingDialog.setProgress(uploadLoadingDialog.getNowCount() + 1, totalSize);
                            LiveEventBus.get("uploadPic", Integer.class).post(totalSize);
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                            Log.i("AAAA", "上传原图失败");
                            uploadLoadingDialog.dismiss();
                        }
                    }
                }).build().upload();
    }

    /**
     * Delivered on the main thread, so the views can be updated directly; only the
     * "CHOOSE_LOCATION" type is handled and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "CHOOSE_LOCATION":
                MapChooseBean data = (MapChooseBean) messageEvent.getObj();
                // Keeps the chosen coordinate so the next address lookup can open the map at it.
                mCoordinate = new CoordinateBean(String.valueOf(data.getLat()), String.valueOf(data.getLon()));
                String province = data.getArea();
                String city = data.getContent();
                String district = data.getTitle();
                // Makes the address field focusable again, then fills it with the area, content
                // and title strings joined with no separator.
                edtAddress.setFocusableInTouchMode(true);
                edtAddress.setFocusable(true);
                edtAddress.setText(province + city + district);
                break;
        }
    }

    /**
     * Uploads a single main picture; progress is fixed at 1 of 1 because only one file is ever
     * sent.
     */
    private void upload(File file) {
        uploadLoadingDialog.showDialog(getContext());
        uploadLoadingDialog.setProgress(1, 1);
        String url_pre = "/api/uploadOssFile";
        RestClient.builder()
                .url(url_pre)
                .file(file)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        uploadLoadingDialog.dismiss();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("上传失败");
                        uploadLoadingDialog.dismiss();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            UpLoadFileBean upLoadFileBean = JSONObject.parseObject(entity.getObj(), UpLoadFileBean.class);
                            FileOssBean fileOssBean = new FileOssBean(1);
                            fileOssBean.setId(upLoadFileBean.getId());
                            fileOssBean.setPath(upLoadFileBean.getPath());
                            fileOssBean.setType(1);
                            Glide.with(getContext()).load(fileOssBean.getPath()).into(caseImg);
                            uploadLoadingDialog.dismiss();
                            // The new id replaces mainId, so it satisfies the save check and is
                            // sent as main_pic_id; the picture is also shown at once in caseImg.
                            mainId = Long.valueOf(fileOssBean.getId());
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                            Log.i("AAAA", "上传原图失败");
                            uploadLoadingDialog.dismiss();
                        }
                    }
                }).build().upload();
    }

    /**
     * Handles only REQUEST_CODE with RESULT_OK and non-null data, and the branch is picked by the
     * field type set when the dialog was opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (type == 1) {
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // For the main picture, a multi-item result uses only its first item; a single
                    // result comes through getData.
                    if (data.getClipData() != null) {
                        Log.e("hwx", "多选模式:" + data.getClipData().getItemCount());
                        //如果是多选，只要第一张
                        ClipData.Item item = data.getClipData().getItemAt(0);
                        Uri uri = item.getUri();
                        File file = UriUtils.uri2File(uri);
                        upload(file);
                    } else if (data.getData() != null) {
                        Log.e("hwx", "单选模式");
                        Uri uri = data.getData();
                        File file = UriUtils.uri2File(uri);
                        upload(file);
                    }
                }
            }
        } else if (type == 2) {
            // For other pictures, every selected item is appended to pathList, whether it arrives
            // as ClipData or as a single getData Uri.
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getClipData() != null) {
                        Log.e("hwx", "多选模式");
                        int count = data.getClipData().getItemCount();//选择个数
                        for (int i = 0; i < count; i++) {
                            ClipData.Item item = data.getClipData().getItemAt(i);
                            Uri uri = item.getUri();
                            pathList.add(UriUtils.uri2File(uri));
                        }
                    } else if (data.getData() != null) {
                        Log.e("hwx", "单选模式");
                        Uri uri = data.getData();
                        pathList.add(UriUtils.uri2File(uri));
                    }
                    // Starts a new batch with progress 1 of the queue size, and the post on
                    // "uploadPic" starts the sequential upload loop.
                    uploadLoadingDialog.showDialog(getContext());
                    uploadLoadingDialog.setProgress(1, pathList.size());
                    totalSize = pathList.size();
                    Log.e("hwx", "totalSize:" + totalSize);
                    LiveEventBus.get("uploadPic", Integer.class).post(totalSize);
                }
            }
        }
    }

    /**
     * Balances the register call in onBindView so that a recreated view can register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A single handler for back, save, address lookup, main picture and project selection; the
     * project list is opened with start and its choice comes back through the "project" key.
     */
    @OnClick({R.id.iv_back, R.id.save_btn, R.id.get_address, R.id.case_img, R.id.select_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.select_rl:
                getSupportDelegate().start(new ProjectListDelegate());
                break;
            case R.id.save_btn:
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                // In create mode with no project chosen this only shows a toast, and the checks
                // below still run.
                if (dataDTO == null && projectId.equals("")) {
                    ToastUtils.showShort("请先选择项目");
                }
                // Name, address and a main picture are required; mainId is -1 until one is loaded
                // or uploaded.
                if (TextUtils.isEmpty(nameEdit.getText().toString()) || TextUtils.isEmpty(edtAddress.getText().toString()) || mainId == -1) {
                    ToastUtils.showShort("请填写完成再提交");
                    return;
                }
                params.put("name", nameEdit.getText().toString());
                params.put("address", edtAddress.getText().toString());
                params.put("main_pic_id", mainId);
                params.put("project_id", projectId);
                // style is sent only when non-empty. LinkedHashMap keeps the keys in the order
                // they are put.
                if (!styleEdit.getText().toString().equals("")) {
                    params.put("style", styleEdit.getText().toString());
                }
                // A size of 1 usually means only the add tile, and then other_pic_ids is left out.
                // Otherwise the ids of type-1 items are joined with commas; for example, the tile
                // plus pictures with ids 5 and 9 give "5,9".
                if (dataList.size() != 1) {
                    idList.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getItemType() == 1) {
                            idList.add(dataList.get(i).getId());
                        }
                    }
                    String tempStr = String.join(",", idList);
                    params.put("other_pic_ids", tempStr);
                }
                // With no dataDTO the record is created; otherwise its id is added and the record
                // is edited.
                if (dataDTO == null) {
                    commit(params);
                } else {
                    params.put("id", dataDTO.getId());
                    edit(params);
                }
                break;
            case R.id.case_img:
                // Marks the coming camera or picker result as the main picture, so it goes to
                // upload() instead of the queue.
                type = 1;
                if (bookAddDialog == null) {
                    bookAddDialog = BookAddDialog.create(this);
                }
                bookAddDialog.setOnActionListener(new BookAddDialog.OnActionListener() {
                    @Override
                    public void onChooseType(int type) {
                        // 114 opens the camera and 115 opens a picker; this picker does not set
                        // EXTRA_ALLOW_MULTIPLE, unlike the one for other pictures.
                        switch (type) {
                            case 114:
                                startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                break;
                            case 115:
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");//选择图片
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE);
                                break;
                            default:
                                break;
                        }
                    }
                });
                bookAddDialog.showDialog(getContext());
                break;
            case R.id.get_address:
                // With both location permissions granted, the map chooser opens at once; otherwise
                // confirming the rationale dialog goes straight to checkLocationService.
                if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    checkLocationService();
                } else {
                    PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的项目地址功能，现申请开启定位相关权限", () -> {
                        checkLocationService();
                        return null;
                    });
                }
                break;
        }
    }

    /**
     * Posts a new record; on a successful response the screen is popped. Errors and failures go to
     * the default handlers of SimpleError and SimpleFailure.
     */
    private void commit(LinkedHashMap<String, Object> params) {
        String url_pre = "/api/account/cloud2/add_sample";
        RestClient.builder()
                .url(url_pre)
                .params(params)
                .error(new SimpleError() {

                })
                .failure(new SimpleFailure() {
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("AAAA", entity.getMsg());
                        if (entity.isSuccessful()) {
                            getSupportDelegate().pop();
                        }
                    }
                }).build().post();
    }

    /**
     * Same flow as commit, but to the edit endpoint, with params that also carry the record id.
     */
    private void edit(LinkedHashMap<String, Object> params) {
        String url_pre = "/api/account/cloud2/edit_sample";
        RestClient.builder()
                .url(url_pre)
                .params(params)
                .error(new SimpleError() {

                })
                .failure(new SimpleFailure() {
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("AAAA", entity.getMsg());
                        if (entity.isSuccessful()) {
                            getSupportDelegate().pop();
                        }
                    }
                }).build().post();
    }

    /**
     * Passes the stored coordinate to the map chooser only when both latitude and longitude are
     * non-empty; otherwise the chooser gets null.
     */
    private void checkLocationService() {
        if (mCoordinate != null) {
            if (TextUtils.isEmpty(mCoordinate.getLatitude()) || TextUtils.isEmpty(mCoordinate.getLongitude())) {
                getSupportDelegate().start(new BaiduMapChooseDelegate(null));
            } else {
                getSupportDelegate().start(new BaiduMapChooseDelegate(mCoordinate));
            }
        } else {
            getSupportDelegate().start(new BaiduMapChooseDelegate(null));
        }
    }
}
