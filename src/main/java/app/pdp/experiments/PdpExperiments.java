/*
 * Holds twelve boolean flags as one immutable value. The constructor stores each argument
 * unchanged. equals, hashCode and toString all read the same twelve fields in the same order, so
 * instances built from the same arguments compare equal and print alike. Adding or removing a flag
 * means updating the constructor and all three methods together, keeping the field order
 * consistent.
 */
package app.pdp.experiments;

import androidx.compose.runtime.d0_2;

import tortemex.com.google.protobuf.N2_2;

/**
 * Final, so the instanceof check in equals cannot accept a subclass carrying extra state, and
 * equality stays symmetric.
 */
public final class PdpExperiments {

  public final boolean isBrowsingCampaignsFromPdpEnabled;

  public final boolean isFastDeliveryRemoved;

  public final boolean isCrossPlatformJourneyEnabled;

  public final boolean isDayRangeDeliveryEnabled;

  public final boolean isAntiWasteEnabled;

  public final boolean shouldShowSizeAdvicePDPMeasurement;

  public final boolean shouldShowProductHighlightsPdp;

  public final boolean shouldShowReferenceItemOnPdp;

  public final boolean shouldRepositionDeliveryPromise;

  public final boolean isGPSRTailorEnabled;

  public final boolean isMoreFromSameBrandEnabled;

  public final boolean isSimilarArticlesEnabled;

  /**
   * Flags are taken by position in field order. With twelve adjacent booleans, a swapped pair of
   * arguments still compiles, so callers must follow this order exactly.
   */
  public PdpExperiments(boolean isBrowsingCampaignsFromPdpEnabled, boolean isFastDeliveryRemoved, boolean isCrossPlatformJourneyEnabled, boolean isDayRangeDeliveryEnabled, boolean isAntiWasteEnabled, boolean shouldShowSizeAdvicePDPMeasurement, boolean shouldShowProductHighlightsPdp, boolean shouldShowReferenceItemOnPdp, boolean shouldRepositionDeliveryPromise, boolean isGPSRTailorEnabled, boolean isMoreFromSameBrandEnabled, boolean isSimilarArticlesEnabled) {
    this.isBrowsingCampaignsFromPdpEnabled = isBrowsingCampaignsFromPdpEnabled;
    this.isFastDeliveryRemoved = isFastDeliveryRemoved;
    this.isCrossPlatformJourneyEnabled = isCrossPlatformJourneyEnabled;
    this.isDayRangeDeliveryEnabled = isDayRangeDeliveryEnabled;
    this.isAntiWasteEnabled = isAntiWasteEnabled;
    this.shouldShowSizeAdvicePDPMeasurement = shouldShowSizeAdvicePDPMeasurement;
    this.shouldShowProductHighlightsPdp = shouldShowProductHighlightsPdp;
    this.shouldShowReferenceItemOnPdp = shouldShowReferenceItemOnPdp;
    this.shouldRepositionDeliveryPromise = shouldRepositionDeliveryPromise;
    this.isGPSRTailorEnabled = isGPSRTailorEnabled;
    this.isMoreFromSameBrandEnabled = isMoreFromSameBrandEnabled;
    this.isSimilarArticlesEnabled = isSimilarArticlesEnabled;
  }

