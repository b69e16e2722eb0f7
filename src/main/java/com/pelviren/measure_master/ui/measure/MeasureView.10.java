package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Type codes follow the casts below: 101 line, 102 angle, 103 circle, 104 text, 105
 * MeasureChaiText. mState and mCurrentToolType use numeric codes too.
 */
public class MeasureView extends FrameLayout {

    /**
     * 当前状态
     */
    private int mState;
    public int measureType;

    /**
     * 视图比例
     */
    private float mScale;

    /**
     * 线宽
     */
    private int lineWidth;
    private int strokeWidth;
    public static int mUnEditColor;

    /**
     * 保存测量数据
     */
    private List<IMeasureItem> lines = new ArrayList<>();

    private List<IMeasureItem> voiceLines = new ArrayList<>();

    private int mVoiceNum;

    private boolean needStroke;

    private Paint otherLinePaint;

    /**
     * The item being edited, or null. Every completed updateValue branch sets it back to null.
     */
    private IMeasureItem CURRENT_LINE;
    private boolean isEditable;
    private boolean isTextEdit;
    private float minLineWidth;

    private int mCurrentToolType;
    private boolean is720;
    private boolean isMove;

    private InputActionListener inputActionListener;

    /**
     * 绘制引导线及两端箭头，两端距离过近时箭头画在外侧
     */
    public void drawGuide(Canvas canvas, PointF startPoint, PointF endPoint, PointF startGuide, PointF endGuide,
                          Paint guidePaint, Paint arrowPaint, int color) {
        drawRealGuideLine(canvas, startPoint, startGuide, guidePaint, color);
        drawRealGuideLine(canvas, endPoint, endGuide, guidePaint, color);
        // Below 24 line widths between the measured points the arrows are drawn outside the
        // guides; with lineWidth 2 that is any span under 48 units.
        if (getDistanceBetween(startPoint, endPoint) < lineWidth * 4 * 6) {
            float radio = getRatio(startGuide.x, startGuide.y, endGuide.x, endGuide.y);
            PointF startLinePoint = null;
            PointF endLinePoint = null;
            PointF startOutPoint = null;
            PointF endOutPoint = null;
            // getRatio returns 0 for both vertical and horizontal guides, so this branch is the
            // axis-aligned case and the coordinate checks below pick the direction. Identical
            // guide points take the vertical branch.
            if (radio == 0) {
                if (startGuide.x == endGuide.x) {
                    if (startGuide.y > endGuide.y) {
                        // Each arrow tip sits 6 line widths beyond its guide end, away from the
                        // other end, and the extension line reaches 6 more. With lineWidth 2 the
                        // tip is 12 units out and the line ends 24 units out.
                        startOutPoint = new PointF(startGuide.x, startGuide.y + lineWidth * 6);
                        endOutPoint = new PointF(endGuide.x, endGuide.y - lineWidth * 6);
                        startLinePoint = new PointF(startGuide.x, startGuide.y + lineWidth * 6 + lineWidth * 6);
                        endLinePoint = new PointF(startGuide.x, endGuide.y - lineWidth * 6 - lineWidth * 6);
                    } else {
                        startOutPoint = new PointF(startGuide.x, startGuide.y - lineWidth * 6);
                        endOutPoint = new PointF(endGuide.x, endGuide.y + lineWidth * 6);
                        startLinePoint = new PointF(startGuide.x, startGuide.y - lineWidth * 6 - lineWidth * 6);
                        endLinePoint = new PointF(startGuide.x, endGuide.y + lineWidth * 6 + lineWidth * 6);
                    }
                } else if (startGuide.y == endGuide.y) {
                    if (startGuide.x > endGuide.x) {
                        startOutPoint = new PointF(startGuide.x + lineWidth * 6, startGuide.y);
                        endOutPoint = new PointF(endGuide.x - lineWidth * 6, endGuide.y);
                        startLinePoint = new PointF(startGuide.x + lineWidth * 6 + lineWidth * 6, startGuide.y);
                        endLinePoint = new PointF(endGuide.x - lineWidth * 6 - lineWidth * 6, endGuide.y);
                    } else {
                        startOutPoint = new PointF(startGuide.x - lineWidth * 6, startGuide.y);
                        endOutPoint = new PointF(endGuide.x + lineWidth * 6, endGuide.y);
                        startLinePoint = new PointF(startGuide.x - lineWidth * 6 - lineWidth * 6, startGuide.y);
                        endLinePoint = new PointF(endGuide.x + lineWidth * 6 + lineWidth * 6, endGuide.y);
                    }
                }
            } else {
                // Only the absolute angle is used, so the cos and sin offsets are non-negative and
                // each quadrant branch below supplies the signs.
                double arc = Math.abs(Math.atan(radio));
                float startOutOffX = (float) (lineWidth * 6 * Math.cos(arc));
                float startOutOffY = (float) (lineWidth * 6 * Math.sin(arc));
                float startLineOffX = (float) (lineWidth * 6 * Math.cos(arc));
                float startLineOffY = (float) (lineWidth * 6 * Math.sin(arc));
                if (startGuide.x > endGuide.x) {
                    if (startGuide.y > endGuide.y) {// 第一象限
                        startOutPoint = new PointF(startGuide.x + startOutOffX, startGuide.y + startOutOffY);
                        endOutPoint = new PointF(endGuide.x - startOutOffX, endGuide.y - startOutOffY);
                        startLinePoint = new PointF(startOutPoint.x + startLineOffX, startOutPoint.y + startLineOffY);
                        endLinePoint = new PointF(endOutPoint.x - startLineOffX, endOutPoint.y - startLineOffY);
                    } else {// 第四象限
                        startOutPoint = new PointF(startGuide.x + startOutOffX, startGuide.y - startOutOffY);
                        endOutPoint = new PointF(endGuide.x - startOutOffX, endGuide.y + startOutOffY);
                        startLinePoint = new PointF(startOutPoint.x + startLineOffX, startOutPoint.y - startLineOffY);
                        endLinePoint = new PointF(endOutPoint.x - startLineOffX, endOutPoint.y + startLineOffY);
                    }
                } else {
                    if (startGuide.y > endGuide.y) {// 第二象限
                        startOutPoint = new PointF(startGuide.x - startOutOffX, startGuide.y + startOutOffY);
                        endOutPoint = new PointF(endGuide.x + startOutOffX, endGuide.y - startOutOffY);
                        startLinePoint = new PointF(startOutPoint.x - startLineOffX, startOutPoint.y + startLineOffY);
                        endLinePoint = new PointF(endOutPoint.x + startLineOffX, endOutPoint.y - startLineOffY);
                    } else {// 第三象限
                        startOutPoint = new PointF(startGuide.x - startOutOffX, startGuide.y - startOutOffY);
                        endOutPoint = new PointF(endGuide.x + startOutOffX, endGuide.y + startOutOffY);
                        startLinePoint = new PointF(startOutPoint.x - startLineOffX, startOutPoint.y - startLineOffY);
                        endLinePoint = new PointF(endOutPoint.x + startLineOffX, endOutPoint.y + startLineOffY);
                    }
                }
            }
            // The arrows point back inward from the outer tips to the guide ends.
            drawRealLineByReverse(canvas, startLinePoint, endLinePoint, startOutPoint, endOutPoint, guidePaint, color, true);
            drawArrow(canvas, startOutPoint.x, startOutPoint.y, startGuide.x, startGuide.y, arrowPaint, color);
            drawArrow(canvas, endOutPoint.x, endOutPoint.y, endGuide.x, endGuide.y, arrowPaint, color);
        } else {
            drawRealLine(canvas, startGuide, endGuide, guidePaint, color, true);
            drawArrow(canvas, startGuide.x, startGuide.y, endGuide.x, endGuide.y, arrowPaint, color);
            drawArrow(canvas, endGuide.x, endGuide.y, startGuide.x, startGuide.y, arrowPaint, color);
        }
    }


