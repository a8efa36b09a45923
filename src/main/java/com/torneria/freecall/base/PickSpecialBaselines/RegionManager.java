package com.torneria.freecall.base.PickSpecialBaselines;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.torneria.freecall.base.AnonWeeklyNeighbour.CountryUtils;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThreadPool;
import com.torneria.freecall.base.DestGatherRecovery.ResourceHelper;
import com.torneria.freecall.base.PickSpecialBaselines.PickSpecialBaselines.Region;
import com.torneria.freecall.base.R;
import com.bribeza.base.AnonWeeklyNeighbour.Callback;
import com.bribeza.base.AnonWeeklyNeighbour.RegionResult;
import com.bribeza.base.AnonWeeklyNeighbour.ResultDispatcher;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 地区管理
 */
public class RegionManager {
    public static final String DEFAULT_REGION_CODE = "IN";
    public static final int DEFAULT_COUNTRY_CODE = 91;
    private static RegionManager instance;

    private Context context;
    private List<Region> regions = new ArrayList<>();

    /**
     * Keeps the application context rather than the one passed in, so the singleton does not hold
     * on to a caller's short-lived context.
     */
    private RegionManager(@Nullable Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized RegionManager getInstance(@Nullable Context context) {
        if (instance == null) {
            instance = new RegionManager(context);
        }
        return instance;
    }

    //获取地区列表
    @NonNull
    @WorkerThread
    private List<Region> getRegions() {
        return loadRegions(false);
    }

    //异步处理
    @AnyThread
    public void fetchRegions(@NonNull final Callback<List<Region>> callback) {
        final RegionResult<List<Region>> result = new RegionResult<>();
        result.setSuccess(true);

        // A non-empty cache is delivered at once on the calling thread; only an empty cache is
        // loaded on the pool.
        synchronized (regions) {
            if (!regions.isEmpty()) {
                result.setData(regions);
                ResultDispatcher.deliver(result, callback);
                return;
            }
        }

        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                result.setData(getRegions());
                ResultDispatcher.deliver(result, callback);
            }
        });
    }


    //异步拿到当前地区
    @AnyThread
    public void fetchCurrentRegion(@NonNull final Callback<Region> callback) {
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                RegionResult<Region> result = new RegionResult<>();
                result.setSuccess(true);
                result.setData(getCurrentRegion());
                ResultDispatcher.deliver(result, callback);
            }
        });
    }

    //根据code 异步处理 找到地区
    @AnyThread
    public void fetchRegionByCode(@NonNull final String regionCode, @NonNull final Callback<Region> callback) {
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                RegionResult<Region> result = new RegionResult<>();
                Region region = findRegion(regionCode, null);
                if (region == null) {
                    result.setSuccess(false);
                } else {
                    result.setSuccess(true);
                    result.setData(region);
                }
                ResultDispatcher.deliver(result, callback);
            }
        });
    }

    /**
     * 加载地区列表
     */
    @NonNull
    @WorkerThread
    public List<Region> loadRegions(boolean needReset) {
        // The lock covers only the cache check and the final swap. Parsing runs unlocked, so two
        // threads may both parse, and the last one to finish fills the cache.
        synchronized (regions) {
            if (!regions.isEmpty() && !needReset) {
                return regions;
            }
        }

        Resources resources = ResourceHelper.getResources(context);
        InputStream inputStream = resources.openRawResource(R.raw.regions);
        String packageName = context.getPackageName();
        XmlPullParser xrp = Xml.newPullParser();

        List<Region> localRegionList = new ArrayList<>();
        try {
            xrp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xrp.setInput(inputStream, null);
            int event = xrp.next();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (xrp.getEventType() == XmlPullParser.START_TAG) {
                    if (xrp.getName().equals("region")) {
                        // Attributes are read by position: index 0 is the region code and index 1
                        // its dialing code, so their order in the XML matters.
                        String code = xrp.getAttributeValue(0);
                        // The region code also names the string resource holding the display name.
                        String textID = code;
                        int countryCodeID = resources.getIdentifier(textID, "string", packageName);
                        String name = resources.getText(countryCodeID).toString();
                        int countryCode = Integer.valueOf(xrp.getAttributeValue(1));
                        localRegionList.add(new Region(code, name, countryCode));
                    }
                }
                event = xrp.next();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Swaps contents in place, so holders of the cached list see the new regions; the local
        // list is returned.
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
        // Order of precedence: the country mapped from the MCC, then the SIM country ISO, then
        // "IN". An MCC of "901" maps to "N/A", which is non-empty and is therefore used as the
        // code.
        String regionCode;

        String mcc;

        if (!TextUtils.isEmpty(CountryUtils.getMcc(context))) {
            mcc = MccCountryMap.getCountryForMcc(CountryUtils.getMcc(context));
        } else {
            mcc = null;
        }

        if (!TextUtils.isEmpty(mcc)) {
            regionCode = mcc;
        } else {
            String simCountryIso = CountryUtils.getCountryIso(context);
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
    public Region getCurrentRegion() {
        String regionCode = getCurrentRegionCode();
        // Returned when the current code is not in the list, for example "N/A".
        Region defaultRegion = new Region(DEFAULT_REGION_CODE,
                ResourceHelper.getResources(context).getString(R.string.IN),
                DEFAULT_COUNTRY_CODE
        );

        return findRegion(regionCode, defaultRegion);
    }

    @WorkerThread
    public Region findRegion(@NonNull final String regionCode, @Nullable Region defaultValue) {
        List<Region> regionList = getRegions();
        // Scans the shared cached list without its lock; any exception during the scan returns
        // defaultValue.
        try {
            for (int i = 0; i < regionList.size(); i++) {
                Region region = regionList.get(i);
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
