/*
 * Holds typed references to the views of the delegate_point_info layout, so callers can reach them
 * without repeated lookups. Both inflate overloads lead into bind, which searches the inflated
 * tree for each required id before calling the private constructor. As a result, every public
 * field on a returned object is set once and is non-null. A view that cannot be found ends bind
 * with a NullPointerException naming the resource. A root that is not a RelativeLayout fails the
 * cast with a ClassCastException.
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

public final class DelegatePointInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView allText;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final TextView dropText;

  @NonNull
  public final RelativeLayout headImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView nowPoint;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View topView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private DelegatePointInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView addText,
      @NonNull TextView allText, @NonNull RecyclerView dataRc, @NonNull TextView dropText,
      @NonNull RelativeLayout headImg, @NonNull ImageView ivBack, @NonNull LinearLayout ly,
      @NonNull TextView nowPoint, @NonNull RelativeLayout rlTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.addText = addText;
    this.allText = allText;
    this.dataRc = dataRc;
    this.dropText = dropText;
    this.headImg = headImg;
    this.ivBack = ivBack;
    this.ly = ly;
    this.nowPoint = nowPoint;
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
  public static DelegatePointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no container to resolve against,
    // so the root gets no layout parameters from the file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout parameters.
    // Attaching is deferred to the next step, so bind always receives the same
    // detached-then-attached root.
    View root = inflater.inflate(R.layout.delegate_point_info, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePointInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_text;
      TextView addText = rootView.findViewById(R.id.add_text);
      if (addText == null) {
        break missingId;
      }

      id = R.id.all_text;
      TextView allText = rootView.findViewById(R.id.all_text);
      if (allText == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(R.id.data_rc);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.drop_text;
      TextView dropText = rootView.findViewById(R.id.drop_text);
      if (dropText == null) {
        break missingId;
      }

      id = R.id.head_img;
      RelativeLayout headImg = rootView.findViewById(R.id.head_img);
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

      id = R.id.now_point;
      TextView nowPoint = rootView.findViewById(R.id.now_point);
      if (nowPoint == null) {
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

      // Reached only when all eleven lookups returned a view. The cast assumes the layout's top
      // element is a RelativeLayout.
      return new DelegatePointInfoBinding((RelativeLayout) rootView, addText, allText, dataRc,
          dropText, headImg, ivBack, ly, nowPoint, rlTitle, smartRefreshLayout, topView);
    }
    // Only the first absent id in lookup order is reported, since the block is left at the first
    // null. getResourceName turns the int into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
