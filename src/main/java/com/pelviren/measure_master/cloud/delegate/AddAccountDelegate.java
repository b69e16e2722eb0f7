/*
 * Collects a contact name, a phone number and a shop name from three text fields and posts them to
 * a register endpoint, together with the current user's factory id and account id. The screen pops
 * itself when the back icon is tapped or when the server reports success. Error and failure
 * responses go to the shared simple handlers, so the form stays on screen in those cases.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class AddAccountDelegate extends LatteDelegate {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_shop)
    EditText etShop;
    @Override
    public Object setLayout() {
        return R.layout.add_factory_delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_sure:
                // Any one empty field blocks the request: a short toast is shown and break leaves
                // the switch before the builder runs, so nothing is sent. Text made only of spaces
                // is not equal to the empty string and passes this check.
                if (etName.getText().toString().equals("") || etPhone.getText().toString().equals("")||
                        etShop.getText().toString().equals("")){
                    ToastUtils.showShort("请填写完成后再提交");
                    break;
                }
                RestClient.builder()
                        .params("linkman_name",etName.getText().toString())
                        .params("phone",etPhone.getText().toString())
                        .params("name",etShop.getText().toString())
                        .params("factory_id", AccountManager.getCurrentUser().getFactory_info().getFactory_id())
                        .params("account_id",AccountManager.getCurrentUser().getId())
                        .url("/api/fenxiao/register")
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                    // A response that arrives but is not successful leaves the
                                    // screen open with the entered values kept, so the user can
                                    // change them and submit again.
                                    if (entity.isSuccessful()) {
                                        Log.e("AAAA","entity:"+entity.getObj());
                                        getSupportDelegate().pop();
                                    }
                            }
                        })
                        .build().post();
                break;
            default:
                break;
        }
    }
}
