/*
 * A centered selection dialog lists after-sale type entries and lets the user pick one. Call
 * create() and then show(), which builds the window once, binds its views, fills the list and
 * wires the buttons; later show() calls only re-display the same dialog. Tapping a row marks that
 * entry as the only selected one and keeps it in bean. Confirming posts that entry on the
 * LiveEventBus channel "TianDongDirInside" and closes the dialog; confirming with nothing chosen
 * shows a toast instead.
 */
package com.pelviren.measure_master;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.TianDongDirBean;

import java.util.List;

public class TianDongDirInsideDialog {
    LatteDelegate delegate;
    Context mContext;
    /**
     * Built on the first show() and reused afterwards, so the window setup and listeners run only
     * once per instance.
     */
    AlertDialog mDialog;
    private TianDongDirInsideAdapter adapter;
    private List<TianDongDirBean.AfterSaleTypeDTO> dtos;
    /**
     * The entry last tapped, null until a row is clicked; it keeps its value across later show()
     * calls on the same instance.
     */
    private TianDongDirBean.AfterSaleTypeDTO bean;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_sure)
    TextView btn_sure;


    public static TianDongDirInsideDialog create() {
        return new TianDongDirInsideDialog();
    }


    /**
     * The delegate, context and list are stored on every call, but only the first call, when
     * mDialog is still null, builds the window and hands the list to the adapter.
     */
    public void show(LatteDelegate delegate, Context context,List<TianDongDirBean.AfterSaleTypeDTO> dtos) {
        this.delegate = delegate;
        this.mContext = context;
        this.dtos = dtos;
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // show() comes before the window setup, so the content view set below replaces the
            // dialog's own layout.
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.tiandong_dir_inside_dialog);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                // A fully transparent ARGB color, so only the inflated layout's own background is
                // visible around the content.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                WindowManager.LayoutParams params = window.getAttributes();
                // Plain assignment: every other window flag is dropped and only the dim-behind
                // flag is kept, with dimAmount 0.5 giving a half-dark backdrop.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                // Binding must come after setContentView because the bound ids live in the layout
                // set on this window; earlier, the required views would not be found.
                ButterKnife.bind(this, window.getDecorView());
                data_rc.setLayoutManager(new LinearLayoutManager(context));
                adapter = new TianDongDirInsideAdapter();
                data_rc.setAdapter(adapter);
                adapter.setNewData(dtos);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Single choice: every entry is cleared first, then only the tapped
                        // position is marked, e.g. tapping row 2 after row 0 leaves just row 2
                        // selected.
                        List<TianDongDirBean.AfterSaleTypeDTO> data = adapter.getData();
                        for (int i=0;i<data.size();i++){
                            data.get(i).setSelect(false);
                        }
                        data.get(position).setSelect(true);
                        adapter.notifyDataSetChanged();
                        // The element stored here is the same object held in the adapter's list,
                        // with its selected flag already set.
                        bean = data.get(position);

                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean == null){
                            ToastUtils.showShort("请选择一个类型");
                        }else {
                            // Subscribers of the "TianDongDirInside" key receive this exact entry;
                            // the dialog closes only after posting.
                            LiveEventBus.get("TianDongDirInside", TianDongDirBean.AfterSaleTypeDTO.class).post(bean);
                            mDialog.dismiss();
                        }
                    }
                });
            }
        }

    }

}
