/*
 * Builds two Android-bound objects from a Context: a RenderScript instance, and a Picasso image
 * loader. The loader has an in-memory LRU cache sized by ImageConfig, an OkHttp-backed disk cache,
 * and a failure listener that forwards errors to Watchdog.
 */
package de.fenrorel.lounge.di

import android.content.Context
import android.net.Uri
import android.renderscript.RenderScript

import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso

import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.common.ImageConfig

class AndroidModule {

    fun provideRenderScript(context: Context): RenderScript {
        return RenderScript.create(context)
    }

    fun providePicasso(context: Context, watchdog: Watchdog): Picasso {
        return Picasso.Builder(context)
            .memoryCache(LruCache(ImageConfig.MEMORY_CACHE_SIZE))
            .indicatorsEnabled(false)
            // 100 MB disk cache
            .downloader(OkHttp3Downloader(context, 104857600))
            .loggingEnabled(false)
            .listener(object : Picasso.Listener {
                // Reports each failed load to Watchdog under the title image loading error, with
                // the URI string under http.url. When Picasso passes a null uri, nothing is sent.
                override fun onImageLoadFailed(picasso: Picasso?, uri: Uri?, e: Exception) {
                    uri?.let {
                        val url = it.toString()
                        watchdog.sendErrorWithTitle("image loading error", e, mapOf("http.url" to url))
                    }
                }
            })
            .build()
    }
}
