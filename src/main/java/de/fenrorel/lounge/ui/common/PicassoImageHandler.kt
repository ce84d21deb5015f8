/*
 * Turns each ImageRequest into a Picasso RequestCreator, then either fetches a Bitmap
 * synchronously or loads asynchronously into an ImageView or a callback Target. Every request is
 * recycled once its fields have been read, so nothing may touch the request after recycle.
 * Callback targets are kept in a list while loading and removed when they succeed or fail.
 */
package de.fenrorel.lounge.ui.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

import de.fenrorel.lounge.util.StringUtil

class PicassoImageHandler(private val picasso: Picasso) : ImageHandler {

    // Holds strong references to pending targets so they are not garbage collected before loading ends
    private val savedTargetsFromGC = ArrayList<Target>()

    /**
     * creator.get() runs the load synchronously on the calling thread and returns the decoded
     * bitmap.
     */
    override fun get(request: ImageRequest): Bitmap {
        val creator = buildCreator(request)
        // Recycling before get() is fine because the creator already holds every value it needs
        // from the request.
        ImageRequest.recycle(request)
        return creator.get()
    }

    override fun load(request: ImageRequest) {
        val creator = buildCreator(request)
        if (request.hasTarget()) {
            val target = request.target
            val uri = request.uri
            val wrappedCallback = wrapCallback(target, uri)

            // The target is added before into() because Picasso can deliver a memory-cached bitmap
            // inside into(). The remove in the callback must then find the entry.
            savedTargetsFromGC.add(wrappedCallback)
            creator.into(wrappedCallback)
        } else {
            creator.into(request.imageView)
        }

        ImageRequest.recycle(request)
    }

    private fun buildCreator(request: ImageRequest): RequestCreator {
        // A null or empty uri falls back to the drawable resource id.
        val creator =
            if (StringUtil.isNullOrEmpty(request.uri)) picasso.load(request.drawableId)
            else picasso.load(request.uri)

        if (request.isFit) {
            creator.fit()
        }
        if (request.hasSize()) {
            creator.resize(request.width, request.height)
        }
        if (request.isCenterCrop) {
            creator.centerCrop()
        }
        if (request.isCenterInside) {
            creator.centerInside()
        }
        if (!request.isFade) {
            creator.noFade()
        }
        if (request.isCircleTransformation) {
            creator.transform(CircleTransform())
        }

        // The error drawable is always applied, whatever the request asks for.
        creator.error(ImageConfig.ERROR_DRAWABLE_ID).config(request.config)

        // -1 marks "no placeholder resource"; any other id is passed through.
        if (request.placeHolderId != -1) {
            creator.placeholder(request.placeHolderId)
        }

        if (request.placeHolderDrawable != null) {
            creator.placeholder(request.placeHolderDrawable)
        }

        if (request.isNoPlaceholder) {
            creator.noPlaceholder()
        }

        // A caching key replaces the uri as Picasso's cache key, so different uris with the same
        // key share one cache entry.
        if (request.cachingKey != null) {
            creator.stableKey(request.cachingKey)
        }

        return creator
    }

    /**
     * Each returned Target removes itself from the list on either outcome, then reports to the
     * caller with the original url.
     */
    private fun wrapCallback(callback: ImageRequest.Callback, url: String): Target =
        object : Target {
            override fun onPrepareLoad(drawable: Drawable?) {}

            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                savedTargetsFromGC.remove(this)
                callback.onLoadingComplete(url, bitmap)
            }

            override fun onBitmapFailed(drawable: Drawable?) {
                savedTargetsFromGC.remove(this)
                callback.onLoadingFailed(url)
            }
        }
}
