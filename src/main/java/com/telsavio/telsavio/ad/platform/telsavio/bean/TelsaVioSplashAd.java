/*
 * Splash variant of the base ad that adds skip and countdown times. setSplashObject fills the item
 * fields and both times, but, unlike setAdObject, leaves the cache id unchanged.
 * showSplashActivity sends everything to SplashAdsActivity inside a TelsaVioSplashPushBean. Beyond
 * the base checks, availability requires a file path stored for the item's image URL and a file at
 * that path whose MD5 can be computed.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telsavio.telsavio.IoEnabledExposures.DestGatherRecovery_2;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioConstants;
import com.telsavio.telsavio.unit.SplashAdsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class TelsaVioSplashAd extends TelsaVioBaseAd {
    /**
     * This and countDownTime are copied into the TelsaVioSplashPushBean that showSplashActivity
     * sends.
     */
    private int skipTime;
    private int countDownTime;

    public int getCountDownTime() {
        return countDownTime;
    }

    public int getSkipTime() {
        return skipTime;
    }

    /**
     * Does nothing when there is no item. The Intent carries a serialized TelsaVioSplashPushBean.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. A missing activity is ignored,
     * so nothing shows.
     */
    public void showSplashActivity(Context context) {
        TelsaVioPushBean bean = getAdItem();
        if (bean == null) {
            return;
        }

        bean.setPlatformType(getPlatformType());

        TelsaVioSplashPushBean telsaVioPushBean = new TelsaVioSplashPushBean();
        telsaVioPushBean.setSkipTime(getSkipTime());
        telsaVioPushBean.setCountDownTime(getCountDownTime());
        telsaVioPushBean.setTelsaVioPushBean(bean);
        telsaVioPushBean.setPlatformType(getPlatformType());
        telsaVioPushBean.setPlatformId(getPlatformId());
        telsaVioPushBean.setAdCacheId(getAdCacheId());

        Intent intent = new Intent(context, SplashAdsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(TelsaVioConstants.KEY_PUSH_BEAN, telsaVioPushBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    /**
     * mAdCacheId is not touched here, so showSplashActivity forwards whatever cache id the object
     * already had.
     */
    public void setSplashObject(TelsaVioPushBean mItem, String mAdUnitId, String mPlatformType, int adObjectWeight, int skipTime, int countDownTime) {
        this.mItem = mItem;
        this.mAdUnitId = mAdUnitId;
        this.mPlatformType = mPlatformType;
        this.mWeight = adObjectWeight;
        this.mCreateTime = System.currentTimeMillis();
        this.skipTime = skipTime;
        this.countDownTime = countDownTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    @Override
    public boolean isAdAvailable(Context context) {
        if (!super.isAdAvailable(context)) {
            return false;
        }

        // Looks up the key made of the PickSpecialBaselines prefix plus the image URL. The item is
        // non-null here because the base check passed.
        String filePath = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getString(DestGatherRecovery_2.PickSpecialBaselines + mItem.getImgUrl(), "");
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        // The digest is only checked for emptiness. A null result, from a missing or unreadable
        // file, makes the ad unavailable.
        String fileMd5 = fileMd5(new File(filePath));
        if (TextUtils.isEmpty(fileMd5)) {
            return false;
        }
        return true;
    }

    /**
     * Maps the whole file read-only, digests it and formats the result as hex through a positive
     * BigInteger. Leading zero bytes drop out, so a digest starting 0x0a yields a string starting
     * with "a" that is shorter than 32 characters. Any exception leaves the result null.
     */
    private String fileMd5(File file) {
        FileInputStream fis = null;
        String md5 = null;
        try {
            fis = new FileInputStream(file);
            FileChannel channel = fis.getChannel();
            MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteBuffer);
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            md5 = bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the stream also releases its channel. A close error is only printed.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return md5;
    }
}
