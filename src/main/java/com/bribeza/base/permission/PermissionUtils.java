/*
 * Requests Android runtime permissions on behalf of an Activity, a support Fragment or a platform
 * Fragment, and routes the results back. Callers start with requestPermissions or
 * requestPermissionsWithRationale, which first validate the caller with checkRequestCaller. If the
 * last requested permission needs a rationale, they show a DialogFragment when a support
 * FragmentManager exists, otherwise an AlertDialog. If not, they go straight to
 * requestPermissionsDirect. The host forwards the system result to dispatchPermissionResult, which
 * splits it into granted and denied lists for PermissionCallbacks receivers and publishes fully
 * granted request codes through the shared PermissionLiveData singleton.
 */
package com.bribeza.base.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PermissionUtils {

    /**
     * Mode values are 1, 2 and 3; read as bits, 3 is MODE_NONE and MODE_DIALOG combined.
     */
    public static final int MODE_NONE = 1;
    public static final int MODE_DIALOG = 1 << 1;
    public static final int MODE_ALERT = 3;

    /**
     * Tag under which showRationaleDialog adds the rationale DialogFragment to the
     * FragmentManager.
     */
    private static final String RATIONALE_DIALOG_TAG = "RationaleDialogFragmentCompat";
    private static final String PERMISSION_UTILS_CLASS_NAME =
            "com.bribeza.base.permission.PermissionUtils";

    /**
     * Receives the outcome of a request: granted and denied permissions come in separate calls,
     * and both can fire for one request code.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionGranted(int requestCode, List<String> perms);

        /**
         * 请求权限被拒绝
         */
        void onPermissionDenied(int requestCode, List<String> perms);
    }

    public PermissionUtils() {
    }

    /**
     * 直接向系统请求权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    static void requestPermissionsDirect(Object o, String[] perms, int requestCode) {
        // Throws for null or unsupported callers before any branch runs, so the if-chain below
        // never silently does nothing.
        checkRequestCaller(o);
        if (o instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) o, perms, requestCode);
        } else if (o instanceof Fragment) {
            ((Fragment) o).requestPermissions(perms, requestCode);
        } else if (o instanceof android.app.Fragment) {
            ((android.app.Fragment) o).requestPermissions(perms, requestCode);
        }
    }

    /**
     * 是否已经拥有必要权限
     */

    public static boolean hasPermissions(Context context, String... perms) {
        // Before API 23 permissions are granted at install time, so every permission counts as
        // held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Stops at the first permission not granted; an empty perms array returns true.
        for (String perm : perms) {
            boolean hasPerm = (ContextCompat.checkSelfPermission(context, perm)
                    == PackageManager.PERMISSION_GRANTED);
            if (!hasPerm) {
                return false;
            }
        }
        return true;
    }

    // 在 Activity 中显示权限说明对话框
    public static void showRationaleFromActivity(@NonNull Activity activity, @NonNull String rationale, @NonNull String title,
                                                 @NonNull String permissionText, @NonNull String permissionNotText, int requestCode) {
        // Any failure while building or showing the dialog is printed and swallowed, so the caller
        // gets no error and sees no dialog.
        try {
            new PermissionDialog.Builder(activity, rationale)
                    .setTitle(title)
                    .setPositiveButton(permissionText)
                    .setNegativeButton(permissionNotText, null)
                    .setRequestCode(requestCode)
                    .build()
                    .show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 以 DialogFragment 显示权限申请说明
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private static void showRationaleDialog(@NonNull final FragmentManager fragmentManager,
                                            @NonNull String rationale,
                                            @StringRes int positiveButton,
                                            @StringRes int negativeButton,
                                            final int requestCode,
                                            @NonNull final String... perms) {
        // showNow commits the fragment immediately rather than scheduling the transaction for
        // later.
        RationaleDialogFragment fragment =
                RationaleDialogFragment.newInstance(positiveButton, negativeButton, rationale, requestCode, perms);
        fragment.showNow(fragmentManager, RATIONALE_DIALOG_TAG);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static Activity getActivityOf(Object o) {
        // Returns null for unsupported types and for a Fragment whose getActivity() is null
        // because it is not attached.
        Activity activity = null;
        if (o instanceof Activity) {
            activity = (Activity) o;
        } else if (o instanceof Fragment) {
            activity = ((Fragment) o).getActivity();
        } else if (o instanceof android.app.Fragment) {
            activity = ((android.app.Fragment) o).getActivity();
        }
        return activity;
    }

    private static void checkRequestCaller(Object o) {
        // A null caller throws NullPointerException with this message instead of failing later
        // inside an instanceof chain.
        Objects.requireNonNull(o, "Activity or Fragment should not be null");
        final boolean isActivity = o instanceof Activity;
        final boolean isSupportFragment = o instanceof Fragment;
        final boolean isPlatformFragment = o instanceof android.app.Fragment;
        final boolean isAtLeastM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        // Activities and support Fragments are accepted on any API level; platform Fragments only
        // from API 23, where their requestPermissions exists.
        if (isSupportFragment || isActivity || (isPlatformFragment && isAtLeastM)) {
            return;
        }
        if (isPlatformFragment) {
            throw new IllegalArgumentException(
                    "Target SDK needs to be greater than 23 if caller is android" +
                            ".app.Fragment");
        }
        // Reached for any other type, such as a View or a Context that is not an Activity.
        throw new IllegalArgumentException("Caller must be an Activity or a Fragment");
    }

    /**
     * 显示权限申请说明的AlertDialog
     */
    private static void showRationaleAlert(@NonNull final Object o,
                                           @NonNull String rationale,
                                           @StringRes int positiveButton,
                                           @StringRes int negativeButton,
                                           final int requestCode,
                                           @NonNull final String... perms) {
        // With no host Activity, or one that is finishing, the dialog is skipped silently and no
        // permission request or denial callback follows.
        final Activity activity = getActivityOf(o);
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        try {
            // setCancelable(false) forces the user to press one of the two buttons, so back or an
            // outside tap cannot dismiss the prompt without a choice.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setMessage(rationale)
                    .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissionsDirect(o, perms, requestCode);
                        }
                    })
                    .setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The denial is reported only when the caller itself implements
                            // PermissionCallbacks; otherwise pressing the negative button has no
                            // effect.
                            if (o instanceof PermissionCallbacks) {
                                ((PermissionCallbacks) o)
                                        .onPermissionDenied(requestCode, Arrays.asList(perms));
                            }
                        }
                    })
                    .create()
                    .show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean shouldShowRationale(Object o, String perm) {
        // Callers of any other type get false, so shouldNotShowRationale reports true for them.
        if (o instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) o, perm);
        } else if (o instanceof Fragment) {
            return ((Fragment) o).shouldShowRequestPermissionRationale(perm);
        } else if (o instanceof android.app.Fragment) {
            return ((android.app.Fragment) o).shouldShowRequestPermissionRationale(perm);
        }
        return false;
    }

    public static boolean shouldNotShowRationale(@NonNull Object o, @NonNull String perm) {
        return !shouldShowRationale(o, perm);
    }

    /**
     * Returns true as soon as one permission has no rationale to show; an empty list returns
     * false.
     */
    public static boolean hasPermissionWithoutRationale(@NonNull Object o,
                                                        @NonNull List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (shouldNotShowRationale(o, perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a FragmentActivity or a support Fragment yields a manager; a plain Activity or a
     * platform Fragment gets null, which makes the caller fall back to the AlertDialog.
     */
    private static FragmentManager getFragmentManagerOf(Object o) {
        FragmentManager fragmentManager = null;
        if (o instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) o).getSupportFragmentManager();
        } else if (o instanceof Fragment) {
            fragmentManager = ((Fragment) o).getChildFragmentManager();
        }
        return fragmentManager;
    }

    /**
     * 自定义的权限申请方法
     */
    public static void requestPermissions(final Object o, String rationale, final int requestCode,
                                          final String... perms) {
        // Uses the system ok and cancel strings as button labels.
        requestPermissionsWithRationale(o, rationale, android.R.string.ok, android.R.string.cancel,
                requestCode, perms);
    }

    public static void requestPermissionsWithRationale(final Object o, String rationale,
                                                       int positiveButton, int negativeButton, final int requestCode,
                                                       final String... perms) {
        checkRequestCaller(o);
        // 检测是否需要显示权限申请说明（以最后一个权限为准）
        boolean shouldShowRationale = false;
        for (String perm : perms) {
            // Each pass overwrites the flag. With perms {A, B}, A needing a rationale and B not,
            // the request goes straight to the system. With empty perms the flag stays false.
            shouldShowRationale = shouldShowRationale(o, perm);
        }
        if (shouldShowRationale) {
            // The FragmentManager is looked up twice; both calls return the manager of the same
            // object.
            if (getFragmentManagerOf(o) != null) {
                showRationaleDialog(getFragmentManagerOf(o), rationale, positiveButton,
                        negativeButton, requestCode, perms);
            } else {
                showRationaleAlert(o, rationale, positiveButton, negativeButton, requestCode, perms);
            }
        } else {
            // 不需要说明时，直接调用系统默认提示框申请权限
            requestPermissionsDirect(o, perms, requestCode);
        }
    }

    /**
     * 分发权限请求结果
     */
    public static void dispatchPermissionResult(int requestCode, String[] permissions,
                                                int[] grantResults, Object... receivers) {
        // Assumes grantResults has at least as many entries as permissions, matched index by
        // index.
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }

        // Each receiver gets the granted call before the denied call. An empty permissions array
        // produces no callbacks and no LiveData update.
        for (Object o : receivers) {
            // 有被授予的权限时回调
            if (!granted.isEmpty() && o instanceof PermissionCallbacks) {
                ((PermissionCallbacks) o).onPermissionGranted(requestCode, granted);
            }
            // 有被拒绝的权限时回调
            if (!denied.isEmpty() && o instanceof PermissionCallbacks) {
                ((PermissionCallbacks) o).onPermissionDenied(requestCode, denied);
            }
            // 全部权限被授予时通过 LiveData 发布请求码
            if (!granted.isEmpty() && denied.isEmpty()) {
                // Runs once per receiver, so with two receivers the same request code is set
                // twice; setValue is a LiveData method that has to be called on the main thread.
                PermissionLiveData.getInstance().getLiveData().setValue(requestCode);
            }
        }
    }

    public static void showRationaleFromFragment(
            @NonNull Fragment fragment,
            @NonNull String rationale,
            @NonNull String title,
            @NonNull String permissionText,
            @NonNull String permissionNotText,
            int requestCode) {
        try {
            // Builds the same dialog as showRationaleFromActivity, but hosted by a support
            // Fragment; failures are printed and swallowed.
            new PermissionDialog.Builder(fragment, rationale)
                    .setTitle(title)
                    .setPositiveButton(permissionText)
                    .setNegativeButton(permissionNotText, null)
                    .setRequestCode(requestCode)
                    .build()
                    .show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 在原生 Fragment 中显示权限说明对话框
    public static void showRationaleFromNativeFragment(
            @NonNull android.app.Fragment fragment,
            @NonNull String rationale,
            @NonNull String title,
            @NonNull String permissionText,
            @NonNull String permissionNotText,
            int requestCode) {
        try {
            // Same as the support Fragment variant, for a platform Fragment.
            new PermissionDialog.Builder(fragment, rationale)
                    .setTitle(title)
                    .setPositiveButton(permissionText)
                    .setNegativeButton(permissionNotText, null)
                    .setRequestCode(requestCode)
                    .build()
                    .show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
