/*
 * Describes one image load as a pooled, chainable request. A create overload takes an instance
 * from a shared pool of up to 20, sets the URI and an optional ImageView or Callback, and the
 * fluent setters flag fade, fit, resize, low-color config, caching key or placeholder choices.
 * fetch and get pass the whole request to the single static ImageHandler, which reads it back
 * through the getters. recycle clears every field and returns the object to the pool, and
 * setImageHandler must run before any fetch or get.
 */
package de.fenrorel.lounge.ui.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pools;
import android.widget.ImageView;

public class ImageRequest {

    /**
     * Holds up to 20 spare requests; once it is full, release discards the extra instance and
     * leaves it to garbage collection.
     */
    private static final Pools.SimplePool<ImageRequest> POOL = new Pools.SimplePool<>(20);

    /**
     * Shared by every request; fetch and get dereference it directly, so it must be set through
     * setImageHandler first.
     */
    private static ImageHandler imageHandler;

    private String uri;
    private int drawableId = de.fenrorel.lounge.ui.common.ImageConfig.ERROR_DRAWABLE_ID;
    private int placeHolderId = -1;
    private Drawable placeHolderDrawable = null;
    private boolean noPlaceholder;
    private ImageView imageView;
    private Callback target;
    private boolean fade;
    private boolean fit;
    private boolean resize;
    private boolean centerCrop;
    private boolean centerInside;
    private int width;
    private int height;
    private Bitmap.Config config;
    private String cachingKey;
    private boolean circleTransformation;

    // region Creation

    public static ImageRequest create(String uri, ImageView imageView) {
        ImageRequest imageRequest = obtainImageRequest();
        imageRequest.uri = uri;
        imageRequest.imageView = imageView;
        return imageRequest;
    }

    public static ImageRequest create(String uri) {
        ImageRequest imageRequest = obtainImageRequest();
        imageRequest.uri = uri;
        return imageRequest;
    }

    public static ImageRequest create(String uri, Callback callback) {
        ImageRequest imageRequest = obtainImageRequest();
        imageRequest.uri = uri;
        imageRequest.target = callback;
        return imageRequest;
    }

    /**
     * Clears the request before pooling it, so the caller must drop its reference: the next create
     * may hand out the same object again. Releasing an instance that is already in the pool makes
     * SimplePool throw IllegalStateException.
     */
    public static void recycle(ImageRequest imageRequest) {
        imageRequest.reset();
        POOL.release(imageRequest);
    }

    private static ImageRequest obtainImageRequest() {
        ImageRequest request = POOL.acquire();
        // An empty pool yields null, so a fresh request is built; its constructor runs reset and
        // gets the same defaults as a recycled one.
        return request == null ? new ImageRequest() : request;
    }

    public static void setImageHandler(ImageHandler imageHandler) {
        ImageRequest.imageHandler = imageHandler;
    }

    // endregion

    private ImageRequest() {
        reset();
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getPlaceHolderId() {
        return placeHolderId;
    }

    public Drawable getPlaceHolderDrawable() {
        return placeHolderDrawable;
    }

    public String getUri() {
        return uri;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageRequest noPlaceholder() {
        this.noPlaceholder = true;
        return this;
    }

    public ImageRequest cachingKey(String cachingKey) {
        this.cachingKey = cachingKey;
        return this;
    }

    public boolean isCircleTransformation() {
        return circleTransformation;
    }

    public ImageRequest fade() {
        this.fade = true;
        return this;
    }

    public boolean isFade() {
        return fade;
    }

    public ImageRequest fit() {
        this.fit = true;
        return this;
    }

    boolean isFit() {
        return fit;
    }

    String getCachingKey() {
        return cachingKey;
    }

    boolean isCenterCrop() {
        return centerCrop;
    }

    boolean isCenterInside() {
        return centerInside;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public ImageRequest lowResConfig() {
        // RGB_565 uses 2 bytes per pixel instead of the 4 of the ARGB_8888 default, which halves
        // bitmap memory but drops alpha.
        this.config = Bitmap.Config.RGB_565;
        return this;
    }

    public Callback getTarget() {
        return target;
    }

    public boolean hasTarget() {
        return target != null;
    }

    public ImageRequest placeHolderDrawable(Drawable drawable) {
        this.placeHolderDrawable = drawable;
        return this;
    }

    /**
     * Width and height are stored as given, with no range check; they only count while hasSize()
     * is true and are 0 otherwise.
     */
    public ImageRequest resize(int width, int height) {
        this.resize = true;
        this.width = width;
        this.height = height;
        return this;
    }

    public boolean hasSize() {
        return resize;
    }

    public boolean isNoPlaceholder() {
        return noPlaceholder;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Restores every field to its default, with config set to ARGB_8888, so a recycled request
     * carries nothing over from its previous load.
     */
    protected void reset() {
        uri = null;
        drawableId = ImageConfig.ERROR_DRAWABLE_ID;
        imageView = null;
        target = null;
        fade = false;
        centerCrop = false;
        centerInside = false;
        fit = false;
        resize = false;
        width = 0;
        height = 0;
        config = Bitmap.Config.ARGB_8888;
        cachingKey = null;
        placeHolderDrawable = null;
        placeHolderId = -1;
        noPlaceholder = false;
        circleTransformation = false;
    }

    public void fetch() {
        imageHandler.load(this);
    }

    public Bitmap get() {
        return imageHandler.get(this);
    }

    /**
     * Receives the outcome of a request created with a Callback instead of an ImageView; both
     * methods are given the request's URI.
     */
    public interface Callback {

        void onLoadingComplete(String imageUri, Bitmap loadedImage);

        void onLoadingFailed(String imageUri);
    }
}
