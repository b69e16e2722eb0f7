/*
 * Form screen for adding or editing a design that is only a name plus an external link, working
 * online against the REST API or offline against a locally stored project. One factory carries a
 * design bean and project id, the other a ProjectLocalBean and a list position. onBindView reads
 * every key whichever factory ran, so a field is null, false or 0 when its factory did not set it,
 * and the bean's presence decides between the edit and add titles. Offline saves write the local
 * project through the greenDAO session; online saves validate the input, then POST a new design or
 * PATCH the existing one. Each resume copies a link or JSON text from the clipboard into the URL
 * field.
 */
package com.pelviren.measure_master.delegate.projectDetail.design;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.clip.ClipboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * CC文件
 */
public class ProjectDesignUrlDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_url)
    EditText etUrl;
    private String projectId;
    private ProjectDesignBean designBean;
    /**
     * During offline saves this refers to the local project's own design list; items are changed
     * in it and the list is set back on the project before writing.
     */
    private List<ProjectDesignBean> designList;
    private ProjectLocalBean projectLocalBean;
    /**
     * Chooses the save path in onClick: true writes to the local database, false calls the server.
     */
    private boolean isOffline = false;
    /**
     * Index, in the local project's design list, of the design edited offline; 0 when no position
     * was passed.
     */
    private int position = 0;

    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_design_url;
    }

    /**
     * Online factory: a null bean opens the add form, a non-null one the edit form.
     */
    public static ProjectDesignUrlDelegate newInstance(ProjectDesignBean designBean, String projectId, boolean isOffline) {
        ProjectDesignUrlDelegate projectDesignUrlDelegate = new ProjectDesignUrlDelegate();
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putSerializable("bean", designBean);
        args.putBoolean("isOffline", isOffline);
        projectDesignUrlDelegate.setArguments(args);
        return projectDesignUrlDelegate;
    }

    /**
     * Offline factory; it sets no "bean" key, so onBindView leaves designBean null and shows the
     * add title.
     */
    public static ISupportFragment newInstance(ProjectLocalBean projectLocalBean, boolean isOffline, int position) {
        Bundle args = new Bundle();
        args.putSerializable("projectLocalBean", projectLocalBean);
        args.putBoolean("isOffline", isOffline);
        args.putInt("position", position);
        ProjectDesignUrlDelegate projectDesignUrlDelegate = new ProjectDesignUrlDelegate();
        projectDesignUrlDelegate.setArguments(args);
        return projectDesignUrlDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        Bundle arguments = getArguments();
        projectId = arguments.getString("projectId");
        designBean = (ProjectDesignBean) getArguments().getSerializable("bean");
        isOffline = getArguments().getBoolean("isOffline");
        projectLocalBean = (ProjectLocalBean) getArguments().getSerializable("projectLocalBean");
        position = getArguments().getInt("position");
        // A passed bean pre-fills both fields, so saving sends the edited values and not blank
        // ones.
        if (designBean != null) {
            tvTitle.setText(R.string.design_title_edit);
            etName.setText(designBean.getName());
            etUrl.setText(designBean.getCc_design_url());
        } else {
            tvTitle.setText(R.string.design_title_add);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_save:
                // Both inputs are trimmed, so whitespace-only entries count as empty in the online
                // checks.
                String name = etName.getText().toString().trim();
                String url = etUrl.getText().toString().trim();
                // Offline saves store the trimmed text without the emptiness and scheme checks
                // that the online branch applies.
                if (isOffline) {
                    if (designBean == null) {
                        // A project with no designs yet returns null here, which is why a fresh
                        // list is created before inserting.
                        designList = projectLocalBean.getProject_designs();
                        ProjectDesignBean projectDesignBean = new ProjectDesignBean();
                        projectDesignBean.setName(name);
                        projectDesignBean.setCc_design_url(url);
                        if (designList == null)
                            designList = new ArrayList<>();
                        // Inserting at index 0 puts the new design first; a list [A, B] becomes
                        // [new, A, B].
                        designList.add(0, projectDesignBean);
                        projectLocalBean.setProject_designs(designList);
                        // update writes the whole ProjectLocalBean row, so the changed list must
                        // be set back on the bean first.
                        MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);

                        getSupportDelegate().pop();
                    } else {
                        designList = projectLocalBean.getProject_designs();
                        // Changes the element at position in place; position must be a valid index
                        // into the stored list.
                        ProjectDesignBean projectDesignBean = designList.get(position);
                        projectDesignBean.setName(name);
                        projectDesignBean.setCc_design_url(url);
                        projectLocalBean.setProject_designs(designList);
                        MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);

                        getSupportDelegate().pop();
                    }
                } else {
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShort("请输入名称");
                        return;
                    }
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.showShort("请输入访问的外部链接");
                        return;
                    }
                    // Any text beginning with http passes, which also covers https links; text
                    // with any other start is rejected.
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https")) {
                        ToastUtils.showShort("请输入合法的外部链接");
                        return;
                    }
                    if (designBean == null) {
                        // New designs go to the collection endpoint as an indexed form array
                        // holding a single element, together with the project id.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("designs[0][name]", name);
                        map.put("designs[0][cc_design_url]", url);
                        map.put("project_id", projectId);
                        RestClient.builder()
                                .url("/api/account/project-designs")
                                .loader(getContext())
                                .params(map)
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (entity.isSuccessful()) {
                                            ToastUtils.showLong("保存成功");
                                            // The event carries only its type and no bean, so
                                            // subscribers learn that the design list changed but
                                            // not which design.
                                            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_DESIGN", null));
                                            getSupportDelegate().pop();
                                        } else {
                                            // A server-side rejection shows the server's message
                                            // and keeps the form open so the user can correct the
                                            // input.
                                            ToastUtils.showLong(entity.getMsg());
                                        }
                                    }
                                })
                                .build()
                                .post();
                    } else {
                        // Edits PATCH the design's own URL with plain field names instead of the
                        // indexed form used when creating.
                        HashMap map = new HashMap();
                        map.put("cc_design_url", url);
                        map.put("name", name);
                        RestClient.builder()
                                .url("/api/account/project-designs/" + designBean.getId())
                                .loader(getContext())
                                .params(map)
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (entity.isSuccessful()) {
                                            ToastUtils.showLong("保存成功");
                                            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_DESIGN", null));
                                            getSupportDelegate().pop();
                                        } else {
                                            ToastUtils.showLong(entity.getMsg());
                                        }
                                    }
                                })
                                .build()
                                .patch();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        //从剪切板获取cc使用
        getClipText();
    }

    /**
     * After a 100 ms delay, reads the clipboard and puts its text into the URL field when it
     * begins with http or parses as a JSON object; any other text leaves the field alone.
     */
    private void getClipText() {
        // new Handler() binds to the calling thread's looper, here the main thread in onResume, so
        // the delayed runnable may touch the views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String text = (String) ClipboardUtils.getText();

                if (text != null) {
                    // The null checks on etUrl keep the delayed runnable from touching a view that
                    // is no longer bound.
                    if ((text.startsWith("http") || text.startsWith("https")) && etUrl != null) {
                        // This replaces whatever was in the field, including a pre-filled edit
                        // value, each time the screen resumes.
                        etUrl.setText(text);
                    }
                    JSONObject content = null;
                    try {
                        // Parsing throws on non-JSON text; the exception is caught, so a plain
                        // clipboard string just leaves content null and ends the check.
                        content = JSON.parseObject(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (content == null) {
                        return;
                    } else if (etUrl != null) {
                        etUrl.setText(text);
                    }
                }
            }
        }, 100);
    }
}
