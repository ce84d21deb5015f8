/*
 * Unchecked exception whose message includes the deeplink URL that was received.
 */
package de.fenrorel.lounge.domain

class UnknownDeeplinkException(url: String) : RuntimeException("Unknwon Deeplink Received: $url")
