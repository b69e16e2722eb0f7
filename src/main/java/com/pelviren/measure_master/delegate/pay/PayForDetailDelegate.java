/*
 * Shows one income or expenditure record of a project and lets project managers delete it or open
 * it for editing. onCreate reads the record id, type and project id from the arguments and
 * requests the project. The edit bar appears only when the current user's id is among the
 * project's manager_persons. onBindView shows a loader and requests the record detail; on success
 * initData fills the text and money views and swaps in the record's image list, then initGridView
 * builds the thumbnail grid on that list. Type "1" is treated as an expenditure throughout, any
 * other value as income.
 */
package com.pelviren.measure_master.delegate.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.GridViewPayAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.pay.PayDetailBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PayForDetailDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.img_text)
    TextView imgText;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;

    /**
     * Created in initGridView only after the detail has arrived, so it stays null until then.
     */
    private GridViewPayAdapter gridViewAdapter;
    /**
     * Backs the thumbnail grid; initData replaces it with the record's own image list, which is
     * why initGridView must run after initData.
     */
    private List<String> imageList = new ArrayList<String>(); //照片列表

    /**
     * Record id sent with the detail request and handed on to the edit screen.
     */
    private String id;
    /**
     * "1" for expenditure, any other value for income; it picks the title, money sign and colour
     * and dialog text, and is sent as a request parameter.
     */
    private String type;
    /**
     * Only used to build the project URL in getLayoutState.
     */
    private String projectId;

    /**
     * Parsed record detail; null until the detail request succeeds, and the delete confirmation
     * returns without a request while it is null.
     */
    private PayDetailBean detailBean;
    private ProjectBean mBean;
    private UserProfile mUser;

    @Override
    public Object setLayout() {
        return R.layout.delegate_pay_for_detail;
    }

    /**
     * Stores the three values under the keys "id", "type" and "projectId", which onCreate reads
     * back.
     */
    public static PayForDetailDelegate newInstance(String id, String type, String projectId){
        Bundle args = new Bundle();
        PayForDetailDelegate fragment = new PayForDetailDelegate();
        args.putString("id", id);
        args.putString("type", type);
        args.putString("projectId", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments all three fields stay null, and the project URL is then built with
        // "null" in its path by string concatenation.
        if (args != null) {
            id = args.getString("id");
            type = args.getString("type");
            projectId = args.getString("projectId");
        }

        // Started here, separately from the detail request in onBindView; its only effect on
        // screen is the visibility of llEdit.
        getLayoutState();
    }

    /**
     * Fetches the project to decide whether the current user may edit this record. Errors go to
     * the default SimpleError and the failure callback is empty, so on either outcome llEdit keeps
     * the visibility set in the layout.
     */
    private void getLayoutState() {
        RestClient.builder()
                .url("/api/account/projects/"+projectId)
                .timeout()
                .error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Drops the response when isDestory is true, leaving all views untouched.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()){
                            String data = entity.getObj();
                            Log.e("1422AAAA", entity.getObj());
                            mBean = GsonUtil.getGson().fromJson(data, ProjectBean.class);

                            // Gson yields null for a null or empty body; the edit bar then stays
                            // as laid out.
                            if (mBean == null){
                                return;
                            }

                            Log.e("mBean", "mBean.getManager_id():"+mBean.getManager_id());
                            Log.e("mBean", "mBean.getManager_id():"+mUser.getId());

                            // Linear search of manager_persons for the current user's id, stopping
                            // at the first match. For example, with persons ["3","7"] and user "7"
                            // the flag is set on the second pass. Only a match changes anything:
                            // llEdit is shown here and never hidden.
                            boolean flag = false;
                            String userid = AccountManager.getCurrentUser().getId();
                            for (int i=0;i<mBean.getManager_persons().size();i++) {
                                if (mBean.getManager_persons().get(i).equals(userid)) {
                                    flag = true;
                                    break;
                                }
                            }

                            if (flag) {
                                llEdit.setVisibility(View.VISIBLE);
                            }
                        }else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Stopped again by each outcome of getPayDetail: the error handler, the failure handler,
        // and the end of the success handler.
        LatteLoader.showLoading(getContext());

        //初始化用户信息及标题
        mUser = AccountManager.getCurrentUser();
        // Type "1" gets the expenditure title, every other value the income-detail title.
        tvTitle.setText(Objects.equals("1", type)?"支出":"收入详情");
        Log.e("收入", "mUser.isIs_true_store():"+mUser.isIs_true_store());
        Log.e("收入", "mUser.getIs_agency():"+mUser.getIs_agency());

        getPayDetail();
    }

    /**
     * 获取详情数据
     */
    private void getPayDetail() {
        // Requests the record by id and type. Error and failure both stop the loader and show a
        // toast: error shows the server message, failure a fixed retry text.
        RestClient.builder()
                .url("/api/account/project_expenditure_detail")
                .params("id", id)
                .params("type", type)
                .error(new SimpleError(){
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        LatteLoader.stopLoading();
                        ToastUtils.showLong(msg);
                    }
                })
                .failure(new SimpleFailure(){
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        LatteLoader.stopLoading();
                        ToastUtils.showLong("请求出错，请重试");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        // initData must run before initGridView because it replaces imageList, and
                        // the adapter is built on whatever imageList holds at that moment.
                        if (entity.isSuccessful()){
                            detailBean = GsonUtils.fromJson(entity.getObj(), PayDetailBean.class);
                            initData();
                            initGridView();
                        }else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                        // Reached for successful and unsuccessful entities alike; only the
                        // isDestory return above skips it.
                        LatteLoader.stopLoading();
                    }
                })
                .build()
                .get();
    }

    /**
     * 初始化GridView
     */
    private void initGridView(){
        //初始化GridView
        gridViewAdapter = new GridViewPayAdapter(getContext(), imageList, "", false);
        gridView.setAdapter(gridViewAdapter);
        //设置响应事件 照片
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Pushes an ImageDelegate for the tapped path, using the grid position as an index
                // into imageList.
                getSupportDelegate().start(ImageDelegate.newInstance(imageList.get(position)));
            }
        });

        //删除图片回调
        gridViewAdapter.setOnActionListener(new GridViewPayAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                // Removes the entry from imageList and asks the adapter to redraw; no request is
                // sent, so the record on the server keeps the image.
                imageList.remove(position);
                gridViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // When the detail did not parse, every view stays as laid out and imageList keeps its
        // initial empty list.
        if (detailBean != null){
            Glide.with(getContext())
                    .load(detailBean.getChecked_pic())
                    .into(ivArrow);
            tvType.setText(detailBean.getCategory_name());
            // A null or empty description falls back to placeholder text.
            if (detailBean.getDescription() != null && !detailBean.getDescription().equals("")){
                tvDesc.setText(detailBean.getDescription());
            }else {
                tvDesc.setText("暂无说明");
            }
            tvTime.setText(detailBean.getHappened_at());
            tvPerson.setText(detailBean.getAccount_name());

            // Replaces the list reference. When getImages returns null or an empty list, both the
            // images label and the grid are hidden.
            imageList = detailBean.getImages();
            if (imageList == null || imageList.size() == 0){
                imgText.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
            }else {
                imgText.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.VISIBLE);
            }

            // Expenditures show in red with a minus sign, incomes in black with a plus sign; for
            // example, money 50 with type "1" reads "-50".
            if (Objects.equals("1",type)){
                tvMoney.setTextColor(Color.RED);
                tvMoney.setText("-"+detailBean.getMoney());
            }else {
                tvMoney.setTextColor(Color.BLACK);
                tvMoney.setText("+"+detailBean.getMoney());
            }
        }
    }

    /**
     * Back pops this delegate, while delete and edit act on the loaded detailBean.
     */
    @OnClick({R.id.iv_back, R.id.rl_delete, R.id.rl_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_delete:
                // Delete asks for confirmation first: only sure() sends the request, and cancel()
                // does nothing.
                TextDialog dialog = new TextDialog();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Guards against a confirmation before the detail has loaded, since the
                        // URL needs the record's id.
                        if (detailBean == null) {
                            return;
                        }
                        // Deletes by detailBean.getId() rather than the id argument and passes
                        // type along. On success it posts PAY_List_REFRESH on the default EventBus
                        // and then pops back.
                        RestClient.builder()
                                .url("/api/account/expenditure/"+detailBean.getId())
                                .params("type", String.valueOf(type))
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (isDestory) {
                                            return;
                                        }
                                        if (entity.isSuccessful()) {
                                            EventBus.getDefault().post(new MessageEvent("PAY_List_REFRESH", null));
                                            getSupportDelegate().pop();
                                        }else {
                                            ToastUtils.showShort(entity.getMsg());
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
                // The dialog title and message follow the type, matching the rest of the screen.
                if (Objects.equals(type,"1")){
                    dialog.showDialog(getContext(),"删除支出","确定要删除该条支出记录吗？","取消","确定");
                } else {
                    dialog.showDialog(getContext(),"删除收入","确定要删除该条收入记录吗？","取消","确定");
                }
                break;
            case R.id.rl_edit:
                // Replaces this screen with the add/edit screen, handing over the id, the loaded
                // detail and the type; detailBean is passed even while it is still null.
                getSupportDelegate().startWithPop(PayForAddDelegate.newInstance(id, detailBean, type));
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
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
