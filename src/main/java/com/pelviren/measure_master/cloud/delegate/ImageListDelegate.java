/*
 * Shows a feed of cloud-hall images one item at a time, using a vertical list with a pager snap.
 * The feed starts from a list, page number and index handed in by the caller, and loads further
 * pages of 15 from the server when the user pulls up. If a category id is given, the list is
 * cleared and refilled from page 1 of that category; otherwise the list as passed is shown and the
 * view jumps to the given index. Event-bus messages drive downloads, favourite toggling and
 * opening a web page. When the screen is hidden, the category of the first visible item is saved
 * to shared preferences.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.cloud.adapter.ImageAdapter;
import com.pelviren.measure_master.cloud.bean.HomeBean;
import com.pelviren.measure_master.cloud.bean.LikeBean;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.ui.dialog.CloudShareDialog;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.util.statusbar.StatusBarUtil;
import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ImageListDelegate extends LatteDelegate {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    private ImageAdapter imageAdapter;
    private PagerSnapHelper mSnapHelper;


    /**
     * Holds the items shown by the adapter. Each page that loads is appended here and followed by
     * notifyDataSetChanged, and the click handlers index into it with adapter positions.
     */
    private List<HomeBean.DataDTO> homeList = new ArrayList<>();
    /**
     * Number of the last page requested. Load-more raises it before each request, and every
     * failure path lowers it again, so the next pull asks for the same page.
     */
    private int page = -1;
    /**
     * position is the index the screen opens at. It also stands in for the first visible index
     * whenever the layout reports 0 or -1.
     */
    private int position = -1, mFirstVisiblePosition, mLastVisiblePosition;
    /**
     * Stays true until a response holds any count other than exactly 15 items. After that,
     * load-more only stops its spinner.
     */
    private boolean hasNext = true;
    private Bitmap bp;
    /**
     * Category filter. When it is null or empty, the unfiltered feed is used.
     */
    private String id;


    /**
     * The caller's list is kept by reference, not copied. In filtered mode initRecyclerView clears
     * it, which also empties the caller's own list.
     */
    public ImageListDelegate(List<HomeBean.DataDTO> homeList, int page, int position, String id) {
        this.homeList = homeList;
        this.page = page;
        this.position = position;
        this.id = id;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_image_list;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Closes this screen by popping through the parent delegate's fragment stack.
        if (view.getId() == R.id.iv_back) {
            getParentDelegate().getSupportDelegate().pop();
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The adapter must exist before the listeners are set up, because initListener registers a
        // child-click listener on imageAdapter and would hit a null otherwise.
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    // The page is raised before the request and lowered again by the failure
                    // callbacks. For example, page 2 becomes 3 for the request, and goes back to 2
                    // if the request fails.
                    page++;
                    // This uses the same id test as initRecyclerView, so paging stays on the
                    // endpoint the screen started with.
                    if (id != null && !id.equals("")) {
                        getDataById(page, id);
                    } else {
                        getData(page);
                    }
                } else {
                    // Without this call the load-more footer would keep spinning when no further
                    // page exists.
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

        // These observers are bound to this delegate's lifecycle, so events only reach it while it
        // is active.
        LiveEventBus.get("downLoad", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // doNext chooses between a watermarked save and a plain download, based on the
                // version name.
                doNext(url);
            }
        });
        LiveEventBus.get("like", LikeBean.class).observe(this, new Observer<LikeBean>() {
            @Override
            public void onChanged(LikeBean likeBean) {
                // The flag in the event picks the endpoint: collect when true, cancel_collect when
                // false.
                if (likeBean.isLike()) {
                    like(likeBean);
                } else {
                    unlike(likeBean);
                }
            }
        });


        dataRc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Positions are refreshed both when a snap settles and when a new drag starts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                    RecyclerView.LayoutManager layoutManager = dataRc.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {

                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        mFirstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                        // Both 0 and -1 (no item laid out) are replaced by the opening index, so a
                        // real index of 0 is also recorded as position. For example, if the screen
                        // opened at index 4 and the user scrolled back to the first item, 4 is
                        // recorded.
                        if (mFirstVisiblePosition == 0 || mFirstVisiblePosition == -1) {
                            mFirstVisiblePosition = position;
                        }
                        mLastVisiblePosition = linearManager.findLastVisibleItemPosition();
                        Log.e("AAAA", "mFirstVisiblePosition:" + mFirstVisiblePosition);
                    }
                }
            }
        });


        // The position parameter here hides the field of the same name. It is the tapped row's
        // index in homeList.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.call_btn:
                        // Opens the dialer with the item's phone number.
                        dialPhoneNumber(homeList.get(position).getTel());
                        break;
                    case R.id.share_btn:

                        // Passes the item's file path to the share dialog.
                        CloudShareDialog.create().showDialog(getContext(), homeList.get(position).getFile().getPath());
                        break;
                }
            }
        });


        LiveEventBus.get("cloudUrL", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // A null URL is replaced by an empty string before the web screen starts, with a
                // fixed title.
                getParentDelegate().getSupportDelegate().start(CaveWebDelegate.newInstance(url == null ? "" : url, "云展厅"));
            }
        });
    }

    /**
     * ACTION_DIAL only fills in the number in the dialer; it does not place the call.
     */
    public void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        getContext().startActivity(intent);
    }

    /**
     * Adds a tiled logo watermark to the image at url, saves the result under the external
     * download folder, and then copies it into the album.
     */
    private void addWater(String url) {
        ToastUtils.showShort("正在下载，请稍后");
        WatermarkImage watermark = new WatermarkImage(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.water_logo));
        watermark.
                setImageAlpha(80) // 水印图片的透明度
                .setPositionX(0.0) // 水印位置在X轴偏移量
                .setPositionY(0.0) // 水印位置在Y轴偏移量
                .setRotation(0.0) // 水印图片旋转角度
                .setSize(0.4); // 水印缩放大小
        // Glide's submit().get() blocks until the image arrives, so the fetch and the file writing
        // run on a separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks until Glide has decoded the remote image into a bitmap.
                    Bitmap bit = Glide.with(getContext()).asBitmap().load(url).submit().get();
                    File file = FileUtil.saveBitmap(WatermarkBuilder
                                    .create(getContext(), bit)
                                    .loadWatermarkImage(watermark)
                                    .setTileMode(true) // 平铺模式设置为true,position属性将失效
                                    .getWatermark()
                                    .getOutputImage(),
                            Environment.getExternalStorageDirectory().getPath() + "/download/", 100);
                    Log.e("AAAA", "路径：" + file.getPath());
                    ToastUtils.showShort("下载完成");
                    // The watermarked file stays in the download folder, and saveToAlbum makes a
                    // second copy in DCIM.
                    saveToAlbum(getContext(), file.getPath());

                } catch (ExecutionException e) {
                    // Errors from the blocking fetch are rethrown unchecked on the worker thread.
                    // Nothing in this method catches them.
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

            }
        }).start();

    }

    private void initRecyclerView() {
        // Pull-to-refresh is turned off, and only load-more paging is used.
        smartRefreshLayout.setEnableRefresh(false);
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(dataRc);
        imageAdapter = new ImageAdapter(getContext());
        dataRc.setLayoutManager(new LinearLayoutManager(getContext()));

        if (id != null && !id.equals("")) {
            Log.e("id---", "id为" + id);

            // Filtered mode restarts from page 1 on an empty list. The jump to position waits for
            // the first response in getDataById, because the list has nothing to scroll to yet.
            page = 1;
            homeList.clear();
            imageAdapter.setNewData(homeList);
            getDataById(page, id);
        } else {
            imageAdapter.setNewData(homeList);
            // Unfiltered mode already has its items, so the jump happens at once.
            dataRc.scrollToPosition(position);
        }
        // The field is still 0 on first bind, so it takes the current list size. In filtered mode
        // that size is 0, because the list was just cleared.
        if (mLastVisiblePosition == 0) {
            mLastVisiblePosition = homeList.size();
        }
        dataRc.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        Log.e("id---", "position为" + position);

    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.e("could_position", "发送当前位置：" + mFirstVisiblePosition);
        // This is the same fallback as in the scroll listener. The category id of that item is
        // stored under "could_id" only when the index lies inside homeList.
        if (mFirstVisiblePosition == 0 || mFirstVisiblePosition == -1) {
            mFirstVisiblePosition = position;
        }
        if (mFirstVisiblePosition >= 0 && mFirstVisiblePosition < homeList.size()) {
            String id = String.valueOf(homeList.get(mFirstVisiblePosition).getCategory_id());
            // The saved category id can be read back later under the key could_id.
            SPUtils.getInstance().put("could_id", id);
        }
        // Makes the status bar transparent again as this screen leaves, undoing the dark mode set
        // in onResume.
        StatusBarUtil.transparencyBar(getProxyActivity());

    }

    /**
     * Adds the item to favourites by posting to the collect endpoint with its id. The isDestory
     * check keeps the callback from touching views after the delegate has gone.
     */
    private void like(LikeBean likebean) {
        RestClient.builder()
                .url("/api/account/cloud-hall/collect/" + likebean.getId())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            ToastUtils.showShort("收藏成功");
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                        // Stops the footer spinner as well, in case a load-more was running when
                        // the favourite call returned.
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("收藏失败");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort("收藏失败");
                    }
                })
                .build()
                .post();
    }

    /**
     * Mirror of like, using the cancel_collect endpoint and its own messages.
     */
    private void unlike(LikeBean likebean) {
        RestClient.builder()
                .url("/api/account/cloud-hall/cancel_collect/" + likebean.getId())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            ToastUtils.showShort("取消收藏成功");
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("取消收藏失败");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort("取消收藏失败");
                    }
                })
                .build()
                .post();
    }

    /**
     * Fetches one page of the unfiltered feed with pagination and weight flags, and appends the
     * result to homeList.
     */
    private void getData(int page) {
        RestClient.builder()
                .url("/api/account/cloud-hall")
                .params("with_paginate", "1")
                .params("weight", "1")
                .params("page", String.valueOf(page))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            HomeBean homeBean = JSONObject.parseObject(entity.getObj(), HomeBean.class);
                            // a full page of 15 items means more may follow
                            if (homeBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                // Any other count ends paging. For example, 15 items keeps hasNext
                                // true, while 7 items or 0 items sets it false.
                                hasNext = false;
                            }
                            homeList.addAll(homeBean.getData());
                            imageAdapter.notifyDataSetChanged();
                        } else {
                            // A rejected request lowers the page counter, so the next pull asks
                            // for this page again.
                            ImageListDelegate.this.page--;
                            ToastUtils.showLong(entity.getMsg());
                        }

                        // This runs on both the success and the rejected branch, so the footer
                        // always stops here.
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ImageListDelegate.this.page--;
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ImageListDelegate.this.page--;
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }

    /**
     * Same as getData, but with an added category_id filter. It also finishes the jump to the
     * opening index that initRecyclerView put off.
     */
    private void getDataById(int page, String id) {
        RestClient.builder()
                .url("/api/account/cloud-hall")
                .params("with_paginate", "1")
                .params("weight", "1")
                .params("category_id", id)
                .params("page", String.valueOf(page))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            HomeBean homeBean = JSONObject.parseObject(entity.getObj(), HomeBean.class);
                            Log.e("id---", "homeBean:" + homeBean.getData().size());

                            if (homeBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            homeList.addAll(homeBean.getData());
                            Log.e("id---", "homeBean:" + homeList.size());
                            imageAdapter.notifyDataSetChanged();
                            // The page argument is 1 only for the first filtered load started in
                            // initRecyclerView. That is when the list first holds items to scroll
                            // to.
                            if (page == 1) {
                                dataRc.scrollToPosition(position);
                            }
                        } else {
                            ImageListDelegate.this.page--;
                            ToastUtils.showLong(entity.getMsg());
                        }

                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ImageListDelegate.this.page--;
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ImageListDelegate.this.page--;
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }


    /**
     * Downloads the original image into Glide's file cache without a watermark. preload starts the
     * request without a view, and the listener copies the cached file into the album.
     */
    private void saveImgToLocal(Context mContext, String imgUrl) {
        Glide.with(mContext).downloadOnly()
                .load(imgUrl)
                .listener(new RequestListener<File>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        // Returning false lets Glide carry on with its normal failure handling
                        // after the toast.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                        // resource is Glide's cached download file. Its path is passed to
                        // saveToAlbum, which copies it.
                        saveToAlbum(mContext, resource.getAbsolutePath());

                        return false;
                    }


                }).preload();
    }

    /**
     * 保存到相册文件夹
     */
    private void saveToAlbum(Context mContext, String path) {
        String
                imageDir = PathUtils.getExternalDcimPath();
        // The file name includes the current time in milliseconds, so repeated saves do not
        // overwrite each other. The file always gets a .png name, whatever the source format is.
        File destFile = new File(imageDir, "content_" + System.currentTimeMillis() + ".png");
        boolean success = FileUtils.copy(path, destFile.getAbsolutePath());
        if (success) {
            // The media-scan broadcast makes the gallery list the new file.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + destFile.getAbsolutePath())));
            ToastUtils.showShort("图片保存到相册成功");
        } else {
            ToastUtils.showShort("图片保存到相册失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the status bar mode with a black colour each time the screen resumes. This reverses
        // the transparency applied when another screen hid it.
        com.pelviren.measure_master.cloud.util.StatusBarUtil.setStatusBarMode(getProxyActivity(), false, R.color.black00);
    }

    private void doNext(String url) {
        // The watermarked path is taken only when the version name exactly equals the
        // trial-version label. Every other version downloads the image as it is.
        if (VersionManager.currentVersionName().equals("试用版")) {
            addWater(url);
        } else {
            saveImgToLocal(getContext(), url);
        }
    }
}
