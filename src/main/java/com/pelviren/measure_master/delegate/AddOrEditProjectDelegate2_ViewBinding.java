/*
 * Binds the views of an inflated layout to fields of an AddOrEditProjectDelegate2 and routes their
 * clicks back to it, implementing Butterknife's Unbinder. The constructor looks up each view by
 * resource id under the given source view, casts it to the widget type of the matching target
 * field and assigns it. Twenty-three of those views also get a debouncing click listener that
 * forwards to the target's single onClick method. The binding keeps its own reference to the
 * target and to each clickable view, so that unbind can later null every target field, detach
 * every listener and drop those references; construction comes first, and unbind succeeds only
 * once.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

/**
 * Implements Unbinder so the owner can release everything bound here through unbind; one instance
 * covers exactly one constructor call and at most one successful unbind.
 */
public class AddOrEditProjectDelegate2_ViewBinding implements Unbinder {
  /**
   * The delegate whose fields are filled in. It is non-null from construction until the first
   * unbind, and unbind treats null here as its already-cleared marker.
   */
  private AddOrEditProjectDelegate2 target;

  /**
   * Each clickable view is held a second time here, beside the target's own field, because unbind
   * nulls the target's fields first and still needs these references afterwards to remove the
   * listeners.
   */
  private View tvGetAddressView;
  private View rlMoreView;
  private View etSourceView;
  private View ivBackView;
  private View etIntroduceView;
  private View rlBasicIntroduceView;
  private View tvGetLayoutView;
  private View btnSureView;
  private View ivAddView;
  private View picDeleteView;
  private View checkboxView;
  private View btnSureOfflineView;
  private View etStatusView;
  private View ivNameConnectView;
  private View tvLiftSelectView;
  private View tvHomeSelectView;
  private View ivLiftView;
  private View liftDeleteView;
  private View ivHomeView;
  private View homeDeleteView;
  private View tvSelectCusView;
  private View etCompanyView;
  private View etOppositeView;

