/*
 * Shows the user's cloud photos in a three-column grid loaded page by page, lets the user select
 * photos to delete or move to another category, and uploads new photos from the camera or the
 * gallery. Selection, category choice and upload progress travel through LiveEventBus channels
 * observed with this delegate as lifecycle owner. "uploadSelect" builds idBeanList, "cloudClass"
 * sets classId and then either opens the upload source dialog or moves the selection, and
 * "uploadPic" drives the upload queue. Gallery picks fill pathList in onActivityResult, and each
 * "uploadPic" event uploads the head file and, on success, removes it and posts again until the
 * list is empty. Pull-to-refresh resets to page 1, while load-more advances the page only when the
 * last page was full.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.adapter.MyUploadAdapterInside;
import com.pelviren.measure_master.cloud.bean.IDBean;
import com.pelviren.measure_master.cloud.bean.MyUploadBean;
import com.pelviren.measure_master.cloud.util.DipPx;
import com.pelviren.measure_master.delegate.ImageDelegate;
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
import com.pelviren.measure_master.ui.dialog.CloudClassDialog;
import com.pelviren.measure_master.ui.dialog.UploadLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MyUploadDelegateNew extends LatteDelegate {

    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.add_img_btn)
    RelativeLayout addImgBtn;
    /**
     * Last requested page, 1-based. getData rolls it back by one when a request for a later page
     * fails.
     */
    private int page = 1;
    private MyUploadAdapterInside myUploadAdapter;
    /**
     * Rows shown by the grid. getData appends each page's data here, and the refresh listener
     * clears it before requesting page 1.
     */
    private List<MyUploadBean.DataDTO> uploadList = new ArrayList<>();
    /**
     * True when the last page returned exactly 30 rows, the per_page size, so load-more asks for
     * the next page.
     */
    private boolean hasNext = false;
    private UploadLoadingDialog uploadLoadingDialog;
    /**
     * Number of files queued by the last gallery pick; -1 until onActivityResult runs.
     */
    private int totalSize = -1;
    /**
     * Category id received on the cloudClass channel, sent as category_id by uploads and by
     * changeClass; -1 until one arrives.
     */
    private Integer classId = -1;
    /**
     * Queue of picked files awaiting upload. Index 0 is the file being uploaded, and it is removed
     * only after the server accepts it.
     */
    public List<File> pathList = new ArrayList<>();
    private BookAddDialog bookAddDialog;
    /**
     * Photos currently selected in the grid, fed by uploadSelect events and sent by changeClass
     * and deletePhoto.
     */
    private List<IDBean> idBeanList = new ArrayList<>();
    /**
     * Request code of the gallery chooser, matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 1024;
    // 判断是上传云相册还是修改云相册分类
    private boolean isUpload = false;
    /**
     * When false, the next empty-queue uploadPic event skips the grid refresh once and then resets
     * this to true.
     */
    private boolean needRefresh = true;

    @Override
    public Object setLayout() {
        return R.layout.delegate_my_upload;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initRecyclerView must run before getData, because getData's response calls
        // notifyDataSetChanged on the adapter.
        initView();
        initRecyclerView();
        getData(page);
        initListener();
    }

    private void initView() {
        if (uploadLoadingDialog == null) {
            uploadLoadingDialog = UploadLoadingDialog.create(this);
        }
        // Accounts whose role index is 13 get no add button, so they cannot start an upload from
        // here.
        if (AccountManager.getCurrentUser().getAccount_role_index() == 13) {
            addImgBtn.setVisibility(View.GONE);
        } else {
            addImgBtn.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before page 1 is requested, so the response replaces the
                // rows instead of appending to the old ones. The selection and bottom action bar
                // are reset because the selected rows are gone.
                uploadList.clear();
                page = 1;
                getData(page);
                idBeanList.clear();
                bottomRl.setVisibility(View.GONE);
                for (int i = 0; i < uploadList.size(); i++) {
                    uploadList.get(i);
                }
                myUploadAdapter.notifyDataSetChanged();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a next page the footer is closed at once and no request is sent.
                if (hasNext) {
                    page++;
                    getData(page);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

        });
        // 照相机获取图片
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                // Camera results arrive through the global callback registry and are uploaded as a
                // single file.
                uploadTakePhoto(args);
            }
        });

        LiveEventBus.get("uploadPic", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer totalSize) {
                // Each event either ends the queue or uploads its head. uploadPhoto posts the next
                // event only on success, so files go up one at a time. The Integer is the queue's
                // starting size, used for the progress display.
                if (pathList.size() == 0) {
                    uploadLoadingDialog.dismiss();
                    // 判断是否需要刷新recyclerView
                    if (needRefresh) {
                        smartRefreshLayout.autoRefresh();
                    } else {
                        // A pick that queued nothing set needRefresh false; the reset makes the
                        // next completed upload refresh again.
                        needRefresh = true;
                    }
                } else {
                    uploadPhoto(pathList.get(0), totalSize);
                }
            }
        });

        LiveEventBus.get("cloudClass", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer id) {
                // isUpload, set by the button that opened the category dialog, decides whether the
                // category is for new uploads or for moving the selection.
                classId = id;
                if (isUpload) {
                    if (bookAddDialog == null) {
                        bookAddDialog = BookAddDialog.create(MyUploadDelegateNew.this);
                    }
                    // The listener is set again on every event, replacing the previous one on the
                    // reused dialog.
                    bookAddDialog.setOnActionListener(new BookAddDialog.OnActionListener() {
                        @Override
                        public void onChooseType(int type) {
                            switch (type) {
                                // Type 114 opens the camera; its result comes back through the
                                // TAG_TAKE_PHOTO callback.
                                case 114:
                                    // 实现拍照功能
                                    startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                    break;
                                // Type 115 opens a multi-select image picker; its result arrives
                                // in onActivityResult with REQUEST_CODE.
                                case 115:
                                    //本地上传
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("image/*");
                                    // 设置允许多选
                                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                    startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE);
                                    break;
                            }
                        }
                    });
                    bookAddDialog.showDialog(getContext());
                } else {
                    //更改分类
                    changeClass();
                }
            }
        });

        LiveEventBus.get("uploadSelect", IDBean.class).observe(this, new Observer<IDBean>() {
            @Override
            public void onChanged(IDBean idBean) {
                // 判断取消还是选中
                if (idBean.isChecked()) {
                    // A checked event appends without looking for an existing entry with the same
                    // id. An unchecked one removes only the first entry whose id matches, and
                    // nothing if none does.
                    idBeanList.add(idBean);
                } else {
                    if (idBeanList.size() != 0) {
                        for (int i = 0; i < idBeanList.size(); i++) {
                            if (idBeanList.get(i).getId() == idBean.getId()) {
                                idBeanList.remove(i);
                                break;
                            }
                        }
                    }
                }
                Log.e("c", "uploadSelect:" + idBeanList.size());
                // The bottom bar with the change and delete buttons is shown only while at least
                // one photo is selected.
                if (idBeanList.size() == 0) {
                    bottomRl.setVisibility(View.GONE);
                } else {
                    bottomRl.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    //修改相册分类
    private void changeClass() {
        // With nothing selected no request is sent.
        if (idBeanList.size() == 0) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < idBeanList.size(); i++) {
            ids.add(String.valueOf(idBeanList.get(i).getId()));
        }
        // Ids are sent as one comma-separated string; for example, selected ids 5 and 9 give
        // "5,9".
        String join = String.join(",", ids);
        RestClient.builder()
                .url("/api/account/cloud/update_photo")
                .params("category_id", classId)
                .params("id", join)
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
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            // autoRefresh runs the refresh listener, which reloads page 1 and
                            // clears idBeanList, so the moved photos are no longer selected.
                            smartRefreshLayout.autoRefresh();
                            ToastUtils.showShort("变更成功");
                            bottomRl.setVisibility(View.GONE);
                        } else {
                            Log.i("AAAA", "失败");
                        }
                    }
                })
                .build().post();
    }

    //删除选中的照片
    private void deletePhoto() {
        // Returns with nothing selected; otherwise the ids are joined with commas as in
        // changeClass.
        if (idBeanList.size() == 0) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < idBeanList.size(); i++) {
            ids.add(String.valueOf(idBeanList.get(i).getId()));
        }
        String join = String.join(",", ids);
        RestClient.builder()
                .url("/api/account/cloud/del_photo")
                .params("id", join)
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
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            smartRefreshLayout.autoRefresh();
                            ToastUtils.showShort("删除成功");
                            bottomRl.setVisibility(View.GONE);
                        } else {
                            Log.i("AAAA", "失败");
                        }
                    }
                })
                .build().post();
    }

    //照相上传
    private void uploadTakePhoto(Uri args) {
        //获取原图文件
        File file = UriUtils.uri2File(args);
        uploadLoadingDialog.showDialog(getContext());
        // Progress shows one of one, since only this single file is sent.
        uploadLoadingDialog.setProgress(1, 1);
        RestClient.builder()
                .url("/api/account/cloud/upload_photo")
                .params("category_id", classId)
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
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            smartRefreshLayout.autoRefresh();
                            uploadLoadingDialog.dismiss();
                        } else {
                            Log.i("AAAA", "上传原图失败");
                            uploadLoadingDialog.dismiss();
                            ToastUtils.showShort("上传失败");
                        }
                    }
                }).build().upload();
    }

    //上传云相册
    private void uploadPhoto(File file, int totalSize) {
        // Uploads one queued file under the current classId. totalSize is passed on with the next
        // uploadPic event so the progress keeps the same total.
        uploadLoadingDialog.showDialog(getContext());
        RestClient.builder()
                .url("/api/account/cloud/upload_photo")
                .params("category_id", classId)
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
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            // The head is removed only after the server accepts it, so the next
                            // event uploads the following file. For example, with 3 queued, the
                            // first success leaves 2 and the posted event uploads the new head.
                            pathList.remove(0);
                            uploadLoadingDialog.setProgress(uploadLoadingDialog.getNowCount() + 1, totalSize);
                            LiveEventBus.get("uploadPic", Integer.class).post(totalSize);
                            Log.i("AAAA", "上传原图成功");
                        } else {
                            // On a rejected upload no further event is posted, so the chain stops
                            // and the remaining files stay in pathList; the error and failure
                            // handlers stop it the same way.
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
        // The upload source dialog is closed for every result, including cancelled ones.
        bookAddDialog.dismiss();
        // Only an OK result of the gallery request that carries data is processed.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && null != data) {
            // 处理选中的图片
            // 处理多张图片
            // 处理多选的情况
            if (data.getClipData() != null) {
                Log.e("hwx", "多选模式");

                // With several selections the URIs come in ClipData; a single pick may arrive only
                // through getData.
                int count = data.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {
                    Uri imageUri = data.getClipData().getItemAt(i).getUri();
                    File file = UriUtils.uri2File(imageUri);
                    // 20971520 bytes is 20 × 1024 × 1024, the 20M limit named in the toast, and
                    // larger files are skipped. If the only picked file is too large and the queue
                    // was empty, needRefresh becomes false and the empty-queue event closes the
                    // dialog without refreshing.
                    if (file.length() > 20971520) {
                        ToastUtils.showShort("所选图片超过20M,请选择小于20M的文件");
                        // needRefresh stays true while any file has been queued.
                        needRefresh = !pathList.isEmpty();
                    } else {
                        pathList.add(file);
                        needRefresh = true;

                    }
                }
            } else if (data.getData() != null) {
                // 单选模式
                Log.e("hwx", "单选模式");
                Uri selectedImageUri = data.getData();
                File file = UriUtils.uri2File(selectedImageUri);
                if (file.length() > 20971520) {
                    ToastUtils.showShort("所选图片超过20M,请选择小于20M的文件");
                    // A rejected single pick leaves the queue as it was and suppresses the next
                    // refresh.
                    needRefresh = false;
                } else {
                    pathList.add(file);
                    needRefresh = true;
                }
            }
            //总数
            uploadLoadingDialog.showDialog(getContext());
            // The dialog is shown even when nothing was queued; the uploadPic event then finds
            // pathList empty and closes it.
            uploadLoadingDialog.setProgress(1, pathList.size());
            // totalSize is fixed here for the whole chain; for example, 4 accepted files give
            // totalSize 4, and progress starts at 1 of 4.
            totalSize = pathList.size();
            Log.e("hwx", "totalSize:" + totalSize);
            LiveEventBus.get("uploadPic", Integer.class).post(totalSize);
        }
    }

    @OnClick({R.id.iv_back, R.id.change_btn, R.id.delete_ben, R.id.add_img_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.change_btn:
                //变更分类
                isUpload = false;
                CloudClassDialog.create().showDialog(getContext());
                break;
            case R.id.delete_ben:
                deletePhoto();
                break;
            case R.id.add_img_btn:
                //上传图片
                isUpload = true;
                CloudClassDialog.create().showDialog(getContext());
                break;
        }
    }

    /**
     * Requests one page of 30 photos. The parameter page shadows the field, so the callbacks write
     * the field through MyUploadDelegateNew.this.
     */
    private void getData(int page) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("with_paginate", "1");
        stringObjectWeakHashMap.put("page", page);
        stringObjectWeakHashMap.put("per_page", 30);
        RestClient.builder()
                .url("/api/account/cloud/my_photo_list")
                .params(stringObjectWeakHashMap)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // Returns early once the inherited isDestory flag is set, so no views are
                        // touched.
                        if (isDestory)
                            return;
                        Log.e("111",responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            MyUploadBean myUploadBean = JSONObject.parseObject(responseEntity.getObj(), MyUploadBean.class);
                            Log.e("AAAA", "homeBean:" + myUploadBean.getData().size());
                            // A full page of 30 means more may follow; for example, 30 rows set
                            // hasNext true and 12 set it false.
                            if (myUploadBean.getData().size() == 30) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            uploadList.addAll(myUploadBean.getData());
                            myUploadAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                        // 停止刷新和加载
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // 处理失败逻辑,停止刷新和加载
                        if (page > 1) {
                            MyUploadDelegateNew.this.page = page - 1;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // 处理错误逻辑,停止刷新和加载
                        if (page > 1) {
                            MyUploadDelegateNew.this.page = page - 1;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }

    private void initRecyclerView() {
        myUploadAdapter = new MyUploadAdapterInside(getContext());
        data_rc.setHasFixedSize(true);
        // Three columns; this layout manager turns off vertical scrolling of the grid itself.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        myUploadAdapter.setNewData(uploadList);
        // Spacing of 10 and 2 dp converted to pixels, with the column count 3 matching the layout
        // manager.
        data_rc.addItemDecoration(new MarginDecoration(DipPx.dip2px(getContext(), 10), DipPx.dip2px(getContext(), 2), 3));
        data_rc.setLayoutManager(linearLayoutManager);
        data_rc.setAdapter(myUploadAdapter);
        myUploadAdapter.bindToRecyclerView(data_rc);
        // The adapter shows this empty view while uploadList has no rows.
        myUploadAdapter.setEmptyView(R.layout.empty_view_cloud);
        // 点击事件监听
        myUploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        // Tapping a thumbnail opens ImageDelegate with the path of that row's
                        // first file.
                        getSupportDelegate().start(ImageDelegate.newInstance(uploadList.get(position).getFiles().get(0).getPath()));
                        break;
                }
            }
        });
    }
}
