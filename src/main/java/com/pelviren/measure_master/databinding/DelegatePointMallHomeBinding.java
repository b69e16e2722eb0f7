/*
 * Holds typed references to the fifteen views of the delegate_point_mall_home layout. The inflate
 * overloads build the tree and pass it to bind. bind looks up each id in a fixed order and
 * constructs the object only if every lookup succeeds. Because the fields are final and checked in
 * bind, code using a returned binding can dereference any of them without null checks. If any view
 * is absent, bind throws a NullPointerException carrying the resource name of the first one not
 * found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegatePointMallHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyOkText;

  /**
   * Typed as CheckBox, so besides clicks it keeps a checked state that callers can read or set;
   * inviteBtn and shareBtn are CheckBoxes as well.
   */
  @NonNull
  public final CheckBox createBtn;

  @NonNull
  public final TextView createProjectBtn;

  @NonNull
  public final RecyclerView goodRc;

  @NonNull
  public final CheckBox inviteBtn;

  @NonNull
  public final TextView inviteBtnText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView mineBtn;

  /**
   * A RelativeLayout rather than a TextView, so a listener here covers the whole container and
   * whatever it holds.
   */
  @NonNull
  public final RelativeLayout pointBtn;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView ruleBtn;

  /**
   * A NestedScrollView, whose scrolling can cooperate with nested scrolling children such as a
   * RecyclerView.
   */
  @NonNull
  public final NestedScrollView sc;

  @NonNull
  public final CheckBox shareBtn;

  @NonNull
  public final TextView shareBtnText;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private DelegatePointMallHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyOkText, @NonNull CheckBox createBtn,
      @NonNull TextView createProjectBtn, @NonNull RecyclerView goodRc,
      @NonNull CheckBox inviteBtn, @NonNull TextView inviteBtnText, @NonNull ImageView ivBack,
      @NonNull TextView mineBtn, @NonNull RelativeLayout pointBtn, @NonNull TextView pointText,
      @NonNull TextView ruleBtn, @NonNull NestedScrollView sc, @NonNull CheckBox shareBtn,
      @NonNull TextView shareBtnText, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.buyOkText = buyOkText;
    this.createBtn = createBtn;
    this.createProjectBtn = createProjectBtn;
    this.goodRc = goodRc;
    this.inviteBtn = inviteBtn;
    this.inviteBtnText = inviteBtnText;
    this.ivBack = ivBack;
    this.mineBtn = mineBtn;
    this.pointBtn = pointBtn;
    this.pointText = pointText;
    this.ruleBtn = ruleBtn;
    this.sc = sc;
    this.shareBtn = shareBtn;
    this.shareBtnText = shareBtnText;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePointMallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without layout parameters
    // taken from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePointMallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. That keeps bind working on the right view.
    View root = inflater.inflate(R.layout.delegate_point_mall_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePointMallHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buy_ok_text;
      TextView buyOkText = rootView.findViewById(R.id.buy_ok_text);
      if (buyOkText == null) {
        break missingId;
      }

      id = R.id.create_btn;
      CheckBox createBtn = rootView.findViewById(R.id.create_btn);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.create_project_btn;
      TextView createProjectBtn = rootView.findViewById(R.id.create_project_btn);
      if (createProjectBtn == null) {
        break missingId;
      }

      id = R.id.good_rc;
      RecyclerView goodRc = rootView.findViewById(R.id.good_rc);
      if (goodRc == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      CheckBox inviteBtn = rootView.findViewById(R.id.invite_btn);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.invite_btn_text;
      TextView inviteBtnText = rootView.findViewById(R.id.invite_btn_text);
      if (inviteBtnText == null) {
        break missingId;
      }

      // The id iv_back also appears in the other bindings. findViewById searches only within
      // rootView and its descendants, so each binding gets the view from its own tree.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mine_btn;
      TextView mineBtn = rootView.findViewById(R.id.mine_btn);
      if (mineBtn == null) {
        break missingId;
      }

      id = R.id.point_btn;
      RelativeLayout pointBtn = rootView.findViewById(R.id.point_btn);
      if (pointBtn == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = rootView.findViewById(R.id.point_text);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.rule_btn;
      TextView ruleBtn = rootView.findViewById(R.id.rule_btn);
      if (ruleBtn == null) {
        break missingId;
      }

      id = R.id.sc;
      NestedScrollView sc = rootView.findViewById(R.id.sc);
      if (sc == null) {
        break missingId;
      }

      id = R.id.share_btn;
      CheckBox shareBtn = rootView.findViewById(R.id.share_btn);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_btn_text;
      TextView shareBtnText = rootView.findViewById(R.id.share_btn_text);
      if (shareBtnText == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new DelegatePointMallHomeBinding((RelativeLayout) rootView, buyOkText, createBtn,
          createProjectBtn, goodRc, inviteBtn, inviteBtnText, ivBack, mineBtn, pointBtn, pointText,
          ruleBtn, sc, shareBtn, shareBtnText, smartRefreshLayout);
    }
    // The id holds the value from the last assignment before the break, which is the lookup that
    // returned null. For example, a missing rule_btn reports that name even though eleven views
    // before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
