package com.pelviren.measure_master.ui.measure;

import android.graphics.PointF;
import android.graphics.Region;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The move handler clamps a screen point to the picture, converts it to image coordinates and
 * reshapes CURRENT_LINE according to mState and the item or tool type.
 */
public class MeasureViewNoBoard extends FrameLayout {


    //当前编辑和创建的测量项
    private IMeasureItem CURRENT_LINE;
    //可测距图片的坐标配置
    //图片的左边距,图片的上边距,图片的宽,图片的高,图片的缩放比例
    private float mParentLeft;
    private float mParentTop;
    private float mPicWidth;
    private float mPicHeight;
    /**
     * mScale divides every screen coordinate in onMoveEvent, so it must be non-zero. The picture's
     * on-screen extent is mPicWidth*mScale by mPicHeight*mScale from (mParentLeft, mParentTop).
     */
    private float mScale;
    //测量项是否可编辑标识
    private boolean isEditable;
    //画布的当前状态
    private int mState;
    //是否是鼠标移动事件标识
    private boolean isMouse;
    /**
     * This selects the handling only while isEditable is false, using the same codes as item
     * types.
     */
    private int                  mCurrentToolType;             // 当前测量工具类型
    /**
     * tab is read only as "down" or "move" by the polygon drag.
     */
    private   String             tab                = "";
    /**
     * While true, a text item cannot be dragged.
     */
    private   boolean            isMoreDown         = false;
    /**
     * These are fields because a polygon "down" move records vertex offsets that later "move"
     * events reuse. pot4W and pot4H are used only for polygon type 1.
     */
    float              pot1W, pot1H, pot2W, pot2H, pot3W, pot3H, pot4W, pot4H;


