/*
 * Turns image requests into configured loads and starts them into an ImageView, into a callback
 * target, or as a suspending fetch. All three paths build their load through buildRequest, which
 * sets the decode format, the priority, an optional override size and, for ImageView targets, a
 * transition. Callback and fetch loads report back through ImageRequestListener, which posts
 * results to the handler held here. fetchImage suspends until the continuation it passes to its
 * success and failure callbacks is resumed.
 */
package app.imageloading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import app.image.CallbackTarget
import app.image.FailureResponse
import app.image.ImageLoaderDependencies
import app.image.ImageRequest
import app.image.ImageRequest2
import app.image.ImageRequestCallback
import app.image.ImageResult
import app.image.ImageViewTarget
import app.image.TargetAsyncImageRequest
import app.image.RequestFailureCallback
import app.imagefetch.ImageRequestCallbackWrapper
import app.ui.lambdas.TargetFailedCallback
import app.ui.listeners.TargetLoadedCallback
import com.bumptech.glide.Priority
import com.bumptech.glide.j
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.i_2
import com.bumptech.glide.load.resource.bitmap.o_2
import com.bumptech.glide.load.resource.bitmap.t_2
import de.fenrorel.lounge.image.ImageDownloadPriority
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import n4.h_2
import w4.f_2

class ImageLoader(
    val applicationContext: Context,
    val imageLoaderTracer: ImageLoaderDependencies,
    val watchdog: Watchdog,
) {

    /**
     * Bound to the main looper, so everything ImageRequestListener posts here runs on the main
     * thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    fun buildRequest(imageRequest: ImageRequest): j<Drawable> {
        // Fade-enabled requests decode as RGB_565 and all others as ARGB_8888; both n calls below
        // receive this same format.
        val format = when {
            imageRequest.isFadeEnabled -> DecodeFormat.PREFER_RGB_565
            else -> DecodeFormat.PREFER_ARGB_8888
        }
        val context = this.applicationContext
        f_2.c(
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).",
            context
        )
        val requestManager = com.bumptech.glide.b_2.a(context).e.b(context)
        val model = imageRequest.tag
        val requestBuilder = j<Drawable>(requestManager.a, requestManager, Drawable::class.java, requestManager.b).B(model).f()
        f_2.b(format)
        val prioritized = requestBuilder.n(o_2.f, format).n(h_2.a, format).e()
            .l(
                when (imageRequest.priority) {
                    ImageDownloadPriority.LOW -> Priority.LOW
                    ImageDownloadPriority.NORMAL -> Priority.NORMAL
                    ImageDownloadPriority.HIGH -> Priority.HIGH
                }
            )

        val size = imageRequest.size
        // Sizing applies only if at least one dimension is non-zero: 300 by 0 calls j(300,
        // Int.MIN_VALUE), while 0 by 0 skips j entirely.
        val sized = when {
            size.width != 0 || size.height != 0 -> {
                // a zero dimension becomes Int.MIN_VALUE, which keeps the original size
                val width = imageRequest.size.width.takeIf { it != 0 } ?: Int.MIN_VALUE
                val height = imageRequest.size.height.takeIf { it != 0 } ?: Int.MIN_VALUE

                prioritized.j(width, height)
            }
            else -> prioritized
        }

        // Only a TargetAsyncImageRequest aimed at an ImageViewTarget gets its inner request's
        // priority through k and a transition; fetches and callback targets get the sized request
        // unchanged.
        return when {
            imageRequest is TargetAsyncImageRequest && imageRequest.target is ImageViewTarget -> {
                val request = imageRequest.request
                val withPriority = sized.k(request.priority)

                // A fadeDurationMillis of exactly -1 selects the second transition options; any
                // other value, zero included, selects the first.
                if (request.fadeDurationMillis != -1) {
                    val transitionOptions = l4.b_2()

                    transitionOptions.a = e3.b_2(18, false)

                    withPriority.C(transitionOptions)
                } else {
                    val transitionOptions = com.bumptech.glide.a_2<Drawable>()

                    transitionOptions.a = u4.b_2.b

                    withPriority.C(transitionOptions)
                }
            }
            else -> sized
        }
    }

    /**
     * A target that is neither an ImageViewTarget nor a CallbackTarget matches neither branch, so
     * nothing loads and no callback fires.
     */
    fun loadImage(imageRequest: TargetAsyncImageRequest) {
        val target = imageRequest.target

        if (target is ImageViewTarget) {
            val glideReq = buildRequest(imageRequest)

            val view = target.imageView

            w4.l_2.a()
            f_2.b(view)

            // 2048 marks an already set transformation; only then the scale type is left alone
            val options: s4.a_2<*> =
                if (!s4.a_2.h(glideReq.a, 2048) && glideReq.k && view.scaleType != null) {
                    // CENTER, MATRIX and the other unlisted scale types keep glideReq. The listed
                    // ones get a clone, which leaves glideReq unchanged, and every cloned branch
                    // except CENTER_CROP also sets q. FIT_XY gets the same options as
                    // CENTER_INSIDE.
                    when (view.scaleType) {
                        ImageView.ScaleType.CENTER_CROP -> glideReq.clone()
                            .i(
                                com.bumptech.glide.load.resource.bitmap.m_2.d,
                                com.bumptech.glide.load.resource.bitmap.h_2()
                            )
                        ImageView.ScaleType.CENTER_INSIDE -> glideReq.clone()
                            .i(com.bumptech.glide.load.resource.bitmap.m_2.c, i_2())
                            .also { it.q = true }
                        ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_END -> glideReq.clone()
                            .i(com.bumptech.glide.load.resource.bitmap.m_2.b, t_2())
                            .also { it.q = true }
                        ImageView.ScaleType.FIT_XY -> glideReq.clone()
                            .i(com.bumptech.glide.load.resource.bitmap.m_2.c, i_2())
                            .also { it.q = true }
                        else -> glideReq
                    }
                } else glideReq

            val resultClass = glideReq.u

            // The transcode class selects the view target: Bitmap gives the variant built with 0,
            // and any Drawable subtype gives the one built with 1. Any other class throws before a
            // load starts.
            val viewTarget = if (Bitmap::class.java == resultClass) {
                t4.a_2(view, 0)
            } else {
                if (!Drawable::class.java.isAssignableFrom(resultClass)) {
                    throw IllegalArgumentException(
                        "Unhandled class: " + resultClass + ", try .as*(Class).transcode(ResourceTranscoder)"
                    )
                }
                t4.a_2(view, 1)
            }

            // The options passed here may be the scale-type clone, while the view target was
            // chosen from glideReq's own class.
            glideReq.z(viewTarget, null, options, f_2.a)
        } else if (target is CallbackTarget) {
            val request = imageRequest.request
            // Null when the request data is not a String; the same cast supplies the listener key
            // below.
            val cTag = request.data as? String
            val callback = ImageRequestCallback(
                imageLoaderTracer,
                System.currentTimeMillis() * 1000,
                cTag
            )

            val glideRequest = buildRequest(imageRequest)

            // Success reaches the target through TargetLoadedCallback and failure reaches
            // TargetFailedCallback, which also holds the tracing callback; the listener posts both
            // to the main handler.
            val listenedRequest = glideRequest.A(
                ImageRequestListener(
                    loader = this,
                    callback = TargetLoadedCallback(target, 2, this),
                    key = request.data as? String,
                    completion = TargetFailedCallback(callback, 18, target),
                )
            )
            // one future target serves as target and as listener
            val futureTarget = s4.e_2<Drawable>()
            listenedRequest.z(futureTarget, futureTarget, listenedRequest, f_2.b)
        }
    }

    suspend fun fetchImage(request: ImageRequest2): ImageResult {
        val cTag = request.data as? String

        val callback = ImageRequestCallback(
            imageLoaderTracer,
            System.currentTimeMillis() * 1000,
            cTag,
        )

        return try {
            // Resumes only when ImageRequestCallbackWrapper or RequestFailureCallback, which both
            // hold this continuation, completes it; cancelling the calling coroutine surfaces here
            // as CancellationException.
            suspendCancellableCoroutine<ImageResult> { continuation ->
                val glideRequest = buildRequest(request)

                val listenedRequest = glideRequest.A(
                    ImageRequestListener(
                        loader = this,
                        callback = ImageRequestCallbackWrapper(continuation, 1, request),
                        key = request.data as? String,
                        completion = RequestFailureCallback(
                            callback,
                            continuation,
                            request,
                        ),
                    )
                )
                // one future target serves as target and as listener
                val futureTarget = s4.e_2<Drawable>()
                listenedRequest.z(futureTarget, futureTarget, listenedRequest, f_2.b)
            }
        } catch (t: Throwable) {
            // callback.onError sees every failure, including cancellation, before the cancellation is
            // rethrown.
            callback.onError(t)
            // Rethrowing keeps cancellation propagating to the caller. Only other failures are
            // logged to the watchdog and returned as a FailureResponse carrying the request and
            // the cause.
            if (t is CancellationException) {
                throw t
            }
            watchdog.error("Image load failed", t)

            FailureResponse(request, t)
        }
    }
}