    /**
     * 箭头
     */
    public void drawArrow(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint, int color) {

        // This is the half-angle of the arrowhead, atan(1/4), about 14 degrees. It does not depend
        // on lineWidth.
        double slopy = Math.atan((double) lineWidth / (lineWidth * 4));

        // 此处箭头的为等腰三角形
        int bx = lineWidth * 8;
        float dx = (ex - sx);
        float dy = (ey - sy);
        // The two base corners are the direction vector turned by plus and minus the half-angle,
        // scaled to 8 line widths and subtracted from the tip. Equal start and end points give a
        // zero-length vector, and the corners become NaN.
        double[] vecLeft = rotateVec(dx, dy, slopy, true, bx);
        double[] vecRight = rotateVec(dx, dy, -slopy, true, bx);
        double x, y;
        x = ex - vecLeft[0];
        y = ey - vecLeft[1];
        // Corners are truncated to whole units before mScale is applied. The tip keeps its
        // fractional position.
        int point1X = new Double(x).intValue();
        int point1Y = new Double(y).intValue();

        x = ex - vecRight[0];
        y = ey - vecRight[1];
        int point2X = new Double(x).intValue();
        int point2Y = new Double(y).intValue();

        Path mPath = new Path();
        mPath.moveTo(ex * mScale, ey * mScale);
        mPath.lineTo(point1X * mScale, point1Y * mScale);
        mPath.lineTo(point2X * mScale, point2Y * mScale);
        mPath.close();
        paint.setColor(color);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        // The outline is drawn before the fill so the fill stays on top of it.
        if (needStroke) {
            canvas.drawPath(mPath, otherLinePaint);
        }
        canvas.drawPath(mPath, paint);
    }

