package compose.sheet.internal

import android.os.Bundle
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.node.TraversableNode
import animation.AnimatedValueHolder
import animation.ColorComponents
import app.coroutine.JsonOptionals
import app.draganddrop.DragTargetNode
import app.layout.node.LayoutTreeNode
import app.layout.node.NodeTraversal
import app.network.ErrorDetails
import app.ui.brush.ColorSpaceCatalog
import app.ui.brush.ColorSpaceModel
import app.session.SessionRepository
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.form.model.SettingsModel
import dropevents.DropEvent
import forms.FormField
import graphics.Brushes
import graphics.ColorPaint
import graphics.LayerProperties
import graphics.PaintBuilder
import groups.ElementGroup
import groups.EntryGroup
import groups.ValueGroup
import kotlinx.coroutines.CancellableContinuation
import parsers.ModelParser
import signals.CompletionSignal
import textmatch.CharArrays
import textmatch.RegexMatch
import units.ScreenDensity
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

// Kinds of MultiDispatchLambda that nothing in the sources constructs (only kind 10, by
// DragAndDropListener and kind 10 itself, is built). Their text is unchanged; they return to
// MultiDispatchLambda's invoke once a caller builds their kind.
private fun MultiDispatchLambda.pendingInvoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                (input as Number).toFloat()
                // The input is only cast, never used; the result depends only on the payload
                // density.
                return (payload as ScreenDensity).toPx(56)
            }
            1 -> {
                (input as ErrorDetails)
                // JSONObject throws JSONException if the body is not a JSON object.
                val json = JSONObject(input.body)
                // Throws if no parser is registered for FormModel or it yields something else; the
                // result is a copy carrying a Bundle built from the payload map.
                return ((((JsonOptionals.serializers.value as Map<Any?, Any?>)[FormModel::class]) as ModelParser?)?.parse(json) as? FormModel ?: throw IllegalStateException("Parser not found")).copy(bundle = Bundle().apply {
                    val map = payload as ConcurrentHashMap<String?, String?>
                    // ConcurrentHashMap iteration is weakly consistent, so a key removed meanwhile
                    // is stored with a null value.
                    for (key in map.keys) {
                        putString(key, map[key])
                    }
                })
            }
            2 -> {
                (input as ErrorDetails)
                // Either `!!` throws NullPointerException, on a null body or on a null parse
                // result.
                return ((payload as SessionRepository).adapters.adapterFor(SettingsModel::class.java)).fromJson(input.body!!)!! as SettingsModel
            }
            // The continuation resumes with success whatever the cause, including a failure.
            3 -> {
                (input as Throwable?)
                (payload as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            4 -> {
                (input as RegexMatch)
                return CharArrays.adjustLength(input.matcher.group().length, (payload as FormField).value.toString())
            }
            5 -> {
                (input as ScreenDensity)
                (payload as LayoutTreeNode).applyDensity(input)
                return Unit
            }
            6 -> {
                (input as PaintBuilder)
                // NaN marks a property that was not set.
                (payload as androidx.constraintlayout.core.state.i_2).run {
                    // If only one origin coordinate is set, the other is filled with 0.5f.
                    if (!f.isNaN() || !g.isNaN()) input.setTransformOrigin(ColorPaint.transformOrigin(if (f.isNaN()) 0.5f else f, if (g.isNaN()) 0.5f else g))
                    if (!h.isNaN()) input.setRotationX(h)
                    if (!i.isNaN()) input.setRotationY(i)
                    if (!j.isNaN()) input.setRotationZ(j)
                    if (!k.isNaN()) input.setTranslationX(k)
                    if (!l.isNaN()) input.setTranslationY(l)
                    if (!m.isNaN()) input.setShadowElevation(m)
                    // When either scale is set, both are written and the unset one becomes 1f.
                    if (!n.isNaN() || !o.isNaN()) {
                        input.setScaleX(if (n.isNaN()) 1f else n)
                        input.setScaleY(if (o.isNaN()) 1f else o)
                    }
                    if (!p.isNaN()) input.setAlpha(p)
                }
                return Unit
            }
            7 -> {
                // Returning "(this)" for the group itself keeps its own toString from recursing
                // into itself.
                return if (input === (payload as ElementGroup)) "(this)" else input.toString()
            }
            8 -> {
                return if (input === (payload as EntryGroup)) "(this)" else input.toString()
            }
            9 -> {
                return if (input === (payload as ValueGroup)) "(this)" else input.toString()
            }
            11 -> {
                (input as Throwable?)
                (payload as CompletionSignal).signal()
                return Unit
            }
            12 -> {
                (input as PaintBuilder)
                (payload as ShadowGraphicsLayerElement).run {
                    // b is scaled by the builder's density; the other shadow properties are copied
                    // as they are.
                    input.setShadowElevation(input.density() * b)
                    input.setShape(c)
                    input.setClip(d)
                    input.setAmbientShadowColor(e)
                    input.setSpotShadowColor(f)
                }
                return Unit
            }
            13 -> {
                (input as ColorComponents)
                // Lightness and alpha are clamped to 0..1 and chroma a/b to -0.5..0.5 before
                // conversion, e.g. lightness 1.2 becomes 1.0.
                return Brushes(Brushes.convert(ColorPaint.color(
                    (if (input.lightness < 0f) 0f else if (input.lightness > 1f) 1f else input.lightness),
                    (if (input.chromaA < -0.5f) -0.5f else if (input.chromaA > 0.5f) 0.5f else input.chromaA),
                    (if (input.chromaB < -0.5f) -0.5f else if (input.chromaB > 0.5f) 0.5f else input.chromaB),
                    (if (input.alpha < 0f) 0f else if (input.alpha > 1f) 1f else input.alpha), ColorSpaceCatalog.labSpace), payload as ColorSpaceModel))
            }
            14 -> {
                // True when the input is not equal to the current state value.
                return (input != (payload as AnimatedValueHolder).currentState.value)
            }
            else -> {
                (input as PaintBuilder).run {
                    // Translation and rotation X/Y are always reset to 0f; the other properties
                    // come from the layer.
                    val layer = payload as LayerProperties
                    setScaleX(layer.scaleX)
                    setScaleY(layer.scaleY)
                    setAlpha(layer.alpha)
                    setTranslationX(0f)
                    setTranslationY(0f)
                    setShadowElevation(layer.shadowElevation)
                    setRotationX(0f)
                    setRotationY(0f)
                    setRotationZ(layer.rotationZ)
                    val distance = layer.cameraDistance
                    // cameraDistance and compositingStrategy are assigned directly, so their
                    // mutatedFields bit is set by hand, and only when the value changes.
                    if (cameraDistance != distance) {
                        mutatedFields = mutatedFields or 2048
                        cameraDistance = distance
                    }
                    setTransformOrigin(layer.transformOrigin)
                    setShape(layer.shape)
                    setClip(layer.clip)
                    setAmbientShadowColor(layer.ambientShadowColor)
                    setSpotShadowColor(layer.spotShadowColor)
                    val strategy = layer.compositingStrategy
                    if (compositingStrategy != strategy) {
                        mutatedFields = mutatedFields or 524288
                        compositingStrategy = strategy
                    }
                }
                return Unit
            }
        }
}
