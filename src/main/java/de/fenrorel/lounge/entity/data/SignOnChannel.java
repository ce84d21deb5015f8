/*
 * Two sign-on channels; AuthenticationEvent holds one, or null.
 */
package de.fenrorel.lounge.entity.data;

public enum SignOnChannel {
    SSO_ZALANDO,
    SSO_LOUNGE;
}
