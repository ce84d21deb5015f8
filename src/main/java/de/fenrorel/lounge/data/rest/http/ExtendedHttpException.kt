package de.fenrorel.lounge.data.rest.http

import de.fenrorel.lounge.entity.data.ErrorBody
import retrofit2.HttpException
import xi.w_2

/**
 * errorBody may be null, so callers must not assume a parsed body is present.
 */
class ExtendedHttpException(val errorBody: ErrorBody?, response: w_2<*>): HttpException(response)
