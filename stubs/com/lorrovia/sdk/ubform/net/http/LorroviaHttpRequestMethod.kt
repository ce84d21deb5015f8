// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the HTTP methods of its requests.
package com.lorrovia.sdk.ubform.net.http

enum class LorroviaHttpRequestMethod {
    GET, POST, PATCH,
}
