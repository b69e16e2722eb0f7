package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Region;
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

public class MeasureView extends FrameLayout {


    private List<IMeasureItem> lines = new ArrayList<>();
    private List<IMeasureItem> voiceLines = new ArrayList<>();

    public int measureType;


    /**
     * 未编辑状态下的颜色
     */
    public static int mUnEditColor;


    private boolean isEditable;

    //当前对象
    private IMeasureItem CURRENT_LINE;

    //监听
    private InputActionListener inputActionListener;

    private float mScale;

    private Paint linePaint;
    private Paint otherLinePaint;
    /**
     * 线宽
     */
    private int lineWidth;
    private int strokeWidth;
    private boolean needStroke;

    private int mState;

    private int mVoiceNum;
    private int mCurrentToolType;

    public interface InputActionListener {
        void inputAction(String angel,String startX);

        void inputTextContent(String left,int minX,int leftY);

        void updateValue(String value,String  valueType, String startX);

        void updateValue(String startPoint, boolean iszhishu,boolean status, boolean isParagraph, String value);

        void showDelete(boolean show);

        void showArc(boolean show);

        void showCancel(boolean show);

        void inputArcAction(String degree,String startX,String startY);

        void showRedraw(boolean show);

        void showStartVideo(boolean show,String fileUri);

        void inputAngleValue(String angleValue);

    }












