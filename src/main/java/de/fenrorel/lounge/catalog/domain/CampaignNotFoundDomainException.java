/*
 * Campaign-not-found error carrying its matching error code, with null message and null cause.
 */
package de.fenrorel.lounge.catalog.domain;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class CampaignNotFoundDomainException extends CampaignDomainException {

    public CampaignNotFoundDomainException() {
        super(ErrorCodes.CATALOG_CAMPAIGN_NOT_FOUND, null, null);
    }
}
