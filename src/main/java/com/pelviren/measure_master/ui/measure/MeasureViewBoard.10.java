package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureBoardBean;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds measured items in lines and freehand strokes in drawLines. CURRENT_LINE is the item being
 * edited, and while it is set a tap selects nothing else.
 */
public class MeasureViewBoard extends FrameLayout {
    private List<IMeasureItem> lines = new ArrayList<>();
    private List<IMeasureItem> drawLines = new ArrayList<>();
    private Paint linePaint;
    private Paint otherLinePaint;
    private Paint mDrawPaint;
    private IMeasureItem CURRENT_LINE;
    /**
     * Static, so every board instance shares one idle colour.
     */
    public static int mUnEditColor;
    private boolean isEditable;
    private int lineWidth, strokeWidth;
    private boolean needStroke;
    private float mScale;
    private int mState;
    private int mCurrentToolType;
    int mScType;

    /**
     * Returns a point that is distance units from startP toward endP. For |atan(k)| = 60° and
     * distance 10, the offsets are 5 and about 8.66. The quadrant signs come from comparing
     * coordinates, not from k.
     */
    private PointF getNewPointByDistance(PointF startP, PointF endP, float distance) {
        // A zero or negative distance returns endP. So do identical points, and k == 0 where
        // neither x nor y is equal.
        if (distance <= 0) return endP;

        float k = getRatio(startP.x, startP.y, endP.x, endP.y);
        if (k == 0) {
            if (startP.x == endP.x) {
                if (startP.y > endP.y) {  //朝上
                    return (new PointF(startP.x, startP.y-distance));
                } else if (startP.y < endP.y) { //朝下
                    return (new PointF(startP.x, startP.y+distance));
                }
            } else if (startP.y == endP.y) {
                if (startP.x > endP.x) {  //朝左
                    return (new PointF(startP.x-distance, startP.y));
                } else if (startP.x < endP.x) { //朝右
                    return (new PointF(startP.x+distance, startP.y));
                }
            }
        } else {
            // Only the magnitude of k is used, so the angle stays in 0..90° and both offsets are
            // non-negative.
            double degress = Math.abs(Math.atan(k));
            float xOffset = (float) (distance * Math.cos(degress));
            float yOffset = (float) (distance * Math.sin(degress));
            if (startP.x > endP.x) {
                if (startP.y > endP.y) {
                    return (new PointF(startP.x-xOffset, startP.y-yOffset));
                } else {
                    return (new PointF(startP.x-xOffset, startP.y+yOffset));
                }

            } else {
                if (startP.y > endP.y) {
                    return (new PointF(startP.x+xOffset, startP.y-yOffset));
                } else {
                    return (new PointF(startP.x+xOffset, startP.y+yOffset));
                }
            }
        }
        return endP;
    }

    /**
     * Moves insideStart by the vector from insideEnd to outsideStart. Example: insideStart (0,0),
     * insideEnd (10,0) and outsideStart (10,5) give (0,5).
     */
    private PointF getGuidePointByStartPoint(PointF insideStart, PointF insideEnd, PointF outsideStart) {
        PointF insideGuide = new PointF();
        float offsetX = outsideStart.x - insideEnd.x;
        float offsetY = outsideStart.y - insideEnd.y;
        insideGuide.x = insideStart.x + offsetX;
        insideGuide.y = insideStart.y + offsetY;
        return insideGuide;
    }

    /**
     * Moves insideEnd by the vector from insideStart to outsideEnd. Example: insideStart (0,0),
     * insideEnd (10,0) and outsideEnd (0,5) give (10,5).
     */
    private PointF getGuidePointByEndPoint(PointF insideStart, PointF insideEnd, PointF outsideEnd) {
        PointF guideEnd = new PointF();
        float offsetX = outsideEnd.x - insideStart.x;
        float offsetY= outsideEnd.y - insideStart.y;
        guideEnd.x = insideEnd.x + offsetX;
        guideEnd.y = insideEnd.y + offsetY;
        return guideEnd;
    }

