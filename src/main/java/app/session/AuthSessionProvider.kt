package app.session

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector

/**
 * The endpoint selector under the name that AuthApiProvider takes it by: the graph hands it the
 * same selector that AuthenticationApi and AccountApi read their hosts from.
 */
typealias AuthSessionProvider = ApiEndpointSelector
