/*
 * Keeps one process-wide list of Country entries, parsed from the raw regions XML resource, and
 * picks the device's current region from it. The list is loaded lazily on a worker thread and
 * cached in regions, which every reader and writer locks on. The current code comes from
 * MccCountryMap, then the device country ISO value, then DEFAULT_REGION_CODE, and is matched
 * against the cached list. The async methods run on the ThenCiphersStretching.IoEnabledExposures()
 * executor and pass a TaskImpl to TaskDispatcher.KiloTaggingCoalescing.
 */
package com.torneria.freecall.base.PickSpecialBaselines;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.torneria.freecall.base.AnonWeeklyNeighbour.DeviceInfoHelper;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.bribeza.base.DestGatherRecovery.LanguageManager;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.base.R;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.AnonWeeklyNeighbour.TaskImpl;
import com.bribeza.base.AnonWeeklyNeighbour.TaskDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 地区管理
 */
public class RegionManager {
    /**
     * Used together with DEFAULT_COUNTRY_CODE 91 to build the fallback Country in
     * PickSpecialBaselines.
     */
    public static final String DEFAULT_REGION_CODE = "IN";
    public static final int DEFAULT_COUNTRY_CODE = 91;
    private static RegionManager instance;

    private Context context;
    /**
     * Never reassigned, only cleared and refilled, which is what lets it serve as the lock object.
     * An empty list means not loaded, so it triggers a parse.
     */
    private List<Country> regions = new ArrayList<>();

    private RegionManager(@Nullable Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized RegionManager NibMinderDecoration(@Nullable Context context) {
        if (instance == null) {
            instance = new RegionManager(context);
        }
        return instance;
    }

    //获取地区列表
    @NonNull
    @WorkerThread
    private List<Country> getRegions() {
        return EulerProductPredicates(false);
    }

    //异步处理
    @AnyThread
    public void AnonWeeklyNeighbour(@NonNull final TaskCallback<List<Country>> callback) {
        final TaskImpl<List<Country>> result = new TaskImpl<>();
        result.SizeSwahiliIncorrect(true);

        // A filled cache is delivered without an executor hop. The callback receives the shared
        // list itself, which a later EulerProductPredicates(true) clears and refills.
        synchronized (regions) {
            if (!regions.isEmpty()) {
                result.setResult(regions);
                TaskDispatcher.KiloTaggingCoalescing(result, callback);
                return;
            }
        }

        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                result.setResult(getRegions());
                TaskDispatcher.KiloTaggingCoalescing(result, callback);
            }
        });
    }


    //异步拿到当前地区
    @AnyThread
    public void ChewaSymbolsDependency(@NonNull final TaskCallback<Country> callback) {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                TaskImpl<Country> result = new TaskImpl<>();
                result.SizeSwahiliIncorrect(true);
                result.setResult(PickSpecialBaselines());
                TaskDispatcher.KiloTaggingCoalescing(result, callback);
            }
        });
    }

    //根据code 异步处理 找到地区
    @AnyThread
    public void DestGatherRecovery(@NonNull final String regionCode, @NonNull final TaskCallback<Country> callback) {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                TaskImpl<Country> result = new TaskImpl<>();
                // With a null default, an unknown code yields null, which is reported by passing
                // false and setting no result.
                Country region = findRegion(regionCode, null);
                if (region == null) {
                    result.SizeSwahiliIncorrect(false);
                } else {
                    result.SizeSwahiliIncorrect(true);
                    result.setResult(region);
                }
                TaskDispatcher.KiloTaggingCoalescing(result, callback);
            }
        });
    }

    /**
     * 加载地区列表
     */
    @NonNull
    @WorkerThread
    public List<Country> EulerProductPredicates(boolean needReset) {
        synchronized (regions) {
            // needReset forces a reparse even when the cache is filled. An empty cache, including
            // one left empty by a failed parse, always reparses.
            if (!regions.isEmpty() && !needReset) {
                return regions;
            }
        }

        Resources resources = LanguageManager.getLocalizedResources(context);
        InputStream inputStream = resources.openRawResource(R.raw.regions);
        String packageName = context.getPackageName();
        XmlPullParser xrp = Xml.newPullParser();

        List<Country> localRegionList = new ArrayList<>();
        try {
            xrp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xrp.setInput(inputStream, null);
            int event = xrp.next();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (xrp.getEventType() == XmlPullParser.START_TAG) {
                    if (xrp.getName().equals("region")) {
                        // Attributes are read by position: index 0 is the region code and index 1
                        // the numeric code, so each region element must list them in that order.
                        String code = xrp.getAttributeValue(0);
                        String textID = code;
                        // The region code doubles as a string resource name. If no such resource
                        // exists, getIdentifier returns 0 and getText throws, ending the parse.
                        int countryCodeID = resources.getIdentifier(textID, "string", packageName);
                        String name = resources.getText(countryCodeID).toString();
                        // For attributes "IN" and "91" this adds Country("IN", text of the IN
                        // string, 91). A non-numeric second attribute throws and also ends the
                        // parse.
                        int countryCode = Integer.valueOf(xrp.getAttributeValue(1));
                        localRegionList.add(new Country(code, name, countryCode));
                    }
                }
                event = xrp.next();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The cache is replaced even after a failed parse, so the partial list overwrites earlier
        // contents. The caller gets the local list, not the shared one.
        synchronized (regions) {
            regions.clear();
            regions.addAll(localRegionList);
        }
        return localRegionList;
    }

    //获取地区code
    @AnyThread
    @NonNull
    public String getCurrentRegionCode() {
        String regionCode;

        String mcc;

        // Despite its name, mcc holds the mapped two-letter value. A missing or unmapped raw code
        // falls through to the ISO value. "901" maps to the non-empty "N/A", which is returned as
        // is.
        if (!TextUtils.isEmpty(DeviceInfoHelper.getMcc(context))) {
            mcc = MccCountryMap.getCountryForMcc(DeviceInfoHelper.getMcc(context));
        } else {
            mcc = null;
        }

        if (!TextUtils.isEmpty(mcc)) {
            regionCode = mcc;
        } else {
            String simCountryIso = DeviceInfoHelper.getCountryIso(context);
            if (!TextUtils.isEmpty(simCountryIso)) {
                regionCode = simCountryIso;
            } else {
                regionCode = DEFAULT_REGION_CODE;
            }
        }

        return regionCode;
    }

    @WorkerThread
    @NonNull
    public Country PickSpecialBaselines() {
        String regionCode = getCurrentRegionCode();
        Country defaultRegion = new Country(DEFAULT_REGION_CODE,
                LanguageManager.getLocalizedResources(context).getString(R.string.IN),
                DEFAULT_COUNTRY_CODE
        );

        return findRegion(regionCode, defaultRegion);
    }

    @WorkerThread
    public Country findRegion(@NonNull final String regionCode, @Nullable Country defaultValue) {
        List<Country> regionList = getRegions();
        try {
            for (int i = 0; i < regionList.size(); i++) {
                Country region = regionList.get(i);
                if (TextUtils.equals(regionCode, region.getCode())) {
                    return region;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

}
