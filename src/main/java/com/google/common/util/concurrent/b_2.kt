/*
 * Collects unrelated static helpers in the companion of an abstract class whose subclasses
 * implement two callbacks, one taking an Int and one taking a Typeface with a flag. The helpers
 * cover file work (memory-mapping a content Uri, creating unique cache files, copying a raw
 * resource into a file), lock-free counters on AtomicLong, JSON conversion of rule trees in both
 * directions, random ranges, duration conversion and thread pools. A group of composable functions
 * draws a tier badge and a free-delivery bottom sheet: c reads a view model's state and passes
 * cached callbacks to d, which builds the sheet. r copies through s and closes through l. The
 * companion keeps no mutable state of its own.
 */
package com.google.common.util.concurrent

import app.security.showModalBottomSheet
import app.recent.LambdaAdapter
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import composediagnostics.DiagnosticComposeException
import app.ui.composeslots.ButtonClickCallback
import com.lorrovia.sdk.ubform.eventengine.rules.RuleType
import com.lorrovia.sdk.ubform.eventengine.statuses.PassiveStatus.StatusType
import common.Helpers
import composables.ComposeCallbackFunction
import de.fenrorel.lounge.authentication.data.EffectLauncher
import de.fenrorel.lounge.compose.lux.PlusLabelSize
import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType
import app.delegate.PercentageRule
import app.delegate.RepetitionRule
import app.ui.compose.DrawableResource
import effects.Effects
import app.ui.recycler.DefaultFocusableHost
import app.ui.recycler.FocusableHost
import composables.ComposableContent
import content.ContentEntry
import geometry.Token
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kj.C_2
import kotlin.NoWhenBranchMatchedException
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import labels.LabelComposables
import linktext.LinkedTextBuilder
import bottomsheet.DataAdapter
import app.loyalty3.FreeDeliveryBottomSheetUiModel
import app.loyalty3.FreeDeliveryBottomSheetUiState as FreeDeliveryViewState
import app.loyalty3.TierBadgeUiModel
import app.loyalty3.TierInfo
import app.compose3.MiniCampaignCardUiProperties
import app.model.AnyKey
import app.model.StatusMessage
import app.model.StringPair
import modifier.UiModifier
import modifiers.ModifierFunctions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pdp.listeners.PdpActionLambda
import resources.ResourceStrings
import app.rules.AndRule
import app.rules.LeafAttributeRule
import app.rules.LocaleRule
import app.rules.NameRule
import app.rules.Rule2
import app.dordalix.ui.SemanticsSetter
import links.LinkAction
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.graphics.Color
import app.functions.TextStyleOverride
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import threads.ThreadFactoryImpl
import title.FreeDeliveryTitleBlock
import fonts.FontWeightSpec as EmailValidationError

public abstract class b_2 {
  public abstract fun D(reason: Int)

  public abstract fun E(typeface: Typeface?, genuineFallback: Boolean)

