/*
 * Binds staff sub-account rows for the logged-in user from AccountManager. The row that matches
 * the user is tagged as the store account and all other rows as staff accounts. An empty name
 * falls back to the user's own name. The operator button is removed when the user has not bought.
 * Its clicks go to the adapter's child-click callback. The status tag is derived from is_formal
 * and the expiry timestamp, as "yyyy-MM-dd HH:mm:ss" cut to the minute.
 */
package com.pelviren.measure_master.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.model.SubAccountBean;

import java.util.List;

import org.joda.time.DateTime;

public class ManagerAccountSubAdapter extends BaseQuickAdapter<SubAccountBean, BaseViewHolder> {
    private UserProfile mUser;

    public ManagerAccountSubAdapter(int layoutResId, @Nullable List<SubAccountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubAccountBean item) {
        mUser = AccountManager.getCurrentUser();
        // With no logged-in user the row is left unbound, so a recycled holder keeps whatever it
        // showed before.
        if (mUser == null) {
            return;
        }
        helper.setText(R.id.tv_phone, item.getPhone());


        // Ownership is decided by comparing ids. The user's row gets the yellow "门店账号" tag and
        // every other row the blue "员工账号" tag.
        if (mUser.getId().equals(item.getId())) {
            helper.setText(R.id.tv_account_type, "门店账号");
            helper.setTextColor(R.id.tv_account_type,ContextCompat.getColor(mContext, R.color.account_user_type_text_yellow));
            helper.setBackgroundColor(R.id.tv_account_type,ContextCompat.getColor(mContext, R.color.account_user_type_bg_yellow));
        } else {
            helper.setText(R.id.tv_account_type, "员工账号");
            helper.setTextColor(R.id.tv_account_type,ContextCompat.getColor(mContext, R.color.account_user_state_text_blue));
            helper.setBackgroundColor(R.id.tv_account_type,ContextCompat.getColor(mContext, R.color.account_user_state_bg_blue));
        }


        String name = item.getName();
        helper.setBackgroundRes(R.id.tv_image, R.drawable.circle_round_text);
        // An empty account name is replaced by the user's name for both the avatar letter and the
        // name, so that name must be at least one character long.
        if (TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_image, mUser.getName().substring(0, 1));
            helper.setText(R.id.tv_name, mUser.getName());
        } else {
            helper.setText(R.id.tv_image, name.substring(0, 1));
            helper.setText(R.id.tv_name, item.getName());
        }

        // This depends only on the current user, so every row gets the same result. setGone with
        // false removes the button.
        if (mUser.getIs_buy() == 0) {
            helper.setGone(R.id.btn_operator,false);
        }
        helper.addOnClickListener(R.id.btn_operator);

        //判断该account是正式还是试用
        if (item.getIs_formal() == 1) {
            //判断是否到期
            String expire_at = item.getExpire_at();
            // An empty expire_at leaves tv_date and tv_state as they were.
            if (!TextUtils.isEmpty(expire_at)) {

                String date = expire_at.split(" ")[0];
                if (!TextUtils.isEmpty(date))
                    helper.setText(R.id.tv_date, date);

                // Dropping everything from the last ':' removes the seconds. The date splits on
                // '-' into year, month and day, and the time on ':' into hour and minute.
                String expire_day = expire_at.substring(0, expire_at.lastIndexOf(":"));
                String[] strings_date_time = expire_day.split(" ");
                String[] strings_date = strings_date_time[0].split("-");
                int year = Integer.parseInt(strings_date[0]);
                int month = Integer.parseInt(strings_date[1]);
                int day = Integer.parseInt(strings_date[2]);
                String[] strings_time = strings_date_time[1].split(":");
                int hour = Integer.parseInt(strings_time[0]);
                int minute = Integer.parseInt(strings_time[1]);

                DateTime begin = new DateTime(year, month, day, hour, minute);

                // Compares now with the expiry in the default time zone. A later current time
                // shows the red "已过期" tag.
                if (new DateTime().getMillis() > begin.getMillis()) {
                    //已过期
                    helper.setGone(R.id.tv_state,true);
                    helper.setText(R.id.tv_state, "已过期");
                    helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_text_red));
                    helper.setBackgroundColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_bg_red));
                } else {
                    // A still-valid account removes the status tag even though its text and blue
                    // colors are updated.
                    helper.setGone(R.id.tv_state,false);
                    helper.setText(R.id.tv_state, "正常");
                    helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_text_blue));
                    helper.setBackgroundColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_bg_blue));
                }
            }
        } else {
            //待激活
            helper.setGone(R.id.tv_state,true);
            // Any is_formal other than 1 shows the grey "待激活" tag.
            helper.setText(R.id.tv_state,"待激活");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_text_gray));
            helper.setBackgroundColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_bg_gray));
        }
    }
}
