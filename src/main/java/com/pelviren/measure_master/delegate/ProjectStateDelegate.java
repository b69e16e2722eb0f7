/*
 * Displays the fields of a ProjectBean passed through the arguments. onCreate reads the bean and
 * onBindView makes sure two temporary directories exist under external storage. When the bean is
 * present, onLazyInitView fills the views through updateView and then requests the cargo-elevator
 * image from the server. The image URLs kept in fields by updateView and getLiftImage are what
 * onClick hands to ImageDelegate when a thumbnail is tapped. All thumbnails are loaded through
 * Glide with the shared GLIDE_OPTIONS.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.LiftImageBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectStateDelegate extends LatteDelegate {

    /**
     * Shared by all three thumbnails: caches both source and resized data on disk, shows white
     * while loading, resizes to 140x140 pixels and skips the fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .override(140)
            .dontAnimate();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.iv_detail_area)
    ImageView ivDetailArea;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.rg_house_type)
    RadioGroup rgHouseType;
    @BindView(R.id.et_lift)
    EditText etLift;
    @BindView(R.id.cb_method_1)
    CheckBox cbMethod1;
    @BindView(R.id.cb_method_2)
    CheckBox cbMethod2;
    @BindView(R.id.cb_method_3)
    CheckBox cbMethod3;
    @BindView(R.id.iv_detail_lift)
    ImageView ivDetailLift;
    @BindView(R.id.et_method)
    EditText etMethodDescription;
    @BindView(R.id.et_creator)
    EditText etCreator;
    @BindView(R.id.et_manager)
    EditText etManager;
    @BindView(R.id.et_project_state)
    EditText etProjectState;
    @BindView(R.id.et_create_time)
    EditText etCreateTime;
    @BindView(R.id.tv_layout)
    TextView tvLayout;
    @BindView(R.id.iv_detail_layout)
    ImageView ivDetailLayout;
    @BindView(R.id.rl_detail_layout_part2)
    RelativeLayout rlDetailLayoutPart2;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.rl_detail_2_part2)
    RelativeLayout rlDetail2Part;
    @BindView(R.id.rl_detail_3_part2)
    RelativeLayout rlDetail3Part;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Null when newInstance was given a null bean; the views then stay empty and no elevator image
     * request is made.
     */
    private ProjectBean mBean;

    /**
     * Read by onClick when a thumbnail is tapped; liftPicUrl stays null until getLiftImage returns
     * at least one image.
     */
    private String areaPicUrl;
    private String layoutPicUrl;
    private String liftPicUrl;

    /**
     * The paths are built when the fragment is constructed, but the directories are only created
     * in onBindView.
     */
    private final String tempAreaPicPath = PathUtils.getExternalStoragePath() + "/temp_area_pic";
    private final String tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";

    /**
     * Keeps the first URL the server returned; liftPicUrl starts with the same value.
     */
    private String oldLiftPicUrl;

    private boolean isEditStatus;

    public static ProjectStateDelegate newInstance(ProjectBean bean) {
        ProjectStateDelegate delegate = new ProjectStateDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);

        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBean = (ProjectBean) getArguments().getSerializable("data");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_state;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        FileUtils.createOrExistsDir(tempAreaPicPath);
        FileUtils.createOrExistsDir(tempLayoutPicPath);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The views are filled before the title is set and before the network request starts, so
        // the request's result lands on a form that is already populated.
        if (mBean != null) {
            isEditStatus = true;
            updateView(mBean);
        }

        tvTitle.setText("项目信息");
        tvTag2.setVisibility(View.VISIBLE);
        llDetail.setVisibility(View.VISIBLE);

        if (mBean != null) {
            getLiftImage();
        }
    }

    /**
     * Sends a GET with the project id while a loader is shown; error and failure callbacks go to
     * SimpleError and SimpleFailure, and only the success path touches the views.
     */
    private void getLiftImage() {
        RestClient.builder()
                .loader(getContext())
                .url("api/account/cargo-elevator-images")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // The response can arrive after the fragment has been detached; returning
                        // here avoids calling Glide.with on a null context and touching views that
                        // no longer exist.
                        if (getContext() == null) {
                            return;
                        }

                        if (responseEntity.isSuccessful()) {

                            // Parses the response body as a JSON array of LiftImageBean and uses
                            // only its first element; a null or empty result leaves the elevator
                            // image row as it was.
                            List<LiftImageBean> images = JSONArray.parseArray(responseEntity.getObj(), LiftImageBean.class);
                            if (images != null && images.size() > 0) {
                                oldLiftPicUrl = images.get(0).getCover_src();
                                liftPicUrl = oldLiftPicUrl;

                                rlDetail3Part.setVisibility(View.VISIBLE);

                                Glide.with(getContext()).load(liftPicUrl).apply(GLIDE_OPTIONS).into(ivDetailLift);

                            }

                        } else {
                            // A response that arrives but reports no success only shows a toast;
                            // the elevator image fields stay unset.
                            ToastUtils.showLong("获取电梯图片失败");
                        }
                    }
                })
                .build()
                .get();
    }

    private void updateView(ProjectBean bean) {

        etName.setText(bean.getName());
        etPhone.setText(bean.getPhone());
        etAddress.setText(bean.getAddress());
        etArea.setText(bean.getEstate_info());
        tvFloor.setText(bean.getFloor_info());
        etLift.setText(bean.getCargo_elevator_info());

        // A comma-separated list takes precedence over the single come-upstairs value
        int comeUpstairs = bean.getCome_upstairs();
        String tempComeUpstairs = bean.getTemp_come_upstairs();
        if (TextUtils.isEmpty(tempComeUpstairs)) {
            // A come_upstairs value outside 1 to 3 checks no box; this method only ever checks
            // boxes and never unchecks them.
            switch (comeUpstairs) {
                case 1:
                    cbMethod1.setChecked(true);
                    break;
                case 2:
                    cbMethod2.setChecked(true);
                    break;
                case 3:
                    cbMethod3.setChecked(true);
                    break;
                default:
                    break;
            }
        } else {
            // Example: "1,3" splits into ["1","3"] and checks boxes 1 and 3; contains compares
            // whole tokens, so "1, 3" yields " 3", which matches nothing.
            String[] splits = tempComeUpstairs.split(",");
            List<String> stringList = new ArrayList<>(Arrays.asList(splits));
            if (stringList.contains("1")) {
                cbMethod1.setChecked(true);
            }
            if (stringList.contains("2")) {
                cbMethod2.setChecked(true);
            }
            if (stringList.contains("3")) {
                cbMethod3.setChecked(true);
            }
        }

        String comeUpstairsNote = bean.getCome_upstairs_note();

        etMethodDescription.setText(comeUpstairsNote);

        int residenceType = bean.getResidence_type();
        // Any other residence type leaves the radio group's selection unchanged.
        if (residenceType == 1) {
            rgHouseType.check(R.id.rb_house_1);
        } else if (residenceType == 2) {
            rgHouseType.check(R.id.rb_house_2);
        }

        // The local variable shadows the field, hence the this. prefix; an empty URL is stored as
        // "" rather than null, so tapping the area image passes an empty string.
        String areaPicUrl = bean.getEstate_info_img();
        if (!TextUtils.isEmpty(areaPicUrl)) {
            this.areaPicUrl = areaPicUrl;

            rlDetail2Part.setVisibility(View.VISIBLE);

            Glide.with(getContext())
                    .load(this.areaPicUrl)
                    .apply(GLIDE_OPTIONS)
                    .into(ivDetailArea);

        } else {
            this.areaPicUrl = "";
            rlDetail2Part.setVisibility(View.GONE);
        }


        String layoutInfo = bean.getFloor_plan();
        tvLayout.setText(layoutInfo);

        // Unlike areaPicUrl, a null value is kept as null here, and that is what onClick passes to
        // ImageDelegate.
        layoutPicUrl = bean.getFloor_plan_src();
        if (!TextUtils.isEmpty(layoutPicUrl)) {
            rlDetailLayoutPart2.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(layoutPicUrl)
                    .apply(GLIDE_OPTIONS)
                    .into(ivDetailLayout);
        } else {
            rlDetailLayoutPart2.setVisibility(View.GONE);
        }

        CreatorBean creator = bean.getCreator();
        if (creator != null) {
            etCreator.setText(creator.getName());
        }

        ManagerBean manager = bean.getManager();
        if (manager != null) {
            etManager.setText(manager.getName());
        }

        // Stage ids 0 to 6 each set a fixed label; any other id leaves the field blank, or keeps
        // its earlier text if the method runs again.
        int stageId = bean.getStage_id();
        switch (stageId) {
            case 0:
                etProjectState.setText("已关闭");
                break;
            case 1:
                etProjectState.setText("待指派测量");
                break;
            case 2:
                etProjectState.setText("待测量");
                break;
            case 3:
                etProjectState.setText("待指派安装");
                break;
            case 4:
                etProjectState.setText("待安装");
                break;
            case 5:
                etProjectState.setText("待验收");
                break;
            case 6:
                etProjectState.setText("已验收");
                break;
            default:
                break;
        }

        etCreateTime.setText(bean.getCreated_at());


    }


    @Override
    public boolean onBackPressedSupport() {

        return super.onBackPressedSupport();
    }

    /**
     * Each thumbnail opens ImageDelegate with whatever URL its field holds at the moment of the
     * tap.
     */
    @OnClick({R.id.iv_back, R.id.iv_detail_area, R.id.iv_detail_layout, R.id.iv_detail_lift
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_detail_area:
                getSupportDelegate().start(ImageDelegate.newInstance(areaPicUrl));
                break;
            case R.id.iv_detail_layout:
                getSupportDelegate().start(ImageDelegate.newInstance(layoutPicUrl));
                break;
            case R.id.iv_detail_lift:
                getSupportDelegate().start(ImageDelegate.newInstance(liftPicUrl));
                break;
            default:
                break;
        }
    }
}
