/*
 * Runs the acceptance screen for an installation task. It shows the task's project name and
 * contact and today's date, and loads the full project from the server in the background. Tapping
 * check_btn posts the task number to the check_install endpoint and, on success, replaces this
 * screen with the task detail screen built from the loaded project. Constructor arguments are also
 * written into the fragment arguments, so a delegate re-created through the empty constructor can
 * restore them in onBindView.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.designate.bean.StrongInstallBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToStrongDetailDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StrongCheckDelegate extends BaseDelegate {

    @Override
    public Object setLayout() {
        return R.layout.strong_check_delegate;
    }

    /**
     * Set either by the three-argument constructor or, after re-creation, from the arguments
     * Bundle in onBindView.
     */
    private StrongInstallBean bean;
    private String number,projectId;

    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.custom_name)
    TextView customName;
    @BindView(R.id.date)
    TextView dateText;

    /**
     * Stays null until getProject succeeds and parses the response. check_btn refuses to submit
     * while it is null.
     */
    private ProjectBean projectBean;

    /**
     * Used when the system re-creates the delegate. It leaves bean null so onBindView knows to
     * read the arguments.
     */
    public StrongCheckDelegate() {
    }

    public StrongCheckDelegate(StrongInstallBean bean, String number, String projectId) {
        this.bean = bean;
        this.number = number;
        this.projectId = projectId;
        Bundle bundle = new Bundle();
        // The bean is stored as Gson JSON text, and onBindView parses it back with the same
        // GsonUtil instance.
        bundle.putString("bean", GsonUtil.getGson().toJson(bean));
        bundle.putString("number", number);
        bundle.putString("projectId", projectId);
        setArguments(bundle);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // A null bean means the delegate was re-created, so all three values are read back. This
        // assumes the Bundle written by the three-argument constructor is present.
        if (bean == null) {
            bean = GsonUtil.getGson().fromJson(getArguments().getString("bean"), StrongInstallBean.class);
            number = getArguments().getString("number");
            projectId = getArguments().getString("projectId");
        }
        projectName.setText(bean.getProject_info().getName());
        customName.setText(bean.getProject_info().getLinkman());
        // Formats the current time in the device's default time zone, giving a value such as
        // 2024-01-31 rather than a timestamp.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String day = format.format(date);
        dateText.setText(day);
        // The project is requested each time the view is bound, so projectBean may be refreshed
        // when the view is rebuilt.
        getProject(projectId);
    }

    /**
     * Both callbacks return early once isDestory is set, so a response that arrives after the
     * screen is gone changes nothing.
     */
    private void getProject(String projectId) {
        RestClient.builder()
                .url("/api/account/projects/" + projectId)
                .timeout()
                .error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (isDestory)return;
                        ToastUtils.showShort("数据加载失败，请稍后再试");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory)return;
                        if (entity.isSuccessful()){
                            // A parse exception is caught and logged and leaves projectBean null.
                            // check_btn then treats the project as not yet loaded.
                            try {
                                String obj = entity.getObj();
                                Log.e("1422AAAA",entity.getObj());
                                Gson gson = GsonUtil.getGson();
                                projectBean = gson.fromJson(entity.getObj(), ProjectBean.class);
                            }catch (Exception e){
                                e.printStackTrace();
                                Log.e("7788","错误了："+e.getMessage());
                            }
                        }else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    @OnClick({R.id.iv_back, R.id.check_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.getSupportDelegate().pop();
                break;
            case R.id.check_btn:
                // With no project loaded, no check request is sent. The user gets a toast and the
                // fetch is retried, so a later tap can succeed.
                if (projectBean == null) {
                    ToastUtils.showShort("数据错误，请稍后再试");
                    getProject(projectId);
                    break;
                }
                RestClient.builder()
                        .url("/api/account/check_install")
                        .params("number",number)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()){
                                    if (projectBean == null) {
                                        ToastUtils.showShort("数据错误，请稍后再试");
                                        return;
                                    }
                                    ToastUtils.showShort("验收成功");
                                    // startWithPop removes this screen as it opens the detail
                                    // screen, so going back from the detail screen does not return
                                    // here.
                                    StrongCheckDelegate.this.getSupportDelegate().startWithPop(TaskToStrongDetailDelegate.newInstance(projectBean,number));
                                }else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
                break;
        }
    }
}
