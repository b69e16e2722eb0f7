/*
 * Connects InviteAwardDelegate's annotated fields and click handler to the views of its inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, casts it
 * to the field's type and stores it in the target. The four clickable views (back, invite, cash
 * and tag) get a debouncing listener that forwards to target.onClick, and they are kept here so
 * unbind can detach them. unbind nulls every field and listener and may run only once.
 */
package com.pelviren.measure_master.delegate.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteAwardDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses the null to detect a second call.
   */
  private InviteAwardDelegate target;

  /**
   * These four views are held only so unbind can remove their listeners; the target has no field
   * for the tag view.
   */
  private View ivBackView;

  private View tvInviteView;

  private View tvCashView;

  private View ivTagView;

  public InviteAwardDelegate_ViewBinding(final InviteAwardDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without one
    // of these views fails when binding, not on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step; a view of the wrong type throws
    // with the field named.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPercenNum = Utils.findRequiredViewAsType(source, R.id.tv_percen_num, "field 'tvPercenNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.ivAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar2, "field 'ivAvatar2'", CircleImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", CircleImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.ivAvatar3 = Utils.findRequiredViewAsType(source, R.id.iv_avatar3, "field 'ivAvatar3'", CircleImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRecyclerView'", RecyclerView.class);
    target.llAward = Utils.findRequiredViewAsType(source, R.id.ll_award, "field 'llAward'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlOwner = Utils.findRequiredViewAsType(source, R.id.rl_owner, "field 'rlOwner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onClick'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    tvCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAddRead = Utils.findRequiredViewAsType(source, R.id.rl_add_read, "field 'rlAddRead'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", RelativeLayout.class);
    // The tag view is bound only for its click, so nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.iv_tag, "method 'onClick'");
    ivTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteAwardDelegate target = this.target;
    // A second unbind throws instead of quietly nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field of the delegate is null, so delegate code that runs after
    // unbind must not touch these views.
    target.ivBack = null;
    target.rlTitle = null;
    target.tvPercenNum = null;
    target.tvTotalMoney = null;
    target.tvGetMoney = null;
    target.ivAvatar2 = null;
    target.tvName2 = null;
    target.tvMoney2 = null;
    target.ivAvatar1 = null;
    target.tvName1 = null;
    target.tvMoney1 = null;
    target.ivAvatar3 = null;
    target.tvName3 = null;
    target.tvMoney3 = null;
    target.mRecyclerView = null;
    target.llAward = null;
    target.tvPosition = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvMoney = null;
    target.rlOwner = null;
    target.tvInvite = null;
    target.tvCash = null;
    target.rlAddRead = null;
    target.srl = null;

    // Removing the listeners stops clicks from reaching a delegate whose views are gone.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
    ivTagView.setOnClickListener(null);
    ivTagView = null;
  }
}
