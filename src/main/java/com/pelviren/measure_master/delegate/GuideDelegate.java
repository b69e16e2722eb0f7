/*
 * Runs a four-page, non-looping guide banner and then enters the app as a tourist. onBindView
 * fills datas with four drawable ids and binds them to the banner. The page listener shows the
 * start button on the last page and the skip button on the others. Either button stores IS_TOURIST
 * and requests a tourist account. On error, failure or a success response it replaces this
 * delegate with EcBottomDelegate, storing TOURIST_TOKEN only when a profile parses from a
 * successful reply.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.banner.SplashHolder;

import java.util.ArrayList;
import java.util.List;

public class GuideDelegate extends LatteDelegate {

    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.convenientBanner)
    ConvenientBanner banner;
    /**
     * Drawable ids, one per banner page; its size also decides which page counts as the last.
     */
    private List<Integer> datas = new ArrayList<>();
    private boolean isDestory;

    @Override
    public Object setLayout() {
        return R.layout.delegate_guide;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        isDestory = false;
        // datas must be filled before setPages so the banner receives all four pages.
        getDatas();
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new SplashHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_splash_banner_image;
            }
        }, datas).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int index) {
                if(isDestory)return;
                // With four pages the last index is 3; on it the start button replaces the skip
                // button.
                if (index == datas.size() - 1) {
                    tvStart.setVisibility(View.VISIBLE);
                    tvJump.setVisibility(View.GONE);
                } else {
                    tvJump.setVisibility(View.VISIBLE);
                    tvStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }
        })
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator,R.drawable.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        ;
        // With looping off, the last page is an end point, and the first page shown is index 0.
        banner.setCanLoop(false);
        banner.setFirstItemPos(0);
    }

    private void getDatas() {
        datas.clear();
        datas.add(R.drawable.banner_1);
        datas.add(R.drawable.banner_2);
        datas.add(R.drawable.banner_3);
        datas.add(R.drawable.banner_4);
    }

    @OnClick({R.id.tv_jump, R.id.tv_start})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_jump || id == R.id.tv_start) {
            // The tourist flag is saved before the request, so it is set whatever the network
            // outcome.
            SPUtils.getInstance().put("IS_TOURIST", true);
            RestClient.builder()
                    .url("/api/account/tourist")
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // Errors and failures also open the main screen, so entry does not
                            // depend on the tourist call succeeding.
                            getSupportDelegate().startWithPop(new EcBottomDelegate());
                        }
                    })
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            getSupportDelegate().startWithPop(new EcBottomDelegate());
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            // This is the only callback here that checks isDestory before
                            // navigating.
                            if(isDestory)return;
                            if (responseEntity.isSuccessful()) {
                                UserProfile userProfile = JSON.parseObject(responseEntity.getObj(), UserProfile.class);
                                if(userProfile != null){
                                    // The token is stored only when the response body parses into
                                    // a profile.
                                    SPUtils.getInstance().put("TOURIST_TOKEN",userProfile.getApi_token());
                                }

                                getSupportDelegate().startWithPop(new EcBottomDelegate());
                            } else {
                                getSupportDelegate().startWithPop(new EcBottomDelegate());
                            }
                        }
                    })
                    .build()
                    .get();

        }
    }

    @Override
    public void onDestroyView() {
        isDestory = true;
        super.onDestroyView();
    }
}
