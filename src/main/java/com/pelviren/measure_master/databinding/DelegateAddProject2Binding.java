/*
 * Builds one object that holds typed, non-null references to the views of layout
 * delegate_add_project2, so callers reach each widget through a field instead of looking it up
 * again. Either inflate overload creates the view tree from that layout and hands its root to
 * bind. bind can also be called on its own, on a tree that other code inflated. bind looks up
 * every required id in a fixed order and throws NullPointerException naming the first id it cannot
 * find. Otherwise it passes all found views to the private constructor, which only stores them, so
 * configuring the views and listening to them is left entirely to callers.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * Final and created only through bind, so every instance holds a complete set of views: no field
 * can be null and none can be reassigned after construction. The lookups run once per bind, and
 * later field reads cost nothing. Holding an instance keeps every referenced view reachable, so a
 * caller that outlives its view tree should drop the binding when the tree goes away.
 */
public final class DelegateAddProject2Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the very object passed
   * to bind, cast there to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view found under the resource id written next to its lookup
   * in bind, for example btn_sure for btnSure and gridView_area for gridViewArea. The view is cast
   * to the type declared here.
   */
  @NonNull
  public final TextView btnSure;

  /**
   * Like btnSure, this is declared as TextView rather than Button, so only TextView methods are
   * available without a cast. A click listener still attaches, because setOnClickListener belongs
   * to View.
   */
  @NonNull
  public final TextView btnSureOffline;

  /**
   * The four CheckBox fields are independent of each other. Nothing in this class links them, so
   * checking one does not clear another, and each one's state is read separately with isChecked.
   */
  @NonNull
  public final CheckBox cbMethod1;

  @NonNull
  public final CheckBox cbMethod2;

  @NonNull
  public final CheckBox cbMethod3;

  @NonNull
  public final CheckBox checkbox;

  /**
   * For every EditText field, getText returns a live Editable that keeps changing as the user
   * types. A caller that needs a fixed value should call toString on it. An empty field gives an
   * empty Editable, not null.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etColor;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etFloor;

  @NonNull
  public final EditText etFloorStock;

  @NonNull
  public final EditText etHomeStock;

  @NonNull
  public final EditText etIntention;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etIntroducephone;

  @NonNull
  public final EditText etLiftStock;

  @NonNull
  public final EditText etManPhone;

  @NonNull
  public final EditText etMethod;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etNoteOther;

  @NonNull
  public final EditText etOpposite;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etProjMan;

  @NonNull
  public final EditText etProject;

  @NonNull
  public final EditText etSource;

  @NonNull
  public final EditText etStatus;

  /**
   * Each GridView arrives with only what the layout declares. This class sets no adapter, and a
   * GridView shows no items until setAdapter is called on it.
   */
  @NonNull
  public final GridView gridViewArea;

  @NonNull
  public final GridView gridViewColor;

  @NonNull
  public final GridView gridViewHome;

  @NonNull
  public final GridView gridViewLayout;

  @NonNull
  public final GridView gridViewLift;

  /**
   * The ImageView fields, including picDelete further down, are stored exactly as found. Any
   * image, click handling or visibility they have comes from the layout or from caller code,
   * because this class changes none of them.
   */
  @NonNull
  public final ImageView homeDelete;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivIntroduce;

  @NonNull
  public final ImageView ivLift;

  @NonNull
  public final ImageView ivNameConnect;

  @NonNull
  public final ImageView ivNotic;

  @NonNull
  public final ImageView ivProjMan;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivTvOpposite;

  @NonNull
  public final ImageView liftDelete;

  /**
   * Of the ll-prefixed fields, these four are LinearLayout and llProjMan is a RelativeLayout. The
   * declaration, not the prefix, decides the type that bind casts to.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final LinearLayout llProMan;

  /**
   * RelativeLayout despite sharing the ll prefix with llProMan just above. Code that casts this
   * field to LinearLayout gets ClassCastException.
   */
  @NonNull
  public final RelativeLayout llProjMan;

  @NonNull
  public final ImageView picDelete;

  /**
   * The six RadioButton fields are stored separately from the two RadioGroup fields below. Which
   * group, if any, holds each button is decided by the layout, not by anything in this class.
   */
  @NonNull
  public final RadioButton rbHouse1;

  @NonNull
  public final RadioButton rbHouse2;

  @NonNull
  public final RadioButton rbHouse3;

  @NonNull
  public final RadioButton rbScene1;

  @NonNull
  public final RadioButton rbScene2;

  @NonNull
  public final RadioButton rbScene3;

  /**
   * getCheckedRadioButtonId on either group returns the id of its checked child RadioButton, or -1
   * when none of its children is checked.
   */
  @NonNull
  public final RadioGroup rgHouseScene;

  @NonNull
  public final RadioGroup rgHouseType;

  /**
   * Most rl-prefixed fields are RelativeLayout. rlCreateLayout, rlHouserScene and rlHouserType are
   * LinearLayout, so code that casts these containers or adds children with layout params must
   * follow the declared types.
   */
  @NonNull
  public final RelativeLayout rlBasic;

  @NonNull
  public final RelativeLayout rlBasic0;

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
  public final RelativeLayout rlBasicCompany;

  @NonNull
  public final RelativeLayout rlBasicIntroduce;

  @NonNull
  public final RelativeLayout rlBasicIntroducephone;

  @NonNull
  public final RelativeLayout rlBasicOpposite;

  @NonNull
  public final RelativeLayout rlBasicStatus;

  /**
   * LinearLayout although named like its RelativeLayout neighbours. This matches the LinearLayout
   * cast that bind applies to rl_createLayout.
   */
  @NonNull
  public final LinearLayout rlCreateLayout;

  @NonNull
  public final RelativeLayout rlDetail0;

  @NonNull
  public final RelativeLayout rlDetail1;

  @NonNull
  public final RelativeLayout rlDetail2;

  @NonNull
  public final RelativeLayout rlDetail2Part1;

  @NonNull
  public final RelativeLayout rlDetail4;

  @NonNull
  public final RelativeLayout rlDetail5;

  @NonNull
  public final RelativeLayout rlDetailColor;

  @NonNull
  public final RelativeLayout rlDetailHome;

  @NonNull
  public final RelativeLayout rlDetailLift;

  @NonNull
  public final RelativeLayout rlHome;

  /**
   * Also a LinearLayout under the rl prefix, as is rlHouserType on the next field.
   */
  @NonNull
  public final LinearLayout rlHouserScene;

  @NonNull
  public final LinearLayout rlHouserType;

  @NonNull
  public final RelativeLayout rlLift;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A ScrollView can host only one direct child. Scrolling it to a position, for example with
   * smoothScrollTo, is left to callers.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The TextView fields from here to tvTitle are cast to TextView in bind. tvFloorTotal is the
   * exception and is an EditText.
   */
  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvAreaTag;

  @NonNull
  public final TextView tvColorTag;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFloorStock;

  @NonNull
  public final TextView tvFloorTag;

  /**
   * EditText despite the tv prefix, so getText returns an Editable here and the text is editable,
   * unlike the TextView neighbours around it.
   */
  @NonNull
  public final EditText tvFloorTotal;

  @NonNull
  public final TextView tvFloorTotalTitle;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetLayout;

  @NonNull
  public final TextView tvHomeSelect;

  @NonNull
  public final TextView tvHomeStock;

  @NonNull
  public final TextView tvHouserSceneTag;

  @NonNull
  public final TextView tvHouserTypeTag;

  @NonNull
  public final TextView tvIntention;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroducephone;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final TextView tvLayoutTag;

  @NonNull
  public final TextView tvLiftSelect;

  @NonNull
  public final TextView tvLiftStock;

  @NonNull
  public final TextView tvManagerTitle;

  @NonNull
  public final TextView tvMethodTag;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOpposite;

  @NonNull
  public final TextView tvPhoneTag;

  @NonNull
  public final TextView tvProStatus;

  @NonNull
  public final TextView tvProjectTag;

  @NonNull
  public final TextView tvSelectCus;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStar2;

  @NonNull
  public final TextView tvStar3;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class found under R.id.view satisfies bind. Only its
   * presence is checked.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the argument list at the end of bind exactly. Many neighbouring
   * parameters share a type, so two swapped arguments would still compile and silently put the
   * wrong views in the fields.
   */
  private DelegateAddProject2Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnSure,
      @NonNull TextView btnSureOffline, @NonNull CheckBox cbMethod1, @NonNull CheckBox cbMethod2,
      @NonNull CheckBox cbMethod3, @NonNull CheckBox checkbox, @NonNull EditText etAddress,
      @NonNull EditText etArea, @NonNull EditText etColor, @NonNull EditText etCompany,
      @NonNull EditText etFloor, @NonNull EditText etFloorStock, @NonNull EditText etHomeStock,
      @NonNull EditText etIntention, @NonNull EditText etIntroduce,
      @NonNull EditText etIntroducephone, @NonNull EditText etLiftStock,
      @NonNull EditText etManPhone, @NonNull EditText etMethod, @NonNull EditText etName,
      @NonNull EditText etNote, @NonNull EditText etNoteOther, @NonNull EditText etOpposite,
      @NonNull EditText etPhone, @NonNull EditText etProjMan, @NonNull EditText etProject,
      @NonNull EditText etSource, @NonNull EditText etStatus, @NonNull GridView gridViewArea,
      @NonNull GridView gridViewColor, @NonNull GridView gridViewHome,
      @NonNull GridView gridViewLayout, @NonNull GridView gridViewLift,
      @NonNull ImageView homeDelete, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivCompany, @NonNull ImageView ivHome, @NonNull ImageView ivIntroduce,
      @NonNull ImageView ivLift, @NonNull ImageView ivNameConnect, @NonNull ImageView ivNotic,
      @NonNull ImageView ivProjMan, @NonNull ImageView ivSource, @NonNull ImageView ivTvOpposite,
      @NonNull ImageView liftDelete, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llOffline,
      @NonNull LinearLayout llProMan, @NonNull RelativeLayout llProjMan,
      @NonNull ImageView picDelete, @NonNull RadioButton rbHouse1, @NonNull RadioButton rbHouse2,
      @NonNull RadioButton rbHouse3, @NonNull RadioButton rbScene1, @NonNull RadioButton rbScene2,
      @NonNull RadioButton rbScene3, @NonNull RadioGroup rgHouseScene,
      @NonNull RadioGroup rgHouseType, @NonNull RelativeLayout rlBasic,
      @NonNull RelativeLayout rlBasic0, @NonNull RelativeLayout rlBasic1,
      @NonNull RelativeLayout rlBasic2, @NonNull RelativeLayout rlBasic3,
      @NonNull RelativeLayout rlBasic4, @NonNull RelativeLayout rlBasic5,
      @NonNull RelativeLayout rlBasicCompany, @NonNull RelativeLayout rlBasicIntroduce,
      @NonNull RelativeLayout rlBasicIntroducephone, @NonNull RelativeLayout rlBasicOpposite,
      @NonNull RelativeLayout rlBasicStatus, @NonNull LinearLayout rlCreateLayout,
      @NonNull RelativeLayout rlDetail0, @NonNull RelativeLayout rlDetail1,
      @NonNull RelativeLayout rlDetail2, @NonNull RelativeLayout rlDetail2Part1,
      @NonNull RelativeLayout rlDetail4, @NonNull RelativeLayout rlDetail5,
      @NonNull RelativeLayout rlDetailColor, @NonNull RelativeLayout rlDetailHome,
      @NonNull RelativeLayout rlDetailLift, @NonNull RelativeLayout rlHome,
      @NonNull LinearLayout rlHouserScene, @NonNull LinearLayout rlHouserType,
      @NonNull RelativeLayout rlLift, @NonNull RelativeLayout rlMore,
      @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlNotice,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView,
      @NonNull TextView tvAddressTag, @NonNull TextView tvAreaTag, @NonNull TextView tvColorTag,
      @NonNull TextView tvCompany, @NonNull TextView tvFloorStock, @NonNull TextView tvFloorTag,
      @NonNull EditText tvFloorTotal, @NonNull TextView tvFloorTotalTitle,
      @NonNull TextView tvGetAddress, @NonNull TextView tvGetLayout,
      @NonNull TextView tvHomeSelect, @NonNull TextView tvHomeStock,
      @NonNull TextView tvHouserSceneTag, @NonNull TextView tvHouserTypeTag,
      @NonNull TextView tvIntention, @NonNull TextView tvIntroduce,
      @NonNull TextView tvIntroducephone, @NonNull TextView tvLayout, @NonNull TextView tvLayoutTag,
      @NonNull TextView tvLiftSelect, @NonNull TextView tvLiftStock,
      @NonNull TextView tvManagerTitle, @NonNull TextView tvMethodTag, @NonNull TextView tvMore,
      @NonNull TextView tvNameTag, @NonNull TextView tvNote, @NonNull TextView tvOffline,
      @NonNull TextView tvOpposite, @NonNull TextView tvPhoneTag, @NonNull TextView tvProStatus,
      @NonNull TextView tvProjectTag, @NonNull TextView tvSelectCus, @NonNull TextView tvSource,
      @NonNull TextView tvStar, @NonNull TextView tvStar2, @NonNull TextView tvStar3,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTitle,
      @NonNull View view) {
    // Only assignments follow, with no validation or side effects. The @NonNull annotations
    // document the contract but enforce nothing at run time, so the non-null guarantee rests
    // entirely on the checks in bind.
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.btnSureOffline = btnSureOffline;
    this.cbMethod1 = cbMethod1;
    this.cbMethod2 = cbMethod2;
    this.cbMethod3 = cbMethod3;
    this.checkbox = checkbox;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etColor = etColor;
    this.etCompany = etCompany;
    this.etFloor = etFloor;
    this.etFloorStock = etFloorStock;
    this.etHomeStock = etHomeStock;
    this.etIntention = etIntention;
    this.etIntroduce = etIntroduce;
    this.etIntroducephone = etIntroducephone;
    this.etLiftStock = etLiftStock;
    this.etManPhone = etManPhone;
    this.etMethod = etMethod;
    this.etName = etName;
    this.etNote = etNote;
    this.etNoteOther = etNoteOther;
    this.etOpposite = etOpposite;
    this.etPhone = etPhone;
    this.etProjMan = etProjMan;
    this.etProject = etProject;
    this.etSource = etSource;
    this.etStatus = etStatus;
    this.gridViewArea = gridViewArea;
    this.gridViewColor = gridViewColor;
    this.gridViewHome = gridViewHome;
    this.gridViewLayout = gridViewLayout;
    this.gridViewLift = gridViewLift;
    this.homeDelete = homeDelete;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivCompany = ivCompany;
    this.ivHome = ivHome;
    this.ivIntroduce = ivIntroduce;
    this.ivLift = ivLift;
    this.ivNameConnect = ivNameConnect;
    this.ivNotic = ivNotic;
    this.ivProjMan = ivProjMan;
    this.ivSource = ivSource;
    this.ivTvOpposite = ivTvOpposite;
    this.liftDelete = liftDelete;
    this.llBottom = llBottom;
    this.llDetail = llDetail;
    this.llOffline = llOffline;
    this.llProMan = llProMan;
    this.llProjMan = llProjMan;
    this.picDelete = picDelete;
    this.rbHouse1 = rbHouse1;
    this.rbHouse2 = rbHouse2;
    this.rbHouse3 = rbHouse3;
    this.rbScene1 = rbScene1;
    this.rbScene2 = rbScene2;
    this.rbScene3 = rbScene3;
    this.rgHouseScene = rgHouseScene;
    this.rgHouseType = rgHouseType;
    this.rlBasic = rlBasic;
    this.rlBasic0 = rlBasic0;
    this.rlBasic1 = rlBasic1;
    this.rlBasic2 = rlBasic2;
    this.rlBasic3 = rlBasic3;
    this.rlBasic4 = rlBasic4;
    this.rlBasic5 = rlBasic5;
    this.rlBasicCompany = rlBasicCompany;
    this.rlBasicIntroduce = rlBasicIntroduce;
    this.rlBasicIntroducephone = rlBasicIntroducephone;
    this.rlBasicOpposite = rlBasicOpposite;
    this.rlBasicStatus = rlBasicStatus;
    this.rlCreateLayout = rlCreateLayout;
    this.rlDetail0 = rlDetail0;
    this.rlDetail1 = rlDetail1;
    this.rlDetail2 = rlDetail2;
    this.rlDetail2Part1 = rlDetail2Part1;
    this.rlDetail4 = rlDetail4;
    this.rlDetail5 = rlDetail5;
    this.rlDetailColor = rlDetailColor;
    this.rlDetailHome = rlDetailHome;
    this.rlDetailLift = rlDetailLift;
    this.rlHome = rlHome;
    this.rlHouserScene = rlHouserScene;
    this.rlHouserType = rlHouserType;
    this.rlLift = rlLift;
    this.rlMore = rlMore;
    this.rlNote = rlNote;
    this.rlNotice = rlNotice;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvAddressTag = tvAddressTag;
    this.tvAreaTag = tvAreaTag;
    this.tvColorTag = tvColorTag;
    this.tvCompany = tvCompany;
    this.tvFloorStock = tvFloorStock;
    this.tvFloorTag = tvFloorTag;
    this.tvFloorTotal = tvFloorTotal;
    this.tvFloorTotalTitle = tvFloorTotalTitle;
    this.tvGetAddress = tvGetAddress;
    this.tvGetLayout = tvGetLayout;
    this.tvHomeSelect = tvHomeSelect;
    this.tvHomeStock = tvHomeStock;
    this.tvHouserSceneTag = tvHouserSceneTag;
    this.tvHouserTypeTag = tvHouserTypeTag;
    this.tvIntention = tvIntention;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroducephone = tvIntroducephone;
    this.tvLayout = tvLayout;
    this.tvLayoutTag = tvLayoutTag;
    this.tvLiftSelect = tvLiftSelect;
    this.tvLiftStock = tvLiftStock;
    this.tvManagerTitle = tvManagerTitle;
    this.tvMethodTag = tvMethodTag;
    this.tvMore = tvMore;
    this.tvNameTag = tvNameTag;
    this.tvNote = tvNote;
    this.tvOffline = tvOffline;
    this.tvOpposite = tvOpposite;
    this.tvPhoneTag = tvPhoneTag;
    this.tvProStatus = tvProStatus;
    this.tvProjectTag = tvProjectTag;
    this.tvSelectCus = tvSelectCus;
    this.tvSource = tvSource;
    this.tvStar = tvStar;
    this.tvStar2 = tvStar2;
    this.tvStar3 = tvStar3;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get the
   * concrete type without a cast. Every call returns the same stored root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater builds no layout
   * params, so layout width and height attributes on the root element are dropped. A later addView
   * without params falls back to the container's default params.
   */
  @NonNull
  public static DelegateAddProject2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the attach branch of the other
    // overload never runs here and the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply a container for building layout params and choose whether the root is
   * added to it. Passing attachToParent true with a null parent ends in NullPointerException from
   * parent.addView, after inflation has already happened.
   */
  @NonNull
  public static DelegateAddProject2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asked to attach. With true,
    // LayoutInflater.inflate returns the parent instead of the new root, and bind would then
    // search from the wrong view and cast the parent to RelativeLayout. The parent is still
    // passed, so the new root gets layout params built by that container.
    View root = inflater.inflate(R.layout.delegate_add_project2, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, keeping the layout params the
      // inflater built from that same parent.
      parent.addView(root);
    }
    // bind runs after attachment. A missing id therefore throws only after the root has already
    // been added to parent, and a caller that catches the exception is left with that child still
    // attached.
    return bind(root);
  }

  @NonNull
  public static DelegateAddProject2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's resource id.
    int id;
    // A labeled block gives the lookups one shared failure path after its closing brace, instead
    // of a throw after every lookup. The label has the same name as the String declared after the
    // block, which Java permits because labels and variables are in separate namespaces.
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that failed. For
      // example, if btn_sure is found but btn_sure_offline is not, the break at the second check
      // leaves id equal to R.id.btn_sure_offline.
      id = R.id.btn_sure;
      // findViewById walks the tree from rootView, and rootView itself counts if its own id
      // matches. If an id appears twice, the first view reached in that depth-first walk is taken.
      // Because the method is generic, assigning the result to TextView implies a cast, so a view
      // of another class under this id throws ClassCastException here instead of reaching the null
      // check.
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.btn_sure_offline;
      TextView btnSureOffline = rootView.findViewById(id);
      if (btnSureOffline == null) {
        break missingId;
      }

      // The CheckBox casts here and below require each of these ids to name a CheckBox in the
      // layout. A plain TextView or Button under the same id fails the cast.
      id = R.id.cb_method_1;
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

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Lookups follow this fixed order, not the order of the layout file. When several ids are
      // missing, the message names whichever comes first here.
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

      id = R.id.et_color;
      EditText etColor = rootView.findViewById(id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_floor;
      EditText etFloor = rootView.findViewById(id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.et_floor_stock;
      EditText etFloorStock = rootView.findViewById(id);
      if (etFloorStock == null) {
        break missingId;
      }

      id = R.id.et_home_stock;
      EditText etHomeStock = rootView.findViewById(id);
      if (etHomeStock == null) {
        break missingId;
      }

      id = R.id.et_intention;
      EditText etIntention = rootView.findViewById(id);
      if (etIntention == null) {
        break missingId;
      }

      id = R.id.et_introduce;
      EditText etIntroduce = rootView.findViewById(id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.et_introducephone;
      EditText etIntroducephone = rootView.findViewById(id);
      if (etIntroducephone == null) {
        break missingId;
      }

      id = R.id.et_lift_stock;
      EditText etLiftStock = rootView.findViewById(id);
      if (etLiftStock == null) {
        break missingId;
      }

      id = R.id.et_man_phone;
      EditText etManPhone = rootView.findViewById(id);
      if (etManPhone == null) {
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

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_note_other;
      EditText etNoteOther = rootView.findViewById(id);
      if (etNoteOther == null) {
        break missingId;
      }

      id = R.id.et_opposite;
      EditText etOpposite = rootView.findViewById(id);
      if (etOpposite == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_proj_man;
      EditText etProjMan = rootView.findViewById(id);
      if (etProjMan == null) {
        break missingId;
      }

      id = R.id.et_project;
      EditText etProject = rootView.findViewById(id);
      if (etProject == null) {
        break missingId;
      }

      id = R.id.et_source;
      EditText etSource = rootView.findViewById(id);
      if (etSource == null) {
        break missingId;
      }

      id = R.id.et_status;
      EditText etStatus = rootView.findViewById(id);
      if (etStatus == null) {
        break missingId;
      }

      // Each GridView lookup succeeds only if the id names a GridView or a subclass of it, because
      // assignability to the declared type is what the cast checks.
      id = R.id.gridView_area;
      GridView gridViewArea = rootView.findViewById(id);
      if (gridViewArea == null) {
        break missingId;
      }

      id = R.id.gridView_color;
      GridView gridViewColor = rootView.findViewById(id);
      if (gridViewColor == null) {
        break missingId;
      }

      id = R.id.gridView_home;
      GridView gridViewHome = rootView.findViewById(id);
      if (gridViewHome == null) {
        break missingId;
      }

      id = R.id.gridView_layout;
      GridView gridViewLayout = rootView.findViewById(id);
      if (gridViewLayout == null) {
        break missingId;
      }

      id = R.id.gridView_lift;
      GridView gridViewLift = rootView.findViewById(id);
      if (gridViewLift == null) {
        break missingId;
      }

      id = R.id.home_delete;
      ImageView homeDelete = rootView.findViewById(id);
      if (homeDelete == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = rootView.findViewById(id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_introduce;
      ImageView ivIntroduce = rootView.findViewById(id);
      if (ivIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_lift;
      ImageView ivLift = rootView.findViewById(id);
      if (ivLift == null) {
        break missingId;
      }

      id = R.id.iv_name_connect;
      ImageView ivNameConnect = rootView.findViewById(id);
      if (ivNameConnect == null) {
        break missingId;
      }

      id = R.id.iv_notic;
      ImageView ivNotic = rootView.findViewById(id);
      if (ivNotic == null) {
        break missingId;
      }

      id = R.id.iv_proj_man;
      ImageView ivProjMan = rootView.findViewById(id);
      if (ivProjMan == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = rootView.findViewById(id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.iv_tv_opposite;
      ImageView ivTvOpposite = rootView.findViewById(id);
      if (ivTvOpposite == null) {
        break missingId;
      }

      id = R.id.lift_delete;
      ImageView liftDelete = rootView.findViewById(id);
      if (liftDelete == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_offline;
      LinearLayout llOffline = rootView.findViewById(id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.ll_pro_man;
      LinearLayout llProMan = rootView.findViewById(id);
      if (llProMan == null) {
        break missingId;
      }

      id = R.id.ll_proj_man;
      // Assigned to RelativeLayout, so if ll_proj_man names a LinearLayout in the layout, this
      // line throws ClassCastException before the null check.
      RelativeLayout llProjMan = rootView.findViewById(id);
      if (llProjMan == null) {
        break missingId;
      }

      id = R.id.pic_delete;
      ImageView picDelete = rootView.findViewById(id);
      if (picDelete == null) {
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

      id = R.id.rb_house_3;
      RadioButton rbHouse3 = rootView.findViewById(id);
      if (rbHouse3 == null) {
        break missingId;
      }

      id = R.id.rb_scene_1;
      RadioButton rbScene1 = rootView.findViewById(id);
      if (rbScene1 == null) {
        break missingId;
      }

      id = R.id.rb_scene_2;
      RadioButton rbScene2 = rootView.findViewById(id);
      if (rbScene2 == null) {
        break missingId;
      }

      id = R.id.rb_scene_3;
      RadioButton rbScene3 = rootView.findViewById(id);
      if (rbScene3 == null) {
        break missingId;
      }

      // The two RadioGroup lookups check only that each group exists and has the right type. They
      // do not check which radio buttons it contains.
      id = R.id.rg_house_scene;
      RadioGroup rgHouseScene = rootView.findViewById(id);
      if (rgHouseScene == null) {
        break missingId;
      }

      id = R.id.rg_house_type;
      RadioGroup rgHouseType = rootView.findViewById(id);
      if (rgHouseType == null) {
        break missingId;
      }

      id = R.id.rl_basic;
      RelativeLayout rlBasic = rootView.findViewById(id);
      if (rlBasic == null) {
        break missingId;
      }

      id = R.id.rl_basic_0;
      RelativeLayout rlBasic0 = rootView.findViewById(id);
      if (rlBasic0 == null) {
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

      id = R.id.rl_basic_company;
      RelativeLayout rlBasicCompany = rootView.findViewById(id);
      if (rlBasicCompany == null) {
        break missingId;
      }

      id = R.id.rl_basic_introduce;
      RelativeLayout rlBasicIntroduce = rootView.findViewById(id);
      if (rlBasicIntroduce == null) {
        break missingId;
      }

      id = R.id.rl_basic_introducephone;
      RelativeLayout rlBasicIntroducephone = rootView.findViewById(id);
      if (rlBasicIntroducephone == null) {
        break missingId;
      }

      id = R.id.rl_basic_opposite;
      RelativeLayout rlBasicOpposite = rootView.findViewById(id);
      if (rlBasicOpposite == null) {
        break missingId;
      }

      id = R.id.rl_basic_status;
      RelativeLayout rlBasicStatus = rootView.findViewById(id);
      if (rlBasicStatus == null) {
        break missingId;
      }

      id = R.id.rl_createLayout;
      // The cast target here is LinearLayout, matching the declared type of rlCreateLayout rather
      // than its rl prefix.
      LinearLayout rlCreateLayout = rootView.findViewById(id);
      if (rlCreateLayout == null) {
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

      id = R.id.rl_detail_4;
      RelativeLayout rlDetail4 = rootView.findViewById(id);
      if (rlDetail4 == null) {
        break missingId;
      }

      id = R.id.rl_detail_5;
      RelativeLayout rlDetail5 = rootView.findViewById(id);
      if (rlDetail5 == null) {
        break missingId;
      }

      id = R.id.rl_detail_color;
      RelativeLayout rlDetailColor = rootView.findViewById(id);
      if (rlDetailColor == null) {
        break missingId;
      }

      id = R.id.rl_detail_home;
      RelativeLayout rlDetailHome = rootView.findViewById(id);
      if (rlDetailHome == null) {
        break missingId;
      }

      id = R.id.rl_detail_lift;
      RelativeLayout rlDetailLift = rootView.findViewById(id);
      if (rlDetailLift == null) {
        break missingId;
      }

      id = R.id.rl_home;
      RelativeLayout rlHome = rootView.findViewById(id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_houser_scene;
      LinearLayout rlHouserScene = rootView.findViewById(id);
      if (rlHouserScene == null) {
        break missingId;
      }

      id = R.id.rl_houser_type;
      LinearLayout rlHouserType = rootView.findViewById(id);
      if (rlHouserType == null) {
        break missingId;
      }

      id = R.id.rl_lift;
      RelativeLayout rlLift = rootView.findViewById(id);
      if (rlLift == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout rlNotice = rootView.findViewById(id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // Declared as ScrollView, so a HorizontalScrollView or NestedScrollView under scroll_view
      // fails this cast, since neither extends ScrollView.
      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      id = R.id.tv_color_tag;
      TextView tvColorTag = rootView.findViewById(id);
      if (tvColorTag == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_floor_stock;
      TextView tvFloorStock = rootView.findViewById(id);
      if (tvFloorStock == null) {
        break missingId;
      }

      id = R.id.tv_floor_tag;
      TextView tvFloorTag = rootView.findViewById(id);
      if (tvFloorTag == null) {
        break missingId;
      }

      id = R.id.tv_floor_total;
      // Assigned to EditText, not TextView. A plain TextView under tv_floor_total fails the cast
      // here, even though a TextView would satisfy every other tv lookup.
      EditText tvFloorTotal = rootView.findViewById(id);
      if (tvFloorTotal == null) {
        break missingId;
      }

      id = R.id.tv_floor_total_title;
      TextView tvFloorTotalTitle = rootView.findViewById(id);
      if (tvFloorTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = rootView.findViewById(id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_layout;
      TextView tvGetLayout = rootView.findViewById(id);
      if (tvGetLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_select;
      TextView tvHomeSelect = rootView.findViewById(id);
      if (tvHomeSelect == null) {
        break missingId;
      }

      id = R.id.tv_home_stock;
      TextView tvHomeStock = rootView.findViewById(id);
      if (tvHomeStock == null) {
        break missingId;
      }

      id = R.id.tv_houser_scene_tag;
      TextView tvHouserSceneTag = rootView.findViewById(id);
      if (tvHouserSceneTag == null) {
        break missingId;
      }

      id = R.id.tv_houser_type_tag;
      TextView tvHouserTypeTag = rootView.findViewById(id);
      if (tvHouserTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_intention;
      TextView tvIntention = rootView.findViewById(id);
      if (tvIntention == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introducephone;
      TextView tvIntroducephone = rootView.findViewById(id);
      if (tvIntroducephone == null) {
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

      id = R.id.tv_lift_select;
      TextView tvLiftSelect = rootView.findViewById(id);
      if (tvLiftSelect == null) {
        break missingId;
      }

      id = R.id.tv_lift_stock;
      TextView tvLiftStock = rootView.findViewById(id);
      if (tvLiftStock == null) {
        break missingId;
      }

      id = R.id.tv_manager_title;
      TextView tvManagerTitle = rootView.findViewById(id);
      if (tvManagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_method_tag;
      TextView tvMethodTag = rootView.findViewById(id);
      if (tvMethodTag == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_opposite;
      TextView tvOpposite = rootView.findViewById(id);
      if (tvOpposite == null) {
        break missingId;
      }

      id = R.id.tv_phone_tag;
      TextView tvPhoneTag = rootView.findViewById(id);
      if (tvPhoneTag == null) {
        break missingId;
      }

      id = R.id.tv_pro_status;
      TextView tvProStatus = rootView.findViewById(id);
      if (tvProStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_tag;
      TextView tvProjectTag = rootView.findViewById(id);
      if (tvProjectTag == null) {
        break missingId;
      }

      id = R.id.tv_select_cus;
      TextView tvSelectCus = rootView.findViewById(id);
      if (tvSelectCus == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_star2;
      TextView tvStar2 = rootView.findViewById(id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tv_star3;
      TextView tvStar3 = rootView.findViewById(id);
      if (tvStar3 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Typed as View, so this step only tests that some view with id view exists. No class is
      // enforced, and only a missing view can stop here.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView comes last, so a root that
      // is not a RelativeLayout fails with ClassCastException only after all lookups have passed,
      // never with the missing-id message.
      return new DelegateAddProject2Binding((RelativeLayout) rootView, btnSure, btnSureOffline,
          cbMethod1, cbMethod2, cbMethod3, checkbox, etAddress, etArea, etColor, etCompany, etFloor,
          etFloorStock, etHomeStock, etIntention, etIntroduce, etIntroducephone, etLiftStock,
          etManPhone, etMethod, etName, etNote, etNoteOther, etOpposite, etPhone, etProjMan,
          etProject, etSource, etStatus, gridViewArea, gridViewColor, gridViewHome, gridViewLayout,
          gridViewLift, homeDelete, ivAdd, ivBack, ivCompany, ivHome, ivIntroduce, ivLift,
          ivNameConnect, ivNotic, ivProjMan, ivSource, ivTvOpposite, liftDelete, llBottom,
          llDetail, llOffline, llProMan, llProjMan, picDelete, rbHouse1, rbHouse2, rbHouse3,
          rbScene1, rbScene2, rbScene3, rgHouseScene, rgHouseType, rlBasic, rlBasic0, rlBasic1,
          rlBasic2, rlBasic3, rlBasic4, rlBasic5, rlBasicCompany, rlBasicIntroduce,
          rlBasicIntroducephone, rlBasicOpposite, rlBasicStatus, rlCreateLayout, rlDetail0,
          rlDetail1, rlDetail2, rlDetail2Part1, rlDetail4, rlDetail5, rlDetailColor, rlDetailHome,
          rlDetailLift, rlHome, rlHouserScene, rlHouserType, rlLift, rlMore, rlNote, rlNotice,
          rlTitle, scrollView, tvAddressTag, tvAreaTag, tvColorTag, tvCompany, tvFloorStock,
          tvFloorTag, tvFloorTotal, tvFloorTotalTitle, tvGetAddress, tvGetLayout, tvHomeSelect,
          tvHomeStock, tvHouserSceneTag, tvHouserTypeTag, tvIntention, tvIntroduce,
          tvIntroducephone, tvLayout, tvLayoutTag, tvLiftSelect, tvLiftStock, tvManagerTitle,
          tvMethodTag, tvMore, tvNameTag, tvNote, tvOffline, tvOpposite, tvPhoneTag, tvProStatus,
          tvProjectTag, tvSelectCus, tvSource, tvStar, tvStar2, tvStar3, tvTag1, tvTag2, tvTitle,
          view);
    }
    // Reached only through a break. getResourceName returns package, type and entry. For example,
    // a missing btn_sure gives com.pelviren.measure_master:id/btn_sure, so the message names the
    // layout id, not the Java field.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and so out of either inflate overload, and no partial
    // binding is ever returned. An inflated root survives the failure only if it was attached to a
    // parent first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
