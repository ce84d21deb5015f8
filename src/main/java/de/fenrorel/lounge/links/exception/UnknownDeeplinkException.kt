/*
 * Unchecked exception whose message includes the URL of the received deeplink.
 */
package de.fenrorel.lounge.links.exception

class UnknownDeeplinkException(url: String) : RuntimeException("Unknwon Deeplink Received: $url")
