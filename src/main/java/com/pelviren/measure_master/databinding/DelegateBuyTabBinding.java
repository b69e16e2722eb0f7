/*
 * Gives typed access to the delegate_buy_tab layout, whose root is a RelativeLayout. bind resolves
 * sixteen required views by id, in alphabetical order of their ids, into final fields; inflate
 * creates the tree and delegates to bind. A complete tree yields an instance with no null field,
 * while the first absent id stops binding with a NullPointerException naming it.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateBuyTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOp;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDadianCall;

  @NonNull
  public final LinearLayout llDadianRenew;

  @NonNull
  public final LinearLayout llMeidianBuy;

  /**
   * The view carrying scroll_view must be a ScrollView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBuyDesc;

  @NonNull
  public final TextView tvBuyMoney;

  @NonNull
  public final TextView tvBuyOp;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRenewCall;

  @NonNull
  public final TextView tvRenewCallphone;

  @NonNull
  public final TextView tvRenewOp;

  @NonNull
  public final TextView tvRenewTime;

  @NonNull
  public final TextView tvShiyongBuy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes all sixteen views in field order after
   * checking each for null; the constructor itself checks nothing.
   */
  private DelegateBuyTabBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flOp,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDadianCall,
      @NonNull LinearLayout llDadianRenew, @NonNull LinearLayout llMeidianBuy,
      @NonNull ScrollView scrollView, @NonNull TextView tvBuyDesc, @NonNull TextView tvBuyMoney,
      @NonNull TextView tvBuyOp, @NonNull TextView tvPhone, @NonNull TextView tvRenewCall,
      @NonNull TextView tvRenewCallphone, @NonNull TextView tvRenewOp,
      @NonNull TextView tvRenewTime, @NonNull TextView tvShiyongBuy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flOp = flOp;
    this.llContainer = llContainer;
    this.llDadianCall = llDadianCall;
    this.llDadianRenew = llDadianRenew;
    this.llMeidianBuy = llMeidianBuy;
    this.scrollView = scrollView;
    this.tvBuyDesc = tvBuyDesc;
    this.tvBuyMoney = tvBuyMoney;
    this.tvBuyOp = tvBuyOp;
    this.tvPhone = tvPhone;
    this.tvRenewCall = tvRenewCall;
    this.tvRenewCallphone = tvRenewCallphone;
    this.tvRenewOp = tvRenewOp;
    this.tvRenewTime = tvRenewTime;
    this.tvShiyongBuy = tvShiyongBuy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateBuyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateBuyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, which keeps
    // the cast in bind valid; the parent's role here is only to supply layout params.
    View root = inflater.inflate(R.layout.delegate_buy_tab, parent, false);
    if (attachToParent) {
      // Attaching happens before binding; this branch needs a non-null parent, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateBuyTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the code after this block with id left at the failing lookup; the
    // return inside is the only normal exit, so the throw below runs only on a missing view.
    missingId: {
      id = R.id.fl_op;
      // findViewById searches rootView and its descendants depth-first and returns the first
      // match, so with duplicate ids only one view is bound.
      FrameLayout flOp = (FrameLayout) rootView.findViewById(id);
      if (flOp == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_dadian_call;
      LinearLayout llDadianCall = (LinearLayout) rootView.findViewById(id);
      if (llDadianCall == null) {
        break missingId;
      }

      id = R.id.ll_dadian_renew;
      LinearLayout llDadianRenew = (LinearLayout) rootView.findViewById(id);
      if (llDadianRenew == null) {
        break missingId;
      }

      id = R.id.ll_meidian_buy;
      LinearLayout llMeidianBuy = (LinearLayout) rootView.findViewById(id);
      if (llMeidianBuy == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_buy_desc;
      TextView tvBuyDesc = (TextView) rootView.findViewById(id);
      if (tvBuyDesc == null) {
        break missingId;
      }

      id = R.id.tv_buy_money;
      TextView tvBuyMoney = (TextView) rootView.findViewById(id);
      if (tvBuyMoney == null) {
        break missingId;
      }

      id = R.id.tv_buy_op;
      TextView tvBuyOp = (TextView) rootView.findViewById(id);
      if (tvBuyOp == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_renew_call;
      TextView tvRenewCall = (TextView) rootView.findViewById(id);
      if (tvRenewCall == null) {
        break missingId;
      }

      id = R.id.tv_renew_callphone;
      TextView tvRenewCallphone = (TextView) rootView.findViewById(id);
      if (tvRenewCallphone == null) {
        break missingId;
      }

      id = R.id.tv_renew_op;
      TextView tvRenewOp = (TextView) rootView.findViewById(id);
      if (tvRenewOp == null) {
        break missingId;
      }

      id = R.id.tv_renew_time;
      TextView tvRenewTime = (TextView) rootView.findViewById(id);
      if (tvRenewTime == null) {
        break missingId;
      }

      id = R.id.tv_shiyong_buy;
      TextView tvShiyongBuy = (TextView) rootView.findViewById(id);
      if (tvShiyongBuy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view other than a
      // RelativeLayout, even when every child lookup succeeded.
      return new DelegateBuyTabBinding((RelativeLayout) rootView, flOp, llContainer, llDadianCall,
          llDadianRenew, llMeidianBuy, scrollView, tvBuyDesc, tvBuyMoney, tvBuyOp, tvPhone,
          tvRenewCall, tvRenewCallphone, tvRenewOp, tvRenewTime, tvShiyongBuy, tvTitle);
    }
    // Example: with ll_container and tv_title both missing, the checks stop at ll_container, so
    // only its resource name, of the form package:id/ll_container, appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
