/*
 * A project page screen that opens the project editor from two controls, opens the sign-in screen
 * for the project, and goes back. It must be made through newInstance, because onCreate reads the
 * project, "ishoom" and "userType" from the arguments bundle. It listens on the greenrobot
 * EventBus from onCreate until onDestroyView, re-registering in onBindView when the view is
 * rebuilt, and closes itself when a refresh, add or update event arrives.
 */
package com.pelviren.measure_master;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TianDongInsideListDelegate extends LatteDelegate {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.edit_btn)
    LinearLayout edit_btn;
    @BindView(R.id.sign_btn)
    LinearLayout sign_btn;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    private ProjectBean mBean;
    private String ishoom;
    private String userType;


    /**
     * getArguments() returns null when the delegate was not built by newInstance, so the reads
     * below need that factory.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        mBean = (ProjectBean) arguments.getSerializable("data");
        ishoom = arguments.getString("ishoom");
        userType = arguments.getString("userType");
        // Registered here and removed in onDestroyView; the isRegistered check in onBindView
        // covers a view rebuilt after that removal while the delegate itself lives on.
        EventBus.getDefault().register(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.in_room_delegate;
    }

    /**
     * The ProjectBean must be Serializable to go into the bundle; the two strings are passed on
     * unchanged to the editor screen.
     */
    public static TianDongInsideListDelegate newInstance(ProjectBean bean, String ishoom, String userType) {
        TianDongInsideListDelegate delegate = new TianDongInsideListDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putString("ishoom", ishoom);
        bundle.putString("userType", userType);
        delegate.setArguments(bundle);
        return delegate;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The three cases fall through to one pop(), so any of them closes this screen; all other
        // event types are ignored.
        switch (messageEvent.getType()) {
            case "HOME_REFRESH":
            case "ADD_PROJECT_TO":
            case "PROJECTDETAIL_UPDATE":
                getSupportDelegate().pop();
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both edit controls start the same editor with the same three values, so a change to one
        // should be made to the other.
        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(mBean, ishoom, userType));
            }
        });

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(mBean, ishoom, userType));

            }
        });

        sign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the project id is handed on; the sign-in delegate's constructor also stores
                // it in its arguments.
                getSupportDelegate().start(new TianDongSignDelegate(mBean.getId()));

            }
        });


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().pop();
            }
        });

    }

}
