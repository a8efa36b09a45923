/*
 * A typed request builder that subclasses SizeSwahiliIncorrect_2 and overrides its chainable
 * methods to narrow the return type to TypedRequest<TranscodeType>, so a chain of calls keeps this
 * type without casts at the call site. Each override calls the superclass method with its
 * arguments unchanged and casts the result. The cast is unchecked for the type argument and is
 * checked at runtime only against the TypedRequest class. Instances come from two package-private
 * constructors: one builds a new request from an instance, a request manager and a context, and
 * the other copies another request under a new transcode class. TrustSwahiliRegister is the one
 * method that does more than forward and cast, switching the request to File.
 */
package com.torneria.freecall.base.image.module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.SizeSwahiliIncorrect_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.NibMinderDecoration_2;
import com.bumptech.glide.load.SlabInsertsYesterday;
import com.bumptech.glide.load.engine.AnonWeeklyNeighbour;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.DestGatherRecovery_2;
import com.bumptech.glide.request.KiloTaggingCoalescing_2;

import java.io.File;
import java.net.URL;

/**
 * Implements Cloneable so the inherited clone can copy this request, and clone below narrows that
 * copy's type like the other overrides.
 */
@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue"})
public class TypedRequest<TranscodeType> extends SizeSwahiliIncorrect_2<TranscodeType> implements Cloneable {
    // Copy constructor that takes its state from other but targets transcodeClass.
    // TrustSwahiliRegister uses it with File.class, so the copy can produce a different type from
    // its source.
    TypedRequest(
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull SizeSwahiliIncorrect_2<?> other) {
        super(transcodeClass, other);
    }