    private IMeasureItem getSelectedMeasuredLine(PointF p) {
        if (lines == null || lines.size() == 0) return null;
        // An item already in progress blocks hit testing, so selection cannot jump to another item
        // mid edit.
        if (CURRENT_LINE != null) return null;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem line = lines.get(i);
            List<Region> regions = line.getSelectRegions();
            if (regions != null && regions.size()>0) {
                for (int j = 0; j < regions.size(); j++) {
                    Region region = regions.get(j);
                    // Coordinates are truncated to int for the region test, so 12.9 tests as 12.
                    // The first item in list order whose region contains the point wins.
                    if (region!=null && region.contains((int) p.x, (int) p.y)) {
                        // Sets mState as a side effect. Types not listed here are still returned
                        // but leave mState unchanged.
                        if (line.getType() == 104) {
                            mState = 302;
                        } else if (line.getType() == 101) {
                            mState = 203;
                        } else if (line.getType() == 102) {
                            mState = 404;
                        } else if (line.getType() == 105) {
                            mState = 303;
                        } else if (line.getType() == 107) {
                            mState = 203;
                        }
                        return line;
                    }

                }
            }
        }
        return null;
    }

    /**
     * Plain Euclidean distance: (0,0) to (3,4) gives 5.
     */
    public float getDistanceBetween(PointF startP, PointF endP) {
        float x = endP.x - startP.x;
        float y = endP.y - startP.y;
        return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }

    /**
     * Passing false draws the full segment with no end shortening.
     */
    private void drawDraw(Canvas canvas, MeasureBoardBean line) {
        PointF p1 = line.getStartPoint();
        PointF p2 = line.getEndPoint();
        drawRealLine(canvas, p1, p2, linePaint, line.getColor(), false);
    }


    private void drawLine(Canvas canvas, MeasureLineBean line) {
        PointF p1 = line.getStartPoint();
        PointF p2 = line.getEndPoint();
        drawRealLine(canvas, p1, p2, linePaint, line.getColor(), false);
    }

    private void drawLine(Canvas canvas, MeasureLineCircleBean line) {
        PointF p1 = line.getStartPoint();
        PointF p2 = line.getEndPoint();
        drawRealLine(canvas, p1, p2, linePaint, line.getColor(), false);
    }

    /**
     * Draws the two connecting segments p3 to p1 and p4 to p2. needShowArrowLength has no effect
     * here.
     */
    public void drawRealLineByReverse(Canvas canvas, PointF p1, PointF p2, PointF p3, PointF p4, Paint paint, int color, boolean needShowArrowLength) {
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) otherLinePaint.setStrokeWidth(strokeWidth * mScale);

        //画小的垂直线
        canvas.drawLine(p3.x * mScale, p3.y * mScale, p1.x * mScale, p1.y * mScale, paint);
        canvas.drawLine(p4.x * mScale, p4.y * mScale, p2.x * mScale, p2.y * mScale, paint);
    }

    /**
     * Same as drawRealLine, except that only p1 is pulled in toward p2.
     */
    public void drawRealMirrorLine(Canvas canvas, PointF p1, PointF p2, Paint paint, int color, boolean needShowArrowLength) {
        float k = getRatio(p1.x, p1.y, p2.x, p2.y);
        if (needShowArrowLength) {
            // The offset is in unscaled units and is applied before mScale. With lineWidth 4, p1
            // moves by 12, which is 24 px at mScale 2.
            int offset = 3 * lineWidth;
            if (k == 0) {
                if (p1.x == p2.x) {
                    if (p1.y > p2.y) {  //朝上
                        p1 = new PointF(p1.x, p1.y - offset);
                    } else { //朝下
                        p1 = new PointF(p1.x, p1.y + offset);
                    }
                } else if (p1.y == p2.y) {
                    if (p1.x > p2.x) {  //朝左
                        p1 = new PointF(p1.x - offset, p1.y);
                    } else { //朝右
                        p1 = new PointF(p1.x + offset, p1.y);
                    }
                }
            } else {
                double degress = Math.abs(Math.atan(k));
                float xOffset = (float) (offset * Math.cos(degress));
                float yOffset = (float) (offset * Math.sin(degress));
                if (p1.x > p2.x) {
                    if (p1.y > p2.y) {
                        p1 = new PointF(p1.x - xOffset, p1.y - yOffset);
                    } else {
                        p1 = new PointF(p1.x - xOffset, p1.y + yOffset);
                    }

                } else {
                    if (p1.y > p2.y) {
                        p1 = new PointF(p1.x + xOffset, p1.y - yOffset);
                    } else {
                        p1 = new PointF(p1.x + xOffset, p1.y + yOffset);
                    }
                }
            }
        }
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) otherLinePaint.setStrokeWidth(strokeWidth * mScale);

        // The outline lines are drawn first, so the main line drawn last paints over them.
        if (needStroke) {
            if (k == 0) {
                canvas.drawLine(p1.x * mScale- paint.getStrokeWidth()/2 , p1.y * mScale - paint.getStrokeWidth()/2, p2.x * mScale - paint.getStrokeWidth()/2 , p2.y * mScale - paint.getStrokeWidth()/2, otherLinePaint);
                canvas.drawLine(p1.x * mScale + paint.getStrokeWidth()/2 , p1.y * mScale + paint.getStrokeWidth()/2, p2.x * mScale + paint.getStrokeWidth()/2, p2.y * mScale + paint.getStrokeWidth()/2, otherLinePaint);
            } else {
                double degress = Math.abs(Math.atan(k));
                // This is half the already scaled stroke width, so the outline sits at the edge of
                // the drawn line in screen pixels.
                double xOffset = (Math.cos(degress) * paint.getStrokeWidth() / 2) ;
                double yOffset = (Math.sin(degress) * paint.getStrokeWidth() / 2) ;
                // The sign of k picks which perpendicular the (yOffset, xOffset) pair follows,
                // giving one outline on each side.
                if (k > 0) {
                    canvas.drawLine((float) (p1.x * mScale - yOffset), (float) (p1.y * mScale + xOffset), (float) (p2.x * mScale - yOffset), (float) (p2.y * mScale + xOffset), otherLinePaint);
                    canvas.drawLine((float) (p1.x * mScale + yOffset), (float) (p1.y * mScale - xOffset), (float) (p2.x * mScale + yOffset), (float) (p2.y * mScale - xOffset), otherLinePaint);
                } else {
                    canvas.drawLine((float) (p1.x * mScale + yOffset), (float) (p1.y * mScale + xOffset), (float) (p2.x * mScale + yOffset), (float) (p2.y * mScale + xOffset), otherLinePaint);
                    canvas.drawLine((float) (p1.x * mScale - yOffset), (float) (p1.y * mScale - xOffset), (float) (p2.x * mScale - yOffset), (float) (p2.y * mScale - xOffset), otherLinePaint);
                }
            }

        }

        canvas.drawLine(p1.x * mScale, p1.y * mScale, p2.x * mScale, p2.y * mScale, paint);
    }

    /**
     * p1 and p2 are replaced with new PointF objects, so the caller's points are never changed.
     */
    private void drawRealLine(Canvas canvas, PointF p1, PointF p2, Paint paint, int color, boolean needShowArrowLength) {
        float k = getRatio(p1.x, p1.y, p2.x, p2.y);
        if (needShowArrowLength) {
            // Each end is pulled in by 3 × lineWidth. With lineWidth 4, a 100-unit line shrinks to
            // 76.
            int offset = 3 * lineWidth;
            if (k == 0) {
                if (p1.x == p2.x) {
                    if (p1.y > p2.y) {  //朝上
                        p1 = new PointF(p1.x, p1.y - offset);
                        p2 = new PointF(p2.x, p2.y + offset);
                    } else { //朝下
                        p1 = new PointF(p1.x, p1.y + offset);
                        p2 = new PointF(p2.x, p2.y - offset);
                    }
                } else if (p1.y == p2.y) {
                    if (p1.x > p2.x) {  //朝左
                        p1 = new PointF(p1.x - offset, p1.y);
                        p2 = new PointF(p2.x + offset, p2.y);
                    } else { //朝右
                        p1 = new PointF(p1.x + offset, p1.y);
                        p2 = new PointF(p2.x - offset, p2.y);
                    }
                }
            } else {
                double degress = Math.abs(Math.atan(k));
                float xOffset = (float) (offset * Math.cos(degress));
                float yOffset = (float) (offset * Math.sin(degress));
                if (p1.x > p2.x) {
                    if (p1.y > p2.y) {
                        p1 = new PointF(p1.x - xOffset, p1.y - yOffset);
                        p2 = new PointF(p2.x + xOffset, p2.y + yOffset);
                    } else {
                        p1 = new PointF(p1.x - xOffset, p1.y + yOffset);
                        p2 = new PointF(p2.x + xOffset, p2.y - yOffset);
                    }

                } else {
                    if (p1.y > p2.y) {
                        p1 = new PointF(p1.x + xOffset, p1.y - yOffset);
                        p2 = new PointF(p2.x - xOffset, p2.y + yOffset);
                    } else {
                        p1 = new PointF(p1.x + xOffset, p1.y + yOffset);
                        p2 = new PointF(p2.x - xOffset, p2.y - yOffset);
                    }
                }
            }
        }
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) otherLinePaint.setStrokeWidth(strokeWidth * mScale);

        if (needStroke) {
            if (k == 0) {
                canvas.drawLine(p1.x * mScale- paint.getStrokeWidth()/2 , p1.y * mScale - paint.getStrokeWidth()/2, p2.x * mScale - paint.getStrokeWidth()/2 , p2.y * mScale - paint.getStrokeWidth()/2, otherLinePaint);
                canvas.drawLine(p1.x * mScale + paint.getStrokeWidth()/2 , p1.y * mScale + paint.getStrokeWidth()/2, p2.x * mScale + paint.getStrokeWidth()/2, p2.y * mScale + paint.getStrokeWidth()/2, otherLinePaint);
            } else {
                double degress = Math.abs(Math.atan(k));
                double xOffset = (Math.cos(degress) * paint.getStrokeWidth() / 2) ;
                double yOffset = (Math.sin(degress) * paint.getStrokeWidth() / 2) ;
                if (k > 0) {
                    canvas.drawLine((float) (p1.x * mScale - yOffset), (float) (p1.y * mScale + xOffset), (float) (p2.x * mScale - yOffset), (float) (p2.y * mScale + xOffset), otherLinePaint);
                    canvas.drawLine((float) (p1.x * mScale + yOffset), (float) (p1.y * mScale - xOffset), (float) (p2.x * mScale + yOffset), (float) (p2.y * mScale - xOffset), otherLinePaint);
                } else {
                    canvas.drawLine((float) (p1.x * mScale + yOffset), (float) (p1.y * mScale + xOffset), (float) (p2.x * mScale + yOffset), (float) (p2.y * mScale + xOffset), otherLinePaint);
                    canvas.drawLine((float) (p1.x * mScale - yOffset), (float) (p1.y * mScale - xOffset), (float) (p2.x * mScale - yOffset), (float) (p2.y * mScale - xOffset), otherLinePaint);
                }
            }

        }

        canvas.drawLine(p1.x * mScale, p1.y * mScale, p2.x * mScale, p2.y * mScale, paint);
    }

    private void drawRealLine11(Canvas canvas, PointF p1, PointF p2, Paint paint, MeasureBoardBean bean) {
        Path path = bean.getPath();

        if(mScType == 1) {
            path.rMoveTo(p1.x * mScale, p1.y * mScale);
        }

        canvas.drawPath(path,mDrawPaint);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller change what the board
     * holds.
     */
    public List<IMeasureItem> getAllMeasureBeans() {
        return lines;
    }

    public List<IMeasureItem> getAllMeasureBeansDraw() {
        // Drops freehand strokes whose start and end lie within 10 units of each other
        if (drawLines != null && drawLines.size() > 0) {
            // Removes in place. i-- re-checks the element that shifted into slot i after a
            // removal.
            for (int i =0;i<drawLines.size();i++) {
                if(drawLines.get(i).getType() == 100) {

                    // Type 100 entries are assumed to be MeasureBoardBean. Any other class in that
                    // slot throws ClassCastException.
                    MeasureBoardBean linebean = (MeasureBoardBean)drawLines.get(i);
                    if(  (Math.abs(linebean.getStartPoint().x - linebean.getEndPoint().x) < 10 && Math.abs(linebean.getStartPoint().y - linebean.getEndPoint().y) < 10)) {
                        drawLines.remove(i);
                        i--;
                    }
                }
            }
        }
        // The live list is returned, and the short strokes have already been removed from the
        // board itself.
        return drawLines;
    }

    /**
     * Null or empty input leaves the current items untouched and returns false. Elements are
     * copied into the board's own list, so later changes to the argument list are not seen.
     */
    public boolean updateLines(List<IMeasureItem> lines) {
        if (lines != null && lines.size() > 0) {
            this.lines.clear();
            this.lines.addAll(lines);
            invalidate();
            return true;
        }
        return false;
    }

    public void cancelLineDraw() {
        // Leaves the list unchanged when CURRENT_LINE is null or not in drawLines. State is reset
        // either way.
        drawLines.remove(CURRENT_LINE);
        mState = 203;
        this.isEditable = false;
        CURRENT_LINE = null;
        invalidate();
        showCancel();
    }

    /**
     * Outside edit mode the current item is removed from lines. In edit mode it is kept but set
     * back to non-editable, with its idle state and colour. A null item or an unlisted type does
     * nothing.
     */
    public void cancelLine() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 103) {
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                // Types 103, 106 and 107 also reset the tool to 101.
                mCurrentToolType = 101;
                this.isEditable = false;
                // CURRENT_LINE is cleared before invalidate() and showCancel(), so both run with
                // no current item.
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == 104) {
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureText) CURRENT_LINE).setState(302);
                }
                mState = 203;
                this.isEditable = false;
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
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();


            } else if (CURRENT_LINE.getType() == 101) {
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == 102) {
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if(CURRENT_LINE.getType() == 106) {
                // In edit mode this type is kept as is, with no state or colour reset.
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                }
                mState = 203;
                mCurrentToolType = 101;
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if(CURRENT_LINE.getType() == 107) {
                // This type is never removed from lines, whether editable or not.
                mState = 203;
                mCurrentToolType = 101;
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                showPalyVideo();
            }
        }
    }

}
