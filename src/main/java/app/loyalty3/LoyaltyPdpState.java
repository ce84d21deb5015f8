package app.loyalty3;

import android.os.Parcelable;

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyPdpData;

/**
 * Extends Parcelable, so implementations must supply writeToParcel and describeContents.
 */
public interface LoyaltyPdpState extends Parcelable {
    boolean isLoyaltyEnabled();

    boolean isTurnedOn();

    LoyaltyPdpData.TurnOnPriority getTurnOnPriority();

    String getTitle();

    ThemeColors getBenefit();
}
