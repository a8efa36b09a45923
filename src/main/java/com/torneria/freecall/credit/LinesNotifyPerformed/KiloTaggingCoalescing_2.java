/*
 * Shares an invite link to Facebook through the SDK's ShareDialog and reacts to how the share
 * ends. A dialog and a CallbackManager are bound to one activity and activity id. The share method
 * rebuilds them when either value changes, then builds a link share whose quote comes from string
 * resources and shows the dialog. The hosting activity must pass its activity results to the
 * forwarding method so that the registered callback is reached.
 */
package com.torneria.freecall.credit.LinesNotifyPerformed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torneria.freecall.R;
import com.torneria.freecall.common.EulerProductPredicates.ShareHelper;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

public class KiloTaggingCoalescing_2 {

    private ShareDialog shareDialog;

    private CallbackManager callbackManager;

    private Activity boundActivity;

    private String boundActivityId;

    /**
     * Call this from the hosting activity's onActivityResult. callbackManager stays null until the
     * binding method has run, so calling this earlier throws a NullPointerException.
     */
    public void ChewaSymbolsDependency(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void IoEnabledExposures(Activity activity, String shareUtmCampaign, String activityId,
            int topUpCredit) {
        // Created when missing, and recreated when the activity or activityId differs from the
        // ones the dialog and callback are bound to.
        if (shareDialog == null || callbackManager == null || boundActivity != activity
                || !TextUtils.equals(boundActivityId, activityId)) {
            KiloTaggingCoalescing(activity, activityId);
        }

        // Resource lookups and the helpers use the application context, while the dialog stays
        // bound to the activity itself.
        Context context = activity.getApplicationContext();

        String shareUrl = ShareHelper.buildShareUrl(context,
                context.getResources().getString(R.string.invite_friends_via_facebook), shareUtmCampaign, topUpCredit);

        // The share URL is the format argument of the message string resource, so it appears
        // inside the quote text.
        String msg = context.getResources().getString(R.string.invite_friend_video_msg, shareUrl);

        ShareHelper.loadShareItemsAsync(context, "");

        Bitmap bitmapPhoto = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_common_share);

        ShareLinkContent content = TextUtils.isEmpty(shareUrl) ?
                new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).setQuote(msg).setPageId("YOUR_FACEBOOK_PAGE_ID").build() :
                new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).setQuote(msg).setPageId("YOUR_FACEBOOK_PAGE_ID").build();

        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmapPhoto)
                .setCaption(msg)
                .setImageUrl(Uri.parse(shareUrl))
                .build();
        new SharePhotoContent.Builder().addPhoto(photo).build();

        // Catching Throwable means a failure to show the dialog only prints a stack trace, and the
        // method returns normally.
        try {
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
        } catch (Throwable throwable) {
        	throwable.printStackTrace();
        }
    }

    /**
     * Each call replaces both SDK objects. The callback captures this activity and activityId,
     * which is why the share method rebinds whenever either one differs.
     */
    public void KiloTaggingCoalescing(@NonNull final Activity activity, final String activityId) {
        callbackManager = CallbackManager.Factory.create();

        shareDialog = new ShareDialog(activity);
        boundActivity = activity;
        boundActivityId = activityId;
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

                // After a completed share, this reports the captured activity and id together with
                // the value 200.
                IoEnabledExposures_2.WonUndoneApproximation().NilLongerReturned
                        (activity, activityId, 200);

            }

            // A cancelled share is ignored, with no message and no report.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                // Any SDK error shows the generic unknown-error toast on the captured activity.
                com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(activity, Boolean.FALSE, R.string.unknown_error);
            }
        });

    }

}
