package com.pelviren.measure_master.ui.measure;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureText;
import java.util.List;

/*
 * Helpers that show or hide the action buttons, compute a point offset along a line,
 * and decide which handle or region of a measurement item lies under a touch point.
 */
public class MeasureViewNoBoard extends FrameLayout {

	private IMeasureItem CURRENT_LINE;
	private boolean isEditable;
	private float mScale;
	private String voiceUrl;
	private boolean isMouse;

	public interface InputActionListener{
		public void updateValue(String newValue,String newArea,String newArc);
		public void updateValue(String newValue,boolean isArea,boolean showArea,boolean showArc,String newArc);
		public void showCancel(boolean isShow);
		public void showDelete(boolean isShow);
		public void showArc(boolean isShow);
		public void showRedraw(boolean isShow);
		public void inputTextContent(String text,int textColor,int textSize);
		public void inputAngleValue(String text);
		public void inputAction(String action,String value);
		public void inputArcAction(String action,String value,String arc);
		public void showStartVideo(boolean isShow,String voiceId);
	}

	private InputActionListener inputActionListener;

	/**
	 * 取消
	 */
	private void showCancel(){
		// Hiding also clears the delete button. Showing leaves delete as it is.
		if(CURRENT_LINE!=null){
			if(inputActionListener!=null){
				inputActionListener.showCancel(true);//显示取消按钮
			}
		}else{
			if(inputActionListener!=null){
				inputActionListener.showCancel(false);//取消按钮
				inputActionListener.showDelete(false);//取消删除按钮
			}
		}
	}

	/**
	 * 重绘
	 */
	private void showRedraw(){
		// Visibility follows whether an item is selected. Without a listener nothing happens.
		if(CURRENT_LINE!=null){
			if(inputActionListener!=null) {
				inputActionListener.showRedraw(true);
			}
		}else{
			if(inputActionListener!=null) {
				inputActionListener.showRedraw(false);
			}
		}
	}

	private void showPalyVideo() {
		// voiceUrl is passed when hiding as well as when showing.
		if(CURRENT_LINE!=null){
			if(inputActionListener!=null) {
				inputActionListener.showStartVideo(true,voiceUrl);
			}
		}else{
			if(inputActionListener!=null) {
				inputActionListener.showStartVideo(false,voiceUrl);
			}
		}
	}

	/**
	 * 通过点计算出距离点distance长度的点
	 */
	private PointF caculate(PointF start, PointF end,float distance) {
		float x=end.x;
		float y=end.y;
		// Equal x values take this branch, so when start and end are the same point the result is
		// end moved up by distance.
		if(start.x==end.x){//垂直
			if(end.y-start.y>0){
				y=end.y+distance;
			}else{
				y=end.y-distance;
			}

		}else if(start.y==end.y){//水平

			if(end.x-start.x>0){
				x=end.x+distance;
			}else{
				x=end.x-distance;
			}
		}else{
			// k cannot be zero or infinite here because both equal-coordinate cases were handled
			// above.
			float k=(end.y-start.y)/(end.x-start.x);
			float b=start.y-k*start.x;
			// Only the y offset uses the angle; x is then read back from the line equation, so the
			// x direction follows the slope without its own sign test.
			double hudu= Math.atan(Math.abs((end.y-start.y)/(end.x-start.x)));//返回角度的弧度值
			if(end.y-start.y>0){
				y=(float)(end.y+Math.sin(hudu)*distance);
			}else{
				y=(float)(end.y-Math.sin(hudu)*distance);
			}
			x=(y-b)/k;

		}
		return new PointF(x,y);
	}


