package com.google.common.util.concurrent

import actions.AbstractActionList
import app.recent.LambdaAdapter
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import composediagnostics.DiagnosticComposeException
import app.ui.composeslots.ButtonClickCallback
import com.google.firebase.messaging.p_2
import com.lorrovia.sdk.ubform.eventengine.rules.RuleType
import com.lorrovia.sdk.ubform.eventengine.statuses.PassiveStatus.StatusType
import common.Helpers
import composables.ComposableContent
import composables.ComposeCallbackFunction
import content.ContentEntry
import de.fenrorel.lounge.authentication.data.EffectLauncher
import de.fenrorel.lounge.compose.lux.PlusLabelSize
import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType
import app.delegate.PercentageRule
import app.delegate.RepetitionRule
import dispatch.DispatchKey
import app.ui.compose.DrawableResource
import effects.Effects
import fill.ModifierFill
import app.ui.recycler.DefaultFocusableHost
import app.ui.recycler.FocusableHost
import geometry.Token
import app.bridge2.DelegatingHandler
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
import layout.MeasuredItem
import linktext.LinkedTextBuilder
import bottomsheet.DataAdapter
import app.loyalty3.FreeDeliveryBottomSheetUiModel
import loyalty.FreeDeliveryViewState
import app.loyalty3.TierBadgeUiModel
import app.loyalty3.TierInfo
import migration.MigrationConfig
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
import sheet.SheetButton
import app.functions.ReminderButtonTextStyle
import app.functions.TextStyleOverride
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import threads.ThreadFactoryImpl
import title.FreeDeliveryTitleBlock
import validation.EmailValidationError

// Members of b_2's companion that no file calls (C, G, H, J, v, y): they name classes that exist
// nowhere; each returns to b_2 once a caller needs it. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class b_2Pending {

    public fun C(
      offset: MeasuredItem,
      orientation: Orientation,
    ): Int =
      (if (orientation == Orientation.Vertical) offset.packedSize and 0xffffffffL else offset.packedSize shr 32).toInt()

    public fun G(
      pathSegment: ObjectRingAlias,
      index: Int,
      value: Any?,
    ) {
      // The index is relative to the object slots of the last operation, which sit at the end of
      // the used buffer. With size 10, objectCount 3 and index 1, this writes slot 8. It needs
      // operationCount >= 1.
      val realIndex = index + pathSegment.size -
        pathSegment.operations[pathSegment.operationCount - 1].objectCount
      pathSegment.buffer[realIndex] = value
    }

    public fun H(
      pathSegment: ObjectRingAlias,
      firstIndex: Int,
      firstValue: Any?,
      secondIndex: Int,
      secondValue: Any?,
    ) {
      // Same addressing as G, with the origin computed once for both writes.
      val originOffset = pathSegment.operations[pathSegment.operationCount - 1].objectCount
      val origin = pathSegment.size
      val buffer = pathSegment.buffer
      buffer[origin + firstIndex - originOffset] = firstValue
      buffer[origin + secondIndex - originOffset] = secondValue
    }

    public fun J(duration: Long, timeUnit: String) {
      // This call is made only on Android Q (API 29) and later; older versions skip it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        p_2.g(duration, timeUnit)
      }
    }

    // Walks from start towards end, each step taking the farthest reachable key.
    public fun v(handler: DelegatingHandler, start: Int, end: Int): List<Any>? {
      // Equal bounds need no steps, giving an empty list. A null result means the walk got stuck.
      if (start == end) {
        return emptyList()
      }
      val upwards = end > start
      val result = ArrayList<Any>()
      var current = start
      while (if (upwards) current < end else current > end) {
        val levels = handler.levels
        val level = levels[current]
        val entry =
          if (upwards) {
            // Upward, keys are scanned in descending order, so the first key in range is the
            // farthest one not past end. Downward, ascending order achieves the same.
            if (level != null) Pair(level, level.descendingKeySet()) else null
          } else {
            if (level != null) Pair(level, level.keys) else null
          }
        // No level at the current position means end cannot be reached.
        if (entry == null) {
          return null
        }
        val targets = entry.first
        var found = false
        for (key in entry.second) {
          val inRange =
            if (upwards) key in (current + 1)..end else key in end until current
          if (!inRange) {
            continue
          }
          result.add(targets[key]!!)
          found = true
          current = key
          break
        }
        if (!found) {
          return null
        }
      }
      return result
    }

    public fun y(
      config: MigrationConfig,
      fromVersion: Int,
      toVersion: Int,
    ): Boolean {
      // An allowed downgrade never requires migration, whatever the other settings.
      if (fromVersion > toVersion && config.allowDowngrade) {
        return false
      }
      if (config.requireMigration) {
        val skippedVersions = config.skippedVersions
        // Migration is required unless fromVersion is listed as skipped; a null list skips
        // nothing.
        if (skippedVersions == null || !skippedVersions.contains(fromVersion)) {
          return true
        }
      }
      return false
    }

    // b_2's abstract n and w (nothing names them or subclasses b_2 with them):
  public abstract fun n(key: DispatchKey): Boolean

  public abstract fun w(key: DispatchKey): Any?


}
