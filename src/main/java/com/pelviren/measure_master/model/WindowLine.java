/*
 * Holds the geometry of one segment: start and end points, a center, a radius, and start and end
 * angles with a direction flag. Each part is set independently, and nothing here derives the
 * angles or the radius from the points or checks that they agree.
 */
package com.pelviren.measure_master.model;

public class WindowLine {
    private StartBean start;
    private EndBean end;
    private CenterBean center;
    /**
     * radius is a float while the angles and the point coordinates are doubles. Storing a computed
     * double radius therefore needs an explicit (float) cast, which loses precision.
     */
    private float radius;
    private double startAngle;
    private double endAngle;
    /**
     * False on construction, so a segment whose flag was never set reads as not counter-clockwise.
     */
    private boolean counterClockwise;

    public StartBean getStart() {
        return start;
    }

    public void setStart(StartBean start) {
        this.start = start;
    }

    public EndBean getEnd() {
        return end;
    }

    public void setEnd(EndBean end) {
        this.end = end;
    }

    public CenterBean getCenter() {
        return center;
    }

    public void setCenter(CenterBean center) {
        this.center = center;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public double getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(double startAngle) {
        this.startAngle = startAngle;
    }

    public double getEndAngle() {
        return endAngle;
    }

    public void setEndAngle(double endAngle) {
        this.endAngle = endAngle;
    }

    public boolean isCounterClockwise() {
        return counterClockwise;
    }

    public void setCounterClockwise(boolean counterClockwise) {
        this.counterClockwise = counterClockwise;
    }

    /**
     * CenterBean has the same double x and y as StartBean but is a separate type, so a StartBean
     * cannot be passed where a CenterBean is expected.
     */
    public static class CenterBean {
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }
}
