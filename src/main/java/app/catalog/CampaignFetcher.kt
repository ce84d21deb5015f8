/*
 * Wraps the nullable joined-loyalty-programs result in an Optional so it can pass through an
 * RxJava Single, which does not accept null values.
 */
package app.catalog

import java.util.Optional

class CampaignFetcher(
    private val repository: CampaignRepository
) {
    suspend operator fun invoke(): Optional<JoinedLoyaltyProgramData> {
        return Optional.ofNullable(repository.dataSource.getJoinedLoyaltyPrograms())
    }
}
