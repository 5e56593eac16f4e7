package elmevan.hyq.tyfy.health.view.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a track between its text form and locations. The text form is the one MapSportActivity
 * uploads: points joined by ';', each "lat,lng,provider,time,speed,bearing".
 */
public class Util {

    /**
     * Returns the locations of a track, or null when the text is empty or not a track.
     */
    public static ArrayList<AMapLocation> parseLocations(String pathline) {
        if (pathline == null || pathline.trim().isEmpty()) {
            return null;
        }
        ArrayList<AMapLocation> locations = new ArrayList<>();
        try {
            for (String point : pathline.split(";")) {
                String[] f = point.split(",");
                AMapLocation location = new AMapLocation(f.length > 2 ? f[2] : "");
                location.setLatitude(Double.parseDouble(f[0].trim()));
                location.setLongitude(Double.parseDouble(f[1].trim()));
                if (f.length > 3) {
                    location.setTime(Long.parseLong(f[3].trim()));
                }
                if (f.length > 4) {
                    location.setSpeed(Float.parseFloat(f[4].trim()));
                }
                if (f.length > 5) {
                    location.setBearing(Float.parseFloat(f[5].trim()));
                }
                locations.add(location);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return locations;
    }

    public static List<LatLng> parseLatLngList(List<AMapLocation> locations) {
        List<LatLng> points = new ArrayList<>();
        if (locations != null) {
            for (AMapLocation location : locations) {
                points.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
        return points;
    }
}
