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
 * Hosts measurement items over a scaled picture and turns drag events into edits of the current
 * item.
 */
public class MeasureViewFuchi extends FrameLayout {

    /**
     * The handle or phase code. The same number means different handles for different item types.
     */
    private int mState;
    private boolean isMouse;
    /**
     * The item being edited or drawn, cast by its type code.
     */
    private IMeasureItem CURRENT_LINE;
    private int mCurrentToolType;
    /**
     * Either "down" or "move" during a polygon drag.
     */
    private String tab;
    // 多边形各顶点相对于拖动点的偏移
    float pot1W;
    float pot1H;
    float pot2W;
    float pot2H;
    float pot3W;
    float pot3H;
    float pot4W;
    float pot4H;

    private float mPicWidth;
    private float mPicHeight;
    private boolean isEditable;
    // 比例值，缩放后的显示比例
    private float mScale;
    /**
     * Top-left offset of the picture in view pixels, subtracted before dividing by mScale.
     */
    private float mParentTop;
    private float mParentLeft;
    // 是否是多手指按下
    private boolean isMoreDown;

    /**
     * Takes view coordinates, clamps them to the scaled picture and converts them to
     * original-image coordinates. Example: scale 2 and left 20 map x = 120 to 50. CURRENT_LINE
     * must be set and of the class matching its type code, or the casts fail.
     */
    public void onMoveEvent(float x, float y) {
        // Out-of-range points are pulled 10 px inside the picture, not onto its border. Example:
        // with mParentLeft 20, x = 5 becomes 30.
        if (x < mParentLeft) {
            x = mParentLeft + 10;
        }
        if (y < mParentTop) {
            y = mParentTop + 10;
        }
        // The right edge is mParentLeft + mPicWidth·mScale. Example: width 500, scale 0.5 and left
        // 20 give an edge of 270, so a point past it is set to 260.
        if (x > mPicWidth * mScale + mParentLeft) {
            x = mPicWidth * mScale + mParentLeft - 10;
        }
        if (y > mPicHeight * mScale + mParentTop) {
            y = mPicHeight * mScale + mParentTop - 10;
        }
        // 实际对应在原图上的坐标,这里Point对应着整个图片原始的比例
        PointF pf_move = new PointF((x - mParentLeft) / mScale, (y - mParentTop) / mScale);
        // Editable mode reshapes an existing item by the handle in mState. The other branch
        // extends an item being drawn with mCurrentToolType.
        if (isEditable) {
            // Every move stamps the item with a 17-digit time string down to milliseconds, so
            // later edits compare greater as text.
            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

            // 线段
            if (CURRENT_LINE.getType() == 101) {
                // Moving one end also recomputes that end's guide point from the other end and the
                // other guide point.
                if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(pf_move);
                    ((MeasureLineBean) CURRENT_LINE)
                            .setGuidPoint2Start(getGuidePointByStartPoint(pf_move, ((MeasureLineBean) CURRENT_LINE).getEndPoint(),
                                    ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(pf_move);
                    ((MeasureLineBean) CURRENT_LINE)
                            .setGuidePoint2End(getGuidePointByEndPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(), pf_move,
                                    (((MeasureLineBean) CURRENT_LINE).getGuidPoint2Start())));
                }
            // 批注
            } else if (CURRENT_LINE.getType() == 104) {
                if (mState == 301) {
                    PointF pInit = ((MeasureText) CURRENT_LINE).getMovePoint();
                    PointF mid = ((MeasureText) CURRENT_LINE).getMiddlePoint();
                    // Mouse input skips the region check.
                    if (isMouse) {
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(pf_move.x, pf_move.y - pInit.y + mid.y));
                    } else {
                        Region textRegion = ((MeasureText) CURRENT_LINE).getTextRegion();
                        if (textRegion != null) {
                            // With a touch, the text only follows while the finger stays inside
                            // its region and no second finger is down. Otherwise the middle point
                            // is kept. When the region is null, nothing changes.
                            if (textRegion.contains((int) pf_move.x, (int) pf_move.y) && !isMoreDown) {
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(pf_move.x, pf_move.y - pInit.y + mid.y));
                            } else {
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(mid.x, mid.y));
                            }
                        }
                    }
                }
            // 折线
            } else if (CURRENT_LINE.getType() == 105) {
                if (mState == 301) {
                    PointF pInit = ((MeasureChaiText) CURRENT_LINE).getMovePoint();
                    PointF mid = ((MeasureChaiText) CURRENT_LINE).getMiddlePoint();
                    ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(pf_move.x, pf_move.y - pInit.y + mid.y));
                } else if (mState == 304) {
                    PointF leftTopPoint = ((MeasureChaiText) CURRENT_LINE).getLeftTopPoint();
                    PointF leftBottomPoint = ((MeasureChaiText) CURRENT_LINE).getLeftBottomPoint();
                    PointF rightTopPoint = ((MeasureChaiText) CURRENT_LINE).getRightTopPoint();
                    PointF rightBottomPoint = ((MeasureChaiText) CURRENT_LINE).getRightBottomPoint();
                    // Only drags to the right of the left-top corner are applied, so the box
                    // cannot flip over its left edge.
                    if (pf_move.x > leftTopPoint.x) {
                        //通过y=kx+b.k=(y2-y1)/(x2-x1).b=y2-kx2
                        float k = (leftTopPoint.y - rightBottomPoint.y)/(leftTopPoint.x - rightBottomPoint.x);
                        float b = leftTopPoint.y - k * leftTopPoint.x;
                        //确保右下角的点与pf_move的x轴坐标相同
                        PointF newRightBottomPoint = new PointF(pf_move.x, pf_move.x*k + b);
                        //确保左下角的点与左上角的点x轴坐标相同,y轴坐标与右下角的点相同
                        leftBottomPoint = new PointF(leftTopPoint.x, pf_move.x*k + b);
                        //确保右上角的点与pf_move的x轴坐标相同,同时y坐标与左上角的点相同
                        rightTopPoint = new PointF(pf_move.x, leftTopPoint.y);

                        ((MeasureChaiText) CURRENT_LINE).setLeftTopPoint(leftTopPoint);
                        ((MeasureChaiText) CURRENT_LINE).setLeftBottomPoint(leftBottomPoint);
                        ((MeasureChaiText) CURRENT_LINE).setRightTopPoint(rightTopPoint);
                        ((MeasureChaiText) CURRENT_LINE).setRightBottomPoint(newRightBottomPoint);
                        ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF((leftTopPoint.x + rightBottomPoint.x)/2,
                                (leftTopPoint.y + rightBottomPoint.y)/2));
                    }
                }
            // 角度
            } else if (CURRENT_LINE.getType() == 102) {
                if (mState == 403) {
                    PointF start = ((MeasureAngle) CURRENT_LINE).getStartPoint();
                    PointF end = ((MeasureAngle) CURRENT_LINE).getEndPoint();
                    PointF basePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    // The finger's offset from the base is added to all three points, so the whole
                    // angle moves without changing shape.
                    float width = pf_move.x - basePoint.x;
                    float heigh = pf_move.y - basePoint.y;
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(start.x + width, start.y + heigh));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(end.x + width, end.y + heigh));
                    ((MeasureAngle) CURRENT_LINE).setBasePoint(pf_move);
                } else if (mState == 402) {
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(pf_move);
                    PointF base = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    // The dragged end arm follows the finger. The start point is recomputed from
                    // the base, the old start and the finger's distance from the base.
                    PointF endPoint = getNewPointByDistance(base, ((MeasureAngle) CURRENT_LINE).getStartPoint(), getDistanceBetween(pf_move, base));
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(endPoint);
                } else if (mState == 401) {
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(pf_move);
                    PointF base = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    // Mirror of the 402 case, with the start arm dragged and the end arm
                    // recomputed.
                    PointF endPoint = getNewPointByDistance(base, ((MeasureAngle) CURRENT_LINE).getEndPoint(), getDistanceBetween(pf_move, base));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(endPoint);
                }
            // 圆
            } else if (CURRENT_LINE.getType() == 103) {
                if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(pf_move);
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(pf_move);
                } else if (mState == 210) {
                    // 求pf_move在直径中垂线上的投影点
                    PointF guideLinePoint = new PointF();
                    PointF startPoint = ((MeasureLineCircleBean) CURRENT_LINE).getStartPoint();
                    PointF endPoint = ((MeasureLineCircleBean) CURRENT_LINE).getEndPoint();
                    PointF centerPoint = getCenterPoint(startPoint, endPoint);
                    // The exact equality checks keep k1 away from an infinite slope and from a
                    // zero slope, which would otherwise be divided by in b1. A vertical diameter
                    // has a horizontal bisector at the centre's y. A horizontal diameter has a
                    // vertical bisector at the centre's x.
                    if (startPoint.x == endPoint.x) {
                        guideLinePoint.x = pf_move.x;
                        guideLinePoint.y = centerPoint.y;
                    } else if (startPoint.y == endPoint.y) {
                        guideLinePoint.x = centerPoint.x;
                        guideLinePoint.y = pf_move.y;
                    } else {
                        // Projects the finger onto the perpendicular bisector of the diameter. The
                        // bisector has slope -1/k1 and intercept b1, and b2 is the intercept of
                        // the line through the finger parallel to the diameter. Their crossing
                        // gives x = (b1 - b2)·k1 / (k1² + 1). Example: start (0,0), end (4,4),
                        // finger (5,0) gives k1 = 1, b1 = 4, b2 = -5 and a guide point of (4.5,
                        // -0.5).
                        float k1 = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
                        float b1 = centerPoint.y + centerPoint.x / k1;
                        float b2 = pf_move.y - pf_move.x * k1;
                        guideLinePoint.x = (b1 - b2) * k1 / (k1 * k1 + 1);
                        guideLinePoint.y = k1 * guideLinePoint.x + b2;
                    }
                    ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(guideLinePoint);
                }
            // 文字
            } else if (CURRENT_LINE.getType() == 107) {
                MeasureVoiceBean line = (MeasureVoiceBean) CURRENT_LINE;
                line.setStartPoint(pf_move);
            // 图片
            } else if (CURRENT_LINE.getType() == 91) {
                // State 203 skips the corner edits, but the centre below is still recomputed from
                // the corners.
                if (mState != 203) {
                    // For this type, 206, 207, 211 and 212 drag the top-left, top-right,
                    // bottom-left and bottom-right corners. After each corner move, the two
                    // neighbouring corners take its x or y so the box stays axis-aligned. 208
                    // moves the whole box. A bean in state 200 gets a 110×110 box centred on the
                    // finger.
                    if (mState == 206) {
                        ((MeasureImageBean) CURRENT_LINE)
                                .setStartTop(new PointF(pf_move.x, pf_move.y));
                        ((MeasureImageBean) CURRENT_LINE).getEndTop().y = ((MeasureImageBean) CURRENT_LINE)
                                .getStartTop().y;
                        ((MeasureImageBean) CURRENT_LINE).getStartBot().x = ((MeasureImageBean) CURRENT_LINE)
                                .getStartTop().x;
                    } else if (mState == 212) {
                        ((MeasureImageBean) CURRENT_LINE)
                                .setEndBot(new PointF(pf_move.x, pf_move.y));
                        ((MeasureImageBean) CURRENT_LINE).getEndTop().x = ((MeasureImageBean) CURRENT_LINE)
                                .getEndBot().x;
                        ((MeasureImageBean) CURRENT_LINE).getStartBot().y = ((MeasureImageBean) CURRENT_LINE)
                                .getEndBot().y;
                    } else if (mState == 208) {
                        MeasureImageBean line = (MeasureImageBean) CURRENT_LINE;
                        // These are half the width and half the height. They must be read before
                        // the centre moves. Example: centre (50,40) and start-top (20,10) give
                        // 30×30. A finger at (100,100) then gives corners from (70,70) to
                        // (130,130).
                        float centerPointW = line.getCenterPoint().x - line.getStartTop().x;
                        float centerPointH = line.getCenterPoint().y - line.getStartTop().y;
                        PointF movePoint = new PointF(pf_move.x, pf_move.y);
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(movePoint);
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(movePoint.x - centerPointW,
                                movePoint.y - centerPointH));
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(movePoint.x + centerPointW,
                                movePoint.y - centerPointH));
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(movePoint.x + centerPointW,
                                movePoint.y + centerPointH));
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(movePoint.x - centerPointW,
                                movePoint.y + centerPointH));
                    } else if (mState == 207) {
                        ((MeasureImageBean) CURRENT_LINE)
                                .setEndTop(new PointF(pf_move.x, pf_move.y));
                        ((MeasureImageBean) CURRENT_LINE).getStartTop().y = ((MeasureImageBean) CURRENT_LINE)
                                .getEndTop().y;
                        ((MeasureImageBean) CURRENT_LINE).getEndBot().x = ((MeasureImageBean) CURRENT_LINE)
                                .getEndTop().x;
                    } else if (mState == 211) {
                        ((MeasureImageBean) CURRENT_LINE)
                                .setStartBot(new PointF(pf_move.x, pf_move.y));
                        ((MeasureImageBean) CURRENT_LINE).getStartTop().x = ((MeasureImageBean) CURRENT_LINE)
                                .getStartBot().x;
                        ((MeasureImageBean) CURRENT_LINE).getEndBot().y = ((MeasureImageBean) CURRENT_LINE)
                                .getStartBot().y;
                    } else if (((MeasureImageBean) CURRENT_LINE).getState() == 200) {
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(pf_move);
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(pf_move.x - 55f,
                                pf_move.y - 55f));
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(pf_move.x + 55f,
                                pf_move.y - 55f));
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(pf_move.x + 55f,
                                pf_move.y + 55f));
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(pf_move.x - 55f,
                                pf_move.y + 55f));
                    }
                }
                ((MeasureImageBean) CURRENT_LINE).setCenterPoint(new PointF((((MeasureImageBean) CURRENT_LINE).getEndTop().x + ((MeasureImageBean) CURRENT_LINE).getStartTop().x) / 2,
                        (((MeasureImageBean) CURRENT_LINE).getStartTop().y + ((MeasureImageBean) CURRENT_LINE).getStartBot().y) / 2));
            // 不规则区域
            } else if (CURRENT_LINE.getType() == 90) {
                // Same handling as the image box above, with the same state codes and the same
                // 110×110 default box.
                if (mState != 203) {
                    if (mState == 206) {
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setStartTop(new PointF(pf_move.x, pf_move.y));
                        ((MeasureIrregBean) CURRENT_LINE).getEndTop().y = ((MeasureIrregBean) CURRENT_LINE)
                                .getStartTop().y;
                        ((MeasureIrregBean) CURRENT_LINE).getStartBot().x = ((MeasureIrregBean) CURRENT_LINE)
                                .getStartTop().x;
                    } else if (mState == 212) {
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setEndBot(new PointF(pf_move.x, pf_move.y));
                        ((MeasureIrregBean) CURRENT_LINE).getEndTop().x = ((MeasureIrregBean) CURRENT_LINE)
                                .getEndBot().x;
                        ((MeasureIrregBean) CURRENT_LINE).getStartBot().y = ((MeasureIrregBean) CURRENT_LINE)
                                .getEndBot().y;
                    } else if (mState == 208) {
                        MeasureIrregBean line = (MeasureIrregBean) CURRENT_LINE;
                        float centerPointW = line.getCenterPoint().x - line.getStartTop().x;
                        float centerPointH = line.getCenterPoint().y - line.getStartTop().y;
                        PointF movePoint = new PointF(pf_move.x, pf_move.y);
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(movePoint);
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(movePoint.x - centerPointW,
                                movePoint.y - centerPointH));
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(movePoint.x + centerPointW,
                                movePoint.y - centerPointH));
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(movePoint.x + centerPointW,
                                movePoint.y + centerPointH));
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(movePoint.x - centerPointW,
                                movePoint.y + centerPointH));
                    } else if (mState == 207) {
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setEndTop(new PointF(pf_move.x, pf_move.y));
                        ((MeasureIrregBean) CURRENT_LINE).getStartTop().y = ((MeasureIrregBean) CURRENT_LINE)
                                .getEndTop().y;
                        ((MeasureIrregBean) CURRENT_LINE).getEndBot().x = ((MeasureIrregBean) CURRENT_LINE)
                                .getEndTop().x;
                    } else if (mState == 211) {
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setStartBot(new PointF(pf_move.x, pf_move.y));
                        ((MeasureIrregBean) CURRENT_LINE).getStartTop().x = ((MeasureIrregBean) CURRENT_LINE)
                                .getStartBot().x;
                        ((MeasureIrregBean) CURRENT_LINE).getEndBot().y = ((MeasureIrregBean) CURRENT_LINE)
                                .getStartBot().y;
                    } else if (((MeasureIrregBean) CURRENT_LINE).getState() == 200) {
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(pf_move);
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(pf_move.x - 55f,
                                pf_move.y - 55f));
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(pf_move.x + 55f,
                                pf_move.y - 55f));
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(pf_move.x + 55f,
                                pf_move.y + 55f));
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(pf_move.x - 55f,
                                pf_move.y + 55f));
                    }
                }
                ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(new PointF((((MeasureIrregBean) CURRENT_LINE).getEndTop().x + ((MeasureIrregBean) CURRENT_LINE).getStartTop().x) / 2,
                        (((MeasureIrregBean) CURRENT_LINE).getStartTop().y + ((MeasureIrregBean) CURRENT_LINE).getStartBot().y) / 2));
            // 矩形
            } else if (CURRENT_LINE.getType() == 92) {
                if (mState == 204) {
                    ((MeasurePolygonBean) CURRENT_LINE)
                            .setPointF1(new PointF(pf_move.x, pf_move.y));
                } else if (mState == 205) {
                    ((MeasurePolygonBean) CURRENT_LINE)
                            .setPointF2(new PointF(pf_move.x, pf_move.y));
                } else if (mState == 206) {
                    ((MeasurePolygonBean) CURRENT_LINE)
                            .setPointF3(new PointF(pf_move.x, pf_move.y));
                } else if (mState == 207) {
                    ((MeasurePolygonBean) CURRENT_LINE)
                            .setPointF4(new PointF(pf_move.x, pf_move.y));
                } else if (mState == 208) {
                    MeasurePolygonBean line = (MeasurePolygonBean) CURRENT_LINE;
                    ((MeasurePolygonBean) CURRENT_LINE)
                            .setPointAll(pf_move);
                    if ("down".equals(tab)) {
                        // On "down", stores each vertex's offset from the finger. On "move", the
                        // vertices are placed at those offsets from the current finger. The
                        // offsets stay in the fields between drags, so a "move" with no prior
                        // "down" reuses the last drag's offsets.
                        pot1W = pf_move.x - line.getPointF1().x;
                        pot1H = pf_move.y - line.getPointF1().y;
                        pot2W = pf_move.x - line.getPointF2().x;
                        pot2H = pf_move.y - line.getPointF2().y;
                        pot3W = pf_move.x - line.getPointF3().x;
                        pot3H = pf_move.y - line.getPointF3().y;
                        // Polygon type 1 has a fourth vertex. Other types only carry points 1 to
                        // 3.
                        if (line.getPolygonType() == 1) {
                            pot4W = pf_move.x - line.getPointF4().x;
                            pot4H = pf_move.y - line.getPointF4().y;
                        }
                    } else if ("move".equals(tab)) {
                        ((MeasurePolygonBean) CURRENT_LINE).setPointF1(
                                new PointF(pf_move.x - pot1W, pf_move.y - pot1H));
                        ((MeasurePolygonBean) CURRENT_LINE).setPointF2(
                                new PointF(pf_move.x - pot2W, pf_move.y - pot2H));
                        ((MeasurePolygonBean) CURRENT_LINE).setPointF3(
                                new PointF(pf_move.x - pot3W, pf_move.y - pot3H));
                        if (line.getPolygonType() == 1) {
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF4(
                                    new PointF(line.getPointAll().x - pot4W, line.getPointAll().y - pot4H));
                        }
                    }
                }
            }
            // Redraws after every move, even when no branch matched the state.
            invalidate();
        } else {
            if (mCurrentToolType == 101) {
                // While drawing a line, 201 drags the end point. 202 drags the guide end, and the
                // guide start is derived from it.
                if (mState == 201) {
                    //这里要在Point对应的原始图片比例上进行切割
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(pf_move);
                } else if (mState == 202) {
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pf_move);
                    ((MeasureLineBean) CURRENT_LINE)
                            .setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                                    ((MeasureLineBean) CURRENT_LINE).getEndPoint(),
                                    ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                }
            } else if (mCurrentToolType == 103) {
                if (mState == 201) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(pf_move);
                }
            } else if (mCurrentToolType == 106) {
                if (mState == 201) {
                    // The fast tool builds a horizontal leg and a vertical leg from the start
                    // point. Example: start (10,10) and finger (40,30) give end (40,10) and guide
                    // end (10,30).
                    PointF startPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    ((MeasureFastBean) CURRENT_LINE).setEndPoint(new PointF(pf_move.x, startPoint.y));
                    ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(startPoint);
                    ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(new PointF(startPoint.x, pf_move.y));
                }
            } else if (mCurrentToolType == 91) {
                // While placing an image, irregular area or polygon, only the anchor follows the
                // finger.
                if (mState == 203) {
                    ((MeasureImageBean) CURRENT_LINE).setCenterPoint(new PointF(pf_move.x, pf_move.y));
                }
            } else if (mCurrentToolType == 90) {
                if (mState == 203) {
                    ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(new PointF(pf_move.x, pf_move.y));
                }
            } else if (mCurrentToolType == 92) {
                if (mState == 203) {
                    ((MeasurePolygonBean) CURRENT_LINE).setPointAll(new PointF(pf_move.x, pf_move.y));
                }
            }
            invalidate();
        }
    }

}
