/*
 * Shows a full-screen dimmed popup with two horizontal lists of WindowMangeBean items, one backed
 * by windowMangeListAI and one by windowMangeListCY, and lets the user pick one item across both.
 * Tapping an item in either list unchecks every item in both lists, checks the tapped one, stores
 * it in windowMangeBean and loads its getCc_src() image into the preview. The confirm button hands
 * the stored bean to the registered OnClickListener and closes the popup. The default tab calls
 * onHmc and closes instead. Both lists are the caller's own instances, so checked flags set here
 * are visible to the caller.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.CaveWindowAdapter;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.model.WindowMangeBean;

import java.util.ArrayList;
import java.util.List;

public class CaveWindowPop extends PopupWindow implements View.OnClickListener {

    private ConstraintLayout clTitle,clDefault,clWindowMange;
    private View viewTitle,viewDefault;
    private ImageView btnCancel,btnSure,ivWindow;
    private RecyclerView rvWindow,rvWindowDefault;
    private List<String> mList = new ArrayList<>();
    /**
     * Replaced by the constructor's arguments. Both item handlers iterate both lists, so neither
     * may be null by the time an item is tapped.
     */
    private List<WindowMangeBean> windowMangeListAI = new ArrayList<>();
    private List<WindowMangeBean> windowMangeListCY = new ArrayList<>();
    private Context context;
    private CaveWindowAdapter mAdapter,mAdapterDefault;
    private OnClickListener onClickListener;
    //新建一个RequestOptions对象用于优化图片加载
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    /**
     * The item last tapped in either list. While it is still null, confirm skips the listener and
     * only dismisses.
     */
    private WindowMangeBean windowMangeBean;

    public CaveWindowPop(final Context context, List<WindowMangeBean> windowMangeList,
                         List<WindowMangeBean> _windowMangeListCY) {
        super(context);
        this.context = context;
        windowMangeListAI = windowMangeList;
        windowMangeListCY = _windowMangeListCY;

        View view = View.inflate(context, R.layout.pop_cave_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable, together with the background drawable set below, lets the PopupWindow
        // take the back key and close on touches outside it.
        setFocusable(true);
        // 0xb0000000 is black with alpha 0xb0, so whatever lies behind the full-screen popup is
        // dimmed rather than hidden.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);

        btnSure = (ImageView) view.findViewById(R.id.btn_sure);
        btnCancel = (ImageView) view.findViewById(R.id.btn_cancel);
        clTitle = (ConstraintLayout) view.findViewById(R.id.cl_title);
        viewTitle = view.findViewById(R.id.view_title);
        clDefault = (ConstraintLayout) view.findViewById(R.id.cl_default);
        viewDefault = view.findViewById(R.id.view_default);
        rvWindow = view.findViewById(R.id.rv_window);
        rvWindowDefault = view.findViewById(R.id.rv_window_default);
        clWindowMange = view.findViewById(R.id.cl_window_manage);
        ivWindow = view.findViewById(R.id.iv_window_manage);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        clTitle.setOnClickListener(this);
        clDefault.setOnClickListener(this);

        // Runs last because the adapters' handlers use rvWindow, clWindowMange and ivWindow, which
        // are looked up above.
        initRecycle();
    }

    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false);
        rvWindow.setLayoutManager(layoutManager);
        mAdapter = new CaveWindowAdapter(R.layout.item_cave_window,windowMangeListAI);
        rvWindow.setAdapter(mAdapter);
        // Clears the checked flag in both lists before checking the tapped item, so at most one
        // item across the two lists is checked. For example, tapping AI position 2 after CY
        // position 0 leaves only AI[2] checked.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (WindowMangeBean windowMangeBean:windowMangeListAI) {
                    windowMangeBean.setChecked(false);
                }
                for (WindowMangeBean windowMangeBean:windowMangeListCY) {
                    windowMangeBean.setChecked(false);
                }
                windowMangeBean = windowMangeListAI.get(position);
                clWindowMange.setVisibility(View.VISIBLE);
                Glide.with(MeasureApp.getInstance().getBaseContext())
                        .load(windowMangeListAI.get(position).getCc_src())
                        .apply(GLIDE_OPTIONS)
                        .into(ivWindow);
                windowMangeListAI.get(position).setChecked(true);
                mAdapter.notifyDataSetChanged();
                // mAdapterDefault is assigned further down in initRecycle. This handler only runs
                // on a tap after construction, so it is set by then. Both adapters are refreshed
                // because flags in both lists changed.
                mAdapterDefault.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutManagerDefault = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false);
        rvWindowDefault.setLayoutManager(layoutManagerDefault);
        mAdapterDefault = new CaveWindowAdapter(R.layout.item_cave_window,windowMangeListCY);
        rvWindowDefault.setAdapter(mAdapterDefault);
        // Mirror of the first handler with the lists swapped. Picking here also clears any pick
        // made in the AI list.
        mAdapterDefault.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (WindowMangeBean windowMangeBean:windowMangeListCY) {
                    windowMangeBean.setChecked(false);
                }
                for (WindowMangeBean windowMangeBean:windowMangeListAI) {
                    windowMangeBean.setChecked(false);
                }
                windowMangeBean = windowMangeListCY.get(position);
                clWindowMange.setVisibility(View.VISIBLE);
                Glide.with(MeasureApp.getInstance().getBaseContext())
                        .load(windowMangeListCY.get(position).getCc_src())
                        .apply(GLIDE_OPTIONS)
                        .into(ivWindow);
                windowMangeListCY.get(position).setChecked(true);
                mAdapterDefault.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Confirm forwards the selection only when both a listener and a selection exist, and it
        // dismisses in every case.
        if (v == btnSure) {
            if (onClickListener != null && windowMangeBean != null){
                onClickListener.onSureClick(windowMangeBean);
            }
            dismiss();
        } else if (v == btnCancel) {
            dismiss();
        } else if (v == clTitle) {
            // Switches the tab markers: viewTitle is shown, viewDefault is hidden, and the first
            // list is redrawn.
            viewTitle.setVisibility(View.VISIBLE);
            viewDefault.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        } else if (v == clDefault) {
            // The default tab reports through onHmc without passing any bean, then closes the
            // popup.
            if (onClickListener != null) {
                onClickListener.onHmc();
            }
            dismiss();
        }
    }

    /**
     * Callbacks for the two ways this popup ends: a chosen bean through onSureClick, or the
     * default path through onHmc.
     */
    public interface OnClickListener {

        void onSureClick(WindowMangeBean windowMangeBean);

        void onHmc();
    }
}
