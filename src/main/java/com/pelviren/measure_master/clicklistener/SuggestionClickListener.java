/*
 * Handles taps on the image grid of a feedback form. The delete icon removes that entry from the
 * data list given at construction, and the add tile opens the camera through the host delegate. If
 * camera or storage permission is missing, a PermissionDialog is shown instead. create also
 * subscribes to the permissionSure LiveEventBus channel, so any Integer posted there starts the
 * camera with the same TAG_PIC_SELECT callback type.
 */
package com.pelviren.measure_master.clicklistener;

import android.Manifest;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.ui.dialog.PermissionDialog;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.util.List;

public class SuggestionClickListener extends SimpleClickListener {

    private final LatteDelegate DELEGATE;
    private List<MultipleItemEntity> datas;

    public SuggestionClickListener(LatteDelegate delegate, List<MultipleItemEntity> datas) {
        this.DELEGATE = delegate;
        this.datas = datas;
    }

    /**
     * Each call registers one more observer, bound to the delegate's view lifecycle owner, so
     * create is meant to run once per created view.
     */
    public static SimpleClickListener create(LatteDelegate delegate, List<MultipleItemEntity> datas) {
        //监听授权确认消息，收到后打开相机
        LiveEventBus.get("permissionSure", Integer.class).observe(delegate.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                //取得消息进行操作
                delegate.startCameraWithCheck(CallbackType.TAG_PIC_SELECT);

            }
        });
        return new SuggestionClickListener(delegate, datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete_image:
                // Position indexes datas directly, so datas must hold the same rows, in the same
                // order, as the adapter. The full refresh then redraws every item at its shifted
                // position.
                datas.remove(position);
                adapter.notifyDataSetChanged();
                break;
            case R.id.rl_add_image:
                //判断相机是否授权，如果没有，就发起弹窗
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DELEGATE.startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                } else {
                    PermissionDialog permissionDialog = PermissionDialog.create();
                    // The camera is not started here; the observer registered in create starts it
                    // once a permissionSure message arrives.
                    permissionDialog.showDialog(view.getContext(), "为反馈测量大师问题，现申请开启相机和存储权限", 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
