package app.ui.base

import Eb.A0_2
import Eb.J0_2
import Eb.m0_2
import Qg.E_2
import Qg.t_2
import R0.r0_2
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.lazy.layout.f0_2
import androidx.compose.runtime.U0_2
import androidx.compose.runtime.b0
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKey.KeyScheme
import com.google.android.gms.internal.measurement.a2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.e0_2
import com.google.crypto.tink.shaded.protobuf.h0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import compose.sheet.internal.V1_2
import compose.sheet.internal.b1_2
import compose.sheet.internal.t1_2
import app.catalog2.g0_2
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.Collections
import java.util.Locale
import tortemex.com.google.protobuf.N2_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.collections.immutable.ImmutableList

// CommonUtils' helpers that no file calls under these names: copies of library code that the
// decompiler merged in (AppAuth's JSON utilities, okio sinks and sources, protobuf decoding, Compose
// drawing, layout and screen functions). Nine names that callers use and CommonUtils lacks may be
// some of these under another name (wrapSink = bufferSink, isRecoverableError =
// isGetsockNameFailure, CheckboxRow = checkboxRow ...); a member returns to CommonUtils once it is
// joined to its caller.
object CommonUtilsPending {

    @JvmStatic
    @Throws(JSONException::class)
    fun jsonObjectToMap(json: JSONObject): HashMap<String, Any?> {
      // The result is a mutable copy in which nested objects become HashMaps and arrays
      // ArrayLists, recursively. A JSON null is stored as JSONObject.NULL, not as Kotlin null.
      V4.a_2.o("json must not be null", json)
      val map = HashMap<String, Any?>()
      val keys = json.keys()
      while (keys.hasNext()) {
        val key = keys.next()
        var value = json.get(key)
        if (value is JSONArray) {
          value = jsonArrayToList(value)
        } else if (value is JSONObject) {
          value = jsonObjectToMap(value)
        }
        map[key] = value
      }
      return map
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun jsonArrayToList(jsonArray: JSONArray): ArrayList<Any?> {
      V4.a_2.o("jsonArray must not be null", jsonArray)
      val list = ArrayList<Any?>()
      for (i in 0 until jsonArray.length()) {
        // get(i) also returns JSONObject.NULL for null elements, and element order is kept.
        var value = jsonArray[i]
        if (value is JSONArray) {
          value = jsonArrayToList(value)
        } else if (value is JSONObject) {
          value = jsonObjectToMap(value)
        }
        list.add(value)
      }
      return list
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun getRequiredString(field: String, json: JSONObject): String {
      V4.a_2.o("json must not be null", json)
      // A missing field and a field mapped to null are reported separately, each naming the field.
      if (!json.has(field)) {
        throw JSONException(w2.a_2.o("field \"", field, "\" not found in json object"))
      }
      return json.getString(field)
        ?: throw JSONException(w2.a_2.o("field \"", field, "\" is mapped to a null value"))
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun optString(field: String, json: JSONObject): String? {
      V4.a_2.o("json must not be null", json)
      // Absence gives null. A present field is read with getString and must yield a value.
      return if (!json.has(field)) {
        null
      } else {
        json.getString(field)
          ?: throw JSONException(w2.a_2.o("field \"", field, "\" is mapped to a null value"))
      }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun optJSONObject(field: String, json: JSONObject): JSONObject? {
      V4.a_2.o("json must not be null", json)
      return if (!json.has(field)) {
        null
      } else {
        // optJSONObject yields null for any value that isn't an object, so a present field of
        // another type also ends in this exception.
        json.optJSONObject(field)
          ?: throw JSONException(w2.a_2.o("field \"", field, "\" is mapped to a null value"))
      }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun optUri(field: String, json: JSONObject): Uri? {
      V4.a_2.o("json must not be null", json)
      return if (!json.has(field)) {
        null
      } else {
        Uri.parse(
          json.getString(field)
            ?: throw JSONException(w2.a_2.o("field \"", field, "\" is mapped to a null value")),
        )
      }
    }

    @JvmStatic
    fun optLong(field: String, json: JSONObject): Long? {
      V4.a_2.o("json must not be null", json)
      // This never throws: a missing field, a JSON null and a value getLong can't convert all give
      // null.
      return if (!json.has(field) || json.isNull(field)) null else try {
        json.getLong(field)
      } catch (e: JSONException) {
        null
      }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun optStringList(field: String, json: JSONObject): ArrayList<String>? {
      return if (!json.has(field)) {
        null
      } else {
        // getJSONArray throws for a value that isn't an array. Elements are turned into strings by
        // toStringList.
        json.getJSONArray(field)
          ?.let { toStringList(it) }
          ?: throw JSONException(w2.a_2.o("field \"", field, "\" is mapped to a null value"))
      }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun getStringMap(field: String, json: JSONObject): LinkedHashMap<String, String> {
      val map: LinkedHashMap<String, String> = LinkedHashMap()
      V4.a_2.o("json must not be null", json)
      // An absent field gives an empty map. Values are read with getString, and key order follows
      // keys().
      if (json.has(field)) {
        json.getJSONObject(field).let { jsonObject ->
          for (key in jsonObject.keys()) {
            val value = jsonObject.getString(key)
            V4.a_2.o("additional parameter values must not be null", value)
            map[key] = value
          }
        }
      }
      return map
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun getRequiredUri(field: String, json: JSONObject): Uri {
      V4.a_2.o("json must not be null", json)
      // There is no has() check here, so a missing field surfaces as getString's own
      // JSONException.
      val `val` = json.getString(field)
      return if (`val` == null) {
        throw JSONException(w2.a_2.o("field \"", field, "\" is mapped to a null value"))
      } else {
        Uri.parse(`val`)
      }
    }

    @JvmStatic
    fun mapToJson(map: Map<String, String>): JSONObject {
      val json = JSONObject()
      // Every value is stored as a JSON string, so the output never holds numbers or booleans.
      for ((key, value) in map.entries) {
        V4.a_2.o("map entries must not have null keys", key)
        V4.a_2.o("map entries must not have null values", value)
        putRequiredString(json, key, value)
      }
      return json
    }

    @JvmStatic
    fun toJsonArray(objects: Iterable<Any>): JSONArray {
      V4.a_2.o("objects cannot be null", objects)
      val arr = JSONArray()
      for (value in objects) {
        // Elements are stored by toString(), so 5 becomes "5".
        arr.put(value.toString())
      }
      return arr
    }

    @JvmStatic
    @Throws(JSONException::class)
    public fun toStringList(jsonArray: JSONArray?): java.util.ArrayList<String> {
      val list: java.util.ArrayList<String> = java.util.ArrayList<String>()
      // A null array gives an empty list, and JSONObject.NULL elements become the text "null".
      jsonArray?.let {
        for (i in 0 until jsonArray.length()) {
          val value = jsonArray[i]
          list.add(value.toString())
        }
      }
      return list
    }

    @JvmStatic
    fun putRequiredString(json: JSONObject, field: String, value: String) {
      V4.a_2.o("field must not be null", field)
      V4.a_2.o("value must not be null", value)
      try {
        // put declares JSONException. With a non-null name and a String value it is treated as
        // unreachable and rethrown unchecked.
        json.put(field, value)
      } catch (ex: JSONException) {
        throw IllegalStateException("JSONException thrown in violation of contract", ex)
      }
    }

    @JvmStatic
    fun putLong(json: JSONObject, field: String, value: Long?) {
      // A null value leaves the field out rather than writing JSON null, and putOptionalString and
      // putUri do the same.
      if (value == null) {
        return
      }

      try {
        json.put(field, value)
      } catch (ex: JSONException) {
        throw IllegalStateException("JSONException thrown in violation of contract", ex)
      }
    }

    @JvmStatic
    fun putOptionalString(json: JSONObject, field: String, value: String?) {
      if (value == null) {
        return
      }

      try {
        json.put(field, value)
      } catch (ex: JSONException) {
        throw IllegalStateException("JSONException thrown in violation of contract", ex)
      }
    }

    @JvmStatic
    fun putJsonObject(json: JSONObject, field: String, value: JSONObject) {
      V4.a_2.o("value must not be null", value)

      try {
        json.put(field, value)
      } catch (ex: JSONException) {
        throw IllegalStateException("JSONException thrown in violation of contract", ex)
      }
    }

    @JvmStatic
    fun putJsonArray(json: JSONObject, field: String, value: JSONArray) {
      try {
        json.put(field, value)
      } catch (ex: JSONException) {
        throw IllegalStateException("JSONException thrown in violation of contract", ex)
      }
    }

    @JvmStatic
    fun putUri(json: JSONObject, field: String, value: Uri?) {
      if (value == null) {
        return
      }

      try {
        json.put(field, value.toString())
      } catch (ex: JSONException) {
        throw IllegalStateException("JSONException thrown in violation of contract", ex)
      }
    }

    /**
     * Draws [layer] into the canvas of [n], applying its offset, alpha, blend mode,
     * color filter and outline clip when the canvas is not hardware accelerated.
     */
    @JvmStatic
    fun drawLayerNode(n: A0.d_2, layer: B0.d_2) {
      // placedLayer is the layer currently being drawn into, if any. It is read before anything is
      // pushed, so it reflects the outer draw.
      val canvasNode = n.i0().l()
      val placedLayer = n.i0().c as B0.d_2?
      if (layer.s) return

      layer.a()

      val graphicsLayer = layer.a
      if (!graphicsLayer.q()) {
        try {
          graphicsLayer.h(layer.b, layer.c, layer, layer.e)
        } catch (e: Throwable) {
        }
      }

      // A positive J() wraps the whole draw in canvasNode.r() and canvasNode.h(), and the two must
      // stay paired.
      val passThroughElevation = graphicsLayer.J() > 0f
      if (passThroughElevation) {
        canvasNode.r()
      }
      val nativeCanvas = y0.c_2.a(canvasNode)
      val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
      // This branch runs only on a software canvas. A hardware canvas gets the layer through
      // graphicsLayer.n(canvasNode) further down instead.
      if (!hardwareAccelerated) {
        // Offset and size are packed as two ints in one long.
        val offset = layer.t
        val left = (offset shr 32).toInt().toFloat()
        // Offset 0x0000000A00000014 gives left 10 and top 20. The low half goes through toInt(),
        // so negative coordinates keep their sign.
        val top = (offset and 0xffffffffL).toInt().toFloat()

        val size = layer.u_3
        // With size 0x0000006400000032 and the offset above, right is 110 and bottom is 70.
        val right = (size shr 32).toInt() + left
        val bottom = (size and 0xffffffffL).toInt() + top

        val alpha = graphicsLayer.a()
        val colorFilter = graphicsLayer.l()
        val blendMode = graphicsLayer.M()
        // A plain save is enough only when there is full alpha, blend mode 3, no color filter and
        // k() other than 1. Any other combination draws through saveLayer, bounded to the layer
        // rectangle, with a Paint carrying alpha, blend mode and filter.
        if (!(alpha < 1f) && blendMode == 3 && colorFilter == null && graphicsLayer.k() != 1) {
          nativeCanvas.save()
        } else {
          // The Paint is created once per layer and reused on later draws.
          var paint = layer.p
          if (paint == null) {
            paint = y0.I_2.g()
            layer.p = paint
          }
          paint.m(alpha)
          paint.n(blendMode)
          paint.p(colorFilter)
          nativeCanvas.saveLayer(left, top, right, bottom, paint.c as Paint)
        }
        nativeCanvas.translate(left, top)
        // Translation comes before the H() matrix, so that matrix applies in the layer's own
        // coordinates.
        nativeCanvas.concat(graphicsLayer.H())
      }

      // Outline clipping happens only on the software path and only when layer.w is set. The
      // canvasNode.f() below is matched by canvasNode.o() after drawing.
      val clipToOutline = !hardwareAccelerated && layer.w
      if (clipToOutline) {
        canvasNode.f()
        val outline = layer.d()
        if (outline is y0.E_2) {
          y0.q_2.e(canvasNode, outline.e)
        } else if (outline is y0.F_2) {
          // The Path held in layer.m is reused and is emptied before the new outline is added.
          var path = layer.m
          if (path != null) {
            path.a.rewind()
          } else {
            path = y0.l_2.a()
            layer.m = path
          }
          y0.h_2.b(path, outline.e)
          canvasNode.b(path)
        } else {
          if (outline !is y0.D_2) {
            // The outline is one of three kinds; anything else ends in
            // NoWhenBranchMatchedException.
            throw NoWhenBranchMatchedException()
          }
          canvasNode.b(outline.e)
        }
      }

      if (placedLayer != null) {
        // Records the drawn layer as a dependency of the layer that is being drawn into.
        val tracker = placedLayer.r
        // Dependencies may be added only while the tracker's a flag is set; otherwise y0.A_2.a is
        // called with this message.
        if (!tracker.a) {
          y0.A_2.a("Only add dependencies during a tracking")
        }
        // One dependency sits in b. A second moves both into the set d and clears b, and every
        // later one goes into d.
        val dependencies = tracker.d as u.H_2<Any?>?
        if (dependencies != null) {
          dependencies.a(layer)
        } else if (tracker.b != null) {
          val emptySet = u.O_2.a
          val set = u.H_2<Any?>()
          val first = tracker.b as B0.d_2
          set.a(first)
          set.a(layer)
          tracker.d = set
          tracker.b = null
        } else {
          tracker.b = layer
        }
        // e and c hold the dependencies of the previous pass. A layer found there is taken out and
        // not counted again. Only a layer that wasn't a dependency before raises layer.q.
        val previousDependencies = tracker.e as u.H_2<Any?>?
        val added: Boolean
        if (previousDependencies != null) {
          added = !previousDependencies.l(layer)
        } else if (tracker.c !== layer) {
          added = true
        } else {
          tracker.c = null
          added = false
        }
        if (added) {
          layer.q++
        }
      }

      if (!y0.c_2.a(canvasNode).isHardwareAccelerated) {
        // The draw scope is created once per layer and reused.
        var scope = layer.o
        if (scope == null) {
          scope = A0.b_2()
          layer.o = scope
        }
        val density = layer.b
        val layoutDirection = layer.c
        val size = D4.i_2.x(layer.u_3)

        // The density, layout direction, canvas, size and current layer of the shared draw context
        // are saved. The finally block puts them back even if layer.c(scope) throws.
        val drawContext = scope.b
        val previousParams = (drawContext.d as A0.b_2).a
        val prevDensity = previousParams.a
        val prevLayoutDirection = previousParams.b
        val prevCanvas = drawContext.l()
        val prevSize = drawContext.q()
        val prevLayer = drawContext.c as B0.d_2?

        drawContext.B(density)
        drawContext.D(layoutDirection)
        drawContext.A(canvasNode)
        drawContext.E(size)
        drawContext.c = layer

        // This save pairs with canvasNode.o() in the finally block.
        canvasNode.f()
        try {
          layer.c(scope)
        } finally {
          canvasNode.o()

          drawContext.B(prevDensity)
          drawContext.D(prevLayoutDirection)
          drawContext.A(prevCanvas)
          drawContext.E(prevSize)
          drawContext.c = prevLayer
        }
      } else {
        graphicsLayer.n(canvasNode)
      }

      // Pops run in reverse order of the pushes: the outline clip, then the r()/h() pair, then the
      // native save or saveLayer.
      if (clipToOutline) canvasNode.o()

      if (passThroughElevation) canvasNode.h()
      if (!hardwareAccelerated) {
        nativeCanvas.restore()
      }
    }

    @JvmStatic
    fun getChildView(v: View?, viewId: Int): View? {
      // Only descendants are searched, never v itself. The first match in child order wins, and a
      // view that isn't a ViewGroup gives null.
      if (v is ViewGroup) {
        for (i in 0 until v.childCount) {
          val found = v.getChildAt(i).findViewById<View?>(viewId)
          if (found != null) {
            return found
          }
        }
      }
      return null
    }

    /** Extracts a [ColorStateList] from a color [Drawable], or returns null. */
    @JvmStatic
    fun toColorStateList(drawable: Drawable?): ColorStateList? {
      // A ColorDrawable yields a single-color list. ColorStateListDrawable exists only from API
      // 29, hence the version check. Anything else gives null.
      if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        && drawable is ColorStateListDrawable
      ) {
        return drawable.getColorStateList()
      }
      return null
    }

    @JvmStatic
    fun pickColorResource(vertical: Boolean, isLightTheme: Boolean): Int {
      return when {
        vertical && isLightTheme -> 2131099927
        !vertical && !isLightTheme -> 2131099924
        !vertical && isLightTheme -> 2131099925
        else -> 2131099926
      }
    }

    @JvmStatic
    fun getTintedDrawable(context: Context, vertical: Boolean, isLightTheme: Boolean): Drawable? {
      val tintResource = pickColorResource(vertical, isLightTheme)
      // A resource that yields no drawable gives null.
      return context.getDrawable(2131230992)?.let {
        val tintColor = context.getColor(tintResource)
        val colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
        val drawable = it.mutate()
        drawable.colorFilter = colorFilter
        drawable
      }
    }

    @JvmStatic
    fun tintDrawable(
      context: Context,
      drawableRes: Int,
      backgroundLightness: Float,
      isLightTheme: Boolean,
    ): Drawable? {
      val iconLightUlt = context.getColor(pickColorResource(true, isLightTheme))
      val iconDarkUlt = context.getColor(pickColorResource(false, isLightTheme))

      // Only the red channels are blended: red(light) + t·(red(dark) − red(light)), with t =
      // backgroundLightness. Reds of 255 and 0 with t = 0.25 give 191.25, truncated to 191, so the
      // tint is gray (191, 191, 191).
      val iconLightness =
        Math.abs(Color.red(iconLightUlt) + backgroundLightness * (Color.red(iconDarkUlt) - Color.red(
          iconLightUlt,
        ))).toInt()
      val targetColor = Color.rgb(iconLightness, iconLightness, iconLightness)

      val drawable = context.getDrawable(drawableRes) ?: return null
      // mutate() gives this drawable its own state, so the color filter doesn't reach other
      // drawables loaded from the same resource.
      val tintedDrawable = drawable.mutate()
      tintedDrawable.colorFilter = PorterDuffColorFilter(targetColor, PorterDuff.Mode.SRC_ATOP)
      return tintedDrawable
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSink(socket: Socket): dk.b_2 {
      val logger = dk.w_2.a
      val timeout = io.buffer.H_2(socket)
      val outputStream = socket.getOutputStream()
      val sink = dk.b_2(outputStream, 1, timeout)
      // The same timeout goes into the stream-backed sink and into the outer b_2 that wraps it.
      return dk.b_2(timeout, 0, sink)
    }

    @JvmStatic
    fun streamSource(stream: InputStream): dk.c_2 {
      val logger = dk.w_2.a
      return dk.c_2(stream, io.buffer.K_2())
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSource(socket: Socket): dk.c_2 {
      val logger = dk.w_2.a
      val timeout = io.buffer.H_2(socket)
      val inputStream = socket.getInputStream()
      val source = dk.c_2(inputStream, timeout)
      return dk.c_2(timeout, source)
    }

    @JvmStatic
    fun bufferSink(sink: io.buffer.G_2): io.buffer.B_2 {
      return io.buffer.B_2(sink)
    }

    @JvmStatic
    fun bufferSource(source: io.buffer.I_2): io.buffer.C_2 {
      return io.buffer.C_2(source)
    }

    @JvmStatic
    fun toSpanLong(span: Int): Long {
      // A span of zero or less is reported through H.a_2.a before the value is widened.
      if (!(span > 0)) {
        H.a_2.a("The span value should be higher than 0")
      }
      return span.toLong()
    }

    @JvmStatic
    fun isGetsockNameFailure(error: AssertionError): Boolean {
      val logger = dk.w_2.a
      // Only an AssertionError with a cause is matched against the "getsockname failed" text.
      if (error.cause != null) {
        val message = error.message
        if (message != null && cj.p_2.c0(message, "getsockname failed", false)) {
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun isFeatureSupported(feature: String): Boolean {
      // Loads c3.y_2 before the feature set is read.
      val registeredFeature = c3.y_2.a
      val features = Collections.unmodifiableSet(c3.c_2.c) as Collection<c3.n_2>
      val matching = HashSet<c3.n_2>()
      for (candidate in features) {
        if ((candidate as c3.c_2).a == feature) {
          matching.add(candidate)
        }
      }
      // An unknown name throws instead of returning false.
      if (matching.isEmpty()) {
        throw RuntimeException("Unknown feature ".plus(feature))
      }
      // Several entries may share a name, and one passing a() or b() is enough.
      for (candidate in matching) {
        val webFeature = candidate as c3.c_2
        if (webFeature.a() || webFeature.b()) {
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun reportError(target: E_2, throwable: Throwable) {
      target.l(throwable)
      (target.i() as t_2).k(target.e().n(throwable))
    }

    @JvmStatic
    fun shadow(modifier: r0.q_2, elevation: Float, shape: O.d_2?, mask: Int): r0.q_2 {
      // Bit 2 of mask selects y0.I_2.a and ignores shape, which may then be null. Without that
      // bit, shape must be non-null.
      val shadowShape: y0.M_2 = if ((mask and 2) != 0) y0.I_2.a else shape!!
      // Float.compareTo places NaN above every number, so a NaN elevation counts as positive and
      // still adds the shadow layer.
      val clip = elevation.compareTo(0f) > 0
      val color = y0.y_2.a
      // At an elevation of zero or below, clip is false too, so the modifier comes back unchanged.
      if (elevation.compareTo(0f) <= 0 && !clip) {
        return modifier
      }
      return modifier.d(ShadowGraphicsLayerElement(elevation, shadowShape, clip, color, color))
    }

    @JvmStatic
    fun mapMeasurables(state: r1.p_2, measurables: List<*>) {
      val size = measurables.size
      for (i in 0 until size) {
        val measurable = measurables[i] as O0.L_2
        var layoutId: Any? = androidx.compose.ui.layout.a_2.a(measurable)
        // A measurable without a layout id gets one from x_2(24). The lookup uses the id's
        // toString(), and a measurable with no matching reference stays unbound.
        if (layoutId == null) {
          measurable.w()
          layoutId = com.google.android.gms.measurement.internal.x_2(24)
        }
        val reference = state.b(layoutId.toString())
        if (reference != null) {
          reference.g0 = measurable
          val widget = reference.h0
          if (widget != null) {
            widget.h0 = measurable
          }
        }
        measurable.w()
      }
    }

    /** Returns encrypted preferences, falling back to plain preferences when they can't be created. */
    @JvmStatic
    fun createPreferences(context: Context): SharedPreferences {
      // The master key uses AES256_GCM. Preference names are encrypted with AES256_SIV, which is
      // deterministic, so a name always maps to the same stored key. Values use AES256_GCM.
      try {
        val masterKey = m3.m_2(context, "_androidx_security_master_key_")
        masterKey.C(KeyScheme.AES256_GCM)
        return L2.b_2.a(
          context,
          "de.fenrorel.sso.ZalandoSignOnPreferences",
          masterKey.d(),
          PrefKeyEncryptionScheme.AES256_SIV,
          PrefValueEncryptionScheme.AES256_GCM,
        )
      } catch (e: Throwable) {
        // Any Throwable, errors included, falls back to unencrypted preferences under the same
        // file name with mode 0, MODE_PRIVATE.
        return context.getSharedPreferences("de.fenrorel.sso.ZalandoSignOnPreferences", 0)
      }
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeUnknownField(
      tag: Int,
      data: ByteArray,
      position: Int,
      limit: Int,
      unknownFields: h0_2,
      registers: com.google.crypto.tink.shaded.protobuf.d_2,
    ): Int {
      // The tag keeps the field number above its low three bits. A field number of zero is never
      // valid, so such a tag is rejected before the wire type is looked at.
      if ((tag ushr 3) == 0) {
        throw InvalidProtocolBufferException.a()
      }
      // The low three bits are the protobuf wire type: 0 varint, 1 fixed 64-bit, 2
      // length-delimited, 3 group start, 5 fixed 32-bit. An end-group tag (4) is not a case here;
      // it only ends the loop of case 3, so anywhere else it throws.
      when (tag and 7) {
        0 -> {
          // A varint value lands in registers.b, and the returned position is just past its last
          // byte.
          val newPosition = decodeVarint64(data, position, registers)
          unknownFields.d(tag, registers.b)
          return newPosition
        }
        1 -> {
          unknownFields.d(tag, decodeFixed64(position, data))
          // Fixed-width values take exactly 8 bytes here and 4 for wire type 5, and the position
          // moves by that count.
          return position + 8
        }
        2 -> {
          // A varint32 length follows the tag. A negative length and one running past the end of
          // the array throw different exceptions.
          val start = decodeVarint32(data, position, registers)
          val length = registers.a
          if (length < 0) {
            throw InvalidProtocolBufferException.e()
          }
          if (length > data.size - start) {
            throw InvalidProtocolBufferException.g()
          }
          if (length == 0) {
            // A zero length stores i_2.b and reads no bytes.
            unknownFields.d(tag, com.google.crypto.tink.shaded.protobuf.i_2.b)
          } else {
            unknownFields.d(tag, com.google.crypto.tink.shaded.protobuf.i_2.h(data, start, length))
          }
          return start + length
        }
        3 -> {
          val group = h0_2.c()
          // The matching end tag keeps the field number and sets wire type 4. For field 2 the
          // start tag is (2 shl 3) or 3 = 19 and the end tag is 20.
          val endGroupTag = (tag and 7.inv()) or 4
          var lastTag = 0
          var pos = position
          // Fields inside the group are decoded recursively into their own h0_2 set until the end
          // tag appears.
          while (pos < limit) {
            pos = decodeVarint32(data, pos, registers)
            lastTag = registers.a
            if (lastTag == endGroupTag) {
              break
            }
            pos = decodeUnknownField(lastTag, data, pos, limit, group, registers)
          }
          // Running past limit, or reaching limit without the end tag, both mean a truncated or
          // mismatched group.
          if (pos > limit || lastTag != endGroupTag) {
            throw InvalidProtocolBufferException.f()
          }
          unknownFields.d(tag, group)
          return pos
        }
        5 -> {
          unknownFields.d(tag, decodeFixed32(position, data))
          return position + 4
        }
        else -> throw InvalidProtocolBufferException.a()
      }
    }

    /** Continues decoding a varint32 whose first byte was [firstByte]. */
    @JvmStatic
    fun continueVarint32(
      firstByte: Int,
      data: ByteArray,
      position: Int,
      registers: com.google.crypto.tink.shaded.protobuf.d_2,
    ): Int {
      // Each varint byte carries 7 value bits, lowest group first, with the high bit set on every
      // byte but the last. The caller has already seen firstByte with its high bit set. Bytes 0xAC
      // 0x02 give 0x2C or (2 shl 7) = 300.
      var result = firstByte and 0x7f
      var pos = position
      var b = data[pos++]
      if (b >= 0) {
        registers.a = result or (b.toInt() shl 7)
        return pos
      }
      result = result or ((b.toInt() and 0x7f) shl 7)
      b = data[pos++]
      if (b >= 0) {
        registers.a = result or (b.toInt() shl 14)
        return pos
      }
      result = result or ((b.toInt() and 0x7f) shl 14)
      b = data[pos++]
      if (b >= 0) {
        registers.a = result or (b.toInt() shl 21)
        return pos
      }
      result = result or ((b.toInt() and 0x7f) shl 21)
      b = data[pos++]
      if (b >= 0) {
        registers.a = result or (b.toInt() shl 28)
        return pos
      }
      // The fifth byte supplies bits 28 to 31, and its upper bits fall off the Int.
      result = result or ((b.toInt() and 0x7f) shl 28)
      // Skip the remaining bytes of an over-long varint.
      while (data[pos++] < 0) {
      }
      // Only the low 32 bits are kept, so a negative int32 written as a ten-byte varint still
      // decodes to the same Int.
      registers.a = result
      return pos
    }

    @JvmStatic
    fun decodeVarint32(data: ByteArray, position: Int, registers: com.google.crypto.tink.shaded.protobuf.d_2): Int {
      var pos = position
      // A non-negative signed byte means the continuation bit is clear, so values 0 to 127 return
      // after one byte.
      val b = data[pos++]
      if (b >= 0) {
        registers.a = b.toInt()
        return pos
      }
      return continueVarint32(b.toInt(), data, pos, registers)
    }

    @JvmStatic
    fun decodeVarint32List(
      tag: Int,
      data: ByteArray,
      position: Int,
      limit: Int,
      list: com.google.crypto.tink.shaded.protobuf.E_2<*>,
      registers: com.google.crypto.tink.shaded.protobuf.d_2,
    ): Int {
      val intList = list as com.google.crypto.tink.shaded.protobuf.A_2
      // A repeated varint field in unpacked form. The first value is read, then more values are
      // taken while the next tag equals tag.
      var pos = decodeVarint32(data, position, registers)
      intList.g(registers.a)
      while (pos < limit) {
        val nextPosition = decodeVarint32(data, pos, registers)
        // On a different tag, the position from before that tag is returned, so the caller reads
        // the tag again itself.
        if (tag != registers.a) {
          break
        }
        pos = decodeVarint32(data, nextPosition, registers)
        intList.g(registers.a)
      }
      return pos
    }

    @JvmStatic
    fun decodeVarint64(data: ByteArray, position: Int, registers: com.google.crypto.tink.shaded.protobuf.d_2): Int {
      var pos = position
      // 64-bit values use the same 7-bit groups, gathered in a Long. A first byte below 0x80 is
      // the whole value.
      val first = data[pos++].toLong()
      if (first >= 0L) {
        registers.b = first
        return pos
      }
      var b = data[pos++]
      var result = (first and 0x7fL) or ((b.toInt() and 0x7f).toLong() shl 7)
      var shift = 7
      // The loop runs while the last byte had its continuation bit set, and shift grows by 7 each
      // time.
      while (b < 0) {
        b = data[pos++]
        shift += 7
        result = result or ((b.toInt() and 0x7f).toLong() shl shift)
      }
      registers.b = result
      return pos
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun mergeMessageField(
      message: Any?,
      schema: e0_2<Any?>,
      data: ByteArray,
      position: Int,
      limit: Int,
      registers: com.google.crypto.tink.shaded.protobuf.d_2,
    ): Int {
      // The length prefix is read inline. A non-negative first byte is the whole length; otherwise
      // continueVarint32 finishes it into registers.a.
      var pos = position + 1
      var length = data[position].toInt()
      if (length < 0) {
        pos = continueVarint32(length, data, pos, registers)
        length = registers.a
      }
      // The message body must end at or before limit. A negative length from a corrupt varint
      // fails the same check.
      if (length < 0 || length > limit - pos) {
        throw InvalidProtocolBufferException.g()
      }
      val end = pos + length
      // The schema parses exactly pos until end, and afterwards registers.c holds the merged
      // message for the caller.
      schema.h(message, data, pos, end, registers)
      registers.c = message
      return end
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeBytes(data: ByteArray, position: Int, registers: com.google.crypto.tink.shaded.protobuf.d_2): Int {
      // Same framing as the length-delimited case of decodeUnknownField. The result goes to
      // registers.c and the return value is the position after the bytes.
      val start = decodeVarint32(data, position, registers)
      val length = registers.a
      if (length < 0) {
        throw InvalidProtocolBufferException.e()
      }
      if (length > data.size - start) {
        throw InvalidProtocolBufferException.g()
      }
      if (length == 0) {
        registers.c = com.google.crypto.tink.shaded.protobuf.i_2.b
        return start
      }
      registers.c = com.google.crypto.tink.shaded.protobuf.i_2.h(data, start, length)
      return start + length
    }

    @JvmStatic
    fun decodeFixed32(position: Int, data: ByteArray): Int {
      // Little-endian, so the byte at position is the lowest. Bytes 01 00 00 00 give 1 and FF FF
      // FF FF give -1. Each byte is masked with 0xff so a negative byte doesn't spread sign bits
      // upward.
      val low = (data[position].toInt() and 0xff) or
        ((data[position + 1].toInt() and 0xff) shl 8) or
        ((data[position + 2].toInt() and 0xff) shl 16)
      // Shifting the top byte into bit 31 sets the sign, which is how negative fixed32 values come
      // back.
      return ((data[position + 3].toInt() and 0xff) shl 24) or low
    }

    @JvmStatic
    fun decodeFixed64(position: Int, data: ByteArray): Long {
      // Little-endian like decodeFixed32, widened to Long before shifting so the shifts of 32 and
      // more keep their bits.
      val low = (data[position].toLong() and 0xffL) or
        ((data[position + 1].toLong() and 0xffL) shl 8) or
        ((data[position + 2].toLong() and 0xffL) shl 16) or
        ((data[position + 3].toLong() and 0xffL) shl 24) or
        ((data[position + 4].toLong() and 0xffL) shl 32) or
        ((data[position + 5].toLong() and 0xffL) shl 40) or
        ((data[position + 6].toLong() and 0xffL) shl 48)
      return ((data[position + 7].toLong() and 0xffL) shl 56) or low
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeMessageList(
      schema: e0_2<Any?>,
      tag: Int,
      data: ByteArray,
      position: Int,
      limit: Int,
      list: com.google.crypto.tink.shaded.protobuf.E_2<Any?>,
      registers: com.google.crypto.tink.shaded.protobuf.d_2,
    ): Int {
      // Each element is a fresh schema.c() instance, filled by mergeMessageField and passed to
      // schema.b before it is added.
      val first = schema.c()
      var pos = mergeMessageField(first, schema, data, position, limit, registers)
      schema.b(first)
      registers.c = first
      list.add(first)
      while (pos < limit) {
        val nextPosition = decodeVarint32(data, pos, registers)
        // As in decodeVarint32List, a different tag ends the run and its position is returned
        // unread.
        if (tag != registers.a) {
          break
        }
        val next = schema.c()
        pos = mergeMessageField(next, schema, data, nextPosition, limit, registers)
        schema.b(next)
        registers.c = next
        list.add(next)
      }
      return pos
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeString(data: ByteArray, position: Int, registers: com.google.crypto.tink.shaded.protobuf.d_2): Int {
      // A length of 0 yields "" without reading data; other lengths are decoded with the charset
      // F_2.a.
      val start = decodeVarint32(data, position, registers)
      val length = registers.a
      if (length < 0) {
        throw InvalidProtocolBufferException.e()
      }
      if (length == 0) {
        registers.c = ""
        return start
      }
      registers.c = String(data, start, length, com.google.crypto.tink.shaded.protobuf.F_2.a)
      return start + length
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeStringRequireUtf8(
      data: ByteArray,
      position: Int,
      registers: com.google.crypto.tink.shaded.protobuf.d_2,
    ): Int {
      // Same framing as decodeString, but the bytes go through s0_2.a.v instead of the String
      // constructor.
      val start = decodeVarint32(data, position, registers)
      val length = registers.a
      if (length < 0) {
        throw InvalidProtocolBufferException.e()
      }
      if (length == 0) {
        registers.c = ""
        return start
      }
      registers.c = s0_2.a.v(data, start, length)
      return start + length
    }

    @JvmStatic
    fun checkbox(enabled: Boolean, checked: Boolean, composer: androidx.compose.runtime.m_2, changed: Int) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(212241558)
      // Each parameter owns three bits of changed, starting at bit 1: enabled at bits 1–3, checked
      // at 4–6, a third at 7–9. A slot of 2 means unchanged and 4 means changed. A zero slot was
      // left open by the caller, so the value is compared here.
      var dirty = if ((changed and 6) == 0) (if (r.g(enabled)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r.g(checked)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r.f(null)) 256 else 128)
      }
      // 0x93 covers bit 0 and the low bit of each slot. A result of 146 (0x92) means all three are
      // unchanged and bit 0 is clear; even then the body is left out only when r.z() holds.
      if ((dirty and 0x93) == 146 && r.z()) {
        r.Q()
      } else {
        val checkboxSize = Eb.r_2.a
        r.V(2004800956)
        val colors: Eb.q_2
        if (enabled) {
          r.V(-1826593399)
          r.V(944025675)
          val colorsLocal = Fb.k.a
          colors = Eb.q_2(
            (r.j(colorsLocal) as Fb.e_2).E,
            (r.j(colorsLocal) as Fb.e_2).z,
            (r.j(colorsLocal) as Fb.e_2).y,
          )
          r.p(false)
          r.p(false)
        } else {
          r.V(-1826592438)
          r.V(1123313019)
          val colorsLocal = Fb.k.a
          colors = Eb.q_2(
            (r.j(colorsLocal) as Fb.e_2).C,
            (r.j(colorsLocal) as Fb.e_2).H,
            (r.j(colorsLocal) as Fb.e_2).C,
          )
          r.p(false)
          r.p(false)
        }
        r.p(false)
        // The box is 24 units with a 2-unit corner radius and a 1.5-unit border. Background and
        // border each get their own shape of the same radius.
        val sized = o0_2.j(r0.n_2.b, 24f)
        val cornerRadius = 2f
        val backgroundShape = O.e_2.b(cornerRadius)
        val background = androidx.compose.foundation.a_2.b(sized, colors.b, backgroundShape)
        val borderShape = O.e_2.b(cornerRadius)
        val bordered = ch.a_2.k(background, 1.5f, colors.a, borderShape)
        var alignment: r0.i_2 = r0.c_2.d
        val measurePolicy = androidx.compose.foundation.layout.o_2.d(alignment, false)
        val hash = java.lang.Long.hashCode(r.T)
        val localMap = r.l()
        val materialized = r0.a_2.c(r, bordered)
        val nodeFactory = Q0.j.b
        r.Y()
        if (r.S) {
          r.k(nodeFactory)
        } else {
          r.i0()
        }
        androidx.compose.runtime.b_2.x(Q0.j.f, r, measurePolicy)
        androidx.compose.runtime.b_2.x(Q0.j.e, r, localMap)
        val setHash = Q0.j.g
        // The hash is written on first insertion and again whenever the stored one differs.
        if (r.S || r.K() != hash) {
          N2_2.v(hash, r, hash, setHash)
        }
        androidx.compose.runtime.b_2.x(Q0.j.d, r, materialized)
        val animationSpec = x.d_2.p(200, 6, null)
        val start = r0.c_2.m
        val transitionDefault = w.r_2.a
        val end = r0.c_2.o
        val horizontal = w.f_2.l
        if (!start.equals(start)) {
          if (start.equals(end)) {
            alignment = r0.c_2.f
          } else {
            alignment = r0.c_2.e
          }
        }
        // ((dirty shr 3) and 0xe) moves checked from bits 4–6 into slot 0 of the callee, where
        // checked is the first argument.
        androidx.compose.animation.a_2.c(
          checked, null, w.r_2.a(t1_2(horizontal, 2), alignment, animationSpec), w.y_2.b, null,
          o0.h_2.d(-1059588360, Eb.u_2(0, colors), r), r, ((dirty shr 3) and 0xe) or 0x30180, 18,
        )
        r.p(true)
      }
      // The restart lambda gets the original changed, not dirty, so the next run works out its own
      // slots.
      val scope = r.r()
      if (scope != null) {
        scope.d = Eb.t_2(changed, enabled, checked)
      }
    }

    @JvmStatic
    fun checkboxRow(
      text: String,
      checked: Boolean,
      onCheckedChange: Ti.c_2,
      modifier: r0.q_2,
      enabled: Boolean,
      composer: androidx.compose.runtime.m_2,
      changed: Int,
    ) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(-823126177)
      // Unlike checkbox, every slot is compared whatever changed carries. Slot 4 (0x6000) is fixed
      // and left out of the skip mask.
      val dirty = changed or (if (r.f(text)) 4 else 2) or (if (r.g(checked)) 32 else 16) or
        (if (r.h(onCheckedChange)) 256 else 128) or (if (r.f(modifier)) 2048 else 1024) or
        0x6000 or (if (r.g(enabled)) 131072 else 65536)
      // 0x12493 tests bit 0 and the low bits of slots 0, 1, 2, 3 and 5. 74898 is 0x12492, all of
      // them unchanged.
      if ((0x12493 and dirty) == 74898 && r.z()) {
        r.Q()
      } else {
        val role = Y0.h_2(1)
        r.V(5004770)
        // A value of 256 here means onCheckedChange's slot reads changed, so the cached toggle
        // wrapper is rebuilt.
        val callbackChanged = (dirty and 0x380) == 256
        var toggleStored = r.K()
        val empty = androidx.compose.runtime.l_2.a
        if (callbackChanged || toggleStored === empty) {
          toggleStored = Bg.j(onCheckedChange, 1)
          r.f0(toggleStored)
        }
        val onToggle = toggleStored as Ti.c_2
        r.p(false)
        val rowModifier = o0_2.b(
          o0_2.c(androidx.compose.foundation.selection.a_2.c(modifier, checked, enabled, role, onToggle), 1.0f),
          Eb.r_2.a,
          1,
        )
        r.V(1849434622)
        var semanticsStored = r.K()
        // This semantics lambda captures nothing, so it is built once and kept.
        if (semanticsStored === empty) {
          semanticsStored = Eb.l_2(1)
          r.f0(semanticsStored)
        }
        val rowSemantics = semanticsStored as Ti.c_2
        r.p(false)
        val mergedModifier = Y0.m_2.b(rowModifier, true, rowSemantics)
        val verticalAlignment = r0.c_2.k
        val rowPolicy = androidx.compose.foundation.layout.k0_2.a(
          androidx.compose.foundation.layout.k.a, verticalAlignment, r, 48,
        )
        val hash = java.lang.Long.hashCode(r.T)
        val localMap = r.l()
        val materialized = r0.a_2.c(r, mergedModifier)
        val nodeFactory = Q0.j.b
        r.Y()
        if (r.S) {
          r.k(nodeFactory)
        } else {
          r.i0()
        }
        val setMeasurePolicy = Q0.j.f
        androidx.compose.runtime.b_2.x(setMeasurePolicy, r, rowPolicy)
        val setLocalMap = Q0.j.e
        androidx.compose.runtime.b_2.x(setLocalMap, r, localMap)
        val setHash = Q0.j.g
        if (r.S || r.K() != hash) {
          N2_2.v(hash, r, hash, setHash)
        }
        val setModifier = Q0.j.d
        androidx.compose.runtime.b_2.x(setModifier, r, materialized)
        // enabled sits at bits 16–18; shr 15 and 0xe bring it to bits 1–3, the first slot of
        // checkbox. checked stays at 4–6. 0x180 fills slot 2 so checkbox doesn't compare it.
        checkbox(enabled, checked, r, ((dirty shr 15) and 0xe) or (dirty and 0x70) or 0x180)
        val textPadding = androidx.compose.foundation.layout.d_2.A(r0.n_2.b, J0_2.b, 0f, 0f, 0f, 14)
        r.V(-1633490746)
        val textDirty = dirty and 0xe
        // A text slot of 4 means text changed, so the semantics lambda capturing it is rebuilt.
        val textChanged = textDirty == 4
        var textSemanticsStored = r.K()
        if (textChanged || textSemanticsStored === empty) {
          textSemanticsStored = C.e0_2(text, 1)
          r.f0(textSemanticsStored)
        }
        val textSemantics = textSemanticsStored as Ti.c_2
        r.p(false)
        val columnModifier = Y0.m_2.a(textPadding, textSemantics)
        val columnPolicy = androidx.compose.foundation.layout.u_2.a(
          androidx.compose.foundation.layout.k.c, r0.c_2.m, r, 0,
        )
        val columnHash = java.lang.Long.hashCode(r.T)
        val columnLocalMap = r.l()
        val columnMaterialized = r0.a_2.c(r, columnModifier)
        r.Y()
        if (r.S) {
          r.k(nodeFactory)
        } else {
          r.i0()
        }
        androidx.compose.runtime.b_2.x(setMeasurePolicy, r, columnPolicy)
        androidx.compose.runtime.b_2.x(setLocalMap, r, columnLocalMap)
        if (r.S || r.K() != columnHash) {
          N2_2.v(columnHash, r, columnHash, setHash)
        }
        androidx.compose.runtime.b_2.x(setModifier, r, columnMaterialized)
        val textStyle = (r.j(Fb.k.b) as Fb.g_2).i
        val textColor: Long
        if (enabled) {
          r.V(782264837)
          textColor = (r.j(Fb.k.a) as Fb.e_2).y
          r.p(false)
        } else {
          r.V(782266019)
          textColor = (r.j(Fb.k.a) as Fb.e_2).F
          r.p(false)
        }
        // textDirty passes text's slot straight through, since text is the first argument in both
        // calls.
        V1_2.a(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, r, textDirty, 0, 65530)
        r.V(782267414)
        r.p(false)
        r.p(true)
        r.p(true)
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = Eb.s_2(text, checked, onCheckedChange, modifier, enabled, changed)
      }
    }

    @JvmStatic
    fun expandableHeader(
      title: String,
      expanded: Boolean,
      onClick: Ti.a_2,
      composer: androidx.compose.runtime.m_2,
      changed: Int,
    ) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(1275015373)
      // Slot 1 holds the comparison of the constant 2131231070, not a parameter. Slots 0, 2 and 3
      // are title, expanded and onClick.
      var dirty = if ((changed and 6) == 0) (if (r.f(title)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r.d(2131231070)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r.g(expanded)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (r.h(onClick)) 2048 else 1024)
      }
      // 0x493 tests bit 0 and the low bit of four slots; 1170 (0x492) means all four are
      // unchanged.
      if ((dirty and 0x493) == 1170 && r.z()) {
        r.Q()
      } else {
        val empty = androidx.compose.runtime.l_2.a
        val base = r0.n_2.b
        r.V(5004770)
        // 2048 here means onClick's slot reads changed, which forces a new click handler.
        val clickChanged = (dirty and 0x1c00) == 2048
        var clickStored = r.K()
        if (clickChanged || clickStored === empty) {
          clickStored = D.h_2(6, onClick)
          r.f0(clickStored)
        }
        val clickHandler = clickStored as Ti.a_2
        r.p(false)
        val headerModifier = androidx.compose.foundation.layout.d_2.A(
          androidx.compose.foundation.a_2.d(base, false, null, null, clickHandler, 15),
          0f, 0f, 0f, J0_2.d, 7,
        )
        // ((dirty shr 3) and 0x70) moves expanded from slot 2 to slot 1 of the callee. 0xc06 marks
        // slots 0 and 3 there as fixed.
        Z6.b_2.m(
          o0.h_2.d(784639708, A0_2(title, 9), r), expanded, headerModifier,
          o0.h_2.d(-1897165025, wc.b_2(1), r), r, ((dirty shr 3) and 0x70) or 0xc06, 0,
        )
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = wc.a_2(title, expanded, onClick, changed, 0)
      }
    }

    @JvmStatic
    fun colorSelector(
      title: String,
      modifier: r0.n_2,
      colors: ImmutableList,
      onColorSelected: Ti.c_2,
      composer: androidx.compose.runtime.m_2,
      changed: Int,
    ) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(1139632625)
      // Slot 0 is the constant 2131231070, followed by title, a fixed slot 2 (0x180), colors and
      // onColorSelected. All are compared each time.
      val dirty = changed or (if (r.d(2131231070)) 4 else 2) or (if (r.f(title)) 32 else 16) or 0x180 or
        (if (r.h(colors)) 2048 else 1024) or (if (r.h(onColorSelected)) 16384 else 8192)
      val usedModifier: r0.n_2
      // 9362 (0x2492) under 0x2493 needs all five slots unchanged and bit 0 clear.
      if ((dirty and 0x2493) == 9362 && r.z()) {
        r.Q()
        usedModifier = modifier
      } else {
        usedModifier = r0.n_2.b
        r.V(1849434622)
        var expandedStored = r.K()
        val empty = androidx.compose.runtime.l_2.a
        // The expanded flag starts false and is created only on first composition, so it lasts
        // across recompositions.
        if (expandedStored === empty) {
          expandedStored = androidx.compose.runtime.b_2.t(java.lang.Boolean.FALSE)
          r.f0(expandedStored)
        }
        val expandedState = expandedStored as androidx.compose.runtime.W_2<*>
        r.p(false)
        val columnModifier = androidx.compose.foundation.layout.d_2.A(o0_2.c(usedModifier, 1.0f), 0f, 0f, 0f, J0_2.e, 7)
        val arrangement = androidx.compose.foundation.layout.k.c
        val horizontalAlignment = r0.c_2.m
        val columnPolicy = androidx.compose.foundation.layout.u_2.a(arrangement, horizontalAlignment, r, 0)
        val hash = java.lang.Long.hashCode(r.T)
        val localMap = r.l()
        val materialized = r0.a_2.c(r, columnModifier)
        val nodeFactory = Q0.j.b
        r.Y()
        if (r.S) {
          r.k(nodeFactory)
        } else {
          r.i0()
        }
        androidx.compose.runtime.b_2.x(Q0.j.f, r, columnPolicy)
        androidx.compose.runtime.b_2.x(Q0.j.e, r, localMap)
        val setHash = Q0.j.g
        if (r.S || r.K() != hash) {
          N2_2.v(hash, r, hash, setHash)
        }
        androidx.compose.runtime.b_2.x(Q0.j.d, r, materialized)
        val expanded = expandedState.value as Boolean
        r.V(5004770)
        var toggleStored = r.K()
        // The toggle captures only expandedState, which is created once, so the toggle is cached
        // once too.
        if (toggleStored === empty) {
          toggleStored = Ab.g_2(expandedState, 20)
          r.f0(toggleStored)
        }
        val onToggle = toggleStored as Ti.a_2
        r.p(false)
        // The slots are swapped for expandableHeader. shl 3 moves the constant from slot 0 to slot
        // 1, shr 3 moves title from slot 1 to slot 0, and 0xc00 marks onClick (slot 3) as fixed.
        expandableHeader(title, expanded, onToggle, r, ((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0xc00))
        val insets = a2.L(r)
        val flowModifier = androidx.compose.animation.b_2.a(
          androidx.compose.foundation.layout.d_2.y(o0_2.c(usedModifier, 1.0f), J0_2.d, 0f, 2),
        ).d(if (!(expandedState.value as Boolean)) a2.E(insets) else usedModifier)
        // Collapsed shows one line of colors; expanded lifts the limit with Int.MAX_VALUE.
        val maxLines = if (expandedState.value as Boolean) Int.MAX_VALUE else 1
        val spacing = J0_2.c
        androidx.compose.foundation.layout.d_2.c(
          flowModifier, androidx.compose.foundation.layout.k.h(spacing, horizontalAlignment),
          androidx.compose.foundation.layout.k.g(spacing), null, 0, maxLines,
          o0.h_2.d(1697887628, Qf.M_2(colors, onColorSelected, 1), r), r, 1572864, 24,
        )
        r.p(true)
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = Me.k(title, usedModifier, colors, onColorSelected, changed, 14)
      }
    }

    @JvmStatic
    fun themedContent(state: C9.h_2, callbacks: ed.c_2, composer: androidx.compose.runtime.m_2, changed: Int) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(-894671384)
      // Both slots are always compared. 18 under mask 0x13 means state and callbacks are unchanged
      // and bit 0 is clear.
      if ((((if (r.f(state)) 4 else 2) or changed or (if (r.f(callbacks)) 32 else 16)) and 0x13) == 18 && r.z()) {
        r.Q()
      } else {
        Fb.j.a(false, o0.h_2.d(-2132185013, g0_2(state, callbacks, 0), r), r, 48)
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = Vc.a_2(state, callbacks, changed, 1)
      }
    }

    @JvmStatic
    fun emptyOrdersContent(
      articles: ImmutableList,
      onShopNowClick: Ti.a_2,
      onRecommendedArticleClick: Ti.e_2,
      modifier: r0.q_2,
      composer: androidx.compose.runtime.m_2,
      changed: Int,
    ) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(-1576475393)
      val dirty = changed or (if (r.f(articles)) 4 else 2) or (if (r.h(onShopNowClick)) 32 else 16) or
        (if (r.h(onRecommendedArticleClick)) 256 else 128) or (if (r.f(modifier)) 2048 else 1024)
      // The four slots are articles, onShopNowClick, onRecommendedArticleClick and modifier; 1170
      // means none changed.
      if ((dirty and 0x493) == 1170 && r.z()) {
        r.Q()
      } else {
        val insets = a2.L(r)
        val columnModifier = a2.M(
          androidx.compose.foundation.layout.d_2.A(modifier.d(o0_2.c), 0f, 24f, 0f, 0f, 13),
          insets,
          true,
        )
        val centerHorizontally = r0.c_2.n
        val columnPolicy = androidx.compose.foundation.layout.u_2.a(
          androidx.compose.foundation.layout.k.c, centerHorizontally, r, 48,
        )
        val hash = java.lang.Long.hashCode(r.T)
        val localMap = r.l()
        val materialized = r0.a_2.c(r, columnModifier)
        val nodeFactory = Q0.j.b
        r.Y()
        if (r.S) {
          r.k(nodeFactory)
        } else {
          r.i0()
        }
        androidx.compose.runtime.b_2.x(Q0.j.f, r, columnPolicy)
        androidx.compose.runtime.b_2.x(Q0.j.e, r, localMap)
        val setHash = Q0.j.g
        if (r.S || r.K() != hash) {
          N2_2.v(hash, r, hash, setHash)
        }
        androidx.compose.runtime.b_2.x(Q0.j.d, r, materialized)
        io.reactivex.exceptions.a_2.b(G4.l_2.O(2131231291, 0, r), null, null, null, null, 0f, null, r, 48, 124)
        val base = r0.n_2.b
        val smallSpacing = J0_2.b
        val largeSpacing = 16f
        val titleModifier = androidx.compose.foundation.layout.d_2.y(
          androidx.compose.foundation.layout.d_2.A(base, 0f, largeSpacing, 0f, smallSpacing, 5),
          J0_2.d, 0f, 2,
        )
        val title = I0.d_2.N(r, 2131952489)
        val typographyLocal = Fb.k.b
        val typography = r.j(typographyLocal) as Fb.g_2
        r.V(-1010137206)
        val baseStyle = typography.i
        val fontWeight = e1.t_2.h
        val titleStyle = app.functions.O_2.a(baseStyle, 0L, 0L, fontWeight, null, 0L, null, 0L, null, 16777211)
        r.p(false)
        V1_2.a(title, titleModifier, Fb.j.b(r).y, 0L, null, 0L, null, l1.j(3), 0L, 0, false, 0, 0, titleStyle, r, 0, 0, 65016)
        val messageModifier = androidx.compose.foundation.layout.d_2.y(base, 50f, 0f, 2)
        val message = I0.d_2.N(r, 2131952488)
        val messageStyle = (r.j(typographyLocal) as Fb.g_2).g
        V1_2.a(message, messageModifier, Fb.j.b(r).y, 0L, null, 0L, null, l1.j(3), 0L, 0, false, 0, 0, messageStyle, r, 48, 0, 65016)
        // shr 3 moves onShopNowClick from slot 1 to slot 0, its place as the button's first
        // argument.
        J4.g_2.c(
          onShopNowClick,
          androidx.compose.foundation.layout.d_2.A(base, largeSpacing, J0_2.e, largeSpacing, 0f, 8),
          false, null, Me.b_2.a, r, ((dirty shr 3) and 0xe) or 0x30000, 28,
        )
        r.V(706556455)
        // The recommendation heading, subtitle and list appear only when articles isn't empty.
        if (!articles.isEmpty()) {
          val sectionTitleModifier = androidx.compose.foundation.layout.d_2.A(base, 0f, 46f, 0f, 0f, 13)
          val sectionTitle = I0.d_2.N(r, 2131952494)
          // Locale.ROOT keeps the upper-casing the same on every device; a Turkish locale, for
          // one, would turn "i" into a dotted capital.
          val locale = Locale.ROOT
          val upperSectionTitle = sectionTitle.uppercase(locale)
          val sectionTypography = r.j(typographyLocal) as Fb.g_2
          r.V(-1010137206)
          val sectionTitleStyle = app.functions.O_2.a(sectionTypography.i, 0L, 0L, fontWeight, null, 0L, null, 0L, null, 16777211)
          r.p(false)
          V1_2.a(
            upperSectionTitle, sectionTitleModifier, Fb.j.b(r).y, 0L, null, 0L, null, l1.j(3), 0L, 0, false, 0, 0,
            sectionTitleStyle, r, 48, 0, 65016,
          )
          val sectionSubtitleModifier = androidx.compose.foundation.layout.d_2.A(base, 0f, 8f, 0f, 0f, 13)
          val sectionSubtitle = I0.d_2.N(r, 2131952493).uppercase(locale)
          val sectionSubtitleStyle = (r.j(typographyLocal) as Fb.g_2).g
          V1_2.a(
            sectionSubtitle, sectionSubtitleModifier, Fb.j.b(r).y, 0L, null, 0L, null, l1.j(3), 0L, 0, false, 0, 0,
            sectionSubtitleStyle, r, 48, 0, 65016,
          )
          val noSpacing = 0f
          val defaultStyle = app.functions.O_2.d
          // shl 3 moves articles into slot 1, 6 marks the empty-string first argument fixed, and
          // onRecommendedArticleClick stays in slot 2.
          jb.o_2.a(
            "", articles, onRecommendedArticleClick, null, null, null, null, null, null,
            jb.p_2(defaultStyle, noSpacing, noSpacing), null, r,
            ((dirty shl 3) and 0x70) or 6 or (dirty and 0x380), 0, 1528,
          )
        }
        r.p(false)
        r.p(true)
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = Me.k(articles, onShopNowClick, onRecommendedArticleClick, modifier, changed, 0)
      }
    }

    @JvmStatic
    fun annotatedText(text: a1.g_2, composer: androidx.compose.runtime.m_2, changed: Int) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(-871175562)
      val dirty = changed or (if (r.f(text)) 4 else 2)
      // With a single slot, (dirty and 3) == 2 means text is unchanged and bit 0 is clear.
      if ((dirty and 3) == 2 && r.z()) {
        r.Q()
      } else {
        val padding = androidx.compose.foundation.layout.d_2.w(r0.n_2.b, J0_2.d)
        val style = (r.j(Fb.k.b) as Fb.g_2).g
        V1_2.b(
          text, padding, (r.j(Fb.k.a) as Fb.e_2).E, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style, r,
          dirty and 0xe, 131064,
        )
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = Bf.h_2(changed, 16, text)
      }
    }

    @JvmStatic
    fun ordersHeader(uiModel: Le.s_2, onClick: Ti.a_2, composer: androidx.compose.runtime.m_2, changed: Int) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(-607301351)
      val dirty = changed or (if (r.f(uiModel)) 4 else 2) or (if (r.h(onClick)) 32 else 16)
      if ((dirty and 0x13) == 18 && r.z()) {
        r.Q()
      } else {
        val base = r0.n_2.b
        val columnPolicy = androidx.compose.foundation.layout.u_2.a(
          androidx.compose.foundation.layout.k.c, r0.c_2.m, r, 0,
        )
        val hash = java.lang.Long.hashCode(r.T)
        val localMap = r.l()
        val materialized = r0.a_2.c(r, base)
        val nodeFactory = Q0.j.b
        r.Y()
        if (r.S) {
          r.k(nodeFactory)
        } else {
          r.i0()
        }
        androidx.compose.runtime.b_2.x(Q0.j.f, r, columnPolicy)
        androidx.compose.runtime.b_2.x(Q0.j.e, r, localMap)
        val setHash = Q0.j.g
        if (r.S || r.K() != hash) {
          N2_2.v(hash, r, hash, setHash)
        }
        androidx.compose.runtime.b_2.x(Q0.j.d, r, materialized)
        val largeSpacing = J0_2.f
        val mediumSpacing = J0_2.d
        val titleModifier = androidx.compose.foundation.layout.d_2.y(
          androidx.compose.foundation.layout.d_2.A(base, 0f, largeSpacing, 0f, mediumSpacing, 5),
          mediumSpacing, 0f, 2,
        )
        r.V(1849434622)
        var semanticsStored = r.K()
        // This semantics lambda captures nothing and is built only once.
        if (semanticsStored === androidx.compose.runtime.l_2.a) {
          semanticsStored = Jg.d_2(23)
          r.f0(semanticsStored)
        }
        val titleSemantics = semanticsStored as Ti.c_2
        r.p(false)
        val semanticsModifier = Y0.m_2.b(titleModifier, false, titleSemantics)
        val title = I0.d_2.N(r, 2131952498)
        val titleStyle = (r.j(Fb.k.b) as Fb.g_2).c
        V1_2.a(
          title, semanticsModifier, (r.j(Fb.k.a) as Fb.e_2).y, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
          titleStyle, r, 0, 0, 65528,
        )
        r.V(-939794726)
        r.p(false)
        // dirty and 0x7e passes the uiModel and onClick slots through as they are, since they are
        // the callee's first two arguments too.
        G4.l_2.g(
          uiModel, onClick,
          androidx.compose.foundation.layout.d_2.A(base, mediumSpacing, 0f, mediumSpacing, mediumSpacing, 2),
          r, dirty and 0x7e,
        )
        r.p(true)
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = D.d_2(uiModel, onClick, changed, 11)
      }
    }

    @JvmStatic
    fun lazyLayout(
      modifier: r0.q_2,
      state: J.z_2,
      contentPadding: androidx.compose.foundation.layout.g0_2,
      isVertical: Boolean,
      flingBehavior: E.o_2,
      userScrollEnabled: Boolean,
      overscroll: C.t_2,
      horizontalAlignment: r0.g_2?,
      verticalArrangement: androidx.compose.foundation.layout.j?,
      verticalAlignment: r0.h_2?,
      horizontalArrangement: androidx.compose.foundation.layout.g_2?,
      content: Ti.c_2,
      composer: androidx.compose.runtime.m_2,
      changed: Int,
      changed1: Int,
      defaults: Int,
    ) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(924924659)
      // A slot is filled only when the caller left it open. Slot 3 compares the constant false,
      // and slot 8 is set to 0x2000000 (unchanged) with no comparison.
      var dirty = if ((changed and 6) == 0) (if (r.f(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r.f(state)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (r.f(contentPadding)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (r.g(false)) 2048 else 1024)
      }
      if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (r.g(isVertical)) 16384 else 8192)
      }
      if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (r.f(flingBehavior)) 131072 else 65536)
      }
      if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (r.g(userScrollEnabled)) 1048576 else 524288)
      }
      if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (r.f(overscroll)) 8388608 else 4194304)
      }
      if ((changed and 0x6000000) == 0) {
        dirty = dirty or 0x2000000
      }
      // Bits 0x200, 0x400, 0x800 and 0x1000 of defaults mark horizontalAlignment,
      // verticalArrangement, verticalAlignment and horizontalArrangement as omitted. An omitted
      // one resolves to null and its slot is marked fixed.
      val alignmentDefault = defaults and 0x200
      var alignment = horizontalAlignment
      if (alignmentDefault != 0) {
        dirty = dirty or 0x30000000
      } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (r.f(horizontalAlignment)) 536870912 else 268435456)
      }
      val verticalArrangementDefault = defaults and 0x400
      var dirty1: Int = if (verticalArrangementDefault != 0) {
        changed1 or 6
      } else if ((changed1 and 6) == 0) {
        changed1 or (if (r.f(verticalArrangement)) 4 else 2)
      } else {
        changed1
      }
      val verticalAlignmentDefault = defaults and 0x800
      if (verticalAlignmentDefault != 0) {
        dirty1 = dirty1 or 0x30
      } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (r.f(verticalAlignment)) 32 else 16)
      }
      val horizontalArrangementDefault = defaults and 0x1000
      if (horizontalArrangementDefault != 0) {
        dirty1 = dirty1 or 0x180
      } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (r.f(horizontalArrangement)) 256 else 128)
      }
      if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (r.h(content)) 2048 else 1024)
      }
      val usedAlignment: r0.g_2?
      var usedVerticalArrangement: androidx.compose.foundation.layout.j?
      val usedVerticalAlignment: r0.h_2?
      val usedHorizontalArrangement: androidx.compose.foundation.layout.g_2?
      if (r.N(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
        r.S()
        val resolvedVerticalAlignment: r0.h_2?
        val dirtyMasked: Int
        if ((changed and 1) != 0 && !r.x()) {
          r.Q()
          // 0xf1ffffff clears bits 25 to 27, the slot set without comparison above.
          dirtyMasked = dirty and 0xf1ffffff.toInt()
          usedVerticalArrangement = verticalArrangement
          resolvedVerticalAlignment = verticalAlignment
          usedHorizontalArrangement = horizontalArrangement
        } else {
          dirtyMasked = dirty and 0xf1ffffff.toInt()
          if (alignmentDefault != 0) {
            alignment = null
          }
          usedVerticalArrangement = if (verticalArrangementDefault != 0) null else verticalArrangement
          resolvedVerticalAlignment = if (verticalAlignmentDefault != 0) null else verticalAlignment
          usedHorizontalArrangement = if (horizontalArrangementDefault != 0) null else horizontalArrangement
        }
        r.q()
        val shifted3 = dirtyMasked shr 3
        val stateBits = shifted3 and 0xe
        val providerBits = stateBits or ((dirty1 shr 6) and 0x70)
        val latestContentState = androidx.compose.runtime.b_2.w(content, r)
        // The item provider is rebuilt when state's slot reads changed (4), or when the slot is
        // neither unchanged nor changed and r.f(state) reports a change. Otherwise the cached one
        // is kept.
        val providerChanged = (((providerBits and 0xe) xor 6) > 4 && r.f(state)) || (providerBits and 6) == 4
        var providerStored = r.K()
        val empty = androidx.compose.runtime.l_2.a
        if (providerChanged || providerStored === empty) {
          val intervals = J.c_2()
          intervals.a = b0(Int.MAX_VALUE)
          intervals.b = b0(Int.MAX_VALUE)
          val stateClass = U0_2::class.java
          val policy = androidx.compose.runtime.S_2.d
          val latestContent = androidx.compose.runtime.b_2.o(Ab.g_2(latestContentState, 6), policy)
          val itemProviderState = androidx.compose.runtime.b_2.o(E.i_2(latestContent, state, intervals, 1), policy)
          providerStored = J.k(0, 0, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
          r.f0(providerStored)
        }
        val itemProvider = providerStored as aj.g_2
        val shifted9 = dirtyMasked shr 9
        val prefetchBits = stateBits or (shifted9 and 0x70)
        // Prefetch info depends only on state and isVertical, tested the same way.
        val prefetchStateChanged = (((prefetchBits and 0xe) xor 6) > 4 && r.f(state)) || (prefetchBits and 6) == 4
        val prefetchChanged =
          ((((prefetchBits and 0x70) xor 0x30) > 32 && r.g(isVertical)) || (prefetchBits and 0x30) == 32) or
            prefetchStateChanged
        var prefetchStored = r.K()
        if (prefetchChanged || prefetchStored === empty) {
          prefetchStored = J.d_2(state, isVertical, 0)
          r.f0(prefetchStored)
        }
        val prefetchInfo = prefetchStored as f0_2
        var scopeStored = r.K()
        if (scopeStored === empty) {
          scopeStored = androidx.compose.runtime.b_2.l(r)
          r.f0(scopeStored)
        }
        val coroutineScope = scopeStored as kj.C_2
        val graphicsContext = r.j(r0_2.g) as y0.x_2
        val prefetchStrategy: androidx.compose.foundation.lazy.layout.Q_2? =
          if (!(r.j(r0_2.v) as Boolean)) androidx.compose.foundation.lazy.layout.r0_2.a else null
        val shifted18 = dirty1 shl 18
        // measureBits moves dirty1's slots in beside dirty's so every input of the measure policy
        // can get the same unchanged/changed test.
        val measureBits = (dirtyMasked and 0xfff0) or (shifted9 and 0x380000) or (shifted18 and 0x1c00000) or
          (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
        // The measure policy is rebuilt if any input may have changed: state, contentPadding,
        // isVertical, the alignments, the arrangements, graphicsContext or prefetchStrategy.
        val measureChanged =
          ((((measureBits and 0x70) xor 0x30) > 32 && r.f(state)) || (measureBits and 0x30) == 32) or
            ((((measureBits and 0x380) xor 0x180) > 256 && r.f(contentPadding)) || (measureBits and 0x180) == 256) or
            ((((measureBits and 0x1c00) xor 0xc00) > 2048 && r.g(false)) || (measureBits and 0xc00) == 2048) or
            ((((0xe000 and measureBits) xor 0x6000) > 16384 && r.g(isVertical)) || (measureBits and 0x6000) == 16384) or
            r.d(0) or
            ((((measureBits and 0x380000) xor 0x180000) > 1048576 && r.f(alignment)) ||
              (measureBits and 0x180000) == 1048576) or
            ((((measureBits and 0x1c00000) xor 0xc00000) > 8388608 && r.f(resolvedVerticalAlignment)) ||
              (measureBits and 0xc00000) == 8388608) or
            ((((measureBits and 0xe000000) xor 0x6000000) > 67108864 && r.f(usedHorizontalArrangement)) ||
              (measureBits and 0x6000000) == 67108864) or
            ((((measureBits and 0x70000000) xor 0x30000000) > 536870912 && r.f(usedVerticalArrangement)) ||
              (measureBits and 0x30000000) == 536870912) or
            r.f(graphicsContext) or r.f(prefetchStrategy)
        var measurePolicyStored = r.K()
        usedAlignment = alignment
        usedVerticalAlignment = resolvedVerticalAlignment
        if (measureChanged || measurePolicyStored === empty) {
          measurePolicyStored = J.n_2(
            state, isVertical, contentPadding, itemProvider, usedVerticalArrangement, usedHorizontalArrangement,
            coroutineScope, graphicsContext, prefetchStrategy, usedAlignment, usedVerticalAlignment,
          )
          r.f0(measurePolicyStored)
        }
        val measurePolicy = measurePolicyStored as androidx.compose.foundation.lazy.layout.N_2
        val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
        val semanticsModifier: r0.q_2
        // Scroll semantics are added only when user scrolling is enabled; otherwise r0.n_2.b
        // stands in the chain.
        if (userScrollEnabled) {
          r.V(-2077085864)
          val semanticsChanged =
            ((((shifted3 and 0xe) xor 6) > 4 && r.f(state)) || (shifted3 and 6) == 4) or r.d(0)
          var semanticsStored = r.K()
          if (semanticsChanged || semanticsStored === empty) {
            semanticsStored = J.e_2(state)
            r.f0(semanticsStored)
          }
          semanticsModifier = androidx.compose.foundation.lazy.layout.l_2.n(semanticsStored as J.e_2, state.o, orientation)
          r.p(false)
        } else {
          r.V(-2076657041)
          r.p(false)
          semanticsModifier = r0.n_2.b
        }
        androidx.compose.foundation.lazy.layout.l_2.a(
          itemProvider,
          androidx.compose.foundation.a_2.i(
            androidx.compose.foundation.lazy.layout.l_2.o(
              modifier.d(state.l).d(state.m), itemProvider, prefetchInfo, orientation, userScrollEnabled,
            ).d(semanticsModifier).d(state.n.k),
            state, orientation, userScrollEnabled, flingBehavior, state.g, false, overscroll, null,
          ),
          state.p, measurePolicy, r, 0,
        )
      } else {
        r.Q()
        usedVerticalArrangement = verticalArrangement
        usedVerticalAlignment = verticalAlignment
        usedHorizontalArrangement = horizontalArrangement
        usedAlignment = alignment
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = J.l_2(
          modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscroll, usedAlignment,
          usedVerticalArrangement, usedVerticalAlignment, usedHorizontalArrangement, content, changed, changed1, defaults,
        )
      }
    }

    @JvmStatic
    fun orderOverviewContent(
      uiModel: Le.s_2?,
      isLoading: Boolean,
      isRefreshing: Boolean,
      isError: Boolean,
      isEmpty: Boolean,
      onShopNowClick: Ti.a_2,
      onRetryClick: Ti.a_2,
      onViewOrderDetailsClick: Ti.c_2,
      onViewTrackingDetailsClick: Ti.c_2,
      onTrackingDetailsToggle: Ti.c_2,
      onFilterClick: Ti.a_2,
      onSwipeRefresh: Ti.a_2,
      onLastItemView: Ti.a_2,
      onRecommendedArticleClick: Ti.e_2,
      onBackNavigation: Ti.a_2,
      composer: androidx.compose.runtime.m_2,
      changed: Int,
      changed1: Int,
    ) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(1334769442)
      val dirty = changed or (if (r.f(uiModel)) 4 else 2) or (if (r.g(isLoading)) 32 else 16) or
        (if (r.g(isRefreshing)) 256 else 128) or (if (r.g(isError)) 2048 else 1024) or
        (if (r.g(isEmpty)) 16384 else 8192) or (if (r.h(onShopNowClick)) 131072 else 65536) or
        (if (r.h(onRetryClick)) 1048576 else 524288) or (if (r.h(onViewOrderDetailsClick)) 8388608 else 4194304) or
        (if (r.h(onViewTrackingDetailsClick)) 67108864 else 33554432) or
        (if (r.h(onTrackingDetailsToggle)) 536870912 else 268435456)
      // Only changed1's slots depend on what the caller supplied; dirty is always compared in
      // full.
      var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (r.h(onFilterClick)) 4 else 2) else changed1
      if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (r.h(onSwipeRefresh)) 32 else 16)
      }
      if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (r.h(onLastItemView)) 256 else 128)
      }
      if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (r.h(onRecommendedArticleClick)) 2048 else 1024)
      }
      val dirty2 = if ((changed1 and 0x6000) == 0) dirty1 or (if (r.h(onBackNavigation)) 16384 else 8192) else dirty1
      // All ten slots of dirty and five of dirty2 must be unchanged for the body to be left out.
      if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x2493) == 9362 && r.z()) {
        r.Q()
      } else {
        val background = (r.j(Fb.k.a) as Fb.e_2).z
        b1_2.a(
          o0_2.c, o0.h_2.d(1641811942, m0_2(2, onBackNavigation), r), null, null, null, 0, background, 0L, null,
          o0.h_2.d(
            -219924047,
            Me.m_2(
              isLoading, isError, onRetryClick, uiModel, isRefreshing, onViewOrderDetailsClick,
              onTrackingDetailsToggle, onViewTrackingDetailsClick, onSwipeRefresh, onFilterClick, onLastItemView,
              isEmpty, onShopNowClick, onRecommendedArticleClick,
            ),
            r,
          ),
          r, 805306422,
        )
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = Me.l_2(
          uiModel, isLoading, isRefreshing, isError, isEmpty, onShopNowClick, onRetryClick, onViewOrderDetailsClick,
          onViewTrackingDetailsClick, onTrackingDetailsToggle, onFilterClick, onSwipeRefresh, onLastItemView,
          onRecommendedArticleClick, onBackNavigation, changed, changed1,
        )
      }
    }

    @JvmStatic
    fun orderOverviewScreen(
      viewModel: OrderOverviewViewModel,
      onBackNavigation: Ti.a_2,
      composer: androidx.compose.runtime.m_2,
      changed: Int,
    ) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(-179856076)
      val dirty = changed or (if (r.h(viewModel)) 4 else 2) or (if (r.h(onBackNavigation)) 32 else 16)
      if ((dirty and 0x13) == 18 && r.z()) {
        r.Q()
      } else {
        val state = androidx.compose.runtime.b_2.k(viewModel.m, r)
        val uiModel = (state.value as Me.t_2).e
        val isLoading = (state.value as Me.t_2).a
        val isRefreshing = (state.value as Me.t_2).b
        val isError = (state.value as Me.t_2).c
        val isEmpty = (state.value as Me.t_2).d
        val empty = androidx.compose.runtime.l_2.a

        r.V(5004770)
        // Each function reference is cached and rebuilt only when r.h(viewModel) reports a change,
        // so the callbacks handed down keep their identity between recompositions.
        val changedShopNow = r.h(viewModel)
        var shopNowStored = r.K()
        if (changedShopNow || shopNowStored === empty) {
          val reference = B2.E_2(
            0, viewModel, OrderOverviewViewModel::class.java, "onShopNowClicked", "onShopNowClicked()V", 0, 15,
          )
          r.f0(reference)
          shopNowStored = reference
        }
        val onShopNow = shopNowStored as aj.d_2
        r.p(false)

        r.V(5004770)
        val changedRetry = r.h(viewModel)
        var retryStored = r.K()
        if (changedRetry || retryStored === empty) {
          val reference = B2.E_2(
            0, viewModel, OrderOverviewViewModel::class.java, "onRetryClicked", "onRetryClicked()V", 0, 16,
          )
          r.f0(reference)
          retryStored = reference
        }
        val onRetry = retryStored as aj.d_2
        r.p(false)

        r.V(5004770)
        val changedToggle = r.h(viewModel)
        var toggleStored = r.K()
        if (changedToggle || toggleStored === empty) {
          val reference = Hd.f0_2(
            1, viewModel, OrderOverviewViewModel::class.java, "onTrackingDetailsToggled",
            "onTrackingDetailsToggled(Lde/fenrorel/lounge/order/ui/model/OrderOverviewItemUiModel;)Lkotlin/Unit;",
            8, 2,
          )
          r.f0(reference)
          toggleStored = reference
        }
        val onTrackingToggle = toggleStored as Ti.c_2
        r.p(false)

        r.V(5004770)
        val changedTracking = r.h(viewModel)
        var trackingStored = r.K()
        if (changedTracking || trackingStored === empty) {
          val reference = Hd.f0_2(
            1, viewModel, OrderOverviewViewModel::class.java, "onViewTrackingDetailsClick",
            "onViewTrackingDetailsClick(Lde/fenrorel/lounge/order/ui/model/OrderOverviewItemUiModel;)Lkotlin/Unit;",
            8, 3,
          )
          r.f0(reference)
          trackingStored = reference
        }
        val onViewTracking = trackingStored as Ti.c_2
        r.p(false)

        r.V(5004770)
        val changedDetails = r.h(viewModel)
        var detailsStored = r.K()
        if (changedDetails || detailsStored === empty) {
          val reference = Ia.k(
            1, viewModel, OrderOverviewViewModel::class.java, "onViewOrderDetailsClick",
            "onViewOrderDetailsClick(Lde/fenrorel/lounge/order/ui/model/OrderOverviewItemUiModel;)V", 0, 22,
          )
          r.f0(reference)
          detailsStored = reference
        }
        val onViewDetails = detailsStored as aj.d_2
        r.p(false)

        r.V(5004770)
        val changedRefresh = r.h(viewModel)
        var refreshStored = r.K()
        if (changedRefresh || refreshStored === empty) {
          val reference = B2.E_2(
            0, viewModel, OrderOverviewViewModel::class.java, "onSwipeRefresh", "onSwipeRefresh()V", 0, 17,
          )
          r.f0(reference)
          refreshStored = reference
        }
        val onRefresh = refreshStored as aj.d_2
        r.p(false)

        r.V(5004770)
        val changedFilter = r.h(viewModel)
        var filterStored = r.K()
        if (changedFilter || filterStored === empty) {
          val reference = B2.E_2(
            0, viewModel, OrderOverviewViewModel::class.java, "onFilterClicked", "onFilterClicked()V", 0, 18,
          )
          r.f0(reference)
          filterStored = reference
        }
        val onFilter = filterStored as aj.d_2
        r.p(false)

        r.V(5004770)
        val changedLastItem = r.h(viewModel)
        var lastItemStored = r.K()
        if (changedLastItem || lastItemStored === empty) {
          val reference = Gg.b_2(
            0, viewModel, OrderOverviewViewModel::class.java, "onLastItemViewed",
            "onLastItemViewed()Lkotlinx/coroutines/Job;", 8, 1,
          )
          r.f0(reference)
          lastItemStored = reference
        }
        val onLastItem = lastItemStored as Ti.a_2
        r.p(false)

        r.V(5004770)
        val changedRecommended = r.h(viewModel)
        var recommendedStored = r.K()
        if (changedRecommended || recommendedStored === empty) {
          val reference = Bj.p_2(
            2, viewModel, OrderOverviewViewModel::class.java, "onRecommendedArticleClicked",
            "onRecommendedArticleClicked(ILde/fenrorel/lounge/catalog/ui/model/RecommendedArticleUiModel;)V",
            0, 8,
          )
          r.f0(reference)
          recommendedStored = reference
        }
        val onRecommended = recommendedStored as aj.d_2
        r.p(false)

        // The last argument moves onBackNavigation's slot from bits 4–6 to bits 13–15, slot 4 of
        // changed1 in orderOverviewContent: 32 shl 9 = 16384 and 16 shl 9 = 8192. changed is 0, so
        // the callee compares every other slot itself.
        orderOverviewContent(
          uiModel, isLoading, isRefreshing, isError, isEmpty, onShopNow as Ti.a_2, onRetry as Ti.a_2,
          onViewDetails as Ti.c_2, onViewTracking, onTrackingToggle, onFilter as Ti.a_2, onRefresh as Ti.a_2,
          onLastItem, onRecommended as Ti.e_2, onBackNavigation, r, 0, (dirty shl 9) and 0xe000,
        )
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = D.d_2(viewModel, onBackNavigation, changed, 12)
      }
    }

    @JvmStatic
    fun orderList(
      uiModel: Le.s_2,
      isRefreshing: Boolean,
      onViewOrderDetailsClick: Ti.c_2,
      onTrackingDetailsToggle: Ti.c_2,
      onViewTrackingDetailsClick: Ti.c_2,
      onSwipeRefresh: Ti.a_2,
      onFilterClick: Ti.a_2,
      onLastItemView: Ti.a_2,
      modifier: r0.q_2,
      composer: androidx.compose.runtime.m_2,
      changed: Int,
    ) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(-1933739250)
      val dirty = changed or (if (r.f(uiModel)) 4 else 2) or (if (r.g(isRefreshing)) 32 else 16) or
        (if (r.h(onViewOrderDetailsClick)) 256 else 128) or (if (r.h(onTrackingDetailsToggle)) 2048 else 1024) or
        (if (r.h(onViewTrackingDetailsClick)) 16384 else 8192) or (if (r.h(onSwipeRefresh)) 131072 else 65536) or
        (if (r.h(onFilterClick)) 1048576 else 524288) or (if (r.h(onLastItemView)) 8388608 else 4194304) or
        (if (r.f(modifier)) 67108864 else 33554432)
      // 38347922 is 0x2492492: all nine slots are unchanged and bit 0 is clear.
      if ((0x2492493 and dirty) == 38347922 && r.z()) {
        r.Q()
      } else {
        val refreshState = f0.j.d(r)
        val listState = J.B_2.a(r)
        r.V(-1633490746)
        val listStateChanged = r.f(listState)
        // The effect is rebuilt when listState differs, or when onLastItemView's slot (bits 22–24)
        // reads changed, value 8388608.
        val effectChanged = listStateChanged or ((0x1c00000 and dirty) == 8388608)
        var effectStored = r.K()
        val empty = androidx.compose.runtime.l_2.a
        if (effectChanged || effectStored === empty) {
          effectStored = Me.p_2(listState, onLastItemView, null)
          r.f0(effectStored)
        }
        val lastItemEffect = effectStored as Ti.e_2
        r.p(false)
        androidx.compose.runtime.b_2.f(lastItemEffect, r, listState)
        r.V(5004770)
        // onSwipeRefresh is slot 5, and 131072 there means it changed, so the wrapper is rebuilt.
        val refreshChanged = (0x70000 and dirty) == 131072
        var refreshStored = r.K()
        if (refreshChanged || refreshStored === empty) {
          refreshStored = D.h_2(5, onSwipeRefresh)
          r.f0(refreshStored)
        }
        val onRefresh = refreshStored as Ti.a_2
        r.p(false)
        // shr 3 moves isRefreshing from slot 1 to slot 0, and shr 18 moves modifier from slot 8 to
        // slot 2, matching the callee's argument order.
        f0.j.a(
          isRefreshing, onRefresh, modifier, refreshState, null,
          o0.h_2.d(-1193514283, Jd.h_2(refreshState, 1), r),
          o0.h_2.d(
            2064442612,
            Me.s_2(
              listState, uiModel, onFilterClick, onViewOrderDetailsClick, onViewTrackingDetailsClick,
              onTrackingDetailsToggle,
            ),
            r,
          ),
          r, ((dirty shr 3) and 0xe) or 0x1b0000 or ((dirty shr 18) and 0x380), 16,
        )
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = Me.j(
          uiModel, isRefreshing, onViewOrderDetailsClick, onTrackingDetailsToggle, onViewTrackingDetailsClick,
          onSwipeRefresh, onFilterClick, onLastItemView, modifier, changed,
        )
      }
    }

    @JvmStatic
    fun stateProviderFallback(
      modifier: r0.q_2,
      content: o0.c_2,
      composer: androidx.compose.runtime.m_2,
      changed: Int,
    ) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(790527681)
      var dirty = if ((changed and 6) == 0) (if (r.f(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r.h(content)) 32 else 16)
      }
      if (r.N(dirty and 1, (dirty and 0x13) != 18)) {
        var holderStored = r.K()
        val empty = androidx.compose.runtime.l_2.a
        // The holder state starts null and is created once per position, like the factory that
        // captures it.
        if (holderStored === empty) {
          val policy = androidx.compose.runtime.S_2.c
          val mutableState: Any = androidx.compose.runtime.f0_2(null, policy)
          r.f0(mutableState)
          holderStored = mutableState
        }
        val holderState = holderStored as androidx.compose.runtime.W_2<*>
        var factoryStored = r.K()
        if (factoryStored === empty) {
          factoryStored = Ab.g_2(holderState, 13)
          r.f0(factoryStored)
        }
        val providers = arrayOfNulls<androidx.compose.runtime.o0_2>(2)
        val factory = factoryStored as Ti.a_2
        val localsDefault = U.l_2.a
        val stateHolder = D4.i_2.g(U.i_2.b, r, 6)
        val registry = J4.g_2.m0(factory, r, 2)
        providers[0] = W.f_2.b.a(registry)
        providers[1] = W.f_2.a.a(stateHolder)
        androidx.compose.runtime.b_2.b(
          providers,
          o0.h_2.d(1070596993, U.o_2(modifier, holderState, content, stateHolder, factory), r),
          r,
          56,
        )
      } else {
        r.Q()
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = U.g_2(modifier, content, changed, 4)
      }
    }

    @JvmStatic
    fun stateProviderHost(
      modifier: r0.q_2,
      content: o0.c_2,
      composer: androidx.compose.runtime.m_2,
      changed: Int,
    ) {
      val r = composer as androidx.compose.runtime.r_2
      r.W(155925518)
      var dirty = if ((changed and 6) == 0) (if (r.f(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (r.h(content)) 32 else 16)
      }
      if (r.N(dirty and 1, (dirty and 0x13) != 18)) {
        val hasStateHolder = r.j(W.f_2.a) != null
        val hasRegistry = r.j(W.f_2.b) != null
        // Four cases, by which of W.f_2.a and W.f_2.b already hold a value. With both, content is
        // drawn in a box here. With one, a helper takes over. With neither, stateProviderFallback
        // provides both.
        if (hasStateHolder && hasRegistry) {
          r.V(-1977156178)
          val boxPolicy = androidx.compose.foundation.layout.o_2.d(r0.c_2.a, true)
          val hash = java.lang.Long.hashCode(r.T)
          val localMap = r.l()
          val materialized = r0.a_2.c(r, modifier)
          val nodeFactory = Q0.j.b
          r.Y()
          if (r.S) {
            r.k(nodeFactory)
          } else {
            r.i0()
          }
          androidx.compose.runtime.b_2.x(Q0.j.f, r, boxPolicy)
          androidx.compose.runtime.b_2.x(Q0.j.e, r, localMap)
          val setHash = Q0.j.g
          if (r.S || r.K() != hash) {
            N2_2.v(hash, r, hash, setHash)
          }
          androidx.compose.runtime.b_2.x(Q0.j.d, r, materialized)
          // content's slot moves from bits 4–6 to bits 1–3 for its own invocation.
          content.invoke(r, (dirty shr 3) and 0xe)
          r.p(true)
          r.p(false)
        } else if (hasStateHolder) {
          r.V(-1976965962)
          J4.g_2.u(modifier, content, r, dirty and 0x7e)
          r.p(false)
        } else if (hasRegistry) {
          r.V(-1976815178)
          U.l_2.d(modifier, content, r, dirty and 0x7e)
          r.p(false)
        } else {
          r.V(-1976684761)
          stateProviderFallback(modifier, content, r, dirty and 0x7e)
          r.p(false)
        }
      } else {
        r.Q()
      }
      val scope = r.r()
      if (scope != null) {
        scope.d = U.g_2(modifier, content, changed, 3)
      }
    }
}
