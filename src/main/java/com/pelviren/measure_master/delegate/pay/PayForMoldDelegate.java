/*
 * Lists the income or expenditure categories as a four-column grid of tiles and lets the user add,
 * rename and delete them on the server. onBindView reads type, attaches the adapter and loads the
 * categories: type "2" uses the income-category endpoints, any other value the
 * expenditure-category ones. A local add tile is appended last. Tapping it creates a category,
 * tapping any other tile renames that category, and a long press on a deletable tile asks before
 * deleting. After each change the list is updated in place, the adapter redraws, and
 * PAY_CATETORY_REFRESH is posted on the default EventBus.
 */
package com.pelviren.measure_master.delegate.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.pay.PayCategoryBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.PaySelectAddDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PayForMoldDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycle_select)
    RecyclerView recycleSelect;

    /**
     * Selects endpoints and dialog text, with "2" for income and everything else for expenditure.
     * In the delete check, "1" protects the first six tiles and "2" the first three.
     */
    private String type;
    private boolean isLongClick = false;
    /**
     * Mirrors the adapter's data with the add tile last. Every position check compares against its
     * size, so initData replaces it together with the adapter data.
     */
    private List<PayCategoryBean> payCategoryBeanList = new ArrayList<PayCategoryBean>();
    private String url;

    /**
     * Built as a field initializer, so it exists before onBindView attaches it. convert binds one
     * tile and installs fresh click and long-click handlers each time a holder is bound.
     */
    BaseQuickAdapter payCategorpAdapter = new BaseQuickAdapter<PayCategoryBean, BaseViewHolder>
            (R.layout.layout_pay_category_item) {
        @Override
        protected void convert(BaseViewHolder helper, PayCategoryBean item) {
            ImageView ivArrow = helper.getView(R.id.iv_arrow);
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getCategory_name());
            // The add tile is marked by checked_pic "local" and draws a bundled icon instead of
            // loading a remote image.
            if (item.getChecked_pic().equals("local")){
                Glide.with(mContext)
                        .load(R.drawable.pay_item_add)
                        .into(ivArrow);
            }else {
                Glide.with(mContext)
                        .load(item.getChecked_pic())
                        .into(ivArrow);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLongClick){
                        return;
                    }
                    // Proceeds only when ClickUtil.isFastClick() returns true.
                    if (!ClickUtil.isFastClick()){
                        return;
                    }
                    // The last position is the add tile. For example, with four categories plus
                    // the add tile, position 4 opens the add dialog and positions 0 to 3 open the
                    // rename dialog.
                    if (helper.getAdapterPosition() == payCategoryBeanList.size()-1){
                        PaySelectAddDialog dialog = new PaySelectAddDialog();
                        dialog.showDialog(PayForMoldDelegate.this.getContext(),"添加分类","");
                        dialog.setOnSureListener(new PaySelectAddDialog.OnActionListener() {
                            @Override
                            public void onSure(String value) {
                                // POSTs the new name to the category endpoint for this type,
                                // showing the loader while the request runs.
                                RestClient.builder()
                                        .url(Objects.equals(type,"2")?"/api/account/income-category":"/api/account/expenditure-category")
                                        .params("category_name", value)
                                        .loader(PayForMoldDelegate.this.getContext())
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                PayCategoryBean bean = GsonUtil.getGson().fromJson(entity.getObj(),
                                                        PayCategoryBean.class);
                                                // Inserts before the add tile so that tile stays
                                                // last: with size 5, the new bean goes to index 4
                                                // and the add tile moves to index 5.
                                                payCategoryBeanList.add(payCategoryBeanList.size()-1, bean);
                                                notifyDataSetChanged();

                                                EventBus.getDefault().post(new MessageEvent("PAY_CATETORY_REFRESH",null));
                                            }
                                        })
                                        .build()
                                        .post();
                            }
                        });
                    }else {
                        PaySelectAddDialog dialog = new PaySelectAddDialog();
                        // Prefills the dialog with the category's current name.
                        dialog.showDialog(PayForMoldDelegate.this.getContext(),"修改名称",item.getCategory_name());
                        dialog.setOnSureListener(new PaySelectAddDialog.OnActionListener() {
                            @Override
                            public void onSure(String value) {
                                // PATCHes the category by its id with the new name.
                                RestClient.builder()
                                        .url((Objects.equals(type,"2")?"/api/account/income-category":"/api/account/expenditure-category")+"/"+item.getId())
                                        .params("category_name", value)
                                        .loader(PayForMoldDelegate.this.getContext())
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                // Renames the bound item in place, then redraws.
                                                item.setCategory_name(value);
                                                notifyDataSetChanged();

                                                EventBus.getDefault().post(new MessageEvent("PAY_CATETORY_REFRESH",null));
                                            }
                                        })
                                        .build()
                                        .patch();
                            }
                        });
                    }
                }
            });

            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The first six expenditure tiles, the first three income tiles and the
                    // trailing add tile cannot be deleted. Returning false leaves the long press
                    // unconsumed, so no dialog opens.
                    if (helper.getAdapterPosition() == payCategoryBeanList.size()-1 || (helper.getAdapterPosition() <6 && Objects.equals(type,"1"))){
                        return false;
                    }else if (helper.getAdapterPosition() < 3 && Objects.equals(type,"2")){
                        return false;
                    }

                    // Asks for confirmation first: cancel does nothing, and sure sends a DELETE
                    // for this category's id.
                    TextDialog dialog = TextDialog.create();
                    dialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            RestClient.builder()
                                    .loader(PayForMoldDelegate.this.getContext())
                                    .url((Objects.equals(type,"2")?"/api/account/income-category":"/api/account/expenditure-category")+"/"+item.getId())
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()){
                                                // Removes the bound bean with remove(Object) rather
                                                // than by adapter position.
                                                payCategoryBeanList.remove(item);
                                                notifyDataSetChanged();

                                                EventBus.getDefault().post(new MessageEvent("PAY_CATETORY_REFRESH",null));
                                            }else {
                                                ToastUtils.showLong(entity.getMsg());
                                            }
                                        }
                                    })
                                    .build()
                                    .delete();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialog.showDialog(PayForMoldDelegate.this.getContext(),"确认删除",Objects.equals(type,"2")?"确定要删除该收入类型吗？":"确定要删除该支出类型吗？","取消","确定");
                    // Returning true consumes the long press, so releasing the finger does not
                    // also fire the click handler and open the rename dialog.
                    return true;
                }
            });
        }
    };

    @Override
    public Object setLayout() {
        return R.layout.delegate_pay_for_mold;
    }

    public static PayForMoldDelegate newInstance(String type){
        Bundle args = new Bundle();
        args.putString("type", type);
        PayForMoldDelegate delegate = new PayForMoldDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Bundle args = getArguments();
        if (args != null) {
            // type must be set before initData, because the list URL depends on it.
            type = args.getString("type");
        }

        // The adapter is attached before the category request is sent.
        initRecyclerView();
        initData();
    }

    private void initData() {
        RestClient.builder()
                .url(Objects.equals(type,"2")?"/api/account/income-category":"/api/account/expenditure-category")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Replaces the list with the parsed one, appends the add tile, and hands
                        // this same list to the adapter. This keeps the field and the adapter data
                        // in step for the position checks in convert.
                        payCategoryBeanList = JSONArray.parseArray(entity.getObj(), PayCategoryBean.class);
                        PayCategoryBean bean = new PayCategoryBean();
                        bean.setCategory_name("添加");
                        bean.setChecked_pic("local");
                        bean.setUnchecked_pic("local");
                        payCategoryBeanList.add(bean);
                        payCategorpAdapter.setNewData(payCategoryBeanList);
                    }
                })
                .build()
                .get();
    }

    private void initRecyclerView() {
        // Four tiles per row.
        recycleSelect.setLayoutManager(new GridLayoutManager(getContext(),4));
        recycleSelect.setAdapter(payCategorpAdapter);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press after finishDelegate, so the default back
        // handling does not also run.
        finishDelegate();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
