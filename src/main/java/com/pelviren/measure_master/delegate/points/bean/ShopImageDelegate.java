/*
 * Shows one goods item's detail screen. setUI fills the name, price, picture and either the points
 * or the cash purchase block from the GoodsBean item given to the constructor. getImage then
 * fetches the goods record from the server and shows its first file as a detail image scaled to
 * the screen width. onClick handles back and three purchase buttons: it either reports the chosen
 * payment type to an earlier screen through LiveEventBus and returns, or opens ShopInfoDelegate
 * for the item. Both setUI and getImage read the item, so it must come through the one-argument
 * constructor before onBindView runs.
 */
package com.pelviren.measure_master.delegate.points.bean;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.points.ShopInfoDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;

public class ShopImageDelegate extends LatteDelegate {

    @BindView(R.id.shop_image)
    ImageView shopImage;
    @BindView(R.id.point_text)
    TextView pointText;

    @BindView(R.id.good_price)
    TextView goodPrice;

    @BindView(R.id.shop_name)
    TextView shopName;

    @BindView(R.id.point_text_afer)
    TextView pointTextAfter;
    @BindView(R.id.point_ly)
    LinearLayout pointLy;
    @BindView(R.id.cash_ly)
    LinearLayout cash_ly;


    /**
     * The item on display, set only by the one-argument constructor and read by setUI, getImage
     * and onClick.
     */
    private GoodsBean.DataDTO dataDTO;

    @BindView(R.id.info_image)
    ImageView infoImage;


    /**
     * Leaves dataDTO null.
     */
    public ShopImageDelegate() {
    }

    public ShopImageDelegate(GoodsBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_image;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // setUI runs first, so the summary comes from the passed-in item while the detail request
        // is still pending.
        setUI(dataDTO);
        getImage(dataDTO.getId());

    }

    /**
     * Sends a GET to /api/account/goods/{id}. A successful entity is parsed from obj into a
     * PointInfoBean; any other entity shows its message as a toast, and request errors go to
     * SimpleError.
     */
    private void getImage(long id) {
        RestClient.builder()
                .url("/api/account/goods/" + id)
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The response can arrive after the screen is gone; the inherited
                        // isDestory flag makes it return before touching any views.
                        if (isDestory) {
                            return;
                        }
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            PointInfoBean infoBean = JSONObject.parseObject(entity.getObj(), PointInfoBean.class);

                            // Only the first file is shown, and a null or empty file list leaves
                            // infoImage unchanged.
                            if (infoBean.getFiles() != null && infoBean.getFiles().size() != 0) {
                                Glide.with(ShopImageDelegate.this)
                                        .load(infoBean.getFiles().get(0).getPath())
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                infoImage.setImageDrawable(resource);

                                                Display display = getActivity().getWindowManager().getDefaultDisplay();
                                                Point outPoint = new Point();
                                                display.getSize(outPoint);

                                                // Scale the image to the screen width minus 40dp, keeping its aspect ratio
                                                double right = display.getWidth() - dip2px(getContext(),40);
                                                Log.e("getMinimumWidth","getMinimumWidth"+right);
                                                Log.e("getMinimumWidth","getMinimumWidth"+resource.getMinimumWidth());
                                                // hblil is the scale factor. For example, a
                                                // 1080px-wide display at density 3 gives dip2px(40)
                                                // = 120, so right = 960; a 480x300 drawable then
                                                // gives hblil = 2.0 and a 960x600 view.
                                                double hblil = right/resource.getMinimumWidth();

                                                Log.e("getMinimumWidth","getMinimumWidth"+hblil);

                                                // The width works out to about right, and the height
                                                // uses the same factor, which keeps the aspect
                                                // ratio.
                                                int rightWidth = (int)(resource.getMinimumWidth()*hblil);
                                                int rightHeight = (int)(resource.getMinimumHeight()*hblil);

                                                // The existing layout params are changed and set
                                                // back through setLayoutParams, so the view is laid
                                                // out again at the new size.
                                                ViewGroup.LayoutParams params = infoImage.getLayoutParams();
                                                params.width = rightWidth;
                                                params.height = rightHeight;

                                                infoImage.setLayoutParams(params);


                                            }
                                        });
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
     * Prices get a full-width yen prefix. can_use_inegral 1 shows the points amount,
     * pointTextAfter and pointLy and hides cash_ly. Any other value shows a fixed message instead,
     * hides the points block and shows cash_ly.
     */
    private void setUI(GoodsBean.DataDTO dataDTO) {

        Glide.with(getContext()).load(dataDTO.getGoods_url()).into(shopImage);

        shopName.setText(dataDTO.getName());
        goodPrice.setText("￥" + dataDTO.getPrice());

        if (dataDTO.getCan_use_inegral() == 1) {
            pointText.setText(dataDTO.getIntegral());
            pointTextAfter.setVisibility(View.VISIBLE);
            pointLy.setVisibility(View.VISIBLE);
            cash_ly.setVisibility(View.GONE);
        } else {
            pointText.setText("不可积分兑换");
            pointTextAfter.setVisibility(View.GONE);
            pointLy.setVisibility(View.GONE);
            cash_ly.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Converts dp to pixels by multiplying by the display density, adding 0.5 and truncating,
     * which rounds non-negative values to the nearest pixel; 40dp at density 3 gives 120.5, which
     * becomes 120.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * point_buy and cash_buy_only share payment type 1, and cash_buy uses type 2.
     */
    @OnClick({R.id.iv_back,R.id.point_buy, R.id.cash_buy, R.id.cash_buy_only})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.cash_buy_only:
            case R.id.point_buy:
                // When the isInside preference is true, it is reset to false before the type is
                // posted, so a later purchase tap opens ShopInfoDelegate unless the flag is set
                // again.
                if (SPUtils.getInstance().getBoolean("isInside", false)) {
                    SPUtils.getInstance().put("isInside", false);
                    // The type goes out on the pointType channel, and this screen is then popped
                    // to return to the listener's screen.
                    LiveEventBus.get("pointType", Integer.class).post(1);
                    getSupportDelegate().pop();
                } else {
                    // Otherwise ShopInfoDelegate starts with the item, payment type 1 and a third
                    // argument of 0.
                    getSupportDelegate().start(new ShopInfoDelegate(dataDTO, 1, 0));
                }
                break;
            case R.id.cash_buy:
                if (SPUtils.getInstance().getBoolean("isInside", false)) {
                    SPUtils.getInstance().put("isInside", false);
                    LiveEventBus.get("pointType", Integer.class).post(2);
                    getSupportDelegate().pop();
                } else {
                    getSupportDelegate().start(new ShopInfoDelegate(dataDTO, 2, 0));
                }
                break;
            default:
                break;
        }

    }
}
