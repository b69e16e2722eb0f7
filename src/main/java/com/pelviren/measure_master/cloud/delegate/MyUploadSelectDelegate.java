/*
 * Shows the user's uploaded cloud images in a three-column grid, lets them toggle which ones are
 * selected, adds new images from the camera or the gallery, and hands the final selection back.
 * Pages are fetched with a GET to the upload endpoint, and new files are sent to the same endpoint
 * with upload. homeList is the adapter's own data, so changing it and then calling
 * notifyDataSetChanged is how the grid updates. Gallery uploads run one file at a time:
 * onActivityResult fills pathList and posts to "uploadPic", whose observer uploads the head file;
 * each success removes that file and posts again until the queue is empty.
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
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.UploadSelectedAdapter;
import com.pelviren.measure_master.cloud.bean.FileOssBean;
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
import com.pelviren.measure_master.ui.dialog.UploadLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MyUploadSelectDelegate extends LatteDelegate {
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private UploadSelectedAdapter uploadAdapter;

    /**
     * Page number of the last page that loaded successfully; only the getData success callback
     * assigns it, so a failed load-more does not advance it.
     */
    private int page = 1;
    /**
     * Handed to the adapter by setNewData in initRecyclerView, so it must only be mutated, never
     * reassigned, or the grid would stop reflecting it.
     */
    private List<UploadBean.DataDTO> homeList = new ArrayList<>();
    /**
     * True when the last page returned exactly 15 items. A shorter page ends paging, so when the
     * total is a multiple of 15 one extra, empty page is requested.
     */
    private boolean hasNext = false;
    /**
     * Shared by the gallery picker launched in onClick and the check in onActivityResult.
     */
    public static final int REQUEST_CODE = 1024;

    private int totalSize = -1;
    /**
     * Queue of picked files still to upload. Only the head is uploaded; it is removed on success
     * and stays in place on failure.
     */
    public List<File> pathList = new ArrayList<>();

    private UploadLoadingDialog uploadLoadingDialog;
    private BookAddDialog bookAddDialog;

    /**
     * Current selection; its ids are matched against grid item file ids to pre-mark items as
     * selected.
     */
    private List<FileOssBean> uploadList = new ArrayList<>();

    public MyUploadSelectDelegate() {
    }

    /**
     * Keeps the caller's list reference, and save clears and refills that same list, so the
     * caller's list changes too.
     */
    public MyUploadSelectDelegate(List<FileOssBean> uploadList) {
        this.uploadList = uploadList;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_my_upload_selected;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initRecyclerView must run before getData because the success callback calls
        // uploadAdapter; initView must run before initListener because the upload observer uses
        // the dialog.
        initView();
        initRecyclerView();
        getData(page);
        initListener();
    }

    private void initView() {
        if (uploadLoadingDialog == null) {
            uploadLoadingDialog = UploadLoadingDialog.create(this);
        }
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh empties the grid and restarts from page 1; getData appends, so without
                // this clear the old items would be duplicated.
                homeList.clear();
                uploadAdapter.notifyDataSetChanged();
                page = 1;
                getData(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for page + 1, but page itself only moves forward once that request
                // succeeds.
                if (hasNext){
                    getData(page + 1);
                }else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

        // The camera result arrives through this global callback under TAG_TAKE_PHOTO, the same
        // tag that startCameraWithCheck is given in onClick.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                uploadTakePhoto(args);
            }
        });

        // The observer is tied to this screen's lifecycle. The posted value is the batch total,
        // and an empty pathList ends the chain by closing the dialog.
        LiveEventBus.get("uploadPic", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer totalSize) {
                if (pathList.size() == 0){
                    uploadLoadingDialog.dismiss();
                }else {
                    uploadPhoto(pathList.get(0), totalSize);
                }
            }
        });
    }

    /**
     * Uploads a single camera photo with the progress fixed at 1 of 1. On success the returned
     * item goes in at index 0 so it shows first, and it starts unselected.
     */
    private void uploadTakePhoto(Uri args){
        File file = UriUtils.uri2File(args);
        uploadLoadingDialog.showDialog(getContext());
        uploadLoadingDialog.setProgress(1,1);
        //上传原图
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
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            UploadBean.DataDTO dataDTO = JSONObject.parseObject(responseEntity.getObj(), UploadBean.DataDTO.class);
                            homeList.add(0,dataDTO);
                            uploadAdapter.notifyDataSetChanged();
                            uploadLoadingDialog.dismiss();
                        }else {
                            Log.i("AAAA","上传原图失败");
                            uploadLoadingDialog.dismiss();
                        }
                    }
                })
                .build()
                .upload();
    }

    /**
     * One step of the queued upload. On success it adds the item to the grid, drops the head of
     * pathList, advances the progress and posts totalSize again to trigger the next step. On error
     * or failure it only closes the dialog, so the file stays at the head and the chain stops.
     */
    private void uploadPhoto(File file, final int totalSize) {
        uploadLoadingDialog.showDialog(getContext());
        //上传原图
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
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            UploadBean.DataDTO dataDTO = JSONObject.parseObject(responseEntity.getObj(), UploadBean.DataDTO.class);
                            homeList.add(0,dataDTO);
                            uploadAdapter.notifyDataSetChanged();
                            // Removing the head before reposting is what makes the next observer
                            // call pick the following file and eventually see an empty queue.
                            pathList.remove(0);
                            uploadLoadingDialog.setProgress(uploadLoadingDialog.getNowCount() + 1, totalSize);
                            // Reposting the unchanged total keeps the dialog's denominator fixed
                            // for the whole batch, for example 3 for a three-file pick.
                            LiveEventBus.get("uploadPic", Integer.class).post(totalSize);
                        }else {
                            Log.i("AAAA","上传原图失败");
                            uploadLoadingDialog.dismiss();
                            ToastUtils.showShort("上传失败");
                        }
                    }
                })
                .build()
                .upload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data or a non-OK result, as when the picker is cancelled, is ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null){
            //多选
            if (data.getClipData() != null) {
                Log.e("hwx","多选模式");
                int size = data.getClipData().getItemCount();
                for (int i = 0; i < size; i++) {
                    Uri uri = data.getClipData().getItemAt(i).getUri();
                    File file = UriUtils.uri2File(uri);
                    pathList.add(file);
                }
            }
            //单选
            else {
                if (data.getData() != null) {
                    Log.e("hwx","单选模式");
                    Uri uri = data.getData();
                    File file = UriUtils.uri2File(uri);
                    pathList.add(file);
                }
            }

            // If nothing was added and the queue is empty, the total is 0, and the post below
            // makes the observer close the dialog straight away.
            uploadLoadingDialog.showDialog(getContext());
            uploadLoadingDialog.setProgress(1,pathList.size());

            totalSize = pathList.size();

            Log.e("hwx","totalSize:" + totalSize);


            // This first post starts the upload chain handled by the "uploadPic" observer.
            LiveEventBus.get("uploadPic", Integer.class).post(totalSize);
        }
    }

    @OnClick({R.id.iv_back, R.id.add_img_btn, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving by the back button pops the screen without posting any selection.
                getSupportDelegate().pop();
                break;
            case R.id.add_img_btn:
                if (bookAddDialog == null) {
                    bookAddDialog = BookAddDialog.create(this);
                }
                // The listener is set again on every click, replacing the previous one on the
                // reused dialog.
                bookAddDialog.setOnActionListener(new BookAddDialog.OnActionListener() {
                    @Override
                    public void onChooseType(int type) {
                        switch (type) {
                            // Type 114 starts the camera flow, whose result comes back through the
                            // TAG_TAKE_PHOTO callback; type 115 opens the system image picker.
                            case 114:
                                startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                break;
                            case 115:
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                startActivityForResult(
                                        Intent.createChooser(intent, "选择图片"),
                                        REQUEST_CODE);
                                break;
                        }
                    }
                });
                bookAddDialog.showDialog(getContext());
                break;
            case R.id.save:
                // Rebuilds the selection from the grid's selected flags, so anything deselected
                // here drops out. Entries not loaded into the grid are kept.
                List<FileOssBean> keptList = new ArrayList<>();
                for (int j=0;j<uploadList.size();j++){
                    boolean loaded = false;
                    for (int i=0;i<homeList.size();i++){
                        if (homeList.get(i).getFile().getId().equals(uploadList.get(j).getId())){
                            loaded = true;
                        }
                    }
                    if (!loaded){
                        keptList.add(uploadList.get(j));
                    }
                }
                uploadList.clear();
                uploadList.addAll(keptList);
                // Selected grid items are appended after the kept entries, in grid order. For
                // example, with uploadList [A, B] and a grid holding a selected A and C but not B,
                // the result is [B, A, C].
                for (int i=0;i<homeList.size();i++){
                    if (homeList.get(i).isSelected()){
                        // Each selected item is rebuilt as a new FileOssBean with type 3 and only
                        // its id and path copied.
                        FileOssBean fileOssBean = new FileOssBean(1);
                        fileOssBean.setId(homeList.get(i).getFile().getId());
                        fileOssBean.setPath(homeList.get(i).getFile().getPath());
                        fileOssBean.setType(3);
                        uploadList.add(fileOssBean);
                    }
                }
                // The same list object that was passed to the constructor is posted, and then the
                // screen closes.
                LiveEventBus.get("uploadSelected", List.class).post(uploadList);
                getSupportDelegate().pop();
                break;
        }
    }

    private void getData(final int page) {
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("with_paginate", "1");
        param.put("page", page);
        RestClient.builder()
                .url("/api/account/cloud-hall-upload")
                .params(param)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // Once the screen is gone the response is dropped so that no views are
                        // touched.
                        if (isDestory) return;
                        Log.e("111", responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            UploadBean uploadBean = JSONObject.parseObject(responseEntity.getObj(), UploadBean.class);
                            // The page is recorded only here, after a response arrives, which
                            // keeps load-more from skipping a page after a failure.
                            MyUploadSelectDelegate.this.page = page;
                            if (uploadBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            homeList.addAll(uploadBean.getData());

                            // The whole list is rescanned on every page, not just the new items.
                            // It only ever sets selected to true, so an earlier item matching
                            // uploadList is marked again after each load.
                            for (int i=0;i<homeList.size();i++){
                                for (int j=0;j<uploadList.size();j++){
                                    if (homeList.get(i).getFile().getId().equals(uploadList.get(j).getId())){
                                        homeList.get(i).setSelected(true);
                                    }
                                }
                            }

                            uploadAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }

                        // Both spinners are stopped because the same callback serves refresh and
                        // load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }

    private void initRecyclerView() {
        uploadAdapter = new UploadSelectedAdapter(getContext());
        data_rc.setHasFixedSize(true);
        // The grid does not scroll vertically by itself.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Gives the adapter the homeList instance itself, so adapter positions index directly into
        // homeList.
        uploadAdapter.setNewData(homeList);
        data_rc.addItemDecoration(new MarginDecoration(DipPx.dip2px(getContext(), 10), DipPx.dip2px(getContext(), 2), 3));
        data_rc.setLayoutManager(gridLayoutManager);
        data_rc.setAdapter(uploadAdapter);
        // The adapter is bound to the RecyclerView before setEmptyView, which inflates its layout
        // against the bound RecyclerView.
        uploadAdapter.bindToRecyclerView(data_rc);
        uploadAdapter.setEmptyView(R.layout.empty_view_cloud);
        uploadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the item's flag in place; the flag is what save reads when it builds the
                // selection.
                homeList.get(position).setSelected(!homeList.get(position).isSelected());
                uploadAdapter.notifyDataSetChanged();
            }
        });
    }
}
