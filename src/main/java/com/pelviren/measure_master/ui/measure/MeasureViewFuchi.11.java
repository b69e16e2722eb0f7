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

public class MeasureViewFuchi extends FrameLayout {
    /**
     * After updateLines this list is kept sorted by comparator.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    Comparator<IMeasureItem> comparator;
    private int lineWidth;
    private int strokeWidth;
    private boolean needStroke;
    private int mState;
    private Paint linePaint;
    private Paint dashPaint;
    private Paint otherLinePaint;
    private float mPicWidth;
    private float mPicHeight;
    private float mScale;
    /**
     * While non-null, getSelectedMeasuredLine returns null.
     */
    private IMeasureItem CURRENT_LINE;

    /**
     * Returns the point at the given distance from start, heading toward end. A zero or negative
     * length returns end itself. Coincident points also return end, and so does a zero ratio when
     * neither axis matches.
     */
    private PointF getNewPointByDistance(PointF startRealPoint, PointF endRealPoint, float length) {
        if (length <= 0) return endRealPoint;
        float ratio = getRatio(startRealPoint.x, startRealPoint.y, endRealPoint.x, endRealPoint.y);
        if (ratio == 0) {
            if (startRealPoint.x == endRealPoint.x) {
                if (startRealPoint.y > endRealPoint.y) {
                    return new PointF(startRealPoint.x, startRealPoint.y - length);
                } else if (startRealPoint.y < endRealPoint.y) {
                    return new PointF(startRealPoint.x, startRealPoint.y + length);
                }
            } else if (startRealPoint.y == endRealPoint.y) {
                if (startRealPoint.x > endRealPoint.x) {
                    return new PointF(startRealPoint.x - length, startRealPoint.y);
                } else if (startRealPoint.x < endRealPoint.x) {
                    return new PointF(startRealPoint.x + length, startRealPoint.y);
                }
            }
            return endRealPoint;
        }
        double angle = Math.abs(Math.atan(ratio));
        // With a 45° angle and length 10, xd and yd are both about 7.07.
        float xd = (float) (Math.cos(angle) * length);
        float yd = (float) (Math.sin(angle) * length);
        if (startRealPoint.x > endRealPoint.x) {
            if (startRealPoint.y > endRealPoint.y) {
                return new PointF(startRealPoint.x - xd, startRealPoint.y - yd);
            } else {
                return new PointF(startRealPoint.x - xd, startRealPoint.y + yd);
            }
        } else {
            if (startRealPoint.y > endRealPoint.y) {
                return new PointF(startRealPoint.x + xd, startRealPoint.y - yd);
            } else {
                return new PointF(startRealPoint.x + xd, startRealPoint.y + yd);
            }
        }
    }

    /**
     * Shifts start by the same offset that endGuidePoint has from endRealPoint, so the guide
     * segment stays parallel to the real one. For example, end (10,10) with guide (10,30) gives an
     * offset of (0,20), and start (0,0) then maps to (0,20).
     */
    private PointF getGuidePointByStartPoint(PointF startRealPoint, PointF endRealPoint, PointF endGuidePoint) {
        PointF guidePoint = new PointF();
        float xd = endGuidePoint.x - endRealPoint.x;
        float yd = endGuidePoint.y - endRealPoint.y;
        guidePoint.x = startRealPoint.x + xd;
        guidePoint.y = startRealPoint.y + yd;

        return guidePoint;
    }

    /**
     * Mirror of getGuidePointByStartPoint: end is shifted by the start point's guide offset.
     */
    private PointF getGuidePointByEndPoint(PointF startRealPoint, PointF endRealPoint, PointF startGuidePoint) {
        PointF guidePoint = new PointF();
        float xd = startGuidePoint.x - startRealPoint.x;
        float yd = startGuidePoint.y - startRealPoint.y;
        guidePoint.x = endRealPoint.x + xd;
        guidePoint.y = endRealPoint.y + yd;

        return guidePoint;
    }

