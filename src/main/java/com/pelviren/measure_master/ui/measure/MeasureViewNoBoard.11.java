package com.pelviren.measure_master.ui.measure;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws the measure items in picture coordinates scaled by mScale when drawing. It also keeps, per
 * item, the touch regions used to pick an item.
 */
public class MeasureViewNoBoard extends FrameLayout {

    /**
     * The list object is never replaced; updateLines refills it. Its order decides which item wins
     * a touch that falls in several regions.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * Set by getSelectedMeasuredLine from the type of the touched item. Several types share the
     * same value.
     */
    private int mState = 0;
    /**
     * While this is non-null, getSelectedMeasuredLine always returns null, so a second item cannot
     * be picked.
     */
    private IMeasureItem CURRENT_LINE;
    private Paint otherLinePaint;
    private Paint linePaint;
    private Paint dashPaint;

    // 图片真实操作宽度和高度,方便计算坐标
    private float mPicWidth;
    private float mPicHeight;
    /**
     * Factor from picture coordinates to canvas pixels. Points stay unscaled and are multiplied
     * only at drawLine time.
     */
    private float mScale;
    /**
     * In picture units. Paints get lineWidth * mScale, e.g. 4 * 1.5 = 6 px.
     */
    private int lineWidth;
    private int strokeWidth;
    /**
     * When true, two side lines in otherLinePaint are drawn before the main line, so the main line
     * covers their middle.
     */
    private boolean needStroke;
    Comparator<IMeasureItem> comparator;


    /**
     * Returns a new point at the given distance from centerPoint, in the direction of
     * PointOnCircle. Example: distance 10 with orientation 0.75 gives |atan| of 36.87°, so the
     * offset is (8, 6), signed by quadrant.
     */
    private PointF getNewPointByDistance(PointF centerPoint, PointF PointOnCircle, float distance) {
        // A zero or negative distance returns the input point itself, not a copy.
        if (distance <= 0) return PointOnCircle;


        float orientation = getRatio(centerPoint.x, centerPoint.y, PointOnCircle.x, PointOnCircle.y);
        // With orientation 0 only exact vertical or horizontal pairs are moved. Any other pair,
        // including two equal points, returns PointOnCircle unchanged.
        if (orientation == 0.0F) {
            if (centerPoint.x == PointOnCircle.x) {
                if (centerPoint.y > PointOnCircle.y) {
                    //向上
                    return new PointF(centerPoint.x, centerPoint.y - distance);

                } else if (centerPoint.y < PointOnCircle.y) {
                    //向下
                    return new PointF(centerPoint.x, centerPoint.y + distance);
                }

            } else if (centerPoint.y == PointOnCircle.y) {
                if (centerPoint.x > PointOnCircle.x) {
                    //向左
                    return new PointF(centerPoint.x - distance, centerPoint.y);
                } else if (centerPoint.x < PointOnCircle.x) {
                    //向右
                    return new PointF(centerPoint.x + distance, centerPoint.y);
                }
            }
            return PointOnCircle;

        } else {

            double angle = Math.atan(orientation);
            // The angle is made positive. The quadrant comes only from the coordinate comparisons
            // below, not from the sign of the orientation.
            angle = Math.abs(angle);
            //计算a b
            float diffB = (float) (distance * Math.cos(angle));
            float diffA = (float) (distance * Math.sin(angle));
            // Equal x goes to the right branch and equal y to the downward branch.
            if (centerPoint.x > PointOnCircle.x) {
                //left or left-top or left-down
                if (centerPoint.y > PointOnCircle.y) {
                    return new PointF(centerPoint.x - diffB, centerPoint.y - diffA);
                } else {
                    return new PointF(centerPoint.x - diffB, centerPoint.y + diffA);
                }
            } else {
                //right or right-top or right-down
                if (centerPoint.y > PointOnCircle.y) {
                    return new PointF(centerPoint.x + diffB, centerPoint.y - diffA);
                } else {
                    return new PointF(centerPoint.x + diffB, centerPoint.y + diffA);
                }
            }
        }


    }

