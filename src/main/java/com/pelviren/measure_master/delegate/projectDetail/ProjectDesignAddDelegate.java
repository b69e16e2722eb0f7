/*
 * Adds a design drawing to a locally stored project, or edits the drawing at a given index,
 * depending on whether a design was passed to newInstance. A callback registered under
 * TAG_UPLOAD_DESIGN, the same tag showUploadDialog passes to startCameraWithCheck, receives a file
 * Uri. It checks the file, stores its path in mDesignChangedUrl and previews it either as an image
 * or as a CAD/PDF file name. Tapping tv_add needs both a name and that path, then uploadPic writes
 * the design into the project's list, updates the project through greenDAO and pops this screen.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

public class ProjectDesignAddDelegate extends LatteDelegate {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reupload)
    TextView tvReupload;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_design)
    ImageView ivDesign;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.tv_cad)
    TextView tvCad;
    @BindView(R.id.rl_designname)
    LinearLayout rlDesignname;
    @BindView(R.id.tv_designname)
    TextView tvDesignname;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.tv_select4)
    TextView tvSelect4;


    /**
     * Null means add mode and non-null means edit mode; uploadPic and onLazyInitView both branch
     * on this.
     */
    private ProjectDesignBean projectDesignBean;
    private ProjectLocalBean projectLocalBean;

    /**
     * Folder under external storage, created on every onBindView if it does not already exist.
     */
    private final String tempDesignPicPath = PathUtils.getExternalStoragePath() + "/temp_design_pic";

    private String mDesignPicUrl = "";
    /**
     * Path of the currently chosen drawing; an empty string means none is selected, and tv_add
     * refuses to save in that state.
     */
    private String mDesignChangedUrl = "";
    private String mUserType;
    private int mStageId;

    private List<ProjectDesignBean> designList;

    /**
     * Index into the project's design list, used only in edit mode to pick the entry to overwrite.
     */
    private int position;

    /**
     * Name written into the saved design; taken from the design in edit mode and from the trimmed
     * title field when tv_add is pressed.
     */
    private String designName ="";

    public static ISupportFragment newInstance(ProjectLocalBean projectLocalBean,ProjectDesignBean projectDesignBean,int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("projectLocalBean", projectLocalBean);
        bundle.putSerializable("projectDesignBean", projectDesignBean);
        bundle.putInt("position", position);
        ProjectDesignAddDelegate delegate = new ProjectDesignAddDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_project_design;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the delegate comes from newInstance; without them this
        // throws.
        Bundle bundle = getArguments();
        projectLocalBean = (ProjectLocalBean) bundle.getSerializable("projectLocalBean");
        projectDesignBean = (ProjectDesignBean) bundle.getSerializable("projectDesignBean");
        position = bundle.getInt("position");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        FileUtils.createOrExistsDir(tempDesignPicPath);

        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_UPLOAD_DESIGN, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri uri) {
                        final File file = UriUtils.uri2File(uri);
                        // uri2File can return null for a Uri it cannot resolve to a file, so both
                        // null and a missing file abort with a toast.
                        if (file == null || !file.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }
                        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes; a file of exactly that
                        // size is accepted.
                        if (file.length() > 20 * 1024 * 1024) { // 20M
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }
                        // The resolved real path is preferred, and the file's absolute path is the
                        // fallback when it comes back empty.
                        String path = FileUtil.getRealFilePath(getContext(), uri);
                        if (TextUtils.isEmpty(path)) {
                            path = file.getAbsolutePath();
                        }
                        // Stored before the type is checked, so a file with any other suffix still
                        // becomes the selected path but changes no preview.
                        mDesignChangedUrl = path;
                        // The type is chosen by a suffix match that ignores case, so ".PNG" is an image.
                        String lowerPath = file.getPath().toLowerCase();
                        if (lowerPath.endsWith(".png") || lowerPath.endsWith(".jpeg") || lowerPath.endsWith(".jpg")) {
                            Glide.with(getContext()).load(path).into(ivDesign);
                            rlEmpty.setVisibility(View.GONE);
                            tvCad.setVisibility(View.GONE);
                            ivDesign.setVisibility(View.VISIBLE);
                            rlContent.setVisibility(View.VISIBLE);
                        } else if (lowerPath.endsWith(".dwg") || lowerPath.endsWith(".dxf") || lowerPath.endsWith(".dwt") || lowerPath.endsWith(".dwf")|| lowerPath.endsWith(".pdf")) {
                            // Gets the bare file name, e.g. "/sdcard/a/plan.dwg" gives lastIndexOf
                            // 9, start 10, text "plan.dwg"; with no slash the index is -1 + 1 = 0
                            // and the whole string is shown.
                            int lastIndex = mDesignChangedUrl.lastIndexOf("/") + 1;
                            tvCad.setText(mDesignChangedUrl.substring(lastIndex, mDesignChangedUrl.length()));
                            rlEmpty.setVisibility(View.GONE);
                            tvCad.setVisibility(View.VISIBLE);
                            ivDesign.setVisibility(View.GONE);
                            rlContent.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 保存设计图到本地项目
     */
    private void uploadPic(String mDesignPicUrl) {
        // Add mode: the new design goes to index 0, so the newest design is first, and a null list
        // is replaced with a new one.
        if (projectDesignBean == null) {
            //增加数量
            designList = projectLocalBean.getProject_designs();
            ProjectDesignBean design = new ProjectDesignBean();
            design.setName(designName);
            design.setDesignUrl(mDesignPicUrl);
            if (designList == null) {
                designList = new ArrayList<>();
            }
            designList.add(0,design);
            projectLocalBean.setProject_designs(designList);
            // The whole project is updated in the local database, then the screen is popped, so
            // saving also leaves the screen.
            MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);
            getSupportDelegate().pop();
        } else {
            //修改
            designList = projectLocalBean.getProject_designs();
            // Edit mode changes the entry at position in the project's own list; position must be
            // a valid index and the list must be non-null, or this throws.
            ProjectDesignBean design = designList.get(position);
            design.setName(designName);
            design.setDesignUrl(mDesignPicUrl);
            projectLocalBean.setProject_designs(designList);
            MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);
            getSupportDelegate().pop();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Edit mode fills in the stored name and previews the stored drawing by suffix, matching
        // case-insensitively.
        if (projectDesignBean != null) { //编辑设计
            tvTitle.setText("编辑设计图");
            rlEmpty.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);


            designName = projectDesignBean.getName();
            if (!TextUtils.isEmpty(designName)) {
                edTitle.setText(designName);
            }

            mDesignChangedUrl = projectDesignBean.getDesignUrl();
            if (!TextUtils.isEmpty(mDesignChangedUrl)) {
                String lowerUrl = mDesignChangedUrl.toLowerCase();
                if (lowerUrl.endsWith(".png") || lowerUrl.endsWith(".jpeg") || lowerUrl.endsWith(".jpg")) {
                    Glide.with(getContext()).load(mDesignChangedUrl).into(ivDesign);
                    tvCad.setVisibility(View.GONE);
                    ivDesign.setVisibility(View.VISIBLE);
                } else if (lowerUrl.endsWith(".dwg") || lowerUrl.endsWith(".dxf") || lowerUrl.endsWith(".dwt") || lowerUrl.endsWith(".dwf")) {
                    tvCad.setVisibility(View.VISIBLE);
                    ivDesign.setVisibility(View.GONE);
                    tvCad.setText(mDesignChangedUrl);
                }
            }

        } else {//添加设计
            // Add mode starts with the empty upload prompt and hides the content area until a file
            // is picked.
            tvTitle.setText("添加设计图");
            rlEmpty.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_design, R.id.rl_upload, R.id.tv_reupload, R.id.tv_add, R.id.tv_delete
            , R.id.tv_select1, R.id.tv_select2, R.id.tv_select3, R.id.tv_select4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_design:
                // Opens the drawing full screen only when a path is selected.
                if (!TextUtils.isEmpty(mDesignChangedUrl)) {
                    getSupportDelegate().start(ImageDelegate.newInstance(mDesignChangedUrl));
                }
                break;
            case R.id.rl_upload://添加设计图
            // The upload area and the re-upload button both open the same picker.
            case R.id.tv_reupload:
                showUploadDialog();
                break;
            case R.id.tv_add:
                // The title is trimmed, so a title of only spaces counts as empty.
                String title = edTitle.getText().toString().trim();
                if (!TextUtils.isEmpty(title)) {
                    designName = title;
                    if (!TextUtils.isEmpty(mDesignChangedUrl)) {
                        uploadPic(mDesignChangedUrl);
                    } else {
                        ToastUtils.showLong("设计图不可为空");
                    }
                } else {
                    ToastUtils.showLong("设计图名称不可为空");
                }
                break;
            case R.id.tv_delete://删除
                // Clears only the in-memory selection and the views; the stored project keeps its
                // drawing unless tv_add saves again.
                mDesignChangedUrl = "";
                rlEmpty.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                break;
            case R.id.tv_select1:
                // Each preset fills the title field and highlights its own button; setSelect's
                // first argument is the one highlighted.
                edTitle.setText("主卧");
                setSelect(tvSelect1,tvSelect2,tvSelect3,tvSelect4);
                break;
            case R.id.tv_select2:
                edTitle.setText("次卧");
                setSelect(tvSelect2,tvSelect1,tvSelect3,tvSelect4);
                break;
            case R.id.tv_select3:
                edTitle.setText("书房");
                setSelect(tvSelect3,tvSelect2,tvSelect1,tvSelect4);
                break;
            case R.id.tv_select4:
                edTitle.setText("客厅");
                setSelect(tvSelect4,tvSelect2,tvSelect3,tvSelect1);
                break;

        }
    }

    /**
     * Highlights the first argument and resets the other three; the parameters hide the fields of
     * the same names, so argument order alone decides which button is highlighted.
     */
    private void setSelect(TextView tvSelect1, TextView tvSelect2, TextView tvSelect3, TextView tvSelect4) {
        tvSelect1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_r5_frame));
        tvSelect1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        tvSelect2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.black_frame_r5_grey));
        tvSelect2.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));

        tvSelect3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.black_frame_r5_grey));
        tvSelect3.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));

        tvSelect4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.black_frame_r5_grey));
        tvSelect4.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));
    }

    /**
     * 显示上传设计图对话框
     */
    private void showUploadDialog() {
        startCameraWithCheck(CallbackType.TAG_UPLOAD_DESIGN);
    }


}
