package app.customer

import app.helpers.AppRepository
import app.helpers.DataHolder
import app.resources2.ResourceText
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl

/**
 * What the free-delivery sheet reads about the customer: its texts, the stored profile (the
 * free-delivery benefit), the loyalty tier (a DataHolder of kind 0) and the price formatter.
 */
class CustomerProfileDependencies(
    val resourceProvider: ResourceText,
    val profileStorage: CustomerProfileStorageImpl,
    val customerInfoProvider: DataHolder,
    val priceFormatter: AppRepository,
)
