/*
 * Stand-in for com.amap.api.services.poisearch.PoiSearch of the AMap search SDK (com.amap.api:search): a small replacement
 * written for this project, because the real search asks AMap's servers. It searches the stand-in place list
 * (com/amap/api/services/places.json) within the search bound, nearest first (the app's queries name
 * no keyword, type or city). Pages count from 0. The result is posted to the main thread with code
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

public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String ctgr, String city) {
        }

        public void setPageSize(int size) {
            this.pageSize = size <= 0 ? 20 : size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(0, pageNum);
        }

        public void setExtensions(String extensions) {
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
        List<PoiItem> found = StandInPlaces.search(bound.getCenter(), bound.getRange());
        int from = Math.min(found.size(), q.pageNum * q.pageSize);
        int to = Math.min(found.size(), from + q.pageSize);
        PoiResult result = new PoiResult(q, new ArrayList<>(found.subList(from, to)));
        OnPoiSearchListener target = listener;
        mainHandler.post(() -> {
            if (target != null) {
                target.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }
}