  public companion object {
    public const val a_3: Int = 0

    @JvmStatic
    public fun A(uri: Uri, context: Context): MappedByteBuffer? {
      // The mapping is read-only over the whole file from offset 0, and both the descriptor and
      // the stream are closed by use. It returns null if the resolver gives no descriptor or any
      // IOException occurs.
      val contentResolver: ContentResolver = context.getContentResolver()
      return try {
        contentResolver.openFileDescriptor(uri, "r", null)?.use { fileDescriptor ->
          FileInputStream(fileDescriptor.getFileDescriptor()).use { stream ->
            val channel = stream.getChannel()
            channel.map(
              FileChannel.MapMode.READ_ONLY,
              0L,
              channel.size(),
            )
          }
        }
      } catch (e: IOException) {
        null
      }
    }

    @JvmStatic
    public fun B(intRange: IntRange): Int {
      // An empty range such as 5..4 is rejected up front, before any bound is touched.
      if (intRange.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $intRange")
      }

      val starting = intRange.first
      val ending = intRange.last

      // nextInt has an exclusive upper bound, so ending + 1 would overflow at Int.MAX_VALUE. For
      // 0..Int.MAX_VALUE the second branch draws from -1 until MAX and adds 1, giving 0..MAX. The
      // full Int range falls through to plain nextInt().
      return if (ending < Int.MAX_VALUE) {
        Random.nextInt(starting, ending + 1)
      } else if (starting > Int.MIN_VALUE) {
        Random.nextInt(starting - 1, ending) + 1
      } else {
        Random.nextInt()
      }
    }

    @JvmStatic
    public fun F(
      requested: AtomicLong,
      n: Long,
    ) {
      // The loop takes n produced items off the requested count with compare-and-set and retries
      // when another thread changed the value in between. Long.MAX_VALUE means unbounded and is
      // left unchanged.
      while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
          break
        }
        var update = current - n
        // Producing more than requested is reported to RxJavaPlugins and clamped. For example,
        // current 5 and n 7 give -2, which is reported and stored as 0.
        if (update < 0) {
          io.reactivex.plugins.RxJavaPlugins.onError(
            IllegalStateException("More produced than requested: $update")
          )
          update = 0L
        }
        if (requested.compareAndSet(current, update)) {
          break
        }
      }
    }

    @Throws(ClassNotFoundException::class, JSONException::class)
    @JvmStatic
    public fun I(rule: Rule2): JSONObject {
      val jsonObject = JSONObject()
      // The type written here is overwritten below for LocaleRule and LeafAttributeRule, which are
      // stored as PASSIVE_STATUS and ACTIVE_STATUS. t reads those types back into the same
      // classes.
      jsonObject.put("type", rule.ruleType.type)
      when {
        rule is PercentageRule ||
          rule is RepetitionRule ||
          rule is NameRule ->
          for ((key, value) in rule.ruleCondition) {
            jsonObject.put(key, value)
          }

        rule is LocaleRule -> {
          jsonObject.put("type", RuleType.PASSIVE_STATUS.type)
          val condition: StatusMessage = rule.localeCondition
          jsonObject.put("name", condition.status.type)
          jsonObject.put("value", condition.message)
        }

        rule is LeafAttributeRule -> {
          jsonObject.put("type", RuleType.ACTIVE_STATUS.type)
          val attr: StringPair = rule.condition
          jsonObject.put("name", attr.key)
          jsonObject.put("value", attr.value)
        }

        // AndRule adds nothing in this when and is written only as its type plus children. Any
        // other unlisted rule class throws ClassNotFoundException.
        rule !is AndRule ->
          throw ClassNotFoundException("Invalid rule type ${rule.ruleType}")
      }

      // Children are serialized recursively, so nesting depth follows the rule tree. A rule with
      // no children gets no "children" key.
      if (rule.children.isNotEmpty()) {
        val childrenJSON = JSONArray()
        for (child in rule.children) {
          childrenJSON.put(I(child))
        }
        jsonObject.put("children", childrenJSON)
      }
      return jsonObject
    }

    @JvmStatic
    public fun K(
      cause: Throwable,
      extractLazy: () -> List<*>,
    ): Boolean {
      // Only one diagnostic exception is attached per throwable.
      if (cause.suppressedExceptions.any { it is DiagnosticComposeException }) {
        return false
      }
      var attached = false
      val diagnostic: Throwable? =
        try {
          // If extractLazy throws, the thrown exception itself is attached as the suppressed
          // diagnostic, but attached stays false. An empty frame list attaches nothing and also
          // returns false.
          val frames = extractLazy()
          val empty = frames.isEmpty()
          attached = !empty
          if (!empty) DiagnosticComposeException(frames) else null
        } catch (e: Throwable) {
          e
        }
      if (diagnostic != null) {
        cause.addSuppressed(diagnostic)
      }
      return attached
    }

    @JvmStatic
    public fun a(timestamp: TierInfo, composer: m_2, changed: Int) {
      composer as r_2
      composer.W(2139701783)
      // f(timestamp) contributes 4 or 2, which is ORed with changed. Only when the low two bits
      // equal 2, for example changed 0 with f false, and composer.z() is true, does composer.Q()
      // run instead of drawing anything.
      if ((((if (composer.f(timestamp)) 4 else 2) or changed) and 3) == 2 && composer.z()) {
        composer.Q()
      } else if (timestamp is DataAdapter) {
        composer.V(-2048690336)
        Helpers.Placeholder(0, 1, composer, null)
        composer.p(false)
      } else {
        // Only DataAdapter and TierBadgeUiModel are handled; any other model throws
        // NoWhenBranchMatchedException.
        if (timestamp !is TierBadgeUiModel) {
          composer.V(-1035918760)
          composer.p(false)
          throw NoWhenBranchMatchedException()
        }
        composer.V(-2048610728)
        val args = arrayOfNulls<Any>(1)
        val label: String = timestamp.tierText
        args[0] = label
        // The description comes from a resource string formatted with the tier text. It is used
        // only for the label's semantics, while the visible label is the raw tierText.
        val description: String = ResourceStrings.getFormatted(2131951662, args, composer)
        val base = UiModifier.EMPTY
        composer.V(5004770)
        val descriptionChanged = composer.f(description)
        var semantics = composer.K()
        // The SemanticsSetter is rebuilt only when the description changed or the stored value is
        // the l_2.a marker. Otherwise the one read from composer.K() is reused.
        if (descriptionChanged || semantics === l_2.a) {
          semantics = SemanticsSetter(description, 26)
          composer.f0(semantics)
        }
        val block = semantics as (Any?) -> Unit
        composer.p(false)
        LabelComposables.PlusLabel(
          ModifierFunctions.withBlock(base, block),
          label,
          timestamp.tierIcon,
          PlusLabelSize.LARGE,
          composer,
          3072,
          16,
        )
        composer.p(false)
      }

      val endRestartGroup = composer.r()
      if (endRestartGroup != null) {
        endRestartGroup.d = LambdaAdapter(changed, 25, timestamp)
      }
    }

    @JvmStatic
    public fun b(key: Any, effect: Function2<*, *, *>, composer: m_2, changed: Int) {
      composer as r_2
      composer.W(-121464425)
      // Bits 4 or 2 are the key's and 32 or 16 are the effect's. The mask 0x13 (19) equals 18 (16
      // + 2) only when neither was flagged and changed adds nothing in those bits.
      val dirty = (if (composer.h(key)) 4 else 2) or changed or (if (composer.h(effect)) 32 else 16)
      if ((dirty and 0x13) == 18 && composer.z()) {
        composer.Q()
      } else {
        var scope = composer.K()
        val empty = l_2.a
        // The scope is created once through androidx.compose.runtime.b_2.l and stored with f0.
        // Later passes reuse the stored value as long as it is not the l_2.a marker.
        if (scope === empty) {
          scope = androidx.compose.runtime.b_2.l(composer)
          composer.f0(scope)
        }
        val coroutineScope = scope as C_2
        composer.V(-1633490746)
        val invalid = composer.h(coroutineScope) or composer.h(effect)
        var launcher = composer.K()
        // The EffectLauncher is rebuilt when either the scope or the effect is flagged by h, so a
        // new effect lambda replaces the old launcher. Only the key's bits (dirty and 0xe) go on
        // to keyedEffect.
        if (invalid || launcher === empty) {
          launcher = EffectLauncher(coroutineScope, 23, effect)
          composer.f0(launcher)
        }
        val block = launcher as EffectLauncher
        composer.p(false)
        Effects.keyedEffect(key, null, block, composer, dirty and 0xe)
      }

      val endRestartGroup = composer.r()
      if (endRestartGroup != null) {
        endRestartGroup.d = PdpActionLambda(key, effect, changed, 3)
      }
    }

    @JvmStatic
    public fun c(
      viewModel: LoyaltyFreeDeliveryBottomSheetViewModel,
      composer: m_2,
      changed: Int,
    ) {
      composer as r_2
      composer.W(462159300)
      if ((((if (composer.h(viewModel)) 4 else 2) or changed) and 3) == 2 && composer.z()) {
        composer.Q()
      } else {
        // The state object read through androidx.compose.runtime.b_2.k must be a
        // FreeDeliveryViewState, or the cast throws. Only its uiModel is passed on.
        val uiModel =
          (androidx.compose.runtime.b_2.k(viewModel.uiState, composer).value as FreeDeliveryViewState).uiModel
        composer.V(5004770)
        val buttonChanged = composer.h(viewModel)
        var buttonClick = composer.K()
        val empty = l_2.a
        // Each of the three method references follows the same pattern. A new reference is made
        // and stored when h(viewModel) is true or the stored value is the l_2.a marker, so
        // swapping view models also swaps all three callbacks.
        if (buttonChanged || buttonClick === empty) {
          val reference = viewModel::onButtonClick
          composer.f0(reference)
          buttonClick = reference
        }
        composer.p(false)
        val onButtonClick = buttonClick as (ButtonType) -> Unit
        composer.V(5004770)
        val linkChanged = composer.h(viewModel)
        var linkClick = composer.K()
        if (linkChanged || linkClick === empty) {
          val reference = viewModel::onDescriptionLinkClick
          composer.f0(reference)
          linkClick = reference
        }
        composer.p(false)
        val onDescriptionLinkClick = linkClick as () -> Unit
        composer.V(5004770)
        val dismissChanged = composer.h(viewModel)
        var dismissClick = composer.K()
        if (dismissChanged || dismissClick === empty) {
          val reference = viewModel::onDismissClick
          composer.f0(reference)
          dismissClick = reference
        }
        composer.p(false)
        // d is called with changed 0, so d works out its own flags for every argument.
        d(uiModel, onButtonClick, onDescriptionLinkClick, dismissClick as () -> Unit, composer, 0)
      }

      val endRestartGroup = composer.r()
      if (endRestartGroup != null) {
        endRestartGroup.d = LambdaAdapter(changed, 24, viewModel)
      }
    }

    @JvmStatic
    public fun d(
      banner: FreeDeliveryBottomSheetUiModel,
      onButtonClick: (ButtonType) -> Unit,
      onDescriptionLinkClick: () -> Unit,
      onDismiss: () -> Unit,
      composer: m_2,
      changed: Int,
    ) {
      composer as r_2
      composer.W(1724072878)
      // Each argument has a two-bit flag pair: banner 4/2, onButtonClick 32/16,
      // onDescriptionLinkClick 256/128 and onDismiss 2048/1024. The mask 0x493 (1171) equals 1170
      // (1024 + 128 + 16 + 2) only when every argument took its lower value.
      val dirty = changed or
        (if (composer.f(banner)) 4 else 2) or
        (if (composer.h(onButtonClick)) 32 else 16) or
        (if (composer.h(onDescriptionLinkClick)) 256 else 128) or
        (if (composer.h(onDismiss)) 2048 else 1024)
      if ((dirty and 0x493) == 1170 && composer.z()) {
        composer.Q()
      } else {
        val content = ComposeCallbackFunction.rememberLambda(
          -1152477224,
          FreeDeliveryTitleBlock(5, banner),
          composer,
        )
        val fontWeight = EmailValidationError.emphasis
        val color = (composer.j(LuxTheme.LocalLuxColors) as AppThemeState).primary
        // The link fragment of the description is drawn in the theme's primary color with the
        // emphasis weight. Clicking it calls onDescriptionLinkClick.
        val linkStyle = SpanStyle(color = Color(color.toULong()), fontWeight = fontWeight.weight)
        val text = LinkedTextBuilder.build(banner.description, banner.descriptionLinkFragment, linkStyle, onDescriptionLinkClick)
        val icon = DrawableResource(2131231035)
        composer.V(-1023308235)
        val empty = l_2.a
        val primaryType = banner.positiveButton
        val primaryButton: LinkAction?
        if (primaryType == null) {
          primaryButton = null
        } else {
          val label = ResourceStrings.getString(composer, primaryType.stringResId)
          composer.V(-1633490746)
          // (dirty and 0x70) == 32 holds when onButtonClick was flagged by h. The cached click is
          // rebuilt if that holds or if composer.d reports a new ordinal for the button type.
          val callbackChanged = (dirty and 0x70) == 32
          val invalid = composer.d(primaryType.ordinal) or callbackChanged
          var click = composer.K()
          if (invalid || click === empty) {
            click = ButtonClickCallback(onButtonClick as (Any?) -> Any?, primaryType, 0)
            composer.f0(click)
          }
          val onClick = click as () -> Unit
          composer.p(false)
          primaryButton = LinkAction(label, onClick)
        }
        composer.p(false)
        composer.V(-1023303307)
        // The secondary button mirrors the primary one, but it takes negativeButton and passes 1
        // instead of 0 to ButtonClickCallback. A null button type gives no LinkAction.
        val secondaryType = banner.negativeButton
        val secondaryButton: LinkAction?
        if (secondaryType == null) {
          secondaryButton = null
        } else {
          val label = ResourceStrings.getString(composer, secondaryType.stringResId)
          composer.V(-1633490746)
          val invalid = ((dirty and 0x70) == 32) or composer.d(secondaryType.ordinal)
          var click = composer.K()
          if (invalid || click === empty) {
            click = ButtonClickCallback(onButtonClick as (Any?) -> Any?, secondaryType, 1)
            composer.f0(click)
          }
          val onClick = click as () -> Unit
          composer.p(false)
          secondaryButton = LinkAction(label, onClick)
        }
        composer.p(false)
        // onDismiss fills two parameter slots. The flag word moves onDismiss's bits (dirty and
        // 0x1c00) left by 15 into 0xe000000 and left by 18 into 0x70000000, one copy for each
        // slot.
        showModalBottomSheet(
          content,
          banner.title,
          text,
          icon,
          null,
          null,
          primaryButton,
          secondaryButton,
          onDismiss,
          onDismiss,
          null,
          true,
          composer,
          ((dirty shl 15) and 0xe000000) or 0x30006 or ((dirty shl 18) and 0x70000000),
          432,
          1024,
        )
      }

      val endRestartGroup = composer.r()
      if (endRestartGroup != null) {
        // The stored lambda calls d again with the same arguments and changed ORed with 1, passed
        // through androidx.compose.runtime.b_2.B.
        endRestartGroup.d = { restartComposer: m_2, _: Int ->
          d(banner, onButtonClick, onDescriptionLinkClick, onDismiss, restartComposer, androidx.compose.runtime.b_2.B(changed or 1))
        }
      }
    }

    @JvmStatic
    public fun e(offset: Long, size: Long): Token {
      // Each Long packs two Float bit patterns, with the high 32 bits as the first value and the
      // low 32 bits as the second. An offset of (10f, 20f) and a size of (30f, 40f) give Token(10,
      // 20, 40, 60).
      val left = Float.fromBits((offset shr 32).toInt())
      val top = Float.fromBits((offset and 0xffffffffL).toInt())
      val right = Float.fromBits((size shr 32).toInt()) + left
      val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
      return Token(left, top, right, bottom)
    }

    @JvmStatic
    public fun f(useDaemonThread: Boolean): ExecutorService {
      val threadFactory = ThreadFactoryImpl(useDaemonThread)
      // The pool size is the number of cores minus one, kept within 2..4. Eight cores give min(7,
      // 4) = 4, and two cores give min(1, 4) = 1, raised to 2.
      val nCores =
        Math.max(
          2,
          Math.min(
            Runtime.getRuntime().availableProcessors() - 1,
            4,
          ),
        )
      return Executors.newFixedThreadPool(nCores, threadFactory)
    }

    @JvmStatic
    public fun g(requested: AtomicLong, n: Long) {
      // Adds n to the requested count with a compare-and-set retry loop. The value never changes
      // once it has reached Long.MAX_VALUE.
      while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
          return
        }
        val update = h(current, n)
        if (requested.compareAndSet(current, update)) {
          return
        }
      }
    }

    @JvmStatic
    public fun h(a: Long, b: Long): Long {
      val c = a + b
      // A sum that wraps below zero saturates at Long.MAX_VALUE. For example, (Long.MAX_VALUE - 1)
      // + 2 wraps negative and returns MAX.
      return if ((c < 0L)) Long.MAX_VALUE else c
    }

    @Throws(IOException::class)
    @JvmStatic
    public fun i(
      buffer: StringBuilder,
      element: Any?,
      transform: ((Any?) -> CharSequence)?,
    ) {
      // A transform, when given, takes precedence over the type checks for every element, null
      // included.
      if (transform != null) {
        buffer.append(transform.invoke(element))
        return
      }
      when {
        // A null element is appended through the CharSequence overload, which StringBuilder writes
        // as the text "null". A Char uses its own overload, so it is appended as a character and
        // not as a number.
        element == null || element is CharSequence ->
          buffer.append(element as CharSequence?)

        element is Char -> buffer.append(element)
        else -> buffer.append(element.toString())
      }
    }

    @JvmStatic
    public fun j(
      start: Number,
      endExclusive: Number,
    ): String {
      // The bracket and parenthesis show that start is inclusive and endExclusive is exclusive.
      return "Random range is empty: [$start, $endExclusive)."
    }

    @JvmStatic
    public fun k(arg: Any?) {
      if (arg == null) {
        throw NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method"
        )
      }
    }

    @JvmStatic
    public fun m(
      index: Int,
      enabled: Boolean,
      focusHost: FocusableHost?,
      content: ComposableContent,
      defaults: Int,
    ): ContentEntry {
      // Bits of defaults mark the arguments left at their default values.
      val primary = (defaults and 2) == 0
      val isEnabled = if ((defaults and 4) != 0) false else enabled
      val host = if ((defaults and 8) != 0) DefaultFocusableHost.DEFAULT else focusHost
      return ContentEntry(index, primary, isEnabled, host, content)
    }

    @JvmStatic
    public fun l(closeable: Closeable?) {
      // Null is skipped, and an IOException from close is swallowed, so callers can use this in
      // finally blocks without masking an earlier exception.
      if (closeable != null) {
        try {
          closeable.close()
        } catch (e: IOException) {
          // ignore
        }
      }
    }

    @JvmStatic
    public fun o(v: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
      // TimeUnit.convert truncates toward zero, so the factor is 0 when the target is coarser.
      // Seconds to milliseconds gives c = 1000 and returns v * 1000. Milliseconds to seconds gives
      // c = 0, so the divisor becomes 1000 and v is divided by it.
      val c = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
      if (c > 0L) {
        return v * c
      } else {
        val divisor: Long = sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
        return v / divisor
      }
    }

    @JvmStatic
    public fun p(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
      // TimeUnit.convert truncates when the target is coarser and saturates at Long.MIN_VALUE or
      // Long.MAX_VALUE on overflow.
      return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
    }

    @JvmStatic
    public fun q(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
      return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
    }

    @JvmStatic
    public fun r(file: File, res: Resources, id: Int): Boolean {
      var `is`: InputStream? = null
      return try {
        // The stream is closed in finally even if s throws. If openRawResource itself fails, `is`
        // is still null and l does nothing.
        `is` = res.openRawResource(id)
        s(file, `is`)
      } finally {
        l(`is`)
      }
    }

    @JvmStatic
    public fun s(file: File, `is`: InputStream): Boolean {
      var ostream: FileOutputStream? = null
      // Disk writes are allowed on this thread for the copy, and the earlier policy is restored in
      // finally on every path.
      val policy: StrictMode.ThreadPolicy = StrictMode.allowThreadDiskWrites()
      try {
        // Opening with append false truncates any existing content, so the file ends up holding
        // exactly the stream's bytes. The input stream is left open for the caller to close.
        ostream = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while ((`is`.read(buffer).also { bytesRead = it }) != -1) {
          ostream.write(buffer, 0, bytesRead)
        }
        return true
      } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: ${e.message}")
        return false
      } finally {
        l(ostream)
        StrictMode.setThreadPolicy(policy)
      }
    }

    @Throws(ClassNotFoundException::class, JSONException::class)
    @JvmStatic
    public fun t(json: JSONObject): Rule2 {
      val type: String = json.getString("type")
      // Each type maps to exactly one rule class. LEAF becomes NameRule, and AND recursively
      // parses its "children" array, which must be present or getJSONArray throws JSONException.
      if (type == RuleType.PERCENTAGE.type) {
        return PercentageRule(json, java.util.Random())
      } else if (type == RuleType.REPETITION.type) {
        return RepetitionRule(json)
      } else if (type == RuleType.LEAF.type) {
        return NameRule(json)
      } else if (type == RuleType.AND.type) {
        val childrenJson = json.getJSONArray("children")
        val children = ArrayList<JSONObject>()
        for (i in 0 until childrenJson.length()) {
          children.add(childrenJson.getJSONObject(i))
        }
        val rules = ArrayList(children.map { jsonChild -> t(jsonChild) })
        return AndRule(RuleType.AND, rules)
      } else if (type == RuleType.PASSIVE_STATUS.type) {
        val targetingStatus = json.getString("name")
        // Only the LANGUAGE status name is accepted. Any other name throws NullPointerException
        // naming the status.
        val passiveStatusType =
          if (targetingStatus == StatusType.LANGUAGE.type) StatusType.LANGUAGE else null
        if (passiveStatusType == null) {
          throw NullPointerException("Error parsing targeting status $targetingStatus")
        }
        val statusMessage = StatusMessage(passiveStatusType, json.getString("value"))
        return when (passiveStatusType) {
          StatusType.LANGUAGE -> LocaleRule(statusMessage, AnyKey())
        }
      } else if (type == RuleType.ACTIVE_STATUS.type) {
        val stringPair = StringPair(json.getString("name"), json.getString("value"))
        return LeafAttributeRule(stringPair)
      } else {
        throw ClassNotFoundException("Invalid rule type ${json.getString("type")}")
      }
    }

    @JvmStatic
    public fun u(): Long {
      return Thread.currentThread().getId()
    }

    @JvmStatic
    public fun x(context: Context): File? {
      val cacheDir = context.getCacheDir() ?: return null

      // The process and thread ids in the prefix keep names apart between callers. createNewFile
      // fails if the file already exists, so each returned file is newly created.
      val prefix = ".font${Process.myPid()}-${Process.myTid()}-"
      // At most 100 suffixes are tried. The result is null when all 100 are taken, creation fails
      // or the cache directory is null.
      for (i in 0 until 100) {
        val file = File(cacheDir, "$prefix$i")
        try {
          if (file.createNewFile()) {
            return file
          }
        } catch (e: IOException) {
          // Ignore
        }
      }
      return null
    }

    @JvmStatic
    public fun z(
      backgroundContent: TextStyleOverride?,
      lineCount: Int,
      composer: m_2,
      defaults: Int,
    ): MiniCampaignCardUiProperties {
      composer as r_2
      composer.V(-637233056)
      val style: TextStyleOverride?
      if ((defaults and 1) != 0) {
        val typography = composer.j(LuxTheme.LocalLuxTypography) as LuxTypography
        composer.V(1462768458)
        style = TextStyleOverride.create(
          typography.text, 0L, 0L, EmailValidationError.emphasis, null, 0L, null, 0L, null, 16777211,
        )
        composer.p(false)
      } else {
        style = backgroundContent
      }
      // Bit 2 fixes lines at 2 and bit 4 sets the boolean to true. Padding is 8 unless bit 8 makes
      // it 0, and no argument supplies it.
      val lines = if ((defaults and 2) != 0) 2 else lineCount
      val padding = if ((defaults and 8) != 0) 0 else 8
      val properties = MiniCampaignCardUiProperties(style!!.style, lines, (defaults and 4) != 0, padding)
      composer.p(false)
      return properties
    }
  }
}
