// Stand-in for Tencent's location SDK fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    float getBearing();

    String getProvider();

    String getCity();

    /** A fix made from the input location {lat, lng, accuracy, bearing}. */
    final class Fix implements TencentLocation {
        private final double[] loc;
        private final String city;

        Fix(double[] loc, String city) {
            this.loc = loc;
            this.city = city;
        }

        public double getLatitude() {
            return loc[0];
        }

        public double getLongitude() {
            return loc[1];
        }

        public float getAccuracy() {
            return (float) loc[2];
        }

        public float getBearing() {
            return (float) loc[3];
        }

        public String getProvider() {
            // This is always gps here, whereas the SDK reports network for a fix that did not come
            // from satellites.
            return "gps";
        }

        public String getCity() {
            return city;
        }
    }
}
