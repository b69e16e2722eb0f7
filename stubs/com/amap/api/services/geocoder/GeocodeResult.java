// Stand-in for AMap search SDK's geocoding result (never produced: no forward geocoding is asked).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