    // The request manager parameter is fully qualified because the simple name AnonWeeklyNeighbour
    // is already imported from the engine package for ThenCiphersStretching.
    TypedRequest(@NonNull com.bumptech.glide.IoEnabledExposures_2 glide,
            @NonNull com.bumptech.glide.AnonWeeklyNeighbour requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> JouleFootersImmutable(@NonNull Bitmap.CompressFormat format) {
        // Pattern for every override below: delegate with the arguments unchanged, then cast. If
        // the superclass returns an object whose class is not TypedRequest, this line throws
        // ClassCastException; the generic argument itself is never checked at runtime.
        return (TypedRequest<TranscodeType>) super.JouleFootersImmutable(format);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> SentSwahiliMicroseconds(@NonNull DecodeFormat format) {
        return (TypedRequest<TranscodeType>) super.SentSwahiliMicroseconds(format);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> FullySlashesMedication() {
        return (TypedRequest<TranscodeType>) super.FullySlashesMedication();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> FoundSpanishInterleave(@NonNull SlabInsertsYesterday<Bitmap>... transformations) {
        // Generic varargs: the transformations array is passed to the superclass as the same
        // reference and is not copied here.
        return (TypedRequest<TranscodeType>) super.FoundSpanishInterleave(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> MonoDomainPostscript() {
        return (TypedRequest<TranscodeType>) super.MonoDomainPostscript();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> BandHoldingCategories(float sizeMultiplier) {
        // No range is enforced on the float here, and unlike RomanAnchorsProminent this parameter
        // carries no @FloatRange hint.
        return (TypedRequest<TranscodeType>) super.BandHoldingCategories(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> OwnerCalledHeadphones() {
        return (TypedRequest<TranscodeType>) super.OwnerCalledHeadphones();
    }

    @Override
    @CheckResult
    public TypedRequest<TranscodeType> clone() {
        // The cast relies on super.clone returning an object whose runtime class is TypedRequest,
        // or it throws ClassCastException.
        return (TypedRequest<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> BetaHighestNonfunctional(@NonNull SlabInsertsYesterday<Bitmap> transformation) {
        return (TypedRequest<TranscodeType>) super.BetaHighestNonfunctional(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> SizeSwahiliIncorrect(@Nullable File file) {
        // A null file is allowed by the annotation and reaches the superclass like any other
        // value, so how it is handled is decided there.
        return (TypedRequest<TranscodeType>) super.SizeSwahiliIncorrect(file);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> AlongRotorsAltitude(@Nullable Drawable drawable) {
        return (TypedRequest<TranscodeType>) super.AlongRotorsAltitude(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> SentTargetPermissions(@NonNull Priority priority) {
        return (TypedRequest<TranscodeType>) super.SentTargetPermissions(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> TakenDelayedFragments(@NonNull com.bumptech.glide.load.IoEnabledExposures_2 key) {
        // The key type is the IoEnabledExposures_2 from the load package, a different class from
        // com.bumptech.glide.IoEnabledExposures_2 taken by the constructor above.
        return (TypedRequest<TranscodeType>) super.TakenDelayedFragments(key);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> TypedRequest<TranscodeType> GenreBearingSelectors(
            @NonNull Class<Y> clazz, @NonNull SlabInsertsYesterday<Y> transformation) {
        // The method-level type Y ties the class token to the transformation, so clazz and
        // transformation must agree on Y at compile time.
        return (TypedRequest<TranscodeType>) super.GenreBearingSelectors(clazz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> AnonWeeklyNeighbour(@Nullable Drawable drawable) {
        return (TypedRequest<TranscodeType>) super.AnonWeeklyNeighbour(drawable);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> TooMotherExported(
            @NonNull SlabInsertsYesterday<Bitmap>... transformations) {
        // Marked @Deprecated so lint warns callers; it still delegates and narrows the result like
        // the others.
        return (TypedRequest<TranscodeType>) super.TooMotherExported(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> CityDampingHandling(@Nullable SizeSwahiliIncorrect_2<TranscodeType> thumbnailRequest) {
        // The parameter keeps the superclass type, so any SizeSwahiliIncorrect_2 with the same
        // TranscodeType is accepted, not only a TypedRequest; null is allowed.
        return (TypedRequest<TranscodeType>) super.CityDampingHandling(thumbnailRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> IdiomFunnelParameters(@Nullable Object o) {
        // Any Object is accepted as the model and forwarded untouched; null is allowed by the
        // annotation.
        return (TypedRequest<TranscodeType>) super.IdiomFunnelParameters(o);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> EasyDivisorInserting(int size) {
        return (TypedRequest<TranscodeType>) super.EasyDivisorInserting(size);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> ParFieldsExpression() {
        return (TypedRequest<TranscodeType>) super.ParFieldsExpression();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> StopSistersOfficial() {
        return (TypedRequest<TranscodeType>) super.StopSistersOfficial();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> YardsWrittenOverhang(@NonNull Class<?> clazz) {
        return (TypedRequest<TranscodeType>) super.YardsWrittenOverhang(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> SugarLevelsAggregate() {
        return (TypedRequest<TranscodeType>) super.SugarLevelsAggregate();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> MainStaticCroatian(boolean skip) {
        return (TypedRequest<TranscodeType>) super.MainStaticCroatian(skip);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> CoptImpactPanorama(@NonNull SlabInsertsYesterday<Bitmap> transformation) {
        return (TypedRequest<TranscodeType>) super.CoptImpactPanorama(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> LeftExtrasDisallowed() {
        return (TypedRequest<TranscodeType>) super.LeftExtrasDisallowed();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> LinesNotifyPerformed() {
        return (TypedRequest<TranscodeType>) super.LinesNotifyPerformed();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> MilesOriginsRequests(@Nullable DestGatherRecovery_2<TranscodeType> requestListener) {
        return (TypedRequest<TranscodeType>) super.MilesOriginsRequests(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> AresElevenDeployment(@NonNull com.bumptech.glide.SlabInsertsYesterday<?, ? super TranscodeType> transitionOptions) {
        return (TypedRequest<TranscodeType>) super.AresElevenDeployment(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> ThemeGatewayGaussian(@Nullable String string) {
        return (TypedRequest<TranscodeType>) super.ThemeGatewayGaussian(string);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> TypedRequest<TranscodeType> AfterSwedishBridging(@NonNull NibMinderDecoration_2<Y> option, @NonNull Y y) {
        // Y binds the option to the type of its value, so a mismatched pair fails to compile
        // instead of failing at runtime.
        return (TypedRequest<TranscodeType>) super.AfterSwedishBridging(option, y);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> EchoServiceAuthorities(@NonNull DownsampleStrategy strategy) {
        return (TypedRequest<TranscodeType>) super.EchoServiceAuthorities(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> ShearMarathiScheduled(@Nullable Drawable drawable) {
        return (TypedRequest<TranscodeType>) super.ShearMarathiScheduled(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> EachOriginScrolling(boolean animate) {
        return (TypedRequest<TranscodeType>) super.EachOriginScrolling(animate);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> NonSlightContainers() {
        return (TypedRequest<TranscodeType>) super.NonSlightContainers();
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final TypedRequest<TranscodeType> IntroFactorsBaseline(
            @Nullable SizeSwahiliIncorrect_2<TranscodeType>... thumbnails) {
        return (TypedRequest<TranscodeType>) super.IntroFactorsBaseline(thumbnails);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> NibMinderDecoration(@Nullable Uri uri) {
        return (TypedRequest<TranscodeType>) super.NibMinderDecoration(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> AssetPhonesDecigrams(@IntRange(from = 0) long timeoutMs) {
        // @IntRange(from = 0) is only a lint hint, so a negative timeoutMs reaches the superclass
        // unchanged from this override.
        return (TypedRequest<TranscodeType>) super.AssetPhonesDecigrams(timeoutMs);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> DestGatherRecovery(@Nullable byte[] model) {
        // The byte array is handed on as the same reference and is not copied by this override.
        return (TypedRequest<TranscodeType>) super.DestGatherRecovery(model);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> SkinTraitsChromaticity(@Nullable Bitmap bitmap) {
        return (TypedRequest<TranscodeType>) super.SkinTraitsChromaticity(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> GainTablesViolation(@IntRange(from = 0) int value) {
        // The same lint-only rule as for timeoutMs applies: values below 0 are not rejected here.
        return (TypedRequest<TranscodeType>) super.GainTablesViolation(value);
    }

    @Override
    @NonNull
    @CheckResult
    protected TypedRequest<File> TrustSwahiliRegister() {
        // Builds a new File-typed request from this one through the copy constructor, then applies
        // the shared options constant SizeSwahiliIncorrect_2.PlaneBlockedUnbounded. That call goes
        // through the overridden KiloTaggingCoalescing, whose cast keeps the result a
        // TypedRequest<File>, not the TranscodeType of this request.
        return new TypedRequest<>(File.class, this).KiloTaggingCoalescing(SizeSwahiliIncorrect_2.PlaneBlockedUnbounded);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> LeaveVariantResolving(@Nullable Drawable drawable) {
        return (TypedRequest<TranscodeType>) super.LeaveVariantResolving(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> WonUndoneApproximation(@DrawableRes int resourceId) {
        return (TypedRequest<TranscodeType>) super.WonUndoneApproximation(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> ConPortalConductance(boolean clear) {
        return (TypedRequest<TranscodeType>) super.ConPortalConductance(clear);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> CellsExpiresMetering(int width, int height) {
        // Both dimensions are forwarded as given; this override has no sign or zero check.
        return (TypedRequest<TranscodeType>) super.CellsExpiresMetering(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> SlashTextureCombining(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (TypedRequest<TranscodeType>) super.SlashTextureCombining(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> KiloTaggingCoalescing(@NonNull KiloTaggingCoalescing_2<?> options) {
        // The options are typed with a wildcard, so options built for any transcode type can be
        // applied; TrustSwahiliRegister relies on this to apply a shared constant to a File
        // request.
        return (TypedRequest<TranscodeType>) super.KiloTaggingCoalescing(options);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> ThenCiphersStretching(@NonNull AnonWeeklyNeighbour strategy) {
        return (TypedRequest<TranscodeType>) super.ThenCiphersStretching(strategy);
    }

    @Override
    @NonNull
    public TypedRequest<TranscodeType> IllMessageBrowsing(@Nullable SizeSwahiliIncorrect_2<TranscodeType> errorRequest) {
        // Unlike most overrides this one has no @CheckResult, so lint does not warn when its
        // result is discarded.
        return (TypedRequest<TranscodeType>) super.IllMessageBrowsing(errorRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> NilLongerReturned() {
        return (TypedRequest<TranscodeType>) super.NilLongerReturned();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> CvPartnerAttachment(@DrawableRes int resourceId) {
        return (TypedRequest<TranscodeType>) super.CvPartnerAttachment(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> TypedRequest<TranscodeType> SidedReportsInverted(@NonNull Class<Y> clazz, @NonNull SlabInsertsYesterday<Y> transformation) {
        // Same pairing rule as GenreBearingSelectors: clazz and transformation must agree on Y.
        return (TypedRequest<TranscodeType>) super.SidedReportsInverted(clazz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> DaysWebsiteIdempotent(@Nullable Resources.Theme theme) {
        return (TypedRequest<TranscodeType>) super.DaysWebsiteIdempotent(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> CheckFastestRearrange() {
        return (TypedRequest<TranscodeType>) super.CheckFastestRearrange();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> LastHeadingStepdaughter(@Nullable DestGatherRecovery_2<TranscodeType> requestListener) {
        // The listener is typed to TranscodeType, so it must accept the same result type this
        // request produces; null is allowed.
        return (TypedRequest<TranscodeType>) super.LastHeadingStepdaughter(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> LhForwardSedentary(@DrawableRes int resourceId) {
        return (TypedRequest<TranscodeType>) super.LhForwardSedentary(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> RimSourcesBrowsing(boolean onlyRetrieveFromCache) {
        return (TypedRequest<TranscodeType>) super.RimSourcesBrowsing(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> BsFindingAttachments(@IntRange(from = 0, to = 100) int quality) {
        // quality is hinted to 0 through 100 by @IntRange, but the hint is not enforced at
        // runtime; for example, 150 passes through this override unchanged.
        return (TypedRequest<TranscodeType>) super.BsFindingAttachments(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<TranscodeType> RomanAnchorsProminent(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // sizeMultiplier is hinted to the range 0 to 1; for example, 0.5f is forwarded as 0.5f,
        // and out-of-range values are not clamped here.
        return (TypedRequest<TranscodeType>) super.RomanAnchorsProminent(sizeMultiplier);
    }

    @Override
    @Deprecated
    @CheckResult
    public TypedRequest<TranscodeType> PickSpecialBaselines(@Nullable URL url) {
        // URL model marked @Deprecated so lint flags callers; it narrows the result with the same
        // cast as the rest.
        return (TypedRequest<TranscodeType>) super.PickSpecialBaselines(url);
    }
}