    /**
     * 向量旋转，仅在需要调整长度时返回结果，否则返回零向量
     */
    private double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        // Standard 2D rotation. When isChLen is false the array stays {0, 0}.
        double[] _xy = new double[2];
        double _m = px * Math.cos(ang) - py * Math.sin(ang);
        double _n = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            // 按照向量的长度调整
            double mm = Math.sqrt(_m * _m + _n * _n);
            _xy[0] = _m / mm * newLen;
            _xy[1] = _n / mm * newLen;
        }
        return _xy;
    }

    /**
     * 验证线段是否有效
     */
    private boolean checkIsLine(MeasureLineBean measureLineData) {
        // The bound is inclusive: a length equal to minLineWidth counts as a line. The flag is
        // stored on the bean as well as returned.
        float distance = getDistanceBetween(measureLineData.getStartPoint(), measureLineData.getEndPoint());
        if (distance >= minLineWidth) {
            measureLineData.setLine(true);
            return true;
        } else {
            measureLineData.setLine(false);
            return false;
        }
    }

    public void updateValue(String line, String heightLine, String radiusLine) {
        // Only circle items (type 103) are handled here. Other types are left untouched.
        // CURRENT_LINE must not be null, because nothing catches the exception.
        if (CURRENT_LINE.getType() == 103) {
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValue(line);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueH(heightLine);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueR(radiusLine);
            ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
            CURRENT_LINE.setEditable(false);
            CURRENT_LINE.setColor(mUnEditColor);
            isEditable = false;
            invalidate();
            // The same state mapping follows each completed edit: tool 104 gives 302, tool 102
            // gives 404, and anything else gives 203.
            if (mCurrentToolType == 104) {
                mState = 302;
            } else if (mCurrentToolType == 102) {
                mState = 404;
            }else if(mCurrentToolType==103){
                mState = 203;
            } else  {
                mState = 203;
            }
            CURRENT_LINE = null;
            showCancel();

        }
    }

    // 快速测量
    public void redrawFast() {
        // An item that is not editable is dropped from lines. Removing a null CURRENT_LINE leaves
        // the list unchanged.
        if (!isEditable) {
            lines.remove(CURRENT_LINE);
        }
        mState = 203;
        mCurrentToolType = 106;
        isEditable = false;
        CURRENT_LINE = null;
        invalidate();
        showCancel();

    }


    public void updateValue(String line, boolean isSave, boolean arrowlength, boolean arrowheight, String partRelation) {
        // CURRENT_LINE must be set. A null or mismatched item throws, and the exception is only
        // printed, leaving the state as it was.
        try {
            if (isSave) {
                // Timestamp of 17 digits, down to milliseconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                String date = sdf.format(new Date());
                CURRENT_LINE.setTime(date);
            }
            if (CURRENT_LINE.getType() == 103) {
                ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValue(line);
                ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                }else if(mCurrentToolType==103){
                    mState = 203;
                } else  {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();

            } else if (CURRENT_LINE.getType() == 101) {
                ((MeasureLineBean) CURRENT_LINE).setMeasureValue(line);
                ((MeasureLineBean) CURRENT_LINE).setState(205);

                // Only these part names are kept unique. setLineName first clears the first other
                // line that already carries the name. Any other non-empty value leaves the current
                // name unchanged.
                if("宽".equals(partRelation)
                        ||"高".equals(partRelation)
                        ||"深".equals(partRelation)
                        ||"地台高度".equals(partRelation)
                        ||"高3".equals(partRelation)
                        ||"高2".equals(partRelation)
                        ||"宽3".equals(partRelation)
                        ||"宽2".equals(partRelation)){
                    setLineName(lines,partRelation);
                }
                if(TextUtils.isEmpty(partRelation)){
                    ((MeasureLineBean) CURRENT_LINE).setLine_name("");
                }
                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 104) {
                ((MeasureText) CURRENT_LINE).setMeasureContent(line);
                ((MeasureText) CURRENT_LINE).setState(302);

                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                // This overrides the state chosen above, so saving a text item always ends in
                // state 203 with tool 101.
                mState = 203;
                mCurrentToolType = 101;
            } else if (CURRENT_LINE.getType() == 102) {
                ((MeasureAngle) CURRENT_LINE).setMeasureValue(line);
                ((MeasureAngle) CURRENT_LINE).setState(406);
                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 105) {
                ((MeasureChaiText) CURRENT_LINE).setMeasureContent(line);
                ((MeasureChaiText) CURRENT_LINE).setState(302);

                // Unlike the other branches, this one tests tool type 105.
                if (mCurrentToolType == 105) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                mState = 203;
                mCurrentToolType = 101;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops after the first match, so at most one other line loses the name. CURRENT_LINE must be
     * a MeasureLineBean.
     */
    private void setLineName(List<IMeasureItem> lines,String partRelation) {
        for (int i = 0; i <lines.size() ; i++) {
            IMeasureItem measureitem = lines.get(i);
            if (measureitem.getType()==101){
                MeasureLineBean measureLineBean = (MeasureLineBean)measureitem;
                if(measureLineBean != null && partRelation.equals(measureLineBean.getLine_name())){
                    measureLineBean.setLine_name("");
                    break;
                }
            }
        }
        ((MeasureLineBean) CURRENT_LINE).setLine_name(partRelation);
    }

    public boolean getEdit() {
        return isEditable;
    }

    public boolean getTextEdit() {
        return isTextEdit;
    }

    private boolean isMouse;

    public void setMouse(boolean ism) {
        isMouse = ism;
    }

    public void clearAllLines() {
        lines.clear();
        // The voice counter restarts at 1. voiceLines is not emptied here.
        mVoiceNum = 1;
        invalidate();
    }

    /**
     * 删除
     */
    public void deleteFlagLine(IMeasureItem obj, int num) {
        // The delete happens only when num equals the current item count. Otherwise the call does
        // nothing.
        if (lines.size() != num) {
            return;
        } else {
            if (measureType == 112) {
                // The voice counter never drops below 1.
                if (mVoiceNum > 1) {
                    mVoiceNum -= 1;
                }
                voiceLines.remove(obj);
            }
            lines.remove(obj);
            invalidate();
        }
    }

    public Integer getTextSize() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 104) {
                CURRENT_LINE.getFont_size();
            }
            // Returns the current item's font size whatever its type, and 0 when nothing is
            // selected.
            return CURRENT_LINE.getFont_size();
        }
        return 0;
    }

    public boolean getCurrentisText() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 104) {
                return true;
            }
            return false;
        }
        return false;
    }

    public void setisSale(boolean bisl) {
        is720 = bisl;
    }

    public void setTextMove(boolean isMove) {
        this.isMove = isMove;
    }

    public void setOnInputActionListener(InputActionListener inputActionListener) {
        this.inputActionListener = inputActionListener;
    }

    public interface InputActionListener {
        void updateValue(String length, boolean isSave, boolean arrowlength, boolean arrowheight, String
                partRelation);

        void updateValue(String line, String heightLine, String radiusLine);

        void inputAction(String arrowlength, String arrowheight);

        void inputTextContent(String arrowlength, int x, int y);

        void inputAngleValue(String value);

        void inputArcAction(String lineName, String heightLine, String radiusLine);

        void showCancel(boolean isShow);

        void showDelete(boolean isShow);

        void showArc(boolean isShow);

        void showRedraw(boolean isShow);

        void showStartVideo(boolean isShow, String isFget);
    }


    /**
     * y-intercept of a line with the given slope, for example slope 2 through (1,5) gives 3.
     */
    private float getOffset(float radio, float x, float y) {
        return y - radio * x;
    }

    /**
     * Slope of the line through two points, for example (0,0) to (2,4) gives 2. Vertical and
     * horizontal lines both return 0, so callers must check the coordinates to tell them apart.
     */
    public float getRatio(float x1, float y1, float x2, float y2) {
        if (x2 == x1) {
            return 0;
        } else if (y2 == y1) {
            return 0;
        } else {
            return (y2 - y1) / (x2 - x1);
        }
    }

}
