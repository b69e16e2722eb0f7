package com.pelviren.measure_master.ui.measure;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureText;
import java.util.List;

/**
 * ================================================
 * description:绘图view
 * ================================================
 */

public class MeasureViewFuchi extends FrameLayout {

    /**
     * Null means no item is current. The show helpers read it to decide whether the listener's
     * buttons are shown.
     */
    private IMeasureItem CURRENT_LINE;//当前正在处理的测量数据标注

    private boolean isEditable;
    private float mScale;
    /**
     * May be null. Every call on it is guarded.
     */
    private InputActionListener inputActionListener;
    private boolean isMouse;
    private String voiceUrl;//播放地址

    public interface InputActionListener {
        void inputTextContent(String title, int cb, int zel);

        void inputAction(String num, String unit);

        void inputAngleValue(String title);

        void inputArcAction(String arcValue, String start, String end);

        void showRedraw(boolean isShow);

        void showCancel(boolean isShow);

        void showDelete(boolean isShow);

        void showArc(boolean isShow);

        void showStartVideo(boolean isShow, String url);

        void updateValue(String type, String min, String max);

        void updateValue(String type, boolean isDragSx, boolean isDragXx, boolean isSplitLine, String chai_value);
    }

    /**
     * 显示撤销
     */
    private void showCancel() {
        // Cancel is shown only when an item is current. With no item, delete is hidden as well,
        // but showing cancel leaves delete untouched.
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) inputActionListener.showCancel(true);
        } else {
            if (inputActionListener != null) {
                inputActionListener.showCancel(false);
                inputActionListener.showDelete(false);
            }
        }
    }

    /***
     * 显示重画
     */
    private void showRedraw() {
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) inputActionListener.showRedraw(true);
        } else {
            if (inputActionListener != null) inputActionListener.showRedraw(false);
        }
    }

    /**
     * 显示播放按钮
     */
    private void showPalyVideo() {
        if (CURRENT_LINE != null) {
            // voiceUrl is passed on both show and hide.
            if (inputActionListener != null)
                inputActionListener.showStartVideo(true, voiceUrl);
        } else {
            if (inputActionListener != null)
                inputActionListener.showStartVideo(false, voiceUrl);
        }
    }

    /**
     * 计算两点确定线上某点的PointF
     *
     * @param from       line start point
     * @param end        line end point
     * @param linelength distance to extend beyond the end point
     * @return the point on the extended line
     */
    private PointF caculate(PointF from, PointF end, float linelength) {
        //线的另一个点的坐标
        PointF pointF = null;
        // Vertical and horizontal lines are handled apart. A vertical line would divide by zero in
        // the slope. A horizontal line has a zero slope, which would then divide by zero when x1
        // is found from k.
        if (from.x == end.x) {
            if (end.y - from.y > 0) {
                pointF = new PointF(end.x, end.y + linelength);
            } else {
                pointF = new PointF(end.x, end.y - linelength);
            }
        } else if (from.y == end.y) {
            if (end.x - from.x > 0) {
                pointF = new PointF(end.x + linelength, end.y);
            } else {
                pointF = new PointF(end.x - linelength, end.y);
            }
        } else {
            float k = (float) (end.y - from.y) / (end.x - from.x);
            float b = (float) from.y - from.x * k;
            float x1 = 0f;
            float y1 = 0f;
            // newk is the line's angle to the x axis. Taking it as an absolute value means the
            // direction of y1 comes only from the dy test below. Example: from (0,0), end (3,4),
            // linelength 5 gives sin(newk) 0.8, y1 = 4 + 4 = 8 and x1 = 8 / (4/3) = 6. The result
            // (6,8) lies 5 units past the end.
            double newk = Math.atan(Math.abs((end.y - from.y) / (end.x - from.x)));
            if (end.y - from.y > 0) {
                y1 = (float) (end.y + linelength * Math.sin(newk));
                // x1 is found from the line equation y = kx + b, so the new point stays on the
                // same line, past the end point. k is never zero here because lines with equal y
                // were handled above.
                x1 = (float) ((y1 - b) / k);
            } else {
                y1 = (float) (end.y - linelength * Math.sin(newk));
                x1 = (float) ((y1 - b) / k);
            }
            pointF = new PointF(x1, y1);
        }
        return pointF;
    }


    /**
     * Returns the edit state code for a touch at pointF on the given item, or 0 for an unknown item type.
     */
    private int getEditState(PointF pointF, IMeasureItem CURRENT_LINE) {
        // Codes are shared across item types but their meaning is not. For example, 206 is the
        // start handle for lines and images but the third corner for polygons. An unrecognised
        // type keeps 0.
        int state = 0;
        if (CURRENT_LINE.getType() == 101) {
            MeasureLineBean lineBean = (MeasureLineBean) CURRENT_LINE;
            // While an endpoint drag state is already set, no hit test is done and 203 is
            // returned.
            if (lineBean.getState() == 206
                    || lineBean.getState() == 207) {
                //拖拽 不做处理
                state = 203;
            } else {
                PointF start = lineBean.getStartPoint();
                PointF end = lineBean.getEndPoint();
                Region textregion = lineBean.getTextRegion();
                // The handle radius grows linearly with mScale. Image, irregular and polygon items
                // use 50 instead of 70.
                float select_R = 70 * mScale;
                Path circlepath1 = new Path();
                circlepath1.addCircle(start.x, start.y, select_R, Path.Direction.CCW);
                Path circlepath2 = new Path();
                circlepath2.addCircle(end.x, end.y, select_R, Path.Direction.CCW);

                RectF rectF1 = new RectF();
                // Hit tests use the bounding box of each circle, a square of side 2*select_R. A
                // touch in a box corner outside the circle still counts. With mScale 1.5, select_R
                // is 105 and the box is 210 wide.
                circlepath1.computeBounds(rectF1, true);
                // The order of checks sets priority. Where handles overlap, the start handle wins
                // over the end handle, and both win over the text region.
                if (rectF1.contains(pointF.x, pointF.y)) {
                    state = 206;
                } else {
                    circlepath2.computeBounds(rectF1, true);
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        state = 207;
                    } else {
                        // Region.contains takes ints, so the touch coordinates are truncated
                        // toward zero before the test. A null text region falls through to 203.
                        if (textregion != null && textregion.contains((int) pointF.x, (int) pointF.y)) {
                            state = 208;
                        } else {
                            state = 203;
                        }
                    }
                }
            }

        } else if (CURRENT_LINE.getType() == 102) {
            MeasureAngle angle = (MeasureAngle) CURRENT_LINE;
            // Any of the three angle handle states skips the hit test and returns 404.
            if (angle.getState() == 403 || angle.getState() == 401 || angle.getState() == 402) {
                //不做处理
                state = 404;
            } else {
                PointF start = angle.getStartPoint();
                PointF end = angle.getEndPoint();
                PointF base = angle.getBasePoint();
                float select_R = 70 * mScale;
                Path circlepath1 = new Path();
                circlepath1.addCircle(start.x, start.y, select_R, Path.Direction.CCW);
                Path circlepath2 = new Path();
                circlepath2.addCircle(end.x, end.y, select_R, Path.Direction.CCW);
                Path circlepath3 = new Path();
                circlepath3.addCircle(base.x, base.y, select_R, Path.Direction.CCW);
                // Only the first select region is consulted. With a null or empty list, only the
                // three handles can be hit.
                List<Region> selectRegions = angle.getSelectRegions();
                Region region = null;
                if (selectRegions != null && selectRegions.size() > 0)
                    region = selectRegions.get(0);
                RectF rectF1 = new RectF();
                circlepath1.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    state = 401;
                } else {
                    circlepath2.computeBounds(rectF1, true);
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        state = 402;
                    } else {
                        circlepath3.computeBounds(rectF1, true);
                        if (rectF1.contains(pointF.x, pointF.y)) {
                            state = 403;
                        } else {
                            if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                                state = 405;
                            } else {
                                state = 404;
                            }

                        }
                    }

                }
            }

        } else if (CURRENT_LINE.getType() == 104) {
            MeasureText lineBean = (MeasureText) CURRENT_LINE;
            if (lineBean.getState() == 301) {
                state = 302;
            } else {
                Path path1 = new Path();
                PointF pointF1 = lineBean.getMovePoint();
                // With a mouse, the move handle is a circle of radius 70*mScale. Otherwise its box
                // comes from movex and movey.
                if (isMouse) {
                    float select_R = 70 * mScale;
                    path1.addCircle(pointF1.x, pointF1.y, select_R, Path.Direction.CCW);
                } else {
                    int movex = lineBean.getMovex();
                    int movey = lineBean.getMovey();
                    // These three points span movex either side and movey above and below the move
                    // point. Only the path's bounds are used, so the open triangle shape does not
                    // matter. Example: movex 40 and movey 20 give an 80 by 40 box.
                    path1.moveTo(pointF1.x - movex, pointF1.y - movey);
                    path1.lineTo(pointF1.x-movex, pointF1.y + movey);
                    path1.lineTo(pointF1.x+movex, pointF1.y + movey);
                    path1.close();
                }
                RectF rectF1 = new RectF();
                path1.computeBounds(rectF1, true);
                if (isMouse) {
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        // Returning here gives the move handle priority over the select region.
                        return 301;
                    }
                } else {
                    // Without a mouse, an editable text always returns 301 wherever the touch
                    // lands.
                    if (rectF1.contains(pointF.x, pointF.y) || isEditable) {
                        return 301;
                    }
                }

                List<Region> selectRegions = lineBean.getSelectRegions();
                Region region = null;
                if (selectRegions != null && selectRegions.size() > 0)
                    region = selectRegions.get(0);
                if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                    state = 303;
                } else {
                    state = 302;
                }
            }
        } else if (CURRENT_LINE.getType() == 105) {
            MeasureChaiText lineBean = (MeasureChaiText) CURRENT_LINE;
            if (lineBean.getState() == 301) {
                state = 302;
            } else {
                PointF pointF1 = lineBean.getMovePoint();
                Path path1 = new Path();
                float select_R = 70 * mScale;
                path1.addCircle(pointF1.x, pointF1.y, select_R, Path.Direction.CCW);
                RectF rectF1 = new RectF();
                path1.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    return 301;
                }

                List<Region> selectRegions = lineBean.getSelectRegions();
                Region region = null;
                if (selectRegions != null && selectRegions.size() > 0)
                    region = selectRegions.get(0);
                if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                    state = 303;
                } else {
                    state = 302;
                }
            }
        } else if (CURRENT_LINE.getType() == 103) {
            MeasureLineCircleBean lineBean = (MeasureLineCircleBean) CURRENT_LINE;
            if (lineBean.getState() == 206
                    || lineBean.getState() == 207
                    || lineBean.getState() == 210) {
                //不处理
                state = 203;
            } else {
                PointF start = lineBean.getStartPoint();
                PointF end = lineBean.getEndPoint();
                // The third handle sits on the second guide point. Hitting it gives 210, which,
                // like 206 and 207, skips hit testing while it stays set.
                PointF guid2 = lineBean.getGuidePoint2End();
                Region textRegion = lineBean.getTextRegion();
                float select_R = 70 * mScale;
                Path circlepath1 = new Path();
                circlepath1.addCircle(start.x, start.y, select_R, Path.Direction.CCW);
                Path circlepath2 = new Path();
                circlepath2.addCircle(end.x, end.y, select_R, Path.Direction.CCW);
                Path circlepath3 = new Path();
                circlepath3.addCircle(guid2.x, guid2.y, select_R, Path.Direction.CCW);
                RectF rectF1 = new RectF();
                circlepath1.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    state = 206;
                } else {
                    circlepath2.computeBounds(rectF1, true);
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        state = 207;
                    } else {
                        circlepath3.computeBounds(rectF1, true);
                        if (rectF1.contains(pointF.x, pointF.y)) {
                            state = 210;
                        } else {
                            if (textRegion.contains((int) pointF.x, (int) pointF.y))
                                state = 208;
                            else
                                state = 203;
                        }
                    }
                }
            }
        }else if(CURRENT_LINE.getType() == 91){
            MeasureImageBean imageBean = (MeasureImageBean)CURRENT_LINE;
            PointF start1 = imageBean.getStartTop();
            PointF start2 = imageBean.getStartBot();
            PointF end1 = imageBean.getEndTop();
            PointF end2 = imageBean.getEndBot();
            float select_R = 50 * mScale;
            Path circlepath1 = new Path();
            circlepath1.addCircle(start1.x, start1.y, select_R, Path.Direction.CCW);
            Path circlepath2 = new Path();
            circlepath2.addCircle(start2.x, start2.y, select_R, Path.Direction.CCW);
            Path circlepath3 = new Path();
            circlepath3.addCircle(end1.x, end1.y, select_R, Path.Direction.CCW);
            Path circlepath4 = new Path();
            circlepath4.addCircle(end2.x, end2.y, select_R, Path.Direction.CCW);
            RectF rectF1 = new RectF();
            circlepath1.computeBounds(rectF1, true);
            if (rectF1.contains(pointF.x, pointF.y)) {
                state = 206;
            } else {
                circlepath2.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    state = 211;
                } else {
                    circlepath3.computeBounds(rectF1, true);
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        state = 207;
                    } else {
                        circlepath4.computeBounds(rectF1, true);
                        if (rectF1.contains(pointF.x, pointF.y)) {
                            state = 212;
                        } else {
                            boolean ishebing = false;
                            List<Region> selectRegions = imageBean.getSelectRegions();
                            Region region = null;
                            if (selectRegions != null && selectRegions.size() > 0)
                                region = selectRegions.get(0);
                            if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                                ishebing = true;
                            }
                            if (ishebing) {
                                state = 208;
                            } else {
                                state = 203;
                            }

                        }
                    }
                }
            }
        }else if(CURRENT_LINE.getType() == 90){
            MeasureIrregBean irregBean = (MeasureIrregBean)CURRENT_LINE;
            PointF start1 = irregBean.getStartTop();
            PointF start2 = irregBean.getStartBot();
            PointF end1 = irregBean.getEndTop();
            PointF end2 = irregBean.getEndBot();
            float select_R = 50 * mScale;
            Path circlepath1 = new Path();
            circlepath1.addCircle(start1.x, start1.y, select_R, Path.Direction.CCW);
            Path circlepath2 = new Path();
            circlepath2.addCircle(start2.x, start2.y, select_R, Path.Direction.CCW);
            Path circlepath3 = new Path();
            circlepath3.addCircle(end1.x, end1.y, select_R, Path.Direction.CCW);
            Path circlepath4 = new Path();
            circlepath4.addCircle(end2.x, end2.y, select_R, Path.Direction.CCW);
            RectF rectF1 = new RectF();
            circlepath1.computeBounds(rectF1, true);
            if (rectF1.contains(pointF.x, pointF.y)) {
                state = 206;
            } else {
                circlepath2.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    state = 211;
                } else {
                    circlepath3.computeBounds(rectF1, true);
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        state = 207;
                    } else {
                        circlepath4.computeBounds(rectF1, true);
                        if (rectF1.contains(pointF.x, pointF.y)) {
                            state = 212;
                        } else {
                            List<Region> selectRegions = irregBean.getSelectRegions();
                            Region region = null;
                            if (selectRegions != null && selectRegions.size() > 0)
                                region = selectRegions.get(0);
                            if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                                state = 208;
                            } else {
                                state = 203;
                            }
                        }
                    }
                }
            }
        }else if(CURRENT_LINE.getType() == 92){
            MeasurePolygonBean polygonBean = (MeasurePolygonBean)CURRENT_LINE;
            PointF point1 = polygonBean.getPointF1();
            PointF point2 = polygonBean.getPointF2();
            PointF point3 = polygonBean.getPointF3();
            float select_R = 50 * mScale;
            Path circlepath1 = new Path();
            circlepath1.addCircle(point1.x, point1.y, select_R, Path.Direction.CCW);
            Path circlepath2 = new Path();
            circlepath2.addCircle(point2.x, point2.y, select_R, Path.Direction.CCW);
            Path circlepath3 = new Path();
            circlepath3.addCircle(point3.x, point3.y, select_R, Path.Direction.CCW);
            RectF rectF1 = new RectF();
            circlepath1.computeBounds(rectF1, true);
            if (rectF1.contains(pointF.x, pointF.y)) {
                // Corners return at once in order 1 to 3, so on overlap the lower-numbered corner
                // wins.
                return 204;
            }
            circlepath2.computeBounds(rectF1, true);
            if (rectF1.contains(pointF.x, pointF.y)) {
                return 205;
            }
            circlepath3.computeBounds(rectF1, true);
            if (rectF1.contains(pointF.x, pointF.y)) {
                return 206;
            }
            // the fourth corner only exists for polygon type 1
            if (polygonBean.getPolygonType() == 1 && polygonBean.getPointF4() != null) {
                PointF point4 = polygonBean.getPointF4();
                Path circlepath4 = new Path();
                circlepath4.addCircle(point4.x, point4.y, select_R, Path.Direction.CCW);
                circlepath4.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    return 207;
                }
            }
            List<Region> selectRegions = polygonBean.getSelectRegions();
            Region region = null;
            if (selectRegions != null && selectRegions.size() > 0)
                region = selectRegions.get(0);
            if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                state = 208;
            } else {
                state = 203;
            }
        }
        return state;
    }

}
