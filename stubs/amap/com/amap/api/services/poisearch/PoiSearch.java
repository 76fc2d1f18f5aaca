/*
 * Stand-in for com.amap.api.services.poisearch.PoiSearch of the AMap search SDK (com.amap.api:search): a small replacement
 * written for this project, because the real search asks AMap's servers. It searches the stand-in place list
 * (com/amap/api/services/places.json) by keyword, type and city, and within the search bound by
 * distance, nearest first. Pages count from 0. The result is posted to the main thread with code
 * 1000 (success).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private String extensions = "base";

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.category = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int size) {
            this.pageSize = size <= 0 ? 20 : size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(0, pageNum);
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return query.equals(other.query) && category.equals(other.category) && city.equals(other.city)
                    && pageSize == other.pageSize && pageNum == other.pageNum
                    && Objects.equals(extensions, other.extensions);
        }

        @Override
        public int hashCode() {
            return Objects.hash(query, category, city, pageSize, pageNum, extensions);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Query q = query;
        List<PoiItem> found = bound == null
                ? StandInPlaces.search(q.query, q.category, q.city, null, 0)
                : StandInPlaces.search(q.query, q.category, q.city, bound.getCenter(), bound.getRange());
        int from = Math.min(found.size(), q.pageNum * q.pageSize);
        int to = Math.min(found.size(), from + q.pageSize);
        int pageCount = (found.size() + q.pageSize - 1) / q.pageSize;
        PoiResult result = new PoiResult(q, new ArrayList<>(found.subList(from, to)), pageCount);
        OnPoiSearchListener target = listener;
        mainHandler.post(() -> {
            if (target != null) {
                target.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }
}
