/*
 * Builds the list of share channels and sends share text, links and images to the channel a user
 * picks. loadShareItems reads channel entries from a resource array into a static cache.
 * buildShareItems matches each cached entry against installed ACTION_SEND activities to fill in
 * its label, icon and ResolveInfo, and loadShareItemsAsync hands that list to every registered
 * listener. share builds a per-channel URL and text, then dispatches on the entry's id to the
 * clipboard, an SMS intent, a chooser, a package-targeted intent or the Facebook SDK dialogs. The
 * cached entries, itemNames, listeners and a re-entry flag are static and shared by all callers,
 * and the chooser path can only exclude listed channels once loadShareItems has filled itemNames.
 */
package com.torneria.freecall.common.EulerProductPredicates;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.common.EulerProductPredicates.PickSpecialBaselines.AppEntry;
import com.torneria.freecall.common.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareHelper {
    public static final String SLASH = "/";
    public static final String RESOURCE_URI_PREFIX = "android.resource://";
    /**
     * Channel ids that share and buildShareItems compare with AppEntry.getId(), which
     * loadShareItems takes from field 0 of each resource entry. Ids other than CHANNEL_MAIL are
     * also tested as substrings of installed activity names.
     */
    public static final String CHANNEL_MORE = "more";
    public static final String CHANNEL_SMS = "sms";
    public static final String CHANNEL_MAIL = "mail";
    public static final String CHANNEL_MMS = "com.android.mms";
    public static final String CHANNEL_COPY = "copy";
    /**
     * Layout of a resource entry: it needs at least MIN_FIELDS fields, its enabled flag sits at
     * index FIELDS_BEFORE_FLAG (4), and an icon is read from index 5 only when it has
     * FIELDS_WITH_ICON (6) or more fields.
     */
    private static final int MIN_FIELDS = 5;
    private static final int FIELDS_WITH_ICON = 6;
    private static final int FIELDS_BEFORE_FLAG = 4;

    /**
     * Activity class names and package names that act as entry ids: buildShareItems matches them
     * as substrings of activity names, and share routes several of them to dedicated senders.
     */
    public static final String FB_COMPOSER = "com.facebook.composer.shareintent.ImplicitShareIntentHandler";
    public static final String TWITTER_DM = "com.twitter.android.DMActivity";
    public static final String HIKE_ACTIVITY = "com.bsb.hike.ui.ComposeChatActivity";
    public static final String WHATSAPP_PICKER = "com.whatsapp.ContactPicker";
    public static final String LINE_PACKAGE = "jp.naver.line.android";
    public static final String TELEGRAM_PACKAGE = "org.telegram.messenger";

    public static final String MESSENGER_HANDLER = "com.facebook.messenger.intents.ShareIntentHandler";
    public static final String TWITTER_PACKAGE = "com.twitter.android";

    public static final String IMO_SHARING = "com.imo.android.imoim.activities.SharingActivity";

    /**
     * Substrings that pick a mail app for the CHANNEL_MAIL entry: buildShareItems tests them
     * against activity names, and shareWithResolveInfo tests them against package names.
     */
    private static final ArrayList<String> MAIL_PACKAGE_HINTS = new ArrayList<>();

    static {
        MAIL_PACKAGE_HINTS.add("com.android.mail");
        MAIL_PACKAGE_HINTS.add("com.android.email");
        MAIL_PACKAGE_HINTS.add("com.google.android.gm");
    }

    /**
     * Set and cleared inside one shareWithChooserExtras call, so it only blocks a nested call made
     * while that method is running.
     */
    private static boolean sharingInProgress;
    /**
     * Ids of the enabled entries, appended by loadShareItems; containsItemName uses them to keep
     * those apps out of the generic chooser.
     */
    private static final List<String> itemNames = new ArrayList<>();
    /**
     * Cache of enabled entries, filled only while empty. buildShareItems sets label, icon and
     * ResolveInfo on these same objects, so the values persist across calls until clearShareItems
     * empties the cache.
     */
    private static List<AppEntry> shareItems = new ArrayList<>();
    /**
     * Stays null until the first addListener call; notifyListeners and removeListener do nothing
     * while it is null.
     */
    private static List<ResultListener<List<AppEntry>>> listeners;

    /**
     * Writes the drawable resource as a PNG to a fixed file in the public Pictures directory and
     * returns a file Uri for it. The file is reused while it exists, so imgId only matters for the
     * call that first writes it.
     */
    public static Uri getShareImageUri(final Context context, final int imgId) {
        OutputStream fos = null;
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/img_credit_share.png";
        final File file = new File(path);
        if (!file.exists()) {
            try {
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imgId);
                fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                // The bitmap is only needed for encoding, so its memory is released once the
                // stream is flushed.
                bitmap.recycle();
            } catch (Exception e) {
                // Any partly written file is removed so that it is not reused, and null is returned.
                file.delete();
                return null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        //empty
                    }
                }
            }
        }
        return Uri.fromFile(file);
    }

    public static Uri getResourceUri(Context context, int id) {
        String uriStr = new StringBuilder().append(RESOURCE_URI_PREFIX).append(context.getPackageName()).append(SLASH).append(id).toString();
        return Uri.parse(uriStr);
    }

    /**
     * Sends the image and text to one app through a chooser. The bitmap is first inserted into
     * MediaStore to get a content Uri string, and any exception is printed and swallowed.
     */
    private static void shareToWhatsApp(Activity act, Bitmap bitmap, String subject, String body) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage("com.whatsapp");
        String imagePath = null;
        try {
            if (bitmap != null) {
                // insertImage returns the new image's Uri as a string, or null when the insert
                // fails.
                imagePath = MediaStore.Images.Media.insertImage(act.getContentResolver(), bitmap, null, null);
            }
            // A null bitmap or a failed insert leaves imagePath empty, and the intent then falls
            // back to plain text.
            if (!TextUtils.isEmpty(imagePath)) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
            } else {
                shareIntent.setType("text/plain");
            }
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, body);
            // The chooser takes the activity's title as its title.
            com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.ChewaSymbolsDependency(act, Intent.createChooser(shareIntent, act.getTitle()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a Messenger generic template with the app name as title, the share text as subtitle
     * and the image Uri, then shows it through the Facebook share SDK's MessageDialog.
     */
    private static void shareViaMessenger(Activity act, Uri shareImgUri, String shareText, String link) {
        final ShareMessengerGenericTemplateElement genericTemplateElement = new ShareMessengerGenericTemplateElement.Builder()
                .setTitle(act.getResources().getString(R.string.app_name_str))
                .setSubtitle(shareText)
                .setImageUrl(shareImgUri)
                .build();

        final ShareMessengerGenericTemplateContent genericTemplateContent = new ShareMessengerGenericTemplateContent.Builder()
                .setPageId("YOUR_FACEBOOK_PAGE_ID")
                .setGenericTemplateElement(genericTemplateElement)
                .build();
        final MessageDialog messageDialog = new MessageDialog(act);
        // When the dialog cannot show this content, nothing is sent and nothing is reported to the
        // caller.
        if (messageDialog.canShow(genericTemplateContent)) {
            try {
                // Errors thrown while showing the dialog are printed and swallowed.
                MessageDialog.show(act, genericTemplateContent);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same image-or-text intent as the other senders, but aimed at an explicit chat-selection
     * activity in LINE_PACKAGE. There is no try/catch here, so an exception from insertImage
     * reaches share's caller.
     */
    public static void shareToLine(Activity act, Bitmap bitmap, String subject, String body) {
        ComponentName cp = new ComponentName(LINE_PACKAGE, "jp.naver.line.android.activity.selectchat.SelectChatActivity");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String imagePath = null;
        if (bitmap != null) {
            imagePath = MediaStore.Images.Media.insertImage(act.getContentResolver(), bitmap, null, null);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setComponent(cp);
        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.ChewaSymbolsDependency(act, Intent.createChooser(intent, act.getTitle()));
    }

    /**
     * Chooses the format arguments from the credit, so the string resource must have placeholders
     * to match. For example, creditValue 50 formats with (url, 50), while 0 or a negative value
     * formats with url alone.
     */
    private static String getShareText(final Context context, @StringRes final int shareTextResId, final String urlValue, final int creditValue) {
        if (creditValue > 0) {
            return context.getResources().getString(shareTextResId, urlValue, creditValue);
        }
        return context.getResources().getString(shareTextResId, urlValue);
    }

    /**
     * Acts only when channel equals CHANNEL_SMS; share passes that constant for the MMS entry too.
     * The smsto: Uri has no recipient, so only the body is filled in.
     */
    public static void sendSms(@NonNull final Context context, String channel, String sharedText) {
        if (CHANNEL_SMS.equals(channel)) {
            Uri uri = Uri.parse("smsto:");
            Intent intentMessaging = new Intent(Intent.ACTION_SENDTO, uri);
            try {
                // From KitKat on, the intent is pinned to the default SMS app when the system
                // reports one. Both branches put the text in the same "sms_body" extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    final String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
                    if (defaultSmsPackageName != null) {
                        intentMessaging.setPackage(defaultSmsPackageName);
                    }
                    intentMessaging.putExtra("sms_body", sharedText);
                    com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(context, intentMessaging);
                } else {
                    intentMessaging.putExtra("sms_body", sharedText);
                    com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(context, intentMessaging);
                }
            } catch (ActivityNotFoundException anfe) {
                com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(context, Boolean.FALSE, R.string.invite_no_sms_client);
            }
        }
    }

    // Each channel entry: name, extra value, type, label, enabled flag and an optional icon.
    @SuppressLint("ResourceType")
    private static synchronized void loadShareItems(@NonNull final Context context) {
        // Reads resources only while the cache is empty. The outer array holds resource ids, each
        // pointing to an inner typed array that describes one channel.
        if (shareItems == null || shareItems.size() <= 0) {
            final int channelResId = R.array.invite_friends_channel_order;
            final TypedArray channelOrder = context.getResources().obtainTypedArray(channelResId);
            final int length = channelOrder.length();
            for (int i = 0; i < length; ++i) {
                int id = channelOrder.getResourceId(i, 0);
                TypedArray item = context.getResources().obtainTypedArray(id);
                final int fieldNum = item.length();
                // Entries with fewer than MIN_FIELDS fields are skipped.
                if (fieldNum >= FIELDS_BEFORE_FLAG && fieldNum >= MIN_FIELDS) {
                    // A missing or zero flag at index 4 leaves the channel out entirely, so it is
                    // neither offered nor added to itemNames.
                    int flag = item.getInt(FIELDS_BEFORE_FLAG, 0);
                    if (flag != 0) {
                        final AppEntry entity = new AppEntry();
                        final String strResId = item.getString(0);
                        itemNames.add(strResId);
                        entity.setId(strResId);
                        entity.setShareChannel(item.getString(1));
                        // The value at index 2 is narrowed to a byte, so only values from -128 to
                        // 127 keep their meaning.
                        entity.setReportChannel((byte) item.getInt(2, 0));
                        entity.setText(item.getString(3));
                        // The icon from index 5 is a first guess; buildShareItems replaces it with
                        // the matched app's icon.
                        if (fieldNum >= FIELDS_WITH_ICON) {
                            final Drawable icon = ContextCompat.getDrawable(context, item.getResourceId(FIELDS_WITH_ICON - 1, 0));
                            entity.setIcon(icon);
                        }
                        shareItems.add(entity);
                    }
                }
            }
        }
    }

    public static synchronized void addListener(ResultListener<List<AppEntry>> listener) {
        // The list is created on first use. It is a copy-on-write list, because notifyListeners
        // may iterate it from another thread.
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        // The list allows duplicates, so a listener added twice is notified twice per result.
        listeners.add(listener);
    }

    /**
     * The next loadShareItems call rereads the resource array.
     */
    public static synchronized void clearShareItems() {
        shareItems.clear();
    }

    /**
     * Returns null when no entries are enabled. Otherwise it queries the activities that accept a
     * text-only ACTION_SEND carrying the given string, and gives each entry the icon, label and
     * ResolveInfo of a matching activity.
     */
    private static synchronized List<AppEntry> buildShareItems(final Context context, final String url) {
        loadShareItems(context);
        if (shareItems == null || shareItems.size() == 0) {
            return null;
        }
        final List<ResolveInfo> resolveInfoList = IntentUtils.queryActivities(context, createShareIntent(null, url), 0);
        final List<AppEntry> result = new ArrayList<>();
        for (AppEntry info : shareItems) {
            // For the mail entry, break only leaves the hint loop, so a later matching activity
            // replaces an earlier one and the last mail match wins. For every other entry, the
            // first activity whose name contains the id wins.
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String activityName = getActivityName(resolveInfo);
                if (CHANNEL_MAIL.equals(info.getId())) {
                    for (String mailHint : MAIL_PACKAGE_HINTS) {
                        if (activityName.contains(mailHint)) {
                            info.setIcon(resolveInfo.loadIcon(context.getPackageManager()));
                            info.setLabel(resolveInfo.loadLabel(context.getPackageManager()).toString());
                            info.setResolveInfo(resolveInfo);
                            break;
                        }
                    }
                } else if (activityName.contains(info.getId())) {
                    info.setIcon(resolveInfo.loadIcon(context.getPackageManager()));
                    info.setLabel(resolveInfo.loadLabel(context.getPackageManager()).toString());
                    info.setResolveInfo(resolveInfo);
                    break;
                }
            }
            // The more, MMS and copy entries get fixed labels whether or not an app matched. The
            // SMS and mail entries keep only a label that matching set, so without a match they
            // are dropped below.
            switch (info.getId()) {
                case CHANNEL_MORE:
                    info.setLabel(context.getResources().getString(R.string.invite_friends_via_more));
                    break;
                case CHANNEL_SMS:
                    break;
                case CHANNEL_MAIL:
                    break;
                case CHANNEL_MMS:
                    info.setLabel(context.getResources().getString(R.string.invite_friends_via_mms_1));
                    break;
                case CHANNEL_COPY:
                    info.setLabel(context.getResources().getString(R.string.invite_friends_via_copy));
                    break;
            }
            // Only items whose getLabel() is non-null are offered. Any other item,
            // including one that matched nothing above, is dropped.
            if (info.getLabel() != null) {
                result.add(info);
            }
        }
        return result;
    }

    public static void share(@NonNull final Activity activity, @NonNull AppEntry item, Uri shareImgUri, Bitmap shareImgBitmap, @StringRes int shareTextRes, String shareUtmCampaign, int shareCredit) {
        // The link is built from the item's getShareChannel() value, so each channel gets its
        // own URL.
        final String shareUrl = buildShareUrl(activity, item.getShareChannel(), shareUtmCampaign, shareCredit);
        // The URL is passed into the text's format arguments, so every channel, the clipboard
        // included, receives text that already holds the link.
        final String shareText = getShareText(activity, shareTextRes, shareUrl, shareCredit);
        if (CHANNEL_COPY.equals(item.getId())) {
            copyToClipboard(activity, shareText);
            com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(activity, Boolean.TRUE, R.string.share_copy_link_tips);
        } else if (CHANNEL_MORE.equals(item.getId())) {
            shareWithChooserExtras(activity, activity.getResources().getString(R.string.share_invite_more_title), shareImgUri, shareText);
        } else if (CHANNEL_MMS.equals(item.getId())) {
            // The MMS entry reuses the SMS path; passing CHANNEL_SMS makes the channel check in
            // sendSms pass.
            sendSms(activity, CHANNEL_SMS, shareText);
        } else if (FB_COMPOSER.equals(item.getId())) {
            shareToFacebook(activity, item, shareImgBitmap, shareText, shareUrl);
        } else if (WHATSAPP_PICKER.equals(item.getId())) {
            // The same text goes in as both subject and body.
            shareToWhatsApp(activity, shareImgBitmap, shareText, shareText);
        } else if (LINE_PACKAGE.equals(item.getId())) {
            shareToLine(activity, shareImgBitmap, shareText, shareText);
        } else if (TELEGRAM_PACKAGE.equals(item.getId())) {
            shareToTelegram(activity, shareImgBitmap, shareText, shareText);
        } else if (MESSENGER_HANDLER.equals(item.getId())) {
            shareViaMessenger(activity, shareImgUri, shareText, shareUrl);
        } else {
            // Any other entry is sent as text only through its matched ResolveInfo, and nothing
            // happens if matching found none.
            shareWithResolveInfo(activity, item, null, shareText);
        }
    }

    /**
     * Appends the URL after a space, e.g. "Hi" and "u" give "Hi u"; a null or empty URL returns
     * the text unchanged.
     */
    private static String joinTextAndUrl(String text, String url) {
        if (TextUtils.isEmpty(url)) {
            return text;
        }
        return text + " " + url;
    }

    /**
     * Builds the list inside a Runnable handed to the executor returned by
     * ThenCiphersStretching.IoEnabledExposures(), then passes the result to every listener.
     * Listeners may receive null when no entry is enabled.
     */
    public static void loadShareItemsAsync(@NonNull final Context context, final String shareText) {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                notifyListeners(buildShareItems(context, shareText));
            }
        });
    }

    /**
     * A non-null ResolveInfo is started exactly once whether or not the mail check matches; a null
     * one does nothing. shareUri decides between an image and a text intent.
     */
    public static void shareWithResolveInfo(@NonNull final Context context, AppEntry item, Uri shareUri, String shareText) {
        final Intent intent = createShareIntent(shareUri, shareText);
        final ResolveInfo info = item.getResolveInfo();
        if (info != null && item.getId().equals(CHANNEL_MAIL)) {
            for (String mailHint : MAIL_PACKAGE_HINTS) {
                if (info.activityInfo.packageName.contains(mailHint)) {
                    IntentUtils.startActivitySafely(context, intent, info);
                    return;
                }
            }
        }
        if (info != null) {
            IntentUtils.startActivitySafely(context, intent, info);
        }
    }

    /**
     * Same flow as the other package-targeted senders, limited to TELEGRAM_PACKAGE, with no
     * try/catch around the MediaStore insert or the launch.
     */
    public static void shareToTelegram(Activity act, Bitmap bitmap, String subject, String body) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(TELEGRAM_PACKAGE);
        String imagePath = null;
        if (bitmap != null) {
            imagePath = MediaStore.Images.Media.insertImage(act.getContentResolver(), bitmap, null, null);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
        } else {
            shareIntent.setType("text/plain");
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.ChewaSymbolsDependency(act, Intent.createChooser(shareIntent, act.getTitle()));
    }

    /**
     * Substring test against every enabled id. For example, an enabled id "com.android.mms"
     * matches any activity name that contains it, such as com.android.mms.Foo.
     */
    private static boolean containsItemName(@NonNull final String name) {
        for (String item : itemNames) {
            if (name.contains(item)) {
                return true;
            }
        }
        return false;
    }

    private static void copyToClipboard(@NonNull final Context context, String url) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip holds the full share text. The method's parameter is called url, but share
            // passes it shareText.
            ClipData clipData = ClipData.newPlainText("Label", url);//Set clipboard
            clipboardManager.setPrimaryClip(clipData);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns a positive credit into its decimal string, e.g. 30 gives "30"; zero or a negative
     * value gives null. Building the link itself is left to ShareUrlBuilder.
     */
    public static String buildShareUrl(Context context, String channel, String campaign, int credit) {
        final String creditParam;
        if (credit > 0) {
            creditParam = String.valueOf(credit);
        } else {
            creditParam = null;
        }
        final String link = ShareUrlBuilder.buildShareUrl(context, creditParam, channel, campaign);
        return link;
    }

    private static void notifyListeners(List<AppEntry> items) {
        if (listeners == null) {
            return;
        }
        // The copy-on-write iterator walks a snapshot, so a listener added or removed during this
        // loop does not disturb it.
        for (ResultListener<List<AppEntry>> listener : listeners) {
            listener.KiloTaggingCoalescing(items);
        }
    }

    /**
     * Queries ACTION_SEND handlers with no MIME type and returns true as soon as any activity name
     * contains "com.facebook".
     */
    public static boolean isFacebookInstalled(final Context context) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        final List<ResolveInfo> resolveInfoList = IntentUtils.queryActivities(context, intent, 0);
        for (ResolveInfo info : resolveInfoList) {
            final String activityName = getActivityName(info);
            if (activityName.contains("com.facebook")) {
                return true;
            }
        }
        return false;
    }

    /**
     * For an activity alias, targetActivity names the real activity, so it is preferred over the
     * alias name.
     */
    private static String getActivityName(ResolveInfo info) {
        final String activityName;
        if (info.activityInfo.targetActivity != null) {
            activityName = info.activityInfo.targetActivity;
        } else {
            activityName = info.activityInfo.name;
        }
        return activityName;
    }

    public static void removeListener(ResultListener<List<AppEntry>> listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Opens a chooser that leaves out apps already listed as channels. It does nothing while the
     * flag is set, and launches nothing when no activity accepts the intent.
     */
    private static void shareWithChooserExtras(@NonNull final Context context, String title, Uri shareImgUri, String shareText) {
        if (sharingInProgress) {
            return;
        }
        sharingInProgress = true;
        final Intent shareIntent = createShareIntent(shareImgUri, shareText);
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(shareIntent, 0);
        if (!resInfo.isEmpty()) {
            List intentList = new ArrayList();
            List flattenExcluded = new ArrayList();
            boolean first = false;
            for (ResolveInfo resInf : resInfo) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType(shareIntent.getType());
                String packageName = resInf.activityInfo.packageName;
                String activityName = getActivityName(resInf);
                // Activities whose names contain an enabled id are skipped, because those apps
                // already appear as separate channels.
                boolean contains = containsItemName(activityName);
                if (!contains) {
                    // The first remaining package is pinned on the chooser's main intent, and
                    // every other remaining app is added through EXTRA_INITIAL_INTENTS.
                    if (!first) {
                        shareIntent.setPackage(packageName);
                        first = true;
                    }
                    intent.setPackage(packageName);
                    intentList.add(intent);
                    Intent labeledIntent = new Intent();
                    labeledIntent.setComponent(new ComponentName(packageName,
                            resInf.activityInfo.name));
                    labeledIntent.setAction(android.content.Intent.ACTION_SEND);
                    labeledIntent.setType(shareIntent.getType());
                    labeledIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    // The pinned package is left out of the extras so it is not listed twice. For
                    // example, with remaining packages A, B and C, the main intent goes to A and
                    // the extras hold B and C, and a second activity in A is also left out.
                    if (!packageName.equals(shareIntent.getPackage())) {
                        flattenExcluded.add(new LabeledIntent(labeledIntent, packageName, resInf.loadLabel(context.getPackageManager()), resInf.icon));
                    }
                }
            }
            // The labeled intents are shown as extra chooser targets, each with the app's label
            // and icon.
            final LabeledIntent[] extraIntents = (LabeledIntent[]) flattenExcluded.toArray(new LabeledIntent[flattenExcluded.size()]);
            Intent openInChooser = Intent.createChooser(shareIntent, title);
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
            com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(context, openInChooser);
        }
        sharingInProgress = false;
    }

    /**
     * Builds an image intent with a stream and a read grant when a Uri is given, or a plain text
     * intent otherwise. The text and the subject "share" are always added.
     */
    private static Intent createShareIntent(final Uri uri, final String shareText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (uri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_SUBJECT, "share");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Shares a link post through the Facebook share SDK's ShareDialog, with link as the content
     * URL and body as the quote. The dialog picks its mode automatically.
     */
    public static void shareToFacebook(@NonNull final Activity activity, AppEntry entity, final Bitmap bitmap, String body, String link) {
        ShareLinkContent content = null;
        if (TextUtils.isEmpty(link)) {
            content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(link))
                    .setQuote(body)
                    .setPageId("YOUR_FACEBOOK_PAGE_ID")
                    .build();
        } else {
            content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(link))
                    .setQuote(body)
                    .setPageId("YOUR_FACEBOOK_PAGE_ID")
                    .build();
        }

        final SharePhoto sharePhoto = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .setCaption(body)
                .setImageUrl(Uri.parse(link))
                .build();
        final SharePhotoContent photoContent = new SharePhotoContent.Builder()
                .addPhoto(sharePhoto)
                .build();

        final ShareDialog shareDialog = new ShareDialog(activity);
        // A new CallbackManager is created for each call. The toasts pass Boolean.TRUE on success
        // and Boolean.FALSE on cancel or error.
        shareDialog.registerCallback(CallbackManager.Factory.create(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(activity, Boolean.TRUE, "success");
            }

            @Override
            public void onCancel() {
                com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(activity, Boolean.FALSE, "cancel");
            }

            @Override
            public void onError(FacebookException error) {
                com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(activity, Boolean.FALSE, "error");
            }
        });
        try {
            // Errors thrown while showing the dialog are printed and swallowed, so the caller is
            // not told of them.
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
