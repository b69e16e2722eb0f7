/*
 * Lets the user edit a friend's nickname and note and save them to the server. The FriendInfoBean
 * travels in the arguments bundle set by newInstance. It is read in onCreate, fills the fields in
 * onBindView, and is updated in place after a successful PATCH. On success an update_friend_info
 * MessageEvent carrying the new nick and remark is posted on the default EventBus and the screen
 * pops. If the bean is missing, the fields keep their layout defaults and the save button only
 * shows a toast.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class FriendInfoChangeDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_note)
    EditText etNote;
    private FriendInfoBean mBean = null;

    /**
     * Stores the bean under the key "data", the same key onCreate reads, so the screen is meant to
     * be created through this factory.
     */
    public static FriendInfoChangeDelegate newInstance(FriendInfoBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("data", bean);
        FriendInfoChangeDelegate delegate = new FriendInfoChangeDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A null result is only toasted here; onBindView and the save handler both check mBean
        // before using it.
        mBean = (FriendInfoBean) bundle.getSerializable("data");
        if (mBean == null) {
            ToastUtils.showLong("无法获取传递的数据");
        }
    }

    private void initUI() {
        // Name order: the friend-specific nickname if it is non-empty, else the linked account's
        // name if account2 is present, else the field keeps its layout default.
        if (!TextUtils.isEmpty(mBean.getAccount2_nickname())) {
            etName.setText(mBean.getAccount2_nickname());
        } else if (mBean.getAccount2() != null) {
            etName.setText(mBean.getAccount2().getName());
        }
        etNote.setText(mBean.getNote());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_friend_info_change;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (mBean == null) {
            return;
        }
        initUI();
    }

    @OnClick({R.id.tv_sure, R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                getSupportDelegate().pop();
                break;
            }
            case R.id.tv_sure: {
                // Guards realCommit, which reads mBean.getId() and mutates mBean in its success
                // callback.
                if (mBean == null) {
                    ToastUtils.showLong("无法获取传递的数据");
                } else {
                    String remark = etNote.getText().toString().trim();
                    String nick = etName.getText().toString().trim();
                    commit(nick,remark);
                }
                break;
            }
            default:
                break;
        }
    }

    private void commit(String nick,String remark) {
        // Turns empty input into "" so both keys always carry a non-null string value.
        if (TextUtils.isEmpty(nick)) {
            nick = "";
        }
        if (TextUtils.isEmpty(remark)) {
            remark = "";
        }
        realCommit(nick,remark);
    }

    private void realCommit(final String nick, final String remark) {
        WeakHashMap params = new WeakHashMap<>();
        params.put("note",remark);
        params.put("account2_nickname",nick);
        // The friend id from the bean is appended to the path, and note plus account2_nickname are
        // sent with PATCH.
        RestClient.builder()
                .url("api/account/friends/"+mBean.getId())
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // The bean is changed only after the server reports success, so a
                            // failed request leaves it as it was.
                            mBean.setNote(remark);
                            mBean.setAccount2_nickname(nick);
                            WeakHashMap  _params = new WeakHashMap();
                            _params.put("nick",nick);
                            _params.put("remark",remark);
                            // Listeners match on the tag string and read the keys nick and remark,
                            // which differ from the request's note and account2_nickname names.
                            MessageEvent event = new MessageEvent("update_friend_info",_params);
                            EventBus.getDefault().post(event);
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
