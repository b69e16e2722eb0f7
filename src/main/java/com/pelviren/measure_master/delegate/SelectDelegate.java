/*
 * Lets the user pick one of three app types, highlights the pick and reports it to the server
 * through switchType; the jump row sends type 1 straight away. needShow decides whether the title
 * bar shows and whether the hardware back key may leave the screen. selectType, when it is not -1,
 * highlights a tile on bind. A tile click highlights through setSelectType at once and schedules
 * switchType on switchHandler, so only the last click within the delay is sent. On success the
 * type is saved with SPUtils and this delegate is replaced by one of two bottom delegates.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.delegate.bottom.GuiguiBottomDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class SelectDelegate extends BaseDelegate {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.select1)
    RelativeLayout select1;
    @BindView(R.id.select2)
    RelativeLayout select2;
    @BindView(R.id.select3)
    RelativeLayout select3;
    @BindView(R.id.check1)
    ImageView check1;
    @BindView(R.id.check2)
    ImageView check2;
    @BindView(R.id.check3)
    ImageView check3;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.jump)
    LinearLayout jump;
    /**
     * When false, the title bar is hidden and the back key-up is consumed in onResume, so the back
     * key cannot leave this screen.
     */
    private boolean needShow;
    /**
     * Tile to highlight on bind, with -1 meaning none. The values 2, 3 and 4 match the three
     * tiles, and any other value leaves every tile as laid out.
     */
    private int selectType;
    /**
     * Runs the delayed switch requests. Only the latest pending request is kept.
     */
    private final Handler switchHandler = new Handler(Looper.getMainLooper());


    public SelectDelegate(boolean needShow, int selectType) {
        this.needShow = needShow;
        this.selectType = selectType;
    }

    @Override
    public Object setLayout() {
        return R.layout.layout_select;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (needShow) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout, so the rest of the
            // screen does not shift up.
            rlTitle.setVisibility(View.INVISIBLE);
        }
        if (selectType != -1) {
            setSelectType(selectType);
        }
        select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tile one maps to app type 2, tile two to 3 and tile three to 4. The highlight
                // and the delayed request always use the same value.
                setSelectType(2);
                // The choice is highlighted right away and the request is sent 1000 ms later. The
                // Handler uses the main looper, so switchType runs on the main thread.
                switchHandler.removeCallbacksAndMessages(null);
                switchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchType(2);
                    }
                },1000);
            }
        });
        select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectType(3);
                // Passing null removes every pending callback on this Handler, which is what keeps
                // only the latest pick. Tapping tile one and then tile two within a second sends
                // only type 3.
                switchHandler.removeCallbacksAndMessages(null);
                switchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchType(3);
                    }
                },1000);
            }
        });
        select3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectType(4);
                switchHandler.removeCallbacksAndMessages(null);
                switchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchType(4);
                    }
                },1000);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().pop();
            }
        });
        // The jump row sends type 1 at once, without the delay and without changing any tile
        // highlight.
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(1);
            }
        });
    }

    /**
     * Posts app_type as a decimal string with no loader attached. On success it stores selectType,
     * sets switchMenC and IS_MENC to true only for type 2 and to false for every other type, then
     * pops this delegate and starts GuiguiBottomDelegate for type 4 or EcBottomDelegate for any
     * other type.
     */
    private void switchType(final int selectTypeInside) {
        RestClient.builder()
                .url("/api/account/switch_type")
                .params("app_type", String.valueOf(selectTypeInside))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The response can arrive long after the tap, since the 1000 ms delay
                        // comes before network time, so the callback returns early when isDestory
                        // is set rather than navigating from this delegate.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            SPUtils.getInstance().put("selectType",selectTypeInside);
                            if (selectTypeInside == 2) {
                                SPUtils.getInstance().put("switchMenC",true);
                                SPUtils.getInstance().put("IS_MENC",true);
                            }else {
                                SPUtils.getInstance().put("switchMenC",false);
                                SPUtils.getInstance().put("IS_MENC",false);
                            }
                            if (selectTypeInside == 4) {
                                getSupportDelegate().pop();
                                getSupportDelegate().startWithPop(new GuiguiBottomDelegate());
                            }else {
                                getSupportDelegate().pop();
                                getSupportDelegate().startWithPop(new EcBottomDelegate());
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .post();
    }

    /**
     * Gives exactly one tile the selected background and check icon and resets the other two, so
     * repeated calls never leave two tiles marked. A type outside 2 to 4 changes nothing.
     */
    private void setSelectType(int type) {
        switch (type) {
            case 2:
                select1.setBackground(getResources().getDrawable(R.drawable.type_selected));
                check1.setBackground(getResources().getDrawable(R.mipmap.type_select));
                select2.setBackground(getResources().getDrawable(R.drawable.type_unselected));
                check2.setBackground(getResources().getDrawable(R.mipmap.type_unselect));
                select3.setBackground(getResources().getDrawable(R.drawable.type_unselected));
                check3.setBackground(getResources().getDrawable(R.mipmap.type_unselect));
                break;
            case 3:
                select2.setBackground(getResources().getDrawable(R.drawable.type_selected));
                check2.setBackground(getResources().getDrawable(R.mipmap.type_select));
                select1.setBackground(getResources().getDrawable(R.drawable.type_unselected));
                check1.setBackground(getResources().getDrawable(R.mipmap.type_unselect));
                select3.setBackground(getResources().getDrawable(R.drawable.type_unselected));
                check3.setBackground(getResources().getDrawable(R.mipmap.type_unselect));
                break;
            case 4:
                select2.setBackground(getResources().getDrawable(R.drawable.type_unselected));
                check2.setBackground(getResources().getDrawable(R.mipmap.type_unselect));
                select1.setBackground(getResources().getDrawable(R.drawable.type_unselected));
                check1.setBackground(getResources().getDrawable(R.mipmap.type_unselect));
                select3.setBackground(getResources().getDrawable(R.drawable.type_selected));
                check3.setBackground(getResources().getDrawable(R.mipmap.type_select));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and a key listener are set again on each resume so that the root view is the one
        // that receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of BACK is consumed, and only while needShow is false. Every
                // other event returns false and is left to normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {//按键抬起
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键
                        if (!needShow) {
                            return true;//拦截事件
                        }
                    }
                }
                return false;
            }
        });
    }
}
