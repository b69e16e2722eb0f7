/*
 * Binds friend-request rows from AddFriendBean. The displayed profile (name, phone, avatar) comes
 * from account1 when present, otherwise from account2. is_agree chooses the row state: when empty,
 * the operator buttons show; otherwise a state label shows, "已忽略" for "0" and "已同意" for any other
 * value, together with the date part of updated_at. Ignore and agree taps go to the host as child
 * clicks.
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
import com.pelviren.measure_master.model.AddFriendBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AddFriendAdapter extends BaseQuickAdapter<AddFriendBean,BaseViewHolder> {
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL) // 使用磁盘缓存所有版本
            .placeholder(R.drawable.default_avatar) // 设置占位图
            .override(140) // 设置图片最大尺寸为140x140像素（根据ImageView大小调整）
            .dontAnimate(); // 禁用加载动画以提高性能
    public AddFriendAdapter(int layoutResId, @Nullable List<AddFriendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddFriendBean item) {

        // account1 takes precedence; the else branch reads account2.
        if(item.getAccount1() != null){
            helper.setText(R.id.tv_name,item.getAccount1().getName())
                    .setText(R.id.tv_phone,item.getAccount1().getPhone());
            Glide.with(mContext).load(item.getAccount1().getAvatar())
                    .apply(GLIDE_OPTIONS)
                    .into((CircleImageView)helper.getView(R.id.iv_avatar));
        }else{
            helper.setText(R.id.tv_name,item.getAccount2().getName())
                    .setText(R.id.tv_phone,item.getAccount2().getPhone());
            Glide.with(mContext).load(item.getAccount2().getAvatar())
                    .apply(GLIDE_OPTIONS)
                    .into((CircleImageView)helper.getView(R.id.iv_avatar));
        }


        String is_agree = item.getIs_agree();
        // In BaseViewHolder.setGone the boolean means visible, so an empty is_agree shows
        // rl_operator and hides rl_state.
        if(TextUtils.isEmpty(is_agree)){
            helper.setGone(R.id.rl_operator,true);
            helper.setGone(R.id.rl_state,false);
        }else{
            helper.setGone(R.id.rl_operator,false);
            helper.setGone(R.id.rl_state,true);
            if(is_agree.equals("0")){
                helper.setText(R.id.tv_state,"已忽略");
            }else{
                helper.setText(R.id.tv_state,"已同意");
            }
            // Keeps the text before the first space, so "<date> <time>" is shown as "<date>".
            helper.setText(R.id.tv_time,item.getUpdated_at().split(" ")[0]);
        }

        helper.addOnClickListener(R.id.tv_ignore,R.id.tv_agree);
    }
}
