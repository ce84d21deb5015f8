/*
 * Cart list item type that adds no members to ItemScope.
 */
package cart.ui.viewholder;

import app.ui.list.ItemScope;

public interface CartListItem extends ItemScope {
}
