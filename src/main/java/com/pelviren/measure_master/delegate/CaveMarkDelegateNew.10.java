package com.pelviren.measure_master.delegate;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.adapter.AddBotImgAdapter;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 洞口标注页面
 *
 */
public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {




	/***********************************洞口标注***********************************************/


	private boolean isNewCaveAdd = false;
	private String caveTypeName;

	@BindView(com.pelviren.measure_master.R.id.mark_view)
	MarkViewNoBoard markViewBoard;
	private CaveBean caveBean;//洞穴实体类
	private static String mImageUrl;
	private static boolean isNeedSave;
	private String caveDetailId;
	private String mCaveId;//洞穴id
	private List<CaveBeanSimple.CaveDetailBean> mMarkList;
	private boolean isMenc;
	private String mName; //洞穴名称

	private int mDataType;
	private String type;
	private String definitionArea;
	private String caveTotalArea;

	private String projectId;


	@BindView(com.pelviren.measure_master.R.id.rv_bot_new)
	RecyclerView recyclerViewNew;

	AddBotImgAdapter mBotAdapter;
	private Context context;
	private boolean isDestoryed;
	//点线面语音
	List<IMeasureItem> lines;
	StringBuilder measure_json,polygon_json,voice_json,irregular_json,image_identification;
	Integer[] list;
	boolean isReturn;
	int postNum,allNum;
	boolean isLast;
	List<MeasureIrregBean> poList;
	private ProjectBeanDao projectBeanDao;
	private ProjectLocalBeanListDao projectLocalBeanListDao;

	/**
	 * Stores the current cave as an offline record: it updates the project in the local list table
	 * if present, otherwise copies it from the project table and inserts it.
	 */
	private void newData(String picUrl, String json, File file, String mark_json
			, String voice_json, String polygon_json,String irregular_json, String image_identification) {
		Log.e("newDatanewData","调用newData了");
		Log.e("数据库表二中存在这个离线项目，只需要更新3","newData了+"+picUrl);
		Log.e("数据库表二中存在这个离线项目，只需要更新3","newData了+"+mImageUrl);
		if (caveBean==null){
			caveBean = new CaveBean();
		}
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		Log.e("数据库表二中存在这个离线项目，只需要更新3","time为："+time);
		//新建洞穴
		caveBean.setCreated_at(time);
		// The id is the same seconds-resolution timestamp as created_at, so saves within the same
		// second get equal ids.
		caveBean.setId(time);

		// When mCaveId is null and isMenc is set, the new id becomes mCaveId, so later saves on
		// this page append to this cave instead of creating another.
		if (mCaveId == null) {
			if (isMenc){
				caveBean.setName(caveTypeName);
				mCaveId = caveBean.getId();
			}else {
				caveBean.setName(mName);
			}
		}else {
			caveBean.setName(mName);
		}
		if (isMenc){
			if (mImageUrl == ""){
				mImageUrl = picUrl;
			}
			caveBean.setThumbnail(picUrl);
		}else {
			caveBean.setThumbnail(picUrl);
		}
		caveBean.setProject_id(projectId);
		caveBean.setMarking_json(mark_json);
		caveBean.setVoice_json(voice_json);

		int viewH = markViewBoard.getHeight();
		int viewW = markViewBoard.getWidth();
		int width = markViewBoard.getPicWidth();
		int height = markViewBoard.getPicHeight();
		DataBean data = new DataBean();
		data.setJson(json);//测量数据
		data.setVoice_json(voice_json);
		data.setMarking_json(mark_json);
		if(isMenc){
			data.setThumbnail(mImageUrl);
		}else {
			data.setThumbnail(picUrl);
		}
		String images;
		// A picture held by BigPicManager takes priority over picUrl as the full-size image path.
		if (BigPicManager.getUri()== null){
			images = picUrl;
		}else {
			images = UriUtils.uri2File(BigPicManager.getUri()).getAbsolutePath();
		}
		if (isMenc){
			data.setUrl(picUrl);
		}else {
			// The file path is used only when no image path was found.
			data.setUrl(TextUtils.isEmpty(images) ? file.getAbsolutePath() : images);
		}
		//点线面
		data.setHeight(String.valueOf(viewH));
		data.setWidth(String.valueOf(viewW));
		data.setPicWidth(String.valueOf(width));
		data.setPicHeight(String.valueOf(height));
		// String.valueOf turns a null argument into the text "null".
		data.setIrregular_json(String.valueOf(irregular_json));
		data.setPolygon_json(String.valueOf(polygon_json));
		data.setImage_identification(String.valueOf(image_identification));
		caveBean.setData(data);
		//桂桂版本使用measure_bearing，其他版本使用measure_type
		if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
			if (!TextUtils.isEmpty(type)) {
				caveBean.setMeasure_bearing(type);
			}
		} else {
			if (!TextUtils.isEmpty(type)) {
				caveBean.setMeasure_type(type);
			}
		}

		List<DataBeanX> list3 = new ArrayList<>();
		DataBeanX dataBeanX = new DataBeanX();
		//新建洞穴信息
		dataBeanX.setIs_shortcut(0);
		dataBeanX.setData(data);
		dataBeanX.setCreated_at(time);
		dataBeanX.setId(time);

		// 优先使用definitionArea作为总面积
		if (!TextUtils.isEmpty(definitionArea)) {
			dataBeanX.setTotal_area(Float.valueOf(definitionArea));
		}else {
			if (!TextUtils.isEmpty(caveTotalArea)){
				dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
			}
		}
		list3.add(dataBeanX);
		caveBean.setCave_detail(list3);
		caveBean.setIsOffline("1");
		//总之只需要把当前洞口信息放在和这个离线项目对应的洞穴数据的头部
		ProjectLocalBeanList projectLocalBean= projectLocalBeanListDao.load(projectId);
		if (projectLocalBean!=null){
			Log.e("1427","insert2");
			Log.e("hwx96","数据库表二中存在这个离线项目，只需要更新3"+mImageUrl);
			Log.e("hwx96","projectId:"+projectId);
			ProjectBean projectBeanLocal = projectLocalBean.getProjectBean();
			Log.e("hwx96","projectBean:"+ JSON.toJSONString(projectBeanLocal));
			List<CaveBean> caves = projectBeanLocal.getCaves();
			if (caves == null) {
				caves = new ArrayList<>();
			}
			// Stays true only when no stored cave has mCaveId; in that case the whole caveBean is
			// put at the head of the list.
			boolean isCaveExist = true;
			for (int i = 0; i < caves.size(); i++) {
				Log.e("AAAA","mCaveId:"+mCaveId);
				if (caves.get(i).getId().equals(mCaveId)){
					Log.e("hwx96","满足了+"+mCaveId);
					// For a matching cave only dataBeanX is appended to its details; the other
					// caveBean fields are not written into the stored cave.
					List<DataBeanX> list33 = caves.get(i).getCave_detail();
					list33.add(dataBeanX);
					caves.get(i).setCave_detail(list33);
					isCaveExist = false;
					CaveBeanSimple.CaveDetailBean caveDetailBean= new CaveBeanSimple.CaveDetailBean();//洞穴列表对象
					CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanXX = new CaveBeanSimple.CaveDetailBean.DataBeanX();//洞穴列表对象dataBeanX
					dataBeanXX.setThumbnail(mImageUrl);
					dataBeanXX.setUrl(mImageUrl);
					dataBeanXX.setPicture_of_marking(mImageUrl);
					caveDetailBean.setData(dataBeanXX);
					caveDetailBean.setId(time);

					caveDetailId = caveDetailBean.getId();
					//缩略图 使用caveDetailBean
					Log.e("refreshUI","保存的3+"+picUrl);
					Log.e("mB更新","isNeedSave:"+isNeedSave);
					// The bottom list gets the new entry only when isNeedSave is false; either
					// way, every entry is unchecked and only the last one is checked.
					if (!isNeedSave){
						mMarkList.add(caveDetailBean);
					}
					//刷新UI
					Log.e("hwx96","mMarkList add了2-------------"+caveDetailBean.getId());
					isNewCaveAdd = true;
					Log.e("false","false2");
					for (int j=0;j<mMarkList.size();j++)
					{
						mMarkList.get(j).setCheck(false);
					}
					mMarkList.get(mMarkList.size()-1).setCheck(true);
					if (mBotAdapter!=null){
						mBotAdapter.notifyDataSetChanged();
					}
					Log.e("mB更新","mBotAdapter.notifyDataSetChanged();4");
					recyclerViewNew.scrollToPosition(mMarkList.size() - 1);
					break;
				}
			}
			Log.e("hwx96","满足了+"+isCaveExist);
			if (isCaveExist) {
				caves.add(0,caveBean);
			}
			projectBeanLocal.setCaves(caves);
			// The project cover always follows the latest saved thumbnail.
			projectBeanLocal.setCover_src(picUrl);
			projectLocalBean.setId(projectId);
			projectLocalBean.setProjectBean(projectBeanLocal);
			projectLocalBeanListDao.update(projectLocalBean);
		}else {
			Log.e("hwx96","数据库表二中不存在这个离线的项目,需要新插入,获取表一的项目信息，将洞口置空插入新洞口");
			// With no projectId there is no table one row to copy from, so the page closes and
			// nothing is saved.
			if (projectId ==null){
				getSupportDelegate().pop();
				ToastUtils.showShort("纯离线模式下无法创建项目，请在线创建项目");
				return;
			}
			//从表一中取出项目信息
			ProjectBean projectBeanPure= projectBeanDao.load(projectId);

			List<CaveBean> cavePure = new ArrayList<>();//洞穴数据
			//手动实体类映射
			ProjectBean projectBeanNotPure = CaveUtil.modelA2B(projectBeanPure);
			//添加洞穴信息
			cavePure.add(0,caveBean);
			projectBeanNotPure.setCaves(cavePure);
			projectBeanNotPure.setCover_src(picUrl);

			//插入表二
			ProjectLocalBeanList projectLocalBeanNew = new ProjectLocalBeanList();
			projectLocalBeanNew.setId(projectId);
			projectLocalBeanNew.setProjectBean(projectBeanNotPure);
			projectLocalBeanListDao.insert(projectLocalBeanNew);
			Log.e("1427","insert1");
		}
		LatteLoader.stopLoading();
		ToastUtils.showLong("保存成功");
		Log.i("savess-","保存成功饿2");
		// Only a returning save closes the page and refreshes home; the two updates below are
		// posted in every case.
		if (isReturn){
			getSupportDelegate().pop();
			//刷新首页
			EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
			// 刷新项目详情列表
			EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
			EventBus.getDefault().post(new MessageEvent("HOME_WIFI",null));
		}
		Log.e("hwx","pop7");

		// 刷新项目详情列表
		EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
		EventBus.getDefault().post(new MessageEvent("HOME_WIFI",null));

		mDataType = 2;// 保存成功，状态变为已保存图片状态
	}

	/**
	 * Serialises the board's marks into one string per kind, then saves pending shape images first
	 * or goes straight to sortData.
	 */
	private void saveMeasureLines(String picUrl) {
		Log.e("picUrlpicUrlpicUrl","saveMeasureLines了"+picUrl);
		// A destroyed page has nothing left to read marks from.
		if (isDestoryed) {
			return;
		}
		if (TextUtils.isEmpty(picUrl)){
			ToastUtils.showLong("保存缩略图失败");
			return;
		}
		// If the bound view is gone, a new board is built on the stored large picture so marks can
		// still be read.
		if (markViewBoard==null){
			markViewBoard = new MarkViewNoBoard(context);
			if (BigPicManager.getUri() != null) {
				markViewBoard.setImageLayer(BigPicManager.getUri());
				Log.e("setImageLayer","setImageLayer6");
			}
		}
        lines = markViewBoard.getAllMeasureLines();
		voice_json = new StringBuilder();
		image_identification = new StringBuilder();
		polygon_json = new StringBuilder();
		measure_json = new StringBuilder();
		irregular_json = new StringBuilder();
		//测量线
		if (lines != null && lines.size() > 0) {
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 101){
					MeasureLineBean bean = (MeasureLineBean) lines.get(i);
					if (bean.isShowBoard()) {
						if (bean.getStartPoint()!=null && bean.getEndPoint()!=null){
							// Each line is "startX,startY,endX,endY;", written only for board
							// lines with both ends set.
							measure_json.append(bean.getStartPoint().x);
							measure_json.append(",");
							measure_json.append(bean.getStartPoint().y);
							measure_json.append(",");
							measure_json.append(bean.getEndPoint().x);
							measure_json.append(",");
							measure_json.append(bean.getEndPoint().y);
							measure_json.append(";");
							// Stepping i back after the removal keeps the loop on the item that
							// moved into this slot.
							lines.remove(i);
							i--;
						}
					}
				}
			}
		}
		//语音
		if (lines != null && lines.size() > 0) {
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 107){
					MeasureVoiceBean bean = (MeasureVoiceBean) lines.get(i);
					if (bean.getStartPoint()!=null){
						// Each voice mark is "url,urlTime,x,y;".
						voice_json.append(bean.getUrl());
						voice_json.append(",");
						voice_json.append(bean.getUrlTime());
						voice_json.append(",");
						voice_json.append(bean.getStartPoint().x);
						voice_json.append(",");
						voice_json.append(bean.getStartPoint().y);
						voice_json.append(";");
						lines.remove(i);
						i--;
					}
				}
			}
		}
		//图像识别
		if (lines != null && lines.size() > 0) {
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 91){
					MeasureImageBean bean = (MeasureImageBean) lines.get(i);
					if (bean.getStartTop()!=null && bean.getEndBot()!=null){
						String img
								= StringUtil.getAdd2Name(bean.getImgAdd());
						image_identification.append(img);
						image_identification.append(",");
						image_identification.append(bean.getStartTop().x);
						image_identification.append(",");
						image_identification.append(bean.getStartTop().y);
						image_identification.append(",");

						// Width and height come from the two corners, e.g. startTop (10,20) and
						// endBot (110,70) give 100 and 50.
						image_identification.append(bean.getEndBot().x-bean.getStartTop().x); //矩形图像宽
						image_identification.append(",");
						image_identification.append(bean.getEndBot().y-bean.getStartTop().y); //矩形图像高

						image_identification.append(";");
						lines.remove(i);
						i--;
					}
				}
			}
		}

		//面积
		if (lines != null && lines.size() > 0) {
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 92){
					MeasurePolygonBean bean = (MeasurePolygonBean) lines.get(i);
					if (bean.getPointF1()!=null && bean.getPointF2()!=null && bean.getPointF3()!=null){
						// Each area is three corners, or four when the fourth point exists, as six
						// or eight numbers ending in ";".
						polygon_json.append(bean.getPointF1().x);
						polygon_json.append(",");
						polygon_json.append(bean.getPointF1().y);
						polygon_json.append(",");
						polygon_json.append(bean.getPointF2().x);
						polygon_json.append(",");
						polygon_json.append(bean.getPointF2().y);
						polygon_json.append(",");
						polygon_json.append(bean.getPointF3().x);
						polygon_json.append(",");
						polygon_json.append(bean.getPointF3().y);
						if (bean.getPointF4()!=null){
							polygon_json.append(",");
							polygon_json.append(bean.getPointF4().x);
							polygon_json.append(",");
							polygon_json.append(bean.getPointF4().y);
						}
						polygon_json.append(";");
						lines.remove(i);
						i--;
					}
				}
			}
		}

		// Counters are reset per save, so upload progress starts from zero each time.
		postNum = 0;
		allNum = 0;
		//不规则形状 需要特别处理
		isLast = false;
        if (lines != null && lines.size() > 0) {
			//先把已上传的形状生成str
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 90){
					MeasureIrregBean bean = (MeasureIrregBean) lines.get(i);
					if (bean.getStartTop()!=null && bean.getEndTop()!=null && bean.getEndBot()!=null && bean.getStartBot()!=null){
						// Every shape with all four corners leaves the list here, whatever its
						// path, but only those whose path starts with "http" are written, as
						// "x1,y1,x2,y2,x3,y3,x4,y4,path,android;".
						if (bean.getImgPath().startsWith("http")){
							irregular_json.append(bean.getStartTop().x);
							irregular_json.append(",");
							irregular_json.append(bean.getStartTop().y);
							irregular_json.append(",");
							irregular_json.append(bean.getEndTop().x);
							irregular_json.append(",");
							irregular_json.append(bean.getEndTop().y);
							irregular_json.append(",");

							irregular_json.append(bean.getEndBot().x);
							irregular_json.append(",");
							irregular_json.append(bean.getEndBot().y);
							irregular_json.append(",");
							irregular_json.append(bean.getStartBot().x);
							irregular_json.append(",");
							irregular_json.append(bean.getStartBot().y);
							irregular_json.append(",");
							String path = bean.getImgPath();
							irregular_json.append(path);//图片路径
							irregular_json.append(",");
							irregular_json.append("android");

							irregular_json.append(";");


						}
						lines.remove(i);
						i--;
					}
				}
			}
		}
		//将需要处理的poList对象一次添加满
		if (poList!=null){
			poList.clear();
		}
        // Only type 90 items without all four corners are left for this pass; each counts toward
        // allNum, and those with a non-http path are queued in poList.
        if (lines != null && lines.size() > 0) {
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 90){
					allNum++;
					MeasureIrregBean bean = (MeasureIrregBean) lines.get(i);
					if (!bean.getImgPath().startsWith("http")){
						poList.add(bean);
					}
					lines.remove(i);
					i--;
				}
			}
		}

		//如果没有小图要保存了，那么就确定标出数据
		if (poList==null ||poList.size()==0){
			sortData(picUrl);
		}else {
			//先保存小图
			getImgUr(poList.get(0).getImgPath(),poList.get(0),picUrl);
		}
	}
}
