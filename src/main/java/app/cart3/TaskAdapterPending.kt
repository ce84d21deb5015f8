package app.cart3
import app.recent.MultiTask
import app.util3.HashUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.HashMap
import io.reactivex.Single

// Members of TaskAdapter that no construction serves (session 5, cartc): its BiPredicate `i` (ki.c_2) and the
// model-rules file callback (I4.g_2: `a(file)` with its cache reader); TaskAdapter is built only as kinds 4, 5,
// 25 and 28 (consumers). TaskAdapter dropped the two supertypes with them. Parked text, never compiled.
abstract class TaskAdapterPending {
    override fun i(p0: Any, p1: Any): Boolean = (delegate as app.compose.ComposeFunction2Mapper).invoke(p0, p1) as Boolean

    /**
     * Stops before touching any rule if the cache cannot be read, a key fails to remap or the
     * model constructor throws. Each rule gets its own file name built from rule.a, rule.d and
     * "_rule". A rule with no uri, or whose file already exists, hands that file straight to the
     * callback; otherwise a task given the uri, the file and the callback is executed.
     */
    override fun a(file: java.io.File) { val rules = this.delegate as java.util.ArrayList<J4.d_2>; val mapping = J4.b_2.m; val weights = if (T4.a_2.b(J4.h_2::class.java)) null else readCache(file); val remapped = (if (weights != null) remapKeys(weights) else null) ?: return; val model = (try { J4.b_2(remapped) } catch (e: Exception) { null }) ?: return; for (rule in rules) { val fileName = HashUtils.appendIntThenString(rule.d, "_rule", StringBuilder().append(rule.a).append('_')); val callback = (MultiTask(rule, 8, model)); val ruleFile = java.io.File(J4.h_2.b(), fileName); val uri = rule.c; if (uri == null || ruleFile.exists()) callback.a(ruleFile) else (I4.h_2(uri, ruleFile, callback)).execute(*arrayOfNulls(0)); } }
    // Layout: 4-byte little-endian JSON length, JSON object of shapes by key, then the float data of each key in sorted key order
    private fun readCache(file: java.io.File): java.util.HashMap<String, J4.a_2>? { try { val ins = java.io.FileInputStream(file); val sz = ins.available(); val din = java.io.DataInputStream(ins); val bytes = ByteArray(sz); din.readFully(bytes); din.close(); if (sz >= 4) { val bb = ByteBuffer.wrap(bytes, 0, 4); bb.order(ByteOrder.LITTLE_ENDIAN); val jsonLength = bb.getInt(); var offset = jsonLength + 4; if (sz >= offset) { val json = String(bytes, 4, jsonLength, cj.c_2.a); val jsonObject = org.json.JSONObject(json); val keys = jsonObject.names(); val count = keys.length(); val sortedKeys = Array(count) { i -> keys.getString(i) }; if (count > 1) { sortedKeys.sort() }; val result = HashMap<String, J4.a_2>(); for (index in 0 until count) { val key = sortedKeys[index]; if (key == null) continue; val shapeArray = jsonObject.getJSONArray(key); val dims = shapeArray.length(); val shape = IntArray(dims); var size = 1; for (dim in 0 until dims) { shape[dim] = shapeArray.getInt(dim); size *= shape[dim] }; val dataLen = size * 4; val end = offset + dataLen; if (end > sz) { return null }; val dataBuf = ByteBuffer.wrap(bytes, offset, dataLen); dataBuf.order(ByteOrder.LITTLE_ENDIAN); val tensor = J4.a_2(shape); dataBuf.asFloatBuffer().get(tensor.c, 0, size); result[key] = tensor; offset = end }; return result } } } catch (e: Exception) { null } catch (e2: Throwable) { T4.a_2.a(e2, J4.h_2::class.java) }; return null }
    /**
     * Keys found in the mapping are renamed and other keys pass through unchanged. A key mapped to
     * null makes the whole result null. Two keys mapped to one name keep only the entry iterated
     * last.
     */
    private fun remapKeys(cacheMap: Map<String, J4.a_2>): java.util.HashMap<String, J4.a_2>? { val out = HashMap<String, J4.a_2>(); val keyMapping = (if (T4.a_2.b(J4.b_2::class.java)) null else try { J4.b_2.m } catch (e: Throwable) { T4.a_2.a(e, J4.b_2::class.java); null }); for ((key, v) in cacheMap) { val mapped = if ((keyMapping ?: return null).containsKey(key)) keyMapping[key] ?: return null else key; out[mapped] = v }; return out }

    // cart10: the kinds that no file builds (TaskAdapter is built only as 4 and 5 (CampaignsLifecycleObserver's consumers),
    // 6, 7 and 8 (WidgetProvider's finally action and consumers)): accept's 14/18/19, apply (the RxJava Function),
    // run's else (the cart notification controller) and test (the RxJava Predicate); TaskAdapter dropped Function and Predicate.
    override fun accept(o: Any?) { when (kind) {
        14, 18, 19 -> (delegate as app.cart.notification.CartNotificationErrorHandler).invoke(o)
    } }
    /**
     * Each kind casts the delegate's result to the type its caller expects; unlisted kinds must
     * return an android Notification.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        2 -> (delegate as app.collections.ActionLambda).invoke(p0) as Boolean
        // The delegate's result is ignored here and true is always returned.
        3 -> { (delegate as app.order3.FragmentLambda).invoke(p0); true }
        10, 11 -> (delegate as app.cart.multisize.MultipleSizeSelectionHandler).invoke(p0) as app.ui.model.CartUiModel
        16 -> (delegate as app.ui.lambdas.SwitchLambda).invoke(p0) as app.cart.notification.NotificationData
        17 -> (delegate as app.cart.notification.CartNotificationErrorHandler).invoke(p0) as Single<*>
        21 -> (delegate as InvokeLambda).invoke(p0) as gi.j
        23 -> (delegate as ui.LambdaDispatcher).invoke(p0) as de.fenrorel.lounge.cart.domain.model.CartEvent
        27 -> (delegate as InvokeLambda).invoke(p0) as app.ui.model.RemainingFormattedTimeUiModel
        else -> { de.fenrorel.lounge.cart.notification.CartNotificationService.INIT_FLAG; (delegate as InvokeLambda).invoke(p0) as android.app.Notification }
    }
    override fun run() { when (kind) {
        else -> { val n = delegate as app.cart.notification.CartNotificationController; n.actionQueue.b(); n.sessionStore.onComplete() }
    } }
    override fun test(p0: Any): Boolean = when (kind) {
        12, 15 -> (delegate as InvokeLambda).invoke(p0) as Boolean
        else -> (delegate as ui.LambdaDispatcher).invoke(p0) as Boolean
    }
}
