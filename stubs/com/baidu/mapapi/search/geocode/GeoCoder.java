package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK geocoder: asks no server. A reverse geocode answers, on the main
 * thread, with the address registered (addAddress) nearest to the point, or RESULT_NOT_FOUND when
 * none is registered.
 */
public class GeoCoder {

    private static final List<ReverseGeoCodeResult> ADDRESSES = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    /**
     * Registers the address of a point, with the POIs around it (may be null).
     */
    public static synchronized void addAddress(LatLng location, String address, String sematicDescription,
                                               List<PoiInfo> poiList) {
        ADDRESSES.add(new ReverseGeoCodeResult(location, address, sematicDescription, poiList));
    }

    public static synchronized void clearAddresses() {
        ADDRESSES.clear();
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        // A null location is not rejected: every distance comes back -1, so the answer is
        // RESULT_NOT_FOUND, whereas the SDK throws IllegalArgumentException.
        final ReverseGeoCodeResult result = describe(option.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    private static synchronized ReverseGeoCodeResult describe(LatLng point) {
        ReverseGeoCodeResult nearest = null;
        double best = Double.MAX_VALUE;
        for (ReverseGeoCodeResult entry : ADDRESSES) {
            double distance = DistanceUtil.getDistance(point, entry.getLocation());
            if (distance >= 0 && distance < best) {
                best = distance;
                nearest = entry;
            }
        }
        if (nearest == null) {
            ReverseGeoCodeResult none = new ReverseGeoCodeResult(point, null, null, null);
            none.error = ReverseGeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
            return none;
        }
        List<PoiInfo> pois = nearest.getPoiList() == null ? null : new ArrayList<>(nearest.getPoiList());
        return new ReverseGeoCodeResult(point, nearest.getAddress(), nearest.getSematicDescription(), pois);
    }

    /**
     * Only drops the listener, so answers already posted are skipped; the SDK's destroy also
     * releases its search engine.
     */
    public void destroy() {
        listener = null;
    }
}
