/*
 * Each method converts a point to polar form, adjusts its radius and angle by tiny amounts, and
 * then applies a fixed offset. The backward method computes those adjustments on the
 * already-shifted point, so a round trip lands close to the start point but not exactly on it.
 */
package com.pelviren.measure_master.util.map;

/**
 * Conversion between the GCJ-02 coordinates (AMap, Tencent) and BD-09 (Baidu). Each returns
 * {latitude, longitude}.
 */
public class CoordinateUtils {

    /**
     * Scales a coordinate inside the sin and cos terms of both conversions.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double[] gcj02ToBd09(double lat, double lng) {
        final double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        final double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        // Converts back from polar form and adds the fixed offsets, latitude first.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static double[] bd09ToGcj02(double lat, double lng) {
        // Takes off the forward offsets first, so the adjustments below are computed on the
        // shifted point.
        final double x = lng - 0.0065;
        final double y = lat - 0.006;
        final double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        final double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
