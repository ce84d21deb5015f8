/*
 * Lists the two sign-on premise constants, which carry no fields or behaviour.
 */
package de.fenrorel.lounge.sso;

public enum SignOnPremise {
    ZALANDO,
    LOUNGE
}
