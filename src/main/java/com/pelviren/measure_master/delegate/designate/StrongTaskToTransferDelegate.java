/*
 * Hands a task over to another worker, with an optional note. The person row starts a
 * TaskToTransferFriendDelegate to pick the recipient. The choice comes back as a MessageEvent
 * whose payload is a TaskInfoBean, which this screen stores and shows as an avatar and a name. The
 * confirm button builds worker_id, number and reassignment_note and posts them to one of two
 * endpoints. The endpoint is picked from a stored "is_qx" flag, the detail type and whether the
 * current user is a participant worker, and every success path pops the screen and posts
 * "TASK_TO_FINISH".
 */
package com.pelviren.measure_master.delegate.designate;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.StrongDetailBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StrongTaskToTransferDelegate extends LatteDelegate {

    /**
     * Shared options for the recipient avatar: every variant is cached on disk and the default
     * avatar shows until the image loads. The image is decoded at 140 by 140 pixels, and
     * dontAnimate skips the cross-fade, which CircleImageView does not handle.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_arrow1)
    TextView tvOrderArrow1;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_step_percen)
    TextView tvStepPercen;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.rl_task_to_person)
    RelativeLayout rlTaskToPerson;
    private String operatorType;
    private String url;
    private StrongDetailBean taskToBean;
    /**
     * Compared with "送货" and "安装" in the confirm handler to decide whether the participant check
     * applies.
     */
    private String detailTypeInside;
    /**
     * Set only by the selection event. While it is null, the confirm handler refuses to send and
     * asks for a selection.
     */
    private TaskInfoBean taskInfoBean;
    /**
     * Kept apart from taskToBean: this bean's participant worker list is scanned for the current
     * user, while taskToBean supplies the task number.
     */
    private StrongDetailBean strongDetailBean;

    /**
     * Stores all five values under the keys onCreate reads back; both beans go in through
     * putSerializable.
     */
    public static StrongTaskToTransferDelegate newInstance(StrongDetailBean taskToBean, String url, String operatorType, String detailTypeInside, StrongDetailBean strongDetailBean) {
        Bundle bundle = new Bundle();
        StrongTaskToTransferDelegate fragment = new StrongTaskToTransferDelegate();
        bundle.putString("url", url);
        bundle.putString("operatorType", operatorType);
        bundle.putSerializable("taskToBean", taskToBean);
        bundle.putString("detailTypeInside", detailTypeInside);
        bundle.putSerializable("strongDetailBean", strongDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_transfer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        taskToBean = (StrongDetailBean) bundle.getSerializable("taskToBean");
        operatorType = bundle.getString("operatorType");
        detailTypeInside = bundle.getString("detailTypeInside");
        strongDetailBean = (StrongDetailBean) bundle.getSerializable("strongDetailBean");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView so the selection events reach this screen
        // only while its view exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


    @Override
    public void onDestroyView() {
        // Unregistering here stops selection events from touching views that are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getType()) {
            // Both selection events share one handler by falling through. A team pick and a person
            // pick each carry a TaskInfoBean whose account2 becomes the recipient.
            case "TASK_TO_DEPARTMENT_SELECT":
                // 选择团队
            case "TASK_TO_FRIEND":
                // 选择任务接收人
                TaskInfoBean taskInfoBean = (TaskInfoBean) event.getObj();
                // Stored before the null check, so a null payload clears an earlier choice and
                // makes the confirm handler ask again.
                this.taskInfoBean = taskInfoBean;
                // The select prompt is hidden for any event of these types, even one with a null
                // payload. The recipient row appears only when the payload is non-null.
                tvSelect.setVisibility(View.GONE);
                if (taskInfoBean != null) {
                    rlTaskToPerson.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(taskInfoBean.getAccount2().getAvatar())
                            .apply(GLIDE_OPTIONS)
                            .into(ivAvatar);
                    tvName.setText(taskInfoBean.getAccount2().getName());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sure, R.id.rl_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.rl_person:
                // Two specific account ids each open the picker with their own fixed numeric
                // argument, and every other user passes -1. The first argument is true on every
                // path.
                if (AccountManager.getCurrentUser().getId().equals("520c0f60-dcf1-11ee-874f-dfbd8c928348")) {
                    getSupportDelegate().start(TaskToTransferFriendDelegate.newInstance(true, 1844));
                } else if (AccountManager.getCurrentUser().getId().equals("98681320-0114-11ef-af1d-f1e587358c46")) {
                    getSupportDelegate().start(TaskToTransferFriendDelegate.newInstance(true, 2113));
                } else {
                    getSupportDelegate().start(TaskToTransferFriendDelegate.newInstance(true, -1));
                }
                break;
            case R.id.tv_sure:
                // LinkedHashMap keeps the parameters in insertion order: worker_id, then number,
                // then reassignment_note.
                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                String content = etContent.getText().toString().trim();
                // Without a recipient nothing is sent; the toast asks the user to choose a person
                // or a department.
                if (taskInfoBean == null) {
                    ToastUtils.showLong("请选择要指派的人或者部门");
                } else {
                    linkedHashMap.put("worker_id", taskInfoBean.getAccount2().getId());
                    linkedHashMap.put("number", taskToBean.getNumber());
                    linkedHashMap.put("reassignment_note", content);
                    // A participant endpoint is possible only when the stored is_qx flag is true
                    // and the detail type is "送货" or "安装". Every other combination posts to
                    // personal-task-to-personal. SPUtils.getBoolean returns false when the key is
                    // absent, so a missing flag takes the plain route.
                    if (SPUtils.getInstance().getBoolean("is_qx")) {
                        if (detailTypeInside.equals("送货") || detailTypeInside.equals("安装")) {
                            // Scans the participant workers linearly, comparing each id with the
                            // current user's id, and a null list counts as not participating. For
                            // example, with workers A and B and current user B, the flag is set on
                            // the second pass and the loop stops.
                            boolean isParticipant = false;
                            if (strongDetailBean.getParticipant_workers() != null) {
                                for (int i = 0; i < strongDetailBean.getParticipant_workers().size(); i++) {
                                    if (strongDetailBean.getParticipant_workers().get(i).getId().equals(AccountManager.getCurrentUser().getId())) {
                                        isParticipant = true;
                                        break;
                                    }
                                }
                            }
                            if (isParticipant) {
                                // Participant route: the same three parameters go to
                                // participants-task-personal instead of the personal endpoint.
                                LinkedRestClient.builder().url("/api/account/participants-task-personal").params(linkedHashMap)
                                        .error(new SimpleError()).failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                // The response may arrive after the screen is
                                                // destroyed; returning here avoids popping or
                                                // posting from a dead delegate.
                                                if (isDestory)
                                                    return;
                                                if (entity.isSuccessful()) {
                                                    // Pops and then posts "TASK_TO_FINISH", the same
                                                    // event the finish screen sends, so listeners handle
                                                    // a transfer the same way as a completion.
                                                    getSupportDelegate().pop();
                                                    EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));
                                                }
                                            }
                                        }).linkedbuilder().post();
                            } else {
                                // The current user is not among the participant workers, so the
                                // task is reassigned person to person.
                                LinkedRestClient.builder().url("/api/account/personal-task-to-personal").params(linkedHashMap)
                                        .error(new SimpleError()).failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (isDestory)
                                                    return;
                                                if (entity.isSuccessful()) {
                                                    getSupportDelegate().pop();
                                                    EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));
                                                }
                                            }
                                        }).linkedbuilder().post();
                            }
                        } else {
                            // The is_qx flag is set, but the detail type is neither of the two
                            // participant types, so the plain reassignment endpoint is used.
                            LinkedRestClient.builder().url("/api/account/personal-task-to-personal").params(linkedHashMap)
                                    .error(new SimpleError()).failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (isDestory)
                                                return;
                                            if (entity.isSuccessful()) {
                                                getSupportDelegate().pop();
                                                EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));
                                            }
                                        }
                                    }).linkedbuilder().post();
                        }
                    } else {
                        // Without the is_qx flag the participant check is skipped entirely, and
                        // the request always goes to the plain reassignment endpoint.
                        LinkedRestClient.builder().url("/api/account/personal-task-to-personal").params(linkedHashMap)
                                .error(new SimpleError()).failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (isDestory)
                                            return;
                                        // Same success handling as the other three routes: ignore
                                        // the response after destroy, otherwise pop and broadcast
                                        // the finish event.
                                        if (entity.isSuccessful()) {
                                            getSupportDelegate().pop();
                                            EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));
                                        }
                                    }
                                }).linkedbuilder().post();
                    }

                }
                break;

        }
    }

}