  /**
   * Every lookup searches the subtree of source, so source must be a root that contains all these
   * ids. The target's fields are assigned directly, so they cannot be private. A missing id or a
   * view of the wrong class makes the Utils helpers throw, which aborts construction partway with
   * the earlier fields already assigned and the later ones left untouched.
   */
  public AddOrEditProjectDelegate2_ViewBinding(final AddOrEditProjectDelegate2 target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it holds the untyped lookup result so the
    // same object can be cast into the target field, kept for unbind and given a listener.
    View view;
    // Plain fields use findRequiredViewAsType, which combines the lookup and the checked cast. The
    // quoted text only feeds the exception message that names the field that failed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etProject = Utils.findRequiredViewAsType(source, R.id.et_project, "field 'etProject'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etColor = Utils.findRequiredViewAsType(source, R.id.et_color, "field 'etColor'", EditText.class);
    // Clickable views are bound in three steps, lookup then cast then listener, rather than one
    // combined call, because the uncast View is needed again for the listener and for the field
    // kept for unbind. The message mentions onClick so that a failed lookup names both uses.
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'onClick'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    // Kept for unbind; by the time the listeners are removed there, the target's own tvGetAddress
    // field will already be null.
    tvGetAddressView = view;
    // DebouncingOnClickListener suppresses clicks that follow too closely on an accepted click, so
    // a quick double tap reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same target method, passing the clicked view.
        // onClick therefore has to tell the sources apart from p0 alone, and any clickable view
        // added here lands in that one handler.
        target.onClick(p0);
      }
    });
    // Non-clickable views are bound with one call each. Their order affects nothing except which
    // fields stay unassigned when an earlier lookup throws.
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'tvLayout'", TextView.class);
    // The three method checkboxes are bound without any listener, so their checked state changes
    // silently and is only seen when the target reads it.
    target.cbMethod1 = Utils.findRequiredViewAsType(source, R.id.cb_method_1, "field 'cbMethod1'", CheckBox.class);
    target.cbMethod2 = Utils.findRequiredViewAsType(source, R.id.cb_method_2, "field 'cbMethod2'", CheckBox.class);
    target.cbMethod3 = Utils.findRequiredViewAsType(source, R.id.cb_method_3, "field 'cbMethod3'", CheckBox.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    // The house-type group is bound alongside its individual buttons rbHouse1 to rbHouse3 further
    // down, so the target can read the selection either from the group or from each button.
    target.rgHouseType = Utils.findRequiredViewAsType(source, R.id.rg_house_type, "field 'rgHouseType'", RadioGroup.class);
    target.etMethodDescription = Utils.findRequiredViewAsType(source, R.id.et_method, "field 'etMethodDescription'", EditText.class);
    target.gridViewLayout = Utils.findRequiredViewAsType(source, R.id.gridView_layout, "field 'gridViewLayout'", GridView.class);
    // The container at rl_more is itself clickable, so a tap inside it that no child consumes
    // reaches onClick with the container as p0.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMoreLayout' and method 'onClick'");
    target.rlMoreLayout = Utils.castView(view, R.id.rl_more, "field 'rlMoreLayout'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etSource is an EditText, yet it is routed through onClick like the buttons; the EditText
    // cast still lets the target read or write its text.
    view = Utils.findRequiredView(source, R.id.et_source, "field 'etSource' and method 'onClick'");
    target.etSource = Utils.castView(view, R.id.et_source, "field 'etSource'", EditText.class);
    etSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSource = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivSource'", ImageView.class);
    target.etIntention = Utils.findRequiredViewAsType(source, R.id.et_intention, "field 'etIntention'", EditText.class);
    target.gridViewColor = Utils.findRequiredViewAsType(source, R.id.gridView_color, "field 'gridViewColor'", GridView.class);
    target.rlBasic3 = Utils.findRequiredViewAsType(source, R.id.rl_basic_3, "field 'rlBasic3'", RelativeLayout.class);
    target.rlBasic4 = Utils.findRequiredViewAsType(source, R.id.rl_basic_4, "field 'rlBasic4'", RelativeLayout.class);
    // The cast type comes from the target field's declared type, not from the id's prefix: the
    // element at rl_createLayout must be a LinearLayout in the layout, or castView throws.
    target.rlCreateLayout = Utils.findRequiredViewAsType(source, R.id.rl_createLayout, "field 'rlCreateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvProjectTag = Utils.findRequiredViewAsType(source, R.id.tv_project_tag, "field 'tvProjectTag'", TextView.class);
    target.rlBasic0 = Utils.findRequiredViewAsType(source, R.id.rl_basic_0, "field 'rlBasic0'", RelativeLayout.class);
    target.tvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvNameTag'", TextView.class);
    target.rlBasic1 = Utils.findRequiredViewAsType(source, R.id.rl_basic_1, "field 'rlBasic1'", RelativeLayout.class);
    target.tvPhoneTag = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tvPhoneTag'", TextView.class);
    target.rlBasic2 = Utils.findRequiredViewAsType(source, R.id.rl_basic_2, "field 'rlBasic2'", RelativeLayout.class);
    target.tvAddressTag = Utils.findRequiredViewAsType(source, R.id.tv_address_tag, "field 'tvAddressTag'", TextView.class);
    target.rlBasic5 = Utils.findRequiredViewAsType(source, R.id.rl_basic_5, "field 'rlBasic5'", RelativeLayout.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    // etIntroduce and its row rl_basic_introduce on the next binding are both clickable and both
    // reach onClick. A tap on the EditText is consumed by the EditText, while a tap elsewhere in
    // the row goes to the row's listener.
    view = Utils.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce' and method 'onClick'");
    target.etIntroduce = Utils.castView(view, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    etIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_basic_introduce, "field 'rlBasicIntroduce' and method 'onClick'");
    target.rlBasicIntroduce = Utils.castView(view, R.id.rl_basic_introduce, "field 'rlBasicIntroduce'", RelativeLayout.class);
    rlBasicIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntroducephone = Utils.findRequiredViewAsType(source, R.id.tv_introducephone, "field 'tvIntroducephone'", TextView.class);
    target.etIntroducephone = Utils.findRequiredViewAsType(source, R.id.et_introducephone, "field 'etIntroducephone'", EditText.class);
    target.rlBasicIntroducephone = Utils.findRequiredViewAsType(source, R.id.rl_basic_introducephone, "field 'rlBasicIntroducephone'", RelativeLayout.class);
    target.rlBasic = Utils.findRequiredViewAsType(source, R.id.rl_basic, "field 'rlBasic'", RelativeLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvHouserTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_houser_type_tag, "field 'tvHouserTypeTag'", TextView.class);
    // These three buttons belong with rgHouseType bound earlier. Binding each one lets the target
    // check or test a single option without going through the group's checked id.
    target.rbHouse1 = Utils.findRequiredViewAsType(source, R.id.rb_house_1, "field 'rbHouse1'", RadioButton.class);
    target.rbHouse2 = Utils.findRequiredViewAsType(source, R.id.rb_house_2, "field 'rbHouse2'", RadioButton.class);
    target.rbHouse3 = Utils.findRequiredViewAsType(source, R.id.rb_house_3, "field 'rbHouse3'", RadioButton.class);
    target.rlHouserType = Utils.findRequiredViewAsType(source, R.id.rl_houser_type, "field 'rlHouserType'", LinearLayout.class);
    target.tvFloorTag = Utils.findRequiredViewAsType(source, R.id.tv_floor_tag, "field 'tvFloorTag'", TextView.class);
    target.rlDetail1 = Utils.findRequiredViewAsType(source, R.id.rl_detail_1, "field 'rlDetail1'", RelativeLayout.class);
    target.tvLayoutTag = Utils.findRequiredViewAsType(source, R.id.tv_layout_tag, "field 'tvLayoutTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_layout, "field 'tvGetLayout' and method 'onClick'");
    target.tvGetLayout = Utils.castView(view, R.id.tv_get_layout, "field 'tvGetLayout'", TextView.class);
    tvGetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDetail0 = Utils.findRequiredViewAsType(source, R.id.rl_detail_0, "field 'rlDetail0'", RelativeLayout.class);
    target.tvColorTag = Utils.findRequiredViewAsType(source, R.id.tv_color_tag, "field 'tvColorTag'", TextView.class);
    target.rlDetailColor = Utils.findRequiredViewAsType(source, R.id.rl_detail_color, "field 'rlDetailColor'", RelativeLayout.class);
    target.rlDetail5 = Utils.findRequiredViewAsType(source, R.id.rl_detail_5, "field 'rlDetail5'", RelativeLayout.class);
    target.tvMethodTag = Utils.findRequiredViewAsType(source, R.id.tv_method_tag, "field 'tvMethodTag'", TextView.class);
    target.rlDetail4 = Utils.findRequiredViewAsType(source, R.id.rl_detail_4, "field 'rlDetail4'", RelativeLayout.class);
    // btnSure is declared and cast as a TextView, so any TextView subclass at that id in the
    // layout, a Button included, satisfies the cast.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHouserSceneTag = Utils.findRequiredViewAsType(source, R.id.tv_houser_scene_tag, "field 'tvHouserSceneTag'", TextView.class);
    target.rbScene1 = Utils.findRequiredViewAsType(source, R.id.rb_scene_1, "field 'rbScene1'", RadioButton.class);
    target.rbScene2 = Utils.findRequiredViewAsType(source, R.id.rb_scene_2, "field 'rbScene2'", RadioButton.class);
    target.rbScene3 = Utils.findRequiredViewAsType(source, R.id.rb_scene_3, "field 'rbScene3'", RadioButton.class);
    // rgHouseScene groups the rbScene1 to rbScene3 buttons bound just above. As with house type,
    // both the group and each button are exposed to the target.
    target.rgHouseScene = Utils.findRequiredViewAsType(source, R.id.rg_house_scene, "field 'rgHouseScene'", RadioGroup.class);
    target.rlHouserScene = Utils.findRequiredViewAsType(source, R.id.rl_houser_scene, "field 'rlHouserScene'", LinearLayout.class);
    target.tvFloorStock = Utils.findRequiredViewAsType(source, R.id.tv_floor_stock, "field 'tvFloorStock'", TextView.class);
    target.etFloorStock = Utils.findRequiredViewAsType(source, R.id.et_floor_stock, "field 'etFloorStock'", EditText.class);
    target.tvLiftStock = Utils.findRequiredViewAsType(source, R.id.tv_lift_stock, "field 'tvLiftStock'", TextView.class);
    target.etLiftStock = Utils.findRequiredViewAsType(source, R.id.et_lift_stock, "field 'etLiftStock'", EditText.class);
    target.tvHomeStock = Utils.findRequiredViewAsType(source, R.id.tv_home_stock, "field 'tvHomeStock'", TextView.class);
    target.etHomeStock = Utils.findRequiredViewAsType(source, R.id.et_home_stock, "field 'etHomeStock'", EditText.class);
    target.etNoteOther = Utils.findRequiredViewAsType(source, R.id.et_note_other, "field 'etNoteOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAdd above and picDelete here are both ImageViews sending to the same onClick, which can
    // separate them only by the view it receives.
    view = Utils.findRequiredView(source, R.id.pic_delete, "field 'picDelete' and method 'onClick'");
    target.picDelete = Utils.castView(view, R.id.pic_delete, "field 'picDelete'", ImageView.class);
    picDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tvStar3'", TextView.class);
    // The checkbox reports through a click listener, not a checked-change listener. A
    // CompoundButton toggles its state before its click listener runs, so onClick sees the new
    // checked value; a programmatic setChecked does not trigger it.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    // The offline row and the area fields below are bound without listeners; among the offline
    // controls, only btnSureOffline reports clicks.
    target.llOffline = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'llOffline'", LinearLayout.class);
    target.tvAreaTag = Utils.findRequiredViewAsType(source, R.id.tv_area_tag, "field 'tvAreaTag'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.rlDetail2Part1 = Utils.findRequiredViewAsType(source, R.id.rl_detail_2_part1, "field 'rlDetail2Part1'", RelativeLayout.class);
    target.gridViewArea = Utils.findRequiredViewAsType(source, R.id.gridView_area, "field 'gridViewArea'", GridView.class);
    target.rlDetail2 = Utils.findRequiredViewAsType(source, R.id.rl_detail_2, "field 'rlDetail2'", RelativeLayout.class);
    // A second confirm control, also cast as a TextView. It shares onClick with btnSure, so the
    // two can be told apart only by the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_sure_offline, "field 'btnSureOffline' and method 'onClick'");
    target.btnSureOffline = Utils.castView(view, R.id.btn_sure_offline, "field 'btnSureOffline'", TextView.class);
    btnSureOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etProjMan = Utils.findRequiredViewAsType(source, R.id.et_proj_man, "field 'etProjMan'", EditText.class);
    target.ivProjMan = Utils.findRequiredViewAsType(source, R.id.iv_proj_man, "field 'ivProjMan'", ImageView.class);
    target.etManPhone = Utils.findRequiredViewAsType(source, R.id.et_man_phone, "field 'etManPhone'", EditText.class);
    // etStatus is another EditText wired to onClick, so a tap on it reaches the shared handler
    // with etStatus as p0.
    view = Utils.findRequiredView(source, R.id.et_status, "field 'etStatus' and method 'onClick'");
    target.etStatus = Utils.castView(view, R.id.et_status, "field 'etStatus'", EditText.class);
    etStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_connect, "field 'ivNameConnect' and method 'onClick'");
    target.ivNameConnect = Utils.castView(view, R.id.iv_name_connect, "field 'ivNameConnect'", ImageView.class);
    ivNameConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_manager_title, "field 'tvManagerTitle'", TextView.class);
    // llProjMan is cast to RelativeLayout, while llProMan on the next line is a LinearLayout; each
    // cast follows the target field's declared type whatever the prefix of its name.
    target.llProjMan = Utils.findRequiredViewAsType(source, R.id.ll_proj_man, "field 'llProjMan'", RelativeLayout.class);
    target.llProMan = Utils.findRequiredViewAsType(source, R.id.ll_pro_man, "field 'llProMan'", LinearLayout.class);
    target.tvProStatus = Utils.findRequiredViewAsType(source, R.id.tv_pro_status, "field 'tvProStatus'", TextView.class);
    target.rlBasicStatus = Utils.findRequiredViewAsType(source, R.id.rl_basic_status, "field 'rlBasicStatus'", RelativeLayout.class);
    // tvLiftSelect and tvHomeSelect below both forward to onClick, while the GridViews bound right
    // after each of them receive no listener from this binding.
    view = Utils.findRequiredView(source, R.id.tv_lift_select, "field 'tvLiftSelect' and method 'onClick'");
    target.tvLiftSelect = Utils.castView(view, R.id.tv_lift_select, "field 'tvLiftSelect'", TextView.class);
    tvLiftSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDetailLift = Utils.findRequiredViewAsType(source, R.id.rl_detail_lift, "field 'rlDetailLift'", RelativeLayout.class);
    target.gridViewLift = Utils.findRequiredViewAsType(source, R.id.gridView_lift, "field 'gridViewLift'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_select, "field 'tvHomeSelect' and method 'onClick'");
    target.tvHomeSelect = Utils.castView(view, R.id.tv_home_select, "field 'tvHomeSelect'", TextView.class);
    tvHomeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDetailHome = Utils.findRequiredViewAsType(source, R.id.rl_detail_home, "field 'rlDetailHome'", RelativeLayout.class);
    target.gridViewHome = Utils.findRequiredViewAsType(source, R.id.gridView_home, "field 'gridViewHome'", GridView.class);
    // The id view is bound with findRequiredView alone and no cast, so the target field stays a
    // plain View and any widget class at that id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // ivLift and liftDelete, like ivHome and homeDelete below, are all ImageViews forwarded to
    // onClick, and they are distinguished only by id there.
    view = Utils.findRequiredView(source, R.id.iv_lift, "field 'ivLift' and method 'onClick'");
    target.ivLift = Utils.castView(view, R.id.iv_lift, "field 'ivLift'", ImageView.class);
    ivLiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lift_delete, "field 'liftDelete' and method 'onClick'");
    target.liftDelete = Utils.castView(view, R.id.lift_delete, "field 'liftDelete'", ImageView.class);
    liftDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClick'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_delete, "field 'homeDelete' and method 'onClick'");
    target.homeDelete = Utils.castView(view, R.id.home_delete, "field 'homeDelete'", ImageView.class);
    homeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLift = Utils.findRequiredViewAsType(source, R.id.rl_lift, "field 'rlLift'", RelativeLayout.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.ivNotic = Utils.findRequiredViewAsType(source, R.id.iv_notic, "field 'ivNotic'", ImageView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    // tvSelectCus, etCompany and etOpposite are the last three clickable views; each is stored
    // both on the target and in a kept field, and unbind clears their listeners in this same
    // order.
    view = Utils.findRequiredView(source, R.id.tv_select_cus, "field 'tvSelectCus' and method 'onClick'");
    target.tvSelectCus = Utils.castView(view, R.id.tv_select_cus, "field 'tvSelectCus'", TextView.class);
    tvSelectCusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_company, "field 'etCompany' and method 'onClick'");
    target.etCompany = Utils.castView(view, R.id.et_company, "field 'etCompany'", EditText.class);
    etCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image views beside clickable EditTexts (ivCompany here, then ivIntroduce and
    // ivTvOpposite) get no listener of their own from this binding.
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.rlBasicCompany = Utils.findRequiredViewAsType(source, R.id.rl_basic_company, "field 'rlBasicCompany'", RelativeLayout.class);
    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    target.tvOpposite = Utils.findRequiredViewAsType(source, R.id.tv_opposite, "field 'tvOpposite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_opposite, "field 'etOpposite' and method 'onClick'");
    target.etOpposite = Utils.castView(view, R.id.et_opposite, "field 'etOpposite'", EditText.class);
    etOppositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTvOpposite = Utils.findRequiredViewAsType(source, R.id.iv_tv_opposite, "field 'ivTvOpposite'", ImageView.class);
    target.rlBasicOpposite = Utils.findRequiredViewAsType(source, R.id.rl_basic_opposite, "field 'rlBasicOpposite'", RelativeLayout.class);
    target.tvFloorTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_floor_total_title, "field 'tvFloorTotalTitle'", TextView.class);
    // The EditText field etFloorTotal is bound from id tv_floor_total. Whatever the id's prefix,
    // the element there must be an EditText or a subclass of it for the cast to succeed.
    target.etFloorTotal = Utils.findRequiredViewAsType(source, R.id.tv_floor_total, "field 'etFloorTotal'", EditText.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    // scrollView and llBottom are the last lookups, so these two stay unassigned on the target if
    // any earlier id is missing or has the wrong type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * Reverses the constructor: clears the target reference, nulls every field the constructor
   * assigned on the target, then detaches and forgets each clickable view's listener. A second
   * call throws IllegalStateException because target is already null by then.
   */
  @Override
  public void unbind() {
    // Copying to a local first lets the field be cleared before the long clear-out runs, so the
    // binding counts as unbound even if a later step throws.
    AddOrEditProjectDelegate2 target2 = target;
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Nulling the fields drops the target's hold on the view hierarchy. After unbind, the target
    // must not dereference any of these fields, because each one now gives a NullPointerException.
    target2.tvTitle = null;
    target2.etName = null;
    target2.etProject = null;
    target2.etPhone = null;
    target2.etAddress = null;
    target2.etColor = null;
    target2.tvGetAddress = null;
    target2.etFloor = null;
    target2.tvLayout = null;
    target2.cbMethod1 = null;
    target2.cbMethod2 = null;
    target2.cbMethod3 = null;
    target2.tvTag2 = null;
    target2.llDetail = null;
    target2.rgHouseType = null;
    target2.etMethodDescription = null;
    target2.gridViewLayout = null;
    target2.rlMoreLayout = null;
    target2.etSource = null;
    target2.ivSource = null;
    target2.etIntention = null;
    target2.gridViewColor = null;
    target2.rlBasic3 = null;
    target2.rlBasic4 = null;
    target2.rlCreateLayout = null;
    target2.ivBack = null;
    target2.rlTitle = null;
    target2.tvTag1 = null;
    target2.tvStar = null;
    target2.tvProjectTag = null;
    target2.rlBasic0 = null;
    target2.tvNameTag = null;
    target2.rlBasic1 = null;
    target2.tvPhoneTag = null;
    target2.rlBasic2 = null;
    target2.tvAddressTag = null;
    target2.rlBasic5 = null;
    target2.tvSource = null;
    target2.tvIntention = null;
    target2.tvIntroduce = null;
    target2.etIntroduce = null;
    target2.rlBasicIntroduce = null;
    target2.tvIntroducephone = null;
    target2.etIntroducephone = null;
    target2.rlBasicIntroducephone = null;
    target2.rlBasic = null;
    target2.tvMore = null;
    target2.tvHouserTypeTag = null;
    target2.rbHouse1 = null;
    target2.rbHouse2 = null;
    target2.rbHouse3 = null;
    target2.rlHouserType = null;
    target2.tvFloorTag = null;
    target2.rlDetail1 = null;
    target2.tvLayoutTag = null;
    target2.tvGetLayout = null;
    target2.rlDetail0 = null;
    target2.tvColorTag = null;
    target2.rlDetailColor = null;
    target2.rlDetail5 = null;
    target2.tvMethodTag = null;
    target2.rlDetail4 = null;
    target2.btnSure = null;
    target2.tvHouserSceneTag = null;
    target2.rbScene1 = null;
    target2.rbScene2 = null;
    target2.rbScene3 = null;
    target2.rgHouseScene = null;
    target2.rlHouserScene = null;
    target2.tvFloorStock = null;
    target2.etFloorStock = null;
    target2.tvLiftStock = null;
    target2.etLiftStock = null;
    target2.tvHomeStock = null;
    target2.etHomeStock = null;
    target2.etNoteOther = null;
    target2.ivAdd = null;
    target2.picDelete = null;
    target2.tvStar2 = null;
    target2.tvStar3 = null;
    target2.checkbox = null;
    target2.tvOffline = null;
    target2.llOffline = null;
    target2.tvAreaTag = null;
    target2.etArea = null;
    target2.rlDetail2Part1 = null;
    target2.gridViewArea = null;
    target2.rlDetail2 = null;
    target2.btnSureOffline = null;
    target2.etProjMan = null;
    target2.ivProjMan = null;
    target2.etManPhone = null;
    target2.etStatus = null;
    target2.ivNameConnect = null;
    target2.tvManagerTitle = null;
    target2.llProjMan = null;
    target2.llProMan = null;
    target2.tvProStatus = null;
    target2.rlBasicStatus = null;
    target2.tvLiftSelect = null;
    target2.rlDetailLift = null;
    target2.gridViewLift = null;
    target2.tvHomeSelect = null;
    target2.rlDetailHome = null;
    target2.gridViewHome = null;
    // The untyped view field is cleared like the rest, even though it was bound without a cast.
    target2.view = null;
    target2.ivLift = null;
    target2.liftDelete = null;
    target2.ivHome = null;
    target2.homeDelete = null;
    target2.rlLift = null;
    target2.rlHome = null;
    target2.ivNotic = null;
    target2.rlNotice = null;
    target2.tvSelectCus = null;
    target2.tvCompany = null;
    target2.etCompany = null;
    target2.ivCompany = null;
    target2.rlBasicCompany = null;
    target2.ivIntroduce = null;
    target2.tvOpposite = null;
    target2.etOpposite = null;
    target2.ivTvOpposite = null;
    target2.rlBasicOpposite = null;
    target2.tvFloorTotalTitle = null;
    target2.etFloorTotal = null;
    target2.tvNote = null;
    target2.etNote = null;
    target2.rlNote = null;
    target2.scrollView = null;
    target2.llBottom = null;

    // Removing each listener matters because every anonymous listener captured the constructor's
    // final target parameter. Left in place, a view would keep the delegate reachable and could
    // still call onClick after the fields above were nulled.
    tvGetAddressView.setOnClickListener(null);
    tvGetAddressView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    etSourceView.setOnClickListener(null);
    etSourceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etIntroduceView.setOnClickListener(null);
    etIntroduceView = null;
    rlBasicIntroduceView.setOnClickListener(null);
    rlBasicIntroduceView = null;
    tvGetLayoutView.setOnClickListener(null);
    tvGetLayoutView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    picDeleteView.setOnClickListener(null);
    picDeleteView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    // The offline confirm control is detached here like the others; an unbind that failed before
    // this point would leave its listener and every later one attached.
    btnSureOfflineView.setOnClickListener(null);
    btnSureOfflineView = null;
    etStatusView.setOnClickListener(null);
    etStatusView = null;
    ivNameConnectView.setOnClickListener(null);
    ivNameConnectView = null;
    tvLiftSelectView.setOnClickListener(null);
    tvLiftSelectView = null;
    tvHomeSelectView.setOnClickListener(null);
    tvHomeSelectView = null;
    ivLiftView.setOnClickListener(null);
    ivLiftView = null;
    liftDeleteView.setOnClickListener(null);
    liftDeleteView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    homeDeleteView.setOnClickListener(null);
    homeDeleteView = null;
    tvSelectCusView.setOnClickListener(null);
    tvSelectCusView = null;
    etCompanyView.setOnClickListener(null);
    etCompanyView = null;
    // After this last step the binding holds no views and no target, so the instance can only be
    // discarded; binding again needs a new instance.
    etOppositeView.setOnClickListener(null);
    etOppositeView = null;
  }
}
