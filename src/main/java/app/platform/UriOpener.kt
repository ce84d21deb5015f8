package app.platform

import android.content.Context

/**
 * Opens links from context.
 */
class UriOpener(val context: Context)
