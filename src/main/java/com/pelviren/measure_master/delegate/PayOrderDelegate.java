/*
 * Creates the pay-order screen from a PackageCaveBean and inflates delegate_cave_payorder. The
 * bean travels in the fragment arguments under "packageBean", and the lifecycle and click hooks
 * add nothing beyond the base class.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.PackageCaveBean;

public class PayOrderDelegate extends LatteDelegate {

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_payorder;
    }


    public static PayOrderDelegate newInstance(PackageCaveBean packageCaveBean) {
        // Bundle携带数据
        Bundle bundle = new Bundle();

        // putSerializable accepts the bean because PackageCaveBean is Serializable; any reader
        // must use the same "packageBean" key.
        bundle.putSerializable("packageBean", packageCaveBean);

        PayOrderDelegate fragment = new PayOrderDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取Bundle携带的数据
        getArguments();
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {


    }

    /**
     * An empty id list ties this handler to no view, which matches the binding class registering
     * no listener.
     */
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {

    }
}
