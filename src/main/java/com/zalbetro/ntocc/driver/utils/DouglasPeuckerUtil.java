package com.zalbetro.ntocc.driver.utils;

import com.zalbetro.ntocc.driver.db.CmlLocationUpload;

import java.util.ArrayList;
import java.util.List;

/**
 * Douglas–Peucker thinning of a location track before upload: keeps the first and last points and
 * every point that lies farther than DISTANCE_THRESHOLD metres from the line through the points
 * kept around it, so straight stretches shrink to their ends while bends stay.
 */
public class DouglasPeuckerUtil {

    /**
     * 抽稀阈值（米）
     */
    private static final double DISTANCE_THRESHOLD = 10;
    private static final double EARTH_RADIUS = 6378137;

    /**
     * @return the kept points, in their original order
     */
    public static List<CmlLocationUpload> DouglasPeuckerResult(List<CmlLocationUpload> points) {
        if (points.size() < 3) {
            return new ArrayList<>(points);
        }
        boolean[] keep = new boolean[points.size()];
        keep[0] = true;
        keep[points.size() - 1] = true;
        compress(points, 0, points.size() - 1, keep);
        List<CmlLocationUpload> result = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (keep[i]) {
                result.add(points.get(i));
            }
        }
        return result;
    }

    private static void compress(List<CmlLocationUpload> points, int from, int to, boolean[] keep) {
        if (to - from < 2) {
            return;
        }
        double maxDistance = 0;
        int maxIndex = from;
        for (int i = from + 1; i < to; i++) {
            double d = distanceToSegment(points.get(i), points.get(from), points.get(to));
            if (d > maxDistance) {
                maxDistance = d;
                maxIndex = i;
            }
        }
        if (maxDistance > DISTANCE_THRESHOLD) {
            keep[maxIndex] = true;
            compress(points, from, maxIndex, keep);
            compress(points, maxIndex, to, keep);
        }
    }

    /**
     * Distance in metres from p to the segment a–b, on a flat projection around a (exact enough
     * over the few hundred metres between uploads).
     */
    private static double distanceToSegment(CmlLocationUpload p, CmlLocationUpload a, CmlLocationUpload b) {
        double cosLat = Math.cos(Math.toRadians(a.getLat()));
        double bx = Math.toRadians(b.getLng() - a.getLng()) * cosLat * EARTH_RADIUS;
        double by = Math.toRadians(b.getLat() - a.getLat()) * EARTH_RADIUS;
        double px = Math.toRadians(p.getLng() - a.getLng()) * cosLat * EARTH_RADIUS;
        double py = Math.toRadians(p.getLat() - a.getLat()) * EARTH_RADIUS;
        double lengthSquared = bx * bx + by * by;
        if (lengthSquared == 0) {
            return Math.hypot(px, py);
        }
        double t = Math.max(0, Math.min(1, (px * bx + py * by) / lengthSquared));
        return Math.hypot(px - t * bx, py - t * by);
    }
}
