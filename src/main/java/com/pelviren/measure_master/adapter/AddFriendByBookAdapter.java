/*
 * Binds address-book contacts (FriendBookBean) into rows with phone, avatar and an add button that
 * reaches the host as a child click. The name line is shown only when a name exists and differs
 * from the phone, so a contact saved under its own number does not show the number twice.
 */
package com.pelviren.measure_master.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.FriendBookBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AddFriendByBookAdapter extends BaseQuickAdapter<FriendBookBean, BaseViewHolder> {
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL) // 使用磁盘缓存所有版本
            .placeholder(R.drawable.default_avatar) // 设置占位图
            .override(140) // 设置图片最大尺寸为140x140像素（根据ImageView大小调整）
            .dontAnimate(); // 禁用加载动画以提高性能
    public AddFriendByBookAdapter(int layoutResId, @Nullable List<FriendBookBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBookBean item) {
        String phone = item.getPhone();
        String name = item.getName();
        // setGone(id, true) means visible. An empty name hides tv_name, a name equal to the phone
        // hides it, and any other name is shown.
        if(!TextUtils.isEmpty(name)){
            if(phone.equals(name)){
                helper.setGone(R.id.tv_name,false);
            }else{
                helper.setGone(R.id.tv_name,true);
                helper.setText(R.id.tv_name,item.getName());
            }
        }else{
            helper.setGone(R.id.tv_name,false);
        }

        helper.setText(R.id.tv_phone,item.getPhone());
        Glide.with(mContext).load(item.getAvatar())
                .apply(GLIDE_OPTIONS)
                .into((CircleImageView)helper.getView(R.id.iv_avatar));
        helper.addOnClickListener(R.id.tv_add);

    }
}
