/*
 * Combines TextImageState and CartListItem into one type without adding any members.
 */
package app.ui.model;

public interface CartErrorSpecs extends TextImageState, CartListItem {
}
