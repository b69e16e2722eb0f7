/*
 * Shows a full-screen dimmed popup in which the user picks one window item from a five-column
 * grid. The pick is reported as an id posted to LiveEventBus under the key "hmc_id". The
 * constructor reads the stored "CCM" flag once to choose the data source. When the flag is false,
 * the grid shows windowMangeListAI, falling back to windowMangeListCY when that list is empty.
 * When it is true, a gallery is fetched over HTTP and the grid is filled from the parsed CcmBean.
 * Either path stores the tapped item's id in hmc_id and enables the next button. Next posts that
 * id, and go posts -1; both call onHmc and then dismiss.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.bean.CcmBean;
import com.pelviren.measure_master.adapter.CCMWindowAdapter;
import com.pelviren.measure_master.adapter.CaveWindowAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.model.WindowMangeBean;

import java.util.ArrayList;
import java.util.List;

public class CaveWindowPopNew extends PopupWindow implements View.OnClickListener {

    private ConstraintLayout clTitle, clDefault, clWindowMange;
    private View viewTitle, viewDefault;
    private ImageView btnCancel, ivWindow;
    private RecyclerView rvWindow, rvWindowDefault;
    private TextView goBtn;
    private TextView nextBtn;
    private List<String> mList = new ArrayList<>();
    private List<WindowMangeBean> windowMangeListAI = new ArrayList<>();
    private List<WindowMangeBean> windowMangeListCY = new ArrayList<>();
    private Context context;
    /**
     * Created only on the non-CCM path, which is why onClick checks it for null.
     */
    private CaveWindowAdapter mAdapter;
    private OnClickListener onClickListener;
    //新建一个RequestOptions对象用于优化图片加载
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    private WindowMangeBean windowMangeBean;
    /**
     * The selected id, where -1 means no selection. It is set from getHmc_id() on the list path or
     * getId() on the CCM path.
     */
    private Long hmc_id = -1L;
    /**
     * Both are set only inside the success callback, so they stay null until a CCM response
     * arrives and stay null on the list path.
     */
    private CCMWindowAdapter ccmWindowAdapter;
    private CcmBean bean1;


    public CaveWindowPopNew(final Context context, List<WindowMangeBean> windowMangeList,
                            List<WindowMangeBean> _windowMangeListCY) {
        super(context);
        this.context = context;
        windowMangeListAI = windowMangeList;
        windowMangeListCY = _windowMangeListCY;
        //AI数据为空时显示彩云数据
        if (windowMangeList == null || windowMangeList.size() == 0) {
            windowMangeListAI = windowMangeListCY;
        }

        View view = View.inflate(context, R.layout.pop_cave_window_new, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);

        btnCancel = (ImageView) view.findViewById(R.id.btn_cancel);
        clTitle = (ConstraintLayout) view.findViewById(R.id.cl_title);
        viewTitle = view.findViewById(R.id.view_title);
        clDefault = (ConstraintLayout) view.findViewById(R.id.cl_default);
        viewDefault = view.findViewById(R.id.view_default);
        rvWindow = view.findViewById(R.id.rv_window);
        clWindowMange = view.findViewById(R.id.cl_window_manage);
        ivWindow = view.findViewById(R.id.iv_window_manage);
        btnCancel.setOnClickListener(this);
        clTitle.setOnClickListener(this);
        clDefault.setOnClickListener(this);
        goBtn = view.findViewById(R.id.go_btn);
        goBtn.setOnClickListener(this);
        nextBtn = view.findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(this);

        // The flag is read once at construction, so changing it later affects only popups created
        // afterwards.
        if (SPUtils.getInstance().getBoolean("CCM", false)) {
            initRecycleCCM();
        } else {
            initRecycle();
        }
    }

    private void initRecycle() {
        // Five items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        rvWindow.setLayoutManager(layoutManager);
        mAdapter = new CaveWindowAdapter(R.layout.item_cave_window, windowMangeListAI);
        rvWindow.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only this list is cleared because only this list is shown. When the AI list was
                // empty, windowMangeListAI is the same object as the CY list, so the CY items are
                // the ones updated.
                for (WindowMangeBean windowMangeBean : windowMangeListAI) {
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
                Log.e("hmc_id", "hmc_id:" + windowMangeListAI.get(position).getHmc_id());
                hmc_id = windowMangeListAI.get(position).getHmc_id();
                // Next becomes usable as soon as an item is chosen. Tapping it before any choice
                // would post the initial -1.
                nextBtn.setEnabled(true);
            }
        });
    }

    // Loads the window gallery from the server for CCM accounts
    private void initRecycleCCM() {
        // The grid gets its layout manager right away, but it has no adapter until the request
        // below succeeds.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        rvWindow.setLayoutManager(layoutManager);


        // Requests only page 1 with a page size of 100, keyed by the current user's CCM factory
        // id, so at most one page of the gallery is shown.
        OkGo.<String>post("https://open.measure-service.example/api/third/gallery/getGalleryWindow")
                .params("register_id", AccountManager.getCurrentUser().getBind_type().getCcm_factory_id().longValue())
                .params("page", 1)
                .params("page_size", 100)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e("AAAA", "请求结果：" + s);
                        // The response body is parsed into CcmBean, and a new CCMWindowAdapter
                        // over its data list is attached to the grid.
                        bean1 = JSONObject.parseObject(s, CcmBean.class);
                        ccmWindowAdapter = new CCMWindowAdapter(R.layout.item_cave_window, bean1.getData());
                        rvWindow.setAdapter(ccmWindowAdapter);

                        ccmWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Clears every item's checked flag before checking the tapped one,
                                // so only one gallery item is checked. Only hmc_id records the
                                // pick; windowMangeBean is left untouched.
                                for (CcmBean.DataDTO d : bean1.getData()) {
                                    d.setChecked(false);
                                }
                                clWindowMange.setVisibility(View.VISIBLE);
                                Glide.with(MeasureApp.getInstance().getBaseContext())
                                        .load(bean1.getData().get(position).getPic_url())
                                        .apply(GLIDE_OPTIONS)
                                        .into(ivWindow);
                                bean1.getData().get(position).setChecked(true);
                                hmc_id = bean1.getData().get(position).getId();
                                ccmWindowAdapter.notifyDataSetChanged();
                                nextBtn.setEnabled(true);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure, a toast is shown and the grid stays without an adapter, so
                        // nothing can be picked.
                        super.onError(response);
                        Toast.makeText(context, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Cancel closes the popup without posting anything to "hmc_id".
        if (v == btnCancel) {
            dismiss();
        } else if (v == clTitle) {
            viewTitle.setVisibility(View.VISIBLE);
            viewDefault.setVisibility(View.GONE);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (v == goBtn) {
            // Acts only when a listener is registered. It then calls onHmc and resets hmc_id to -1
            // before posting, so subscribers get -1 even if an item was chosen. Without a
            // listener, the tap does nothing.
            if (onClickListener != null) {
                onClickListener.onHmc();
                hmc_id = -1L;
                LiveEventBus
                        .get("hmc_id", Long.class)
                        .post(hmc_id);
                dismiss();
            }
        } else if (v == nextBtn) {
            // Item getters may return null; a null id is turned into -1 so that subscribers always
            // receive a number.
            if (hmc_id == null) {
                hmc_id = -1L;
            }
            // onHmc runs before the id is posted, so the listener's work happens before the
            // "hmc_id" subscribers are notified.
            onClickListener.onHmc();

            LiveEventBus
                    .get("hmc_id", Long.class)
                    .post(hmc_id);
            dismiss();
        }
    }

    /**
     * Only onHmc is invoked by this popup; the chosen id travels through the event bus instead of
     * through onSureClick.
     */
    public interface OnClickListener {

        void onSureClick(WindowMangeBean windowMangeBean);

        void onHmc();
    }
}
