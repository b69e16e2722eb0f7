/*
 * Shows one system message's content and creation time. newInstance passes the MessageBean as a
 * serializable argument under the key "data", and onCreate reads it back before the view is bound.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MessageBean;

public class SystemMessageContentDelegate extends LatteDelegate {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private MessageBean mBean;

    public static SystemMessageContentDelegate newInstance(MessageBean messageBean) {
        SystemMessageContentDelegate messageContentDelegate = new SystemMessageContentDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", messageBean);
        messageContentDelegate.setArguments(bundle);
        return messageContentDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so mBean is set before onBindView fills the views; if no bean was
        // stored, mBean stays null and the views are left unfilled.
        mBean = (MessageBean) getArguments().getSerializable("data");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_system_message_content;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (mBean != null) {
            tvContent.setText(mBean.getData().getContent());
            tvTime.setText(mBean.getCreated_at());
        }
    }

    /**
     * The back button pops this screen from the delegate stack.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }
}
