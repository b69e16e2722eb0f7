/*
 * Shows a user's collected cloud-hall images in a vertical list that snaps one item at a time,
 * opened at a given position, with more pages loaded on pull-up. The caller passes in the
 * already-loaded list, the last page number and the start index. onBindView builds the list first
 * and then wires the listeners, and getData appends further pages while hasNext is true. Event-bus
 * messages trigger three actions: downloading an image (watermarked for one version name),
 * cancelling a collect, and opening a web page. Leaving the screen stores the category id of the
 * first visible item under "could_id".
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
import com.pelviren.measure_master.cloud.adapter.CollectImageAdapter;
import com.pelviren.measure_master.cloud.bean.CollectBean;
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

/**
 * getData appends to homeList, the same list handed to the adapter in initRecyclerView, and then
 * notifies the adapter, so new pages show up in the list.
 */
public class CollectImageListDelegate extends LatteDelegate {
    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private CollectImageAdapter imageAdapter;
    private String id;
    /**
     * A value of -1 means no scroll position has been recorded yet; both the scroll listener and
     * onSupportInvisible replace -1 with position.
     */
    private int mFirstVisiblePosition = -1;
    /**
     * Starts at 0; initRecyclerView sets it to the list size, and afterwards the scroll listener
     * sets it to the last visible index.
     */
    private int mLastVisiblePosition;
    private PagerSnapHelper mSnapHelper;


    /**
     * Pops through the parent delegate's support delegate, so this delegate is expected to be
     * hosted inside a parent.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getParentDelegate().getSupportDelegate().pop();
        }
    }

    /**
     * PagerSnapHelper on a vertical LinearLayoutManager makes each item settle like a page;
     * pull-to-refresh is turned off so only load-more works.
     */
    private void initRecyclerView() {
        smartRefreshLayout.setEnableRefresh(false);
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(dataRc);
        imageAdapter = new CollectImageAdapter(getContext());
        dataRc.setLayoutManager(new LinearLayoutManager(getContext()));
        imageAdapter.setNewData(homeList);
        // Called before the adapter is attached; the layout manager keeps the pending position and
        // jumps there on its first layout.
        dataRc.scrollToPosition(position);
        // Only when it was never set, e.g. an opened list of 15 items gives 15.
        if (mLastVisiblePosition == 0) {
            mLastVisiblePosition = homeList.size();
        }
        dataRc.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        Log.e("id---", "position为" + position);
    }

    /**
     * With the no-arg constructor the list is empty and page is -1, so the first load-more asks
     * for page 0.
     */
    private List<CollectBean.DataDTO> homeList = new ArrayList<>();
    private int page = -1;
    /**
     * Index the list opens at; it is also the fallback whenever no first visible index is known.
     */
    private int position = -1;

    public CollectImageListDelegate() {
    }

    /**
     * page is the last page already loaded into homeList, so load-more continues from page + 1.
     */
    public CollectImageListDelegate(List<CollectBean.DataDTO> homeList, int page, int position) {
        this.homeList = homeList;
        this.page = page;
        this.position = position;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_image_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Must come before initListener, which sets a click listener on imageAdapter, and
        // imageAdapter is only created here.
        initRecyclerView();
        initListener();
    }

