/*
 * Holds direct references to the views of the dialog_measure_text_new layout, so callers can reach
 * the text input, the color and size image views, the rb_font_ radio buttons, rg, tvCancel and
 * tvSure without doing their own lookups. Either inflate overload inflates the layout and passes
 * its root to bind. bind can also take a view inflated elsewhere; it checks that every required ID
 * is present and builds one binding. All references are final and set once in the private
 * constructor, so a binding stays tied to the single view tree it was built from. A missing view
 * stops construction with a NullPointerException naming the ID, so a partly filled binding is
 * never returned.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_factory.widget.WrapRadioGroup;
import com.pelviren.measure_master.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; the class is final and
 * has no public constructor, so instances come only from bind.
 */
public final class DialogMeasureTextNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot; bind casts the passed view to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBg;

  /**
   * Seven image views with IDs iv_color1 to iv_color7; each one is required, so removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivColor1;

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

  /**
   * ivSize has ID iv_size and is separate from the ten numbered views iv_size1 to iv_size10 that
   * follow.
   */
  @NonNull
  public final ImageView ivSize;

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

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSize;

  /**
   * Five radio buttons whose IDs start with rb_font_; each is bound on its own, and nothing in
   * this binding links them to rg.
   */
  @NonNull
  public final RadioButton rbFontDefault;

  @NonNull
  public final RadioButton rbFontFzkt;

  @NonNull
  public final RadioButton rbFontHkls;

  @NonNull
  public final RadioButton rbFontHlbs;

  @NonNull
  public final RadioButton rbFontSjxk;

  /**
   * Typed as WrapRadioGroup, so the view with ID rg must be that class or a subclass, or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final WrapRadioGroup rg;

  /**
   * Ten RelativeLayouts, rl_size1 to rl_size10, numbered like the iv_size views; fields are
   * ordered by ID string, so 10 sits right after 1.
   */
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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogMeasureTextNewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBg, @NonNull ImageView ivColor1, @NonNull ImageView ivColor2,
      @NonNull ImageView ivColor3, @NonNull ImageView ivColor4, @NonNull ImageView ivColor5,
      @NonNull ImageView ivColor6, @NonNull ImageView ivColor7, @NonNull ImageView ivSize,
      @NonNull ImageView ivSize1, @NonNull ImageView ivSize10, @NonNull ImageView ivSize2,
      @NonNull ImageView ivSize3, @NonNull ImageView ivSize4, @NonNull ImageView ivSize5,
      @NonNull ImageView ivSize6, @NonNull ImageView ivSize7, @NonNull ImageView ivSize8,
      @NonNull ImageView ivSize9, @NonNull LinearLayout llBottom, @NonNull LinearLayout llSize,
      @NonNull RadioButton rbFontDefault, @NonNull RadioButton rbFontFzkt,
      @NonNull RadioButton rbFontHkls, @NonNull RadioButton rbFontHlbs,
      @NonNull RadioButton rbFontSjxk, @NonNull WrapRadioGroup rg, @NonNull RelativeLayout rlSize1,
      @NonNull RelativeLayout rlSize10, @NonNull RelativeLayout rlSize2,
      @NonNull RelativeLayout rlSize3, @NonNull RelativeLayout rlSize4,
      @NonNull RelativeLayout rlSize5, @NonNull RelativeLayout rlSize6,
      @NonNull RelativeLayout rlSize7, @NonNull RelativeLayout rlSize8,
      @NonNull RelativeLayout rlSize9, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBg = ivBg;
    this.ivColor1 = ivColor1;
    this.ivColor2 = ivColor2;
    this.ivColor3 = ivColor3;
    this.ivColor4 = ivColor4;
    this.ivColor5 = ivColor5;
    this.ivColor6 = ivColor6;
    this.ivColor7 = ivColor7;
    this.ivSize = ivSize;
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
    this.llBottom = llBottom;
    this.llSize = llSize;
    this.rbFontDefault = rbFontDefault;
    this.rbFontFzkt = rbFontFzkt;
    this.rbFontHkls = rbFontHkls;
    this.rbFontHlbs = rbFontHlbs;
    this.rbFontSjxk = rbFontSjxk;
    this.rg = rg;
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
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureTextNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureTextNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always passes
    // false for attaching, so the code below can add the view itself.
    View root = inflater.inflate(R.layout.dialog_measure_text_new, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs, so if bind then throws, the root stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureTextNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block past the return to the throw, with id
    // still holding the ID that was not found; for example, if iv_color3 is absent, the lookups of
    // et_input through iv_color2 succeed, id stays at R.id.iv_color3, and that name is reported.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_color1;
      ImageView ivColor1 = rootView.findViewById(id);
      if (ivColor1 == null) {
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

      id = R.id.iv_size;
      ImageView ivSize = rootView.findViewById(id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.iv_size1;
      ImageView ivSize1 = rootView.findViewById(id);
      if (ivSize1 == null) {
        break missingId;
      }

      // IDs are checked in string order, so iv_size10 comes before iv_size2; if both iv_size2 and
      // iv_size10 were absent, iv_size10 would be the one named in the error.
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.rb_font_default;
      RadioButton rbFontDefault = rootView.findViewById(id);
      if (rbFontDefault == null) {
        break missingId;
      }

      id = R.id.rb_font_fzkt;
      RadioButton rbFontFzkt = rootView.findViewById(id);
      if (rbFontFzkt == null) {
        break missingId;
      }

      id = R.id.rb_font_hkls;
      RadioButton rbFontHkls = rootView.findViewById(id);
      if (rbFontHkls == null) {
        break missingId;
      }

      id = R.id.rb_font_hlbs;
      RadioButton rbFontHlbs = rootView.findViewById(id);
      if (rbFontHlbs == null) {
        break missingId;
      }

      id = R.id.rb_font_sjxk;
      RadioButton rbFontSjxk = rootView.findViewById(id);
      if (rbFontSjxk == null) {
        break missingId;
      }

      id = R.id.rg;
      WrapRadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds, so a root of another
      // type fails here with ClassCastException rather than with the missing-view error.
      return new DialogMeasureTextNewBinding((RelativeLayout) rootView, etInput, ivBg, ivColor1,
          ivColor2, ivColor3, ivColor4, ivColor5, ivColor6, ivColor7, ivSize, ivSize1, ivSize10,
          ivSize2, ivSize3, ivSize4, ivSize5, ivSize6, ivSize7, ivSize8, ivSize9, llBottom, llSize,
          rbFontDefault, rbFontFzkt, rbFontHkls, rbFontHlbs, rbFontSjxk, rg, rlSize1, rlSize10,
          rlSize2, rlSize3, rlSize4, rlSize5, rlSize6, rlSize7, rlSize8, rlSize9, tvCancel, tvSure);
    }
    // getResourceName gives the ID's full name in package:type/entry form, and throws
    // Resources.NotFoundException if the ID is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
