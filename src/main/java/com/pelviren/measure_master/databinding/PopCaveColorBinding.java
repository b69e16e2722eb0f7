/*
 * Holds typed references to the child views of the pop_cave_color layout, so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind looks up every required child by id in a fixed order. It builds an instance only when all
 * of them are found; otherwise it throws, naming the first id that was missing. Every field is
 * final and set once by the private constructor, which only bind calls, so a binding never changes
 * after it is made.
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

import com.pelviren.measure_master.R;

/**
 * Implementing ViewBinding commits the class to getRoot; all other access goes through the public
 * fields and the static factory methods, since instances cannot be built directly.
 */
public final class PopCaveColorBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is reached only through getRoot, which can return
   * it as a RelativeLayout because bind casts the root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * Numbered groups are declared in string order of their names, so the 10 entry comes right after
   * 1 rather than after 9. The constructor parameters and the lookups in bind follow this same
   * order.
   */
  @NonNull
  public final ImageView ivColor1;

  @NonNull
  public final ImageView ivColor10;

  @NonNull
  public final ImageView ivColor2;

  @NonNull
  public final ImageView ivColor3;

  @NonNull
  public final ImageView ivColor4;

  @NonNull
  public final ImageView ivColor5;

  @NonNull
  public final ImageView ivColor6;

  @NonNull
  public final ImageView ivColor7;

  @NonNull
  public final ImageView ivColor8;

  @NonNull
  public final ImageView ivColor9;

  @NonNull
  public final ImageView ivColorSelect1;

  @NonNull
  public final ImageView ivColorSelect10;

  @NonNull
  public final ImageView ivColorSelect2;

  @NonNull
  public final ImageView ivColorSelect3;

  @NonNull
  public final ImageView ivColorSelect4;

  @NonNull
  public final ImageView ivColorSelect5;

  @NonNull
  public final ImageView ivColorSelect6;

  @NonNull
  public final ImageView ivColorSelect7;

  @NonNull
  public final ImageView ivColorSelect8;

  @NonNull
  public final ImageView ivColorSelect9;

  /**
   * Ten ivSize fields, matching the ten ivColor and ten ivColorSelect fields above and the ten
   * rlColor and rlSize fields below; each is looked up under an id of the form iv_sizeN.
   */
  @NonNull
  public final ImageView ivSize1;

  @NonNull
  public final ImageView ivSize10;

  @NonNull
  public final ImageView ivSize2;

  @NonNull
  public final ImageView ivSize3;

  @NonNull
  public final ImageView ivSize4;

  @NonNull
  public final ImageView ivSize5;

  @NonNull
  public final ImageView ivSize6;

  @NonNull
  public final ImageView ivSize7;

  @NonNull
  public final ImageView ivSize8;

  @NonNull
  public final ImageView ivSize9;

  /**
   * Declared as plain View, so bind accepts any view class under ll_layout. The typed fields, by
   * contrast, make bind throw ClassCastException if the view under their id is of another class.
   */
  @NonNull
  public final View llLayout;

  /**
   * Typed LinearLayout, so the view under ly_myinfo_changeaddress_child must be a LinearLayout or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddressChild;

  @NonNull
  public final RelativeLayout rlColor1;

  @NonNull
  public final RelativeLayout rlColor10;

  @NonNull
  public final RelativeLayout rlColor2;

  @NonNull
  public final RelativeLayout rlColor3;

  @NonNull
  public final RelativeLayout rlColor4;

  @NonNull
  public final RelativeLayout rlColor5;

  @NonNull
  public final RelativeLayout rlColor6;

  @NonNull
  public final RelativeLayout rlColor7;

  @NonNull
  public final RelativeLayout rlColor8;

  @NonNull
  public final RelativeLayout rlColor9;

  /**
   * Eight rlLine fields, one per id rl_line1 to rl_line8, against ten in the color and size
   * groups; the tvLine and view groups below also run to eight.
   */
  @NonNull
  public final RelativeLayout rlLine1;

  @NonNull
  public final RelativeLayout rlLine2;

  @NonNull
  public final RelativeLayout rlLine3;

  @NonNull
  public final RelativeLayout rlLine4;

  @NonNull
  public final RelativeLayout rlLine5;

  @NonNull
  public final RelativeLayout rlLine6;

  @NonNull
  public final RelativeLayout rlLine7;

  @NonNull
  public final RelativeLayout rlLine8;

  @NonNull
  public final RelativeLayout rlSize1;

  @NonNull
  public final RelativeLayout rlSize10;

  @NonNull
  public final RelativeLayout rlSize2;

  @NonNull
  public final RelativeLayout rlSize3;

  @NonNull
  public final RelativeLayout rlSize4;

  @NonNull
  public final RelativeLayout rlSize5;

  @NonNull
  public final RelativeLayout rlSize6;

  @NonNull
  public final RelativeLayout rlSize7;

  @NonNull
  public final RelativeLayout rlSize8;

  @NonNull
  public final RelativeLayout rlSize9;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvLine4;

  @NonNull
  public final TextView tvLine5;

  @NonNull
  public final TextView tvLine6;

  @NonNull
  public final TextView tvLine7;

  @NonNull
  public final TextView tvLine8;

  /**
   * The view1 to view8 fields are plain View, like llLayout, so any view class is accepted under
   * their ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Private, so bind is the only way to obtain an instance. The constructor stores the references
   * without checking them and relies on bind having verified each one. Adding a view means adding
   * a field, a parameter here, an assignment below and a lookup in bind. The arguments in bind's
   * constructor call must also keep this exact order, because many neighbouring parameters share a
   * type and a swapped pair would still compile.
   */
  private PopCaveColorBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull ImageView ivColor1, @NonNull ImageView ivColor10,
      @NonNull ImageView ivColor2, @NonNull ImageView ivColor3, @NonNull ImageView ivColor4,
      @NonNull ImageView ivColor5, @NonNull ImageView ivColor6, @NonNull ImageView ivColor7,
      @NonNull ImageView ivColor8, @NonNull ImageView ivColor9, @NonNull ImageView ivColorSelect1,
      @NonNull ImageView ivColorSelect10, @NonNull ImageView ivColorSelect2,
      @NonNull ImageView ivColorSelect3, @NonNull ImageView ivColorSelect4,
      @NonNull ImageView ivColorSelect5, @NonNull ImageView ivColorSelect6,
      @NonNull ImageView ivColorSelect7, @NonNull ImageView ivColorSelect8,
      @NonNull ImageView ivColorSelect9, @NonNull ImageView ivSize1, @NonNull ImageView ivSize10,
      @NonNull ImageView ivSize2, @NonNull ImageView ivSize3, @NonNull ImageView ivSize4,
      @NonNull ImageView ivSize5, @NonNull ImageView ivSize6, @NonNull ImageView ivSize7,
      @NonNull ImageView ivSize8, @NonNull ImageView ivSize9, @NonNull View llLayout,
      @NonNull LinearLayout lyMyinfoChangeaddressChild, @NonNull RelativeLayout rlColor1,
      @NonNull RelativeLayout rlColor10, @NonNull RelativeLayout rlColor2,
      @NonNull RelativeLayout rlColor3, @NonNull RelativeLayout rlColor4,
      @NonNull RelativeLayout rlColor5, @NonNull RelativeLayout rlColor6,
      @NonNull RelativeLayout rlColor7, @NonNull RelativeLayout rlColor8,
      @NonNull RelativeLayout rlColor9, @NonNull RelativeLayout rlLine1,
      @NonNull RelativeLayout rlLine2, @NonNull RelativeLayout rlLine3,
      @NonNull RelativeLayout rlLine4, @NonNull RelativeLayout rlLine5,
      @NonNull RelativeLayout rlLine6, @NonNull RelativeLayout rlLine7,
      @NonNull RelativeLayout rlLine8, @NonNull RelativeLayout rlSize1,
      @NonNull RelativeLayout rlSize10, @NonNull RelativeLayout rlSize2,
      @NonNull RelativeLayout rlSize3, @NonNull RelativeLayout rlSize4,
      @NonNull RelativeLayout rlSize5, @NonNull RelativeLayout rlSize6,
      @NonNull RelativeLayout rlSize7, @NonNull RelativeLayout rlSize8,
      @NonNull RelativeLayout rlSize9, @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull TextView tvLine3, @NonNull TextView tvLine4, @NonNull TextView tvLine5,
      @NonNull TextView tvLine6, @NonNull TextView tvLine7, @NonNull TextView tvLine8,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8) {
    // Plain assignments with no copying or checks; each field refers to the very view object that
    // lives in the inflated tree.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.ivColor1 = ivColor1;
    this.ivColor10 = ivColor10;
    this.ivColor2 = ivColor2;
    this.ivColor3 = ivColor3;
    this.ivColor4 = ivColor4;
    this.ivColor5 = ivColor5;
    this.ivColor6 = ivColor6;
    this.ivColor7 = ivColor7;
    this.ivColor8 = ivColor8;
    this.ivColor9 = ivColor9;
    this.ivColorSelect1 = ivColorSelect1;
    this.ivColorSelect10 = ivColorSelect10;
    this.ivColorSelect2 = ivColorSelect2;
    this.ivColorSelect3 = ivColorSelect3;
    this.ivColorSelect4 = ivColorSelect4;
    this.ivColorSelect5 = ivColorSelect5;
    this.ivColorSelect6 = ivColorSelect6;
    this.ivColorSelect7 = ivColorSelect7;
    this.ivColorSelect8 = ivColorSelect8;
    this.ivColorSelect9 = ivColorSelect9;
    this.ivSize1 = ivSize1;
    this.ivSize10 = ivSize10;
    this.ivSize2 = ivSize2;
    this.ivSize3 = ivSize3;
    this.ivSize4 = ivSize4;
    this.ivSize5 = ivSize5;
    this.ivSize6 = ivSize6;
    this.ivSize7 = ivSize7;
    this.ivSize8 = ivSize8;
    this.ivSize9 = ivSize9;
    this.llLayout = llLayout;
    this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
    this.rlColor1 = rlColor1;
    this.rlColor10 = rlColor10;
    this.rlColor2 = rlColor2;
    this.rlColor3 = rlColor3;
    this.rlColor4 = rlColor4;
    this.rlColor5 = rlColor5;
    this.rlColor6 = rlColor6;
    this.rlColor7 = rlColor7;
    this.rlColor8 = rlColor8;
    this.rlColor9 = rlColor9;
    this.rlLine1 = rlLine1;
    this.rlLine2 = rlLine2;
    this.rlLine3 = rlLine3;
    this.rlLine4 = rlLine4;
    this.rlLine5 = rlLine5;
    this.rlLine6 = rlLine6;
    this.rlLine7 = rlLine7;
    this.rlLine8 = rlLine8;
    this.rlSize1 = rlSize1;
    this.rlSize10 = rlSize10;
    this.rlSize2 = rlSize2;
    this.rlSize3 = rlSize3;
    this.rlSize4 = rlSize4;
    this.rlSize5 = rlSize5;
    this.rlSize6 = rlSize6;
    this.rlSize7 = rlSize7;
    this.rlSize8 = rlSize8;
    this.rlSize9 = rlSize9;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvLine5 = tvLine5;
    this.tvLine6 = tvLine6;
    this.tvLine7 = tvLine7;
    this.tvLine8 = tvLine8;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCaveColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. Because LayoutInflater builds
    // the root's layout parameters only when a parent is given, the layout_ attributes on the root
    // are not applied in this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCaveColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is still used to build the root's
    // layout parameters, and the attach is done by hand below. With true, LayoutInflater would
    // return the parent instead of the layout's root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.pop_cave_color, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException before any binding is made. The root is added before bind runs, so if
    // bind then throws, the root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root here, never the parent, which is why the attach above is
    // done separately.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that holds every required id among its
   * descendants, whether inflate produced it or other code inflated it.
   */
  @NonNull
  public static PopCaveColorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block stands in for a long chain of nested ifs. Any break skips the constructor
    // call and falls through to the code after the block, while a full pass returns from inside
    // it. The code after the block therefore runs only on failure.
    missingId: {
      // id is set before each lookup, not after, so at a break it still holds the id that was just
      // searched for. Example: if both iv_color3 and tv_line1 are absent, the break happens at
      // iv_color3 and only that id reaches the message.
      id = R.id.btn_cancel;
      // findViewById searches rootView itself and all of its descendants and returns the first
      // match, so an id used twice binds the first view found. The generic return type makes this
      // assignment a cast, which throws ClassCastException if the view under the id is not a
      // TextView.
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_color1;
      ImageView ivColor1 = rootView.findViewById(id);
      if (ivColor1 == null) {
        break missingId;
      }

      // Because lookups follow field order, iv_color10 is checked before iv_color2. The order only
      // affects which id is reported when several are missing; the result is the same when all are
      // present.
      id = R.id.iv_color10;
      ImageView ivColor10 = rootView.findViewById(id);
      if (ivColor10 == null) {
        break missingId;
      }

      id = R.id.iv_color2;
      ImageView ivColor2 = rootView.findViewById(id);
      if (ivColor2 == null) {
        break missingId;
      }

      id = R.id.iv_color3;
      ImageView ivColor3 = rootView.findViewById(id);
      if (ivColor3 == null) {
        break missingId;
      }

      id = R.id.iv_color4;
      ImageView ivColor4 = rootView.findViewById(id);
      if (ivColor4 == null) {
        break missingId;
      }

      id = R.id.iv_color5;
      ImageView ivColor5 = rootView.findViewById(id);
      if (ivColor5 == null) {
        break missingId;
      }

      id = R.id.iv_color6;
      ImageView ivColor6 = rootView.findViewById(id);
      if (ivColor6 == null) {
        break missingId;
      }

      id = R.id.iv_color7;
      ImageView ivColor7 = rootView.findViewById(id);
      if (ivColor7 == null) {
        break missingId;
      }

      id = R.id.iv_color8;
      ImageView ivColor8 = rootView.findViewById(id);
      if (ivColor8 == null) {
        break missingId;
      }

      id = R.id.iv_color9;
      ImageView ivColor9 = rootView.findViewById(id);
      if (ivColor9 == null) {
        break missingId;
      }

      id = R.id.iv_colorSelect1;
      ImageView ivColorSelect1 = rootView.findViewById(id);
      if (ivColorSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_colorSelect10;
      ImageView ivColorSelect10 = rootView.findViewById(id);
      if (ivColorSelect10 == null) {
        break missingId;
      }

      id = R.id.iv_colorSelect2;
      ImageView ivColorSelect2 = rootView.findViewById(id);
      if (ivColorSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_colorSelect3;
      ImageView ivColorSelect3 = rootView.findViewById(id);
      if (ivColorSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_colorSelect4;
      ImageView ivColorSelect4 = rootView.findViewById(id);
      if (ivColorSelect4 == null) {
        break missingId;
      }

      id = R.id.iv_colorSelect5;
      ImageView ivColorSelect5 = rootView.findViewById(id);
      if (ivColorSelect5 == null) {
        break missingId;
      }

      id = R.id.iv_colorSelect6;
      ImageView ivColorSelect6 = rootView.findViewById(id);
      if (ivColorSelect6 == null) {
        break missingId;
      }

      id = R.id.iv_colorSelect7;
      ImageView ivColorSelect7 = rootView.findViewById(id);
      if (ivColorSelect7 == null) {
        break missingId;
      }

      id = R.id.iv_colorSelect8;
      ImageView ivColorSelect8 = rootView.findViewById(id);
      if (ivColorSelect8 == null) {
        break missingId;
      }

      id = R.id.iv_colorSelect9;
      ImageView ivColorSelect9 = rootView.findViewById(id);
      if (ivColorSelect9 == null) {
        break missingId;
      }

      id = R.id.iv_size1;
      ImageView ivSize1 = rootView.findViewById(id);
      if (ivSize1 == null) {
        break missingId;
      }

      id = R.id.iv_size10;
      ImageView ivSize10 = rootView.findViewById(id);
      if (ivSize10 == null) {
        break missingId;
      }

      id = R.id.iv_size2;
      ImageView ivSize2 = rootView.findViewById(id);
      if (ivSize2 == null) {
        break missingId;
      }

      id = R.id.iv_size3;
      ImageView ivSize3 = rootView.findViewById(id);
      if (ivSize3 == null) {
        break missingId;
      }

      id = R.id.iv_size4;
      ImageView ivSize4 = rootView.findViewById(id);
      if (ivSize4 == null) {
        break missingId;
      }

      id = R.id.iv_size5;
      ImageView ivSize5 = rootView.findViewById(id);
      if (ivSize5 == null) {
        break missingId;
      }

      id = R.id.iv_size6;
      ImageView ivSize6 = rootView.findViewById(id);
      if (ivSize6 == null) {
        break missingId;
      }

      id = R.id.iv_size7;
      ImageView ivSize7 = rootView.findViewById(id);
      if (ivSize7 == null) {
        break missingId;
      }

      id = R.id.iv_size8;
      ImageView ivSize8 = rootView.findViewById(id);
      if (ivSize8 == null) {
        break missingId;
      }

      id = R.id.iv_size9;
      ImageView ivSize9 = rootView.findViewById(id);
      if (ivSize9 == null) {
        break missingId;
      }

      // Only the presence of ll_layout is checked here. Since the local is a plain View, no view
      // class can fail the cast.
      id = R.id.ll_layout;
      View llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      // A ClassCastException here, not the NullPointerException below, is what a view of another
      // class under this id produces.
      id = R.id.ly_myinfo_changeaddress_child;
      LinearLayout lyMyinfoChangeaddressChild = rootView.findViewById(id);
      if (lyMyinfoChangeaddressChild == null) {
        break missingId;
      }

      id = R.id.rl_color1;
      RelativeLayout rlColor1 = rootView.findViewById(id);
      if (rlColor1 == null) {
        break missingId;
      }

      id = R.id.rl_color10;
      RelativeLayout rlColor10 = rootView.findViewById(id);
      if (rlColor10 == null) {
        break missingId;
      }

      id = R.id.rl_color2;
      RelativeLayout rlColor2 = rootView.findViewById(id);
      if (rlColor2 == null) {
        break missingId;
      }

      id = R.id.rl_color3;
      RelativeLayout rlColor3 = rootView.findViewById(id);
      if (rlColor3 == null) {
        break missingId;
      }

      id = R.id.rl_color4;
      RelativeLayout rlColor4 = rootView.findViewById(id);
      if (rlColor4 == null) {
        break missingId;
      }

      id = R.id.rl_color5;
      RelativeLayout rlColor5 = rootView.findViewById(id);
      if (rlColor5 == null) {
        break missingId;
      }

      id = R.id.rl_color6;
      RelativeLayout rlColor6 = rootView.findViewById(id);
      if (rlColor6 == null) {
        break missingId;
      }

      id = R.id.rl_color7;
      RelativeLayout rlColor7 = rootView.findViewById(id);
      if (rlColor7 == null) {
        break missingId;
      }

      id = R.id.rl_color8;
      RelativeLayout rlColor8 = rootView.findViewById(id);
      if (rlColor8 == null) {
        break missingId;
      }

      id = R.id.rl_color9;
      RelativeLayout rlColor9 = rootView.findViewById(id);
      if (rlColor9 == null) {
        break missingId;
      }

      id = R.id.rl_line1;
      RelativeLayout rlLine1 = rootView.findViewById(id);
      if (rlLine1 == null) {
        break missingId;
      }

      id = R.id.rl_line2;
      RelativeLayout rlLine2 = rootView.findViewById(id);
      if (rlLine2 == null) {
        break missingId;
      }

      id = R.id.rl_line3;
      RelativeLayout rlLine3 = rootView.findViewById(id);
      if (rlLine3 == null) {
        break missingId;
      }

      id = R.id.rl_line4;
      RelativeLayout rlLine4 = rootView.findViewById(id);
      if (rlLine4 == null) {
        break missingId;
      }

      id = R.id.rl_line5;
      RelativeLayout rlLine5 = rootView.findViewById(id);
      if (rlLine5 == null) {
        break missingId;
      }

      id = R.id.rl_line6;
      RelativeLayout rlLine6 = rootView.findViewById(id);
      if (rlLine6 == null) {
        break missingId;
      }

      id = R.id.rl_line7;
      RelativeLayout rlLine7 = rootView.findViewById(id);
      if (rlLine7 == null) {
        break missingId;
      }

      id = R.id.rl_line8;
      RelativeLayout rlLine8 = rootView.findViewById(id);
      if (rlLine8 == null) {
        break missingId;
      }

      id = R.id.rl_size1;
      RelativeLayout rlSize1 = rootView.findViewById(id);
      if (rlSize1 == null) {
        break missingId;
      }

      id = R.id.rl_size10;
      RelativeLayout rlSize10 = rootView.findViewById(id);
      if (rlSize10 == null) {
        break missingId;
      }

      id = R.id.rl_size2;
      RelativeLayout rlSize2 = rootView.findViewById(id);
      if (rlSize2 == null) {
        break missingId;
      }

      id = R.id.rl_size3;
      RelativeLayout rlSize3 = rootView.findViewById(id);
      if (rlSize3 == null) {
        break missingId;
      }

      id = R.id.rl_size4;
      RelativeLayout rlSize4 = rootView.findViewById(id);
      if (rlSize4 == null) {
        break missingId;
      }

      id = R.id.rl_size5;
      RelativeLayout rlSize5 = rootView.findViewById(id);
      if (rlSize5 == null) {
        break missingId;
      }

      id = R.id.rl_size6;
      RelativeLayout rlSize6 = rootView.findViewById(id);
      if (rlSize6 == null) {
        break missingId;
      }

      id = R.id.rl_size7;
      RelativeLayout rlSize7 = rootView.findViewById(id);
      if (rlSize7 == null) {
        break missingId;
      }

      id = R.id.rl_size8;
      RelativeLayout rlSize8 = rootView.findViewById(id);
      if (rlSize8 == null) {
        break missingId;
      }

      id = R.id.rl_size9;
      RelativeLayout rlSize9 = rootView.findViewById(id);
      if (rlSize9 == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line3;
      TextView tvLine3 = rootView.findViewById(id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tv_line4;
      TextView tvLine4 = rootView.findViewById(id);
      if (tvLine4 == null) {
        break missingId;
      }

      id = R.id.tv_line5;
      TextView tvLine5 = rootView.findViewById(id);
      if (tvLine5 == null) {
        break missingId;
      }

      id = R.id.tv_line6;
      TextView tvLine6 = rootView.findViewById(id);
      if (tvLine6 == null) {
        break missingId;
      }

      id = R.id.tv_line7;
      TextView tvLine7 = rootView.findViewById(id);
      if (tvLine7 == null) {
        break missingId;
      }

      id = R.id.tv_line8;
      TextView tvLine8 = rootView.findViewById(id);
      if (tvLine8 == null) {
        break missingId;
      }

      // The ids view_1 to view_8 carry an underscore that the fields view1 to view8 drop, so
      // searching the layout for a field name will not find its id.
      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A missing child is therefore reported
      // before a root of another class, and such a root fails here with ClassCastException. The
      // argument order must match the constructor's parameter list exactly.
      return new PopCaveColorBinding((RelativeLayout) rootView, btnCancel, btnSure, ivColor1,
          ivColor10, ivColor2, ivColor3, ivColor4, ivColor5, ivColor6, ivColor7, ivColor8, ivColor9,
          ivColorSelect1, ivColorSelect10, ivColorSelect2, ivColorSelect3, ivColorSelect4,
          ivColorSelect5, ivColorSelect6, ivColorSelect7, ivColorSelect8, ivColorSelect9, ivSize1,
          ivSize10, ivSize2, ivSize3, ivSize4, ivSize5, ivSize6, ivSize7, ivSize8, ivSize9,
          llLayout, lyMyinfoChangeaddressChild, rlColor1, rlColor10, rlColor2, rlColor3, rlColor4,
          rlColor5, rlColor6, rlColor7, rlColor8, rlColor9, rlLine1, rlLine2, rlLine3, rlLine4,
          rlLine5, rlLine6, rlLine7, rlLine8, rlSize1, rlSize10, rlSize2, rlSize3, rlSize4,
          rlSize5, rlSize6, rlSize7, rlSize8, rlSize9, tvLine1, tvLine2, tvLine3, tvLine4, tvLine5,
          tvLine6, tvLine7, tvLine8, view1, view2, view3, view4, view5, view6, view7, view8);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found;
    // later ids are never checked. getResourceName gives the full name, for example
    // "com.pelviren.measure_master:id/btn_cancel" for the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance. The
    // message is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
