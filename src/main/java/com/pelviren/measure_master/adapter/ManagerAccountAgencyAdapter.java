/*
 * Binds sub-account rows for an agency view. Each row is compared with the logged-in user from
 * AccountManager. The user's own row shows the user's name and hides the type tag. Other rows show
 * store, brand, contact, a product-version tag and a trial marker. The operator button is
 * registered for the adapter's child-click callback. A status tag is then derived from is_formal
 * and the expiry timestamp. For BaseQuickAdapter's setGone, the boolean is a visibility flag: true
 * shows the view, false removes it.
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

public class ManagerAccountAgencyAdapter extends BaseQuickAdapter<SubAccountBean, BaseViewHolder> {
    private UserProfile mUser;

    public ManagerAccountAgencyAdapter(int layoutResId, @Nullable List<SubAccountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubAccountBean item) {
        // The current user is read again on every bind and stored in mUser, so a change of login
        // shows up on the next refresh.
        mUser = AccountManager.getCurrentUser();

        helper.setText(R.id.tv_phone, item.getPhone()).setText(R.id.tv_num1, String.valueOf(item.getTotal_count()));
        //判断是否是自己
        if (mUser.getId().equals(item.getId())) {
            // For the user's own row the type tag is removed and the trial marker is made
            // invisible. The tag colors are still set, so they are ready if the view is shown
            // later.
            helper.setGone(R.id.tv_account_type,false);
            helper.setTextColor(R.id.tv_account_type, ContextCompat.getColor(mContext, R.color.account_user_type_text_yellow));
            helper.setBackgroundColor(R.id.tv_account_type, ContextCompat.getColor(mContext, R.color.account_user_type_bg_yellow));


            // The name is "user name(brand)" when a brand is set, otherwise just the user's name.
            // The avatar letter is the first character of the user's name.
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getBrandName())?mUser.getName():mUser.getName()+"("+item.getBrandName()+")");
            helper.setText(R.id.tv_connect_name, mUser.getName());
            String store_name_simple = mUser.getName().substring(0, 1);
            helper.setVisible(R.id.tv_try, false);
            helper.setText(R.id.tv_image,store_name_simple);
        } else {
            //商家账号
            if (item.getProduct_version() != null) {
                // The product-version tag is shown, with the version's name, only for these three
                // ids. Any other id, or no version at all, removes the tag.
                if (item.getProduct_version().getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa") || item.getProduct_version().getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")||item.getProduct_version().getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd20ac")) {
                    helper.setGone(R.id.tv_account_type,true);
                    helper.setText(R.id.tv_account_type, item.getProduct_version().getName());
                } else {
                    helper.setGone(R.id.tv_account_type,false);
                }
            } else {
                helper.setGone(R.id.tv_account_type,false);
            }

            // is_buy equal to 0 shows the trial marker; any other value removes it.
            if (item.getIs_buy()==0){
                helper.setVisible(R.id.tv_try,true);
            }else {
                helper.setGone(R.id.tv_try,false);
            }

            // Other accounts always get the grey tag colors, replacing the yellow ones a recycled
            // own-row holder may carry.
            helper.setTextColor(R.id.tv_account_type, ContextCompat.getColor(mContext, R.color.cave_model_simple_grey));
            helper.setBackgroundColor(R.id.tv_account_type, ContextCompat.getColor(mContext, R.color.cave_textsize_bg));
            String store_name = item.getStore_name();
            String link_man = item.getLink_man();

            // With no store name, both the name and the avatar show the placeholder. Otherwise the
            // avatar is the store's first character, and the name is "store(brand)" when a brand
            // exists.
            if (TextUtils.isEmpty(store_name)) {
                //没有填写门店
                helper.setText(R.id.tv_name, "未填写");
                helper.setText(R.id.tv_image, "未");
            } else {
                //填写了门店
                String store_name_simple = store_name.substring(0, 1);
                helper.setText(R.id.tv_image, store_name_simple);
                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getBrandName())?item.getStore_name():item.getStore_name()+"("+item.getBrandName()+")");
            }

            // Contact falls back in order: link_man, then the account name if a store is filled
            // in, else the placeholder.
            if (!TextUtils.isEmpty(link_man))//填写了联系人名字
            {
                helper.setText(R.id.tv_connect_name, link_man);
            } else {
                if (!TextUtils.isEmpty(store_name))//填写了门店,但是没有填写联系人名字
                    helper.setText(R.id.tv_connect_name, item.getName());
                else//没有填写门店,就没有联系人
                    helper.setText(R.id.tv_connect_name, "未填写");
            }
        }

        //账号的操作按钮
        helper.addOnClickListener(R.id.btn_operator);

        //判断该account是正式还是试用
        if (item.getIs_formal() == 1) {
            //判断是否到期
            String expire_at = item.getExpire_at();
            // expire_at is expected as "yyyy-MM-dd HH:mm:ss". The text before the first space goes
            // to tv_date.
            if (!TextUtils.isEmpty(expire_at)) {
                String date = expire_at.split(" ")[0];
                if (!TextUtils.isEmpty(date))
                    helper.setText(R.id.tv_date, date);

                // Cutting at the last ':' drops the seconds. The rest is split on the space and
                // then on '-' and ':'. For example, a time part of 10:30:00 gives hour 10 and
                // minute 30.
                String expire_day = expire_at.substring(0, expire_at.lastIndexOf(":"));
                String[] strings_date_time = expire_day.split(" ");
                String[] strings_date = strings_date_time[0].split("-");
                int year = Integer.parseInt(strings_date[0]);
                int month = Integer.parseInt(strings_date[1]);
                int day = Integer.parseInt(strings_date[2]);
                String[] strings_time = strings_date_time[1].split(":");
                int hour = Integer.parseInt(strings_time[0]);
                int minute = Integer.parseInt(strings_time[1]);

                // Built in the device's default time zone and compared with the current time down
                // to the minute.
                DateTime begin = new DateTime(year, month, day, hour, minute);

                if (new DateTime().getMillis() > begin.getMillis()) {
                    //已过期
                    helper.setText(R.id.tv_state, "已过期");
                    helper.setGone(R.id.tv_state,true);
                    helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_text_red));
                    helper.setBackgroundColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_bg_red));
                } else {
                    // When the account has not expired, the status tag is removed; the "正常" text
                    // and blue colors are set but not shown.
                    helper.setGone(R.id.tv_state,false);
                    helper.setText(R.id.tv_state, "正常");
                    helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_text_blue));
                    helper.setBackgroundColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_bg_blue));
                }
            }
        } else {
            //未激活
            helper.setGone(R.id.tv_state,true);
            // Non-formal accounts always show the grey "未激活" tag, whatever their expiry.
            helper.setText(R.id.tv_state, "未激活");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_text_gray));
            helper.setBackgroundColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.account_user_state_bg_gray));
        }
    }
}
