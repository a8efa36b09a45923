/*
 * Parameter object carrying one SkuDetails, filled through the nested builder that
 * ChewaSymbolsDependency returns. The builder stores the details, and its KiloTaggingCoalescing
 * copies them into a new instance.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * Parameters holding a {@link SkuDetails}.
 */
public class LinesNotifyPerformed {
   private SkuDetails skuDetails;

   @NonNull
   public SkuDetails KiloTaggingCoalescing() {
      return this.skuDetails;
   }

   @NonNull
   public static KiloTaggingCoalescing_2 ChewaSymbolsDependency() {
      return new LinesNotifyPerformed.KiloTaggingCoalescing_2();
   }

   public static class KiloTaggingCoalescing_2 {
      private SkuDetails skuDetails;

      @NonNull
      public LinesNotifyPerformed.KiloTaggingCoalescing_2 ChewaSymbolsDependency(@NonNull SkuDetails skuDetails) {
         this.skuDetails = skuDetails;
         return this;
      }

      @NonNull
      public LinesNotifyPerformed KiloTaggingCoalescing() {
         // Building fails with IllegalArgumentException until a non-null SkuDetails has been set;
         // setting it again just replaces the earlier value.
         if (skuDetails == null) {
            throw new IllegalArgumentException("SkuDetails must be set");
         }
         LinesNotifyPerformed params = new LinesNotifyPerformed();
         params.skuDetails = skuDetails;
         return params;
      }
   }
}
