package app.helpers

import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.contentcapture.ContentCaptureManager
import app.contentcapture.TranslationResponses
import app.loyalty3.PlusBenefitUiModel
import app.measurement.ArgumentChecks
import app.ui.components.RoundedSurfaceButtonContent
import app.ui.compose.CountDownStyles
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme.LocalLuxColors
import app.ui.theme.LuxTheme.LocalLuxTypography
import app.ui.theme.plusBenefitBackground
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.u_2
import com.google.android.gms.internal.measurement.z1_2
import de.fenrorel.lounge.compose.lux.PlusLabel
import de.fenrorel.lounge.compose.lux.PlusLabelSize
import de.fenrorel.lounge.filters.ui.SortingFilterViewModel
import de.fenrorel.lounge.solnomex.ui.compose.ReminderButtonStyle
import app.compose3.UpcomingCampaignStyle
import app.coroutines.CreatedContinuation
import app.coroutines.RestrictedCreatedContinuation
import app.coroutines.RestrictedSimpleContinuation
import app.coroutines.SimpleContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Members of SharedHelpers that no file calls under these names (and no kept member of SharedHelpers calls): mostly
// copies of library code that the decompiler merged in, the rest project code whose callers are not
// in the sources. They name classes that exist nowhere; each returns to SharedHelpers once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class SharedHelpersPending {
    @Composable
    fun RoundedSurfaceButton(
      onClick: () -> Unit,
      modifier: Modifier,
      isSelected: Boolean,
    ) {
      Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20),
        shadowElevation = 1.dp,
      ) {
        RoundedSurfaceButtonContent(isSelected = isSelected, onClick = onClick)
      }
    }

    @Composable
    fun PlusBenefitItem(uiModel: PlusBenefitUiModel) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .background(plusBenefitBackground(LocalLuxColors.current), RectangleShape)
          .padding(
            start = 16.dp,
            top = SpacingTokens.contentSpacing,
            end = 16.dp,
            bottom = 16.dp,
          ),
      ) {
        val benefitType = uiModel.benefitType
        // Icon and text are both picked by ordinal; only two benefit types are handled and the two
        // whens must stay paired.
        val iconRes = when (benefitType.ordinal) {
          0 -> 2131231334
          1 -> 2131231130
          else -> throw NoWhenBranchMatchedException()
        }
        Image(
          painter = painterResource(iconRes),
          contentDescription = null,
          modifier = Modifier.padding(top = 1.dp, end = SpacingTokens.contentSpacing),
        )
        Column {
          PlusLabel(
            uiModel.labelText,
            modifier = Modifier.padding(top = 2.dp, bottom = 1.dp),
            size = PlusLabelSize.MEDIUM,
            description = uiModel.labelDescription,
            value = uiModel.labelValue,
          )
          Spacer(modifier = Modifier.height(SpacingTokens.labelSpacing))
          val textRes = when (benefitType.ordinal) {
            0 -> 2131952633
            1 -> 2131952596
            else -> throw NoWhenBranchMatchedException()
          }
          Text(
            text = stringResource(textRes),
            style = LocalLuxTypography.current.body.copy(color = LocalLuxColors.current.foundationDark2),
          )
        }
      }
    }

    @Composable
    fun rememberButtonStyle(
      dateTextColor: Color = LocalLuxColors.current.foundationDark2,
      dateColor: Color = LocalContentColor.current,
      countdownTextColor: Color = LocalContentColor.current,
      countdownSpan: SpanStyle = CountDownStyles.countDownStyle(),
      style: ReminderButtonStyle.ButtonColor = ReminderButtonStyle.ButtonColor.DEFAULT,
      reminderBrushes: Color? = null,
    ): UpcomingCampaignStyle =
      UpcomingCampaignStyle(
        dateTextColor = dateTextColor,
        dateColor = dateColor,
        countdownTextColor = countdownTextColor,
        countdownSpan = countdownSpan,
        reminderButtonStyle = ReminderButtonStyle(
          buttonColor = style,
          reminderButtonBrushes = reminderBrushes,
        ),
      )

    @SuppressWarnings("MagicNumber")
    fun applyTranslationResponses(
      contentCaptureManager: ContentCaptureManager,
      translations: LongSparseArray<ViewTranslationResponse>,
    ) {
      val translationsSize = translations.size()
      for (i in 0 until translationsSize) {
        // The keys are used as semantics node ids; responses without text or ids with no current
        // node are ignored.
        val id = translations.keyAt(i)
        val viewTranslationResponse = translations.get(id) ?: continue
        val textTranslation = TranslationResponses.textValue(viewTranslationResponse)
        textTranslation?.text?.let { text ->
          contentCaptureManager.currentSemanticsNodes[id.toInt()]?.semanticsNode?.let { node ->
            @Suppress("UNCHECKED_CAST")
            val action = node.unmergedConfig.props[SemanticsActions.SetTextSubstitution]
              as AccessibilityAction<(AnnotatedString) -> Boolean>?
            action?.action?.invoke(AnnotatedString(text.toString()))
          }
        }
      }
    }

    @SuppressWarnings("MagicNumber")
    fun reduceArray(
      firstArg: e_2,
      receiver: DataAdapter,
      arguments: ArrayList<o_2>,
      ascending: Boolean,
    ): o_2? {
      ArgumentChecks.requireAtLeast(1, "reduce", arguments)
      ArgumentChecks.requireAtMost(2, "reduce", arguments)
      val callbackFn = arguments[0]
      val reduceCallback: i_2 = when (val kObject = (receiver.interpreter as u_2).c(receiver, callbackFn)) {
        is i_2 -> kObject
        else -> throw IllegalArgumentException("Callback should be a method")
      }
      // A second argument is the initial value; in that case an empty array is allowed and that
      // value is returned unchanged.
      val initialValue = if (arguments.size == 2) {
        when (val kObject = (receiver.interpreter as u_2).c(receiver, arguments[1])) {
          is g_2 -> throw IllegalArgumentException("Failed to parse initial value")
          else -> kObject
        }
      } else {
        // check if array is empty and has no initial value
        val zeroObject = firstArg.s()
        if (zeroObject == 0) throw IllegalStateException("Empty array with no initial value error")
        null
      }

      val length = firstArg.s()
      var accumulator = initialValue
      // Descending walks from the last index down to 0; an empty array gives a start of -1, so the
      // loop below never runs.
      var index = if (ascending) DEFAULT_INDEX else length - 1
      val lastIndex = if (ascending) length - 1 else DEFAULT_INDEX
      val iterationStep = if (ascending) 1 else -1
      // Without an initial value the first visited element seeds the accumulator and is not passed
      // to the callback, so a 3-element ascending reduce calls it for indices 1 and 2 only.
      if (accumulator == null) {
        accumulator = firstArg.t(index)
        index += iterationStep
      }
      // Works in both directions: ascending with length 3 runs while (2 - index) >= 0; descending
      // runs while (0 - index) * -1 >= 0, stopping after index 0.
      while ((lastIndex - index) * iterationStep >= 0) {
        // Indices that fail this check are skipped but still advance the index.
        if (firstArg.x(index)) {
          val element = firstArg.t(index)
          val result = reduceCallback.a(
            receiver,
            listOf(
              accumulator,
              element,
              h_2(index.toDouble()),
              firstArg,
            ),
          )
          when (result) {
            is g_2 -> {
              throw IllegalStateException("Reduce operation failed")
            }

            else -> {
              accumulator = result
            }
          }
        }
        index += iterationStep
      }

      return accumulator
    }

    @SuppressWarnings("MagicNumber")
    fun filterArray(
      firstArg: e_2,
      receiver: DataAdapter,
      secondArg: n_2,
      stopOn: Boolean?,
      keepOnly: Boolean?,
    ): e_2 {
      // Kept entries are stored under their original index, so the result can be sparse rather
      // than compacted.
      val result = e_2()
      val iterator = firstArg.r()
      while (iterator.hasNext()) {
        val index = iterator.next() as Int
        if (!firstArg.x(index)) {
          continue
        }
        val element = firstArg.t(index)
        val functionParams = listOf(
          element,
          h_2(index.toDouble()),
          firstArg,
        )
        val condition = secondArg.a(receiver, functionParams)
        // Iteration ends at the first element whose condition equals stopOn, and that element is
        // not kept.
        if (condition.h() == stopOn) {
          break
        }
        // A null keepOnly keeps every visited element; otherwise only elements whose condition
        // equals it are kept.
        if (keepOnly != null && condition.h() != keepOnly) {
          continue
        }
        result.v(index, condition)
      }
      return result
    }

    // session 5: companion members no file names (the stdlib coroutine internals createCoroutine, interceptContinuation, runSuspending, which use kotlin's internal continuation classes)
    fun <R, T> (suspend R.() -> T).createCoroutine(
      receiver: R,
      probeCompletion: Continuation<T>,
    ): Continuation<Unit> {
      // Lambdas compiled as BaseContinuationImpl build their continuation through create; others
      // are wrapped.
      return if (this is BaseContinuationImpl) {
        this.create(receiver, probeCompletion)
      } else {
        val context = probeCompletion.context
        // An empty context selects the restricted wrapper; any other context is carried by the
        // general one.
        if (context === EmptyCoroutineContext) {
          RestrictedCreatedContinuation(this, receiver, probeCompletion)
        } else {
          CreatedContinuation(
            probeCompletion,
            context,
            this,
            receiver,
          )
        }
      }
    }

    fun Continuation<*>.interceptContinuation(): Continuation<*> =
      (this as? ContinuationImpl)?.intercepted() ?: this

    fun <R, T> (suspend R.() -> T).runSuspending(
      receiver: R,
      completion: Continuation<T>,
    ): Any? {
      val context = completion.context
      // The same empty-context split as createCoroutine decides which wrapper receives the result.
      val wrapper: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        RestrictedSimpleContinuation(completion)
      } else {
        SimpleContinuation(
          completion,
          context,
        )
      }
      @Suppress("UNCHECKED_CAST")
      return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrapper as Continuation<T>)
    }

}
