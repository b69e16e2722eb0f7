/*
 * Connects an AddOrEditProjectDelegate to the views of its layout and later disconnects it. The
 * constructor finds each view by its resource id under the given root, casts it to the type the
 * delegate field declares and stores it on the delegate. For views that react to taps, it also
 * keeps its own reference and installs a debouncing click listener that forwards the tapped view
 * to the delegate's single onClick method. unbind reverses all of this: it clears the delegate's
 * view fields, detaches the listeners and drops its own references, and it may run only once per
 * instance.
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
import com.pelviren.measure_master.ui.measure.VoiceImageView;

/**
 * Holds only what is needed to undo the binding: the delegate and the views that carry listeners.
 * One instance binds one delegate to one view tree, so binding again needs a new instance.
 */
public class AddOrEditProjectDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. unbind reads null here as proof that it already
   * ran, so the field must stay non-null until then.
   */
  private AddOrEditProjectDelegate target;

  /**
   * This field and the others of the same form hold the views that were given a click listener,
   * twenty-six in all, so that unbind can detach each listener again. Which id each field holds is
   * fixed only by its assignment in the constructor, not by its name.
   */
  private View view93e94439;

  private View view44caea9d;

  private View view5365b805;

  private View view0207b440;

  private View view9b208af3;

  private View view43d2e7fe;

  private View view345531e7;

  private View viewbb52fd5a;

  private View view1f423ce4;

  private View view6ad2d2a0;

  private View view12be8fc4;

  private View view9fe4c463;

  private View viewd4ce16ac;

  private View viewb9e7397a;

  private View view6d306b14;

  private View viewc25da713;

  private View view3e36ba82;

  private View view80a8ab0a;

  private View view37a7ca23;

  private View viewc1ac0d90;

  private View viewfa7bbc2d;

  private View view70efc732;

  private View view4941e632;

  /**
   * This field and the two after it belong to views bound for clicks only. The delegate has no
   * field for them, so these references are the only ones the binding keeps.
   */
  private View view01edd6f8;

  private View view830584db;

  private View view16906e66;

  /**
   * Binds in the written order. Every lookup is of the required kind, so a missing view or a view
   * of the wrong type makes the library throw partway through. Fields and listeners set up before
   * that point stay in place on the target. source must therefore be a tree that contains every id
   * used below.
   */
  public AddOrEditProjectDelegate_ViewBinding(final AddOrEditProjectDelegate target, View source) {
    // Stored first so unbind can reach the delegate. The listeners below never read this field.
    // They capture the final parameter instead, so they keep calling the delegate after this field
    // is cleared, until unbind detaches them.
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it to the given class. The quoted
    // text only names the field in the exception thrown when the view is absent or has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etProject = Utils.findRequiredViewAsType(source, R.id.et_project, "field 'etProject'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etColor = Utils.findRequiredViewAsType(source, R.id.et_color, "field 'etColor'", EditText.class);
    // A view that is both stored and clickable takes two steps. findRequiredView puts the plain
    // View in this class's field, then castView narrows the same object for the delegate. The view
    // is kept twice: once so the listener can be removed, once for the delegate's use.
    view93e94439 = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'onClick'");
    target.tvGetAddress = Utils.castView(view93e94439, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click has
    // just been handled, so a rapid double tap reaches onClick once. p0 is the view that was
    // tapped.
    view93e94439.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onClick. The handler receives
        // only the view, so it has to tell this source (R.id.tv_get_address) apart from the others
        // by the view itself, for example by its id.
        target.onClick(p0);
      }
    });
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'tvLayout'", TextView.class);
    // The three method check boxes are bound without a click listener. This differs from the
    // checkbox field further down, whose clicks are forwarded to onClick.
    target.cbMethod1 = Utils.findRequiredViewAsType(source, R.id.cb_method_1, "field 'cbMethod1'", CheckBox.class);
    target.cbMethod2 = Utils.findRequiredViewAsType(source, R.id.cb_method_2, "field 'cbMethod2'", CheckBox.class);
    target.cbMethod3 = Utils.findRequiredViewAsType(source, R.id.cb_method_3, "field 'cbMethod3'", CheckBox.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.rgHouseType = Utils.findRequiredViewAsType(source, R.id.rg_house_type, "field 'rgHouseType'", RadioGroup.class);
    target.etMethodDescription = Utils.findRequiredViewAsType(source, R.id.et_method, "field 'etMethodDescription'", EditText.class);
    target.gridViewLayout = Utils.findRequiredViewAsType(source, R.id.gridView_layout, "field 'gridViewLayout'", GridView.class);
    // rl_more is a container made clickable as a whole. A tap inside it that no child consumes
    // arrives at onClick with this layout as p0.
    view44caea9d = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMoreLayout' and method 'onClick'");
    target.rlMoreLayout = Utils.castView(view44caea9d, R.id.rl_more, "field 'rlMoreLayout'", RelativeLayout.class);
    view44caea9d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_source is an EditText with a click listener. On Android a first tap on an unfocused
    // EditText that can take focus in touch mode only moves focus there, so the listener fires
    // from the next tap on, unless the layout makes the field unfocusable.
    view5365b805 = Utils.findRequiredView(source, R.id.et_source, "field 'etSource' and method 'onClick'");
    target.etSource = Utils.castView(view5365b805, R.id.et_source, "field 'etSource'", EditText.class);
    view5365b805.setOnClickListener(new DebouncingOnClickListener() {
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
    // rlCreateLayout is bound as LinearLayout despite its prefix. Only the class argument matters:
    // it must match the layout element or one of its supertypes, or the cast fails when binding.
    target.rlCreateLayout = Utils.findRequiredViewAsType(source, R.id.rl_createLayout, "field 'rlCreateLayout'", LinearLayout.class);
    // iv_back's clicks go to the same onClick as every other source. Any behaviour specific to it
    // lives in that handler, not here.
    view0207b440 = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view0207b440, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view0207b440.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvStarW1 = Utils.findRequiredViewAsType(source, R.id.tv_starw1, "field 'tvStarW1'", TextView.class);
    target.tvStarW2 = Utils.findRequiredViewAsType(source, R.id.tv_starw2, "field 'tvStarW2'", TextView.class);
    target.tvStarW3 = Utils.findRequiredViewAsType(source, R.id.tv_starw3, "field 'tvStarW3'", TextView.class);
    target.tvStarW4 = Utils.findRequiredViewAsType(source, R.id.tv_starw4, "field 'tvStarW4'", TextView.class);
    target.tvStarW5 = Utils.findRequiredViewAsType(source, R.id.tv_starw5, "field 'tvStarW5'", TextView.class);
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
    // Another clickable EditText. The focus rule noted for et_source applies to it as well.
    view9b208af3 = Utils.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce' and method 'onClick'");
    target.etIntroduce = Utils.castView(view9b208af3, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    view9b208af3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_basic_introduce gets a separate listener from et_introduce. The handler receives
    // whichever of the two was tapped and sees them as distinct sources.
    view43d2e7fe = Utils.findRequiredView(source, R.id.rl_basic_introduce, "field 'rlBasicIntroduce' and method 'onClick'");
    target.rlBasicIntroduce = Utils.castView(view43d2e7fe, R.id.rl_basic_introduce, "field 'rlBasicIntroduce'", RelativeLayout.class);
    view43d2e7fe.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The introducer phone views are bound without listeners. Of the introducer views, only
    // et_introduce and rl_basic_introduce forward clicks.
    target.tvIntroducephone = Utils.findRequiredViewAsType(source, R.id.tv_introducephone, "field 'tvIntroducephone'", TextView.class);
    target.etIntroducephone = Utils.findRequiredViewAsType(source, R.id.et_introducephone, "field 'etIntroducephone'", EditText.class);
    target.rlBasicIntroducephone = Utils.findRequiredViewAsType(source, R.id.rl_basic_introducephone, "field 'rlBasicIntroducephone'", RelativeLayout.class);
    target.rlBasic = Utils.findRequiredViewAsType(source, R.id.rl_basic, "field 'rlBasic'", RelativeLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvHouserTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_houser_type_tag, "field 'tvHouserTypeTag'", TextView.class);
    // The house radio buttons get fields of their own and no listeners here. The delegate can read
    // or set each button directly as well as through rgHouseType.
    target.rbHouse1 = Utils.findRequiredViewAsType(source, R.id.rb_house_1, "field 'rbHouse1'", RadioButton.class);
    target.rbHouse2 = Utils.findRequiredViewAsType(source, R.id.rb_house_2, "field 'rbHouse2'", RadioButton.class);
    target.rbHouse3 = Utils.findRequiredViewAsType(source, R.id.rb_house_3, "field 'rbHouse3'", RadioButton.class);
    target.rlHouserType = Utils.findRequiredViewAsType(source, R.id.rl_houser_type, "field 'rlHouserType'", LinearLayout.class);
    target.tvFloorTag = Utils.findRequiredViewAsType(source, R.id.tv_floor_tag, "field 'tvFloorTag'", TextView.class);
    target.rlDetail1 = Utils.findRequiredViewAsType(source, R.id.rl_detail_1, "field 'rlDetail1'", RelativeLayout.class);
    target.tvLayoutTag = Utils.findRequiredViewAsType(source, R.id.tv_layout_tag, "field 'tvLayoutTag'", TextView.class);
    // tv_get_layout is a TextView used as a tap target. Giving it a click listener is enough to
    // make it respond, whatever its clickable setting in the layout.
    view9fe4c463 = Utils.findRequiredView(source, R.id.tv_get_layout, "field 'tvGetLayout' and method 'onClick'");
    target.tvGetLayout = Utils.castView(view9fe4c463, R.id.tv_get_layout, "field 'tvGetLayout'", TextView.class);
    view9fe4c463.setOnClickListener(new DebouncingOnClickListener() {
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
    // btn_sure is declared as TextView. castView accepts any element that is a TextView or a
    // subclass, such as a Button, so the layout element may be either.
    viewd4ce16ac = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(viewd4ce16ac, R.id.btn_sure, "field 'btnSure'", TextView.class);
    viewd4ce16ac.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHouserSceneTag = Utils.findRequiredViewAsType(source, R.id.tv_houser_scene_tag, "field 'tvHouserSceneTag'", TextView.class);
    // Like the house buttons, the scene radio buttons are bound one by one and also through
    // rgHouseScene, without listeners.
    target.rbScene1 = Utils.findRequiredViewAsType(source, R.id.rb_scene_1, "field 'rbScene1'", RadioButton.class);
    target.rbScene2 = Utils.findRequiredViewAsType(source, R.id.rb_scene_2, "field 'rbScene2'", RadioButton.class);
    target.rbScene3 = Utils.findRequiredViewAsType(source, R.id.rb_scene_3, "field 'rbScene3'", RadioButton.class);
    target.rgHouseScene = Utils.findRequiredViewAsType(source, R.id.rg_house_scene, "field 'rgHouseScene'", RadioGroup.class);
    target.rlHouserScene = Utils.findRequiredViewAsType(source, R.id.rl_houser_scene, "field 'rlHouserScene'", LinearLayout.class);
    target.tvFloorStock = Utils.findRequiredViewAsType(source, R.id.tv_floor_stock, "field 'tvFloorStock'", TextView.class);
    target.etFloorStock = Utils.findRequiredViewAsType(source, R.id.et_floor_stock, "field 'etFloorStock'", EditText.class);
    target.tvLiftStock = Utils.findRequiredViewAsType(source, R.id.tv_lift_stock, "field 'tvLiftStock'", TextView.class);
    target.etLiftStock = Utils.findRequiredViewAsType(source, R.id.et_lift_stock, "field 'etLiftStock'", EditText.class);
    target.tvHomeStock = Utils.findRequiredViewAsType(source, R.id.tv_home_stock, "field 'tvHomeStock'", TextView.class);
    target.etHomeStock = Utils.findRequiredViewAsType(source, R.id.et_home_stock, "field 'etHomeStock'", EditText.class);
    target.etNoteOther = Utils.findRequiredViewAsType(source, R.id.et_note_other, "field 'etNoteOther'", EditText.class);
    // iv_add and pic_delete, the next binding, are separate click sources for the same handler.
    // Neither call depends on the other having been bound.
    viewc25da713 = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(viewc25da713, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewc25da713.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view3e36ba82 = Utils.findRequiredView(source, R.id.pic_delete, "field 'picDelete' and method 'onClick'");
    target.picDelete = Utils.castView(view3e36ba82, R.id.pic_delete, "field 'picDelete'", ImageView.class);
    view3e36ba82.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tvStar3'", TextView.class);
    // For a CheckBox, the platform toggles the checked state inside performClick before calling
    // the listener, so onClick sees the new state. If the debounce drops the call, the toggle has
    // still happened.
    view80a8ab0a = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
    target.checkbox = Utils.castView(view80a8ab0a, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view80a8ab0a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.llOffline = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'llOffline'", LinearLayout.class);
    target.tvAreaTag = Utils.findRequiredViewAsType(source, R.id.tv_area_tag, "field 'tvAreaTag'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.rlDetail2Part1 = Utils.findRequiredViewAsType(source, R.id.rl_detail_2_part1, "field 'rlDetail2Part1'", RelativeLayout.class);
    target.gridViewArea = Utils.findRequiredViewAsType(source, R.id.gridView_area, "field 'gridViewArea'", GridView.class);
    target.rlDetail2 = Utils.findRequiredViewAsType(source, R.id.rl_detail_2, "field 'rlDetail2'", RelativeLayout.class);
    // btn_sure_offline is a second confirm-style source alongside btn_sure. Both reach the same
    // onClick and can only be told apart by the view passed in.
    view37a7ca23 = Utils.findRequiredView(source, R.id.btn_sure_offline, "field 'btnSureOffline' and method 'onClick'");
    target.btnSureOffline = Utils.castView(view37a7ca23, R.id.btn_sure_offline, "field 'btnSureOffline'", TextView.class);
    view37a7ca23.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The project-manager views here are bound without listeners, unlike et_status and
    // iv_name_connect just below.
    target.etProjMan = Utils.findRequiredViewAsType(source, R.id.et_proj_man, "field 'etProjMan'", EditText.class);
    target.ivProjMan = Utils.findRequiredViewAsType(source, R.id.iv_proj_man, "field 'ivProjMan'", ImageView.class);
    target.etManPhone = Utils.findRequiredViewAsType(source, R.id.et_man_phone, "field 'etManPhone'", EditText.class);
    // et_status is an EditText whose taps go to onClick. The focus rule noted for et_source
    // applies here too.
    view345531e7 = Utils.findRequiredView(source, R.id.et_status, "field 'etStatus' and method 'onClick'");
    target.etStatus = Utils.castView(view345531e7, R.id.et_status, "field 'etStatus'", EditText.class);
    view345531e7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewbb52fd5a = Utils.findRequiredView(source, R.id.iv_name_connect, "field 'ivNameConnect' and method 'onClick'");
    target.ivNameConnect = Utils.castView(viewbb52fd5a, R.id.iv_name_connect, "field 'ivNameConnect'", ImageView.class);
    viewbb52fd5a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_manager_title, "field 'tvManagerTitle'", TextView.class);
    // llProjMan and llProMan are bound as RelativeLayout even though their prefix differs. The
    // class given, not the name, is what the layout must match.
    target.llProjMan = Utils.findRequiredViewAsType(source, R.id.ll_proj_man, "field 'llProjMan'", RelativeLayout.class);
    target.llProMan = Utils.findRequiredViewAsType(source, R.id.ll_pro_man, "field 'llProMan'", RelativeLayout.class);
    target.tvProStatus = Utils.findRequiredViewAsType(source, R.id.tv_pro_status, "field 'tvProStatus'", TextView.class);
    target.rlBasicStatus = Utils.findRequiredViewAsType(source, R.id.rl_basic_status, "field 'rlBasicStatus'", RelativeLayout.class);
    target.etStyle = Utils.findRequiredViewAsType(source, R.id.et_style, "field 'etStyle'", EditText.class);
    target.etHouseType = Utils.findRequiredViewAsType(source, R.id.et_house_type, "field 'etHouseType'", EditText.class);
    target.etDecorationStage = Utils.findRequiredViewAsType(source, R.id.et_decoration_stage, "field 'etDecorationStage'", EditText.class);
    target.rlStyle = Utils.findRequiredViewAsType(source, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    target.rlHouseType = Utils.findRequiredViewAsType(source, R.id.rl_house_type, "field 'rlHouseType'", RelativeLayout.class);
    target.rlDecorationStage = Utils.findRequiredViewAsType(source, R.id.rl_decoration_stage, "field 'rlDecorationStage'", RelativeLayout.class);
    target.rlOrderDate = Utils.findRequiredViewAsType(source, R.id.rl_order_date, "field 'rlOrderDate'", RelativeLayout.class);
    target.etOrderDate = Utils.findRequiredViewAsType(source, R.id.et_order_date, "field 'etOrderDate'", EditText.class);
    target.rlHouseStyle = Utils.findRequiredViewAsType(source, R.id.rl_house_style, "field 'rlHouseStyle'", RelativeLayout.class);
    target.etHouseStyle = Utils.findRequiredViewAsType(source, R.id.et_house_style, "field 'etHouseStyle'", EditText.class);
    target.llRoomInfo = Utils.findRequiredViewAsType(source, R.id.ll_room_info, "field 'llRoomInfo'", LinearLayout.class);
    target.etRoomMaster = Utils.findRequiredViewAsType(source, R.id.et_room_master, "field 'etRoomMaster'", EditText.class);
    target.etRoomGuest = Utils.findRequiredViewAsType(source, R.id.et_room_guest, "field 'etRoomGuest'", EditText.class);
    target.etRoomStudy = Utils.findRequiredViewAsType(source, R.id.et_room_study, "field 'etRoomStudy'", EditText.class);
    target.etRoomChild = Utils.findRequiredViewAsType(source, R.id.et_room_child, "field 'etRoomChild'", EditText.class);
    target.etRoomElder = Utils.findRequiredViewAsType(source, R.id.et_room_elder, "field 'etRoomElder'", EditText.class);
    target.etRoomMultifunction = Utils.findRequiredViewAsType(source, R.id.et_room_multifunction, "field 'etRoomMultifunction'", EditText.class);
    target.etRoomLiving = Utils.findRequiredViewAsType(source, R.id.et_room_living, "field 'etRoomLiving'", EditText.class);
    target.etRoomDining = Utils.findRequiredViewAsType(source, R.id.et_room_dining, "field 'etRoomDining'", EditText.class);
    target.etRoomEntrance = Utils.findRequiredViewAsType(source, R.id.et_room_entrance, "field 'etRoomEntrance'", EditText.class);
    target.etRoomKitchen = Utils.findRequiredViewAsType(source, R.id.et_room_kitchen, "field 'etRoomKitchen'", EditText.class);
    target.etRoomBalcony = Utils.findRequiredViewAsType(source, R.id.et_room_balcony, "field 'etRoomBalcony'", EditText.class);
    target.etRoomDoorWall = Utils.findRequiredViewAsType(source, R.id.et_room_door_wall, "field 'etRoomDoorWall'", EditText.class);
    // tv_lift_select and tv_home_select are bound in the same way. Each sits next to a GridView
    // field that gets no listener here.
    viewc1ac0d90 = Utils.findRequiredView(source, R.id.tv_lift_select, "field 'tvLiftSelect' and method 'onClick'");
    target.tvLiftSelect = Utils.castView(viewc1ac0d90, R.id.tv_lift_select, "field 'tvLiftSelect'", TextView.class);
    viewc1ac0d90.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDetailLift = Utils.findRequiredViewAsType(source, R.id.rl_detail_lift, "field 'rlDetailLift'", RelativeLayout.class);
    target.gridViewLift = Utils.findRequiredViewAsType(source, R.id.gridView_lift, "field 'gridViewLift'", GridView.class);
    view12be8fc4 = Utils.findRequiredView(source, R.id.tv_home_select, "field 'tvHomeSelect' and method 'onClick'");
    target.tvHomeSelect = Utils.castView(view12be8fc4, R.id.tv_home_select, "field 'tvHomeSelect'", TextView.class);
    view12be8fc4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDetailHome = Utils.findRequiredViewAsType(source, R.id.rl_detail_home, "field 'rlDetailHome'", RelativeLayout.class);
    target.gridViewHome = Utils.findRequiredViewAsType(source, R.id.gridView_home, "field 'gridViewHome'", GridView.class);
    // target.view is bound as a plain View with no cast, so any element with id R.id.view
    // satisfies it. Only its presence is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The lift and home image views, together with their delete views in the next three bindings,
    // all forward to onClick. Clicks on the grids beside them are not handled by this class.
    viewfa7bbc2d = Utils.findRequiredView(source, R.id.iv_lift, "field 'ivLift' and method 'onClick'");
    target.ivLift = Utils.castView(viewfa7bbc2d, R.id.iv_lift, "field 'ivLift'", ImageView.class);
    viewfa7bbc2d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view70efc732 = Utils.findRequiredView(source, R.id.lift_delete, "field 'liftDelete' and method 'onClick'");
    target.liftDelete = Utils.castView(view70efc732, R.id.lift_delete, "field 'liftDelete'", ImageView.class);
    view70efc732.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view6ad2d2a0 = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClick'");
    target.ivHome = Utils.castView(view6ad2d2a0, R.id.iv_home, "field 'ivHome'", ImageView.class);
    view6ad2d2a0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view4941e632 = Utils.findRequiredView(source, R.id.home_delete, "field 'homeDelete' and method 'onClick'");
    target.homeDelete = Utils.castView(view4941e632, R.id.home_delete, "field 'homeDelete'", ImageView.class);
    view4941e632.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLift = Utils.findRequiredViewAsType(source, R.id.rl_lift, "field 'rlLift'", RelativeLayout.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.ivNotic = Utils.findRequiredViewAsType(source, R.id.iv_notic, "field 'ivNotic'", ImageView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    // tv_select_cus, et_company and et_opposite below are also click sources for the shared
    // handler. The image views next to them are bound without listeners.
    viewb9e7397a = Utils.findRequiredView(source, R.id.tv_select_cus, "field 'tvSelectCus' and method 'onClick'");
    target.tvSelectCus = Utils.castView(viewb9e7397a, R.id.tv_select_cus, "field 'tvSelectCus'", TextView.class);
    viewb9e7397a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view1f423ce4 = Utils.findRequiredView(source, R.id.et_company, "field 'etCompany' and method 'onClick'");
    target.etCompany = Utils.castView(view1f423ce4, R.id.et_company, "field 'etCompany'", EditText.class);
    view1f423ce4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.rlBasicCompany = Utils.findRequiredViewAsType(source, R.id.rl_basic_company, "field 'rlBasicCompany'", RelativeLayout.class);
    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    target.tvOpposite = Utils.findRequiredViewAsType(source, R.id.tv_opposite, "field 'tvOpposite'", TextView.class);
    view6d306b14 = Utils.findRequiredView(source, R.id.et_opposite, "field 'etOpposite' and method 'onClick'");
    target.etOpposite = Utils.castView(view6d306b14, R.id.et_opposite, "field 'etOpposite'", EditText.class);
    view6d306b14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTvOpposite = Utils.findRequiredViewAsType(source, R.id.iv_tv_opposite, "field 'ivTvOpposite'", ImageView.class);
    target.rlBasicOpposite = Utils.findRequiredViewAsType(source, R.id.rl_basic_opposite, "field 'rlBasicOpposite'", RelativeLayout.class);
    target.tvFloorTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_floor_total_title, "field 'tvFloorTotalTitle'", TextView.class);
    // etFloorTotal is looked up under R.id.tv_floor_total but cast to EditText. The element with
    // that id must be an EditText or a subclass, whatever its id suggests.
    target.etFloorTotal = Utils.findRequiredViewAsType(source, R.id.tv_floor_total, "field 'etFloorTotal'", EditText.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    target.tvSpecialNote = Utils.findRequiredViewAsType(source, R.id.tv_special_note, "field 'tvSpecialNote'", TextView.class);
    target.etSpecialNote = Utils.findRequiredViewAsType(source, R.id.et_special_note, "field 'etSpecialNote'", EditText.class);
    target.rlSpecialNote = Utils.findRequiredViewAsType(source, R.id.rl_special_note, "field 'rlSpecialNote'", RelativeLayout.class);
    target.tvHardwareNote = Utils.findRequiredViewAsType(source, R.id.tv_hardware_note, "field 'tvHardwareNote'", TextView.class);
    target.etHardwareNote = Utils.findRequiredViewAsType(source, R.id.et_hardware_note, "field 'etHardwareNote'", EditText.class);
    target.rlHardwareNote = Utils.findRequiredViewAsType(source, R.id.rl_hardware_note, "field 'rlHardwareNote'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    // ivVoice uses the app's VoiceImageView class. The element with id iv_voice must be that class
    // or a subclass, or binding throws here.
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", VoiceImageView.class);
    // llContainer is another field whose prefix differs from its bound type. It is cast to
    // RelativeLayout.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", RelativeLayout.class);
    target.llChooseItem = Utils.findRequiredViewAsType(source, R.id.ll_choose_item, "field 'llChooseItem'", LinearLayout.class);
    // The last three lookups register a method only: the description names no field, and the
    // delegate receives nothing. The View is kept solely in this class so its listener can be
    // removed in unbind.
    view01edd6f8 = Utils.findRequiredView(source, R.id.iv_voice_add, "method 'onClick'");
    view01edd6f8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view830584db = Utils.findRequiredView(source, R.id.rl_voice, "method 'onClick'");
    view830584db.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view16906e66 = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view16906e66.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the binding in both directions. The delegate stops holding views, and the views stop
   * holding the delegate through their listeners. A second call throws IllegalStateException
   * instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the delegate's fields are, and the
    // rest of the method still needs the delegate.
    AddOrEditProjectDelegate target = this.target;
    // Only unbind sets the field to null after the constructor assigned it, so a null value means
    // this instance was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work. If a later step threw, a repeat call would still report
    // the binding as cleared rather than run again.
    this.target = null;

    // From here on, the delegate's view fields are null. Any delegate code that reads them after
    // unbind, such as a delayed callback, fails with a NullPointerException.
    target.tvTitle = null;
    target.etName = null;
    target.etProject = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etColor = null;
    target.tvGetAddress = null;
    target.etFloor = null;
    target.tvLayout = null;
    target.cbMethod1 = null;
    target.cbMethod2 = null;
    target.cbMethod3 = null;
    target.tvTag2 = null;
    target.llDetail = null;
    target.rgHouseType = null;
    target.etMethodDescription = null;
    target.gridViewLayout = null;
    target.rlMoreLayout = null;
    target.etSource = null;
    target.ivSource = null;
    target.etIntention = null;
    target.gridViewColor = null;
    target.rlBasic3 = null;
    target.rlBasic4 = null;
    target.rlCreateLayout = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.tvTag1 = null;
    target.tvStar = null;
    target.tvStarW1 = null;
    target.tvStarW2 = null;
    target.tvStarW3 = null;
    target.tvStarW4 = null;
    target.tvStarW5 = null;
    target.tvProjectTag = null;
    target.rlBasic0 = null;
    target.tvNameTag = null;
    target.rlBasic1 = null;
    target.tvPhoneTag = null;
    target.rlBasic2 = null;
    target.tvAddressTag = null;
    target.rlBasic5 = null;
    target.tvSource = null;
    target.tvIntention = null;
    target.tvIntroduce = null;
    target.etIntroduce = null;
    target.rlBasicIntroduce = null;
    target.tvIntroducephone = null;
    target.etIntroducephone = null;
    target.rlBasicIntroducephone = null;
    target.rlBasic = null;
    target.tvMore = null;
    target.tvHouserTypeTag = null;
    target.rbHouse1 = null;
    target.rbHouse2 = null;
    target.rbHouse3 = null;
    target.rlHouserType = null;
    target.tvFloorTag = null;
    target.rlDetail1 = null;
    target.tvLayoutTag = null;
    target.tvGetLayout = null;
    target.rlDetail0 = null;
    target.tvColorTag = null;
    target.rlDetailColor = null;
    target.rlDetail5 = null;
    target.tvMethodTag = null;
    target.rlDetail4 = null;
    target.btnSure = null;
    target.tvHouserSceneTag = null;
    target.rbScene1 = null;
    target.rbScene2 = null;
    target.rbScene3 = null;
    target.rgHouseScene = null;
    target.rlHouserScene = null;
    target.tvFloorStock = null;
    target.etFloorStock = null;
    target.tvLiftStock = null;
    target.etLiftStock = null;
    target.tvHomeStock = null;
    target.etHomeStock = null;
    target.etNoteOther = null;
    target.ivAdd = null;
    target.picDelete = null;
    target.tvStar2 = null;
    target.tvStar3 = null;
    target.checkbox = null;
    target.tvOffline = null;
    target.llOffline = null;
    target.tvAreaTag = null;
    target.etArea = null;
    target.rlDetail2Part1 = null;
    target.gridViewArea = null;
    target.rlDetail2 = null;
    target.btnSureOffline = null;
    target.etProjMan = null;
    target.ivProjMan = null;
    target.etManPhone = null;
    target.etStatus = null;
    target.ivNameConnect = null;
    target.tvManagerTitle = null;
    target.llProjMan = null;
    target.llProMan = null;
    target.tvProStatus = null;
    target.rlBasicStatus = null;
    target.etStyle = null;
    target.etHouseType = null;
    target.etDecorationStage = null;
    target.rlStyle = null;
    target.rlHouseType = null;
    target.rlDecorationStage = null;
    target.rlOrderDate = null;
    target.etOrderDate = null;
    target.rlHouseStyle = null;
    target.etHouseStyle = null;
    target.llRoomInfo = null;
    target.etRoomMaster = null;
    target.etRoomGuest = null;
    target.etRoomStudy = null;
    target.etRoomChild = null;
    target.etRoomElder = null;
    target.etRoomMultifunction = null;
    target.etRoomLiving = null;
    target.etRoomDining = null;
    target.etRoomEntrance = null;
    target.etRoomKitchen = null;
    target.etRoomBalcony = null;
    target.etRoomDoorWall = null;
    target.tvLiftSelect = null;
    target.rlDetailLift = null;
    target.gridViewLift = null;
    target.tvHomeSelect = null;
    target.rlDetailHome = null;
    target.gridViewHome = null;
    // target.view is cleared with the others even though it was bound without a cast.
    target.view = null;
    target.ivLift = null;
    target.liftDelete = null;
    target.ivHome = null;
    target.homeDelete = null;
    target.rlLift = null;
    target.rlHome = null;
    target.ivNotic = null;
    target.rlNotice = null;
    target.tvSelectCus = null;
    target.tvCompany = null;
    target.etCompany = null;
    target.ivCompany = null;
    target.rlBasicCompany = null;
    target.ivIntroduce = null;
    target.tvOpposite = null;
    target.etOpposite = null;
    target.ivTvOpposite = null;
    target.rlBasicOpposite = null;
    target.tvFloorTotalTitle = null;
    target.etFloorTotal = null;
    target.tvNote = null;
    target.etNote = null;
    target.rlNote = null;
    target.tvSpecialNote = null;
    target.etSpecialNote = null;
    target.rlSpecialNote = null;
    target.tvHardwareNote = null;
    target.etHardwareNote = null;
    target.rlHardwareNote = null;
    // Clearing scrollView and the container fields does not remove those views from their parents.
    // It only drops the delegate's references to them.
    target.scrollView = null;
    target.llBottom = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.llContainer = null;
    target.llChooseItem = null;

    // Each listener captured the delegate, so a view that outlived the binding would keep the
    // delegate reachable. Removing the listener before dropping the reference breaks that link,
    // and clicks on these views no longer reach onClick.
    view93e94439.setOnClickListener(null);
    view93e94439 = null;
    view44caea9d.setOnClickListener(null);
    view44caea9d = null;
    view5365b805.setOnClickListener(null);
    view5365b805 = null;
    view0207b440.setOnClickListener(null);
    view0207b440 = null;
    view9b208af3.setOnClickListener(null);
    view9b208af3 = null;
    view43d2e7fe.setOnClickListener(null);
    view43d2e7fe = null;
    view9fe4c463.setOnClickListener(null);
    view9fe4c463 = null;
    viewd4ce16ac.setOnClickListener(null);
    viewd4ce16ac = null;
    viewc25da713.setOnClickListener(null);
    viewc25da713 = null;
    view3e36ba82.setOnClickListener(null);
    view3e36ba82 = null;
    view80a8ab0a.setOnClickListener(null);
    view80a8ab0a = null;
    view37a7ca23.setOnClickListener(null);
    view37a7ca23 = null;
    view345531e7.setOnClickListener(null);
    view345531e7 = null;
    viewbb52fd5a.setOnClickListener(null);
    viewbb52fd5a = null;
    viewc1ac0d90.setOnClickListener(null);
    viewc1ac0d90 = null;
    view12be8fc4.setOnClickListener(null);
    view12be8fc4 = null;
    viewfa7bbc2d.setOnClickListener(null);
    viewfa7bbc2d = null;
    view70efc732.setOnClickListener(null);
    view70efc732 = null;
    view6ad2d2a0.setOnClickListener(null);
    view6ad2d2a0 = null;
    view4941e632.setOnClickListener(null);
    view4941e632 = null;
    viewb9e7397a.setOnClickListener(null);
    viewb9e7397a = null;
    view1f423ce4.setOnClickListener(null);
    view1f423ce4 = null;
    view6d306b14.setOnClickListener(null);
    view6d306b14 = null;
    // The click-only views are detached the same way. These fields are this class's only path to
    // them, so the listener must be removed before the field is nulled.
    view01edd6f8.setOnClickListener(null);
    view01edd6f8 = null;
    view830584db.setOnClickListener(null);
    view830584db = null;
    view16906e66.setOnClickListener(null);
    view16906e66 = null;
  }
}