	/**
	 * Maps a touch point to an edit code for the item's type. Handles are tested before text
	 * regions, and the first match wins, so when handle boxes overlap the earlier handle gets the
	 * touch. Types not listed here return 0.
	 */
	private int getEditState(PointF down, IMeasureItem currentLine){
		int result=0;
		if(currentLine.getType()==101){//直线
			MeasureLineBean bean=(MeasureLineBean)currentLine;
			// If the item is already in state 206 or 207 (the start and end handle codes below),
			// hit testing is skipped and 203 is returned.
			if(bean.getState()==206||bean.getState()==207){
				return 203;
			}
			PointF start=bean.getStartPoint();
			PointF end=bean.getEndPoint();
			Region textRegion= bean.getTextRegion();

			Path pathStart=new Path();
			// The hit area is the bounding box of this circle, a square of side 140 * mScale, so
			// corners outside the circle still count.
			pathStart.addCircle(start.x,start.y,mScale*70, Path.Direction.CCW);
			Path pathEnd=new Path();
			pathEnd.addCircle(end.x,end.y,mScale*70, Path.Direction.CCW);

			RectF rectF=new RectF();
			pathStart.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 206;
			}

			pathEnd.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 207;
			}
			// With no text region only the handles can be hit.
			if(textRegion==null){
				return 203;
			}
			if(textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 208;
			}
			return 203;
		}else if(currentLine.getType()==102){//角度
			MeasureAngle bean=(MeasureAngle)currentLine;
			// Any handle state (401, 402 or 403) skips hit testing and returns 404.
			if(bean.getState()==403||bean.getState()==402||bean.getState()==401){
				return 404;
			}

			PointF start=bean.getStartPoint();
			PointF end=bean.getEndPoint();
			PointF center=bean.getBasePoint();
			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			// Only the first select region is tested as the text area. A null or empty list means
			// only handles can be hit.
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			Path pathStart=new Path();
			pathStart.addCircle(start.x,start.y,mScale*70, Path.Direction.CCW);
			Path pathEnd=new Path();
			pathEnd.addCircle(end.x,end.y,mScale*70, Path.Direction.CCW);
			Path pathCenter=new Path();
			pathCenter.addCircle(center.x,center.y,mScale*70, Path.Direction.CCW);

			RectF rectF=new RectF();
			pathStart.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 401;
			}
			pathEnd.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 402;
			}
			pathCenter.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 403;
			}

			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 405;
			}else{
				return 404;
			}
		}else if(currentLine.getType()==104){//文字
			MeasureText bean=(MeasureText)currentLine;
			if(bean.getState()==301){
				return 302;
			}
			Path pathText=new Path();
			PointF movePoint=bean.getMovePoint();
			// Mouse input uses a circle around the move point. Touch input uses a path whose
			// bounds span ±movex and ±movey around it.
			if (isMouse){
				pathText.addCircle(movePoint.x, movePoint.y, mScale * 70, Path.Direction.CCW);
			}else{
				int movex=bean.getMovex();
				int movey=bean.getMovey();

				pathText.moveTo(movePoint.x-movex, movePoint.y-movey);
				pathText.lineTo(movePoint.x-movex, movePoint.y+movey);
				pathText.lineTo(movePoint.x+movex, movePoint.y+movey);
				pathText.close();
			}

			RectF rectFForText=new RectF();
			pathText.computeBounds(rectFForText,true);
			if (isMouse) {
				if(rectFForText.contains(down.x,down.y)){
					return 301;
				}
			}else{
				// In touch mode an editable view returns 301 for any point, even one outside the
				// box.
				if(rectFForText.contains(down.x,down.y)||isEditable){
					return 301;
				}
			}

			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 303;
			}
			return 302;
		}else if(currentLine.getType()==105){//文字
			MeasureChaiText bean=(MeasureChaiText)currentLine;
			if(bean.getState()==301){
				return 302;
			}
			Path pathText=new Path();
			PointF movePoint=bean.getMovePoint();
			pathText.addCircle(movePoint.x,movePoint.y,mScale*70, Path.Direction.CCW);

			RectF rectFForText=new RectF();
			pathText.computeBounds(rectFForText,true);
			if(rectFForText.contains(down.x,down.y)){
				return 301;
			}

			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 303;
			}
			return 302;
		}else if(currentLine.getType()==103){//直径
			MeasureLineCircleBean bean=(MeasureLineCircleBean)currentLine;
			// State 210 (guide point) also skips hit testing, along with both end handles.
			if(bean.getState()==206||bean.getState()==207||bean.getState()==210){
				return 203;
			}
			PointF start=bean.getStartPoint();
			PointF end=bean.getEndPoint();
			PointF g2e=bean.getGuidePoint2End();
			Region textRegion= bean.getTextRegion();

			Path pathStart=new Path();
			pathStart.addCircle(start.x,start.y,mScale*70, Path.Direction.CCW);
			Path pathEnd=new Path();
			pathEnd.addCircle(end.x,end.y,mScale*70, Path.Direction.CCW);
			Path pathG2e=new Path();
			pathG2e.addCircle(g2e.x,g2e.y,mScale*70, Path.Direction.CCW);

			RectF rectF=new RectF();
			pathStart.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 206;
			}

			pathEnd.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 207;
			}

			pathG2e.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 210;
			}

			if(textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 208;
			}else{
				return 203;
			}
		}else if(currentLine.getType()==91){
			//点的位置
			MeasureImageBean bean=(MeasureImageBean) currentLine;
			PointF startTop=bean.getStartTop();
			PointF startBot=bean.getStartBot();
			PointF endTop=bean.getEndTop();
			PointF endBot=bean.getEndBot();

			Path pathStartTop=new Path();
			// These handles use radius 50 * mScale, smaller than the 70 used for line, angle and
			// text items.
			pathStartTop.addCircle(startTop.x,startTop.y,mScale*50, Path.Direction.CCW);
			Path pathStartBot=new Path();
			pathStartBot.addCircle(startBot.x,startBot.y,mScale*50, Path.Direction.CCW);
			Path pathEndTop=new Path();
			pathEndTop.addCircle(endTop.x,endTop.y,mScale*50, Path.Direction.CCW);
			Path pathEndBot=new Path();
			pathEndBot.addCircle(endBot.x,endBot.y,mScale*50, Path.Direction.CCW);

			RectF rectF=new RectF();
			pathStartTop.computeBounds(rectF,true);
			// Order is startTop, startBot, endTop, endBot, so the codes are 206, 211, 207 and 212
			// in that order.
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为startTop;
				return 206;
			}
			pathStartBot.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为startBot;
				return 211;
			}
			pathEndTop.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为endTop;
				return 207;
			}
			pathEndBot.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为endBot;
				return 212;
			}
			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 208;
			}else {
				return 203;
			}
		}else if(currentLine.getType()==90){//不规则面积
			//点的位置
			MeasureIrregBean bean=(MeasureIrregBean) currentLine;
			PointF startTop=bean.getStartTop();
			PointF startBot=bean.getStartBot();
			PointF endTop=bean.getEndTop();
			PointF endBot=bean.getEndBot();

			Path pathStartTop=new Path();
			pathStartTop.addCircle(startTop.x,startTop.y,mScale*50, Path.Direction.CCW);
			Path pathStartBot=new Path();
			pathStartBot.addCircle(startBot.x,startBot.y,mScale*50, Path.Direction.CCW);
			Path pathEndTop=new Path();
			pathEndTop.addCircle(endTop.x,endTop.y,mScale*50, Path.Direction.CCW);
			Path pathEndBot=new Path();
			pathEndBot.addCircle(endBot.x,endBot.y,mScale*50, Path.Direction.CCW);

			RectF rectF=new RectF();
			pathStartTop.computeBounds(rectF,true);
			// Same handle order and codes as the image item: 206, 211, 207, 212.
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为startTop;
				return 206;
			}
			pathStartBot.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为startBot;
				return 211;
			}
			pathEndTop.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为endTop;
				return 207;
			}
			pathEndBot.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为endBot;
				return 212;
			}
			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 208;
			}else {
				return 203;
			}
		}else if(currentLine.getType()==92){//多边形
			MeasurePolygonBean bean=(MeasurePolygonBean)currentLine;
			PointF pointF1=bean.getPointF1();
			PointF pointF2=bean.getPointF2();
			PointF pointF3=bean.getPointF3();

			Path pathPoint1=new Path();
			// Polygon points map to 204, 205 and 206 in order. Code 206 here belongs to the third
			// point, not a start handle.
			pathPoint1.addCircle(pointF1.x,pointF1.y,mScale*50, Path.Direction.CCW);
			Path pathPoint2=new Path();
			pathPoint2.addCircle(pointF2.x,pointF2.y,mScale*50, Path.Direction.CCW);
			Path pathPoint3=new Path();
			pathPoint3.addCircle(pointF3.x,pointF3.y,mScale*50, Path.Direction.CCW);
			RectF rectF=new RectF();
			pathPoint1.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 204;
			}
			pathPoint2.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 205;
			}
			pathPoint3.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 206;
			}
			int polygonType=bean.getPolygonType();
			// A fourth handle is tested only when polygonType is 1 and point 4 is set. Otherwise a
			// touch there falls through to the text test.
			if(polygonType==1){//四个点
				if(bean.getPointF4()!=null){
					PointF pointF4=bean.getPointF4();
					Path pathPoint4=new Path();
					pathPoint4.addCircle(pointF4.x,pointF4.y,mScale*50, Path.Direction.CCW);
					pathPoint4.computeBounds(rectF,true);
					if(rectF.contains(down.x,down.y)){//包含
						return 207;
					}
				}
			}
			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 208;
			}else {
				return 203;
			}
		}
		return result;
	}
}
