/*
 * Campaign-expired error carrying its matching error code, with null message and null cause.
 */
package de.fenrorel.lounge.catalog.domain;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class CampaignExpiredDomainException extends CampaignDomainException {

    public CampaignExpiredDomainException() {
        super(ErrorCodes.CATALOG_CAMPAIGN_EXPIRED, null, null);
    }
}