    /**
     * 画布移动事件 缩放后，要适配当前的缩放
     * @param movex 移动点的横坐标
     * @param movey 移动点的纵坐标
     */
    public void onMoveEvent(float movex, float movey) {
        //获取移动终点的坐标点
        float x = movex;
        float y = movey;
        // Points outside the picture are pulled 10 screen pixels inside its scaled bounds, then
        // converted to image coordinates. Example: mParentLeft 100, mPicWidth 500 and mScale 2
        // give a screen range of 100..1100. x 90 becomes 110, x 1200 becomes 1090, and 110 maps to
        // image x 5.
        if (x < mParentLeft) {
            x = mParentLeft + 10; // 设置一个合理的最小坐标值
        }
        if (y < mParentTop) {
            y = mParentTop + 10; // 设置一个合理的最小坐标值
        }
        if (x > (mParentLeft + (mPicWidth * mScale))) {
            x = mParentLeft + (mPicWidth * mScale)  -10; // 设置一个合理的最大坐标值
        }
        if (y > mPicHeight * mScale + mParentTop) {
            y = mPicHeight * mScale + mParentTop -10 ; // 设置一个合理的最大坐标值
        }
        // 转换为图片坐标系下的点
        PointF pointF = new PointF((x-mParentLeft)/mScale, (y-mParentTop)/mScale);

        // CURRENT_LINE must be non-null in both branches. When editing, the branch is chosen by
        // the item's own type and each move restamps its time to the millisecond. When creating,
        // it is chosen by mCurrentToolType.
        if(isEditable){
            //记录修改时间
            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
            // Each type code is cast to one bean class, so an item whose type does not match its
            // class throws ClassCastException. The same mState means different handles per type;
            // for example, 206 is a line start, an image's top-left corner or a polygon's third
            // vertex. States not listed for a type leave it unchanged.
            if (CURRENT_LINE.getType() == 101) {
                // 直线
                if (mState == 206) {
                    // 拖动起点
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(pointF);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(pointF,((MeasureLineBean) CURRENT_LINE).getEndPoint(),((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                } else if (mState == 207) {
                    // 拖动终点
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(getGuidePointByEndPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),pointF,((MeasureLineBean) CURRENT_LINE).getGuidPoint2Start()));
                }
            }else if(CURRENT_LINE.getType() == 104){
                // 文本
                if(mState == 301){
                    // movePoint is only read here, so every move keeps the vertical gap between
                    // the press point and the middle point, while the middle x jumps to the
                    // pointer x. Example: movePoint.y 40, middle.y 50 and pointer (70,90) give
                    // middle (70,100).
                    PointF movePoint = ((MeasureText) CURRENT_LINE).getMovePoint();// 获取移动前的点
                    PointF middlePoint =  ((MeasureText) CURRENT_LINE).getMiddlePoint();// 获取中点
                    // 鼠标按下同时平移
                    if(isMouse){
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(pointF.x,pointF.y - movePoint.y + middlePoint.y));
                    }else{
                        // 获取文本区域
                        Region textRegion = ((MeasureText) CURRENT_LINE).getTextRegion();
                        // With a null region the text never moves. The region is tested with image
                        // coordinates truncated to int, and a second finger down (isMoreDown) pins
                        // the text in place.
                        if(textRegion != null){
                            //如果区域内且根据事件不为多指事件
                            if(textRegion.contains((int) pointF.x, (int) pointF.y) && !isMoreDown){
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(pointF.x,pointF.y - movePoint.y + middlePoint.y));
                            } else {
                                // 如果点不在文本区域内或为多指事件，不移动
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(middlePoint.x, middlePoint.y));
                            }
                        }
                    }
                }
            } else if(CURRENT_LINE.getType() == 105){
                if(mState == 301){
                    // 文本编辑移动
                    PointF movePoint = ((MeasureChaiText) CURRENT_LINE).getMovePoint();// 获取移动前的点
                    PointF middlePoint =  ((MeasureChaiText) CURRENT_LINE).getMiddlePoint();// 获取中点
                    ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(pointF.x,pointF.y - movePoint.y + middlePoint.y));

                } else if (mState == 304) {
                    // 获取当前PointF
                    PointF point1 =((MeasureChaiText) CURRENT_LINE).getLeftTopPoint(); // 左上角 起始点
                    ((MeasureChaiText) CURRENT_LINE).getLeftBottomPoint(); // 左下角
                    ((MeasureChaiText) CURRENT_LINE).getRightTopPoint(); // 右上角
                    PointF point4 = ((MeasureChaiText) CURRENT_LINE).getRightBottomPoint(); // 右下角 最后一点
                    // The new right-bottom corner is taken on the existing diagonal at the
                    // pointer's x, so the box keeps its width-to-height ratio. Moves at or left of
                    // the left-top x are ignored. The slope needs point1.x and point4.x to differ.
                    if(pointF.x > point1.x ){
                        // 判断斜率
                        float k = (point1.y -point4.y) / (point1.x - point4.x);
                        float b = point1.y - k * point1.x;
                        // Example: left-top (0,0) and right-bottom (100,50) give k = 0.5, b = 0.
                        // Pointer x 200 yields corners (200,100), (0,100) and (200,0), still 2:1.
                        PointF point6 = new PointF(pointF.x,k*pointF.x + b);
                        PointF point7 = new PointF(point1.x,k*pointF.x + b);
                        PointF point8 = new PointF(pointF.x,point1.y);
                        ((MeasureChaiText) CURRENT_LINE).setLeftTopPoint(point1);
                        ((MeasureChaiText) CURRENT_LINE).setLeftBottomPoint(point7);
                        ((MeasureChaiText) CURRENT_LINE).setRightTopPoint(point8);
                        ((MeasureChaiText) CURRENT_LINE).setRightBottomPoint(point6);
                        // 矩形状态修改后 修改中点
                        ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF((point1.x+point4.x)/2, (point1.y+point4.y)/2));
                    }

                }
            }else if (CURRENT_LINE.getType() == 102) {
                // 角度
                if(mState == 403){
                    //平移状态
                    PointF startPoint = ((MeasureAngle) CURRENT_LINE).getStartPoint();
                    PointF endPoint = ((MeasureAngle) CURRENT_LINE).getEndPoint();
                    // Both arm ends move by the pointer's offset from the old base point, and the
                    // base then follows the pointer, so the angle's shape is kept.
                    PointF orgBasePoint =((MeasureAngle) CURRENT_LINE).getBasePoint();
                    float dx = pointF.x - orgBasePoint.x;
                    float dy = pointF.y - orgBasePoint.y;
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(startPoint.x + dx, startPoint.y + dy));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(endPoint.x + dx, endPoint.y + dy));
                    ((MeasureAngle) CURRENT_LINE).setBasePoint(pointF);
                }else if(mState == 402){
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(pointF);
                    PointF basePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    PointF startPoint = ((MeasureAngle) CURRENT_LINE).getStartPoint();
                    // Dragging the end arm also recomputes the start point from the base, the old
                    // start and the new end-arm length. State 401 does the same with the arms
                    // swapped.
                    float distance = getDistanceBetween(pointF,basePoint);
                    PointF newPoint = getNewPointByDistance(basePoint,startPoint,distance);
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(newPoint);
                }else if(mState == 401){
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(pointF);
                    PointF basePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    PointF endPoint = ((MeasureAngle) CURRENT_LINE).getEndPoint();
                    float distance = getDistanceBetween(pointF,basePoint);
                    PointF newPoint = getNewPointByDistance(basePoint,endPoint,distance);
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(newPoint);
                }

            } else if (CURRENT_LINE.getType() == 103) {
                // 圆线
                if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(pointF);
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(pointF);
                } else if (mState == 210) {
                    // 旋转点必须是圆上的点
                    PointF startPoint = ((MeasureLineCircleBean)CURRENT_LINE).getStartPoint();
                    PointF endPoint = ((MeasureLineCircleBean)CURRENT_LINE).getEndPoint();
                    PointF centerPoint = getCenterPoint(startPoint, endPoint);
                    PointF rotatePoint =  new PointF();

                    float rotateX, rotateY;
                    // These are exact float comparisons. Only a perfectly vertical or horizontal
                    // chord takes the special branches, which avoid dividing by zero for k or for
                    // 1/k.
                    if (startPoint.x == endPoint.x) {
                        // 竖直直线
                        rotateX = pointF.x;
                        rotateY = centerPoint.y;
                    } else if (startPoint.y == endPoint.y) {
                        // 水平直线
                        rotateX = centerPoint.x;
                        rotateY = pointF.y;
                    } else {
                        // 其他情况
                        float k = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
                        // The chord has slope k, so line C through centerPoint is perpendicular to
                        // it (slope -1/k) and b2 is its intercept. Line A passes through the
                        // pointer parallel to the chord, with intercept b1.
                        float b2 = centerPoint.y + (centerPoint.x/k); // 定义线C的偏移量
                        float b1 = pointF.y - (k * pointF.x); // 定义线A的偏移量
                        // Intersecting A and C gives x = (b2 - b1)k / (k² + 1), so the guide point
                        // always lies on the perpendicular through centerPoint and pointer
                        // movement along the chord is ignored. Example: start (0,0), end (2,2) and
                        // centerPoint (1,1) give k = 1, b2 = 2; pointer (3,0) gives b1 = -3 and
                        // rotate point (2.5, -0.5).
                        rotateX = ((b2-b1)*k)/((k*k)+1) ;
                        rotateY = k * rotateX + b1;
                    }
                    // 新建一个点
                    rotatePoint.x = rotateX;
                    rotatePoint.y = rotateY;
                    ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(rotatePoint);
                }
            } else if (CURRENT_LINE.getType() == 107) {
                // 语音
                ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(pointF);
            }else if(CURRENT_LINE.getType() == 91){
                // 图片
                if(mState != 203){
                    // 203 skips all corner edits, but the center is still recomputed from the
                    // corners below. 208 translates, and 206/207/212/211 drag
                    // top-left/top-right/bottom-right/bottom-left, copying the shared coordinate
                    // into the two neighbouring corners so the box stays axis-aligned. The final
                    // fallback checks the bean's own state, not mState, and 200 rebuilds a 110×110
                    // box around the pointer.
                    if(mState == 208){
                        // 聚焦之前的点
                        MeasureImageBean image = (MeasureImageBean) CURRENT_LINE;
                        // oldW and oldH are the half width and half height. Example: center
                        // (100,80) and top-left (60,50) give 40 and 30. Pointer (200,200) then
                        // puts the corners at (160,170) and (240,230).
                        float oldW = image.getCenterPoint().x - image.getStartTop().x;
                        float oldH = image.getCenterPoint().y - image.getStartTop().y;
                        // 新建一个点
                        PointF newPoint = new PointF(pointF.x,pointF.y);
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(newPoint);
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(newPoint.x - oldW,newPoint.y - oldH));
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(newPoint.x + oldW,newPoint.y - oldH));
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(newPoint.x + oldW,newPoint.y + oldH));
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(newPoint.x - oldW,newPoint.y + oldH));
                    }else if(mState == 206){
                        // 调整四角宽度
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(pointF.x,pointF.y));
                        ((MeasureImageBean) CURRENT_LINE).getEndTop().y = ((MeasureImageBean)CURRENT_LINE).getStartTop().y;
                        ((MeasureImageBean) CURRENT_LINE).getStartBot().x = ((MeasureImageBean)CURRENT_LINE).getStartTop().x;
                    }else if(mState == 207){
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(pointF.x,pointF.y));
                        ((MeasureImageBean) CURRENT_LINE).getStartTop().y = ((MeasureImageBean)CURRENT_LINE).getEndTop().y;
                        ((MeasureImageBean) CURRENT_LINE).getEndBot().x = ((MeasureImageBean)CURRENT_LINE).getEndTop().x;
                    }else if(mState == 212){
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(pointF.x,pointF.y));
                        ((MeasureImageBean) CURRENT_LINE).getEndTop().x = ((MeasureImageBean)CURRENT_LINE).getEndBot().x;
                        ((MeasureImageBean) CURRENT_LINE).getStartBot().y = ((MeasureImageBean)CURRENT_LINE).getEndBot().y;
                    }else if(mState == 211){
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(pointF.x,pointF.y));
                        ((MeasureImageBean) CURRENT_LINE).getStartTop().x = ((MeasureImageBean) CURRENT_LINE).getStartBot().x;
                        ((MeasureImageBean) CURRENT_LINE).getEndBot().y = ((MeasureImageBean)CURRENT_LINE).getStartBot().y;
                    }else if(((MeasureImageBean) CURRENT_LINE).getState() == 200){
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(pointF);
                        // 以当前点为中心重建默认大小的区域
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(pointF.x - 55.0F, pointF.y - 55.0F));
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(pointF.x + 55.0F, pointF.y - 55.0F));
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(pointF.x + 55.0F, pointF.y + 55.0F));
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(pointF.x - 55.0F, pointF.y + 55.0F));
                    }
                }
                // 修改中点
                ((MeasureImageBean) CURRENT_LINE).setCenterPoint(new PointF(
                        (((MeasureImageBean) CURRENT_LINE).getEndTop().x + ((MeasureImageBean) CURRENT_LINE).getStartTop().x) / 2,
                        (((MeasureImageBean) CURRENT_LINE).getStartTop().y + ((MeasureImageBean) CURRENT_LINE).getStartBot().y) / 2));
            }else if(CURRENT_LINE.getType() == 90){
                // 不规则图片
                if(mState != 203){
                    // This is the same handling as the image case above, applied to
                    // MeasureIrregBean.
                    if(mState == 208){
                        // 聚焦之前的点
                        MeasureIrregBean image = (MeasureIrregBean) CURRENT_LINE;
                        float oldW = image.getCenterPoint().x - image.getStartTop().x;
                        float oldH = image.getCenterPoint().y - image.getStartTop().y;
                        // 新建一个点
                        PointF newPoint = new PointF(pointF.x,pointF.y);
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(newPoint);
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(newPoint.x - oldW,newPoint.y - oldH));
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(newPoint.x + oldW,newPoint.y - oldH));
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(newPoint.x + oldW,newPoint.y + oldH));
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(newPoint.x - oldW,newPoint.y + oldH));
                    }else if(mState == 206){
                        // 调整四角宽度
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(pointF.x,pointF.y));
                        ((MeasureIrregBean) CURRENT_LINE).getEndTop().y = ((MeasureIrregBean)CURRENT_LINE).getStartTop().y;
                        ((MeasureIrregBean) CURRENT_LINE).getStartBot().x = ((MeasureIrregBean)CURRENT_LINE).getStartTop().x;
                    }else if(mState == 207){
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(pointF.x,pointF.y));
                        ((MeasureIrregBean) CURRENT_LINE).getStartTop().y = ((MeasureIrregBean)CURRENT_LINE).getEndTop().y;
                        ((MeasureIrregBean) CURRENT_LINE).getEndBot().x = ((MeasureIrregBean)CURRENT_LINE).getEndTop().x;
                    }else if(mState == 212){
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(pointF.x,pointF.y));
                        ((MeasureIrregBean) CURRENT_LINE).getEndTop().x = ((MeasureIrregBean)CURRENT_LINE).getEndBot().x;
                        ((MeasureIrregBean) CURRENT_LINE).getStartBot().y = ((MeasureIrregBean)CURRENT_LINE).getEndBot().y;
                    }else if(mState == 211){
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(pointF.x,pointF.y));
                        ((MeasureIrregBean) CURRENT_LINE).getStartTop().x = ((MeasureIrregBean) CURRENT_LINE).getStartBot().x;
                        ((MeasureIrregBean) CURRENT_LINE).getEndBot().y = ((MeasureIrregBean)CURRENT_LINE).getStartBot().y;
                    }else if(((MeasureIrregBean) CURRENT_LINE).getState() == 200){
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(pointF);
                        // 以当前点为中心重建默认大小的区域
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(pointF.x - 55.0F, pointF.y - 55.0F));
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(pointF.x + 55.0F, pointF.y - 55.0F));
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(pointF.x + 55.0F, pointF.y + 55.0F));
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(pointF.x - 55.0F, pointF.y + 55.0F));
                    }
                }
                // 修改中点
                ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(new PointF(
                        (((MeasureIrregBean) CURRENT_LINE).getEndTop().x + ((MeasureIrregBean) CURRENT_LINE).getStartTop().x) / 2,
                        (((MeasureIrregBean) CURRENT_LINE).getStartTop().y + ((MeasureIrregBean) CURRENT_LINE).getStartBot().y) / 2));
            }else if(CURRENT_LINE.getType() == 92){
                // 多边形
                if(mState == 208){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointAll(pointF);

                    // 根据 TAB 标识记录各点偏移或按偏移设置各点位置
                    if ("down".equals(tab)) {
                        // "down" must come before "move". It records each vertex's offset from the
                        // pointer, and "move" then places every vertex at pointer minus its
                        // offset, so the shape translates rigidly. Without a fresh "down", the
                        // offsets from the previous drag are reused. Other tab values only update
                        // pointAll.
                        pot1W = pointF.x - ((MeasurePolygonBean)CURRENT_LINE).getPointF1().x;
                        pot1H = pointF.y - ((MeasurePolygonBean)CURRENT_LINE).getPointF1().y;
                        pot2W = pointF.x - ((MeasurePolygonBean)CURRENT_LINE).getPointF2().x;
                        pot2H = pointF.y - ((MeasurePolygonBean)CURRENT_LINE).getPointF2().y;
                        pot3W = pointF.x - ((MeasurePolygonBean)CURRENT_LINE).getPointF3().x;
                        pot3H = pointF.y - ((MeasurePolygonBean)CURRENT_LINE).getPointF3().y;
                        // The fourth vertex is tracked only when getPolygonType() is 1.
                        if(((MeasurePolygonBean)CURRENT_LINE).getPolygonType() == 1){
                            pot4W = pointF.x - ((MeasurePolygonBean)CURRENT_LINE).getPointF4().x;
                            pot4H = pointF.y - ((MeasurePolygonBean)CURRENT_LINE).getPointF4().y;
                        }
                    }else if("move".equals(tab)){
                        ((MeasurePolygonBean)CURRENT_LINE).setPointF1(new PointF(pointF.x-pot1W,pointF.y-pot1H));
                        ((MeasurePolygonBean)CURRENT_LINE).setPointF2(new PointF(pointF.x-pot2W,pointF.y-pot2H));
                        ((MeasurePolygonBean)CURRENT_LINE).setPointF3(new PointF(pointF.x-pot3W,pointF.y-pot3H));
                        // getPointAll() was set to pointF at the top of this branch, so the fourth
                        // vertex follows the same rule as the others.
                        if(((MeasurePolygonBean)CURRENT_LINE).getPolygonType() == 1){
                            ((MeasurePolygonBean)CURRENT_LINE).setPointF4(new PointF(((MeasurePolygonBean)CURRENT_LINE).getPointAll().x-pot4W,((MeasurePolygonBean)CURRENT_LINE).getPointAll().y-pot4H));
                        }
                    }

                }else if(mState == 204){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointF1(new PointF(pointF.x,pointF.y));
                }else if(mState == 205){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointF2(new PointF(pointF.x,pointF.y));
                }else if(mState == 206){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointF3(new PointF(pointF.x,pointF.y));
                }else if(mState == 207){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointF4(new PointF(pointF.x,pointF.y));
                }
            }
            // Redraw so the reshaped item shows on every move.
            invalidate();
        }else{
            // In the creation branch, states 201/202 shape the item being added, and text and
            // angle ignore moves.
            if (mCurrentToolType == 101) {
                // 直线
                if (mState == 201) {
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                } else if (mState == 202) {
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),((MeasureLineBean) CURRENT_LINE).getEndPoint(),((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                }
            }else if(mCurrentToolType == 104 || mCurrentToolType == 102){
                // 文本和角度在添加时不随移动变化
            }
            else if (mCurrentToolType == 103) {
                // 圆线
                if (mState == 201) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(pointF);
                }
            } else if (mCurrentToolType == 106) {
                if (mState == 201) {
                    // The fast tool builds an L shape from the start point. The end keeps the
                    // start's y, and the second line drops vertically to the pointer's y. Example:
                    // start (10,20) and pointer (50,80) give end (50,20) and guide end (10,80).
                    PointF startPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    // 创建终点
                    ((MeasureFastBean) CURRENT_LINE).setEndPoint(new PointF(pointF.x, startPoint.y));
                    //  创建线2辅助点
                    ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(startPoint);
                    //  创建线2辅助点
                    ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(new PointF(startPoint.x, pointF.y));
                }
            }else if (mCurrentToolType == 91) {
                // 修改中点
                if(mState == 203){
                    ((MeasureImageBean) CURRENT_LINE).setCenterPoint(new PointF(pointF.x,pointF.y));
                }
            }else if (mCurrentToolType == 92) {
                // 修改中点
                if(mState == 203){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointAll(new PointF(pointF.x,pointF.y));
                }
            }else if (mCurrentToolType == 90) {
                // 修改中点
                if(mState == 203){
                    ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(new PointF(pointF.x,pointF.y));
                }
            }
            invalidate();
        }
    }

}
