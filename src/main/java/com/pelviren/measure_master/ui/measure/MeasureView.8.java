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

/**
 * Overlay that lets the user draw and edit measurement items over a picture. It reports button
 * visibility and edits through InputActionListener.
 */
public class MeasureView extends FrameLayout {

     /**
     * 正在测量或编辑的工具
     */
    private IMeasureItem CURRENT_LINE;

    /**
     * 当前模式
     */
    private int mState;

    private InputActionListener inputActionListener;

    /**
     * Screen offset of the picture's top-left corner, used to map touches into picture
     * coordinates.
     */
    private float mParentLeft;
    private float mParentTop;

    /**
     * 当前工具
     */
    private int mCurrentToolType;

    /**
     * 图片宽，高
     */
    private float mPicWidth;
    private float mPicHeight;
    private boolean isEditable;
    /**
     * Screen pixels per picture unit. Handle hit radii scale with it.
     */
    private float mScale;
    private boolean isMouse;
    private boolean isMoreDown;
    private String voiceUrl;

    public interface InputActionListener {
        void inputAction(String position, String action);
        void inputArcAction(String position, String action ,String text);
        void inputTextContent(String args, int textSize, int color);
        void inputAngleValue(String args);
        void updateValue(String position, boolean update,boolean isText,boolean isResizeText,String text);
        void showDelete(boolean show);
        void showCancel(boolean show);
        void showArc(boolean show);
        void showRedraw(boolean show);
        void showStartVideo(boolean show,String path);
        void updateValue(String position, String action ,String text);


    }


