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

public class MeasureViewNoBoard extends FrameLayout {

    private float mScale;
    private int strokeWidth;
    private int lineWidth;
    private boolean needStroke;
    // 画未编辑状态的线的颜色
    public static int mUnEditColor;

    private boolean isEditable;//是否可编辑
    private int mState;
    private int mCurrentToolType;
    // 语音数
    private int mVoiceNum;

    private List<IMeasureItem> lines = new ArrayList<>();

    //测量中语音标注列表
    private List<IMeasureItem> voiceLines = new ArrayList<>();

    private IMeasureItem CURRENT_LINE;

    private Paint otherLinePaint;

    public int measureType;

    // 最小线长
    private float minLineWidth;
    /**
     * May be null. Every use checks it first.
     */
    private InputActionListener inputActionListener;

    public void cancelLine() {
        // Unknown item types fall through, leaving the selection and state untouched.
        if(CURRENT_LINE!=null){
            if(CURRENT_LINE.getType()== 103){
                //测圆弧
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }else{
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineCircleBean)CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                // Arc cancel, like 106 and 107, also returns the tool to type 101.
                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }else if (CURRENT_LINE.getType() == 104){
               //文本测量
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }else{
                    CURRENT_LINE.setEditable(false);
                    ((MeasureText)CURRENT_LINE).setState(302);
                }
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }else if(CURRENT_LINE.getType() == 105){
//            撤销拆分标注
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }else{
                    CURRENT_LINE.setEditable(false);
                    ((MeasureChaiText)CURRENT_LINE).setState(302);
                    CURRENT_LINE.setColor(Color.RED);
                }
                mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if(CURRENT_LINE.getType() == 101){
                //画线
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }else{
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineBean)CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            }else if(CURRENT_LINE.getType() == 102){
                //测角
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }else{
                    CURRENT_LINE.setEditable(false);
                    ((MeasureAngle)CURRENT_LINE).setState(404);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }else if (CURRENT_LINE.getType() == 106){
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }
                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == 107){
                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                showPalyVideo();
            } else if (CURRENT_LINE.getType() == 91){
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == 90){
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == 92){
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }
        }
    }

    // 删除选中元素
    public void deleteLine(){
       // With nothing selected, the delete, arc and video controls are hidden and nothing is
       // removed.
       if(CURRENT_LINE == null){
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
           return;
       }
       boolean isFind = false;
       boolean isMore = false;
       int index = 10000;
       int firstIndex = 10000;
       // Voice mark numbers are rebuilt from list positions, not from a count of voice lines. Any
       // item of another type between two lines shifts the numbers. The index sentinels of 10000
       // keep "i > index" false until the selected line is reached.
       for (int i = 0; i < lines.size(); i ++){
           IMeasureItem item = lines.get(i);
           if(item.getType() == 101){
               MeasureLineBean lineBean = (MeasureLineBean) item;
               // This check runs before the renumbering below, so it reads each line's old number.
               // firstIndex ends at the last line numbered 1 that was seen.
               if(lineBean.getMarkVoiceNum() == 1){
                   firstIndex = i;
               }
               if(item == CURRENT_LINE){
                   if (lineBean.getMarkVoiceNum() != 0){
                       isFind = true;
                       // mVoiceNum drops once per deleted voice-marked line and never for an
                       // unmarked one.
                       mVoiceNum --;
                       if(lineBean.getMarkVoiceNum() >1){
                           index = i;
                           isMore = true;
                       } else {
                           index = i;
                       }
                   } else {
                       index = i;
                   }
               }
               // 重新编号被删除语音标注之后的线
               if(isFind){
                   if (i > index){
                       if (isMore){
                           lineBean.setMarkVoiceNum(i - firstIndex);
                       } else {
                           lineBean.setMarkVoiceNum(i - index);
                       }
                   }
               }
           }
       }
       // voiceLines is only kept in sync for measureType 112.
       if (measureType == 112){
           voiceLines.remove(CURRENT_LINE);
       }
        // 通知打开触摸板
        boolean isOnlyMouse = SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false);
        if (isOnlyMouse){
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
        }
       // Removal happens after renumbering, so the indices used above still include the deleted
       // line.
       lines.remove(CURRENT_LINE);
        // The state set after deleting depends on the active tool type, not on the type of the
        // deleted item.
        if(mCurrentToolType == 101){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
            invalidate();
        }else if(mCurrentToolType == 102){
            mState = 404;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }else if(mCurrentToolType == 104){
            mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }else if(mCurrentToolType == 105){
            mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }else if(mCurrentToolType == 103){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 107){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 91){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 90){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 92){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }
    }


    /**
     * 画虚线
     * @param canvas
     * @param startPoint 起始点
     * @param endPoint 结束点
     * @param pStart  起始导出点
     * @param pEnd 结束导出点
     * @param painBoard 背景笔画
     * @param paint 线画笔
     * @param color 颜色
     */
    public void drawGuide( Canvas canvas, PointF startPoint, PointF endPoint,
                           PointF pStart, PointF pEnd, Paint painBoard, Paint paint, int color) {
        //辅助线
        drawRealGuideLine(canvas, startPoint, pStart, painBoard, color);
        drawRealGuideLine(canvas, endPoint, pEnd, painBoard, color);
        float distance = getDistanceBetween(startPoint, endPoint);
        //线有交叉
        if(distance < 4*lineWidth*6) {//指示线到线绘制区域
            //分割线
            float k = getRatio(pStart.x, pStart.y,pEnd.x, pEnd.y);
            // out1/out2 sit one interval beyond each end and out3/out4 two intervals beyond.
            // Example: lineWidth 2 gives an interval of 12.
            float lineInterval = 6*lineWidth;
            PointF out1 = null;
            PointF out2 = null;
            PointF out3 = null;
            PointF out4 = null;
            // A slope of 0 covers both the vertical and the horizontal case. Each is told apart by
            // which coordinate is equal.
            if(k == 0){
                if(pStart.x == pEnd.x){
                    if(pStart.y > pEnd.y){
                        out1 = new PointF(pStart.x , (pStart.y+ lineInterval));
                        out2 = new PointF(pEnd.x , (pEnd.y- lineInterval));
                        out3 = new PointF(pStart.x , (pStart.y+ lineInterval + lineInterval));
                        out4 = new PointF(pStart.x , (pEnd.y- lineInterval - lineInterval));
                    }else {
                        out1 = new PointF(pStart.x , (pStart.y- lineInterval));
                        out2 = new PointF(pEnd.x , (pEnd.y+ lineInterval));
                        out3 = new PointF(pStart.x , (pStart.y- lineInterval - lineInterval));
                        out4 = new PointF(pStart.x , (pEnd.y+ lineInterval + lineInterval));
                    }
                } else if(pStart.y == pEnd.y){
                    if(pStart.x > pEnd.x){
                        out1 = new PointF((pStart.x+lineInterval ), pStart.y );
                        out2 = new PointF((pEnd.x-lineInterval), pEnd.y );
                        out3 = new PointF((pStart.x+lineInterval+lineInterval ), pStart.y );
                        out4 = new PointF((pEnd.x-lineInterval- lineInterval), pEnd.y );
                    }else {
                        out1 = new PointF((pStart.x-lineInterval ), pStart.y );
                        out2 = new PointF((pEnd.x+lineInterval), pEnd.y );
                        out3 = new PointF((pStart.x-lineInterval- lineInterval), pStart.y );
                        out4 = new PointF((pEnd.x+lineInterval+ lineInterval), pEnd.y );
                    }
                }
            } else {
                // The absolute angle lies in [0, π/2], so the sine and cosine are never negative.
                // The branches below supply the signs from which end lies further right or lower.
                // Example: k = 1 gives a_x = a_y ≈ 0.707 * lineInterval.
                double d_a = Math.abs(Math.atan(k));
                // 求出公式
                float a_x = (float) (Math.cos(d_a) * lineInterval);
                float a_y = (float) (Math.sin(d_a) * lineInterval);
                float b_x = (float) (Math.cos(d_a) * lineInterval);
                float b_y = (float) (Math.sin(d_a) * lineInterval);

                // 瞄点偏移点计算
                if(pStart.x > pEnd.x) {
                    if(pStart.y > pEnd.y){
                        //1 往y正上方向偏移
                        out1 = new PointF((pStart.x + a_x),(pStart.y + a_y));
                        out2 = new PointF((pEnd.x - a_x),(pEnd.y - a_y));
                        // a and b are equal, so out3 and out4 extend out1 and out2 by one more
                        // interval in the same direction.
                        out3 = new PointF((out1.x + b_x),(out1.y + b_y));
                        out4 = new PointF((out2.x - b_x),(out2.y - b_y));
                    } else {
                        //2 向正下方向偏移
                        out1 = new PointF((pStart.x + a_x),(pStart.y - a_y));
                        out2 = new PointF((pEnd.x - a_x),(pEnd.y + a_y));
                        out3 = new PointF((out1.x + b_x),(out1.y - b_y));
                        out4 = new PointF((out2.x - b_x),(out2.y + b_y));
                    }
                } else {
                    if(pStart.y > pEnd.y){
                        //1 往y正上方向偏移
                        out1 = new PointF((pStart.x - a_x),(pStart.y + a_y));
                        out2 = new PointF((pEnd.x + a_x),(pEnd.y - a_y));
                        out3 = new PointF((out1.x - b_x),(out1.y + b_y));
                        out4 = new PointF((out2.x + b_x),(out2.y - b_y));
                    } else {
                        //2 向正下方向偏移
                        out1 = new PointF((pStart.x - a_x),(pStart.y - a_y));
                        out2 = new PointF((pEnd.x + a_x),(pEnd.y + a_y));
                        out3 = new PointF((out1.x - b_x),(out1.y - b_y));
                        out4 = new PointF((out2.x + b_x),(out2.y + b_y));
                    }
                }
            }
            drawRealLineByReverse(canvas, out3, out4, out1, out2, painBoard, color, true);
            drawArrow(canvas, out1.x, out1.y, pStart.x, pStart.y, paint, color);
            drawArrow(canvas, out2.x, out2.y, pEnd.x, pEnd.y, paint, color);
        } else {
            drawRealLine(canvas, pStart, pEnd, painBoard, color, true);
            drawArrow(canvas, pStart.x, pStart.y, pEnd.x, pEnd.y, paint, color);
            drawArrow(canvas, pEnd.x, pEnd.y, pStart.x, pStart.y, paint, color);
        }
    }

    /**
     * 画虚线
     * @param canvas
     * @param startPoint 起始点
     * @param endPoint 结束点
     * @param pStart  起始导出点
     * @param pEnd 结束导出点
     * @param painBoard 背景笔画
     * @param paint 线画笔
     * @param color 颜色
     */
    public void drawGuideShowBoard( Canvas canvas, PointF startPoint, PointF endPoint,
                           PointF pStart, PointF pEnd, Paint painBoard, Paint paint, int color, MeasureLineBean lineBean) {
        //辅助线
        drawRealGuideLine(canvas, startPoint, pStart, painBoard, color);
        drawRealGuideLine(canvas, endPoint, pEnd, painBoard, color);
        // The distance result is not used here.
        getDistanceBetween(startPoint, endPoint);
        drawRealLineShowBoard(canvas, pStart, pEnd, painBoard, color, true, lineBean);
    }

    //画箭头
    public  void drawArrow(Canvas canvas, float x, float y, float toX, float toY, Paint paint, int color) {
        double par = 4;
        // The half-angle is atan(1/4) ≈ 14°, whatever the non-zero lineWidth. The head's sides are
        // 8 * lineWidth long.
        double slopy = Math.atan((lineWidth) / (par * lineWidth));
        double len = lineWidth *2* par;
        double[] vecLeft = rotateVec(toX - x, toY - y, slopy, true, len);
        double[] vecRight = rotateVec(toX - x, toY - y, -slopy, true, len);

        //计算箭头位置
        double x3 = toX - vecLeft[0];
        double y3 = toY - vecLeft[1];
        double x4 = toX - vecRight[0];
        double y4 = toY - vecRight[1];

        // The barb points are truncated to whole units before scaling, while the tip is not. All
        // inputs are in unscaled units and are multiplied by mScale here.
        int arrX = new Double(x3).intValue();
        int arrY = new Double(y3).intValue();
        int arrX1 = new Double(x4).intValue();
        int arrY1 = new Double(y4).intValue();

        //画箭头
        Path path = new Path();
        path.moveTo(toX*mScale, toY*mScale);
        path.lineTo(arrX * mScale, arrY * mScale);
        path.lineTo(arrX1 * mScale, arrY1 * mScale);
        path.close();
        // This changes the caller's paint colour, which persists after the call.
        paint.setColor(color);
        if(isNeedStrokeScale()){
            otherLinePaint.setStrokeWidth(strokeWidth*mScale);
        }
        // The outline is drawn first so the filled head sits on top of it. The outline paint's
        // width is only rescaled when isNeedStrokeScale() holds.
        if(needStroke){
            canvas.drawPath(path, otherLinePaint);
        }
        canvas.drawPath(path, paint);
    }

    private  double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
        // This is a plain 2-D rotation by ang radians. Without isChLen the result stays {0, 0}. A
        // zero-length input gives d = 0 and NaN components.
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

    // 线是否合理
    private boolean checkIsLine(MeasureLineBean measureLineData){
        // A length equal to minLineWidth still counts as a line. The flag is stored on the bean as
        // well as returned.
        if(getDistanceBetween(measureLineData.getStartPoint(), measureLineData.getEndPoint())>= minLineWidth){
            measureLineData.setLine(true);
            return true;
        } else {
            measureLineData.setLine(false);
            return false;
        }
    }

    public void updateValue(String value1, String value2, String value3){
        // CURRENT_LINE must be non-null here, and only type 103 items take the three values. Other
        // types are left unchanged.
        if(CURRENT_LINE.getType() == 103){
            //更新值之后更新值
            ((MeasureLineCircleBean)CURRENT_LINE).setMeasureValue(value1);
            ((MeasureLineCircleBean)CURRENT_LINE).setMeasureValueH(value2);
            ((MeasureLineCircleBean)CURRENT_LINE).setMeasureValueR(value3);
            ((MeasureLineCircleBean)CURRENT_LINE).setState(205);
            CURRENT_LINE.setEditable(false);
            CURRENT_LINE.setColor(mUnEditColor);
            isEditable = false;
            invalidate();
            // Tool types 103 and all others share state 203.
            if (mCurrentToolType == 104) mState = 302;
            else if (mCurrentToolType == 102) mState = 404;
            else if (mCurrentToolType == 103) mState = 203;
            else mState = 203;
            CURRENT_LINE = null;
            showCancel();
        }
    }

    // 重绘
    public void redrawFast(){
        // A selection not in edit mode is discarded before the tool switches to type 106.
        if(!isEditable){
            lines.remove(CURRENT_LINE);
        }
        mState = 203;
        mCurrentToolType = 106;
        isEditable = false;
        CURRENT_LINE = null;
        invalidate();
        showCancel();
    }

    public interface InputActionListener {
        void inputAction(String s, String fileUrl);
        void inputTextContent(String s, int stateText, int position);
        void inputAngleValue(String s);
        void inputArcAction(String s, String key, String mainUrl);
        void showCancel(boolean isCancel);
        void showDelete(boolean isDelete);
        void showRedraw(boolean isRedraw);
        void showArc(boolean isArc);
        void updateValue(String s1, String s2, String s3);
        void updateValue(String s, boolean first, boolean second, boolean third, String key);
        void showStartVideo(boolean isCanVideo, String key);
    }
}
