/*
 * Runs the wrapped Single only after a database check. It loads the "campaigns_upcoming"
 * collection and its campaigns, and requires every start date to be now or later. Otherwise it
 * emits InvalidDataException.
 */
package de.fenrorel.lounge.data

import de.fenrorel.lounge.data.room.LoungeDatabase
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * Validates if all the campaigns contained in the [Single] returned with
 * [validate] are still upcoming
 */
class UpcomingStartTimeValidator<T>(private val database: LoungeDatabase) : SingleValidator<T> {

    /**
     * Kotlin's all returns true on an empty list, so a collection with no campaigns passes the
     * check.
     */
    override fun validate(): SingleTransformer<T, T> = SingleTransformer { single ->
        database.archDatabase.collectionDao().getOnce("campaigns_upcoming")
            .flatMap { database.archDatabase.campaignDao().getOnce(it.items) }
            .filter { campaignDataModelList -> campaignDataModelList.all { it.startDate >= System.currentTimeMillis() } }
            .switchIfEmpty(Maybe.error(InvalidDataException()))
            .flatMapSingle { single }
    }
}
