/*
 * Reports ad actions (dismiss, reward, click, play, show) by filling a fresh
 * LinesNotifyPerformed.KiloTaggingCoalescing_2 record and passing it to PickSpecialBaselines on
 * the object returned by ChewaSymbolsDependency_2.DestGatherRecovery(). Every call uses the same
 * SlabInsertsYesterday constant. The five methods differ only in the string put in
 * JouleFootersImmutable, so that field alone tells the actions apart. Each call creates its own
 * record and completion listener, so calls share no state.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ParFieldsExpression.Task;

public class KiloTaggingCoalescing_2 {

    /**
     * Arguments map onto the record in a fixed way: adCacheId to BsFindingAttachments, adScenes to
     * PageUplinkFaeroese, adType to LhForwardSedentary and adUnitId to LightBetterReferences. The
     * other four report methods use the same mapping.
     */
    public static void reportDismiss(Context context, String adCacheId,
                            String adScenes, String adType, String adUnitId){
        com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed.KiloTaggingCoalescing_2 record = new com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed.KiloTaggingCoalescing_2();
        record.BsFindingAttachments = adCacheId;
        record.PageUplinkFaeroese = adScenes;
        record.LhForwardSedentary = adType;
        record.LightBetterReferences = adUnitId;
        // The literal "dismiss" is the only thing separating this report from the others sent
        // under the same constant, so the five literals must stay distinct.
        record.JouleFootersImmutable ="dismiss";

        // The record is sent under SlabInsertsYesterday, the constant every method in this class
        // uses, together with a listener typed for a Boolean task.
        com.telsavio.telsavio.EulerProductPredicates.ChewaSymbolsDependency_2.DestGatherRecovery().PickSpecialBaselines( context,
                com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.SlabInsertsYesterday,record ,new com.telsavio.telsavio.ParFieldsExpression.CompletionListener<Boolean>() {
                    // On completion, the listener's only work is to call PickSpecialBaselines on
                    // the task it receives; nothing here reads the task's Boolean result.
                    @Override
                    public void KiloTaggingCoalescing(@NonNull Task<Boolean> task) {
                        task.PickSpecialBaselines();
                    }
                } );
    }
    /**
     * Same flow as reportDismiss, with the action literal "reward".
     */
    public static void reportReward(Context context,String adCacheId,
                           String adScenes, String adType, String adUnitId){
        com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed.KiloTaggingCoalescing_2 record = new com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed.KiloTaggingCoalescing_2();
        record.BsFindingAttachments = adCacheId;
        record.PageUplinkFaeroese = adScenes;
        record.LhForwardSedentary = adType;
        record.LightBetterReferences = adUnitId;
        record.JouleFootersImmutable = "reward";
        com.telsavio.telsavio.EulerProductPredicates.ChewaSymbolsDependency_2.DestGatherRecovery().PickSpecialBaselines( context,
                com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.SlabInsertsYesterday,record ,new com.telsavio.telsavio.ParFieldsExpression.CompletionListener<Boolean>() {
                    @Override
                    public void KiloTaggingCoalescing(@NonNull Task<Boolean> task) {
                        task.PickSpecialBaselines();
                    }
                } );
    }

    /**
     * Same flow, with "click"; adType and adUnitId land in LhForwardSedentary and
     * LightBetterReferences as in the other methods.
     */
    public static void reportClick(Context context,String adCacheId,
                             String adScenes, String adType, String adUnitId){
        com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed.KiloTaggingCoalescing_2 record = new com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed.KiloTaggingCoalescing_2();
        record.BsFindingAttachments = adCacheId;
        record.PageUplinkFaeroese = adScenes;
        record.LhForwardSedentary = adType;
        record.LightBetterReferences = adUnitId;
        record.JouleFootersImmutable = "click";
        com.telsavio.telsavio.EulerProductPredicates.ChewaSymbolsDependency_2.DestGatherRecovery().PickSpecialBaselines( context,
                com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.SlabInsertsYesterday,record ,new com.telsavio.telsavio.ParFieldsExpression.CompletionListener<Boolean>() {
                    @Override
                    public void KiloTaggingCoalescing(@NonNull Task<Boolean> task) {
                        task.PickSpecialBaselines();
                    }
                } );
    }


    /**
     * Same flow, with the action literal "play"; the record and listener are built anew for this
     * call.
     */
    public static void reportPlay(Context context,String adCacheId,
                            String adScenes, String adType, String adUnitId){
        com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed.KiloTaggingCoalescing_2 record = new com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed.KiloTaggingCoalescing_2();
        record.BsFindingAttachments = adCacheId;
        record.PageUplinkFaeroese = adScenes;
        record.LhForwardSedentary = adType;
        record.LightBetterReferences = adUnitId;
        record.JouleFootersImmutable = "play";
        com.telsavio.telsavio.EulerProductPredicates.ChewaSymbolsDependency_2.DestGatherRecovery().PickSpecialBaselines( context,
                com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.SlabInsertsYesterday,record ,new com.telsavio.telsavio.ParFieldsExpression.CompletionListener<Boolean>() {
                    @Override
                    public void KiloTaggingCoalescing(@NonNull Task<Boolean> task) {
                        task.PickSpecialBaselines();
                    }
                } );
    }

    /**
     * Same flow, with "show", the last of the five action literals sent under
     * SlabInsertsYesterday.
     */
    public static void reportShow(Context context,String adCacheId,
                           String adScenes, String adType, String adUnitId){
        com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed.KiloTaggingCoalescing_2 record = new com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed.KiloTaggingCoalescing_2();
        record.BsFindingAttachments = adCacheId;
        record.PageUplinkFaeroese = adScenes;
        record.LhForwardSedentary = adType;
        record.LightBetterReferences = adUnitId;
        record.JouleFootersImmutable = "show";
        com.telsavio.telsavio.EulerProductPredicates.ChewaSymbolsDependency_2.DestGatherRecovery().PickSpecialBaselines( context,
                com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.SlabInsertsYesterday,record ,new com.telsavio.telsavio.ParFieldsExpression.CompletionListener<Boolean>() {
                    @Override
                    public void KiloTaggingCoalescing(@NonNull Task<Boolean> task) {
                        task.PickSpecialBaselines();
                    }
                } );
    }
}