    /**
     * Returns the first item, in list order, with a select region containing p, so earlier items
     * win where regions overlap. It returns null while CURRENT_LINE is set, so nothing new can be
     * picked until the current item is cancelled or deleted.
     */
    private IMeasureItem getSelectedMeasuredLine(PointF p) {
        if (this.lines == null) {
            return null;
        }
        if(lines.size()==0){
            return null;
        }
        if(CURRENT_LINE!=null){
            return null;
        }

        for (int i = 0; i < this.lines.size(); i++) {
            IMeasureItem item = this.lines.get(i);
            List<Region> list = item.getSelectRegions();
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    Region region = list.get(j);
                    if(region!=null) {
                        // Region works in int coordinates, so the touch point is truncated, not
                        // rounded. For example, (10.9, 4.2) is tested as (10, 4).
                        if (region.contains((int) p.x, (int) p.y)) {
                            // Only types 104, 101, 102, 105 and 107 move mState. An item of any
                            // other type is still returned, with mState left unchanged.
                            if(item.getType()==104){
                                this.mState = 302;
                            }else if(item.getType()==101){
                                this.mState = 203;
                            }else if(item.getType()==102){
                                this.mState = 404;
                            }else if(item.getType()==105){
                                this.mState = 303;
                            }else if(item.getType()==107){
                                this.mState = 203;
                            }
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }





    /**
     * 计算两点的距离
     */
    public float getDistanceBetween(PointF start, PointF end) {
        // Plain Euclidean distance in whatever units the points use, with no mScale applied. For
        // example, (0,0) to (3,4) gives 5.
        float xlength = end.x - start.x;
        float ylength = end.y - start.y;
        float distance = (float) Math.sqrt(Math.pow(xlength, 2) + Math.pow(ylength, 2));
        return distance;
    }



    private void drawLine(Canvas canvas, MeasureLineBean lineBean) {
        drawRealLine(canvas, lineBean.getStartPoint(), lineBean.getEndPoint(), linePaint, lineBean.getColor(), false);

    }


    private void drawLine(Canvas canvas, MeasureLineCircleBean lineCircleBean) {
        drawRealLine(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), linePaint, lineCircleBean.getColor(), false);
    }


    /**
     * Draws only outPointStart→realStart and outPointEnd→realEnd. The span between realStart and
     * realEnd is not drawn here.
     */
    public void drawRealLineByReverse(Canvas canvas, PointF realStart, PointF realEnd, PointF outPointStart, PointF outPointEnd,
                              Paint paint, int color, boolean needShowArrowLength) {
        PointF start = realStart;
        PointF end = realEnd;
        paint.setColor(color);
        paint.setStrokeWidth(this.lineWidth * this.mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * this.mScale);
        }
        canvas.drawLine(outPointStart.x * this.mScale, outPointStart.y * this.mScale,
                start.x * this.mScale, start.y * this.mScale, paint);
        canvas.drawLine(outPointEnd.x * this.mScale, outPointEnd.y * this.mScale,
                end.x * this.mScale, end.y * this.mScale, paint);
    }





    /**
     * Same drawing as drawRealLine, except that needShowArrowLength pulls in only the start point.
     * The end is always drawn exactly at realEnd.
     */
    public void  drawRealMirrorLine(Canvas canvas, PointF realStart, PointF realEnd,
                                  Paint paint, int color, boolean needShowArrowLength) {
        PointF start = realStart;
        PointF end = realEnd;

        int length = lineWidth * 3;
        float ratio = getRatio(realStart.x, realStart.y, realEnd.x, realEnd.y);
        if (needShowArrowLength) {
            if (ratio == 0) {
                if (realStart.x == realEnd.x) {
                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x, realStart.y - length);
                    } else {
                        start = new PointF(realStart.x, realStart.y + length);
                    }
                } else if (realStart.y == realEnd.y) {
                    if (realStart.x > realEnd.x) {
                        start = new PointF(realStart.x - length, realStart.y);
                    } else {
                        start = new PointF(realStart.x + length, realStart.y);
                    }
                }
            } else {
                double atan = Math.abs(Math.atan(ratio));
                float x = (float) (Math.cos(atan) * length);
                float y = (float) (Math.sin(atan) * length);
                if (realStart.x > realEnd.x) {

                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x - x, realStart.y - y);
                    } else {
                        start = new PointF(realStart.x - x, realStart.y + y);
                    }
                } else {

                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x + x, realStart.y - y);
                    } else {
                        start = new PointF(realStart.x + x, realStart.y + y);
                    }
                }
            }
        }


        paint.setColor(color);
        paint.setStrokeWidth(this.lineWidth * this.mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth *this. mScale);
        }
        if (needStroke) {
            if (ratio == 0) {
                canvas.drawLine(start.x * this.mScale-paint.getStrokeWidth()/2f, start.y * this.mScale-paint.getStrokeWidth()/2f,
                        end.x * this.mScale-paint.getStrokeWidth()/2f, end.y * this.mScale-paint.getStrokeWidth()/2f, otherLinePaint);

                canvas.drawLine(start.x * this.mScale+paint.getStrokeWidth()/2f, start.y * this.mScale+paint.getStrokeWidth()/2f,
                        end.x * this.mScale+paint.getStrokeWidth()/2f, end.y * this.mScale+paint.getStrokeWidth()/2f, otherLinePaint);
            } else {

                double atan = Math.abs(Math.atan(ratio));
                double x = Math.cos(atan) * paint.getStrokeWidth() / 2;
                double y = Math.sin(atan) * paint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    canvas.drawLine((float) (start.x * this.mScale - y),
                            (float) (start.y * this.mScale + x),
                            (float) (end.x * this.mScale - y),
                            (float) (end.y * this.mScale + x), otherLinePaint);

                    canvas.drawLine((float) (start.x * this.mScale + y),
                            (float) (start.y * this.mScale - x),
                            (float) (end.x * this.mScale + y),
                            (float) (end.y * this.mScale - x), otherLinePaint);


                } else {
                    canvas.drawLine((float) (start.x * this.mScale + y),
                            (float) (start.y * this.mScale + x),
                            (float) (end.x * this.mScale + y),
                            (float) (end.y * this.mScale + x), otherLinePaint);

                    canvas.drawLine((float) (start.x * this.mScale - y),
                            (float) (start.y * this.mScale - x),
                            (float) (end.x * this.mScale - y),
                            (float) (end.y * this.mScale - x), otherLinePaint);


                }


            }

        }
        canvas.drawLine(start.x * this.mScale, start.y * this.mScale, end.x * this.mScale, end.y * this.mScale, paint);
    }



    /**
     * Point coordinates are unscaled and are multiplied by mScale only when drawn. With
     * needShowArrowLength, both ends are pulled toward each other by lineWidth * 3. For example,
     * lineWidth 2 on (0,0)-(100,0) draws (6,0)-(94,0).
     */
    private void drawRealLine(Canvas canvas, PointF realStart, PointF realEnd,
                              Paint paint, int color, boolean needShowArrowLength) {
        PointF start = realStart;
        PointF end = realEnd;

        int length = lineWidth * 3;
        float ratio = getRatio(realStart.x, realStart.y, realEnd.x, realEnd.y);
        if (needShowArrowLength) {
            // Math.atan(0) gives a purely horizontal offset, so a zero ratio takes its direction
            // from the coordinates instead. If neither x nor y matches, the ends stay where they
            // are.
            if (ratio == 0) {
                if (realStart.x == realEnd.x) {
                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x, realStart.y - length);
                        end = new PointF(realEnd.x, realEnd.y + length);
                    } else {
                        start = new PointF(realStart.x, realStart.y + length);
                        end = new PointF(realEnd.x, realEnd.y - length);
                    }
                } else if (realStart.y == realEnd.y) {
                    if (realStart.x > realEnd.x) {
                        start = new PointF(realStart.x - length, realStart.y);
                        end = new PointF(realEnd.x + length, realEnd.y);
                    } else {
                        start = new PointF(realStart.x + length, realStart.y);
                        end = new PointF(realEnd.x - length, realEnd.y);
                    }
                }
            } else {
                // The offset is split along the line's angle, and its signs come from which end is
                // larger. With ratio 1 and length 6, x = y ≈ 4.24.
                double atan = Math.abs(Math.atan(ratio));
                float x = (float) (Math.cos(atan) * length);
                float y = (float) (Math.sin(atan) * length);
                if (realStart.x > realEnd.x) {

                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x - x, realStart.y - y);
                        end = new PointF(realEnd.x + x, realEnd.y + y);
                    } else {
                        start = new PointF(realStart.x - x, realStart.y + y);
                        end = new PointF(realEnd.x + x, realEnd.y - y);
                    }
                } else {

                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x + x, realStart.y - y);
                        end = new PointF(realEnd.x - x, realEnd.y + y);
                    } else {
                        start = new PointF(realStart.x + x, realStart.y + y);
                        end = new PointF(realEnd.x - x, realEnd.y - y);
                    }
                }
            }
        }


        paint.setColor(color);
        paint.setStrokeWidth(this.lineWidth * this.mScale);
        // otherLinePaint keeps its current width unless isNeedStrokeScale() returns true.
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth *this. mScale);
        }
        // The outline is two otherLinePaint lines, one on each side, offset by half the main
        // stroke width in screen pixels. For example, lineWidth 4 and mScale 1.5 give a 6 px
        // stroke and a 3 px offset. The main line is drawn last so it sits on top.
        if (needStroke) {
            if (ratio == 0) {
                // With a zero ratio, both coordinates are shifted by the same half width, so the
                // two copies lie diagonally off the line.
                canvas.drawLine(start.x * this.mScale-paint.getStrokeWidth()/2f, start.y * this.mScale-paint.getStrokeWidth()/2f,
                        end.x * this.mScale-paint.getStrokeWidth()/2f, end.y * this.mScale-paint.getStrokeWidth()/2f, otherLinePaint);

                canvas.drawLine(start.x * this.mScale+paint.getStrokeWidth()/2f, start.y * this.mScale+paint.getStrokeWidth()/2f,
                        end.x * this.mScale+paint.getStrokeWidth()/2f, end.y * this.mScale+paint.getStrokeWidth()/2f, otherLinePaint);
            } else {

                double atan = Math.abs(Math.atan(ratio));
                double x = Math.cos(atan) * paint.getStrokeWidth() / 2;
                double y = Math.sin(atan) * paint.getStrokeWidth() / 2;

                // (-y, +x) is perpendicular to the direction (cos, sin). The sign of the ratio
                // picks which pairing keeps the copies on opposite sides of the line.
                if (ratio > 0) {
                    canvas.drawLine((float) (start.x * this.mScale - y),
                            (float) (start.y * this.mScale + x),
                            (float) (end.x * this.mScale - y),
                            (float) (end.y * this.mScale + x), otherLinePaint);

                    canvas.drawLine((float) (start.x * this.mScale + y),
                            (float) (start.y * this.mScale - x),
                            (float) (end.x * this.mScale + y),
                            (float) (end.y * this.mScale - x), otherLinePaint);


                } else {
                    canvas.drawLine((float) (start.x * this.mScale + y),
                            (float) (start.y * this.mScale + x),
                            (float) (end.x * this.mScale + y),
                            (float) (end.y * this.mScale + x), otherLinePaint);

                    canvas.drawLine((float) (start.x * this.mScale - y),
                            (float) (start.y * this.mScale - x),
                            (float) (end.x * this.mScale - y),
                            (float) (end.y * this.mScale - x), otherLinePaint);


                }


            }

        }
        canvas.drawLine(start.x * this.mScale, start.y * this.mScale, end.x * this.mScale, end.y * this.mScale, paint);
    }




    /**
     * This is the live list used for drawing and hit testing, so changes made through it show on
     * the next invalidate.
     */
    public List<IMeasureItem> getAllMeasureBeans() {
        return this.lines;
    }





    /**
     * A null or empty list returns false and leaves the current items as they are. Otherwise the
     * contents are replaced in the same list object, so the list from getAllMeasureBeans stays
     * current.
     */
    public boolean updateLines(List<IMeasureItem> lines) {
        if (lines != null&&lines.size()>0) {
            this.lines.clear();
            this.lines.addAll(lines);
            invalidate();
            return true;
        }
        return false;
    }



    /**
     * For a known type, mState ends at 203 and CURRENT_LINE is cleared. When isEditable is false,
     * the item is removed from lines. When it is true, the item stays and is returned to a
     * non-editable state. The casts rely on each type code matching its model class.
     */
    public void cancelLine() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 103) {
                if (!isEditable) {
                    this.lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                this.mState = 203;

                // mCurrentToolType goes back to 101 only for types 103, 106 and 107.
                this.mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 104) {
                if (!isEditable) {
                    this.lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureText) CURRENT_LINE).setState(302);
                }


                this.mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();


            } else if (CURRENT_LINE.getType() == 105) {
                if (!isEditable) {
                    this.lines.remove(CURRENT_LINE);
                } else {
                    // Type 105 gets Color.RED here, not mUnEditColor. Type 104 keeps its color.
                    CURRENT_LINE.setEditable(false);
                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    CURRENT_LINE.setColor(Color.RED);
                }


                this.mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();


            } else if (CURRENT_LINE.getType() == 101) {
                if (!isEditable) {
                    this.lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }


                this.mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();


            } else if (CURRENT_LINE.getType() == 102) {
                if (!isEditable) {
                    this.lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    CURRENT_LINE.setColor(mUnEditColor);
                }


                this.mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }else if(CURRENT_LINE.getType() == 106){
                if(!isEditable){
                    this.lines.remove(CURRENT_LINE);
                }
                this.mState = 203;
                this.mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }else if(CURRENT_LINE.getType() == 107){
                this.mState = 203;
                this.mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                showPalyVideo();

            }

        }


    }

    /**
     * With nothing selected, this only hides the delete, arc and video controls.
     */
    public void deleteLine() {
        if (CURRENT_LINE == null) {
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
                inputActionListener.showStartVideo(false,"");
            }
            showCancel();
            return;
        }

        // Renumber the voice marks of the lines that follow the deleted one
        int number = 10000;
        // Only type-101 items take part in the renumbering. firstVoiceIndex is the index of the
        // item marked 1, and number is the index of the deleted item.
        boolean isNeedUpdate = false;
        boolean isWithMore = false;
        int firstVoiceIndex = 10000;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem o = lines.get(i);
            if (o.getType() == 101) {
                MeasureLineBean bean = (MeasureLineBean) o;
                // This check reads the old mark, before any renumbering below. So if the deleted
                // item itself has mark 1, firstVoiceIndex is its own index.
                if (bean.getMarkVoiceNum() == 1) {
                    firstVoiceIndex = i;
                }

                if (o == CURRENT_LINE) {
                    if (bean.getMarkVoiceNum() != 0) {
                        // mVoiceNum drops only when the deleted item carried a mark.
                        --mVoiceNum;

                        if (bean.getMarkVoiceNum() > 1) {
                            isWithMore = true;
                        }
                        isNeedUpdate = true;
                        number = i;
                    } else {

                        number = i;
                    }

                }

                // Items after the deleted one get a number from their list index, counting
                // positions before removal. Example: marks 1, 2, 3 at indexes 0, 1, 2. Deleting
                // index 1 (mark above 1) measures from firstVoiceIndex, so index 2 becomes 2.
                // Deleting index 0 (mark 1) measures from number, so indexes 1 and 2 become 1 and
                // 2. Every later type-101 item is renumbered, whether or not it had a mark.
                if (isNeedUpdate && i > number) {
                    if (isWithMore) {
                        bean.setMarkVoiceNum(i - firstVoiceIndex);
                    } else {
                        bean.setMarkVoiceNum(i - number);
                    }

                }
            }

        }

        // voiceLines is only kept in step when measureType is 112.
        if (measureType == 112) {
            voiceLines.remove(CURRENT_LINE);
        }

        // The stored flag is cleared before the event is posted, so one true flag produces one
        // event.
        if (SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false)) {
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
        }

        // Removal comes after renumbering, because the indexes above count the deleted item's
        // position.
        this.lines.remove(CURRENT_LINE);


        // The follow-up state depends on the active tool, not on the type of the deleted item.
        if (this.mCurrentToolType == 101) {
            this.mState = 203;

            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false,"");
            }
            showCancel();
            invalidate();
        } else if(this.mCurrentToolType == 102){
            this.mState = 404;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }else if(this.mCurrentToolType == 104){
            this.mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }else if(this.mCurrentToolType == 105){
            this.mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }  else if(this.mCurrentToolType == 103){
            this.mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
            }
            showCancel();
            invalidate();

        } else if(this.mCurrentToolType == 107){
            this.mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false,"");
            }
            showCancel();
            invalidate();
        }
    }



}
