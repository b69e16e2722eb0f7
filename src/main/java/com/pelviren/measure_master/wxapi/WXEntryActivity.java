/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to the shared
 * IWXAPI, which calls back onResp or onReq on this activity. onResp branches on the response type:
 * mini-program launch results that carry a payment status, direct pay results, and login
 * authorizations. It reports outcomes through toasts, EventBus MessageEvents and the LiveEventBus
 * "payOk" channel, then closes the activity.
 */
package com.pelviren.measure_master.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before either intent handler runs, since both delegate to it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        api.handleIntent(getIntent(), this);

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the intent just delivered.
        setIntent(intent);
        api.handleIntent(intent, this);
        this.finish();
    }


    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        // Type 19 is handled as a mini-program launch result, so the response is cast to
        // WXLaunchMiniProgram.Resp and its extMsg is read as JSON.
        if  (baseResp.getType()  == 19)
        {
            String extMsg = ((WXLaunchMiniProgram.Resp)baseResp).extMsg; // 对应JsApi navigateBackApplication中的extraData字段数据
            String status = JsonUtils.getString(extMsg, "status");
            String errMsg = JsonUtils.getString(extMsg, "errMsg");
            Log.e("hwx","微信支付回调---------" + status);

            // Only a status of "20" counts as success; any other value, including a missing one,
            // takes the failure branch and posts false.
            if ("20".equals(status)) {
                ToastUtils.showShort("支付成功");

               //支付成功通知
                MessageEvent messageEvent = new MessageEvent("WX_PAY_SUCCESS",null);
                // Success is broadcast twice: a WX_PAY_SUCCESS MessageEvent with no payload on
                // EventBus, and true on the payOk LiveEventBus channel.
                EventBus.getDefault().post(messageEvent);

                //使用消息总线发送支付结果
                LiveEventBus.get("payOk", Boolean.class).post(true);

            } else {
                ToastUtils.showShort("支付失败");
                LiveEventBus.get("payOk", Boolean.class).post(false);
            }

        }
        else if(baseResp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX) {
            //微信支付回调
            switch (baseResp.errCode) {
                // Codes other than 0, -1 and -2 show no toast.
                case 0:
                    //支付成功
                    Toast.makeText(getApplicationContext(), "支付成功," + baseResp.errStr, Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    //支付错误
                    Toast.makeText(getApplicationContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        else if (baseResp.getType() == 1) {
            //微信登录回调

            switch (baseResp.errCode) {
                // Only a successful authorization is forwarded; other error codes post nothing.
                case BaseResp.ErrCode.ERR_OK:
                    //正确返回
                    String code = ((SendAuth.Resp) baseResp).code;//即为所需的code
                    // The authorization code travels as the event payload under
                    // UPDATE_WX_LOGINSUCCESS.
                    MessageEvent messageEvent = new MessageEvent("UPDATE_WX_LOGINSUCCESS",code);
                    EventBus.getDefault().post(messageEvent);
                    break;
            }
        }else {
            if (baseResp.transaction.contains("measure_master")) {
                //微信分享
                finish();
            }
        }
        // Every branch reaches this call, so the activity closes after any response.
        finish();
    }

    /**
     * Requests sent from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }
}
