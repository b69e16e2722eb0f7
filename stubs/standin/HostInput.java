// Stand-in input shared by the map, location, search and picker stand-ins: what a run or a test hands them.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A run hands input through system properties, a test through the static setters:
 * host.location = "lat,lng[,accuracy[,bearing]]" (the device's position, in the map SDK's own coordinates);
 * host.places = a file, one place a line: lat|lng|name|address|city|district|cityCode;
 * host.pick = picked files, separated by File.pathSeparator.
 */
public final class HostInput {

    public static final class Place {
        public final double lat, lng;
        public final String name, address, city, district, cityCode;

        public Place(double lat, double lng, String name, String address, String city, String district, String cityCode) {
            this.lat = lat;
            this.lng = lng;
            this.name = name;
            this.address = address;
            this.city = city;
            this.district = district;
            this.cityCode = cityCode;
        }

        public double distanceTo(double lat2, double lng2) {
            return distance(lat, lng, lat2, lng2);
        }
    }

    private static double[] location;
    private static List<Place> places;
    private static List<String> picked;
    private static final List<Runnable> locationWatchers = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HostInput() {
    }

    /** Runs r on the main thread later, as the SDKs deliver their callbacks. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long ms) {
        MAIN.postDelayed(r, ms);
    }

    public static void removeCallbacks(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    /** The device moves to lat,lng: every started location client hears of it. */
    public static synchronized void setLocation(double lat, double lng, float accuracy, float bearing) {
        location = new double[]{lat, lng, accuracy, bearing};
        for (Runnable r : new ArrayList<>(locationWatchers)) {
            post(r);
        }
    }

    /** {lat, lng, accuracy, bearing}, or null while the run or test has handed no location. */
    public static synchronized double[] location() {
        if (location == null) {
            String s = System.getProperty("host.location");
            if (s != null && !s.trim().isEmpty()) {
                String[] p = s.split(",");
                location = new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                        p.length > 2 ? Double.parseDouble(p[2].trim()) : 0, p.length > 3 ? Double.parseDouble(p[3].trim()) : 0};
            }
        }
        return location;
    }

    public static synchronized void watchLocation(Runnable r) {
        if (!locationWatchers.contains(r)) {
            locationWatchers.add(r);
        }
    }

    public static synchronized void unwatchLocation(Runnable r) {
        locationWatchers.remove(r);
    }

    public static synchronized void addPlace(Place place) {
        places().add(place);
    }

    public static synchronized void clearPlaces() {
        places = new ArrayList<>();
    }

    public static synchronized List<Place> places() {
        if (places == null) {
            places = new ArrayList<>();
            String path = System.getProperty("host.places");
            if (path != null && !path.isEmpty()) {
                try (BufferedReader in = new BufferedReader(new FileReader(path))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        String[] f = line.split("\\|", -1);
                        if (line.trim().isEmpty() || line.startsWith("#") || f.length < 3) {
                            continue;
                        }
                        places.add(new Place(Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()), f[2],
                                field(f, 3), field(f, 4), field(f, 5), field(f, 6)));
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("host.places: " + path, e);
                }
            }
        }
        return places;
    }

    private static String field(String[] f, int i) {
        return i < f.length ? f[i] : "";
    }

    /** Places whose name or address holds the keyword, in the given city first when one is given. */
    public static synchronized List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        for (Place p : places()) {
            if (keyword == null || keyword.isEmpty() || p.name.contains(keyword) || p.address.contains(keyword)) {
                found.add(p);
            }
        }
        if (city != null && !city.isEmpty()) {
            List<Place> inCity = new ArrayList<>();
            for (Place p : found) {
                if (city.equals(p.city) || city.equals(p.cityCode)) {
                    inCity.add(p);
                }
            }
            found.removeAll(inCity);
            found.addAll(0, inCity);
        }
        return found;
    }

    /** Places within radius metres of lat,lng, nearest first. */
    public static synchronized List<Place> nearby(final double lat, final double lng, double radius) {
        List<Place> found = new ArrayList<>();
        for (Place p : places()) {
            if (p.distanceTo(lat, lng) <= radius) {
                found.add(p);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.distanceTo(lat, lng), b.distanceTo(lat, lng));
            }
        });
        return found;
    }

    /** The nearest place within radius metres, or null: what reverse geocoding answers. */
    public static Place nearest(double lat, double lng, double radius) {
        List<Place> found = nearby(lat, lng, radius);
        return found.isEmpty() ? null : found.get(0);
    }

    public static synchronized void setPickedFiles(String... paths) {
        picked = new ArrayList<>();
        Collections.addAll(picked, paths);
    }

    /** The files the user picks in a gallery or picker; empty when the user picks nothing. */
    public static synchronized List<String> pickedFiles() {
        if (picked == null) {
            picked = new ArrayList<>();
            String s = System.getProperty("host.pick");
            if (s != null) {
                for (String p : s.split(File.pathSeparator)) {
                    if (!p.isEmpty()) {
                        picked.add(p);
                    }
                }
            }
        }
        return new ArrayList<>(picked);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
