package com.pelviren.measure_master.ui.measure;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MessageEvent;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Board view that keeps the measure items in lines and draws their guide lines and arrows.
 * Coordinates are kept unscaled and multiplied by mScale only when a Path is built.
 */
public class MeasureViewBoard extends FrameLayout {

    private Paint linePaint, otherLinePaint;

    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * Only deleteLine removes items from this list here, and only when measureType is 0x70.
     */
    private List<IMeasureItem> voiceLines = new ArrayList<>();

    private int mCurrentToolType; //当前使用工具类型
    private int lineWidth;//线段宽度


    private float mScale; //缩放比例
    private int strokeWidth = 0; //标注线白边宽度

    private boolean needStroke;  //是否需要白边

    public int measureType;//保存的测量类型

    /**
     * 视频语音标注数
     */
    private int mVoiceNum;


    private InputActionListener inputActionListener;
    private boolean isEditable; // 是否可以编辑

    private float minLineWidth; // 两个点距离至少为此值才算画线，否则为标注点

    public interface InputActionListener {
        void inputAction(String type, String content);

        void inputAngleValue(String value);

        void showRedraw(boolean isTrue);

        void showDelete(boolean isTrue);

        void showArc(boolean isTrue);

        void showCancel(boolean isTrue);

        void inputArcAction(String type, String angle, String radius);

        void updateValue(String type, String measureNum, String unit);

        void updateValue(String measureNum, boolean isTextOrCanvas, boolean isShowUnit, boolean isPan, String type);

        void showStartVideo(boolean isShowStartVideo, String url);

        void inputTextContent(String url, int state, int x);
    }

    private int mState;//状态
    private IMeasureItem CURRENT_LINE; //当前操作线


    /**
     * 删除当前线段
     */
    public void deleteLine() {
        // With nothing selected only the buttons are hidden; lines, voiceLines and mVoiceNum stay
        // untouched.
        if (CURRENT_LINE == null) {
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
            return;
        }

        // 10000 means "not found yet". Until the current line is reached, i > inputId is false, so
        // no line before it is renumbered.
        int inputId = 10000;
        int inputIds = 10000;
        boolean isRemove = false;
        boolean isOneNum = false;
        // This loop needs the current line's index, so it must run before lines.remove below.
        // Removing first would shift every later index by one and skew the new numbers.
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem measureItem = lines.get(i);
            if (measureItem.getType() == 101) {
                // Any item whose type is 101 must be a MeasureLineBean, or this cast throws.
                MeasureLineBean lineBean = (MeasureLineBean) measureItem;
                // Holds the index of the last line numbered 1 seen so far. The number it reads is
                // the value before any renumbering in this pass.
                if (lineBean.getMarkVoiceNum() == 1) {
                    inputIds = i;
                }
                // The new numbers are index distances, not counts. They run 1, 2, 3 only when the
                // numbered lines sit next to each other in lines.
                if (measureItem == CURRENT_LINE) {

                    // A line with mark 0 sets inputId but not isRemove, so no later line is
                    // renumbered.
                    if (((MeasureLineBean) measureItem).getMarkVoiceNum() != 0) {
                        mVoiceNum--;
                        // When the removed line is not number 1, later lines are counted from the
                        // line numbered 1 (inputIds). Example: marks 1,2,3 at indexes 0,1,2 with
                        // index 1 removed give the line at index 2 the number 2 - 0 = 2.
                        if (((MeasureLineBean) measureItem).getMarkVoiceNum() > 1) {
                            inputId = i;
                            isRemove = true;
                            isOneNum = true;
                        } else {
                            inputId = i;
                            isRemove = true;
                        }
                    } else {
                        inputId = i;
                    }
                }
                // This runs only for type-101 items after the removed one. The removed line itself
                // has i == inputId and keeps its number.
                if (isRemove && i > inputId) {
                    if (isOneNum) {
                        lineBean.setMarkVoiceNum(i - inputIds);
                    } else {
                        lineBean.setMarkVoiceNum(i - inputId); // 重新标记视频录音按钮序号
                    }
                }
            }
        }
        if (measureType == 0x70) {
            voiceLines.remove(CURRENT_LINE);
        }

