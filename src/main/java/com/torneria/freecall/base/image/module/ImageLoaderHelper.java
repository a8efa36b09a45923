/*
 * Static entry points that forward each call to a matching static method on IoEnabledExposures_2,
 * giving the app one place to get cache directories, request managers and the shared instance.
 * Each with overload passes its host object straight through and casts the result to
 * ImageRequestManager. The init and tearDown methods are marked visible for testing and hand a
 * prebuilt instance or a builder to the delegate, or call its reset method.
 */
package com.torneria.freecall.base.image.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.IoEnabledExposures_2;
import com.bumptech.glide.PickSpecialBaselines_2;

import java.io.File;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ImageLoaderHelper {
    // Private constructor so the class cannot be instantiated; together with final, all use goes
    // through the static methods.
    private ImageLoaderHelper() {
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Annotated nullable, so callers must handle a null directory, which comes back from the
        // delegate unchanged.
        return IoEnabledExposures_2.ParFieldsExpression(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Same as the one-argument form, but cacheName is passed through as chosen by the caller.
        return IoEnabledExposures_2.MonoDomainPostscript(context, cacheName);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Context context) {
        // The cast is checked at runtime: if the delegate returns a manager of another class, a
        // ClassCastException is thrown here.
        return (ImageRequestManager) IoEnabledExposures_2.LightBetterReferences(context);
    }

    @SuppressWarnings("deprecation")
    @NonNull
    public static ImageRequestManager with(@NonNull FragmentActivity activity) {
        return (ImageRequestManager) IoEnabledExposures_2.AlongRotorsAltitude(activity);
    }

    @SuppressWarnings("deprecation")
    @NonNull
    public static ImageRequestManager with(@NonNull Activity activity) {
        return (ImageRequestManager) IoEnabledExposures_2.BsFindingAttachments(activity);
    }

    @SuppressWarnings("deprecation")
    @NonNull
    public static ImageRequestManager with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (ImageRequestManager) IoEnabledExposures_2.WonUndoneApproximation(fragment);
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    @NonNull
    public static ImageRequestManager with(@NonNull Fragment fragment) {
        // Takes the platform android.app.Fragment, which is a different class from the androidx
        // Fragment above; the compiler picks the overload by the argument's static type.
        return (ImageRequestManager) IoEnabledExposures_2.LhForwardSedentary(fragment);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull View view) {
        return (ImageRequestManager) IoEnabledExposures_2.LeaveVariantResolving(view);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        IoEnabledExposures_2.NilLongerReturned();
    }

    @NonNull
    public static IoEnabledExposures_2 get(@NonNull Context context) {
        // Unlike the with overloads, this returns the IoEnabledExposures_2 instance itself, with
        // no cast.
        return IoEnabledExposures_2.PickSpecialBaselines(context);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    @Deprecated
    public static void init(IoEnabledExposures_2 glide) {
        // Deprecated test hook that hands over a prebuilt instance; the overload below takes a
        // Context and a PickSpecialBaselines_2 builder instead.
        IoEnabledExposures_2.SlashTextureCombining(glide);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Context context, @NonNull PickSpecialBaselines_2 builder) {
        IoEnabledExposures_2.IdiomFunnelParameters(context, builder);
    }
}
