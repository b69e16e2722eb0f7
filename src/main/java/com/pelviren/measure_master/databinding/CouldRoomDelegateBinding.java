/*
 * Holds typed references to fourteen children of the could_room_delegate layout, whose root is a
 * RelativeLayout: layouts, image and text views, a plain View and a ViewPager2. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing tree to bind. Both
 * paths end in bind, which searches the tree for every ID before constructing the object. The
 * instance holds no state beyond these references and the root.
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

public final class CouldRoomDelegateBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout so getRoot can return that type instead of the plain View that
   * ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout classBtn;

  @NonNull
  public final ImageView classImg;

  @NonNull
  public final TextView classText;

  @NonNull
  public final RelativeLayout homeBtn;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mineBtn;

  @NonNull
  public final ImageView mineImg;

  @NonNull
  public final TextView mineText;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed as View, so any view class carrying the top_view ID satisfies the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * A ViewPager2 from AndroidX; bind only checks that it exists and sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 vp;

  private CouldRoomDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout classBtn,
      @NonNull ImageView classImg, @NonNull TextView classText, @NonNull RelativeLayout homeBtn,
      @NonNull ImageView homeIcon, @NonNull TextView homeText, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mineBtn, @NonNull ImageView mineImg, @NonNull TextView mineText,
      @NonNull RelativeLayout rlTitle, @NonNull View topView, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.classBtn = classBtn;
    this.classImg = classImg;
    this.classText = classText;
    this.homeBtn = homeBtn;
    this.homeIcon = homeIcon;
    this.homeText = homeText;
    this.ivBack = ivBack;
    this.mineBtn = mineBtn;
    this.mineImg = mineImg;
    this.mineText = mineText;
    this.rlTitle = rlTitle;
    this.topView = topView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouldRoomDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The returned root has no layout
    // parameters from a container until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouldRoomDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached separately below. This way bind receives
    // the layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.could_room_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouldRoomDelegateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    // All fourteen lookups must succeed. They run in declaration order, and the first null breaks
    // out with id set to that view's ID.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.class_btn;
      RelativeLayout classBtn = rootView.findViewById(id);
      if (classBtn == null) {
        break missingId;
      }

      id = R.id.class_img;
      ImageView classImg = rootView.findViewById(id);
      if (classImg == null) {
        break missingId;
      }

      id = R.id.class_text;
      TextView classText = rootView.findViewById(id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.home_btn;
      RelativeLayout homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = rootView.findViewById(id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mine_btn;
      RelativeLayout mineBtn = rootView.findViewById(id);
      if (mineBtn == null) {
        break missingId;
      }

      id = R.id.mine_img;
      ImageView mineImg = rootView.findViewById(id);
      if (mineImg == null) {
        break missingId;
      }

      id = R.id.mine_text;
      TextView mineText = rootView.findViewById(id);
      if (mineText == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_view;
      // findViewById also matches rootView itself, so this lookup would succeed if the root
      // carried the top_view ID.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of the wrong class fails
      // with ClassCastException rather than the missing-view message.
      return new CouldRoomDelegateBinding((RelativeLayout) rootView, bottomView, classBtn, classImg,
          classText, homeBtn, homeIcon, homeText, ivBack, mineBtn, mineImg, mineText, rlTitle,
          topView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
