/*
 * Campaign error whose code, message and cause are all supplied by the caller rather than fixed.
 */
package de.fenrorel.lounge.catalog.domain;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class UnknownCampaignDomainException extends CampaignDomainException {
    public UnknownCampaignDomainException(ErrorCodes errorCodes, String message, Throwable cause) {
        super(errorCodes, message, cause);
    }
}
