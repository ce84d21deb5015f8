/*
 * Sealed base for order blocks, each tagged with its OrderBlockType.
 */
package app.order.overview

import de.fenrorel.lounge.order.ui.model.OrderBlockType

sealed class OrderBlockUiModel(val orderBlockType: OrderBlockType)
