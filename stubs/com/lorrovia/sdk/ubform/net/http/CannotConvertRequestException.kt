// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): thrown when a request can't be
// turned into the form it is sent in.
package com.lorrovia.sdk.ubform.net.http

class CannotConvertRequestException(message: String) : Exception(message)