    /**
     * Moves startPoint by the same offset endGuidePoint has from endPoint. Example: end (10,10)
     * with guide (10,4) gives (0,-6), so start (50,20) yields (50,14).
     */
    private PointF getGuidePointByStartPoint(PointF startPoint, PointF endPoint, PointF endGuidePoint) {
        PointF guidePoint = new PointF();
        float diffX = endGuidePoint.x - endPoint.x;
        float diffY = endGuidePoint.y - endPoint.y;
        guidePoint.x = startPoint.x + diffX;
        guidePoint.y = startPoint.y + diffY;
        return guidePoint;
    }

    /**
     * Mirror of getGuidePointByStartPoint: moves endPoint by the offset of startGuidePoint from
     * startPoint.
     */
    private PointF getGuidePointByEndPoint(PointF startPoint, PointF endPoint, PointF startGuidePoint) {
        PointF guidePoint = new PointF();
        float diffX = startGuidePoint.x - startPoint.x;
        float diffY = startGuidePoint.y - startPoint.y;
        guidePoint.x = endPoint.x + diffX;
        guidePoint.y = endPoint.y + diffY;
        return guidePoint;
    }


    /**
     * 通过触摸坐标获取点击的测量线
     *
     * @param point
     * @return null或者测量线。如果已经存在高亮的测量线将返回null
     */
    private IMeasureItem getSelectedMeasuredLine(PointF point) {
        // Also guards a null list, though the field is initialised and only refilled.
        if (lines == null || lines.size() == 0) {
            return null;
        }


        //已经存在高亮的线
        if (CURRENT_LINE != null) {
            return null;
        }
        // The first item in list order with a region containing the point wins.
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem lineBean = lines.get(i);
            //活动区域
            List<Region> currentLineRegions = lineBean.getSelectRegions();
            if (currentLineRegions == null || currentLineRegions.size() <= 0) {
                continue;
            }
            for (int j = 0; j < currentLineRegions.size(); j++) {
                Region currentRegion = currentLineRegions.get(j);
                // The touch point is truncated to int, and it must be in the same space as the
                // regions. Regions built by drawRealLineShowBoard are in unscaled picture
                // coordinates.
                if (currentRegion != null && currentRegion.contains((int) point.x, (int) point.y)) {
                    // 根据测量类型设置选中状态
                    if (lineBean.getType() == 104) {
                        mState = 302;
                    } else if (lineBean.getType() == 101) {
                        mState = 203;
                    } else if (lineBean.getType() == 102) {
                        mState = 404;
                    } else if (lineBean.getType() == 105) {
                        mState = 303;
                    } else if (lineBean.getType() == 107) {
                        mState = 203;
                    } else if (lineBean.getType() == 91) {
                        mState = 203;
                    } else if (lineBean.getType() == 90) {
                        mState = 203;
                    } else if (lineBean.getType() == 92) {
                        mState = 203;
                    }
                    return lineBean;

                }
            }


        }

