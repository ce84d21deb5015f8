/*
 * Declares a factory returning an instance of service type T for a base URL.
 */
package de.fenrorel.lounge.core.data.rest

interface RetrofitProvider {

    fun <T> create(service: Class<T>, baseUrl: String): T

}
