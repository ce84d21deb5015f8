/*
 * Pairs Retrofit's HTTP failure for a response with an optional parsed error body.
 */
package de.fenrorel.lounge.data.rest.http

import de.fenrorel.lounge.network.data.model.ErrorBody
import retrofit2.HttpException
import retrofit2.Response

class ExtendedHttpException(val errorBody: ErrorBody?, response: Response<*>): HttpException(response)