  @Override
  public final boolean equals(Object other) {
    // Identity shortcut, so an instance equals itself without any field being read.
    if (this == other) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false here instead of throwing.
    if (!(other instanceof PdpExperiments)) {
      return false;
    }
    PdpExperiments pdpExperiments = (PdpExperiments) other;
    // Flags are compared one at a time in field order, and the method returns false at the first
    // mismatch.
    if (this.isBrowsingCampaignsFromPdpEnabled != pdpExperiments.isBrowsingCampaignsFromPdpEnabled) {
      return false;
    }
    if (this.isFastDeliveryRemoved != pdpExperiments.isFastDeliveryRemoved) {
      return false;
    }
    if (this.isCrossPlatformJourneyEnabled != pdpExperiments.isCrossPlatformJourneyEnabled) {
      return false;
    }
    if (this.isDayRangeDeliveryEnabled != pdpExperiments.isDayRangeDeliveryEnabled) {
      return false;
    }
    if (this.isAntiWasteEnabled != pdpExperiments.isAntiWasteEnabled) {
      return false;
    }
    if (this.shouldShowSizeAdvicePDPMeasurement != pdpExperiments.shouldShowSizeAdvicePDPMeasurement) {
      return false;
    }
    if (this.shouldShowProductHighlightsPdp != pdpExperiments.shouldShowProductHighlightsPdp) {
      return false;
    }
    if (this.shouldShowReferenceItemOnPdp != pdpExperiments.shouldShowReferenceItemOnPdp) {
      return false;
    }
    if (this.shouldRepositionDeliveryPromise != pdpExperiments.shouldRepositionDeliveryPromise) {
      return false;
    }
    if (this.isGPSRTailorEnabled != pdpExperiments.isGPSRTailorEnabled) {
      return false;
    }
    if (this.isMoreFromSameBrandEnabled != pdpExperiments.isMoreFromSameBrandEnabled) {
      return false;
    }
    // Reached only when the eleven earlier flags all matched, so this last comparison decides the
    // result.
    return this.isSimilarArticlesEnabled == pdpExperiments.isSimilarArticlesEnabled;
  }

  @Override
  public final int hashCode() {
    // Seeds with Boolean.hashCode of the first flag times 31: true gives 1231 * 31 = 38161, false
    // gives 1237 * 31 = 38347. That seed is passed through nested N2_2.d calls, each given 31 and
    // the next flag in field order. Boolean.hashCode of the last flag is added outside the chain.
    // It reads exactly the fields equals compares, and reordering them changes the hash.
    return Boolean.hashCode(this.isSimilarArticlesEnabled) + N2_2.d(N2_2.d(N2_2.d(N2_2.d(N2_2.d(N2_2.d(N2_2.d(N2_2.d(N2_2.d(N2_2.d(Boolean.hashCode(this.isBrowsingCampaignsFromPdpEnabled) * 31, 31, this.isFastDeliveryRemoved), 31, this.isCrossPlatformJourneyEnabled), 31, this.isDayRangeDeliveryEnabled), 31, this.isAntiWasteEnabled), 31, this.shouldShowSizeAdvicePDPMeasurement), 31, this.shouldShowProductHighlightsPdp), 31, this.shouldShowReferenceItemOnPdp), 31, this.shouldRepositionDeliveryPromise), 31, this.isGPSRTailorEnabled), 31, this.isMoreFromSameBrandEnabled);
  }

  @Override
  public final String toString() {
    // Appends name=value text for the first eleven flags to the builder, then hands the builder,
    // the last flag and the closing parenthesis to d0_2.o.
    return d0_2.o(new StringBuilder("PdpExperiments(isBrowsingCampaignsFromPdpEnabled=").append(this.isBrowsingCampaignsFromPdpEnabled)
        .append(", isFastDeliveryRemoved=").append(this.isFastDeliveryRemoved).append(", isCrossPlatformJourneyEnabled=").append(this.isCrossPlatformJourneyEnabled)
        .append(", isDayRangeDeliveryEnabled=").append(this.isDayRangeDeliveryEnabled).append(", isAntiWasteEnabled=").append(this.isAntiWasteEnabled)
        .append(", shouldShowSizeAdvicePDPMeasurement=").append(this.shouldShowSizeAdvicePDPMeasurement).append(", shouldShowProductHighlightsPdp=")
        .append(this.shouldShowProductHighlightsPdp).append(", shouldShowReferenceItemOnPdp=").append(this.shouldShowReferenceItemOnPdp)
        .append(", shouldRepositionDeliveryPromise=").append(this.shouldRepositionDeliveryPromise).append(", isGPSRTailorEnabled=").append(this.isGPSRTailorEnabled)
        .append(", isMoreFromSameBrandEnabled=").append(this.isMoreFromSameBrandEnabled).append(", isSimilarArticlesEnabled="), this.isSimilarArticlesEnabled, ")");
  }

}
