/*
 * Part of the stand-in for the AMap search SDK (com.amap.api:search), written for this project because
 * the real search asks AMap's servers. Not an AMap class: the place list shared by the search and
 * location stand-ins, read from com/amap/api/services/places.json on the class path, searched by
 * distance.
 */
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StandInPlaces {
    private static final String RESOURCE = "/com/amap/api/services/places.json";
    /** The nearest place names a location only within this many metres. */
    private static final int NEAREST_LIMIT = 50_000;
    private static JSONArray places;

    private StandInPlaces() {
    }

    private static synchronized JSONArray places() {
        if (places == null) {
            try (InputStream in = StandInPlaces.class.getResourceAsStream(RESOURCE)) {
                if (in == null) {
                    throw new IllegalStateException("missing " + RESOURCE);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                places = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("places");
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("can't read " + RESOURCE, e);
            }
        }
        return places;
    }

    private static PoiItem toItem(JSONObject place) {
        PoiItem item = new PoiItem(new LatLonPoint(place.optDouble("lat"), place.optDouble("lng")),
                place.optString("title"), place.optString("address"));
        item.setProvinceName(place.optString("province"));
        item.setCityName(place.optString("city"));
        item.setAdName(place.optString("adName"));
        item.setAdCode(place.optString("adCode"));
        return item;
    }

    /** Great-circle distance in metres. */
    public static int distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * r * Math.asin(Math.min(1, Math.sqrt(a))));
    }

    /** The places within the radius of the centre, nearest first, each with its distance. */
    public static List<PoiItem> search(LatLonPoint center, int radiusInMeters) {
        List<PoiItem> result = new ArrayList<>();
        JSONArray all = places();
        for (int i = 0; i < all.length(); i++) {
            PoiItem item = toItem(all.optJSONObject(i));
            int d = distance(center.getLatitude(), center.getLongitude(),
                    item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
            if (d > radiusInMeters) {
                continue;
            }
            item.setDistance(d);
            result.add(item);
        }
        result.sort((a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        return result;
    }

    /** The nearest place within 50 km, or null. */
    public static PoiItem nearest(double latitude, double longitude) {
        List<PoiItem> near = search(new LatLonPoint(latitude, longitude), NEAREST_LIMIT);
        return near.isEmpty() ? null : near.get(0);
    }
}
