/*
 * Binds each IntroduceBean into a swipeable row showing a name, an avatar letter, a formatted
 * creation date and a contact/phone line. Taps on the row body and on the delete button are passed
 * to a single listener with the bound bean. Every bind also closes the swipe layout, so rows
 * reused by the list start closed.
 */
package com.pelviren.measure_master.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.IntroduceBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class IntroduceAdapter extends BaseQuickAdapter<IntroduceBean, BaseViewHolder> {
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    private int type;

    /**
     * type is only stored here. The layout resource is passed to BaseQuickAdapter, which inflates
     * it for each row.
     */
    public IntroduceAdapter(int layoutResId, @Nullable List<IntroduceBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IntroduceBean item) {
        String name=item.getName();
        String phone=item.getPhone();
        String company_linkman=item.getCompany_linkman();

        helper.setText(R.id.tv_name,name);
        // The avatar letter is the name's first character, so name is expected to be non-null with
        // at least one character.
        helper.setText(R.id.tv_image,name.substring(0,1));
        String created_at=item.getCreated_at();
        // created_at is expected as "yyyy-MM-dd HH:mm:ss" and is shown as a 年月日 date followed by
        // 添加. If parsing fails, the error is printed and the label is cleared.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date datetime = null;
        try {
            // A new parser is built on each bind. The display format also runs in the default
            // locale and time zone.
            datetime = simpleDateFormat.parse(created_at);
            helper.setText(R.id.tv_create_time,new SimpleDateFormat("yyyy年MM月dd日").format(datetime)+"添加");
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_create_time,"");
        }

        // With a contact name the label reads "contact(phone)". With no phone the label is
        // cleared.
        if (!TextUtils.isEmpty(phone)){
            if (!TextUtils.isEmpty(company_linkman)){
                helper.setText(R.id.tv_phone,company_linkman+"("+phone+")");
            }
            else {
                // Without a contact name, only the phone number is shown.
                helper.setText(R.id.tv_phone,phone);
            }
        }
        else {
            helper.setText(R.id.tv_phone,"");
        }

        // Tapping the row body reports the bean through onClick. Tapping the delete button reports
        // it through onDelete. The listener must be set before either tap.
        helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(item);
            }
        });

        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(item);
            }
        });

        SwipeRevealLayout swipeRevealLayout=helper.getView(R.id.swipeRevealLayout);
        // The row is closed on every bind, so a recycled row never shows
        // its delete button open.
        swipeRevealLayout.setLockDrag(false);
        // The true argument closes the row with animation. Drag is unlocked first so a row that
        // was locked earlier can still be swiped.
        swipeRevealLayout.close(true);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.listener = onActionListener;
    }

    private OnActionListener listener;

    /**
     * Both callbacks receive the bean bound to the tapped row, not a position.
     */
    public interface OnActionListener {
        void onClick(IntroduceBean item);
        void onDelete(IntroduceBean item);
    }
}
