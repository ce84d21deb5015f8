/*
 * Gathers unrelated helpers in the companion of an abstract class whose only instance member is an
 * abstract byte write. The helpers keep no state between calls and need no call order. Two depend
 * on each other: getAnnotatedString asks findSubstringRange for the range it bolds, and
 * toExtractedText takes its start offset from DEFAULT_INDEX. They cover Compose text styling and
 * pressed state, editor extracted text, View animations, placeholder lists, Room flows,
 * status-code names, HTTP header filtering, string interleaving, ViewModel lookup and Density
 * creation.
 */
package app.helpers

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.PathInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.ExtractedText

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow as createRoomFlow
import androidx.sqlite.SQLiteConnection

import app.campaign.Discount



import java.io.IOException

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

abstract class SharedHelpers {
  /**
   * Subclasses write length bytes of the array, starting at offset, and may fail with IOException.
   */
  @Throws(IOException::class)
  abstract fun write(bytes: ByteArray, offset: Int, length: Int)

  companion object {
    const val DEFAULT_INDEX = 0

    @JvmStatic
    fun getAnnotatedString(
      discount: Discount,
      highlightColor: Color,
      textColor: String,
    ): AnnotatedString {
      val builder = AnnotatedString.Builder()
      val tag = discount.label
      // The label is split into two parts, and each case-sensitive occurrence of the second part
      // inside the first is replaced by textColor. A null label leaves fullPriceWithTag null, and
      // findSubstringRange then returns null, so no style is added.
      val fullPriceWithTag = tag?.let { (firstPrefix, lastPrefix) ->
        firstPrefix.replace(lastPrefix, textColor, false)
      }
      builder.append(fullPriceWithTag)
      val indexOf = findSubstringRange(fullPriceWithTag, discount.highlightedText)
      if (indexOf != null) {
        // The style is bold in highlightColor over the returned range, with an exclusive end. It
        // can begin one character before the highlighted text.
        builder.addStyle(
          SpanStyle(
            color = highlightColor,
            fontWeight = FontWeight.Bold,
          ),
          indexOf.first,
          indexOf.second,
        )
      }

      return builder.toAnnotatedString()
    }

    @JvmStatic
    fun findSubstringRange(
      fullString: String?,
      substring: String?,
    ): Pair<Int, Int>? {
      return if (fullString != null && substring != null) {
        // The search is case-sensitive. An empty substring matches at 0 and gives the range (0,
        // 0).
        val startIndex = fullString.indexOf(substring, 0, false)
        if (startIndex != -1) {
          // the character in front of the match is included unless the check below rejects it
          val start = if (startIndex > 0 && !io.reactivex.exceptions.a_2.x(fullString[startIndex - 1])) {
            startIndex - 1
          } else {
            startIndex
          }
          // For "ab-cd" and "cd" the match is at 3 and end is 5. The pair is (2, 5) when the check
          // on '-' returns false, and (3, 5) otherwise.
          val end = startIndex + substring.length

          Pair(start, end)
        } else {
          null
        }
      } else {
        null
      }
    }

    @JvmStatic
    fun TextFieldValue.toExtractedText(): ExtractedText {
      // Reports the whole text to the input method as one snapshot, starting at offset 0.
      return ExtractedText().apply {
        val value = this@toExtractedText.annotatedString.text
        this.text = value
        startOffset = DEFAULT_INDEX
        partialEndOffset = value.length
        // A partialStartOffset of -1 tells the input method that the full text is being sent, not
        // a changed range.
        partialStartOffset = -1
        val selection = this@toExtractedText.selection
        // min and max put the start first even when the selection was made backwards.
        selectionStart = selection.min
        selectionEnd = selection.max
        flags =
          if (!this@toExtractedText.annotatedString.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
      }
    }

    @JvmStatic
    fun fadeAnimation(fromAlpha: Float, toAlpha: Float): AlphaAnimation {
      val animation = AlphaAnimation(fromAlpha, toAlpha)
      // The control points (0.4, 0) and (1, 1) give an ease-in curve: slow at first, then fast,
      // over 200 ms.
      animation.interpolator = PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f)
      animation.duration = 200L
      return animation
    }

    @JvmStatic
    fun SpannableStringBuilder.appendBold(string: String) {
      val spans: List<CharacterStyle> = listOf(StyleSpan(Typeface.BOLD))
      // An empty string is skipped, so no zero-length span is ever set.
      if (string.isNotEmpty()) {
        append(string)
        for (style in spans) {
          // The span covers only the characters just appended. INCLUSIVE_EXCLUSIVE makes text
          // inserted later at its start bold, but not text inserted at its end.
          setSpan(style, length - string.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
      }
    }

    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
      // Writes count comma-separated question marks. For example, 3 gives "?,?,?", and 0 or a
      // negative count appends nothing.
      for (i in 0 until count) {
        builder.append("?")
        if (i < count - 1) {
          builder.append(",")
        }
      }
    }

    @Composable
    @JvmStatic
    fun InteractionSource.collectIsPressedAsState(): MutableState<Boolean> {
      val isPressed = remember { mutableStateOf(false) }
      // Keyed on the source, so a new InteractionSource restarts collection with an empty list.
      LaunchedEffect(this) {
        // Holds presses that have not yet been released or cancelled. The state stays true while
        // any press is outstanding, so overlapping presses are handled.
        val pressInteractions = mutableListOf<PressInteraction.Press>()
        interactions.collect { interaction ->
          when (interaction) {
            is PressInteraction.Press -> pressInteractions.add(interaction)
            is PressInteraction.Release -> pressInteractions.remove(interaction.press)
            is PressInteraction.Cancel -> pressInteractions.remove(interaction.press)
          }
          isPressed.value = pressInteractions.isNotEmpty()
        }
      }
      return isPressed
    }

    @JvmStatic
    fun createFlow(
      db: RoomDatabase,
      inTransaction: Boolean,
      tableNames: Array<String>,
      block: Function1<*, *>,
    ): Flow<Any?> {
      // Room's query flow: block runs again on the database's connection whenever one of the
      // tables is invalidated (from this instance or, with a multi-instance client, another one).
      @Suppress("UNCHECKED_CAST")
      return createRoomFlow(db, inTransaction, tableNames, block as (SQLiteConnection) -> Any?)
    }

    @JvmStatic
    fun statusCodeToString(statusCode: Int): String = when (statusCode) {
      -1 -> "SUCCESS_CACHE"
      0 -> "SUCCESS"
      2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
      3 -> "SERVICE_DISABLED"
      4 -> "SIGN_IN_REQUIRED"
      5 -> "INVALID_ACCOUNT"
      6 -> "RESOLUTION_REQUIRED"
      7 -> "NETWORK_ERROR"
      8 -> "INTERNAL_ERROR"
      10 -> "DEVELOPER_ERROR"
      13 -> "ERROR"
      14 -> "INTERRUPTED"
      15 -> "TIMEOUT"
      16 -> "CANCELED"
      17 -> "API_NOT_CONNECTED"
      18 -> "DEAD_CLIENT"
      19 -> "REMOTE_EXCEPTION"
      20 -> "CONNECTION_SUSPENDED_DURING_CALL"
      21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
      22 -> "RECONNECTION_TIMED_OUT"
      else -> "unknown status code: $statusCode"
    }

    @JvmStatic
    fun isEndToEndHeader(value: String): Boolean {
      // Returns false for the eight hop-by-hop header names, compared case-insensitively, and true
      // for every other name.
      return !"Connection".equals(value, ignoreCase = true) && !"Keep-Alive".equals(
        value,
        ignoreCase = true,
      ) && !"Proxy-Authenticate".equals(value, ignoreCase = true) && !"Proxy-Authorization".equals(
        value,
        ignoreCase = true,
      ) && !"TE".equals(value, ignoreCase = true) && !"Trailers".equals(
        value,
        ignoreCase = true,
      ) && !"Transfer-Encoding".equals(value, ignoreCase = true) && !"Upgrade".equals(
        value,
        ignoreCase = true,
      )
    }

    @JvmStatic
    fun interleave(
      values: String,
      interleaving: String,
    ): String {
      val difference = values.length - interleaving.length
      // values must be as long as interleaving or exactly one character longer. For example, "ace"
      // with "bd" gives "abcde" and "abc" with "xyz" gives "axbycz". Any other length difference
      // throws.
      if (difference !in 0..1) {
        throw IllegalArgumentException("Invalid input received")
      }

      val maxLength = values.length + interleaving.length
      val result = StringBuilder(maxLength)
      for (index in values.indices) {
        result.append(values[index])
        if (interleaving.length > index) {
          result.append(interleaving[index])
        }
      }

      return result.toString()
    }

    @JvmStatic
    fun slideAndFadeAnimation(fromYFraction: Float, toYFraction: Float, startOffset: Long): AnimationSet {
      // Moves only vertically, by fractions of the view's own height. For example, 0 to 1 slides
      // the view down by its full height.
      val translation: Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, fromYFraction,
        Animation.RELATIVE_TO_SELF, toYFraction,
      )
      translation.interpolator = AccelerateDecelerateInterpolator()
      translation.duration = 200L
      translation.startOffset = startOffset
      // alpha runs the opposite way of the translation
      val alpha: Animation = AlphaAnimation(toYFraction, fromYFraction)
      alpha.interpolator = PathInterpolator(0.0f, 0.0f, 0.4f, 1.0f)
      alpha.duration = 200L
      alpha.startOffset = startOffset
      // false keeps the translation's and the alpha's own interpolators instead of sharing one.
      // Both start after the same offset and run for 200 ms.
      val set = AnimationSet(false)
      set.addAnimation(translation)
      set.addAnimation(alpha)
      return set
    }

    @Composable
    @JvmStatic
    fun <VM : ViewModel> getViewModel(
      modelClass: KClass<VM>,
      viewModelStoreOwner: ViewModelStoreOwner,
      key: String?,
      extras: CreationExtras,
    ): VM {
      // The owner's default factory is used with the given extras. Without one, create(owner) uses
      // the library's default factory, and the given extras are not passed on.
      val provider = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(
          viewModelStoreOwner.viewModelStore,
          viewModelStoreOwner.defaultViewModelProviderFactory,
          extras,
        )
      } else {
        ViewModelProvider.create(viewModelStoreOwner)
      }
      if (key != null) {
        // An explicit key stores the model under that key, so different keys give separate
        // instances of the same class.
        return provider[key, modelClass]
      }
      // Local and anonymous classes have no qualified name, so they cannot be given a default key.
      val canonicalName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      // This matches the key ViewModelProvider itself uses for a keyless get, so both lookups
      // return the same instance.
      return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass]
    }

    @JvmStatic
    fun Context.createDensity(): Density {
      // Compose's public Density(context): the display density and font scale, with the
      // platform's font-scale converter (linear when it has none).
      return Density(this)
    }
  }
}
