package com.pelviren.measure_master.ui.measure;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MessageEvent;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeasureViewFuchi extends FrameLayout {

    private int mCurrentToolType;

    public int measureType;

    /**
     * Static, so every instance of this view shares the same idle color.
     */
    public static int mUnEditColor;

    /**
     * This is the item being drawn or edited. null means nothing is selected, and most actions
     * then only reset buttons.
     */
    private IMeasureItem CURRENT_LINE;
    private List<IMeasureItem> lines = new ArrayList<>();
    private List<IMeasureItem> voiceLines = new ArrayList<>();

    private int mVoiceNum;

    private Paint otherLinePaint;
    private float mScale;
    private int lineWidth;
    private int strokeWidth;
    private int mState;
    /**
     * 构成线段的最小长度
     */
    private float minLineWidth;

    private boolean needStroke;
    private boolean isEditable;

    private InputActionListener inputActionListener;

    public interface InputActionListener {
        void inputAction(String content, String notUse);
        void inputTextContent(String content, int start, int end);
        void showDelete(boolean bool);
        void showRedraw(boolean bool);
        void showArc(boolean bool);
        void showCancel(boolean bool);
        void showStartVideo(boolean bool,String measureId);
        void inputAngleValue(String content);
        void inputArcAction(String measureValue,String measureValueH,String measureValueR);
        void updateValue(String measureValue,String measureValueH,String measureValueR);
        void updateValue(String measureValue,boolean isShowR,boolean isCommontText,boolean isMouse,String text);
    }

    /**
     * 取消编辑
     */
    public void cancelLine() {
        // For each type, when isEditable is false the current item is taken out of lines.
        // Otherwise it stays and gets back its idle state code and color.
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 103) { // circle
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                // Circle, 106 and 107 also reset the tool type to 101. The other types keep the
                // current tool.
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 104) { // text
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureText) CURRENT_LINE).setState(302);
                }
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 105) {
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    // This type goes back to red rather than mUnEditColor.
                    CURRENT_LINE.setColor(Color.RED);
                }
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 101) { // line
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 102) { // angle
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 106) {
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                }
                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 90) {

                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 107) {

                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                // Only type 107 brings back the video playback control on cancel.
                showPalyVideo();

            } else if (CURRENT_LINE.getType() == 91) {

                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 92) {

                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            }
        }
    }

    public void deleteLine() {
        if (CURRENT_LINE != null) {
            //删掉重新编号之后的marknum 然后重新排序！
            int markNum=10000;
            int currentIndex=10000;
            int hasFindVideoLine =0;
            int isFindVideoLineLessOne=0;
            //重新排序
            for(int i=0;i<lines.size();i++){
                IMeasureItem tempItem = lines.get(i);
                if(tempItem.getType()==101){
                    MeasureLineBean temp = (MeasureLineBean) tempItem;
                    if(temp.getMarkVoiceNum()==1){
                        markNum = i;
                    }
                    if(tempItem==CURRENT_LINE){
                        currentIndex = i;
                        // mVoiceNum drops only when the deleted item carried a nonzero mark.
                        if(temp.getMarkVoiceNum()!=0){
                            mVoiceNum--;
                            if(temp.getMarkVoiceNum()>1){
                                isFindVideoLineLessOne = 1;
                                hasFindVideoLine = 1;
                            }else{
                                hasFindVideoLine = 1;
                            }
                        }
                    }
                    // Starting currentIndex at 10000 keeps this false until the deleted item is
                    // reached. Numbers come from list positions, so items of other types in
                    // between still count in the gap.
                    if(hasFindVideoLine==1 && i>currentIndex){
                        if(isFindVideoLineLessOne == 1){
                            temp.setMarkVoiceNum(i-markNum);
                        }else{
                            temp.setMarkVoiceNum(i-currentIndex);
                        }

                    }
                }
            }
            // voiceLines is only kept in step when measureType is 112.
            if (measureType == 112){
                voiceLines.remove(CURRENT_LINE);
            }

            //重新开启push
            boolean pushState = SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false);
            if(pushState== true){
                SPUtils.getInstance().put("IS_CHANGE_MOUSE",false);
                EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE",true));
            }

            lines.remove(CURRENT_LINE);

        } else {
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
                inputActionListener.showStartVideo(false, "");
            }

            showCancel();
            return;
        }
        // The state after deletion follows the active tool: 102 gives 404, 104 and 105 give 302,
        // and the rest give 203.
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
        } else if (mCurrentToolType == 91) {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }

            showCancel();
            invalidate();
        } else if (mCurrentToolType == 90) {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }

            showCancel();
            invalidate();
        } else if (mCurrentToolType == 92) {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }

            showCancel();
            invalidate();
        }
    }


    public void drawGuide(Canvas canvas, PointF startP, PointF endP, PointF finalPoint1, PointF finalPoint2, Paint paint, Paint bottomPaint, int color) {
        drawRealGuideLine(canvas, startP, finalPoint1, paint, color);
        drawRealGuideLine(canvas, endP, finalPoint2, paint, color);

        float startPoint2EndPoint2Distance = getDistanceBetween(startP, endP);
        // When the ends are closer than 24 * lineWidth (48 px at lineWidth 2), the arrows go
        // outside the ends and point inward. Otherwise they sit between the ends and point
        // outward.
        if (startPoint2EndPoint2Distance < lineWidth * 4 * 6) {
            float ratio = getRatio(finalPoint1.x, finalPoint1.y, finalPoint2.x, finalPoint2.y);

            // Example: at lineWidth 2, arrow tails sit 12 beyond each end and the outer segment
            // reaches 24 beyond.
            int initDistance = lineWidth * 6;
            PointF[] tempPoint = new PointF[10];
            // Points are assigned here only when the two points share an x or share a y.
            if (ratio == 0) {
                //考虑水平和垂直两种情况
                if (finalPoint1.x == finalPoint2.x) {
                    if (finalPoint1.y > finalPoint2.y) {
                        tempPoint[0] = new PointF(finalPoint1.x, finalPoint1.y + initDistance);
                        tempPoint[1] = new PointF(finalPoint2.x, finalPoint2.y - initDistance);
                        tempPoint[2] = new PointF(finalPoint1.x, finalPoint1.y + initDistance + initDistance);
                        tempPoint[3] = new PointF(finalPoint1.x, finalPoint2.y - initDistance - initDistance);
                    } else {
                        tempPoint[0] = new PointF(finalPoint1.x, finalPoint1.y - initDistance);
                        tempPoint[1] = new PointF(finalPoint2.x, finalPoint2.y + initDistance);
                        tempPoint[2] = new PointF(finalPoint1.x, finalPoint1.y - initDistance - initDistance);
                        tempPoint[3] = new PointF(finalPoint1.x, finalPoint2.y + initDistance + initDistance);
                    }
                } else if (finalPoint1.y == finalPoint2.y) {
                    if (finalPoint1.x > finalPoint2.x) {
                        tempPoint[0] = new PointF(finalPoint1.x + initDistance, finalPoint1.y);
                        tempPoint[1] = new PointF(finalPoint2.x - initDistance, finalPoint2.y);
                        tempPoint[2] = new PointF(finalPoint1.x + initDistance + initDistance, finalPoint1.y);
                        tempPoint[3] = new PointF(finalPoint2.x - initDistance - initDistance, finalPoint2.y);
                    } else {
                        tempPoint[0] = new PointF(finalPoint1.x - initDistance, finalPoint1.y);
                        tempPoint[1] = new PointF(finalPoint2.x + initDistance, finalPoint2.y);
                        tempPoint[2] = new PointF(finalPoint1.x - initDistance - initDistance, finalPoint1.y);
                        tempPoint[3] = new PointF(finalPoint2.x + initDistance + initDistance, finalPoint2.y);
                    }
                }

            } else {
                // dx and dy split initDistance along the segment's direction. The quadrant
                // branches below pick signs so the offsets point away from the segment.
                double angle = Math.abs(Math.atan(ratio));
                float dx = (float) (Math.cos(angle) * (initDistance));
                float dxOut = (float) (Math.cos(angle) * (initDistance));
                float dy = (float) (Math.sin(angle) * (initDistance));
                float dyOut = (float) (Math.sin(angle) * (initDistance));
                if (finalPoint1.x > finalPoint2.x) {
                    if (finalPoint1.y > finalPoint2.y) {
                        tempPoint[0] = new PointF(finalPoint1.x + dx, finalPoint1.y + dy);
                        tempPoint[1] = new PointF(finalPoint2.x - dx, finalPoint2.y - dy);
                        tempPoint[2] = new PointF(tempPoint[0].x + dxOut, tempPoint[0].y + dyOut);
                        tempPoint[3] = new PointF(tempPoint[1].x - dxOut, tempPoint[1].y - dyOut);
                    } else {
                        tempPoint[0] = new PointF(finalPoint1.x + dx, finalPoint1.y - dy);
                        tempPoint[1] = new PointF(finalPoint2.x - dx, finalPoint2.y + dy);
                        tempPoint[2] = new PointF(tempPoint[0].x + dxOut, tempPoint[0].y - dyOut);
                        tempPoint[3] = new PointF(tempPoint[1].x - dxOut, tempPoint[1].y + dyOut);
                    }
                } else {
                    if (finalPoint1.y > finalPoint2.y) {
                        tempPoint[0] = new PointF(finalPoint1.x - dx, finalPoint1.y + dy);
                        tempPoint[1] = new PointF(finalPoint2.x + dx, finalPoint2.y - dy);
                        tempPoint[2] = new PointF(tempPoint[0].x - dxOut, tempPoint[0].y + dyOut);
                        tempPoint[3] = new PointF(tempPoint[1].x + dxOut, tempPoint[1].y - dyOut);
                    } else {
                        tempPoint[0] = new PointF(finalPoint1.x - dx, finalPoint1.y - dy);
                        tempPoint[1] = new PointF(finalPoint2.x + dx, finalPoint2.y + dy);
                        tempPoint[2] = new PointF(tempPoint[0].x - dxOut, tempPoint[0].y - dyOut);
                        tempPoint[3] = new PointF(tempPoint[1].x + dxOut, tempPoint[1].y + dyOut);
                    }
                }
            }
            drawRealLineByReverse(canvas, tempPoint[2], tempPoint[3], tempPoint[0], tempPoint[1], paint, color, true);
            drawArrow(canvas, tempPoint[0].x, tempPoint[0].y, finalPoint1.x, finalPoint1.y, bottomPaint, color);
            drawArrow(canvas, tempPoint[1].x, tempPoint[1].y, finalPoint2.x, finalPoint2.y, bottomPaint, color);



        } else {
            drawRealLine(canvas, finalPoint1, finalPoint2, paint, color, true);

            drawArrow(canvas, finalPoint1.x, finalPoint1.y, finalPoint2.x, finalPoint2.y, bottomPaint, color);
            drawArrow(canvas, finalPoint2.x, finalPoint2.y, finalPoint1.x, finalPoint1.y, bottomPaint, color);


        }
    }

    public void drawGuideShowBoard(Canvas canvas, PointF startP, PointF endP, PointF finalPoint1, PointF finalPoint2, Paint paint, Paint bottomPaint, int color,MeasureLineBean measureLineBean) {
        drawRealGuideLine(canvas, startP, finalPoint1, paint, color);
        drawRealGuideLine(canvas, endP, finalPoint2, paint, color);

        // The distance is computed, but this board view draws the segment without arrows whatever
        // the length.
        float startPoint2EndPoint2Distance = getDistanceBetween(startP, endP);
        drawRealLineShowBoard(canvas, finalPoint1, finalPoint2, paint, color, true,measureLineBean);

    }

    public void drawArrow(Canvas canvas, float fromX, float fromY, float toX, float toY, Paint paint, int color) {
        // The half-angle is atan(1/4), about 14.04 degrees, for any nonzero lineWidth. Wings are 8
        // * lineWidth long. At lineWidth 3 they are 24 long and the base is about 2 * 24 * 0.2425
        // = 11.6 wide.
        double arrowDegree = Math.atan((double) lineWidth / (double) (4 * lineWidth));
        double arrowLineLen = 8 * lineWidth;
        double[] lineVec = rotateVec(toX - fromX, toY - fromY, arrowDegree, true, arrowLineLen);
        double[] lineVec2 = rotateVec(toX - fromX, toY - fromY, -arrowDegree, true, arrowLineLen);
        // Each wing end is the tip minus a copy of the shaft direction rotated by plus or minus
        // the half-angle and rescaled to the wing length.
        double x = toX - lineVec[0];
        double y = toY - lineVec[1];
        double x2 = toX - lineVec2[0];
        double y2 = toY - lineVec2[1];
        // Wing ends are truncated to whole units before mScale is applied. The tip is not
        // truncated.
        int x3 = new Double(x).intValue();
        int y3 = new Double(y).intValue();
        int x4 = new Double(x2).intValue();
        int y4 = new Double(y2).intValue();
        Path path = new Path();
        path.moveTo(toX * mScale, toY * mScale);
        path.lineTo(x3 * mScale, y3 * mScale);
        path.lineTo(x4 * mScale, y4 * mScale);
        path.close();

        // This sets the color on the caller's paint, so the color stays set after the call.
        paint.setColor(color);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        // The outline is drawn first so the fill paints over its inner half.
        if(needStroke){
            canvas.drawPath(path, otherLinePaint);
        }
        canvas.drawPath(path, paint);

    }

    /**
     * This is a plain 2D rotation by ang in radians. With isChLen false the result stays {0, 0}. A
     * zero-length input gives d = 0 and NaN components.
     */
    private double[] rotateVec(float px, float py, double ang, boolean isChLen,
                               double newLen) {
        // mathstr,旋转向量函数
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数ang 为旋转角度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    private boolean checkIsLine(MeasureLineBean measureLineData) {
        float startP2endPDistance = getDistanceBetween(measureLineData.getStartPoint(), measureLineData.getEndPoint());
        // A length exactly equal to minLineWidth still counts as a line.
        if (startP2endPDistance >= minLineWidth) {
            measureLineData.setLine(true);
            return true;

        } else {
            measureLineData.setLine(false);

            return false;
        }
    }

    public void updateValue(String measureValue,String measureValueH,String measureValueR){
        // CURRENT_LINE must be non-null here. Only type 103 takes the values; any other type is
        // left selected and unchanged.
        if (CURRENT_LINE.getType() == 103) {
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValue(measureValue);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueH(measureValueH);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueR(measureValueR);

            ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
            CURRENT_LINE.setEditable(false);
            CURRENT_LINE.setColor(mUnEditColor);
            isEditable = false;
            // invalidate only schedules a redraw, so clearing CURRENT_LINE afterward still takes
            // effect before the next draw.
            invalidate();
            if (mCurrentToolType == 104) {
                mState = 302;
            } else if (mCurrentToolType == 102) {
                mState = 404;
            } else if (mCurrentToolType == 103) {
                mState = 203;
            } else {
                mState = 203;
            }

            CURRENT_LINE = null;
            showCancel();
        }
    }


    public void redrawFast(){
        // When isEditable is false, the current item is dropped before the tool switches to 106.
        // With nothing selected, the list is left as it is.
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

}
