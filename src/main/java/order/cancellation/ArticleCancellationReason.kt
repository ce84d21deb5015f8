/*
 * Pairs a SKU string with a cancellation reason ID string.
 */
package order.cancellation

data class ArticleCancellationReason(val sku: String, val cancellationReasonId: String)