    /**
     * Hit test. Nothing can be picked while CURRENT_LINE is set. The first item in list order
     * whose region contains the point wins, so the comparator's order sets the priority.
     */
    private IMeasureItem getSelectedMeasuredLine(PointF point) {
        if (lines == null || lines.size() == 0) {
            return null;
        }
        if (CURRENT_LINE != null) {
            return null;
        }

        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem line = lines.get(i);
            List<Region> selectRegions = line.getSelectRegions();
            if (selectRegions == null || selectRegions.size() <= 0) {
                continue;
            }
            for (int j = 0; j < selectRegions.size(); j++) {
                Region region = selectRegions.get(j);
                if (region == null) {
                    continue;
                }
                // Region.contains takes ints, so the touch coordinates are truncated first.
                if (region.contains((int) point.x, (int) point.y)) {
                    // mState is changed only for the listed types. Any other type is still
                    // returned, with mState left as it was.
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
                    } else if (line.getType() == 91) {
                        mState = 203;
                    } else if (line.getType() == 90) {
                        mState = 203;
                    } else if (line.getType() == 92) {
                        mState = 203;
                    }
                    return line;
                }
            }
        }
        return null;
    }

    /**
     * Euclidean distance, for example (0,0) to (3,4) gives 5.
     */
    public float getDistanceBetween(PointF p1, PointF p2) {
        float x = p2.x - p1.x;
        float y = p2.y - p1.y;
        return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }

    private void drawLine(Canvas mCanvas, MeasureLineBean line) {
        PointF startPoint = line.getStartPoint();
        PointF endPoint = line.getEndPoint();
        // A dashed look applies only when the board is shown as well. Every other case uses
        // linePaint. Arrow shortening is off, so the endpoints are drawn as stored.
        if (line.isShowBoard() && line.isDash()) {
            drawRealLineDash(mCanvas, startPoint, endPoint, dashPaint, line.getColor(), false);
        } else if (line.isShowBoard()) {
            drawRealLine(mCanvas, startPoint, endPoint, linePaint, line.getColor(), false);
        } else {
            drawRealLine(mCanvas, startPoint, endPoint, linePaint, line.getColor(), false);
        }
    }

    private void drawLine(Canvas mCanvas, MeasureLineCircleBean bean) {
        PointF start = bean.getStartPoint();
        PointF end = bean.getEndPoint();
        drawRealLine(mCanvas, start, end, linePaint, bean.getColor(), false);
    }

    /**
     * Draws only the two outer pieces, outstart to start and outend to end. The span between start
     * and end stays empty.
     */
    public void drawRealLineByReverse(Canvas mCanvas, PointF start, PointF end, PointF outstart, PointF outend, Paint mPaint, int lineColor2, boolean needShowArrowLength) {
        mPaint.setColor(lineColor2);
        mPaint.setStrokeWidth(lineWidth * mScale);
        // otherLinePaint's width is refreshed only when isNeedStrokeScale() is true. Otherwise it
        // keeps whatever width it was last given.
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        // Model coordinates are multiplied by mScale only at draw time.
        mCanvas.drawLine(outstart.x * mScale, outstart.y * mScale, start.x * mScale, start.y * mScale, mPaint);
        mCanvas.drawLine(outend.x * mScale, outend.y * mScale, end.x * mScale, end.y * mScale, mPaint);
    }

    // Only the start point is pulled back for the arrow; the end point stays as given.
    public void drawRealMirrorLine(Canvas mCanvas, PointF start, PointF end, Paint mPaint, int lineColor2, boolean needShowArrowLength) {
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (needShowArrowLength) {
            // Only start moves here. In the equal-x case with equal y as well, it still steps
            // forward along y.
            int lineLength = lineWidth * 3;
            if (ratio == 0) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x, start.y - lineLength);
                    } else {
                        start = new PointF(start.x, start.y + lineLength);
                    }
                } else if (start.y == end.y) {
                    if (start.x > end.x) {
                        start = new PointF(start.x - lineLength, start.y);
                    } else {
                        start = new PointF(start.x + lineLength, start.y);
                    }
                }
            } else {
                double angle = Math.abs(Math.atan(ratio));
                float xd = (float) (Math.cos(angle) * lineLength);
                float yd = (float) (Math.sin(angle) * lineLength);
                if (start.x > end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x - xd, start.y - yd);
                    } else {
                        start = new PointF(start.x - xd, start.y + yd);
                    }
                } else {
                    if (start.y > end.y) {
                        start = new PointF(start.x + xd, start.y - yd);
                    } else {
                        start = new PointF(start.x + xd, start.y + yd);
                    }
                }

            }
        }
        mPaint.setColor(lineColor2);
        mPaint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (needStroke) {
            if (ratio == 0) {
                // Outline pass: two parallel copies are drawn with otherLinePaint at half the main
                // stroke width to either side, then the main line is drawn over them, so only a
                // rim of outline shows. The offsets are already in screen pixels and are not
                // multiplied by mScale.
                mCanvas.drawLine((start.x * mScale) - mPaint.getStrokeWidth() / 2, (start.y * mScale) - mPaint.getStrokeWidth() / 2, (end.x * mScale) - mPaint.getStrokeWidth() / 2, (end.y * mScale) - mPaint.getStrokeWidth() / 2, otherLinePaint);
                mCanvas.drawLine((start.x * mScale) + mPaint.getStrokeWidth() / 2, (start.y * mScale) + mPaint.getStrokeWidth() / 2, (end.x * mScale) + mPaint.getStrokeWidth() / 2, (end.y * mScale) + mPaint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                // For a sloped line the offset is perpendicular to the line: half width w/2 split
                // as d = cos·w/2 along y and d1 = sin·w/2 along x. With a stroke of 4 px at 45°, d
                // and d1 are both about 1.41. The sign of ratio decides which way the
                // perpendicular leans.
                double angle = Math.abs(Math.atan(ratio));
                double d = Math.cos(angle) * mPaint.getStrokeWidth() / 2;
                double d1 = Math.sin(angle) * mPaint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) - d), otherLinePaint);
                } else {
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) - d), otherLinePaint);
                }
            }
        }
        mCanvas.drawLine(start.x * mScale, start.y * mScale, end.x * mScale, end.y * mScale, mPaint);
    }

    private void drawRealLine(Canvas mCanvas, PointF start, PointF end, Paint mPaint, int lineColor2, boolean needShowArrowLength) {
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (needShowArrowLength) {
            // Both ends are pulled inward by three line widths each, in model units before
            // scaling. With lineWidth 2, each end moves 6, so the drawn segment is 12 shorter. A
            // segment shorter than that gets its ends moved past each other.
            int lineLength = lineWidth * 3;
            // A zero ratio is resolved by comparing coordinates. Equal x moves along y, equal y
            // moves along x. If neither is equal, the points are left unchanged.
            if (ratio == 0) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x, start.y - lineLength);
                        end = new PointF(end.x, end.y + lineLength);
                    } else {
                        start = new PointF(start.x, start.y + lineLength);
                        end = new PointF(end.x, end.y - lineLength);
                    }
                } else if (start.y == end.y) {
                    if (start.x > end.x) {
                        start = new PointF(start.x - lineLength, start.y);
                        end = new PointF(end.x + lineLength, end.y);
                    } else {
                        start = new PointF(start.x + lineLength, start.y);
                        end = new PointF(end.x - lineLength, end.y);
                    }
                }
            } else {
                // The absolute arctangent gives only the magnitude of the angle. The direction of
                // each step comes from comparing start and end coordinates below.
                double angle = Math.abs(Math.atan(ratio));
                float xd = (float) (Math.cos(angle) * lineLength);
                float yd = (float) (Math.sin(angle) * lineLength);
                if (start.x > end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x - xd, start.y - yd);
                        end = new PointF(end.x + xd, end.y + yd);
                    } else {
                        start = new PointF(start.x - xd, start.y + yd);
                        end = new PointF(end.x + xd, end.y - yd);
                    }
                } else {
                    if (start.y > end.y) {
                        start = new PointF(start.x + xd, start.y - yd);
                        end = new PointF(end.x - xd, end.y + yd);
                    } else {
                        start = new PointF(start.x + xd, start.y + yd);
                        end = new PointF(end.x - xd, end.y - yd);
                    }
                }

            }
        }
        // The passed paint is shared and mutated: its colour and width are set on every call,
        // before drawing.
        mPaint.setColor(lineColor2);
        mPaint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (needStroke) {
            // With a zero ratio both x and y are shifted by the same half width, so the outline
            // copies move diagonally rather than straight across.
            if (ratio == 0) {
                mCanvas.drawLine((start.x * mScale) - mPaint.getStrokeWidth() / 2, (start.y * mScale) - mPaint.getStrokeWidth() / 2, (end.x * mScale) - mPaint.getStrokeWidth() / 2, (end.y * mScale) - mPaint.getStrokeWidth() / 2, otherLinePaint);
                mCanvas.drawLine((start.x * mScale) + mPaint.getStrokeWidth() / 2, (start.y * mScale) + mPaint.getStrokeWidth() / 2, (end.x * mScale) + mPaint.getStrokeWidth() / 2, (end.y * mScale) + mPaint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                double angle = Math.abs(Math.atan(ratio));
                double d = Math.cos(angle) * mPaint.getStrokeWidth() / 2;
                double d1 = Math.sin(angle) * mPaint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) - d), otherLinePaint);
                } else {
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) - d), otherLinePaint);
                }
            }
        }
        mCanvas.drawLine(start.x * mScale, start.y * mScale, end.x * mScale, end.y * mScale, mPaint);
    }

    private void drawRealLineDash(Canvas mCanvas, PointF start, PointF end, Paint mPaint, int lineColor2, boolean needShowArrowLength) {
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (needShowArrowLength) {
            int lineLength = lineWidth * 3;
            if (ratio == 0) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x, start.y - lineLength);
                        end = new PointF(end.x, end.y + lineLength);
                    } else {
                        start = new PointF(start.x, start.y + lineLength);
                        end = new PointF(end.x, end.y - lineLength);
                    }
                } else if (start.y == end.y) {
                    if (start.x > end.x) {
                        start = new PointF(start.x - lineLength, start.y);
                        end = new PointF(end.x + lineLength, end.y);
                    } else {
                        start = new PointF(start.x + lineLength, start.y);
                        end = new PointF(end.x - lineLength, end.y);
                    }
                }
            } else {
                double angle = Math.abs(Math.atan(ratio));
                float xd = (float) (Math.cos(angle) * lineLength);
                float yd = (float) (Math.sin(angle) * lineLength);
                if (start.x > end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x - xd, start.y - yd);
                        end = new PointF(end.x + xd, end.y + yd);
                    } else {
                        start = new PointF(start.x - xd, start.y + yd);
                        end = new PointF(end.x + xd, end.y - yd);
                    }
                } else {
                    if (start.y > end.y) {
                        start = new PointF(start.x + xd, start.y - yd);
                        end = new PointF(end.x - xd, end.y + yd);
                    } else {
                        start = new PointF(start.x + xd, start.y + yd);
                        end = new PointF(end.x - xd, end.y - yd);
                    }
                }

            }
        }
        mPaint.setColor(lineColor2);
        mPaint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (needStroke) {
            if (ratio == 0) {
                mCanvas.drawLine((start.x * mScale) - mPaint.getStrokeWidth() / 2, (start.y * mScale) - mPaint.getStrokeWidth() / 2, (end.x * mScale) - mPaint.getStrokeWidth() / 2, (end.y * mScale) - mPaint.getStrokeWidth() / 2, otherLinePaint);
                mCanvas.drawLine((start.x * mScale) + mPaint.getStrokeWidth() / 2, (start.y * mScale) + mPaint.getStrokeWidth() / 2, (end.x * mScale) + mPaint.getStrokeWidth() / 2, (end.y * mScale) + mPaint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                double angle = Math.abs(Math.atan(ratio));
                double d = Math.cos(angle) * mPaint.getStrokeWidth() / 2;
                double d1 = Math.sin(angle) * mPaint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) - d), otherLinePaint);
                } else {
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) - d), otherLinePaint);
                }
            }
        }
        mCanvas.drawLine(start.x * mScale, start.y * mScale, end.x * mScale, end.y * mScale, mPaint);
    }

    /**
     * Draws the line and then rebuilds the item's select regions on every call, replacing any
     * earlier list with a single region.
     */
    private void drawRealLineShowBoard(Canvas mCanvas, PointF start, PointF end, Paint mPaint, int lineColor2, boolean needShowArrowLength, MeasureLineBean lineBean) {
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (lineBean.isDash()) {
            // Dashed items switch to dashPaint whatever paint was passed in.
            mPaint = dashPaint;
        }
        mPaint.setColor(lineColor2);
        mPaint.setStrokeWidth(lineWidth * mScale);
        mCanvas.drawLine(start.x * mScale, start.y * mScale, end.x * mScale, end.y * mScale, mPaint);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        PointF sUp, sDown, eUp, eDown;
        // Half-width of the hit area in unscaled units, for example 10 + 2 × 1.5 = 13 when
        // lineWidth is 2 and mScale is 1.5.
        float add = 10 + lineWidth * mScale;
        // Horizontal lines get their hit area widened vertically. Every other direction is widened
        // horizontally.
        if (ratio == 0 && start.y == end.y) {
            sUp = new PointF(start.x, start.y - add);
            sDown = new PointF(start.x, start.y + add);
            eUp = new PointF(end.x, end.y - add);
            eDown = new PointF(end.x, end.y + add);
        } else {
            sUp = new PointF(start.x - add, start.y);
            sDown = new PointF(start.x + add, start.y);
            eUp = new PointF(end.x - add, end.y);
            eDown = new PointF(end.x + add, end.y);
        }
        Path path = new Path();
        path.moveTo(sUp.x, sUp.y);
        path.lineTo(sDown.x, sDown.y);
        path.lineTo(eUp.x, eUp.y);
        path.lineTo(eDown.x, eDown.y);
        path.close();
        Region region = new Region();
        // The region is clipped to the picture bounds, truncated to whole pixels.
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        lineBean.setSelectRegions(regions);
    }

    /**
     * Returns the live list. Changes made by the caller show up in the view directly.
     */
    public List<IMeasureItem> getAllMeasureBeans() {
        return lines;
    }

    /**
     * An empty or null list leaves the current items untouched and returns false, so this cannot
     * clear the view. Items are copied into the view's own list, so later changes to the caller's
     * list do not reach it.
     */
    public boolean updateLines(List<IMeasureItem> lines) {
        if (lines != null && lines.size() > 0) {
            this.lines.clear();
            this.lines.addAll(lines);
            // Sorting fixes the order that getSelectedMeasuredLine searches in.
            Collections.sort(this.lines, comparator);
            invalidate();
            return true;
        }
        return false;
    }

}
