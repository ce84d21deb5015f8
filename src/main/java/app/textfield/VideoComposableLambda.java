/*
 * Deferred redraw of a video player: it captures every argument of VideoUiUtils.videoPlayer and,
 * when invoked, calls videoPlayer again with the same captured values plus the given Composer,
 * then returns Unit.
 */
package app.textfield;

import ui.video.FunctionAdapter;

import androidx.compose.runtime.Composer;

import functions.ContentFunction;
import functions.TwoArgFunction;

import kotlin.Unit;

import modifiers.UiModifier;

import player.VideoUiUtils;

import app.rx.ShapeSpec;

public final class VideoComposableLambda implements TwoArgFunction {
    public final String url;
    public final String title;
    public final UiModifier modifier;
    public final CatalogFilterView config;
    public final FunctionAdapter onAction;
    public final ShapeSpec shape;
    public final float aspectRatio;
    public final String contentDescription;
    public final ContentFunction extras;
    public final int changedFlags;

    public VideoComposableLambda(String url, String title, UiModifier modifier, CatalogFilterView config, FunctionAdapter onAction, ShapeSpec shape, float aspectRatio, String contentDescription, ContentFunction extras, int changedFlags) {
        this.url = url;
        this.title = title;
        this.modifier = modifier;
        this.config = config;
        this.onAction = onAction;
        this.shape = shape;
        this.aspectRatio = aspectRatio;
        this.contentDescription = contentDescription;
        this.extras = extras;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        UiModifier currentModifier = this.modifier;
        CatalogFilterView currentConfig = this.config;
        FunctionAdapter currentOnAction = this.onAction;
        ContentFunction currentExtras = this.extras;
        // Bit 0 is forced on before the value goes through b_2.B; for example a captured
        // changedFlags of 6 becomes 7 first, while 7 stays 7.
        int updatedFlags = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
        VideoUiUtils.videoPlayer(this.url, this.title, currentModifier, currentConfig, currentOnAction, this.shape, this.aspectRatio, this.contentDescription, currentExtras, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
