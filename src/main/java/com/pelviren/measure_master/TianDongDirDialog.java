/*
 * A single-choice dialog listing after-sale directories fetched from
 * /api/account/get_after_sale_type; the chosen TianDongDirBean is posted on the LiveEventBus
 * channel "TianDongDir" when the confirm button is tapped. The first show builds and styles the
 * window, binds the views, attaches the adapter and starts the request. Later shows only re-show
 * the same dialog: the rows, their check marks and the last chosen bean all carry over.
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
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.TianDongDirBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.List;

public class TianDongDirDialog {
    AlertDialog mDialog;
    Context mContext;
    LatteDelegate delegate;
    private TianDongDirAdapter adapter;

    public static TianDongDirDialog create() {
        return new TianDongDirDialog();
    }

    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    /**
     * Last tapped row. It is never reset by show or cancel, so confirming on a later showing
     * without tapping posts the previous choice.
     */
    private TianDongDirBean bean;


    public void show(final LatteDelegate delegate, Context context) {
        this.delegate = delegate;
        this.mContext = context;
        // Reuse path: unlike the account dialog, selection flags are left as they were.
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog)
                .create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        // The window is configured after show() so the custom layout replaces the one the
        // AlertDialog installs when shown; with no window, nothing is bound.
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.tiandong_dir_dialog);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags replaces all existing window flags with dim-behind alone, at half
        // strength.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);

        ButterKnife.bind(this, window.getDecorView());
        data_rc.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TianDongDirAdapter();
        data_rc.setAdapter(adapter);
        // Clears every flag, then checks the tapped row and remembers its bean. For example,
        // tapping row 1 after row 3 leaves only row 1 checked.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                List<TianDongDirBean> data = adapter1.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                adapter1.notifyDataSetChanged();
                bean = data.get(position);
            }
        });
        // Asynchronous fetch; the rows appear when the response arrives.
        getCCList();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row must have been tapped at some point; the bean object itself is posted,
                // then the dialog closes.
                if (bean == null) {
                    ToastUtils.showShort("请选择一个目录");
                } else {
                    LiveEventBus.get("TianDongDir", TianDongDirBean.class).post(bean);
                    mDialog.dismiss();
                }

            }
        });
    }

    private void getCCList() {
        // On success, obj is parsed as a JSON array of TianDongDirBean and replaces the adapter
        // data; otherwise the server message is toasted. Failures and errors go to SimpleFailure
        // and SimpleError.
        RestClient.builder()
                .url("/api/account/get_after_sale_type")
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111", "entity:" + entity.getObj());

                        if (entity.isSuccessful()) {
                            List<TianDongDirBean> list = JSONArray.parseArray(entity.getObj(), TianDongDirBean.class);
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
