/*
 * Shows the user's uploaded pictures in a three-column grid, loaded page by page from the
 * cloud-hall upload endpoint through pull-to-refresh and load-more, and uploads new pictures taken
 * with the camera or picked from the gallery. Gallery picks are queued in pathList and sent one at
 * a time: each "uploadPic" event uploads the head of the queue, and each successful upload removes
 * that head and posts the event again, until an empty queue closes the loading dialog. Camera
 * shots arrive through a global callback and are sent singly. Each successful upload inserts the
 * returned item at the front of homeList.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.UploadAdapter;
import com.pelviren.measure_master.cloud.bean.UploadBean;
import com.pelviren.measure_master.cloud.util.DipPx;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.BookAddDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.UploadLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MyUploadDelegate extends LatteDelegate {

    /**
     * Current page number: raised by one on load-more, reset to 1 on refresh, and moved back by
     * one when a later page fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Items shown in the grid; given to the adapter in initRecyclerView and afterwards changed in
     * place (clear, addAll, add at index 0), each change followed by notifyDataSetChanged.
     */
    private List<UploadBean.DataDTO> homeList = new ArrayList<>();
    /**
     * True only when the last page returned exactly 15 items; load-more sends a request only while
     * it is true.
     */
    private boolean hasNext = false;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    private UploadAdapter uploadAdapter;
    private BookAddDialog bookAddDialog;
    /**
     * Size of the queue built by the last gallery pick, -1 before any pick; the parameters of the
     * event observer and of uploadPhoto shadow this field.
     */
    private int totalSize = -1;
    private UploadLoadingDialog uploadLoadingDialog;

    @Override
    public Object setLayout() {
        return R.layout.delegate_my_upload;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        // Order matters: the loading dialog and adapter must exist before the first request's
        // callbacks and the listeners use them.
        initView();
        initRecyclerView();
        getData(page);
        initListener();
    }

    /**
     * Creates the loading dialog once; every upload path calls it without a null check.
     */
    private void initView() {
        if (uploadLoadingDialog == null) {
            uploadLoadingDialog = UploadLoadingDialog.create(this);
        }
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied before page 1 is requested so the reloaded items do not
                // append to the old ones.
                homeList.clear();
                uploadAdapter.notifyDataSetChanged();
                page = 1;
                getData(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    page = page + 1;
                    getData(page);
                } else {
                    // With no further page, only the load-more spinner is stopped and no request
                    // is sent.
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

        // Photos delivered under TAG_TAKE_PHOTO, the same tag passed to startCameraWithCheck in
        // onClick, are uploaded one by one through uploadTakePhoto.
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable final Uri args) {
                        uploadTakePhoto(args);
                    }
                });

        // Drives the upload queue, scoped to this delegate's lifecycle. Example: picking 3 files
        // posts 3; the first success removes the head and posts 3 again; after the third success
        // the queue is empty and the next event dismisses the dialog.
        LiveEventBus
                .get("uploadPic", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer totalSize) {
                        if (pathList.size() == 0) {
                            uploadLoadingDialog.dismiss();
                        } else {
                            File file1 = pathList.get(0);
                            uploadPhoto(file1, totalSize);
                        }
                    }
                });

    }

    /**
     * Uploads a single camera photo with progress fixed at 1 of 1; success puts the returned item
     * first in the grid, and every outcome closes the dialog, with a toast on failure or an
     * unsuccessful response.
     */
    private void uploadTakePhoto(Uri args) {
        File takePictureFile = UriUtils.uri2File(args);
        uploadLoadingDialog.showDialog(getContext());
        uploadLoadingDialog.setProgress(1, 1);
        RestClient.builder()
                .url("/api/account/cloud-hall-upload")
                .file(takePictureFile)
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
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            UploadBean.DataDTO dataDTO = JSONObject.parseObject(response.getObj(), UploadBean.DataDTO.class);
                            homeList.add(0, dataDTO);
                            uploadAdapter.notifyDataSetChanged();
                            uploadLoadingDialog.dismiss();
                        } else {
                            Log.i("AAAA", "上传原图失败");
                            uploadLoadingDialog.dismiss();
                            ToastUtils.showShort("上传失败");
                        }
                    }
                }).build().upload();
    }

    /**
     * Sends one file of the gallery queue. On success it removes the head of pathList, advances
     * the dialog's count by one against totalSize and posts the event that sends the next file; on
     * error, failure or an unsuccessful response it closes the dialog and posts nothing, so the
     * files still queued stay in pathList and join the next pick.
     */
    private void uploadPhoto(File file, int totalSize) {
        uploadLoadingDialog.showDialog(getContext());
        RestClient.builder()
                .url("/api/account/cloud-hall-upload")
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
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            UploadBean.DataDTO dataDTO = JSONObject.parseObject(response.getObj(), UploadBean.DataDTO.class);
                            homeList.add(0, dataDTO);
                            uploadAdapter.notifyDataSetChanged();
                            pathList.remove(0);
                            // Progress is counted from the dialog's own current count, not from
                            // the queue, so it advances exactly one step per successful file.
                            uploadLoadingDialog.setProgress(uploadLoadingDialog.getNowCount() + 1, totalSize);
                            LiveEventBus.get("uploadPic", Integer.class).post(totalSize);
                        } else {
                            Log.i("AAAA", "上传原图失败");
                            uploadLoadingDialog.dismiss();
                            ToastUtils.showShort("上传失败");
                        }
                    }
                }).build().upload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the result of the gallery chooser started with REQUEST_CODE.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A multi-image pick arrives as ClipData; a single pick arrives only as the
                // intent's data URI.
                if (data.getClipData() != null) {
                    //多选模式
                    Log.e("dev", "多选模式");
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        File file = com.blankj.utilcode.util.UriUtils.uri2File(data.getClipData().getItemAt(i).getUri());
                        // 20971520 bytes is 20 × 1024 × 1024, the 20M limit in the toast; larger
                        // files are skipped and never queued.
                        if (file.length() > 20971520) {
                            ToastUtils.showShort("所选图片超过20M,请选择小于20M的文件");
                        } else {
                            pathList.add(file);
                        }
                    }
                } else if (data.getData() != null) {
                    Log.e("dev", "单选模式");
                    File file = UriUtils.uri2File(data.getData());
                    if (file.length() > 20971520) {
                        ToastUtils.showShort("所选图片超过20M,请选择小于20M的文件");
                    } else {
                        pathList.add(file);
                    }
                }
                // The event is posted even when nothing was queued (for example every file was too
                // large); the observer then finds pathList empty and dismisses the dialog it just
                // opened.
                uploadLoadingDialog.showDialog(getContext());
                uploadLoadingDialog.setProgress(1, pathList.size());
                totalSize = pathList.size();
                Log.e("dev", "totalSize:" + totalSize);
                LiveEventBus.get("uploadPic", Integer.class).post(totalSize);
            }
        }
    }

    /**
     * Links startActivityForResult in onClick to the check in onActivityResult.
     */
    public static final int REQUEST_CODE = 1024;

    /**
     * Queue of files waiting to upload; its head is the file being sent, and it is emptied only by
     * successful uploads.
     */
    public List<File> pathList = new ArrayList<>();

    /**
     * The back button pops this delegate; the add button opens the picker dialog, first asking for
     * camera and storage permissions if any is missing.
     */
    @OnClick({R.id.iv_back, R.id.add_img_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.add_img_btn:
                if (bookAddDialog == null) {
                    bookAddDialog = BookAddDialog.create(this);
                }
                // The listener is set again on each click: type 114 opens the camera through
                // startCameraWithCheck and type 115 opens an image chooser whose result comes back
                // in onActivityResult.
                bookAddDialog.setOnActionListener(new BookAddDialog.OnActionListener() {
                    @Override
                    public void onChooseType(int type) {
                        switch (type) {
                            case 114:
                                startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                break;
                            case 115:
                                Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);

                                mIntent.setType("image/*");//只选择图片，可多选
                                // Allowing multiple selection is what lets the result carry
                                // ClipData with several images.
                                mIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

                                Intent mChooser = Intent.createChooser(mIntent, "选择图片");
                                startActivityForResult(mChooser, REQUEST_CODE);
                                break;
                        }
                    }
                });
                // The picker dialog is shown at once only when all three permissions are held;
                // otherwise an explanation dialog comes first and its confirm action requests
                // them, showing the picker on grant or a toast on denial.
                if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                    bookAddDialog.showDialog(getContext());
                } else {
                    PermissionUserDialog.Companion.create().showDialog(getContext(), "为体验测量大师完整的云展厅功能，现申请开启相机和存储相关权限", () -> {
                        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        bookAddDialog.showDialog(getContext());
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                })
                                .request();
                        // The lambda returns null because the callback type it implements expects
                        // a return value.
                        return null;
                    });
                }
                break;
        }
    }

    /**
     * Fetches one page of uploads with a GET request carrying with_paginate=1 and the page number;
     * success appends to the grid, and every outcome stops both refresh and load-more spinners,
     * since either gesture may have started the request.
     */
    private void getData(int pageNum) {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("with_paginate", "1");
        param.put("page", pageNum);
        RestClient.builder()
                .url("/api/account/cloud-hall-upload")
                .params(param)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // A response that arrives after the delegate is destroyed is dropped so
                        // the views are not touched.
                        if (isDestory) {
                            return;
                        }

                        Log.e("111", response.getObj());
                        if (response.isSuccessful()) {
                            UploadBean uploadBean = JSONObject.parseObject(response.getObj(), UploadBean.class);
                            // A page of 15 items counts as full. Example: 15 items sets hasNext
                            // and allows another load-more; 9 items ends paging. When the last
                            // page holds exactly 15, the next request returns none and clears
                            // hasNext.
                            if (uploadBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            homeList.addAll(uploadBean.getData());
                            uploadAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Rolls the page counter back: if page 3 fails, page becomes 2 and the
                        // next load-more asks for 3 again; page 1 is never lowered.
                        if (pageNum > 1) {
                            page = pageNum - 1;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (pageNum > 1) {
                            page = pageNum - 1;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }

    /**
     * Builds a three-column grid whose layout manager refuses vertical scrolling, adds margins of
     * 10dp and 2dp converted to pixels, and shows the cloud empty layout while homeList holds no
     * items.
     */
    private void initRecyclerView() {
        uploadAdapter = new UploadAdapter(getContext());
        data_rc.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        uploadAdapter.setNewData(homeList);
        data_rc.addItemDecoration(new MarginDecoration(DipPx.dip2px(getContext(), 10.0F), DipPx.dip2px(getContext(), 2.0F), 3));
        data_rc.setLayoutManager(manager);
        data_rc.setAdapter(uploadAdapter);
        uploadAdapter.bindToRecyclerView(data_rc);
        uploadAdapter.setEmptyView(R.layout.empty_view_cloud);
    }
}