    private void showCancel() {
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) {
                inputActionListener.showCancel(true);
            }
        } else {
            // With no current item, delete is hidden together with cancel.
            if (inputActionListener != null) {
                inputActionListener.showCancel(false);
                inputActionListener.showDelete(false);
            }
        }
    }

    private void showRedraw() {
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) {
                inputActionListener.showRedraw(true);
            }

        } else {
            if (inputActionListener != null) {
                inputActionListener.showRedraw(false);
            }
        }
    }

    private void showPalyVideo() {
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) {
                inputActionListener.showStartVideo(true,voiceUrl);
            }

        } else {
            if (inputActionListener != null) {
                inputActionListener.showStartVideo(false,voiceUrl);
            }
        }
    }



    /**
     * Returns the point r beyond endPoint on the ray from startPoint through endPoint.
     */
    private PointF caculate(PointF startPoint, PointF endPoint, float r) {
        //直线与y轴平行
        if (startPoint.x == endPoint.x) {
            if (endPoint.y - startPoint.y > 0) {
                return new PointF(endPoint.x, endPoint.y + r);
            } else {
                return new PointF(endPoint.x, endPoint.y - r);
            }
        }
        //直线与x轴平行
        if (startPoint.y == endPoint.y) {
            if (endPoint.x - startPoint.x > 0) {
                return new PointF(endPoint.x + r, endPoint.y);
            } else {
                return new PointF(endPoint.x - r, endPoint.y);
            }
        }
        //求出线的直线方程和斜率
        float k = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
        float b = startPoint.y - k * startPoint.x;
        //求出直线与x轴的夹角
        double corner = Math.atan(Math.abs((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x)));

        float newY;
        float newX;
        //根据终点相对起点的方向，沿直线延长
        if (endPoint.y - startPoint.y > 0) {
            newY = (float) (endPoint.y + Math.sin(corner) * r);
            newX = (newY - b) / k;
        } else {
            newY = (float) (endPoint.y - Math.sin(corner) * r);
            newX = (newY - b) / k;
        }
        return new PointF(newX, newY);
    }

    /**
     * Hit-tests a touch against the handles of item and returns the drag state it selects. Handles
     * are checked in order start, end, then base or guide, then the text region, so where handle
     * boxes overlap the earlier one wins. Returns 0 for an unknown type.
     */
    private int getEditState(PointF point, IMeasureItem item) {
        if (item.getType() == 101) {
            MeasureLineBean _line = (MeasureLineBean) item;
            // While a handle is already being dragged, the result falls back to the plain editing
            // state instead of re-testing.
            if (_line.getState() == 206 || _line.getState() == 207) {
                return 203;
            }
            //工具在编辑状态
            PointF startPoint = _line.getStartPoint();
            PointF endPoint = _line.getEndPoint();

            Region lineTextRegion = _line.getTextRegion();
            Path startPath = new Path();
            startPath.addCircle(startPoint.x, startPoint.y, 70 * mScale, Path.Direction.CCW);
            Path endPath = new Path();
            endPath.addCircle(endPoint.x, endPoint.y, 70 * mScale, Path.Direction.CCW);

            RectF rectF = new RectF();
            // computeBounds turns each circle into a square box of side 140*mScale, so the hit
            // area is square and grows with the scale.
            startPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 206;
            }
            endPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 207;
            }
            // Region works on ints, so the touch is truncated before testing.
            if (lineTextRegion.contains((int) point.x, (int) point.y)) {
                return 208;
            }

            return 203;
        } else if (item.getType() == 102) {
            MeasureAngle _angle = (MeasureAngle) item;
            if (_angle.getState() == 401 || _angle.getState() == 402 || _angle.getState() == 403) {
                return 404;
            }
            //工具在编辑状态
            PointF startPoint = _angle.getStartPoint();
            PointF endPoint = _angle.getEndPoint();
            PointF basePoint = _angle.getBasePoint();

            Path startPath = new Path();
            startPath.addCircle(startPoint.x, startPoint.y, 70 * mScale, Path.Direction.CCW);
            Path endPath = new Path();
            endPath.addCircle(endPoint.x, endPoint.y, 70 * mScale, Path.Direction.CCW);
            Path basePath = new Path();
            basePath.addCircle(basePoint.x, basePoint.y, 70 * mScale, Path.Direction.CCW);

            List<Region> regions = _angle.getSelectRegions();
            Region angleTextRegion = null;
            if (regions != null && regions.size() > 0) {
                angleTextRegion = regions.get(0);
            }

            RectF rectF = new RectF();
            startPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 401;
            }
            endPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 402;
            }
            basePath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 403;
            }
            if (angleTextRegion != null && angleTextRegion.contains((int) point.x, (int) point.y)) {
                return 405;
            }
            return 404;
        } else if (item.getType() == 104) {
            MeasureText _text = (MeasureText) item;
            if (_text.getState() == 301) {
                return 302;
            }
            Path textPath = new Path();
            PointF leftTopPoint = _text.getMovePoint();
            if (isMouse) {
                textPath.addCircle(leftTopPoint.x, leftTopPoint.y, 70 * mScale, Path.Direction.CCW);
            } else {
                int movex= _text.getMovex();
                int movey= _text.getMovey();
                textPath.moveTo(leftTopPoint.x - movex, leftTopPoint.y - movey);
                textPath.lineTo(leftTopPoint.x - movex, leftTopPoint.y + movey);
                textPath.lineTo(leftTopPoint.x + movex, leftTopPoint.y + movey);
                textPath.close();
            }
            RectF rectF = new RectF();
            textPath.computeBounds(rectF, true);

            if(isMouse){
                if (rectF.contains(point.x, point.y)) {
                    return 301;
                }
            }else{
                // Without a mouse the triangle is only a coarse target, and any touch counts as a
                // move while isEditable is set.
                if (rectF.contains(point.x, point.y)||isEditable) {
                    return 301;
                }
            }
            List<Region> regions = _text.getSelectRegions();
            Region textRegion = null;
            if (regions != null && regions.size() > 0) {
                textRegion = regions.get(0);
            }

            if (textRegion != null && textRegion.contains((int) point.x, (int) point.y)) {
                return 303;
            }
            return 302;
        }else if (item.getType() == 105) {
            MeasureChaiText _text = (MeasureChaiText) item;
            if (_text.getState() == 301) {
                return 302;
            }
            PointF leftTopPoint = _text.getMovePoint();
            Path textPath = new Path();
            textPath.addCircle(leftTopPoint.x, leftTopPoint.y, 70 * mScale, Path.Direction.CCW);
            RectF rectF = new RectF();
            textPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 301;
            }
            List<Region> regions = _text.getSelectRegions();
            Region textRegion = null;
            if (regions != null && regions.size() > 0) {
                textRegion = regions.get(0);
            }

            if (textRegion != null && textRegion.contains((int) point.x, (int) point.y)) {
                return 303;
            }
            return 302;
        } else if (item.getType() == 103) {
            MeasureLineCircleBean _line = (MeasureLineCircleBean) item;
            if (_line.getState() == 206 || _line.getState() == 207 || _line.getState() == 210) {
                return 203;
            }
            //工具在编辑状态
            PointF startPoint = _line.getStartPoint();
            PointF endPoint = _line.getEndPoint();
            PointF guidePoint2End = _line.getGuidePoint2End();

            Region lineTextRegion = _line.getTextRegion();
            Path startPath = new Path();
            startPath.addCircle(startPoint.x, startPoint.y, 70 * mScale, Path.Direction.CCW);
            Path endPath = new Path();
            endPath.addCircle(endPoint.x, endPoint.y, 70 * mScale, Path.Direction.CCW);
            Path guideEndPath = new Path();
            guideEndPath.addCircle(guidePoint2End.x, guidePoint2End.y, 70 * mScale, Path.Direction.CCW);

            RectF rectF = new RectF();
            startPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 206;
            }
            endPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 207;
            }
            guideEndPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 210;
            }
            if (lineTextRegion.contains((int) point.x, (int) point.y)) {
                return 208;
            }
            return 203;
        }
        return 0;
    }

    /**
     * Requires CURRENT_LINE to be non-null in both branches, because it is dereferenced without a
     * check.
     */
    public void onMoveEvent(float x, float y) {
        //左边界
        if (x < mParentLeft) {
            x = mParentLeft + 10;
        }
        //上边界
        if (y < mParentTop) {
            y = mParentTop + 10;
        }
        //右边界
        if (x > mParentLeft + mPicWidth * mScale) {
            x = mParentLeft + mPicWidth * mScale - 10;
        }
        //下边界
        if (y > mParentTop + mPicHeight * mScale) {
            y = mParentTop + mPicHeight * mScale - 10;
        }

        // Screen coordinates are converted to picture coordinates. Example: mParentLeft=100,
        // mScale=2 and x=300 give cp.x=100.
        PointF cp = new PointF((x - mParentLeft) / mScale, (y - mParentTop) / mScale);
        if (isEditable) {
            // The stamp has millisecond resolution, in the form yyyyMMddHHmmssSSS.
            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS")
                    .format(new Date()));
            if (CURRENT_LINE.getType() == 101) {
                if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(cp);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(cp, ((MeasureLineBean) CURRENT_LINE).getEndPoint(), ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(cp);
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(getGuidePointByEndPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(), cp, ((MeasureLineBean) CURRENT_LINE).getGuidPoint2Start()));
                }
            } else if (CURRENT_LINE.getType() == 104) {
                //字移动
                if (mState == 301) {
                    PointF oldPoint = ((MeasureText) CURRENT_LINE).getMovePoint();
                    PointF middlePoint = ((MeasureText) CURRENT_LINE).getMiddlePoint();

                    if(isMouse){
                        // The text follows the finger horizontally. Vertically it moves by the
                        // finger's offset from the move point.
                        PointF newTextPoint = new PointF(cp.x, (cp.y - oldPoint.y) + middlePoint.y);
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(newTextPoint);

                    }else {
                        Region textRegion = ((MeasureText) CURRENT_LINE).getTextRegion();
                        if(textRegion!=null){
                            // Without a mouse the text only moves while the finger stays inside
                            // its region and isMoreDown is unset. Otherwise the middle point is
                            // reset to a copy of its current value. When the region is null
                            // nothing changes.
                            if (textRegion.contains((int)cp.x,(int)cp.y)&& !isMoreDown){
                                PointF newTextPoint = new PointF(cp.x, (cp.y - oldPoint.y) + middlePoint.y);
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(newTextPoint);
                            }else {
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(middlePoint.x,middlePoint.y));
                            }
                        }
                    }

                }
            } else if (CURRENT_LINE.getType() == 105) {
                //字移动
                if (mState == 301) {
                    PointF oldPoint = ((MeasureChaiText) CURRENT_LINE).getMovePoint();
                    PointF middlePoint = ((MeasureChaiText) CURRENT_LINE).getMiddlePoint();

                    PointF newTextPoint = new PointF(cp.x, (cp.y - oldPoint.y) + middlePoint.y);
                    ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(newTextPoint);
                //字拉伸
                }else if (mState == 304) {
                    PointF leftTopPoint = ((MeasureChaiText) CURRENT_LINE).getLeftTopPoint();
                    PointF leftBottomPoint = ((MeasureChaiText) CURRENT_LINE).getLeftBottomPoint();
                    PointF rightTopPoint = ((MeasureChaiText) CURRENT_LINE).getRightTopPoint();
                    PointF rightBottomPoint = ((MeasureChaiText) CURRENT_LINE).getRightBottomPoint();

                    // 只在拖动点位于左上点右侧时拉伸
                    if (cp.x > leftTopPoint.x  ) {
                        // 左上点与右下点连线的斜率和截距
                        float k = (leftTopPoint.y - rightBottomPoint.y) / (leftTopPoint.x - rightBottomPoint.x);
                        float b = leftTopPoint.y - leftTopPoint.x * k;
                        PointF newRightBottomPoint = new PointF(cp.x, cp.x * k + b);
                        PointF newLeftBottomPoint = new PointF(leftTopPoint.x, k * cp.x + b);
                        PointF newRightTopPoint = new PointF(cp.x, leftTopPoint.y);

                        MeasureChaiText textItem = ((MeasureChaiText) CURRENT_LINE);
                        textItem.setLeftTopPoint(leftTopPoint);
                        textItem.setLeftBottomPoint(newLeftBottomPoint);
                        textItem.setRightTopPoint(newRightTopPoint);
                        textItem.setRightBottomPoint(newRightBottomPoint);
                        // The middle point is taken from the corners read before this move.
                        textItem.setMiddlePoint(new PointF((leftTopPoint.x + rightBottomPoint.x) / 2, (leftTopPoint.y + rightBottomPoint.y) / 2));
                    }
                }
            } else if (CURRENT_LINE.getType() == 102) {
                if (mState == 401) {
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(cp);
                    //终点移到与基点同样的距离
                    PointF basePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    // The end point is moved along its own arm so both arms stay as long as the
                    // distance from the new start to the base point.
                    PointF oldStartPoint = getNewPointByDistance(basePoint, ((MeasureAngle) CURRENT_LINE).getEndPoint(), getDistanceBetween(cp, basePoint));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(oldStartPoint);
                } else if (mState == 402) {

                    ((MeasureAngle) CURRENT_LINE).setEndPoint(cp);
                    //起点移到与基点同样的距离
                    PointF basePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    // This mirrors the start-handle case, so both arms stay the same length.
                    PointF oldEndPoint = getNewPointByDistance(basePoint, ((MeasureAngle) CURRENT_LINE).getStartPoint(), getDistanceBetween(cp, basePoint));

                    ((MeasureAngle) CURRENT_LINE).setStartPoint(oldEndPoint);
                } else if (mState == 403) {
                    PointF offsetPoint = ((MeasureAngle) CURRENT_LINE).getStartPoint();
                    PointF offsetEndPoint = ((MeasureAngle) CURRENT_LINE).getEndPoint();
                    PointF offsetBasePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();

                    // Dragging the base point translates the whole angle by the same delta, so the
                    // angle and arm lengths are unchanged.
                    float deltaX = cp.x - offsetBasePoint.x;
                    float deltaY = cp.y - offsetBasePoint.y;
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(offsetPoint.x + deltaX, offsetPoint.y + deltaY));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(offsetEndPoint.x + deltaX, offsetEndPoint.y + deltaY));
                    ((MeasureAngle) CURRENT_LINE).setBasePoint(cp);
                }

            } else if (CURRENT_LINE.getType() == 103) {
                if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(cp);
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(cp);
                } else if (mState == 210) {
                    PointF guidePoint2End = new PointF();
                    PointF startPoint = ((MeasureLineCircleBean) CURRENT_LINE).getStartPoint();
                    PointF endPoint = ((MeasureLineCircleBean) CURRENT_LINE).getEndPoint();
                    PointF centerPoint = getCenterPoint(startPoint, endPoint);
                    // For a vertical segment the bisector is horizontal, so only the finger's x is
                    // taken. For a horizontal segment it is vertical, so only y is taken. Either
                    // way the slope division below never sees a zero denominator.
                    if (startPoint.x == endPoint.x) {
                        guidePoint2End.x = cp.x;
                        guidePoint2End.y = centerPoint.y;

                    } else if (startPoint.y == endPoint.y) {
                        guidePoint2End.x = centerPoint.x;
                        guidePoint2End.y = cp.y;
                    } else {
                        float k = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
                        // k2 is the y-intercept of the perpendicular bisector y = -x/k + k2, and
                        // b3 is the intercept of the line through the finger parallel to the
                        // segment. The guide point is where the two meet, so it stays on the
                        // bisector. Example: start (0,0), end (2,2) and finger (3,1) give k=1,
                        // k2=2, b3=-2, so the guide point is (2,0).
                        float k2 = centerPoint.y + centerPoint.x / k;
                        float b3 = cp.y - cp.x * k;
                        guidePoint2End.x = (k2 - b3) * k / (k * k + 1);
                        guidePoint2End.y = k * guidePoint2End.x + b3;
                    }
                    ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(guidePoint2End);
                }
            }else if (CURRENT_LINE.getType() == 107){
                ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(cp);
            }
            invalidate();
        } else {
            if (mCurrentToolType == 101) {
                if (mState == 201) {
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(cp);
                } else if (mState == 202) {
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(cp);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(), ((MeasureLineBean) CURRENT_LINE).getEndPoint(), ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                }
            } else if (mCurrentToolType == 102 || mCurrentToolType == 104) {
            } else if (mCurrentToolType == 103) {
                if (mState == 201) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(cp);
                }
            }else if (mCurrentToolType == 106) {
                if (mState == 201) {
                    // Quick-measure drags an axis-aligned corner. The end keeps the start's y, and
                    // the end guide takes the start's x with the finger's y.
                    PointF temporaryPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    ((MeasureFastBean) CURRENT_LINE).setEndPoint(new PointF(cp.x, temporaryPoint.y));
                    ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(temporaryPoint);
                    ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(new PointF(temporaryPoint.x, cp.y));
                }
            }
            invalidate();
        }
    }


    /**
     * Returns the point at distance from basePoinit towards spePoint. A distance of zero or less
     * returns spePoint itself, not a copy.
     */
    private PointF getNewPointByDistance(PointF basePoinit, PointF spePoint, float distance) {
        if (distance <= 0) {
            return spePoint;
        }
        //两点的连线于x轴的夹角正切值
        float k = getRatio(basePoinit.x, basePoinit.y, spePoint.x, spePoint.y);
        // With k == 0, only same-x or same-y placements are handled here. Coincident points fall
        // through and spePoint is returned.
        if (k == 0) {
            if (basePoinit.x == spePoint.x) {
                // 点2 在 点1 的上方
                if (basePoinit.y > spePoint.y) {
                    return new PointF(basePoinit.x, basePoinit.y - distance);
                } else if (basePoinit.y < spePoint.y) {
                    return new PointF(basePoinit.x, basePoinit.y + distance);
                }
            } else if (basePoinit.y == spePoint.y) {
                //点1 在 点2 的右边
                if (basePoinit.x > spePoint.x) {

                    return new PointF(basePoinit.x - distance, basePoinit.y);
                } else if (basePoinit.x < spePoint.x) {
                    return new PointF(basePoinit.x + distance, basePoinit.y);
                }
            }

            return spePoint;
        } else {
            //求出连线于x轴的夹角
            double angle = Math.abs(Math.atan(k));
            //根据三角函数公式计算出斜边的x轴的延伸和y轴的延伸
            float xDistance = (float) (distance * Math.cos(angle));
            float yDistance = (float) (distance * Math.sin(angle));
            //点1 在 点2 的右边
            if (basePoinit.x > spePoint.x) {
                //点2 在 点1 的左上
                if (basePoinit.y > spePoint.y) {
                    return new PointF(basePoinit.x - xDistance, basePoinit.y - yDistance);
                } else {  //点2 在 点1 的左下
                    return new PointF(basePoinit.x - xDistance, basePoinit.y + yDistance);
                }
            } else {
                //点2 在 点1 的右上
                if (basePoinit.y > spePoint.y) {
                    return new PointF(basePoinit.x + xDistance, basePoinit.y - yDistance);
                } else { //点2 在 点1 的右下
                    return new PointF(basePoinit.x + xDistance, basePoinit.y + yDistance);
                }
            }
        }


    }

    /**
     * 把终点引导点相对终点的偏移加到起点上，得到起点的引导点
     */
    private PointF getGuidePointByStartPoint(PointF startPoint, PointF endPoint, PointF guidePoint2End) {
        // Example: end (10,0), end guide (10,5) and start (0,0) give a start guide of (0,5).
        PointF guidePoint2Start = new PointF();
        float dx = guidePoint2End.x - endPoint.x;
        float dy = guidePoint2End.y - endPoint.y;

        guidePoint2Start.x = startPoint.x + dx;
        guidePoint2Start.y = startPoint.y + dy;
        return guidePoint2Start;
    }

    /**
     * 把起点引导点相对起点的偏移加到终点上，得到终点的引导点
     */
    private PointF getGuidePointByEndPoint(PointF startPoint, PointF endPoint, PointF guidePoint2Start) {
        PointF guidePoint2End = new PointF();
        float dx = guidePoint2Start.x - startPoint.x;
        float dy = guidePoint2Start.y - startPoint.y;

        guidePoint2End.x = endPoint.x + dx;
        guidePoint2End.y = endPoint.y + dy;
        return guidePoint2End;
    }

}
