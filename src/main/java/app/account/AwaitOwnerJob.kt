/*
 * Casts the presenter's navigator to MultiTypeHolder and suspends on loadPopularNearYou.
 */
package app.account

import app.multi.MultiTypeHolder

class AwaitOwnerJob(
    private val owner: OrderOverviewPresenter
) {
    suspend operator fun invoke() = (owner.navigator as MultiTypeHolder).loadPopularNearYou()
}
