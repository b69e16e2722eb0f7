/*
 * A single-choice dialog listing accounts fetched from /api/account/get_cc_user_list; the chosen
 * row's id goes into static CC_ID and is posted on the LiveEventBus channel "TianDongCC" when the
 * confirm button is tapped. The first show builds and styles the window, binds the views, attaches
 * the adapter and starts the request. Later shows reuse that dialog: they clear every row's
 * selection and CC_ID but do not fetch the list again.
 */
package com.pelviren.measure_master;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.wxapi.TianDongCCAdapter;

import java.util.List;

public class TianDongCCDialog {
    /**
     * Created on the first show and kept, so later show calls take the reuse path.
     */
    AlertDialog mDialog;
    Context mContext;
    LatteDelegate delegate;
    private TianDongCCAdapter adapter;
    /**
     * Static, so it is shared by every instance; it holds the selected row's id and is reset to
     * null on each show and on cancel.
     */
    public static Long CC_ID;

    public static TianDongCCDialog create() {
        return new TianDongCCDialog();
    }

    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_sure)
    TextView btn_sure;


    public void show(final LatteDelegate delegate, Context context) {
        this.delegate = delegate;
        this.mContext = context;
        // Reset before either path, so a choice from an earlier showing is never posted by
        // accident.
        CC_ID = null;
        // Reuse path: the rows loaded by the first request stay, and only their selection flags
        // are cleared.
        if (mDialog != null) {
            if (adapter != null) {
                List<TianDongCCListBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }
            mDialog.show();
            return;
        }
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog)
                .create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // The content view is set after show() so it replaces the layout the AlertDialog installs
        // when it is first shown.
        mDialog.show();

        Window window = mDialog.getWindow();
        // If there is no window, the method returns with nothing bound; since mDialog is already
        // set, later calls will only re-show it.
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.tian_dong_cc_dialog);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags replaces all existing window flags with dim-behind alone, at half
        // strength.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);

        // Binding must come before data_rc and the buttons are used, because they are null until
        // then.
        ButterKnife.bind(this, window.getDecorView());
        data_rc.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TianDongCCAdapter();
        data_rc.setAdapter(adapter);
        // Single selection: all flags are cleared, then the tapped row is set. For example,
        // tapping row 2 after row 0 leaves only row 2 checked, and CC_ID becomes row 2's id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                List<TianDongCCListBean> data = adapter1.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                adapter1.notifyDataSetChanged();
                CC_ID = data.get(position).getId();
            }
        });
        // The request is asynchronous; the list fills in when the response arrives.
        getCCList();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                CC_ID = null;
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs a selection. After posting, CC_ID is not cleared here and stays
                // until the next show or cancel.
                if (CC_ID == null) {
                    ToastUtils.showShort("请选择一个要发送的账号");
                } else {
                    LiveEventBus.get("TianDongCC", Long.class).post(CC_ID);
                    mDialog.dismiss();
                }

            }
        });
    }

    /**
     * On success, the obj payload is parsed as a JSON array of TianDongCCListBean and replaces the
     * adapter data; otherwise the server message is toasted. Transport failures and errors go to
     * SimpleFailure and SimpleError.
     */
    private void getCCList() {
        RestClient.builder()
                .url("/api/account/get_cc_user_list")
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111", "entity:" + entity.getObj());

                        if (entity.isSuccessful()) {
                            List<TianDongCCListBean> list = JSONArray.parseArray(entity.getObj(), TianDongCCListBean.class);
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }


                    }
                }).failure(new SimpleFailure())
                .error(new SimpleError())
                .build().get();
    }
}
