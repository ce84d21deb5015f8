/*
 * Enumerates nine view types: title, success message, header, footer, benefit, call-to-action, and
 * three campaign kinds.
 */
package de.fenrorel.lounge.plusmembership.ui.adapter;

public enum MembershipViewType {
    VIEW_TYPE_TITLE, VIEW_TYPE_SUCCESS_MESSAGE, VIEW_TYPE_OPEN_CAMPAIGN, VIEW_TYPE_UPCOMING_CAMPAIGN,
    VIEW_TYPE_HEADER,  VIEW_TYPE_FOOTER, VIEW_TYPE_BENEFIT, VIEW_TYPE_OPEN_MY_LOUNGE_CTA,
    VIEW_TYPE_PLUS_CALENDAR_CAMPAIGN
}
