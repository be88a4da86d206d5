package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK POI search: asks no server. It searches the POIs registered with
 * addPoi, whose name or address contains the keyword, and answers on the main thread, 10 to a
 * page; pages count from 1, as the app's searches do.
 */
public class PoiSearch {

    private static final int PAGE_SIZE = 10;
    private static final List<String> CITIES = new ArrayList<>();
    private static final List<PoiInfo> POIS = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static synchronized void addPoi(String city, PoiInfo poi) {
        CITIES.add(city);
        POIS.add(poi);
    }

    public static synchronized void clearPois() {
        CITIES.clear();
        POIS.clear();
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * When nothing matches in the city but something does elsewhere, the answer is
     * AMBIGUOUS_KEYWORD with those cities.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        List<CityInfo> elsewhere = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        synchronized (PoiSearch.class) {
            for (int i = 0; i < POIS.size(); i++) {
                // A null keyword matches nothing and ends in RESULT_NOT_FOUND; the SDK throws
                // IllegalArgumentException for a null city or keyword.
                if (!matches(POIS.get(i), option.keyword)) {
                    continue;
                }
                String city = CITIES.get(i);
                if (city != null && city.equals(option.city)) {
                    found.add(POIS.get(i));
                } else if (!seen.contains(city)) {
                    seen.add(city);
                    CityInfo info = new CityInfo();
                    info.city = city;
                    elsewhere.add(info);
                }
            }
        }
        if (found.isEmpty() && !elsewhere.isEmpty()) {
            deliver(new PoiResult(SearchResult.ERRORNO.AMBIGUOUS_KEYWORD, null, elsewhere));
        } else {
            deliver(page(found, option.pageNum));
        }
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        synchronized (PoiSearch.class) {
            for (PoiInfo poi : POIS) {
                double distance = DistanceUtil.getDistance(option.location, poi.location);
                if (matches(poi, option.keyword) && distance >= 0 && distance <= option.radius) {
                    found.add(poi);
                }
            }
        }
        deliver(page(found, option.pageNum));
        return true;
    }

    /** No answer reaches the listener after this. */
    public void destroy() {
        listener = null;
    }

    private static boolean matches(PoiInfo poi, String keyword) {
        return keyword != null && ((poi.name != null && poi.name.contains(keyword))
                || (poi.address != null && poi.address.contains(keyword)));
    }

    private static PoiResult page(List<PoiInfo> found, int pageNum) {
        if (found.isEmpty()) {
            return new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null);
        }
        // Anything below 1 gives the first page, so pageNum 0 and 1 both return POIs 0 to 9, while
        // the SDK counts pages from 0 and gives the second ten for page 1.
        int from = Math.min((Math.max(pageNum, 1) - 1) * PAGE_SIZE, found.size());
        int to = Math.min(from + PAGE_SIZE, found.size());
        return new PoiResult(SearchResult.ERRORNO.NO_ERROR, new ArrayList<>(found.subList(from, to)), null);
    }

    private void deliver(final PoiResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