        // The flag is reset before the event is posted, so only the first delete after it was set
        // posts MARK_CHANGE_MOUSE_TRUE.
        if (SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false)) {
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", Boolean.valueOf(true)));
        }

        // Removal happens for every tool type. The state reset below happens only for tool types
        // 101, 102, 103, 104, 105 and 107. For any other type, CURRENT_LINE, mState and isEditable
        // keep their values and no redraw is asked for.
        lines.remove(CURRENT_LINE);
        if (mCurrentToolType == 101) {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 102) {
            mState = 404;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 104) {
            mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 105) {
            mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 103) {
            mState = 203;
            isEditable = false;
            // 在清空当前线之前读取其测量值
            MeasureLineCircleBean circleBean = (MeasureLineCircleBean) CURRENT_LINE;
            circleBean.getMeasureValue();
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 107) {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;

            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
            invalidate();
        }
    }

    /**
     * 画引导线
     *
     * @param canvas
     * @param startPoint
     * @param endPoint
     * @param leftTopPoint
     * @param rightBottomPoint
     * @param rectPaint
     * @param arrowPaint
     * @param strokeColor
     */
    public void drawGuide(Canvas canvas, PointF startPoint, PointF endPoint,
                          PointF leftTopPoint, PointF rightBottomPoint, Paint rectPaint, Paint arrowPaint, int strokeColor) {

        // Short lines join each measured end point to its guide point before the dimension line is
        // drawn.
        drawRealGuideLine(canvas, startPoint, leftTopPoint, rectPaint, strokeColor);
        drawRealGuideLine(canvas, endPoint, rightBottomPoint, rectPaint, strokeColor);

        // The threshold is 24 × lineWidth. With lineWidth 2, ends closer than 48 get the line
        // extended outward with inward arrows. Longer ones get one line with outward arrows at
        // both ends.
        if (getDistanceBetween(startPoint, endPoint) < lineWidth * 4 * 6) {//两点之间距离过小，则只画一条线
            float ratio = getRatio(leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y);
            // With lineWidth 2 this is 12. The arrow bases sit 12 beyond each guide point and the
            // outer line ends 24 beyond.
            int smallLineWidth = lineWidth * 6;//外引导线长度
            PointF newLeftTopPoint, newLeftBottomPoint, newRightTopPoint, newRightBottomPoint;
            // A zero ratio is split on exact x or y equality, so the axis-aligned cases do not go
            // through atan.
            if (ratio == 0) {//水平或者垂直的两点间出现问题
                if (leftTopPoint.x == rightBottomPoint.x) {//垂直的两点
                    if (leftTopPoint.y > rightBottomPoint.y) {//由下往上画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y - smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth * 2);
                        // Using leftTopPoint.x is correct here because this branch only runs when
                        // both x values are equal.
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y - smallLineWidth * 2);
                    } else {//由上往下画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y + smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y + smallLineWidth * 2);
                    }
                } else if (leftTopPoint.y == rightBottomPoint.y) {//水平的两点
                    if (leftTopPoint.x > rightBottomPoint.x) {//向左出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x + smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x - smallLineWidth * 2, rightBottomPoint.y);
                    } else {//向右出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x - smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x + smallLineWidth * 2, rightBottomPoint.y);
                    }
                } else {
                    newLeftTopPoint = null;
                    newRightBottomPoint = null;
                    newLeftBottomPoint = null;
                    newRightTopPoint = null;
                }
            } else {
                // The absolute value keeps the angle in [0, π/2), so both offsets are never
                // negative. The direction comes only from the x and y comparisons below. Example:
                // smallLineWidth 12 at 45° gives offsets of about 8.49 each.
                double angle = Math.abs(Math.atan(ratio));//弧度制
                double angleA = Math.cos(angle) * smallLineWidth;
                double angleB = Math.sin(angle) * smallLineWidth;
                float offsetX = (float) angleA;
                float offsetY = (float) angleB;
                // This equals offsetX/offsetY, so the outer point lies one more smallLineWidth
                // past the inner point along the same line.
                float offsetOutX = (float) (Math.cos(angle) * smallLineWidth);
                float offsetOutY = (float) (Math.sin(angle) * smallLineWidth);
                if (leftTopPoint.x > rightBottomPoint.x) {//从上往下，向左出两条线，或者从下往上，向左出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                } else {//从下往上，向右出两条线，或者从上往下，向右出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                }
            }
            // Outer points span the whole extended line. Inner points are where the arrows start,
            // so each arrow points inward at its guide point.
            drawRealLineByReverse(canvas, newLeftBottomPoint, newRightTopPoint, newLeftTopPoint, newRightBottomPoint, rectPaint, strokeColor, true);
            drawArrow(canvas, newLeftTopPoint.x, newLeftTopPoint.y, leftTopPoint.x, leftTopPoint.y, arrowPaint, strokeColor);//按照顺时针的方向去画三角形
            drawArrow(canvas, newRightBottomPoint.x, newRightBottomPoint.y, rightBottomPoint.x, rightBottomPoint.y, arrowPaint, strokeColor);
        } else {
            // Here the arrow tips sit on the guide points themselves and point outward along the
            // line.
            drawRealLine(canvas, leftTopPoint, rightBottomPoint, rectPaint, strokeColor, true);
            drawArrow(canvas, leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y, arrowPaint, strokeColor);//绘制箭头
            drawArrow(canvas, rightBottomPoint.x, rightBottomPoint.y, leftTopPoint.x, leftTopPoint.y, arrowPaint, strokeColor);
        }

    }


    /**
     * 画引导线，白板模式下不画箭头
     *
     * @param canvas           canvas
     * @param startPoint       起点
     * @param endPoint         终点
     * @param leftTopPoint     起点引导点
     * @param rightBottomPoint 终点引导点
     * @param rectPaint        粗线画笔
     * @param arrowPaint       箭头画笔
     * @param strokeColor      颜色
     * @param isShowBoard      是否显示白板
     */
    public void drawGuideDraw(Canvas canvas, PointF startPoint, PointF endPoint,
                      PointF leftTopPoint, PointF rightBottomPoint, Paint rectPaint, Paint arrowPaint, int strokeColor, boolean isShowBoard) {

        // Same geometry as drawGuide. Only the arrows depend on isShowBoard; the guide lines and
        // the dimension line are always drawn.
        drawRealGuideLine(canvas, startPoint, leftTopPoint, rectPaint, strokeColor);
        drawRealGuideLine(canvas, endPoint, rightBottomPoint, rectPaint, strokeColor);

        if (getDistanceBetween(startPoint, endPoint) < lineWidth * 4 * 6) {//两点之间距离过小，则只画一条线
            float ratio = getRatio(leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y);
            int smallLineWidth = lineWidth * 6;//外引导线长度
            PointF newLeftTopPoint, newLeftBottomPoint, newRightTopPoint, newRightBottomPoint;
            if (ratio == 0) {//水平或者垂直的两点间出现问题
                if (leftTopPoint.x == rightBottomPoint.x) {//垂直的两点
                    if (leftTopPoint.y > rightBottomPoint.y) {//由下往上画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y - smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y - smallLineWidth * 2);
                    } else {//由上往下画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y + smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y + smallLineWidth * 2);
                    }
                } else if (leftTopPoint.y == rightBottomPoint.y) {//水平的两点
                    if (leftTopPoint.x > rightBottomPoint.x) {//向左出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x + smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x - smallLineWidth * 2, rightBottomPoint.y);
                    } else {//向右出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x - smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x + smallLineWidth * 2, rightBottomPoint.y);
                    }
                } else {
                    newLeftTopPoint = null;
                    newRightBottomPoint = null;
                    newLeftBottomPoint = null;
                    newRightTopPoint = null;
                }
            } else {
                double angle = Math.abs(Math.atan(ratio));//弧度制
                double angleA = Math.cos(angle) * smallLineWidth;
                double angleB = Math.sin(angle) * smallLineWidth;
                float offsetX = (float) angleA;
                float offsetY = (float) angleB;
                float offsetOutX = (float) (Math.cos(angle) * smallLineWidth);
                float offsetOutY = (float) (Math.sin(angle) * smallLineWidth);
                if (leftTopPoint.x > rightBottomPoint.x) {//从上往下，向左出两条线，或者从下往上，向左出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                } else {//从下往上，向右出两条线，或者从上往下，向右出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                }
            }
            drawRealLineByReverse(canvas, newLeftBottomPoint, newRightTopPoint, newLeftTopPoint, newRightBottomPoint, rectPaint, strokeColor, true);
            // 白板模式下不画箭头
            if (!isShowBoard) {
                drawArrow(canvas, newLeftTopPoint.x, newLeftTopPoint.y, leftTopPoint.x, leftTopPoint.y, arrowPaint, strokeColor);//按照顺时针的方向去画三角形
                drawArrow(canvas, newRightBottomPoint.x, newRightBottomPoint.y, rightBottomPoint.x, rightBottomPoint.y, arrowPaint, strokeColor);
            }
        } else {
            drawRealLine(canvas, leftTopPoint, rightBottomPoint, rectPaint, strokeColor, true);
            if (!isShowBoard) {
                drawArrow(canvas, leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y, arrowPaint, strokeColor);//绘制箭头
                drawArrow(canvas, rightBottomPoint.x, rightBottomPoint.y, leftTopPoint.x, leftTopPoint.y, arrowPaint, strokeColor);
            }
        }

    }


    /**
     * 画引导线2
     * @param canvas      canvas
     * @param startPoint  起点
     * @param endPoint    终点
     * @param strokeColor 颜色
     */
    public void drawGuide2(Canvas canvas, PointF startPoint, PointF endPoint, int strokeColor) {
        // Unlike drawGuide, there are no separate guide points and no end-to-guide lines. The
        // given ends are extended directly.
        PointF leftTopPoint = startPoint;
        PointF rightBottomPoint = endPoint;
        if (getDistanceBetween(startPoint, endPoint) < lineWidth * 4 * 6) {//两点之间距离过小，则只画一条线
            float ratio = getRatio(leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y);
            int smallLineWidth = lineWidth * 6;//外引导线长度
            PointF newLeftTopPoint, newLeftBottomPoint, newRightTopPoint, newRightBottomPoint;
            if (ratio == 0) {//水平或者垂直的两点间出现问题
                if (leftTopPoint.x == rightBottomPoint.x) {//垂直的两点
                    if (leftTopPoint.y > rightBottomPoint.y) {//由下往上画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y - smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y - smallLineWidth * 2);
                    } else {//由上往下画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y + smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y + smallLineWidth * 2);
                    }
                } else if (leftTopPoint.y == rightBottomPoint.y) {//水平的两点
                    if (leftTopPoint.x > rightBottomPoint.x) {//向左出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x + smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x - smallLineWidth * 2, rightBottomPoint.y);
                    } else {//向右出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x - smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x + smallLineWidth * 2, rightBottomPoint.y);
                    }
                } else {
                    newLeftTopPoint = null;
                    newRightBottomPoint = null;
                    newLeftBottomPoint = null;
                    newRightTopPoint = null;
                }
            } else {
                double angle = Math.abs(Math.atan(ratio));//弧度制
                double angleA = Math.cos(angle) * smallLineWidth;
                double angleB = Math.sin(angle) * smallLineWidth;
                float offsetX = (float) angleA;
                float offsetY = (float) angleB;
                float offsetOutX = (float) (Math.cos(angle) * smallLineWidth);
                float offsetOutY = (float) (Math.sin(angle) * smallLineWidth);
                if (leftTopPoint.x > rightBottomPoint.x) {//从上往下，向左出两条线，或者从下往上，向左出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                } else {//从下往上，向右出两条线，或者从上往下，向右出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                }
            }
            // This draws with the linePaint field and ignores any caller paint. No arrows are
            // drawn here.
            drawRealLineByReverse(canvas, newLeftBottomPoint, newRightTopPoint, newLeftTopPoint, newRightBottomPoint, linePaint, strokeColor, true);
        } else {
            drawRealLine(canvas, leftTopPoint, rightBottomPoint, linePaint, strokeColor, true);
        }

    }

    /**
     * 画箭头
     *
     * @param canvas
     * @param sx          起点x
     * @param sy          起点y
     * @param ex          终点x
     * @param ey          终点y
     * @param paint       画笔
     * @param strokeColor 颜色
     */
    public void drawArrow(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint, int strokeColor) {

        // 箭头的长度和两个箭头边与标记线所呈角度(atan(1/4))
        int arrowLength = 8 * lineWidth;
        // This is atan(1/4), about 14.04°, for any non-zero lineWidth. With lineWidth 0 it is 0/0,
        // which is NaN.
        double arrowAngle = Math.atan((double) lineWidth / (4 * lineWidth));//两个箭头与标记线所呈角度

        // The two sides are the shaft direction turned by ±14.04° and scaled to 8 × lineWidth.
        // With lineWidth 2 that is a length of 16 and a half-width of about 3.88.
        double[] lineA = rotateVec(ex - sx, ey - sy, arrowAngle, true, arrowLength);
        double[] lineB = rotateVec(ex - sx, ey - sy, -arrowAngle, true, arrowLength);

        // 箭头A，B的终点
        double arrowAX = ex - lineA[0];
        double arrowAY = ey - lineA[1];
        double arrowBX = ex - lineB[0];
        double arrowBY = ey - lineB[1];

        // The base corners are truncated to whole units before scaling, while the tip keeps its
        // fraction. Example: 3.88 becomes 3. If start and end are the same point, the corners are
        // NaN, and intValue turns NaN into 0.
        int arrowLeftX = new Double(arrowAX).intValue();
        int arrowLeftY = new Double(arrowAY).intValue();
        int arrowRightX = new Double(arrowBX).intValue();
        int arrowRightY = new Double(arrowBY).intValue();

        Path path = new Path();
        path.moveTo(ex * mScale, ey * mScale);// 箭头尖端
        path.lineTo(arrowLeftX * mScale, arrowLeftY * mScale);// 第一个点
        path.lineTo(arrowRightX * mScale, arrowRightY * mScale);// 第二个点
        path.close();// 封口

        // This changes the caller's paint color, and the change stays after return.
        paint.setColor(strokeColor);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        // The white border path is drawn first so the colored fill covers its inner half.
        if (needStroke) {
            canvas.drawPath(path, otherLinePaint);
        }
        canvas.drawPath(path, paint);


    }

    /**
     * 获取绕点(0,0)逆时针旋转angle角度后的向量
     *
     * @param vectorX       向量x坐标
     * @param vectorY       向量y坐标
     * @param angle         旋转角度(弧度)
     * @param isNormarlized 是否将向量规范化(单位化)，否则返回(0,0)
     * @param length        若规范化后,向量的长度
     * @return
     */
    private double[] rotateVec(float vectorX, float vectorY, double angle,
                               boolean isNormarlized, double length) {
        double[] resultVec = new double[2];
        // This is the standard 2D rotation. Positive angles turn counter-clockwise with y up,
        // which looks clockwise on screen because y points down. Example: (1, 0) by π/2 gives (0,
        // 1).
        double vecx = vectorX * Math.cos(angle) - vectorY * Math.sin(angle);// 新向量x值
        double vecy = vectorX * Math.sin(angle) + vectorY * Math.cos(angle);// 新向量y值
        // Without normalising, the result stays (0, 0) even though the rotation was computed. A
        // zero-length input makes d 0 and the result NaN.
        if (isNormarlized) {// 若要单位化(归一化),则将新向量的模变为1后乘以长度
            double d = Math.sqrt(vecx * vecx + vecy * vecy);
            resultVec[0] = vecx / d * length;
            resultVec[1] = vecy / d * length;
        }
        return resultVec;
    }

    /**
     * This sets the bean's line flag as a side effect. A distance equal to minLineWidth already
     * counts as a line.
     */
    private boolean checkIsLine(MeasureLineBean bean) {
        if (getDistanceBetween(bean.getStartPoint(), bean.getEndPoint()) >= minLineWidth) {//两点间距大于最小值，则此时画了线
            bean.setLine(true);
            return true;
        } else {//否则是点
            bean.setLine(false);
            return false;
        }
    }


}
