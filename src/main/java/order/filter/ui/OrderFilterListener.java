/*
 * Callback invoked with the selected order filter model.
 */
package order.filter.ui;

import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel;

public interface OrderFilterListener {
  void onFilterSelected(final OrderFilterUiModel filter);
}
