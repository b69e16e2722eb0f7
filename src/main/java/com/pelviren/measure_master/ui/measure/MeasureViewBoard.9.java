package com.pelviren.measure_master.ui.measure;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MeasureViewBoard extends FrameLayout {

    /**
     * Picture's top-left in view pixels. mPicWidth and mPicHeight are unscaled picture sizes, and
     * mScale is view pixels per picture pixel, as onMoveEvent uses them.
     */
    private float mParentLeft;
    private float mParentTop;
    private float mPicWidth;
    private float mPicHeight;
    private float mScale;
    private boolean isMouse = false;
    private boolean isEditable;    //是否可编辑
    private IMeasureItem CURRENT_LINE;  //当前正在编辑的的测量线item
    Path path;
    Path path1;

    private int mCurrentToolType; //当前画测量线的工具类型
    private int mState; //当前状态
    private boolean isMoreDown = false; //是否多个手指按下
    private InputActionListener inputActionListener;
    private String voiceUrl;

    /**
     * With an item, only cancel is shown and delete is left as it is; without one, both cancel and
     * delete are hidden. A null listener makes this do nothing.
     */
    private void showCancel(){
        if(CURRENT_LINE != null){ //存在数据才可以显示
            if(inputActionListener != null){
                inputActionListener.showCancel(true);
            }
        }else{
            if(inputActionListener != null){
                inputActionListener.showCancel(false);
                inputActionListener.showDelete(false);
            }
        }
    }

    private void showRedraw(){
        if(CURRENT_LINE != null){
            if(inputActionListener != null){
                inputActionListener.showRedraw(true);
            }
        }else{
            if(inputActionListener != null){
                inputActionListener.showRedraw(false);
            }
        }
    }

    private void showPalyVideo(){
        if(CURRENT_LINE != null){
            if(inputActionListener != null){
                inputActionListener.showStartVideo(true,voiceUrl);
            }
        }else{
            if(inputActionListener != null){
                inputActionListener.showStartVideo(false,voiceUrl);
            }
        }
    }

    /**
     * 沿起点到终点的方向，计算终点向外延伸 px 距离后的点
     */
    private PointF caculate(PointF start,PointF end,float px){
        /**
         * 与Y轴平行的情况下
         */
        if(start.x == end.x){
            // Vertical and horizontal segments return early because solving for x would divide by
            // zero or by k = 0. When start equals end this branch is taken and the point moves px
            // towards smaller y.
            if (end.y - start.y > 0){
                return  new PointF(end.x,end.y + px);
            }else{
                return  new PointF(end.x,end.y - px);
            }
        }else if(start.y == end.y){
            if (end.x - start.x > 0){
                return  new PointF(end.x + px,end.y);
            }else{
                return  new PointF(end.x - px,end.y);
            }
        }
        float k = (end.y - start.y) / (end.x - start.x);
        float b = start.y - start.x * k;

        // This holds |tan| of the line's angle; atan turns it into the angle, so sin(angle)*px is
        // the vertical part of px, and x then comes from y = kx + b. Example: start (0,0), end
        // (3,4) and px 5 give an angle of about 53.13°, y 8 and x 6, i.e. (6,8), 5 units past the
        // end.
        double sin = Math.abs((end.y - start.y) / (end.x - start.x));
        double result = Math.atan(sin);
        float targetY;
        if (end.y - start.y > 0){
            targetY  = (float)(end.y + Math.sin(result) * px);
        }else{
            targetY  = (float)(end.y - Math.sin(result) * px);
        }
        float targetX = (targetY - b) / k;
        return new PointF(targetX,targetY);
    }

    /**
     * 根据落点判断当前测量项被选中的部位，返回对应的编辑状态
     */
    private int getEditState(PointF point, IMeasureItem currentItem){
        // Maps a touch to an edit state code for the item's type. Handles are checked before the
        // text region, region lookups truncate the point to int, and an unknown type gives 0.
        if(currentItem.getType() == 101){ //线
            MeasureLineBean lineItem = (MeasureLineBean)currentItem;
            // While a start or end handle drag is in progress, no new hit test is made and the
            // line stays in state 203.
            if(lineItem.getState() != 206 && lineItem.getState() != 207){
                PointF start = lineItem.getStartPoint();
                PointF end = lineItem.getEndPoint();
                Region textRegion = lineItem.getTextRegion();
                Path startPath = new Path();
                startPath.addCircle(start.x,start.y, 70 * mScale,Path.Direction.CCW);
                Path endPath = new Path();
                endPath.addCircle(end.x,end.y,70 * mScale,Path.Direction.CCW);
                RectF rectF = new RectF();
                // Hit tests use the bounding square of each 70*mScale circle, not the circle, so a
                // touch near a corner up to about 99*mScale away still hits. Start is tested
                // before end, so overlapping handles pick the start.
                startPath.computeBounds(rectF,true);
                if(rectF.contains(point.x,point.y)){
                    return 206;
                }
                endPath.computeBounds(rectF,true);
                if(rectF.contains(point.x,point.y)){
                    return 207;
                }
                if(textRegion.contains((int)point.x,(int)point.y)){
                    return 208;
                }
            }
            return 203;
        }else if(currentItem.getType() == 102){ //角度
            MeasureAngle lineItem = (MeasureAngle) currentItem;
            // During any handle drag of the angle the state falls back to 404 without hit testing.
            if(lineItem.getState() == 403 || lineItem.getState() == 402 || lineItem.getState() == 401){
                return 404;
            }
            PointF start = lineItem.getStartPoint();
            PointF end = lineItem.getEndPoint();
            PointF base = lineItem.getBasePoint();
            Path startPath = new Path();
            startPath.addCircle(start.x,start.y, 70 * mScale,Path.Direction.CCW);
            Path endPath = new Path();
            endPath.addCircle(end.x,end.y,70 * mScale,Path.Direction.CCW);
            Path basePath = new Path();
            basePath.addCircle(base.x,base.y,70 * mScale,Path.Direction.CCW);
            List<Region> regions = lineItem.getSelectRegions();
            Region textRegion = null;
            if(regions != null && regions.size() > 0){
                textRegion = regions.get(0);
            }
            RectF rectF = new RectF();
            startPath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 401;
            }
            endPath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 402;
            }
            basePath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 403;
            }
            if(textRegion != null && textRegion.contains((int)point.x,(int)point.y)){
                return 405;
            }
            return 404;
        }else if(currentItem.getType() == 104) { //文字
            MeasureText textItem = (MeasureText) currentItem;
            if(textItem.getState() == 301){
                return 302;
            }
            Path path = new Path();
            PointF middlePoint = textItem.getMovePoint();
            if(isMouse){
                path.addCircle(middlePoint.x,middlePoint.y, 70 * mScale,Path.Direction.CCW);
            }else{
                // getMovex and getMovey act as half-width and half-height. The path is only a
                // triangle, but computeBounds turns it into the full rectangle centred on the move
                // point.
                int mWidth = textItem.getMovex();
                int mHeight = textItem.getMovey();
                path.moveTo(middlePoint.x - mWidth,middlePoint.y - mHeight);
                path.lineTo(middlePoint.x - mWidth,middlePoint.y + mHeight);
                path.lineTo(middlePoint.x + mWidth,middlePoint.y + mHeight);
                path.close();
            }
            RectF rectF = new RectF();
            path.computeBounds(rectF,true);
            if(isMouse){
                if(rectF.contains(point.x,point.y)){
                    return 301;
                }
            }else{
                // Without a mouse, an editable board treats any touch as a text drag, wherever it
                // lands.
                if(rectF.contains(point.x,point.y) || isEditable){
                    return 301;
                }
            }
            List<Region> regions = textItem.getSelectRegions();
            Region region = null;
            if(regions != null && regions.size() > 0){
                region = regions.get(0);
            }
            if(region != null && region.contains((int)point.x,(int)point.y)){
                return 303;
            }
            return 302;
        }else if(currentItem.getType() == 105){ //拆分文字
            MeasureChaiText textItem = (MeasureChaiText) currentItem;
            if(textItem.getState() == 301){
                return 302;
            }
            PointF middlePoint = textItem.getMovePoint();
            Path path = new Path();
            path.addCircle(middlePoint.x,middlePoint.y, 70 * mScale,Path.Direction.CCW);
            RectF rectF = new RectF();
            path.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 301;
            }
            List<Region> regions = textItem.getSelectRegions();
            Region region = null;
            if(regions != null && regions.size() > 0){
                region = regions.get(0);
            }
            if(region != null && region.contains((int)point.x,(int)point.y)){
                return 303;
            }
            return 302;
        }else if(currentItem.getType() == 103){ //圆弧
            MeasureLineCircleBean lineItem = (MeasureLineCircleBean)currentItem;
            if(lineItem.getState() == 206 || lineItem.getState() == 207 || lineItem.getState() == 210){
                return 203;
            }
            PointF start = lineItem.getStartPoint();
            PointF end = lineItem.getEndPoint();
            PointF guide = lineItem.getGuidePoint2End();
            Region textRegion = lineItem.getTextRegion();
            Path startPath = new Path();
            startPath.addCircle(start.x,start.y, 70 * mScale,Path.Direction.CCW);
            Path endPath = new Path();
            endPath.addCircle(end.x,end.y,70 * mScale,Path.Direction.CCW);
            Path guidePath = new Path();
            guidePath.addCircle(guide.x,guide.y,70 * mScale,Path.Direction.CCW);
            RectF rectF = new RectF();
            startPath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 206;
            }
            endPath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 207;
            }
            guidePath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 210;
            }
            if(textRegion.contains((int)point.x,(int)point.y)){
                return 208;
            }
            return 203;
        }
        return 0;
    }

    // =========================================================================
    // 触摸事件处理的相关方法 ===start
    // =========================================================================
    /**
     * 处理移动事件，根据当前状态更新测量项的点
     */
    public void onMoveEvent(float x, float y){
        // Clamps the touch into the displayed picture; a touch outside lands 10 view pixels inside
        // the nearest edge. Example: mParentLeft 100, mPicWidth 500 and mScale 2 put the right
        // edge at 1100, so x 1200 becomes 1090, then 495 after conversion.
        if(x < mParentLeft){
            x = mParentLeft +  10;
        }
        if(y < mParentTop){
            y = mParentTop + 10;
        }
        if(x > (mParentLeft +  mPicWidth * mScale)){
            x =  mParentLeft +  mPicWidth * mScale - 10;
        }
        if(y > (mParentTop +  mPicHeight * mScale) ){
            y =  mParentTop +  mPicHeight * mScale - 10;
        }
        // Converts view coordinates into unscaled picture coordinates, the space the item points
        // are stored in. Example: mParentLeft 100, mScale 2 and x 300 give 100.
        PointF point = new PointF((x - mParentLeft)/mScale,(y -mParentTop)/mScale);

        if(isEditable){//如果是可编辑状态
            // Every drag stamps the item with the current time to the millisecond. CURRENT_LINE
            // must be non-null whenever isEditable is true, or this throws.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String time = sdf.format(new Date());
            CURRENT_LINE.setTime(time);

            if(CURRENT_LINE.getType() == 101) {

                // Moving the start re-derives the start guide from the new start, the end and the
                // end guide.
                if(mState == 203){ //拖动开始点
                    (( MeasureLineBean)CURRENT_LINE).setStartPoint(point);
                    PointF endPoint = (( MeasureLineBean)CURRENT_LINE).getEndPoint();
                    PointF gEndPoint = (( MeasureLineBean)CURRENT_LINE).getGuidePoint2End();
                    (( MeasureLineBean)CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(point,endPoint,gEndPoint));

                }else if(mState == 207){
                    (( MeasureLineBean)CURRENT_LINE).setEndPoint(point);
                    PointF StartPoint = (( MeasureLineBean)CURRENT_LINE).getStartPoint();
                    (( MeasureLineBean)CURRENT_LINE).setGuidePoint2End(getGuidePointByEndPoint(StartPoint,point,(( MeasureLineBean)CURRENT_LINE).getGuidPoint2Start()));

                }
            }else if(CURRENT_LINE.getType() == 104){

                if(mState == 301){ //拖动文字
                    PointF middlePoint = ((MeasureText) CURRENT_LINE).getMovePoint();
                    PointF textMiddlePoint = ((MeasureText) CURRENT_LINE).getMiddlePoint();
                    if(isMouse){
                        // x follows the finger, while the vertical offset between the text middle
                        // and the move handle is kept. Example: handle y 50, middle y 40 and
                        // finger y 80 give middle y 70.
                        textMiddlePoint = new PointF(point.x,point.y - middlePoint.y + textMiddlePoint.y);
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(textMiddlePoint);
                    }else{
                        Region region = ((MeasureText) CURRENT_LINE).getTextRegion();
                        if(region != null){
                            // Without a mouse the text only follows a single finger inside its own
                            // region; otherwise a copy of the unchanged middle is set back. A null
                            // region leaves the text untouched.
                            if(region.contains((int)point.x,(int)point.y) && !isMoreDown){
                                textMiddlePoint = new PointF(point.x,point.y - middlePoint.y + textMiddlePoint.y);
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(textMiddlePoint);
                            }else{
                                textMiddlePoint = new PointF(textMiddlePoint.x,textMiddlePoint.y);
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(textMiddlePoint);
                            }
                        }
                    }
                }
            }else if(CURRENT_LINE.getType() == 105){

                if(mState == 301){ //拖动文字

                    PointF middlePoint = ((MeasureChaiText) CURRENT_LINE).getMovePoint();
                    PointF textMiddlePoint = ((MeasureChaiText) CURRENT_LINE).getMiddlePoint();
                    textMiddlePoint = new PointF(point.x,point.y - middlePoint.y + textMiddlePoint.y);
                    ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(textMiddlePoint);
                }else if(mState == 304){ //拖动文字方框方法
                    /**
                     * 锁定左上角点
                     */
                    PointF leftTop = ((MeasureChaiText) CURRENT_LINE).getLeftTopPoint();
                    PointF leftBottom = ((MeasureChaiText) CURRENT_LINE).getLeftBottomPoint();
                    PointF rightTop = ((MeasureChaiText) CURRENT_LINE).getRightTopPoint();
                    PointF rightBottom = ((MeasureChaiText) CURRENT_LINE).getRightBottomPoint();

                    // Resizing keeps the left-top corner fixed and only reacts while the finger is
                    // right of it. The right-bottom corner slides along the left-top/right-bottom
                    // diagonal, so the box keeps its width-to-height ratio. Example: left-top
                    // (0,0), right-bottom (100,50) and finger x 200 give k 0.5 and a new
                    // right-bottom (200,100).
                    if(point.x > leftTop.x){
                        /**
                         * 根据left top  点与中间右下角的点 计算方程
                         */
                        float k = (leftTop.y - rightBottom.y) / (leftTop.x - rightBottom.x);
                        float b = leftTop.y - leftTop.x * k; //b=y-kx
                        PointF dragBottomRightPoint = new PointF(point.x,k * point.x + b);
                        PointF dragLeftBottomPoint =  new PointF(leftTop.x,k * point.x + b);
                        PointF dragTopRightPoint = new PointF(point.x,leftTop.y);
                        ((MeasureChaiText) CURRENT_LINE).setLeftTopPoint(leftTop);
                        ((MeasureChaiText) CURRENT_LINE).setLeftBottomPoint(dragLeftBottomPoint);
                        ((MeasureChaiText) CURRENT_LINE).setRightTopPoint(dragTopRightPoint);
                        ((MeasureChaiText) CURRENT_LINE).setRightBottomPoint(dragBottomRightPoint);

                        PointF textMiddlePoint = new PointF((leftTop.x + rightBottom.x) / 2,(leftTop.y + rightBottom.y) / 2);
                        ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(textMiddlePoint);
                    }
                }
            }else if (CURRENT_LINE.getType() == 102){
                // Moving the vertex shifts both arm ends by the same delta, so the angle and arm
                // lengths are unchanged.
                if(mState == 403){ //拖动角度
                    PointF startPoint = (( MeasureAngle)CURRENT_LINE).getStartPoint();
                    PointF endPoint = (( MeasureAngle)CURRENT_LINE).getEndPoint();
                    PointF basePoint = (( MeasureAngle)CURRENT_LINE).getBasePoint();
                    float distanceX = point.x - basePoint.x;
                    float disatncY = point.y - basePoint.y;
                    (( MeasureAngle)CURRENT_LINE).setStartPoint(new PointF( startPoint.x + distanceX, startPoint.y + disatncY));
                    (( MeasureAngle)CURRENT_LINE).setEndPoint(new PointF( endPoint.x + distanceX, endPoint.y + disatncY));
                    (( MeasureAngle)CURRENT_LINE).setBasePoint(point);
                }else if(mState == 402){ //拖动终点
                    (( MeasureAngle)CURRENT_LINE).setEndPoint(point);
                    PointF basePoint = (( MeasureAngle)CURRENT_LINE).getBasePoint();
                    // The start is recomputed from the vertex, its old position and the new end's
                    // distance from the vertex; state 401 mirrors this for the end.
                    float distance = getDistanceBetween(point,basePoint);
                    PointF startPoint = (( MeasureAngle)CURRENT_LINE).getStartPoint();
                    PointF mathStartPoint = getNewPointByDistance(basePoint,startPoint,distance);
                    (( MeasureAngle)CURRENT_LINE).setStartPoint(mathStartPoint);

                }else if(mState == 401){ //拖动起始点
                    (( MeasureAngle)CURRENT_LINE).setStartPoint(point);
                    PointF basePoint = (( MeasureAngle)CURRENT_LINE).getBasePoint();
                    float distance = getDistanceBetween(point,basePoint);
                    PointF endPoint = (( MeasureAngle)CURRENT_LINE).getEndPoint();
                    PointF mathEndPoint = getNewPointByDistance(basePoint,endPoint,distance);
                    (( MeasureAngle)CURRENT_LINE).setEndPoint(mathEndPoint);
                }
            }else if(CURRENT_LINE.getType() == 103){
                if(mState == 206){ //拖动开始点
                    (( MeasureLineCircleBean)CURRENT_LINE).setStartPoint(point);

                }else if(mState == 207){ //拖动结束点
                    (( MeasureLineCircleBean)CURRENT_LINE).setEndPoint(point);

                }else if(mState == 210){ //拖动引导点
                    PointF guidePoint = new PointF();
                    PointF start = (( MeasureLineCircleBean)CURRENT_LINE).getStartPoint();
                    PointF end = (( MeasureLineCircleBean)CURRENT_LINE).getEndPoint();
                    PointF center = getCenterPoint(start,end);
                    // Axis-parallel chords are handled separately because k would be infinite or
                    // zero below. A vertical chord has a horizontal bisector, so only x follows
                    // the finger; a horizontal chord is the reverse.
                    if(start.x == end.x){ //与y轴平行
                        guidePoint.x = point.x;
                        guidePoint.y = center.y;
                    }else if(start.y == end.y){ //与x轴平行
                        guidePoint.x = center.x;
                        guidePoint.y = point.y;
                    }else{
                        // Keeps the guide on the perpendicular bisector of start–end. b is the
                        // bisector's intercept (slope -1/k through the centre), b1 is the
                        // intercept of the line of slope k through the finger, and the guide is
                        // where the two lines cross. Example: start (0,0), end (2,2) and finger
                        // (3,1) give k 1, b 2, b1 -2 and guide (2,0).
                        float k = (end.y - start.y) / (end.x - start.x);
                        float b = center.y + center.x / k;
                        float b1 = point.y - point.x * k;
                        guidePoint.x = k * (b - b1) / (k * k + 1);
                        guidePoint.y = k * guidePoint.x + b1;
                    }
                    (( MeasureLineCircleBean)CURRENT_LINE).setGuidePoint2End(guidePoint);

                }
            }else if(CURRENT_LINE.getType() == 107){
                (( MeasureVoiceBean)CURRENT_LINE).setStartPoint(point);
            }
            // Redraw runs even when no branch changed anything.
            invalidate();
        }else{
            //如果是不可以编辑状态，根据当前选中的工具类型绘制相关图形
            // point 为落点所处的平面坐标
            if(mCurrentToolType == 101) { //绘制线
                // While drawing, the end and the end guide both follow the finger, and the start
                // guide is derived from them.
                if(mState == 202){
                    (( MeasureLineBean)CURRENT_LINE).setEndPoint(point);
                    (( MeasureLineBean)CURRENT_LINE).setGuidePoint2End(point);
                    PointF StartPoint = (( MeasureLineBean)CURRENT_LINE).getStartPoint();
                    PointF endPoint = (( MeasureLineBean)CURRENT_LINE).getEndPoint();
                    PointF gEndPoint = (( MeasureLineBean)CURRENT_LINE).getGuidePoint2End();
                    (( MeasureLineBean)CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(StartPoint,endPoint,gEndPoint));

                }
            }else if(mCurrentToolType == 103){
                if(mState == 201){
                    (( MeasureLineCircleBean)CURRENT_LINE).setEndPoint(point);
                }
            }else if(mCurrentToolType == 106){
                if(mState == 201){
                    // The fast tool draws axis-aligned: the end keeps the start's y and the end
                    // guide keeps the start's x, so one drag sets a width and a height at once.
                    PointF startPoint = (( MeasureFastBean)CURRENT_LINE).getStartPoint();
                    (( MeasureFastBean)CURRENT_LINE).setEndPoint(new PointF(point.x,startPoint.y));
                    (( MeasureFastBean)CURRENT_LINE).setGuidPoint2Start(startPoint);
                    (( MeasureFastBean)CURRENT_LINE).setGuidePoint2End(new PointF(startPoint.x,point.y));
                }
            }
            invalidate();
        }
    }

    public interface InputActionListener{
        void inputTextContent(String content,int x,int y);
        void inputArcAction(String id,String time,String name);
        void inputAction(String id,String time);
        void inputAngleValue(String value);

        void showCancel(boolean isShow);
        void showRedraw(boolean isShow);
        void showDelete(boolean isShow);
        void showArc(boolean isShow);
        void showStartVideo(boolean isShow,String voiceUrl);
        void updateValue(String text, boolean isShowWidth,boolean isShowVerticalHeight,boolean isShowLevelHeight,String id);
        void updateValue(String text,String id,String time);
    }
}
