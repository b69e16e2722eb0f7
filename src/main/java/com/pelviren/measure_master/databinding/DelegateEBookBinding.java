/*
 * Binds ten required child views of the delegate_e_book layout, including a ViewPager2, to typed
 * final fields on a LinearLayout root. The inflate overloads create the layout and hand its root
 * to bind. bind searches for each id in a fixed order and throws on the first absent one, so only
 * a complete set of views reaches the private constructor. getRoot returns the root that was
 * passed to bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelviren.measure_master.R;

public final class DelegateEBookBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot. bind casts it to LinearLayout only after all ten lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nowPage;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView shareBtn;

  /**
   * A plain View, so any view class under R.id.top_view satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView totalPage;

  /**
   * The vp element must be a ViewPager2 or a subclass; any other class fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances only come from bind with all ten views already non-null.
   */
  private DelegateEBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView leftBtn, @NonNull TextView name, @NonNull TextView nowPage,
      @NonNull ImageView rightBtn, @NonNull RelativeLayout rlTitle, @NonNull TextView shareBtn,
      @NonNull View topView, @NonNull TextView totalPage, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftBtn = leftBtn;
    this.name = name;
    this.nowPage = nowPage;
    this.rightBtn = rightBtn;
    this.rlTitle = rlTitle;
    this.shareBtn = shareBtn;
    this.topView = topView;
    this.totalPage = totalPage;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateEBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateEBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself; a parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.delegate_e_book, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateEBookBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress, so a break leaves it at the failing view. For example, a
    // layout lacking only share_btn leaves id equal to R.id.share_btn.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.now_page;
      TextView nowPage = rootView.findViewById(id);
      if (nowPage == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.share_btn;
      TextView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.total_page;
      TextView totalPage = rootView.findViewById(id);
      if (totalPage == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when every lookup found a view.
      return new DelegateEBookBinding((LinearLayout) rootView, ivBack, leftBtn, name, nowPage,
          rightBtn, rlTitle, shareBtn, topView, totalPage, vp);
    }
    // The numeric id is converted to its resource name so the NullPointerException names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
