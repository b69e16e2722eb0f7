/*
 * Handles child taps in an installation media grid. The add tile checks runtime permissions and
 * then opens the capture page, limited by how many pictures and videos the list already holds.
 * Thumbnails open an image or video viewer, and delete icons remove the entry from the list given
 * to create before refreshing the adapter. That list is therefore expected to be the one the
 * adapter displays, so that positions match.
 */
package com.pelviren.measure_master.clicklistener;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.util.List;

public class InstallMediaItemClickListener extends SimpleClickListener {
    private List<MultipleItemEntity> datas;
    private final LatteDelegate DELEGATE;


    public InstallMediaItemClickListener(LatteDelegate delegate,List<MultipleItemEntity> datas) {
        this.DELEGATE = delegate;
        this.datas = datas;
    }

    public static SimpleClickListener create(LatteDelegate delegate, List<MultipleItemEntity> datas) {
        return new InstallMediaItemClickListener(delegate, datas);
    }

    /**
     * Whole-row taps and long presses do nothing; only child-view taps act.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        InstallMediaBean mm;
        switch (view.getId()) {
            case R.id.rl_add_media:
                // Below API 23 there are no runtime permissions, so the capture page opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // All four permissions must already be granted to skip the request; otherwise
                    // the camera, storage and microphone groups are requested by PermissionUtils
                    // group name.
                    if (PermissionUtils.isGranted(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA)) {
                        startMedia();
                    } else {
                        PermissionUtils.permission("CAMERA", "STORAGE","MICROPHONE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        startMedia();
                                    }

                                    @Override
                                    public void onDenied() {
                                        // If the user denies the request, only a toast is shown
                                        // and no page opens.
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                })
                                .request();
                    }

                } else {
                    startMedia();
                }
                break;
            case R.id.iv_show_pic:
                // The entity at this position must carry an InstallMediaBean under
                // CAVE_INSTALL_PIC, or the cast or the later getPicUrl call fails.
                mm = (InstallMediaBean) datas.get(position).getField(MultipleFields.CAVE_INSTALL_PIC);
                DELEGATE.getParentDelegate().getSupportDelegate()
                        .start(ImageDelegate.newInstance(mm.getPicUrl()));
                break;
            case R.id.iv_show_video:
                mm = (InstallMediaBean) datas.get(position).getField(MultipleFields.CAVE_INSTALL_VIDEO);
                DELEGATE.getParentDelegate().getSupportDelegate()
                        .start(VideoDelegate.newInstance(mm));
                break;
            case R.id.iv_delete_pic:
                // Removing by position shifts later entries down, so the full data-set refresh
                // keeps the rows aligned with the list.
                datas.remove(position);
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_delete_video:
                datas.remove(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Counts video entries by item type; a null or empty list gives 0.
     */
    private int getVideoSize(List<MultipleItemEntity> datas) {
        int size = 0;
        if (datas == null || datas.size() == 0) {
            return size;
        }
        int type;
        for (int i = 0; i < datas.size(); i++) {
            type = datas.get(i).getItemType();
            // item type of an installation video
            if (type == 14) {
                size++;
            }

        }
        return size;
    }

    /**
     * Counts picture entries the same way; a null or empty list gives 0.
     */
    private int getPicSize(List<MultipleItemEntity> datas) {
        int size = 0;
        if (datas == null || datas.size() == 0) {
            return size;
        }
        int type;
        for (int i = 0; i < datas.size(); i++) {
            type = datas.get(i).getItemType();
            // item type of an installation picture
            if (type == 13) {
                size++;
            }

        }
        return size;
    }

    /**
     * Opens the capture page in a mode that depends on the limits: fewer than 4 pictures and fewer
     * than 2 videos. For example, 4 pictures and 1 video gives "video", 3 and 2 gives "pic", and 4
     * and 2 opens nothing and shows no message.
     */
    private void startMedia() {
        int pictureSize = getPicSize(datas);
        int videoSize = getVideoSize(datas);
        boolean isShowPic = pictureSize < 4 ? true : false;
        boolean isShowVideo = videoSize < 2 ? true : false;
        if (isShowPic && isShowVideo) {

            DELEGATE.getParentDelegate().getSupportDelegate().start(CaveMediaDelegate.newInstance("both", "normal"));
        } else if (isShowPic) {

            DELEGATE.getParentDelegate().getSupportDelegate().start(CaveMediaDelegate.newInstance("pic", "normal"));
        } else if (isShowVideo) {

            DELEGATE.getParentDelegate().getSupportDelegate().start(CaveMediaDelegate.newInstance("video", "normal"));
        }

    }
}
