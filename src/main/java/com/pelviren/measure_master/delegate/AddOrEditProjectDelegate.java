/*
 * Builds one project form and sends it either to the server or to the local database. The
 * factories put the type, the offline flag and the project into arguments, and onCreate reads them
 * back. onBindView then converts whatever project is given to a fastjson object and fills the form
 * from it through fill(), using the server's key names. Choices made on other screens come back as
 * EventBus messages, and picked pictures come back through a global callback. btn_sure and
 * btn_sure_offline run check(), then collect(), which yields one server-keyed map for both
 * submit() and saveLocal().
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.bean.DgProject;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.custom.CusManagerDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.delegate.person.ProjectIntroduceAddDelegate;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.IntroduceBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CompanytSelectDialog;
import com.pelviren.measure_master.ui.dialog.CreatePorjectSelectDialog;
import com.pelviren.measure_master.ui.dialog.ProjectStatePopDialog;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;
import com.pelviren.measure_master.ui.measure.VoiceImageView;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;
import com.pelviren.measure_master.adapter.GridViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Creates a project or edits one: customer and contact, address (map), source, company,
 * introducer and counterpart, status, site manager, the house details with their pictures
 * (floor plan, window colour, estate, cargo lift, house door), a voice note and, for DG accounts
 * (is_dg 1), the DG rows. Types "edit", "home", "editComplete" and "simple_home" edit the given
 * project ("home" and "editComplete" open with the details shown); the others create one. A
 * project made offline, or saved with the offline button, lives in the local database until it
 * is synchronised; its pictures stay local files until then, and it has no voice note.
 */
public class AddOrEditProjectDelegate extends LatteDelegate {

    /**
     * onBindView and the click handlers expect these widgets to be set before they run. Only
     * llRoomInfo and llChooseItem are tested for null: without them the DG room section or the
     * voice note is skipped. setText() and text() also accept a null view.
     */
    CheckBox cbMethod1, cbMethod2, cbMethod3, checkbox;
    EditText etAddress, etArea, etColor, etCompany, etDecorationStage, etFloor, etFloorStock, etFloorTotal,
            etHardwareNote, etHomeStock, etHouseStyle, etHouseType, etIntention, etIntroduce, etIntroducephone,
            etLiftStock, etManPhone, etMethodDescription, etName, etNote, etNoteOther, etOpposite, etOrderDate, etPhone,
            etProjMan, etProject, etRoomBalcony, etRoomChild, etRoomDining, etRoomDoorWall, etRoomElder, etRoomEntrance,
            etRoomGuest, etRoomKitchen, etRoomLiving, etRoomMaster, etRoomMultifunction, etRoomStudy, etSource,
            etSpecialNote, etStatus, etStyle;
    GridView gridViewArea, gridViewColor, gridViewHome, gridViewLayout, gridViewLift;
    ImageView homeDelete, ivAdd, ivBack, ivCompany, ivHome, ivIntroduce, ivLift, ivNameConnect, ivNotic,
            ivProjMan, ivSource, ivTvOpposite, liftDelete, picDelete;
    LinearLayout llBottom, llChooseItem, llDetail, llOffline, llRoomInfo, rlCreateLayout, rlHouserScene,
            rlHouserType;
    RadioButton rbHouse1, rbHouse2, rbHouse3, rbScene1, rbScene2, rbScene3;
    RadioGroup rgHouseScene, rgHouseType;
    /** A RelativeLayout here, a LinearLayout in the older form. */
    ViewGroup llProMan;
    RelativeLayout llContainer, llProjMan, rlBasic, rlBasic0, rlBasic1, rlBasic2, rlBasic3,
            rlBasic4, rlBasic5, rlBasicCompany, rlBasicIntroduce, rlBasicIntroducephone, rlBasicOpposite, rlBasicStatus,
            rlDecorationStage, rlDetail0, rlDetail1, rlDetail2, rlDetail2Part1, rlDetail4, rlDetail5, rlDetailColor,
            rlDetailHome, rlDetailLift, rlHardwareNote, rlHome, rlHouseStyle, rlHouseType, rlLift, rlMoreLayout, rlNote,
            rlNotice, rlOrderDate, rlSpecialNote, rlStyle, rlTitle;
    ScrollView scrollView;
    TextView btnSure, btnSureOffline, tvAddressTag, tvAreaTag, tvColorTag, tvCompany, tvFloorStock,
            tvFloorTag, tvFloorTotalTitle, tvGetAddress, tvGetLayout, tvHardwareNote, tvHomeSelect, tvHomeStock,
            tvHouserSceneTag, tvHouserTypeTag, tvIntention, tvIntroduce, tvIntroducephone, tvLayout, tvLayoutTag,
            tvLiftSelect, tvLiftStock, tvManagerTitle, tvMethodTag, tvMore, tvNameTag, tvNote, tvOffline, tvOpposite,
            tvPhoneTag, tvProStatus, tvProjectTag, tvSelectCus, tvSource, tvSpecialNote, tvStar, tvStar2, tvStar3,
            tvStarW1, tvStarW2, tvStarW3, tvStarW4, tvStarW5, tvTag1, tvTag2, tvTitle, tvVoice;
    VoiceImageView ivVoice;
    View view;

    /**
     * Request codes for the contact picker; onActivityResult uses them to choose which name and
     * phone pair receives the picked contact.
     */
    private static final int PICK_LINKMAN = 1;
    private static final int PICK_MANAGER = 2;
    /**
     * Recording limit in seconds, handed to the recorder in recordVoice().
     */
    private static final int MAX_VOICE_TIME = 60;
    /**
     * A house type's position plus one is its code: collect() sends the second entry as house_type
     * 2, and fill() maps 2 back to the second entry.
     */
    private static final List<String> HOUSE_TYPES = Arrays.asList("精装房", "毛坯房", "旧房改造");
    /**
     * Same position-plus-one coding for renovation_stage: the first entry is code 1 and the third
     * is code 3.
     */
    private static final List<String> RENOVATION_STAGES = Arrays.asList("准备阶段", "正在装修", "已经装修完");

    /**
     * Directory for compressed pictures; onBindView creates it before any compression can write
     * there.
     */
    private final String tempPicPath = PathUtils.getExternalStoragePath() + "/temp_project_pic";

