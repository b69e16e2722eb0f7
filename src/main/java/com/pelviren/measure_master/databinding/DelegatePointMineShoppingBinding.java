/*
 * Holds typed references to the ten views of the delegate_point_mine_shopping layout. The inflate
 * methods create the tree, and bind checks and collects each view. The private constructor then
 * stores them in final fields, so a returned binding never exposes a null view. If a required id
 * is absent from the tree, bind throws a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegatePointMineShoppingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final RecyclerView dataRc;

  /**
   * An ImageView in this layout. The same head_img id is a RelativeLayout in the point info
   * binding, so the field type depends on which binding is used.
   */
  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed only as View, so only View methods such as visibility or layout parameters are available
   * without a cast.
   */
  @NonNull
  public final View topView;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private DelegatePointMineShoppingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allText, @NonNull TextView buyText, @NonNull RecyclerView dataRc,
      @NonNull ImageView headImg, @NonNull ImageView ivBack, @NonNull LinearLayout ly,
      @NonNull TextView pointText, @NonNull RelativeLayout rlTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.allText = allText;
    this.buyText = buyText;
    this.dataRc = dataRc;
    this.headImg = headImg;
    this.ivBack = ivBack;
    this.ly = ly;
    this.pointText = pointText;
    this.rlTitle = rlTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePointMineShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePointMineShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout's own root, which bind and getRoot depend
    // on. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.delegate_point_mine_shopping, parent, false);
    // Requires a non-null parent when true, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePointMineShoppingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.all_text;
      TextView allText = rootView.findViewById(R.id.all_text);
      if (allText == null) {
        break missingId;
      }

      id = R.id.buy_text;
      TextView buyText = rootView.findViewById(R.id.buy_text);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(R.id.data_rc);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(R.id.head_img);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(R.id.ly);
      if (ly == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = rootView.findViewById(R.id.point_text);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(R.id.top_view);
      if (topView == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed. The cast requires a RelativeLayout root and
      // otherwise throws ClassCastException.
      return new DelegatePointMineShoppingBinding((RelativeLayout) rootView, allText, buyText,
          dataRc, headImg, ivBack, ly, pointText, rlTitle, smartRefreshLayout, topView);
    }
    // Lookups run in a fixed order and stop at the first null, so only that one id appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
