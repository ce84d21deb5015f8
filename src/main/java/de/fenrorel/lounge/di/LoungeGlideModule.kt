/*
 * Glide module that makes Glide load images through the app's own HTTP client.
 */
package de.fenrorel.lounge.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import app.di3.AppComponent2
import imaging.GlideEntryPoint
import loader.HttpClientLoaderFactory
import module.ContextUtils
import utils.NumberUtils

@GlideModule
class LoungeGlideModule : ContextUtils() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The entry point is looked up from the context and cast to AppComponent2 to reach its
        // HTTP client provider, whose client backs the loader factory registered below.
        val glideEntryPoint = NumberUtils.get(GlideEntryPoint::class.java, context)
        registry.j(HttpClientLoaderFactory((glideEntryPoint as AppComponent2).httpClientProvider.get()))
    }
}
