package elmevan.hyq.tyfy.health.activity.sport;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Smooths a recorded track in three steps:
 * 1. drops jitter points that stand more than 10 m off the line between their neighbours;
 * 2. runs a Kalman filter over latitude and longitude, intensity passes, alternating direction so
 *    the filter's lag does not shift the track (the first and last points stay as recorded);
 * 3. drops points that lie within 0.3 m of the simplified line (Douglas-Peucker).
 */
public class PathSmoothTool {
    private static final double EARTH_RADIUS = 6378137.0;
    /** Process noise over measurement noise: the lower, the smoother. */
    private static final double Q = 1.0;
    private static final double R = 5.0;

    private int intensity = 3;
    private double noiseThreshold = 10.0;
    private double reduceThreshold = 0.3;

    /**
     * Number of filter passes; values below 1 count as 1.
     */
    public void setIntensity(int intensity) {
        this.intensity = Math.max(1, intensity);
    }

    /**
     * Returns the smoothed track, a new list (empty for a null or empty one).
     */
    public List<LatLng> pathOptimize(List<LatLng> originlist) {
        List<LatLng> points = removeNoise(originlist);
        if (points.size() <= 2) {
            return points;
        }
        points = kalmanFilter(points);
        return reduce(points);
    }

    private List<LatLng> removeNoise(List<LatLng> origin) {
        List<LatLng> result = new ArrayList<>();
        if (origin == null) {
            return result;
        }
        for (int i = 0; i < origin.size(); i++) {
            LatLng point = origin.get(i);
            if (point == null) {
                continue;
            }
            if (!result.isEmpty() && i < origin.size() - 1 && origin.get(i + 1) != null
                    && distanceToSegment(point, result.get(result.size() - 1), origin.get(i + 1)) > noiseThreshold) {
                continue;
            }
            result.add(point);
        }
        return result;
    }

    private List<LatLng> kalmanFilter(List<LatLng> points) {
        int n = points.size();
        double[] lat = new double[n];
        double[] lng = new double[n];
        for (int i = 0; i < n; i++) {
            lat[i] = points.get(i).latitude;
            lng[i] = points.get(i).longitude;
        }
        for (int pass = 0; pass < intensity; pass++) {
            boolean forward = pass % 2 == 0;
            filter(lat, forward);
            filter(lng, forward);
        }
        // The track keeps its real start and end.
        List<LatLng> result = new ArrayList<>(n);
        result.add(points.get(0));
        for (int i = 1; i < n - 1; i++) {
            result.add(new LatLng(lat[i], lng[i]));
        }
        result.add(points.get(n - 1));
        return result;
    }

    /**
     * One scalar Kalman pass over the values, in place.
     */
    private static void filter(double[] values, boolean forward) {
        int n = values.length;
        int start = forward ? 0 : n - 1;
        int step = forward ? 1 : -1;
        double estimate = values[start];
        double error = R;
        for (int i = start; i >= 0 && i < n; i += step) {
            error += Q;
            double gain = error / (error + R);
            estimate += gain * (values[i] - estimate);
            error *= (1 - gain);
            values[i] = estimate;
        }
    }

    private List<LatLng> reduce(List<LatLng> points) {
        int n = points.size();
        boolean[] keep = new boolean[n];
        keep[0] = true;
        keep[n - 1] = true;
        Deque<int[]> ranges = new ArrayDeque<>();
        ranges.push(new int[]{0, n - 1});
        while (!ranges.isEmpty()) {
            int[] range = ranges.pop();
            double farthest = 0;
            int index = -1;
            for (int i = range[0] + 1; i < range[1]; i++) {
                double d = distanceToSegment(points.get(i), points.get(range[0]), points.get(range[1]));
                if (d > farthest) {
                    farthest = d;
                    index = i;
                }
            }
            if (index >= 0 && farthest > reduceThreshold) {
                keep[index] = true;
                ranges.push(new int[]{range[0], index});
                ranges.push(new int[]{index, range[1]});
            }
        }
        List<LatLng> result = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (keep[i]) {
                result.add(points.get(i));
            }
        }
        return result;
    }

    /**
     * Distance in metres from p to the segment a-b, on a local flat projection around a.
     */
    private static double distanceToSegment(LatLng p, LatLng a, LatLng b) {
        double cos = Math.cos(Math.toRadians(a.latitude));
        double px = Math.toRadians(p.longitude - a.longitude) * cos * EARTH_RADIUS;
        double py = Math.toRadians(p.latitude - a.latitude) * EARTH_RADIUS;
        double bx = Math.toRadians(b.longitude - a.longitude) * cos * EARTH_RADIUS;
        double by = Math.toRadians(b.latitude - a.latitude) * EARTH_RADIUS;
        double lengthSquared = bx * bx + by * by;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / lengthSquared));
        double dx = px - t * bx;
        double dy = py - t * by;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