    /**
     * Project being edited on the server. Its presence picks the PATCH URL in submit(), and its id
     * is used for the cache update.
     */
    protected ProjectBean mBean;
    /**
     * Local project being edited; saveLocal() updates this object instead of inserting a new one.
     */
    protected ProjectLocalBean localBean;
    protected String type;
    protected String userType;
    /**
     * When true, btn_sure saves locally, pictures stay local file paths and the voice-add button
     * is hidden.
     */
    protected boolean isOffline;
    /**
     * DG values parsed from the "dg" argument. They are filled after the main data, so their keys
     * overwrite it, but only for DG users.
     */
    private DgProject dgProject;
    /**
     * Sent as customer_list_id when not empty. It comes from the customer-list factory or from a
     * CUSTOM_SELECT_CALLBACK pick.
     */
    private String customerListId;

    private CoordinateBean mCoordinate;
    /**
     * Empty strings mean unknown, and collect() leaves the key out. fill() and the async
     * lookUpCity() set these values.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    /**
     * Set only by a map choice, and sent only together with a full coordinate.
     */
    private String city = "";
    private String district = "";
    /**
     * Chosen customer source. Company, introducer and counterpart picking all need it first, and
     * category_type 1 makes the company row visible.
     */
    private SelectBean sourceBean;
    /**
     * 0 means no company, and collect() then omits customer_source_company.
     */
    private int companyId;
    /**
     * Id of the chosen introducer. It is reset to 0 whenever the source or the company changes,
     * and 0 is not sent.
     */
    private int customerSourceId;
    private String followTypeId;
    /**
     * Counterpart's phone, which has no field of its own in the form; null is sent as an empty
     * string.
     */
    private String oppositePhone;
    /**
     * null means the cover was never touched, so nothing is sent. After a removal it is "", which
     * is sent and clears the cover.
     */
    private String coverSrc;
    private String voiceUrl;
    /**
     * Created on the first recording and reused afterwards.
     */
    private RecordVoicePop recordVoicePop;
    /**
     * Picture grids: floor plan, window colour, estate info, cargo lift and house door. Each is
     * keyed by its server field name.
     */
    private PicGrid layoutPics, colorPics, areaPics, liftPics, homePics;
    /** The grid the picture being picked goes to; null for the cover. */
    private PicGrid picTarget;

    /**
     * Online project without DG data.
     */
    public static AddOrEditProjectDelegate newInstance(ProjectBean bean, String type, String userType) {
        return newInstance(bean, type, userType, null);
    }

    /**
     * The DG project travels as a JSON string in the arguments and is parsed back in onCreate.
     */
    public static AddOrEditProjectDelegate newInstance(ProjectBean bean, String type, String userType, DgProject dgProject) {
        AddOrEditProjectDelegate delegate = new AddOrEditProjectDelegate();
        Bundle args = args(type, false);
        args.putSerializable("bean", bean);
        args.putString("userType", userType);
        args.putString("dg", dgProject == null ? null : JSON.toJSONString(dgProject));
        delegate.setArguments(args);
        return delegate;
    }

    /** isOffline: the project is (or will be) a local one. */
    public static AddOrEditProjectDelegate newInstance(ProjectLocalBean bean, String type, boolean isOffline) {
        // The bean is stored under "localBean", which makes isEdit() true even when it is null
        // only if a bean is actually given.
        AddOrEditProjectDelegate delegate = new AddOrEditProjectDelegate();
        Bundle args = args(type, isOffline);
        args.putSerializable("localBean", bean);
        delegate.setArguments(args);
        return delegate;
    }

    /** A new project for a customer of the customer list (the web page's createProject). */
    public static AddOrEditProjectDelegate newInstance(String customerId, String name, String phone, String address, String area, boolean fromCustomer) {
        AddOrEditProjectDelegate delegate = new AddOrEditProjectDelegate();
        Bundle args = args("create", false);
        // The customer id is kept only when fromCustomer is true, so only then does collect() send
        // customer_list_id.
        args.putString("customerId", fromCustomer ? customerId : null);
        // The presence of "linkman" is what makes onBindView prefill the form from these four
        // values.
        args.putString("linkman", name);
        args.putString("phone", phone);
        args.putString("address", address);
        args.putString("area", area);
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Every factory starts from this bundle, so "type" and "isOffline" are always present.
     */
    protected static Bundle args(String type, boolean isOffline) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("isOffline", isOffline);
        return args;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_add_project;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing type reads as "create".
        type = args.getString("type", "create");
        userType = args.getString("userType");
        isOffline = args.getBoolean("isOffline");
        mBean = (ProjectBean) args.getSerializable("bean");
        localBean = (ProjectLocalBean) args.getSerializable("localBean");
        String dg = args.getString("dg");
        dgProject = dg == null ? null : JSON.parseObject(dg, DgProject.class);
        customerListId = args.getString("customerId");
    }

