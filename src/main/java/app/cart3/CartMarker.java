package app.cart3;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

/**
 * Loads the image of the first available expired-cart article (RecentArticleImages); Kotlin sees
 * loadFirstImage as a suspend function returning a Bitmap or null.
 */
public interface CartMarker {
    Object loadFirstImage(Continuation<? super Bitmap> continuation);
}
