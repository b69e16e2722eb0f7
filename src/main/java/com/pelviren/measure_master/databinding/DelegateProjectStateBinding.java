/*
 * Binds the views of the delegate_project_state layout to typed, final fields, so callers reach
 * each widget without repeated lookups. An instance comes from one of the two inflate methods or
 * from bind. The inflate methods build the layout and pass its root to bind. bind resolves every
 * required id in a fixed order, then either builds the object through the private constructor or
 * throws, naming the first id it could not find. The object keeps no other state. Its fields point
 * into the one view tree whose root getRoot returns.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * The constructor is private, so instances exist only through bind. Each instance holds references
 * into exactly one inflated hierarchy, so a second inflate call yields a new, independent set of
 * views.
 */
public final class DelegateProjectStateBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. getRoot exposes it, which narrows the View return
   * type declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three CheckBox fields are looked up independently. Nothing in this class links their
   * checked states, so any exclusive choice among them has to be enforced by callers.
   */
  @NonNull
  public final CheckBox cbMethod1;

  @NonNull
  public final CheckBox cbMethod2;

  @NonNull
  public final CheckBox cbMethod3;

  /**
   * The EditText fields are handed out as they are. bind only checks that each id exists, and
   * reading, writing or validating their text is left to callers.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etCreateTime;

  @NonNull
  public final EditText etCreator;

  @NonNull
  public final EditText etLift;

  @NonNull
  public final EditText etManager;

  @NonNull
  public final EditText etMethod;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etProjectState;

  /**
   * Nothing here attaches click handling to the ImageView fields. Callers wire any listeners after
   * binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetailArea;

  @NonNull
  public final ImageView ivDetailLayout;

  @NonNull
  public final ImageView ivDetailLift;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * rbHouse1, rbHouse2 and rgHouseType are each found by their own id. bind does not check that
   * the buttons sit inside the group, so the layout alone decides how they behave together.
   */
  @NonNull
  public final RadioButton rbHouse1;

  @NonNull
  public final RadioButton rbHouse2;

  @NonNull
  public final RadioGroup rgHouseType;

  /**
   * Every rlBasic and rlDetail container is required. Removing any of them from the layout makes
   * bind throw rather than leave that field unset.
   */
  @NonNull
  public final RelativeLayout rlBasic;

  @NonNull
  public final RelativeLayout rlBasic1;

  @NonNull
  public final RelativeLayout rlBasic2;

  @NonNull
  public final RelativeLayout rlBasic3;

  @NonNull
  public final RelativeLayout rlBasic4;

  @NonNull
  public final RelativeLayout rlBasic5;

  @NonNull
  public final RelativeLayout rlBasic6;

  @NonNull
  public final RelativeLayout rlBasic7;

  @NonNull
  public final RelativeLayout rlDetail0;

  @NonNull
  public final RelativeLayout rlDetail1;

  @NonNull
  public final RelativeLayout rlDetail2;

  @NonNull
  public final RelativeLayout rlDetail2Part1;

  @NonNull
  public final RelativeLayout rlDetail2Part2;

  @NonNull
  public final RelativeLayout rlDetail3;

  @NonNull
  public final RelativeLayout rlDetail3Part1;

  @NonNull
  public final RelativeLayout rlDetail3Part2;

  @NonNull
  public final RelativeLayout rlDetail4;

  @NonNull
  public final RelativeLayout rlDetailLayoutPart2;

  /**
   * Declared as LinearLayout, not RelativeLayout. bind looks up rl_houser_type with this type, so
   * the view under that id in the layout must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlHouserType;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The TextView fields are resolved the same way as the input fields. bind treats labels and
   * value texts alike as required views.
   */
  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvAreaTag;

  @NonNull
  public final TextView tvCreateTimeTag;

  @NonNull
  public final TextView tvCreatorTag;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvFloorTag;

  @NonNull
  public final TextView tvHouserTypeTag;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final TextView tvLayoutTag;

  @NonNull
  public final TextView tvLiftTag;

  @NonNull
  public final TextView tvManagerTag;

  @NonNull
  public final TextView tvMethodDescription;

  @NonNull
  public final TextView tvMethodTag;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvPhoneTag;

  @NonNull
  public final TextView tvProjectStateTag;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after confirming every argument is non-null. The parameter
   * order must match the argument list in bind exactly, because many neighbouring parameters share
   * a type and a swapped pair would still compile.
   */
  private DelegateProjectStateBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbMethod1,
      @NonNull CheckBox cbMethod2, @NonNull CheckBox cbMethod3, @NonNull EditText etAddress,
      @NonNull EditText etArea, @NonNull EditText etCreateTime, @NonNull EditText etCreator,
      @NonNull EditText etLift, @NonNull EditText etManager, @NonNull EditText etMethod,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etProjectState,
      @NonNull ImageView ivBack, @NonNull ImageView ivDetailArea, @NonNull ImageView ivDetailLayout,
      @NonNull ImageView ivDetailLift, @NonNull LinearLayout llDetail, @NonNull RadioButton rbHouse1,
      @NonNull RadioButton rbHouse2, @NonNull RadioGroup rgHouseType,
      @NonNull RelativeLayout rlBasic, @NonNull RelativeLayout rlBasic1,
      @NonNull RelativeLayout rlBasic2, @NonNull RelativeLayout rlBasic3,
      @NonNull RelativeLayout rlBasic4, @NonNull RelativeLayout rlBasic5,
      @NonNull RelativeLayout rlBasic6, @NonNull RelativeLayout rlBasic7,
      @NonNull RelativeLayout rlDetail0, @NonNull RelativeLayout rlDetail1,
      @NonNull RelativeLayout rlDetail2, @NonNull RelativeLayout rlDetail2Part1,
      @NonNull RelativeLayout rlDetail2Part2, @NonNull RelativeLayout rlDetail3,
      @NonNull RelativeLayout rlDetail3Part1, @NonNull RelativeLayout rlDetail3Part2,
      @NonNull RelativeLayout rlDetail4, @NonNull RelativeLayout rlDetailLayoutPart2,
      @NonNull LinearLayout rlHouserType, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAddressTag, @NonNull TextView tvAreaTag,
      @NonNull TextView tvCreateTimeTag, @NonNull TextView tvCreatorTag, @NonNull TextView tvFloor,
      @NonNull TextView tvFloorTag, @NonNull TextView tvHouserTypeTag,
      @NonNull TextView tvLayout, @NonNull TextView tvLayoutTag, @NonNull TextView tvLiftTag,
      @NonNull TextView tvManagerTag, @NonNull TextView tvMethodDescription,
      @NonNull TextView tvMethodTag, @NonNull TextView tvNameTag, @NonNull TextView tvPhoneTag,
      @NonNull TextView tvProjectStateTag, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbMethod1 = cbMethod1;
    this.cbMethod2 = cbMethod2;
    this.cbMethod3 = cbMethod3;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etCreateTime = etCreateTime;
    this.etCreator = etCreator;
    this.etLift = etLift;
    this.etManager = etManager;
    this.etMethod = etMethod;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etProjectState = etProjectState;
    this.ivBack = ivBack;
    this.ivDetailArea = ivDetailArea;
    this.ivDetailLayout = ivDetailLayout;
    this.ivDetailLift = ivDetailLift;
    this.llDetail = llDetail;
    this.rbHouse1 = rbHouse1;
    this.rbHouse2 = rbHouse2;
    this.rgHouseType = rgHouseType;
    this.rlBasic = rlBasic;
    this.rlBasic1 = rlBasic1;
    this.rlBasic2 = rlBasic2;
    this.rlBasic3 = rlBasic3;
    this.rlBasic4 = rlBasic4;
    this.rlBasic5 = rlBasic5;
    this.rlBasic6 = rlBasic6;
    this.rlBasic7 = rlBasic7;
    this.rlDetail0 = rlDetail0;
    this.rlDetail1 = rlDetail1;
    this.rlDetail2 = rlDetail2;
    this.rlDetail2Part1 = rlDetail2Part1;
    this.rlDetail2Part2 = rlDetail2Part2;
    this.rlDetail3 = rlDetail3;
    this.rlDetail3Part1 = rlDetail3Part1;
    this.rlDetail3Part2 = rlDetail3Part2;
    this.rlDetail4 = rlDetail4;
    this.rlDetailLayoutPart2 = rlDetailLayoutPart2;
    this.rlHouserType = rlHouserType;
    this.rlTitle = rlTitle;
    this.tvAddressTag = tvAddressTag;
    this.tvAreaTag = tvAreaTag;
    this.tvCreateTimeTag = tvCreateTimeTag;
    this.tvCreatorTag = tvCreatorTag;
    this.tvFloor = tvFloor;
    this.tvFloorTag = tvFloorTag;
    this.tvHouserTypeTag = tvHouserTypeTag;
    this.tvLayout = tvLayout;
    this.tvLayoutTag = tvLayoutTag;
    this.tvLiftTag = tvLiftTag;
    this.tvManagerTag = tvManagerTag;
    this.tvMethodDescription = tvMethodDescription;
    this.tvMethodTag = tvMethodTag;
    this.tvNameTag = tvNameTag;
    this.tvPhoneTag = tvPhoneTag;
    this.tvProjectStateTag = tvProjectStateTag;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no LayoutParams from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so inflate returns the layout root itself rather than
    // the parent. A non-null parent is still used to generate LayoutParams for that root.
    View root = inflater.inflate(R.layout.delegate_project_state, parent, false);
    // Attachment is done here, after inflation, so bind still receives the layout root when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the exception from bind. By that point the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree that carries the required ids. The tree need not come from
   * the inflate methods in this class.
   */
  @NonNull
  public static DelegateProjectStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set just before each findViewById, so a break leaves it holding the failing id. The
    // checks run in field order: with both et_area and tv_title absent, the message names et_area
    // only, and later views are never looked up.
    missingId: {
      id = R.id.cb_method_1;
      // findViewById searches rootView and its descendants only, so a view with the same id
      // elsewhere in the window is not considered. If an id occurs more than once in this tree,
      // the first match found is the one bound.
      CheckBox cbMethod1 = rootView.findViewById(id);
      if (cbMethod1 == null) {
        break missingId;
      }

      id = R.id.cb_method_2;
      CheckBox cbMethod2 = rootView.findViewById(id);
      if (cbMethod2 == null) {
        break missingId;
      }

      id = R.id.cb_method_3;
      CheckBox cbMethod3 = rootView.findViewById(id);
      if (cbMethod3 == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_create_time;
      EditText etCreateTime = rootView.findViewById(id);
      if (etCreateTime == null) {
        break missingId;
      }

      id = R.id.et_creator;
      EditText etCreator = rootView.findViewById(id);
      if (etCreator == null) {
        break missingId;
      }

      id = R.id.et_lift;
      EditText etLift = rootView.findViewById(id);
      if (etLift == null) {
        break missingId;
      }

      id = R.id.et_manager;
      EditText etManager = rootView.findViewById(id);
      if (etManager == null) {
        break missingId;
      }

      id = R.id.et_method;
      EditText etMethod = rootView.findViewById(id);
      if (etMethod == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_project_state;
      EditText etProjectState = rootView.findViewById(id);
      if (etProjectState == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_detail_area;
      ImageView ivDetailArea = rootView.findViewById(id);
      if (ivDetailArea == null) {
        break missingId;
      }

      id = R.id.iv_detail_layout;
      ImageView ivDetailLayout = rootView.findViewById(id);
      if (ivDetailLayout == null) {
        break missingId;
      }

      id = R.id.iv_detail_lift;
      ImageView ivDetailLift = rootView.findViewById(id);
      if (ivDetailLift == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.rb_house_1;
      RadioButton rbHouse1 = rootView.findViewById(id);
      if (rbHouse1 == null) {
        break missingId;
      }

      id = R.id.rb_house_2;
      RadioButton rbHouse2 = rootView.findViewById(id);
      if (rbHouse2 == null) {
        break missingId;
      }

      id = R.id.rg_house_type;
      RadioGroup rgHouseType = rootView.findViewById(id);
      if (rgHouseType == null) {
        break missingId;
      }

      // The container layouts are resolved from here on, using the same lookup, null check and
      // break pattern as the widgets above.
      id = R.id.rl_basic;
      RelativeLayout rlBasic = rootView.findViewById(id);
      if (rlBasic == null) {
        break missingId;
      }

      id = R.id.rl_basic_1;
      RelativeLayout rlBasic1 = rootView.findViewById(id);
      if (rlBasic1 == null) {
        break missingId;
      }

      id = R.id.rl_basic_2;
      RelativeLayout rlBasic2 = rootView.findViewById(id);
      if (rlBasic2 == null) {
        break missingId;
      }

      id = R.id.rl_basic_3;
      RelativeLayout rlBasic3 = rootView.findViewById(id);
      if (rlBasic3 == null) {
        break missingId;
      }

      id = R.id.rl_basic_4;
      RelativeLayout rlBasic4 = rootView.findViewById(id);
      if (rlBasic4 == null) {
        break missingId;
      }

      id = R.id.rl_basic_5;
      RelativeLayout rlBasic5 = rootView.findViewById(id);
      if (rlBasic5 == null) {
        break missingId;
      }

      id = R.id.rl_basic_6;
      RelativeLayout rlBasic6 = rootView.findViewById(id);
      if (rlBasic6 == null) {
        break missingId;
      }

      id = R.id.rl_basic_7;
      RelativeLayout rlBasic7 = rootView.findViewById(id);
      if (rlBasic7 == null) {
        break missingId;
      }

      id = R.id.rl_detail_0;
      RelativeLayout rlDetail0 = rootView.findViewById(id);
      if (rlDetail0 == null) {
        break missingId;
      }

      id = R.id.rl_detail_1;
      RelativeLayout rlDetail1 = rootView.findViewById(id);
      if (rlDetail1 == null) {
        break missingId;
      }

      id = R.id.rl_detail_2;
      RelativeLayout rlDetail2 = rootView.findViewById(id);
      if (rlDetail2 == null) {
        break missingId;
      }

      id = R.id.rl_detail_2_part1;
      RelativeLayout rlDetail2Part1 = rootView.findViewById(id);
      if (rlDetail2Part1 == null) {
        break missingId;
      }

      id = R.id.rl_detail_2_part2;
      RelativeLayout rlDetail2Part2 = rootView.findViewById(id);
      if (rlDetail2Part2 == null) {
        break missingId;
      }

      id = R.id.rl_detail_3;
      RelativeLayout rlDetail3 = rootView.findViewById(id);
      if (rlDetail3 == null) {
        break missingId;
      }

      id = R.id.rl_detail_3_part1;
      RelativeLayout rlDetail3Part1 = rootView.findViewById(id);
      if (rlDetail3Part1 == null) {
        break missingId;
      }

      id = R.id.rl_detail_3_part2;
      RelativeLayout rlDetail3Part2 = rootView.findViewById(id);
      if (rlDetail3Part2 == null) {
        break missingId;
      }

      id = R.id.rl_detail_4;
      RelativeLayout rlDetail4 = rootView.findViewById(id);
      if (rlDetail4 == null) {
        break missingId;
      }

      id = R.id.rl_detail_layout_part2;
      RelativeLayout rlDetailLayoutPart2 = rootView.findViewById(id);
      if (rlDetailLayoutPart2 == null) {
        break missingId;
      }

      // The generic result of findViewById is cast to the declared type on assignment. A view of
      // an incompatible type under this id therefore throws ClassCastException instead of reaching
      // the null check.
      id = R.id.rl_houser_type;
      LinearLayout rlHouserType = rootView.findViewById(id);
      if (rlHouserType == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_tag;
      TextView tvAddressTag = rootView.findViewById(id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_area_tag;
      TextView tvAreaTag = rootView.findViewById(id);
      if (tvAreaTag == null) {
        break missingId;
      }

      id = R.id.tv_create_time_tag;
      TextView tvCreateTimeTag = rootView.findViewById(id);
      if (tvCreateTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_creator_tag;
      TextView tvCreatorTag = rootView.findViewById(id);
      if (tvCreatorTag == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_floor_tag;
      TextView tvFloorTag = rootView.findViewById(id);
      if (tvFloorTag == null) {
        break missingId;
      }

      id = R.id.tv_houser_type_tag;
      TextView tvHouserTypeTag = rootView.findViewById(id);
      if (tvHouserTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      TextView tvLayout = rootView.findViewById(id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_layout_tag;
      TextView tvLayoutTag = rootView.findViewById(id);
      if (tvLayoutTag == null) {
        break missingId;
      }

      id = R.id.tv_lift_tag;
      TextView tvLiftTag = rootView.findViewById(id);
      if (tvLiftTag == null) {
        break missingId;
      }

      id = R.id.tv_manager_tag;
      TextView tvManagerTag = rootView.findViewById(id);
      if (tvManagerTag == null) {
        break missingId;
      }

      id = R.id.tv_method_description;
      TextView tvMethodDescription = rootView.findViewById(id);
      if (tvMethodDescription == null) {
        break missingId;
      }

      id = R.id.tv_method_tag;
      TextView tvMethodTag = rootView.findViewById(id);
      if (tvMethodTag == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.tv_phone_tag;
      TextView tvPhoneTag = rootView.findViewById(id);
      if (tvPhoneTag == null) {
        break missingId;
      }

      id = R.id.tv_project_state_tag;
      TextView tvProjectStateTag = rootView.findViewById(id);
      if (tvProjectStateTag == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      // This is the last lookup. A new required view needs its own block placed before the return,
      // plus a field and a constructor parameter in the same relative position.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The passed root must itself be a RelativeLayout,
      // or this cast throws ClassCastException instead of the missing-view error.
      return new DelegateProjectStateBinding((RelativeLayout) rootView, cbMethod1, cbMethod2,
          cbMethod3, etAddress, etArea, etCreateTime, etCreator, etLift, etManager, etMethod,
          etName, etPhone, etProjectState, ivBack, ivDetailArea, ivDetailLayout, ivDetailLift,
          llDetail, rbHouse1, rbHouse2, rgHouseType, rlBasic, rlBasic1, rlBasic2, rlBasic3, rlBasic4,
          rlBasic5, rlBasic6, rlBasic7, rlDetail0, rlDetail1, rlDetail2, rlDetail2Part1,
          rlDetail2Part2, rlDetail3, rlDetail3Part1, rlDetail3Part2, rlDetail4,
          rlDetailLayoutPart2, rlHouserType, rlTitle, tvAddressTag, tvAreaTag, tvCreateTimeTag,
          tvCreatorTag, tvFloor, tvFloorTag, tvHouserTypeTag, tvLayout, tvLayoutTag, tvLiftTag,
          tvManagerTag, tvMethodDescription, tvMethodTag, tvNameTag, tvPhoneTag, tvProjectStateTag,
          tvTag1, tvTag2, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field of a returned instance
    // is non-null, matching the NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