    /**
     * Edit or create is decided by which bean was given, not by type. In this class, type only
     * decides whether the details open expanded.
     */
    protected boolean isEdit() {
        return mBean != null || localBean != null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registers for the location, customer, introducer and counterpart messages handled in
        // onMessageEvent; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        FileUtils.createOrExistsDir(tempPicPath);
        // The grids must exist before fill() runs below, because fill() calls set() on each of
        // them.
        layoutPics = new PicGrid(gridViewLayout, "floor_plan_src");
        colorPics = new PicGrid(gridViewColor, "estate_window_imgs");
        areaPics = new PicGrid(gridViewArea, "estate_info_img");
        liftPics = new PicGrid(gridViewLift, "cargo_lift_imgs");
        homePics = new PicGrid(gridViewHome, "cargo_house_imgs");
        // Picked pictures arrive here. pickPicture() records the target grid before opening the
        // picker, so onPicture() knows where the result belongs.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri uri) {
                onPicture(uri);
            }
        });

        tvTitle.setText(isEdit() ? "编辑项目" : "创建新项目");
        btnSure.setText(isEdit() ? "确认修改" : "确认创建");
        // Only a new project can still be kept offline; a local one is always saved locally.
        llOffline.setVisibility(isEdit() || isOffline ? View.GONE : View.VISIBLE);
        boolean showDetail = "home".equals(type) || "editComplete".equals(type);
        llDetail.setVisibility(showDetail ? View.VISIBLE : View.GONE);
        tvMore.setText(showDetail ? "收起" : "展开更多");
        UserProfile user = AccountManager.getCurrentUser();
        // DG needs the room section in the layout and an is_dg of exactly 1; a null is_dg counts
        // as not DG.
        boolean isDg = llRoomInfo != null && user != null && user.getIs_dg() != null && user.getIs_dg() == 1;
        if (llRoomInfo != null) {
            for (View v : new View[]{llRoomInfo, rlHouseStyle, rlHouseType, rlDecorationStage, rlOrderDate, rlStyle, rlSpecialNote, rlHardwareNote}) {
                v.setVisibility(isDg ? View.VISIBLE : View.GONE);
            }
            // These fields take no keyboard input; a tap opens a chooser, a list or a date picker,
            // instead.
            etHouseType.setFocusable(false);
            etDecorationStage.setFocusable(false);
            etOrderDate.setFocusable(false);
            etHouseType.setOnClickListener(v -> choose(HOUSE_TYPES, "请选择房屋类型", etHouseType));
            etDecorationStage.setOnClickListener(v -> choose(RENOVATION_STAGES, "请选择装修阶段", etDecorationStage));
            etOrderDate.setOnClickListener(v -> chooseDate());
        }
        // The voice row stays hidden until setVoice() receives a URL. Recording is offered only
        // online, because a local project keeps no voice note.
        if (llChooseItem != null) {
            llChooseItem.setVisibility(View.GONE);
            rootView.findViewById(R.id.iv_voice_add).setVisibility(isOffline ? View.GONE : View.VISIBLE);
        }
        // Hidden until fill() finds a company object, or until a source with category_type 1 is
        // chosen.
        rlBasicCompany.setVisibility(View.GONE);

        // Converting the bean to a fastjson object lets fill() read the server bean, the local
        // bean and the prefill values by the same keys.
        JSONObject data = null;
        if (mBean != null) {
            data = (JSONObject) JSON.toJSON(mBean);
        } else if (localBean != null) {
            data = (JSONObject) JSON.toJSON(localBean);
            // A local project stores latitude and longitude separately, so the coordinate is
            // rebuilt from them; with no latitude it stays null.
            if (!TextUtils.isEmpty(localBean.getLatitude())) {
                mCoordinate = new CoordinateBean(localBean.getLatitude(), localBean.getLongitude());
            }
        } else if (getArguments().containsKey("linkman")) {
            data = new JSONObject();
            data.put("linkman", getArguments().getString("linkman"));
            data.put("phone", getArguments().getString("phone"));
            data.put("address", getArguments().getString("address"));
            data.put("total_area", getArguments().getString("area"));
        }
        if (data != null) {
            fill(data);
        }
        // Filled second so that DG values replace the same keys from the main data.
        if (dgProject != null && isDg) {
            fill((JSONObject) JSON.toJSON(dgProject));
        }
    }

    /** Puts a project's values (keyed as the server names them) into the form. */
    private void fill(JSONObject d) {
        // setText() ignores null, so a key that is absent leaves its field as it was.
        setText(etProject, d.getString("name"));
        setText(etName, d.getString("linkman"));
        setText(etPhone, d.getString("phone"));
        setText(etAddress, d.getString("address"));
        setText(etSource, d.getString("come_from"));
        setText(etIntroduce, d.getString("introducer"));
        setText(etIntroducephone, d.getString("introducer_phone"));
        setText(etOpposite, d.getString("opposite_person"));
        oppositePhone = d.getString("opposite_person_phone");
        setText(etStatus, d.getString("follow_type"));
        setText(etProjMan, d.getString("implement_manage"));
        setText(etManPhone, d.getString("implement_manage_phone"));
        setText(etIntention, d.getString("intention_product"));
        setText(etArea, d.getString("total_area"));
        setText(etColor, d.getString("estate_window_color"));
        setText(etFloor, d.getString("floor_info"));
        setText(etFloorTotal, d.getString("total_floor_info"));
        setText(tvLayout, d.getString("floor_plan"));
        setText(etFloorStock, d.getString("elevator_size"));
        setText(etLiftStock, d.getString("cargo_elevator_size"));
        setText(etHomeStock, d.getString("gate_size"));
        setText(etMethodDescription, d.getString("come_upstairs_note"));
        setText(etNote, d.getString("remarks"));
        setText(etNoteOther, d.getString("note"));
        // containsKey guards keep absent keys from resetting the ids; a key that is present with a
        // null value gives 0 through getIntValue.
        if (d.containsKey("follow_type_id")) followTypeId = d.getString("follow_type_id");
        if (d.containsKey("customer_source_id")) customerSourceId = d.getIntValue("customer_source_id");
        if (d.containsKey("customer_source_company")) companyId = d.getIntValue("customer_source_company");
        if (d.getJSONObject("customer_source_category_obj") != null) {
            sourceBean = d.getJSONObject("customer_source_category_obj").toJavaObject(SelectBean.class);
        }
        if (d.getJSONObject("customer_source_company_obj") != null) {
            setText(etCompany, d.getJSONObject("customer_source_company_obj").getString("company_name"));
            rlBasicCompany.setVisibility(View.VISIBLE);
        }
        if (d.getJSONObject("coordinate") != null) {
            mCoordinate = d.getJSONObject("coordinate").toJavaObject(CoordinateBean.class);
        }
        if (d.containsKey("province_id")) provinceId = d.getString("province_id");
        if (d.containsKey("city_id")) cityId = d.getString("city_id");
        if (d.containsKey("district_id")) districtId = d.getString("district_id");
        // Codes "1" to "3" check the matching radio button; any other non-null value unchecks all
        // three.
        String residence = d.getString("residence_type");
        if (residence != null) {
            rbHouse1.setChecked("1".equals(residence));
            rbHouse2.setChecked("2".equals(residence));
            rbHouse3.setChecked("3".equals(residence));
        }
        String situation = d.getString("situation");
        if (situation != null) {
            rbScene1.setChecked("1".equals(situation));
            rbScene2.setChecked("2".equals(situation));
            rbScene3.setChecked("3".equals(situation));
        }
        // A comma list of codes, for example "1,3", checks the first and third boxes and unchecks
        // the second.
        String methods = d.getString("temp_come_upstairs");
        if (methods != null) {
            List<String> checked = Arrays.asList(methods.split(","));
            cbMethod1.setChecked(checked.contains("1"));
            cbMethod2.setChecked(checked.contains("2"));
            cbMethod3.setChecked(checked.contains("3"));
        }
        // Each grid reads only its own key. An absent key leaves the grid untouched, while a
        // present null clears it.
        for (PicGrid grid : new PicGrid[]{layoutPics, colorPics, areaPics, liftPics, homePics}) {
            if (d.containsKey(grid.key)) grid.set(d.getString(grid.key));
        }
        if (!TextUtils.isEmpty(d.getString("cover_src"))) {
            setCover(d.getString("cover_src"));
        }
        // A loaded voice note has no known length, so -1 leaves the duration text blank.
        if (!TextUtils.isEmpty(d.getString("estate_voice")) && llChooseItem != null) {
            setVoice(d.getString("estate_voice"), -1);
        }
        if (llRoomInfo != null) {
            setText(etOrderDate, d.getString("order_date"));
            setText(etHouseStyle, d.getString("house_style"));
            // Only codes 1 to 3 are mapped, with code 2 giving HOUSE_TYPES.get(1); any other value
            // leaves the field unchanged.
            Integer houseType = d.getInteger("house_type");
            if (houseType != null && houseType >= 1 && houseType <= 3) etHouseType.setText(HOUSE_TYPES.get(houseType - 1));
            Integer stage = d.getInteger("renovation_stage");
            if (stage != null && stage >= 1 && stage <= 3) etDecorationStage.setText(RENOVATION_STAGES.get(stage - 1));
            setText(etStyle, d.getString("style"));
            setText(etRoomMaster, d.getString("main_room"));
            setText(etRoomGuest, d.getString("guest_room"));
            setText(etRoomStudy, d.getString("study_room"));
            setText(etRoomChild, d.getString("kids_room"));
            setText(etRoomElder, d.getString("parents_room"));
            setText(etRoomMultifunction, d.getString("flex_room"));
            setText(etRoomLiving, d.getString("living_room"));
            setText(etRoomDining, d.getString("dining_room"));
            setText(etRoomEntrance, d.getString("entryway"));
            setText(etRoomKitchen, d.getString("kitchen"));
            setText(etRoomBalcony, d.getString("balcony"));
            setText(etRoomDoorWall, d.getString("wall"));
            setText(etSpecialNote, d.getString("special_note"));
            setText(etHardwareNote, d.getString("hardware_note"));
        }
    }

    private static void setText(TextView view, String value) {
        if (view != null && value != null) {
            view.setText(value);
        }
    }

    /**
     * Returns "" for a missing view and trims the text, so whitespace-only input counts as empty
     * in check().
     */
    private static String text(TextView view) {
        return view == null ? "" : view.getText().toString().trim();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_get_address:
                // The map opens at the current coordinate only when it has a latitude; otherwise
                // it gets null.
                getSupportDelegate().start(new BaiduMapChooseDelegate(mCoordinate != null && !TextUtils.isEmpty(mCoordinate.getLatitude()) ? mCoordinate : null));
                break;
            case R.id.iv_name_connect:
                pickContact(PICK_LINKMAN);
                break;
            case R.id.iv_proj_man:
                pickContact(PICK_MANAGER);
                break;
            case R.id.tv_select_cus:
                getSupportDelegate().start(CusManagerDelegate.newInstance("select"));
                break;
            case R.id.et_source:
                CreatePorjectSelectDialog sourceDialog = CreatePorjectSelectDialog.Companion.create(requireContext());
                sourceDialog.setOnChooseListener(selectBean -> {
                    // company, introducer and counterpart belong to the source, so a new source
                    // clears them
                    sourceBean = selectBean;
                    etSource.setText(selectBean.getCategory_name());
                    companyId = 0;
                    customerSourceId = 0;
                    etCompany.setText("");
                    etIntroduce.setText("");
                    etIntroducephone.setText("");
                    etOpposite.setText("");
                    oppositePhone = null;
                    // The company row is shown only for company-type sources (category_type 1).
                    rlBasicCompany.setVisibility(selectBean.getCategory_type() == 1 ? View.VISIBLE : View.GONE);
                });
                sourceDialog.showDialog(requireContext());
                break;
            case R.id.et_company:
                chooseCompany();
                break;
            case R.id.et_introduce:
            case R.id.rl_basic_introduce:
            case R.id.et_opposite:
                // Introducer and counterpart both depend on the source, and for a company source
                // they also depend on the chosen company.
                if (sourceBean == null) {
                    ToastUtils.showLong("请先选择客户来源再进行选择");
                    return;
                }
                boolean isCompany = sourceBean.getCategory_type() == 1;
                if (isCompany && companyId == 0) {
                    ToastUtils.showLong("请先选择公司再进行选择");
                    return;
                }
                // For a company source, the owner passed on is built from the company id and name
                // instead of the source.
                SelectBean owner = sourceBean;
                if (isCompany) {
                    owner = new SelectBean();
                    owner.setId(companyId);
                    owner.setCategory_name(text(etCompany));
                }
                // The counterpart opens with mode 1 and an extra false flag; both introducer
                // entries open with mode 2.
                getSupportDelegate().start(view.getId() == R.id.et_opposite
                        ? ProjectIntroduceAddDelegate.newInstance(owner, 1, isCompany, false)
                        : ProjectIntroduceAddDelegate.newInstance(owner, 2, isCompany));
                break;
            case R.id.et_status:
                ProjectStatePopDialog stateDialog = ProjectStatePopDialog.Companion.create(requireContext());
                stateDialog.showDialog(requireContext());
                stateDialog.setOnChooseListener(state -> {
                    etStatus.setText(state.getName());
                    followTypeId = String.valueOf(state.getId());
                });
                break;
            case R.id.rl_more:
                // Toggles the details section; the label follows the new state.
                boolean show = llDetail.getVisibility() != View.VISIBLE;
                llDetail.setVisibility(show ? View.VISIBLE : View.GONE);
                tvMore.setText(show ? "收起" : "展开更多");
                break;
            case R.id.tv_get_layout:
                pickPicture(layoutPics);
                break;
            case R.id.tv_lift_select:
            case R.id.iv_lift:
                pickPicture(liftPics);
                break;
            case R.id.lift_delete:
                // set(null) empties the grid.
                liftPics.set(null);
                break;
            case R.id.tv_home_select:
            case R.id.iv_home:
                pickPicture(homePics);
                break;
            case R.id.home_delete:
                homePics.set(null);
                break;
            case R.id.iv_add:
                // A null target means the picked picture becomes the cover.
                pickPicture(null);
                break;
            case R.id.pic_delete:
                setCover(null);
                break;
            case R.id.iv_voice_add:
                // Recording starts only after the audio and storage permissions are granted.
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                recordVoice();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showLong(R.string.no_limit);
                            }
                        }).request();
                break;
            case R.id.rl_voice:
                // The voice icon animates from the player's start until it stops or completes.
                AudioPlayManager.getInstance().startPlay(getContext(), Uri.parse(voiceUrl), new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri uri) {
                        ivVoice.startPlay();
                    }

                    @Override
                    public void onStop(Uri uri) {
                        ivVoice.stopPlay();
                    }

                    @Override
                    public void onComplete(Uri uri) {
                        ivVoice.stopPlay();
                    }
                });
                break;
            case R.id.iv_delete:
                // Playback is stopped before the note is removed, so the player does not keep
                // playing a note that is gone.
                AudioPlayManager.getInstance().stopPlay();
                setVoice(null, -1);
                break;
            case R.id.btn_sure:
                // The main button follows the screen's mode: local projects are saved locally, the
                // rest go to the server.
                if (check()) {
                    if (isOffline) {
                        saveLocal();
                    } else {
                        submit();
                    }
                }
                break;
            case R.id.btn_sure_offline:
                // Always saves locally; the button is visible only on a new project that is not
                // already offline.
                if (check()) {
                    saveLocal();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard first. Name, phone and address are required, in that order, and the first
     * empty one stops with a toast.
     */
    private boolean check() {
        KeyboardUtils.hideSoftInput(getProxyActivity());
        if (TextUtils.isEmpty(text(etName))) {
            ToastUtils.showShort("请输入客户姓名");
            return false;
        }
        if (TextUtils.isEmpty(text(etPhone))) {
            ToastUtils.showShort("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(text(etAddress))) {
            ToastUtils.showShort("请输入地址");
            return false;
        }
        return true;
    }

    /** The form as the server names its values. */
    private LinkedHashMap<String, Object> collect() {
        // Insertion order keeps the request fields in the order they are written here.
        LinkedHashMap<String, Object> p = new LinkedHashMap<>();
        p.put("name", text(etProject));
        p.put("linkman", text(etName));
        p.put("phone", text(etPhone));
        p.put("address", text(etAddress));
        if (!TextUtils.isEmpty(provinceId)) p.put("province_id", provinceId);
        if (!TextUtils.isEmpty(cityId)) p.put("city_id", cityId);
        if (!TextUtils.isEmpty(districtId)) p.put("district_id", districtId);
        // The coordinate is sent as bracketed keys only when both parts are present, and city and
        // district go only along with it.
        if (mCoordinate != null && !TextUtils.isEmpty(mCoordinate.getLatitude()) && !TextUtils.isEmpty(mCoordinate.getLongitude())) {
            p.put("coordinate[longitude]", mCoordinate.getLongitude());
            p.put("coordinate[latitude]", mCoordinate.getLatitude());
            if (!TextUtils.isEmpty(city)) p.put("city", city);
            if (!TextUtils.isEmpty(district)) p.put("district", district);
        }
        if (sourceBean != null) {
            p.put("come_from", sourceBean.getCategory_name());
            p.put("customer_source_category", sourceBean.getId());
        }
        // Zero ids are left out of the request rather than sent as 0.
        if (companyId != 0) p.put("customer_source_company", companyId);
        if (customerSourceId != 0) p.put("customer_source_id", customerSourceId);
        p.put("introducer", text(etIntroduce));
        p.put("introducer_phone", text(etIntroducephone));
        p.put("opposite_person", text(etOpposite));
        p.put("opposite_person_phone", oppositePhone == null ? "" : oppositePhone);
        // Follow type and its id are sent only when a status is shown; a missing id goes as "".
        if (!TextUtils.isEmpty(text(etStatus))) {
            p.put("follow_type", text(etStatus));
            p.put("follow_type_id", followTypeId == null ? "" : followTypeId);
        }
        p.put("implement_manage", text(etProjMan));
        p.put("implement_manage_phone", text(etManPhone));
        p.put("intention_product", text(etIntention));
        p.put("total_area", text(etArea));
        p.put("estate_window_color", text(etColor));
        p.put("floor_info", text(etFloor));
        p.put("total_floor_info", text(etFloorTotal));
        p.put("floor_plan", text(tvLayout));
        p.put("elevator_size", text(etFloorStock));
        p.put("cargo_elevator_size", text(etLiftStock));
        p.put("gate_size", text(etHomeStock));
        // The first checked radio gives 1 to 3; none checked gives 0, and the key is then omitted.
        int residence = rbHouse1.isChecked() ? 1 : rbHouse2.isChecked() ? 2 : rbHouse3.isChecked() ? 3 : 0;
        if (residence != 0) p.put("residence_type", residence);
        int situation = rbScene1.isChecked() ? 1 : rbScene2.isChecked() ? 2 : rbScene3.isChecked() ? 3 : 0;
        if (situation != 0) p.put("situation", situation);
        // The checked boxes are joined in order. For example, the first and third give "1,3", and
        // none gives "".
        List<String> methods = new ArrayList<>();
        if (cbMethod1.isChecked()) methods.add("1");
        if (cbMethod2.isChecked()) methods.add("2");
        if (cbMethod3.isChecked()) methods.add("3");
        p.put("temp_come_upstairs", TextUtils.join(",", methods));
        p.put("come_upstairs_note", text(etMethodDescription));
        p.put("remarks", text(etNote));
        p.put("note", text(etNoteOther));
        // Each grid is sent under its own key as a comma-joined list. When offline these are local
        // paths, not uploaded sources.
        for (PicGrid grid : new PicGrid[]{layoutPics, colorPics, areaPics, liftPics, homePics}) {
            p.put(grid.key, grid.joined());
        }
        if (coverSrc != null) p.put("cover_src", coverSrc);
        // The voice note is sent only when the layout has the voice section; "" clears it on the
        // server.
        if (llChooseItem != null) p.put("estate_voice", voiceUrl == null ? "" : voiceUrl);
        if (!TextUtils.isEmpty(customerListId)) p.put("customer_list_id", customerListId);
        // DG fields go only when the room section is visible, which happens only for DG users.
        if (llRoomInfo != null && llRoomInfo.getVisibility() == View.VISIBLE) {
            p.put("order_date", text(etOrderDate));
            p.put("house_style", text(etHouseStyle));
            // indexOf gives -1 for text not in the list, which becomes 0 and is not sent.
            int houseType = HOUSE_TYPES.indexOf(text(etHouseType)) + 1;
            if (houseType > 0) p.put("house_type", houseType);
            int stage = RENOVATION_STAGES.indexOf(text(etDecorationStage)) + 1;
            if (stage > 0) p.put("renovation_stage", stage);
            p.put("style", text(etStyle));
            p.put("main_room", text(etRoomMaster));
            p.put("guest_room", text(etRoomGuest));
            p.put("study_room", text(etRoomStudy));
            p.put("kids_room", text(etRoomChild));
            p.put("parents_room", text(etRoomElder));
            p.put("flex_room", text(etRoomMultifunction));
            p.put("living_room", text(etRoomLiving));
            p.put("dining_room", text(etRoomDining));
            p.put("entryway", text(etRoomEntrance));
            p.put("kitchen", text(etRoomKitchen));
            p.put("balcony", text(etRoomBalcony));
            p.put("wall", text(etRoomDoorWall));
            p.put("special_note", text(etSpecialNote));
            p.put("hardware_note", text(etHardwareNote));
        }
        return p;
    }

    private void submit() {
        // Without mBean the request creates at the collection URL; with it, the request targets
        // that project's id. The verb is chosen at the end.
        RestClient client = RestClient.builder()
                .url(mBean == null ? "/api/account/projects" : "/api/account/projects/" + mBean.getId())
                .loader(getContext())
                .params(collect())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        ToastUtils.showLong(entity.getMsg());
                        // The server message is shown whatever the outcome. Nothing else happens
                        // if the call failed or isDestory is set.
                        if (!entity.isSuccessful() || isDestory) {
                            return;
                        }
                        if (mBean == null) {
                            // The new project's id, when present in the response, is passed along
                            // with ADD_PROJECT_TO.
                            JSONObject created = JSON.parseObject(entity.getObj());
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                            EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", created == null ? null : created.getString("id")));
                            LiveEventBus.get("webRefresh", Boolean.class).post(true);
                            LiveEventBus.get("createProject", Boolean.class).post(true);
                        } else {
                            // The Simple screens read the cached project: a cached one takes the
                            // server's answer, keeping its owner and offline flag; HOME_REFRESH2
                            // reloads the Simple home and its 项目 list.
                            ProjectBeanDao projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
                            ProjectBean cached = projectBeanDao.load(mBean.getId());
                            ProjectBean saved = GsonUtil.getGson().fromJson(entity.getObj(), ProjectBean.class);
                            if (cached != null && saved != null) {
                                saved.setUserId(cached.getUserId());
                                saved.setIsOffline(cached.getIsOffline());
                                projectBeanDao.update(saved);
                            }
                            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                        }
                        // The screen closes only after a successful save.
                        getSupportDelegate().pop();
                    }
                })
                .build();
        if (mBean == null) {
            client.post();
        } else {
            client.patch();
        }
    }

    /** Keeps the project in the local database until it is synchronised. */
    private void saveLocal() {
        // Reuses collect() so local fields hold exactly what would have been sent.
        Map<String, Object> p = collect();
        ProjectLocalBeanDao dao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        boolean isNew = localBean == null;
        ProjectLocalBean b = isNew ? new ProjectLocalBean() : localBean;
        // The timestamp, to the second, is both the id and the creation time of a new local
        // project, and it is the update time on every save.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        if (isNew) {
            b.setId(now);
            b.setCreated_at(now);
            b.setUserId(AccountManager.getCurrentUser().getId());
        }
        b.setUpdated_at(now);
        b.setName(stringParam(p, "name"));
        b.setLinkman(stringParam(p, "linkman"));
        b.setPhone(stringParam(p, "phone"));
        b.setAddress(stringParam(p, "address"));
        // A missing coordinate leaves any stored latitude and longitude as they were.
        if (mCoordinate != null) {
            b.setLatitude(mCoordinate.getLatitude());
            b.setLongitude(mCoordinate.getLongitude());
        }
        b.setCome_from(stringParam(p, "come_from"));
        b.setCustomer_source_category(sourceBean == null ? 0 : sourceBean.getId());
        b.setCustomer_source_category_obj(sourceBean);
        b.setCustomer_source_company(companyId);
        b.setCustomer_source_id(customerSourceId);
        b.setIntroducer(stringParam(p, "introducer"));
        b.setIntroducer_phone(stringParam(p, "introducer_phone"));
        b.setOpposite_person(stringParam(p, "opposite_person"));
        b.setOpposite_person_phone(stringParam(p, "opposite_person_phone"));
        b.setFollow_type(stringParam(p, "follow_type"));
        b.setFollow_type_id(stringParam(p, "follow_type_id"));
        b.setImplement_manage(stringParam(p, "implement_manage"));
        b.setImplement_manage_phone(stringParam(p, "implement_manage_phone"));
        b.setIntention_product(stringParam(p, "intention_product"));
        b.setTotal_area(stringParam(p, "total_area"));
        b.setEstate_window_color(stringParam(p, "estate_window_color"));
        b.setFloor_info(stringParam(p, "floor_info"));
        b.setTotal_floor_info(stringParam(p, "total_floor_info"));
        b.setFloor_plan(stringParam(p, "floor_plan"));
        b.setElevator_size(stringParam(p, "elevator_size"));
        b.setCargo_elevator_size(stringParam(p, "cargo_elevator_size"));
        b.setGate_size(stringParam(p, "gate_size"));
        // stringParam turns the integer code into text, for example 2 into "2"; an absent key
        // gives null.
        b.setResidence_type(stringParam(p, "residence_type"));
        // collect() stores situation as a boxed int, so the cast holds; an absent key gives 0.
        b.setSituation(p.get("situation") == null ? 0 : (Integer) p.get("situation"));
        b.setTemp_come_upstairs(stringParam(p, "temp_come_upstairs"));
        b.setRemarks(stringParam(p, "remarks"));
        b.setFloor_plan_src(layoutPics.joined());
        b.setEstate_window_imgs(colorPics.joined());
        b.setEstate_info_img(areaPics.joined());
        b.setCargo_lift_imgs(liftPics.joined());
        b.setCargo_house_imgs(homePics.joined());
        // As with the server, an untouched cover (null) keeps the stored one.
        if (coverSrc != null) b.setCover_src(coverSrc);
        if (isNew) {
            dao.insert(b);
        } else {
            dao.update(b);
        }
        // Refreshes the offline lists. A new project also opens its detail by the id just given.
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));
        if (isNew) EventBus.getDefault().post(new MessageEvent("HOME_GO_DETAIL2", b.getId()));
        ToastUtils.showShort("已保存到本地");
        getSupportDelegate().pop();
    }

    /**
     * Keeps null as null, so an absent key is stored as null rather than the text "null".
     */
    private static String stringParam(Map<String, Object> p, String key) {
        Object value = p.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Companies are fetched for the chosen source's category, and a source must be chosen first.
     */
    private void chooseCompany() {
        if (sourceBean == null) {
            ToastUtils.showLong("请先选择客户来源再进行选择");
            return;
        }
        RestClient.builder()
                .url("/api/account/customer-source-company")
                .params("category_id", String.valueOf(sourceBean.getId()))
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        if (!entity.isSuccessful()) {
                            ToastUtils.showLong(entity.getMsg());
                            return;
                        }
                        List<ChannelCompanyBean> companies = JSONArray.parseArray(entity.getObj(), ChannelCompanyBean.class);
                        if (companies == null || companies.isEmpty()) {
                            ToastUtils.showShort("该来源下暂无公司，请添加后再选择");
                            return;
                        }
                        CompanytSelectDialog dialog = CompanytSelectDialog.Companion.create(requireContext());
                        // A new company clears the introducer and its id, since the introducer
                        // belongs to the company; the counterpart is kept.
                        dialog.setOnChooseListener(company -> {
                            companyId = company.getId();
                            etCompany.setText(company.getCompany_name());
                            etIntroduce.setText("");
                            etIntroducephone.setText("");
                            customerSourceId = 0;
                        });
                        dialog.showDialog(requireContext(), companies);
                    }
                })
                .build()
                .get();
    }

    /**
     * The list is copied into a fresh ArrayList for the dialog, and the chosen text goes into the
     * target field.
     */
    private void choose(List<String> items, String title, EditText target) {
        SelectPopDialod dialog = SelectPopDialod.Companion.create(requireContext());
        dialog.showDialog(requireContext(), new ArrayList<>(items), title);
        dialog.setOnChooseListener(target::setText);
    }

    private void chooseDate() {
        Calendar c = Calendar.getInstance();
        // The picker's month is zero-based, hence the +1. Month 2 and day 7 give "-03-07" after
        // the year.
        new DatePickerDialog(requireContext(), (picker, year, month, day) ->
                etOrderDate.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickContact(int requestCode) {
        // The request code passes through to onActivityResult, which tells the two contact fields
        // apart.
        PermissionUtils.permission("CONTACTS").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(R.string.no_limit);
            }
        }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or a result without data are ignored.
        if ((requestCode != PICK_LINKMAN && requestCode != PICK_MANAGER) || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = requireContext().getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String name = cursor.getString(0);
            // Dashes and spaces are stripped, so "12-34 56" becomes "123456"; a missing number
            // becomes "".
            String number = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[- ]", "");
            if (requestCode == PICK_LINKMAN) {
                etName.setText(name);
                etPhone.setText(number);
            } else {
                etProjMan.setText(name);
                etManPhone.setText(number);
            }
        }
    }

    /**
     * The target must be recorded before the picker opens, because the result arrives later
     * through the TAG_PIC_SELECT callback.
     */
    private void pickPicture(PicGrid target) {
        picTarget = target;
        startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
    }

    /** A picked picture: compressed, then uploaded (kept as a local file for a local project). */
    private void onPicture(Uri uri) {
        // The target is captured now, so a later pick cannot redirect this picture while it
        // compresses or uploads.
        final PicGrid target = picTarget;
        final File file = UriUtils.uri2File(uri);
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            return;
        }
        // The limit is 20 × 1024 × 1024 = 20971520 bytes; larger files are refused before
        // compression.
        if (file.length() > 20 * 1024 * 1024) {
            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
            return;
        }
        // Luban leaves files of 500 KB or less uncompressed and writes the rest into tempPicPath.
        Luban.with(getContext())
                .load(file)
                .ignoreBy(500)
                .setTargetDir(tempPicPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LatteLoader.showLoading(getContext());
                    }

                    @Override
                    public void onSuccess(File compressed) {
                        LatteLoader.stopLoading();
                        if (compressed == null || compressed.length() == 0) {
                            ToastUtils.showLong("图片上传失败");
                        } else if (isOffline) {
                            addPicture(target, compressed.getAbsolutePath());
                        } else {
                            upload(compressed, src -> addPicture(target, src));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LatteLoader.stopLoading();
                        ToastUtils.showLong("图片上传失败");
                    }
                }).launch();
    }

    private void addPicture(PicGrid target, String src) {
        // Returns early when isDestory is set, so late results do not touch the views.
        if (isDestory) return;
        if (target == null) {
            setCover(src);
        } else {
            target.list.add(src);
            // The grid lists the same list object, so notifying the adapter shows the new picture.
            target.adapter.notifyDataSetChanged();
        }
    }

    private interface Uploaded {
        void done(String src);
    }

    /**
     * Sends the file to /api/uploads and passes the returned src on. On failure it shows the
     * message and does not call back.
     */
    private void upload(File file, Uploaded uploaded) {
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(file)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            uploaded.done(JSON.parseObject(entity.getObj()).getString("src"));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    private void setCover(String src) {
        // A null src is stored as "", so collect() sends an empty cover and clears it.
        coverSrc = src == null ? "" : src;
        if (TextUtils.isEmpty(src)) {
            ivAdd.setImageResource(R.mipmap.iv_add);
            picDelete.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(src).into(ivAdd);
            picDelete.setVisibility(View.VISIBLE);
        }
    }

    /** seconds below 0: the length is not known (a note loaded with the project). */
    private void setVoice(String url, int seconds) {
        voiceUrl = url;
        boolean has = !TextUtils.isEmpty(url);
        llChooseItem.setVisibility(has ? View.VISIBLE : View.GONE);
        // A known length shows as seconds followed by two quotes, for example 12 gives "12''"; no
        // note or an unknown length shows nothing.
        tvVoice.setText(has && seconds >= 0 ? seconds + "''" : "");
    }

    /** Hold-to-talk sheet; the recording becomes the project's voice note. */
    private void recordVoice() {
        Dialog sheet = new Dialog(requireContext(), R.style.Bottom2Dialog);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.delegate_voice_bottom, null);
        sheet.setContentView(content);
        // The ll_share view only closes the sheet.
        content.findViewById(R.id.ll_share).setOnClickListener(v -> sheet.dismiss());
        File dir = new File(PathUtils.getExternalStoragePath(), "record_audio");
        FileUtils.createOrExistsDir(dir);
        AudioRecordManager recorder = AudioRecordManager.getInstance(getContext());
        recorder.setAudioSavePath(dir.getAbsolutePath());
        recorder.setMaxVoiceDuration(MAX_VOICE_TIME);
        ((RecordAudioButton) content.findViewById(R.id.btn_speak)).setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                // Playback is stopped first so the player and the recorder do not run together.
                AudioPlayManager.getInstance().stopPlay();
                recorder.startRecord();
            }

            @Override
            public void onStopRecord() {
                recorder.stopRecord();
            }

            @Override
            public void onWillCancelRecord() {
                recorder.willCancelRecord();
            }

            @Override
            public void onContinueRecord() {
                recorder.continueRecord();
            }
        });
        recorder.setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                // The tip popup is created once and reused, and is shown under llContainer.
                if (recordVoicePop == null) {
                    recordVoicePop = new RecordVoicePop(getContext());
                }
                recordVoicePop.showAsDropDown(llContainer);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (recordVoicePop != null) recordVoicePop.showTimeOutTipView(counter);
            }

            @Override
            public void setRecordingTipView() {
                if (recordVoicePop != null) recordVoicePop.showRecordingTipView();
            }

            @Override
            public void setAudioShortTipView() {
                if (recordVoicePop != null) recordVoicePop.showRecordTooShortTipView();
            }

            @Override
            public void setCancelTipView() {
                if (recordVoicePop != null) recordVoicePop.showCancelTipView();
            }

            @Override
            public void destroyTipView() {
                if (recordVoicePop != null) recordVoicePop.dismiss();
            }

            @Override
            public void onStartRecord() {
            }

            @Override
            public void onAudioDBChanged(int db) {
                if (recordVoicePop != null) recordVoicePop.updateCurrentVolume(db);
            }

            @Override
            public void onFinish(Uri audioPath, int seconds) {
                // Without a path nothing is uploaded and the sheet stays open for another try.
                if (audioPath == null || audioPath.getPath() == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                File file = new File(audioPath.getPath());
                // Only after a successful upload is the note set, the local file deleted and the
                // sheet closed; if the upload fails, the file and the sheet stay.
                upload(file, src -> {
                    setVoice(src, seconds);
                    FileUtils.delete(file);
                    sheet.dismiss();
                });
            }
        });
        sheet.show();
    }

    /**
     * Runs on the main thread, so the handlers can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "CHOOSE_LOCATION":
                MapChooseBean place = (MapChooseBean) event.getObj();
                mCoordinate = new CoordinateBean(String.valueOf(place.getLat()), String.valueOf(place.getLon()));
                city = place.getCity();
                district = place.getDistrict();
                // Both lookups run asynchronously and fill the ids when they answer, so an
                // immediate submit can still send the old ids.
                lookUpCity(city, true);
                lookUpCity(district, false);
                String area = place.getArea() == null ? "" : place.getArea();
                // The address is area, then content unless it equals the area or is missing, then
                // title. For example, area "A", content "A" and title "T" give "AT".
                String content = area.equals(place.getContent()) || place.getContent() == null ? "" : place.getContent();
                etAddress.setText(area + content + (place.getTitle() == null ? "" : place.getTitle()));
                break;
            case "CUSTOM_SELECT_CALLBACK":
                CustomInfoBean custom = (CustomInfoBean) event.getObj();
                if (custom != null) {
                    // A customer picked from the list replaces the name and phone and links the
                    // project to that customer.
                    customerListId = String.valueOf(custom.getId());
                    etName.setText(custom.getName());
                    etPhone.setText(custom.getPhone());
                }
                break;
            case "INTRODUCE_MEMBER_DATA":
                IntroduceBean introducer = (IntroduceBean) event.getObj();
                if (introducer != null) {
                    etIntroduce.setText(introducer.getName());
                    // The introducer's string id is parsed to an int for customer_source_id.
                    customerSourceId = Integer.parseInt(introducer.getId());
                    // When a company linkman exists, the phone field shows "linkman(phone)";
                    // otherwise it shows the phone alone.
                    etIntroducephone.setText(TextUtils.isEmpty(introducer.getCompany_linkman()) ? introducer.getPhone()
                            : introducer.getCompany_linkman() + "(" + introducer.getPhone() + ")");
                }
                break;
            case "OPPOSITE_PERSON":
                IntroduceBean opposite = (IntroduceBean) event.getObj();
                if (opposite != null) {
                    etOpposite.setText(opposite.getName());
                    oppositePhone = opposite.getPhone();
                }
                break;
            default:
                break;
        }
    }

    /** The first city matching the name gives the city and province ids, or the district id. */
    private void lookUpCity(String keyword, boolean isCity) {
        // An empty name is not looked up, leaving its ids as they were.
        if (TextUtils.isEmpty(keyword)) return;
        RestClient.builder()
                .url("api/cities")
                .params("keyword", keyword)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A failed call, an empty body or an empty array changes nothing.
                        JSONArray found = entity.isSuccessful() && !TextUtils.isEmpty(entity.getObj()) ? JSONArray.parseArray(entity.getObj()) : null;
                        if (found == null || found.isEmpty()) return;
                        JSONObject first = found.getJSONObject(0);
                        if (isCity) {
                            cityId = first.getString("id");
                            // For a city, the match's fid is taken as the province id.
                            provinceId = first.getString("fid");
                        } else {
                            districtId = first.getString("id");
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus, matching the registration in onBindView, and stops any
        // playing note.
        EventBus.getDefault().unregister(this);
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroyView();
    }

    /** A picture grid: its last cell adds a picture, a picture opens large, its cross removes it. */
    private final class PicGrid {
        /**
         * The server field name under which this grid is filled and sent; the adapter also
         * receives it.
         */
        final String key;
        final List<String> list = new ArrayList<>();
        final GridViewAdapter adapter;

        PicGrid(GridView grid, String key) {
            this.key = key;
            adapter = new GridViewAdapter(getContext(), list, key);
            grid.setAdapter(adapter);
            // Positions inside the list open the picture; the position past the end is the add
            // cell.
            grid.setOnItemClickListener((parent, view, position, id) -> {
                if (position < list.size()) {
                    getSupportDelegate().start(ImageDelegate.newInstance(list.get(position)));
                } else {
                    pickPicture(this);
                }
            });
            // Removes the picture at the cross's position and redraws the grid.
            adapter.setOnActionListener(position -> {
                list.remove(position);
                adapter.notifyDataSetChanged();
            });
        }

        /**
         * Splits on commas, trims each part and drops empty parts and "null". For example, "a.jpg,
         * ,null,b.jpg" gives two pictures; null or "" empties the grid.
         */
        void set(String joined) {
            list.clear();
            if (!TextUtils.isEmpty(joined)) {
                for (String src : joined.split(",")) {
                    if (!TextUtils.isEmpty(src.trim()) && !"null".equals(src.trim())) list.add(src.trim());
                }
            }
            adapter.notifyDataSetChanged();
        }

        /**
         * Joins with commas and no spaces; an empty grid gives "".
         */
        String joined() {
            return TextUtils.join(",", list);
        }
    }
}