        return null;

    }

    /**
     * 获取两个点的距离
     *
     * @param startPoint
     * @param endPoint
     * @return
     */
    public float getDistanceBetween(PointF startPoint, PointF endPoint) {
        float diffX = endPoint.x - startPoint.x;
        float diffY = endPoint.y - startPoint.y;
        // Plain Euclidean distance, e.g. (0,0) to (3,4) gives 5.
        return (float) (Math.sqrt(Math.pow(diffX, 2) + Math.pow(diffY, 2)));
    }


    private void drawLine(Canvas canvas, MeasureLineBean lineBean) {
        PointF start = lineBean.getStartPoint();
        PointF end = lineBean.getEndPoint();
        // The dash paint is used only when the board is shown and the item is dashed. needShowLine
        // is false, so the ends are never pulled in here.
        if (lineBean.isShowBoard() && lineBean.isDash()) {
            drawRealLineDash(canvas, start, end, dashPaint, lineBean.getColor(), false);
        } else {
            drawRealLine(canvas, start, end, linePaint, lineBean.getColor(), false);
        }

    }

    private void drawLine(Canvas canvas, MeasureLineCircleBean lineBean) {
        PointF start = lineBean.getStartPoint();
        PointF end = lineBean.getEndPoint();
        drawRealLine(canvas, start, end, linePaint, lineBean.getColor(), false);

    }


    /**
     * Draws two segments, from each guide point to its real endpoint, with the width scaled by
     * mScale.
     */
    public void drawRealLineByReverse(Canvas canvas, PointF realStart, PointF realEnd, PointF startGuidePoint, PointF endGuidePoint, Paint paint, int color, boolean needShowLine) {
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        canvas.drawLine(startGuidePoint.x * mScale, startGuidePoint.y * mScale, realStart.x * mScale, realStart.y * mScale, paint);
        canvas.drawLine(endGuidePoint.x * mScale, endGuidePoint.y * mScale, realEnd.x * mScale, realEnd.y * mScale, paint);
    }


    /**
     * Only the start end is moved: by lineWidth * 3 picture units toward end when needShowLine is
     * set. End is kept as given.
     */
    public void drawRealMirrorLine(Canvas canvas, PointF start, PointF end, Paint paint, int color, boolean needShowLine) {

        PointF realStart = start;

        float orientation = getRatio(start.x, start.y, end.x, end.y);
        if (needShowLine) {
            //需要实现一段突出线条
            int offset = (int) (lineWidth * 3);
            // With orientation 0 and neither coordinate equal, realStart stays at start.
            if (orientation == 0.0F) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        //向上
                        realStart = new PointF(start.x, start.y - offset);
                    } else {
                        //向下
                        realStart = new PointF(start.x, start.y + offset);
                    }

                } else if (start.y == end.y) {
                    if (start.x > end.x) {
                        //向左
                        realStart = new PointF(start.x - offset, start.y);
                    } else {
                        //向右
                        realStart = new PointF(start.x + offset, start.y);
                    }
                }
            } else {

                double angle = Math.atan(orientation);
                angle = Math.abs(angle);
                //计算a b
                float diffB = (float) (offset * Math.cos(angle));
                float diffA = (float) (offset * Math.sin(angle));
                if (start.x > end.x) {
                    //left or left-top or left-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x - diffB, start.y - diffA);
                    } else {
                        realStart = new PointF(start.x - diffB, start.y + diffA);
                    }
                } else {
                    //right or right-top or right-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x + diffB, start.y - diffA);
                    } else {
                        realStart = new PointF(start.x + diffB, start.y + diffA);
                    }
                }
            }


        }

        paint.setColor(color);
        // Width is set on each call because the same Paint is shared by every item drawn.
        paint.setStrokeWidth(lineWidth * mScale);
        // otherLinePaint is rescaled only when isNeedStrokeScale() is true; otherwise it keeps its
        // previous width.
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }

        if (needStroke) {


            // Both x and y are shifted by half the stroke width, already in canvas pixels. For a
            // horizontal line the y shift makes the outline and the x shift slides it along the
            // line.
            if (orientation == 0.0F) {
                //把线往左移半个画笔宽，往右移半个画笔宽

                canvas.drawLine(realStart.x * mScale - paint.getStrokeWidth() / 2f, realStart.y * mScale - paint.getStrokeWidth() / 2f, end.x * mScale - paint.getStrokeWidth() / 2f, end.y * mScale - paint.getStrokeWidth() / 2f, otherLinePaint);
                canvas.drawLine(realStart.x * mScale + paint.getStrokeWidth() / 2f, realStart.y * mScale + paint.getStrokeWidth() / 2f, end.x * mScale + paint.getStrokeWidth() / 2f, end.y * mScale + paint.getStrokeWidth() / 2f, otherLinePaint);
            } else {
                //计算与x轴角度
                double angle = Math.atan(orientation);
                angle = Math.abs(angle);
                // a and b form the half-width offset perpendicular to the line. Example: an 8 px
                // stroke at 45° gives a = b ≈ 2.83.
                double a = (paint.getStrokeWidth() / 2f) * Math.cos(angle);
                double b = (paint.getStrokeWidth() / 2f) * Math.sin(angle);
                //顺时针
                if (orientation > 0) {
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale + a), (float) (end.x * mScale - b), (float) (end.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale - a), (float) (end.x * mScale + b), (float) (end.y * mScale - a), otherLinePaint);
                } else {
                    //逆时针
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale + a), (float) (end.x * mScale + b), (float) (end.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale - a), (float) (end.x * mScale - b), (float) (end.y * mScale - a), otherLinePaint);
                }

            }


        }

        // The main line is drawn last so it paints over the inner edges of the side lines.
        canvas.drawLine(realStart.x * mScale, realStart.y * mScale, end.x * mScale, end.y * mScale, paint);
    }


    /**
     * With needShowLine set, both ends are pulled toward each other by lineWidth * 3 picture
     * units. Example: lineWidth 4 trims 12 from each end, so a 100-long line is drawn 76 long.
     */
    private void drawRealLine(Canvas canvas, PointF start, PointF end, Paint paint, int color, boolean needShowLine) {
        PointF realStart = start;
        PointF realEnd = end;
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        // All callers here pass false, so the line is drawn from start to end.
        if (needShowLine) {
            //需要实现一段突出线条
            int offset = lineWidth * 3;
            if (ratio == 0.0F) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        //向上
                        realStart = new PointF(start.x, start.y - offset);
                        realEnd = new PointF(end.x, end.y + offset);
                    } else {
                        //向下
                        realStart = new PointF(start.x, start.y + offset);
                        realEnd = new PointF(end.x, end.y - offset);
                    }

                } else if (start.y == end.y) {

                    if (start.x > end.x) {
                        //向左
                        realStart = new PointF(start.x - offset, start.y);
                        realEnd = new PointF(end.x + offset, end.y);
                    } else {
                        //向右
                        realStart = new PointF(start.x + offset, start.y);
                        realEnd = new PointF(end.x - offset, end.y);
                    }

                }
            } else {

                double angle = Math.atan(ratio);
                angle = Math.abs(angle);
                //计算a b
                float a = (float) (offset * Math.cos(angle));
                float b = (float) (offset * Math.sin(angle));
                if (start.x > end.x) {
                    //left or left-top or left-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x - a, start.y - b);
                        realEnd = new PointF(end.x + a, end.y + b);
                    } else {
                        realStart = new PointF(start.x - a, start.y + b);
                        realEnd = new PointF(end.x + a, end.y - b);
                    }
                } else {
                    //right or right-top or right-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x + a, start.y - b);
                        realEnd = new PointF(end.x - a, end.y + b);
                    } else {
                        realStart = new PointF(start.x + a, start.y + b);
                        realEnd = new PointF(end.x - a, end.y - b);
                    }
                }
            }


        }

        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }

        if (needStroke) {

            if (ratio == 0.0F) {
                //把线往左移半个画笔宽，往右移半个画笔宽

                canvas.drawLine(realStart.x * mScale - paint.getStrokeWidth() / 2f, realStart.y * mScale - paint.getStrokeWidth() / 2f, realEnd.x * mScale - paint.getStrokeWidth() / 2f, realEnd.y * mScale - paint.getStrokeWidth() / 2f, otherLinePaint);
                canvas.drawLine(realStart.x * mScale + paint.getStrokeWidth() / 2f, realStart.y * mScale + paint.getStrokeWidth() / 2f, realEnd.x * mScale + paint.getStrokeWidth() / 2f, realEnd.y * mScale + paint.getStrokeWidth() / 2f, otherLinePaint);
            } else {
                //计算与x轴角度
                double angle = Math.atan(ratio);
                angle = Math.abs(angle);
                double a = (paint.getStrokeWidth() / 2f) * Math.cos(angle);
                double b = (paint.getStrokeWidth() / 2f) * Math.sin(angle);
                //顺时针
                if (ratio > 0) {
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale + a), (float) (realEnd.x * mScale - b), (float) (realEnd.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale - a), (float) (realEnd.x * mScale + b), (float) (realEnd.y * mScale - a), otherLinePaint);
                } else {
                    //逆时针
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale + a), (float) (realEnd.x * mScale + b), (float) (realEnd.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale - a), (float) (realEnd.x * mScale - b), (float) (realEnd.y * mScale - a), otherLinePaint);

                }

            }
        }

        canvas.drawLine(realStart.x * mScale, realStart.y * mScale, realEnd.x * mScale, realEnd.y * mScale, paint);

    }


    /**
     * Same geometry as drawRealLine; drawLine passes dashPaint for dashed items.
     */
    private void drawRealLineDash(Canvas canvas, PointF start, PointF end, Paint paint, int color, boolean needShowLine) {
        PointF realStart = start;
        PointF realEnd = end;
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (needShowLine) {
            //需要实现一段突出线条
            int offset = lineWidth * 3;
            if (ratio == 0.0F) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        //向上
                        realStart = new PointF(start.x, start.y - offset);
                        realEnd = new PointF(end.x, end.y + offset);
                    } else {
                        //向下
                        realStart = new PointF(start.x, start.y + offset);
                        realEnd = new PointF(end.x, end.y - offset);
                    }

                } else if (start.y == end.y) {

                    if (start.x > end.x) {
                        //向左
                        realStart = new PointF(start.x - offset, start.y);
                        realEnd = new PointF(end.x + offset, end.y);
                    } else {
                        //向右
                        realStart = new PointF(start.x + offset, start.y);
                        realEnd = new PointF(end.x - offset, end.y);
                    }

                }
            } else {

                double angle = Math.atan(ratio);
                angle = Math.abs(angle);
                //计算a b
                float a = (float) (offset * Math.cos(angle));
                float b = (float) (offset * Math.sin(angle));
                if (start.x > end.x) {
                    //left or left-top or left-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x - a, start.y - b);
                        realEnd = new PointF(end.x + a, end.y + b);
                    } else {
                        realStart = new PointF(start.x - a, start.y + b);
                        realEnd = new PointF(end.x + a, end.y - b);
                    }
                } else {
                    //right or right-top or right-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x + a, start.y - b);
                        realEnd = new PointF(end.x - a, end.y + b);
                    } else {
                        realStart = new PointF(start.x + a, start.y + b);
                        realEnd = new PointF(end.x - a, end.y - b);
                    }
                }
            }


        }

        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }

        if (needStroke) {

            if (ratio == 0.0F) {
                //把线往左移半个画笔宽，往右移半个画笔宽

                canvas.drawLine(realStart.x * mScale - paint.getStrokeWidth() / 2f, realStart.y * mScale - paint.getStrokeWidth() / 2f, realEnd.x * mScale - paint.getStrokeWidth() / 2f, realEnd.y * mScale - paint.getStrokeWidth() / 2f, otherLinePaint);
                canvas.drawLine(realStart.x * mScale + paint.getStrokeWidth() / 2f, realStart.y * mScale + paint.getStrokeWidth() / 2f, realEnd.x * mScale + paint.getStrokeWidth() / 2f, realEnd.y * mScale + paint.getStrokeWidth() / 2f, otherLinePaint);
            } else {
                //计算与x轴角度
                double angle = Math.atan(ratio);
                angle = Math.abs(angle);
                double a = (paint.getStrokeWidth() / 2f) * Math.cos(angle);
                double b = (paint.getStrokeWidth() / 2f) * Math.sin(angle);
                //顺时针
                if (ratio > 0) {
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale + a), (float) (realEnd.x * mScale - b), (float) (realEnd.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale - a), (float) (realEnd.x * mScale + b), (float) (realEnd.y * mScale - a), otherLinePaint);
                } else {
                    //逆时针
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale + a), (float) (realEnd.x * mScale + b), (float) (realEnd.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale - a), (float) (realEnd.x * mScale - b), (float) (realEnd.y * mScale - a), otherLinePaint);

                }

            }
        }

        canvas.drawLine(realStart.x * mScale, realStart.y * mScale, realEnd.x * mScale, realEnd.y * mScale, paint);

    }

    /**
     * 绘制可活动的线条,并设置该线条的选择区域
     *
     * @param canvas
     * @param start
     * @param end
     * @param paint
     * @param color
     * @param needShowLine
     * @param lineBean
     */
    private void drawRealLineShowBoard(Canvas canvas, PointF start, PointF end, Paint paint, int color, boolean needShowLine, MeasureLineBean lineBean) {

        float ratio = getRatio(start.x, start.y, end.x, end.y);

        Paint currentPaint = paint;
        // The paint argument is replaced by dashPaint for dashed items, so its width and color are
        // set on dashPaint instead.
        if (lineBean.isDash()) {
            currentPaint = dashPaint;
        }
        //画实体线
        currentPaint.setColor(color);
        currentPaint.setStrokeWidth(lineWidth * mScale);
        canvas.drawLine(start.x * mScale, start.y * mScale, end.x * mScale, end.y * mScale, currentPaint);

        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }

        //第二层处理
        float realDiffX = lineWidth * mScale + 10;
        float realDiffY = lineWidth * mScale + 10;
        PointF startGuide1;
        PointF startGuide2;
        PointF endGuide1;
        PointF endGuide2;
        // Only an exact horizontal line widens vertically. Vertical and sloped lines widen
        // horizontally.
        if (ratio == 0.0F && start.y == end.y) {
            //0度
            startGuide1 = new PointF(start.x, start.y - realDiffY);
            startGuide2 = new PointF(start.x, start.y + realDiffY);
            endGuide1 = new PointF(end.x, end.y - realDiffY);
            endGuide2 = new PointF(end.x, end.y + realDiffY);

        } else {
            startGuide1 = new PointF(start.x - realDiffX, start.y);
            startGuide2 = new PointF(start.x + realDiffX, start.y);
            endGuide1 = new PointF(end.x - realDiffX, end.y);
            endGuide2 = new PointF(end.x + realDiffX, end.y);
        }


        // The four corners are joined in this order, and the filled region follows it; reordering
        // changes the hit area.
        Path path = new Path();
        path.moveTo(startGuide1.x, startGuide1.y);
        path.lineTo(startGuide2.x, startGuide2.y);
        path.lineTo(endGuide1.x, endGuide1.y);
        path.lineTo(endGuide2.x, endGuide2.y);
        path.close();

        Region region = new Region();
        // Clipped to 0..mPicWidth by 0..mPicHeight, so any part outside the picture never matches
        // a touch.
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        List<Region> regions = new ArrayList<>();
        regions.add(region);
        // Replaces any regions set earlier for this item.
        lineBean.setSelectRegions(regions);
        //第二层处理结束

    }


    /**
     * Returns the live internal list. Changes through it skip sorting and invalidate().
     */
    public List<IMeasureItem> getAllMeasureBeans() {
        return lines;
    }


    public boolean updateLines(List<IMeasureItem> lines) {
        // A null or empty input keeps the current items and returns false without a redraw, so
        // this cannot clear the view.
        if (lines != null && lines.size() > 0) {
            this.lines.clear();
            this.lines.addAll(lines);
            // The sort order sets the touch priority in getSelectedMeasuredLine and the draw
            // order.
            Collections.sort(this.lines, comparator);
            invalidate();
            return true;
        }
        return false;
    }


}
