/*
 * Shows the signed-in user's name, avatar, first profession and birthday, and lets the user change
 * each of them. Each change is sent as a PATCH to the account endpoint for mUser's id. On success
 * the new profile is stored in AccountManager and under the "user_cache" key, and the matching
 * view is refreshed. A new avatar reaches the screen by one of three routes: the ON_CROP callback,
 * the "pickCropPath" LiveEventBus channel, or onActivityResult with request code 112. Each route
 * uploads the file to /api/uploads and passes the returned "src" to updateAvater. Callbacks that
 * arrive after onDestroyView check isDestory before they touch views.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.JobBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.Professions;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChangeNameDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.util.string.AccountUtil;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoDelegate extends LatteDelegate {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    /**
     * Holds the current profile. Name, job and birthday updates replace it with the server's copy,
     * while avatar updates change it in place. When it is null, every update method returns
     * without sending a request.
     */
    private UserProfile mUser;
    /**
     * Created on the first tap and reused after that, so its listener is registered only once.
     */
    private ChangeNameDialog nameDialog;
    /**
     * Built on the first job tap from the contents of jobArray at that moment, then reused for
     * every later tap.
     */
    private OptionPicker optionPicker;

    /**
     * Job names in the same order as jobs, so a picker index i refers to jobs.get(i).
     */
    private List<String> jobArray;

    private int jobIndex = -1;
    /**
     * Set in onDestroyView. Network callbacks that finish later read it so they do not write to
     * views that are gone.
     */
    private boolean isDestory = false;//当前页面是否被销毁
    /**
     * Parsed job records from the professions request. Their ids are what updateJob sends.
     */
    private List<JobBean> jobs;
    /**
     * Built once. Its range end and initial selection are fixed to the date of the first tap while
     * this screen lives.
     */
    private DatePicker datePicker;

    @Override
    public Object setLayout() {
        return R.layout.delegate_person_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The user is read before updateUI and before any edit, because every later step keys off
        // mUser and its id.
        mUser = AccountManager.getCurrentUser();
        // The crop listeners are registered before any avatar flow can start, so an incoming
        // result has a receiver.
        chooseAvatarCallback();
        updateUI();
        // The fetch is asynchronous. Until it fills jobArray, tapping the job row only shows the
        // "no options" toast.
        getJobs();
    }

    @Override
    public void onDestroyView() {
        // The flag is set before the view is torn down, so pending callbacks see it.
        isDestory = true;
        super.onDestroyView();
    }

    private void updateUI() {
        if (mUser != null) {
            tvName.setText(mUser.getName());
            Glide.with(this)
                    .load(mUser.getAvatar())
                    .placeholder(R.drawable.default_avatar)
                    .into(ivAvatar);
            // Only the first profession in the list is shown. If the list is null or empty, the
            // layout's default text stays.
            List<Professions> professions = mUser.getProfessions();
            if (professions != null && professions.size() > 0) {
                Professions professions1 = professions.get(0);
                tvJob.setText(professions1.getName());
            }

            // An empty or null birthday leaves the layout's default text in place.
            String birthday = mUser.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                tvBirthday.setText(birthday);
            }
        }
    }


    @OnClick({R.id.rl_avatar, R.id.iv_back, R.id.rl_job, R.id.rl_birthday, R.id.rl_name})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rl_avatar:
                // Both camera and storage permission must already be granted to go straight to the
                // camera. Otherwise a rationale dialog is shown, and its confirm action starts the
                // same flow. That lambda returns null because the callback expects a return value.
                boolean granted = PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                Log.e("AAAA", "授权状态：" + granted);
                if (granted) {
                    // The ON_CROP key ties this flow to the callback registered in
                    // chooseAvatarCallback.
                    startCameraWithCheck(CallbackType.ON_CROP);
                } else {
                    PermissionUserDialog.Companion.create()
                            .showDialog(getContext(), "为体验测量大师完整的头像编辑功能，现申请开启相机和存储权限", () -> {
                        startCameraWithCheck(CallbackType.ON_CROP);
                        return null;
                    });
                }
                break;

            case R.id.rl_job:
                if (jobArray == null || jobArray.size() <= 0) {
                    ToastUtils.showLong("没有获取到职业选项");
                    return;
                }
                if (optionPicker == null) {
                    optionPicker = new OptionPicker(getProxyActivity(), jobArray);
                    WheelView.LineConfig config = new WheelView.LineConfig();
                    optionPicker.setCycleDisable(true);
                    optionPicker.setLineConfig(config);//线颜色
                    optionPicker.setTopHeight(50);
                    optionPicker.setTopLineColor(ContextCompat.getColor(getContext(), R.color.mainColor));//顶部线颜色
                    optionPicker.setTopLineHeight(1);
                    optionPicker.setTitleText("请选择");
                    optionPicker.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));//标题颜色
                    optionPicker.setTitleTextSize(14);
                    optionPicker.setCancelTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));//取消文字颜色
                    optionPicker.setCancelTextSize(14);
                    optionPicker.setSubmitTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));//确定文字颜色
                    optionPicker.setSubmitTextSize(14);
                    optionPicker.setTextColor(ContextCompat.getColor(getContext(), R.color.mainColor), 0xFF999999);
                    config.setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                    config.setAlpha(140);//线透明度
                    optionPicker.setLineConfig(config);
                    optionPicker.setBackgroundColor(0xFFE1E1E1);//弹窗背景色
                    // Preselects the first entry. This happens only when the picker is created.
                    optionPicker.setSelectedIndex(0);
                    optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // The picked index is applied to jobs, which relies on the two lists
                            // being aligned. For example, picking the third name (index 2) sends
                            // jobs.get(2).getId().
                            if (jobs != null && jobs.size() > 0) {
                                updateJob(item, jobs.get(index).getId());
                            } else {
                                ToastUtils.showLong("职业列表获取失败");
                            }
                        }
                    });
                }
                optionPicker.show();
                break;

            case R.id.rl_birthday:
                Calendar instance = Calendar.getInstance();
                int year = instance.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so January gives 0 and becomes 1. This matches the
                // 1-based month used in setRangeStart(1700, 1, 1).
                int month = instance.get(Calendar.MONTH) + 1;
                int day = instance.get(Calendar.DAY_OF_MONTH);
                if (datePicker == null) {
                    datePicker = new DatePicker(getProxyActivity());
                    datePicker.setTopPadding(15);
                    datePicker.setCanLoop(false);
                    datePicker.setRangeStart(1700, 1, 1);
                    datePicker.setRangeEnd(year, month, day);
                    datePicker.setSelectedItem(year, month, day);
                    datePicker.setWeightEnable(true);
                    datePicker.setGravity(Gravity.BOTTOM);
                    datePicker.setLineColor(0xFF000000);
                    datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // Joins the picker's year, month and day strings with hyphens and
                            // sends the result unchanged as the birthday.
                            updateBirthday(year + "-" + month + "-" + day);
                        }
                    });
                }
                datePicker.show();
                break;

            case R.id.rl_name:
                if (nameDialog == null) {
                    nameDialog = ChangeNameDialog.create();
                    nameDialog.setOnChangeNameListener(new ChangeNameDialog.OnChangeNameListener() {
                        @Override
                        public void changeName(String name) {
                            updateName(name);
                        }
                    });
                }
                nameDialog.showDialog(getContext());
                break;

            default:
                break;
        }
    }

    /**
     * PATCHes only the name field and shows a loader while the request runs. On success the
     * response object replaces mUser, is saved, and an UPDATE_NAME event goes out on EventBus.
     * Saving and posting happen even if the view is gone; only the TextView write is guarded.
     */
    private void updateName(String name) {
        if (mUser == null) {
            return;
        }
        RestClient.builder()
                .url("/api/account/accounts/" + mUser.getId())
                .loader(getContext())
                .params("name", name)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            mUser = com.alibaba.fastjson.JSONObject.parseObject(entity.getObj(), UserProfile.class);
                            AccountManager.setUserProfile(mUser);
                            AccountUtil.putObject(getContext(), "user_cache", mUser);
                            EventBus.getDefault().post(new MessageEvent("UPDATE_NAME", null));
                            if (!isDestory) {
                                tvName.setText(mUser.getName());
                            }
                        } else {
                            // The server's message is shown when the response reports failure.
                            // Network errors and failures go to SimpleError and SimpleFailure
                            // instead.
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }


    /**
     * Registers the two avatar listeners. The ON_CROP listener goes into CallbackManager. The
     * "pickCropPath" observer is bound to this fragment's lifecycle, so it is removed with it.
     * Both upload the cropped file and forward the returned "src" to updateAvater.
     */
    private void chooseAvatarCallback() {
        CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                Log.e("AAAA", "收到回调了");
                RestClient.builder()
                        .url("/api/uploads")
                        .loader(getContext())
                        .file(UriUtils.uri2File(args))
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    // The upload reply is parsed as a JSON object. Only its "src"
                                    // string is used, and nothing happens if the object is null.
                                    JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                    if (jsonObject != null) {
                                        String src = jsonObject.getString("src");
                                        updateAvater(src);
                                    }
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .upload();

            }
        });

        LiveEventBus.get("pickCropPath", Uri.class).observe(this, new Observer<Uri>() {
            @Override
            public void onChanged(Uri args) {
                Log.e("AAAA", "收到了pickCropPath：" + args);
                RestClient.builder()
                        .url("/api/uploads")
                        .loader(getContext())
                        .file(UriUtils.uri2File(args))
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                    if (jsonObject != null) {
                                        String src = jsonObject.getString("src");
                                        updateAvater(src);
                                    }
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .upload();
            }
        });
    }

    /**
     * An empty src only shows a toast. Otherwise the avatar field is PATCHed, and the "avatar"
     * value from the response is written into the existing mUser. The profile is then saved, an
     * UPDATE_AVATAR event is posted, and Glide reloads the image if the view still exists.
     */
    private void updateAvater(String src) {
        if (mUser == null) {
            return;
        }
        if (TextUtils.isEmpty(src)) {
            ToastUtils.showLong("头像地址为空");
        } else {
            RestClient.builder()
                    .loader(getContext())
                    .url("/api/account/accounts/" + mUser.getId())
                    .params("avatar", src)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                // Reads the stored avatar value from the response, not the src
                                // that was sent.
                                String avatar = jsonObject.getString("avatar");
                                mUser.setAvatar(avatar);
                                AccountManager.setUserProfile(mUser);
                                AccountUtil.putObject(getContext(), "user_cache", mUser);
                                EventBus.getDefault().post(new MessageEvent("UPDATE_AVATAR", null));
                                if (!isDestory) {
                                    // Glide is bound to the context here rather than to the
                                    // fragment.
                                    Glide.with(getContext())
                                            .load(avatar)
                                            .placeholder(R.drawable.default_avatar)
                                            .into(ivAvatar);
                                }
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .patch();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("AAAA", "收到回调了onActivityResult");
        // Only request code 112 is handled, and a null result intent is ignored. UCrop.getOutput
        // pulls the cropped image Uri out of the intent before the upload.
        if (requestCode == 112) {
            if (data != null) {
                final Uri resultUri = UCrop.getOutput(data);

                Log.e("AAAA", "收到回调了onActivityResult+112");
                RestClient.builder()
                        .url("/api/uploads")
                        .loader(getContext())
                        .file(UriUtils.uri2File(resultUri))
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    JSONObject object = JSON.parseObject(entity.getObj());
                                    if (object != null) {
                                        String src = object.getString("src");
                                        updateAvater(src);
                                    }
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .upload();
            }
        }
    }


    /**
     * Loads the profession list once per view. The callback exits early if the view was destroyed.
     * jobArray is created even when the request reports failure, so the job tap then sees an empty
     * list and shows a toast.
     */
    private void getJobs() {
        RestClient.builder()
                .url("api/professions")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (jobArray == null) {
                            jobArray = new ArrayList<>();
                        }
                        if (entity.isSuccessful()) {
                            jobs = JSONArray.parseArray(entity.getObj(), JobBean.class);
                            if (jobs != null && jobs.size() > 0) {
                                for (int i = 0; i < jobs.size(); i++) {
                                    // Names are appended in the same order as jobs to keep the two
                                    // lists index-aligned.
                                    jobArray.add(jobs.get(i).getName());
                                }
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }


    /**
     * Sends the chosen id under the key "professions[1]". On success the response profile replaces
     * mUser and is saved. The row then shows the name picked in the list, not a value read back
     * from the server.
     */
    private void updateJob(String name, String id) {
        if (mUser == null) {
            return;
        }
        RestClient.builder()
                .url("/api/account/accounts/" + mUser.getId())
                .loader(getContext())
                .params("professions[1]", id)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            mUser = JSON.parseObject(entity.getObj(), UserProfile.class);
                            AccountManager.setUserProfile(mUser);
                            AccountUtil.putObject(getContext(), "user_cache", mUser);
                            ToastUtils.showLong("职业设置成功");
                            tvJob.setText(name);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build().patch();
    }

    /**
     * PATCHes the birthday string as built by the date picker. On success it stores the returned
     * profile and shows the same string that was sent, unless the view was already destroyed.
     */
    private void updateBirthday(String time) {
        if (mUser == null) {
            return;
        }
        RestClient.builder()
                .loader(getContext())
                .url("/api/account/accounts/" + mUser.getId())
                .params("birthday", time)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            mUser = JSON.parseObject(entity.getObj(), UserProfile.class);
                            AccountManager.setUserProfile(mUser);
                            AccountUtil.putObject(getContext(), "user_cache", mUser);
                            ToastUtils.showLong("生日设置成功");
                            tvBirthday.setText(time);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build().patch();
    }

}
