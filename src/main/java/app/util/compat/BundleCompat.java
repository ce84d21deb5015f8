/*
 * Static pass-throughs to class-typed Bundle getters, PackageManager flags and lookups,
 * BoringLayout building, EditorBoundsInfo and WebSettings. There is no shared state: each method
 * forwards its arguments, often with a fixed key and class. On a release lacking the typed
 * overload, the call fails at run time.
 */
package app.util.compat;

import app.cart.addtocart.CartViewState;

import app.ui.model.CartItem;

import filter.ui.model.FilterUiModel2;

import minonia.MinoNiaResult;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.webkit.WebSettings;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;

import de.fenrorel.lounge.pdp.ui.itemonboarding.OnboardingItemStep$RecoFailedStep$Type;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wrappers around typed platform APIs that were added in newer Android versions.
 */
public abstract class BundleCompat {
    /**
     * Typed lookup under a fixed key. It returns null if the key is absent or the stored value is
     * not of the requested class.
     */
    public static Object getCrossCampaignFilter(Bundle bundle) {
        return bundle.getParcelable("crossCampaignFilter", FilterUiModel2.class);
    }

    public static Object getMinoNiaResult(Bundle bundle) {
        return bundle.getParcelable("MULTI_SIZE_SELECTION_RESULT", MinoNiaResult.class);
    }

    public static Object getCartViewModel(Bundle bundle) {
        return bundle.getParcelable("cartviewmodel", CartViewState.class);
    }

    public static Object getRemovedItemModel(Bundle bundle) {
        return bundle.getParcelable("REMOVED_ITEM_MODEL", CartItem.class);
    }

    /**
     * Zero sets no optional flags, so only the default information is requested.
     */
    public static PackageManager.ApplicationInfoFlags defaultApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.ComponentInfoFlags defaultComponentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    /**
     * Passes useFallbackLineSpacing true and null metrics, so the platform allocates a new
     * Metrics. A null result means the text cannot be laid out as one boring line.
     */
    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment,
            BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // A spacing multiplier of 1.0 and extra of 0.0 keep the natural line height; the final
        // true enables fallback line spacing, matching isBoring above.
        return new BoringLayout(text, paint, width, alignment, 1.0F, 0.0F, metrics, includePad, ellipsize, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Serializable getOnboardingItemFailedType(Bundle bundle) {
        return bundle.getSerializable("onboarding_item_failed_type", OnboardingItemStep$RecoFailedStep$Type.class);
    }

    /**
     * Asking for Serializable accepts any stored Serializable, so callers must cast the result.
     */
    public static Serializable getSerializable(Bundle bundle, String key) {
        return bundle.getSerializable(key, Serializable.class);
    }

    public static Object getScrollState(Bundle bundle) {
        return bundle.getParcelable("KEY_SCROLL_STATE", Parcelable.class);
    }

    public static Object getParcelable(Bundle bundle, String key) {
        // With Object.class, any stored Parcelable passes the class check.
        return bundle.getParcelable(key, Object.class);
    }

    public static ArrayList getParcelableArrayList(Bundle bundle, String key) {
        return bundle.getParcelableArrayList(key, Parcelable.class);
    }

    public static void getActivityInfo(PackageManager manager, ComponentName name, PackageManager.ComponentInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        // The returned ActivityInfo is discarded, so the call only throws NameNotFoundException
        // when the component is unknown.
        manager.getActivityInfo(name, flags);
    }

    public static void getGsfPackageInfo(PackageManager manager, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        // Same pattern for a fixed package name: only the exception signals that it is absent.
        manager.getPackageInfo("com.google.android.gsf", flags);
    }

    public static void allowAlgorithmicDarkening(WebSettings settings) {
        // Allows the WebView to darken page content when the app's theme is dark.
        settings.setAlgorithmicDarkeningAllowed(true);
    }

    public static Object[] getParcelableArray(Bundle bundle, String key) {
        return bundle.getParcelableArray(key, Object.class);
    }

    public static Object getUpdateHandler(Bundle bundle) {
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }

    public static Object getViewBindingHandler(Bundle bundle) {
        return bundle.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY",
                IContentCardsViewBindingHandler.class);
    }

    public static Object getLayoutManagerState(Bundle bundle) {
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }
}