    /**
     * Starts true; getData resets it after each page depending on whether that page was full.
     */
    private boolean hasNext = true;

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasNext) {
                    // Increments before requesting, e.g. with page 2 loaded, pull-up requests 3;
                    // getData rolls it back to 2 if the request does not succeed.
                    page++;
                    getData(page);
                } else {
                    // No request is made, so the loading indicator has to be closed here.
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        // Observing with this as lifecycle owner ties delivery to this delegate's lifecycle; the
        // string is the image path or URL to save.
        LiveEventBus.get("collect_downLoad", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                doNext(s);
            }
        });
        LiveEventBus.get("collect_like", LikeBean.class).observe(this, new Observer<LikeBean>() {
            @Override
            public void onChanged(LikeBean liveBean) {
                unlike(liveBean);
            }
        });

        dataRc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Positions are sampled when scrolling stops or a drag starts, not while a fling
                // is settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    RecyclerView.LayoutManager layoutManager = dataRc.getLayoutManager();

                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager mLayout = (LinearLayoutManager) layoutManager;
                        mFirstVisiblePosition = mLayout.findFirstVisibleItemPosition();
                        // findFirstVisibleItemPosition gives -1 when nothing is laid out. -1 is
                        // replaced by the position the list was opened at.
                        if (mFirstVisiblePosition == -1) {
                            mFirstVisiblePosition = position;
                        }
                        mLastVisiblePosition = mLayout.findLastVisibleItemPosition();
                        Log.e("AAAA", "mFirstVisiblePosition:" + mFirstVisiblePosition);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // The position parameter here is the adapter row and shadows the field of the same name.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.call_btn:
                        dialPhoneNumber(homeList.get(position).getHall().getTel());
                        break;
                    case R.id.share_btn:
                        CloudShareDialog.create()
                                .showDialog(getContext(), homeList.get(position).getHall().getFile().getPath());
                        break;
                }
            }
        });
        LiveEventBus.get("collectCloudUrL", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null URL becomes an empty string before the web delegate is started with a
                // fixed title.
                getParentDelegate().getSupportDelegate().start(CaveWebDelegate.newInstance(s == null ? "" : s, "云展厅"));
            }
        });

    }

    /**
     * Persists the first visible item's category id so other screens can read "could_id"; it
     * checks that the list is non-empty and the index is below its size, e.g. with 3 items and
     * index 5 nothing is stored.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.e("could_position", "发送当前位置：" + mFirstVisiblePosition);
        if (mFirstVisiblePosition == -1) {
            mFirstVisiblePosition = position;
        }
        if (homeList.size() != 0)
            if (mFirstVisiblePosition < homeList.size()) {

                String s = String.valueOf(homeList.get(mFirstVisiblePosition).getHall().getCategory_id());
                SPUtils.getInstance().put("could_id", s);
            }
        // Switches to a transparent status bar on leaving, while onResume reapplies this screen's
        // own status-bar mode.
        StatusBarUtil.transparencyBar(getProxyActivity());
    }

    /**
     * Posts a cancel request with the bean id in the path. On success it shows a toast and redraws
     * the adapter, and homeList itself is left unchanged.
     */
    private void unlike(LikeBean liveBean) {
        RestClient.builder()
                .url("/api/account/cloud-hall/cancel_collect/" + liveBean.getId())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Returns early once isDestory is set, so a late response does not touch
                        // views.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            ToastUtils.showShort("取消收藏成功");
                            imageAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {

                    }
                })
                .build()
                .post();
    }

    /**
     * Requests one page of collected halls; with_paginate=1 asks for paged data.
     */
    private void getData(int page) {
        RestClient.builder()
                .url("/api/account/cloud-hall-collect")
                .params("with_paginate", "1")
                .params("page", String.valueOf(page))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            CollectBean collectBean = JSONObject.parseObject(entity.getObj(), CollectBean.class);
                            // A full page of 15 means more may follow. Fewer than 15 ends paging,
                            // and a last page of exactly 15 costs one more request that returns
                            // less.
                            if (collectBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            homeList.addAll(collectBean.getData());
                            imageAdapter.notifyDataSetChanged();
                        } else {
                            // Uses the request's page argument, e.g. a failed page 3 sets the
                            // field back to 2 so the next pull-up retries page 3.
                            CollectImageListDelegate.this.page = page - 1;
                            ToastUtils.showLong(entity.getMsg());
                        }
                        // Reached on both the success and the message branch, so the load-more
                        // indicator always closes after a reply.
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        CollectImageListDelegate.this.page = page - 1;
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        CollectImageListDelegate.this.page = page - 1;
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, restoring the status-bar style that onSupportInvisible changes.
        com.pelviren.measure_master.cloud.util.StatusBarUtil.setStatusBarMode(getProxyActivity(), false, R.color.black00);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    public void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        getContext().startActivity(intent);
    }

    /**
     * 试用版保存图片到本地要加水印进去
     */
    private void doNext(String s) {
        // Compares the current version name to a fixed label; every other name saves the original
        // image without a watermark.
        if (VersionManager.currentVersionName().equals("试用版")) {
            addWater(s);
        } else {
            saveImgToLocal(getContext(), s);
        }
    }

    /**
     * The logo is decoded on the calling thread. Glide's submit().get() blocks, so loading and
     * watermarking run on a new thread, which uses the application context.
     */
    private void addWater(String photoPath) {
        ToastUtils.showShort("正在下载，请稍后");
        WatermarkImage watermarkImage = new WatermarkImage(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.water_logo))
                .setImageAlpha(80)
                .setPositionX(0d).setPositionY(0d)
                .setRotation(0)
                .setSize(0.4);
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(context)
                            .asBitmap()
                            .load(photoPath)
                            .submit().get();
                    // Tile mode repeats the logo across the whole image, at alpha 80 and size 0.4
                    // relative to the image.
                    Bitmap watermarkBitmap = WatermarkBuilder
                            .create(context, bitmap)
                            .loadWatermarkImage(watermarkImage)
                            .setTileMode(true) // 设置水印满屏铺
                            .getWatermark()
                            .getOutputImage();

                    // Writes the watermarked bitmap at quality 100 into the download folder of
                    // external storage, and saveToAlbum then copies it into DCIM.
                    File file = FileUtil.saveBitmap(watermarkBitmap, Environment.getExternalStorageDirectory().getPath() + "/download/", 100);
                    Log.e("AAAA", "路径：" + file.getPath());
                    ToastUtils.showShort("下载完成");
                    saveToAlbum(context, file.getPath());
                } catch (ExecutionException e) {
                    Log.e("AAAA", "下载失败", e);
                    ToastUtils.showShort("下载失败");
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that InterruptedException clears.
                    Thread.currentThread().interrupt();
                    ToastUtils.showShort("下载失败");
                }
            }
        }).start();
    }

    /**
     * 保存图片到本地
     */
    private void saveImgToLocal(Context context, String urlPath) {
        Glide.with(context)
                .downloadOnly()
                .load(urlPath)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        // Returning false lets Glide carry on with its normal handling after the
                        // toast.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
                        saveToAlbum(context, resource.getAbsolutePath());
                        return false;
                    }
                })
                .preload();
    }

    /**
     * The file name includes the current time in milliseconds, so repeated saves do not overwrite
     * each other; the name always ends in .png whatever the source format.
     */
    private void saveToAlbum(Context context, String srcPath) {
        String picturePath = PathUtils.getExternalDcimPath();  //获取系统图库路径
        File targetFile = new File(picturePath, "content_" + System.currentTimeMillis() + ".png");
        boolean res = FileUtils.copy(srcPath, targetFile.getAbsolutePath());
        if (res) {
            //通知相册更新
            context.sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + targetFile.getAbsolutePath()))
            );
            ToastUtils.showShort("图片保存到相册成功");
        } else {
            ToastUtils.showShort("图片保存到相册失败");
        }
    }

}
