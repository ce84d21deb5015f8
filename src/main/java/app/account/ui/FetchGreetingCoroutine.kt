/*
 * Awaits the customer profile and puts the customer's first name into a resource format string to
 * build a greeting.
 */
package app.account.ui

import de.fenrorel.lounge.customer.data.CustomerProfileProviderImpl
import app.helpers.AppComponentHolder
import kotlinx.coroutines.rx3.await
import app.resources2.ResourceText

class FetchGreetingCoroutine(
  private val repository: AppComponentHolder,
) {
  suspend operator fun invoke(): String {
    val customer = (repository.secondary as CustomerProfileProviderImpl).observeCustomerResponse().await()
    return (repository.tertiary as ResourceText).getString(2131951731).format(customer.firstName)
  }
}
