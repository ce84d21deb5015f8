/*
 * Implements one callback type whose behaviour depends on kind. Kind 0 passes argument to
 * receiver. Kinds 1, 3 and 5 add argument to a list on the receiver and return a ListenerDisposer,
 * and kind 4 only returns one. Kind 2 launches a coroutine. Any other kind tests a campaign. Kinds
 * 1 to 5 cast their input to DisposableEffectScope but never read it.
 */
package app.ui3

import androidx.compose.runtime.DisposableEffectScope
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.coroutines.lambda.ListenerDisposer
import app.effects.ContentAction
import app.effects.ContentLambdaFactory
import app.effects.EmptyEffectResult
import app.effects.ListenerEntry
import app.effects.ListenerHolder
import app.effects.NightModeProgram
import app.effects.UndispatchedBlock
import filter.ui.model.MaterialUiModelData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Shared callback; kind selects which behaviour runs
class CampaignPredicate(val receiver: Any?, val kind: Int, val argument: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg9: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast only checks the type; the Boolean value itself is ignored.
                arg9 as Boolean
                (receiver as (MaterialUiModelData) -> Unit).invoke(argument as MaterialUiModelData)
                Unit
            }
            1 -> {
                arg9 as DisposableEffectScope
                val holder = receiver as ListenerHolder
                val entry = argument as ListenerEntry
                holder.entries.add(entry)
                // The holder is marked active after the entry is added, and the returned disposer
                // gets the same holder and entry.
                holder.active.value = true
                ListenerDisposer(holder, 7, entry)
            }
            2 -> {
                arg9 as DisposableEffectScope
                (receiver as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = UndispatchedBlock(argument as ContentLambdaFactory, null)
                )
                // This is reached at once, because UNDISPATCHED runs the launched block in place
                // until its first suspension.
                EmptyEffectResult()
            }
            3 -> {
                arg9 as DisposableEffectScope
                val factory = receiver as ContentLambdaFactory
                val child = argument as ContentLambdaFactory
                factory.childFactories.add(child)
                ListenerDisposer(factory, 8, child)
            }
            4 -> {
                arg9 as DisposableEffectScope
                ListenerDisposer(receiver as ContentLambdaFactory, 9, argument as NightModeProgram)
            }
            5 -> {
                arg9 as DisposableEffectScope
                val factory = receiver as ContentLambdaFactory
                val action = argument as ContentAction
                factory.actions.add(action)
                ListenerDisposer(factory, 10, action)
            }
            else -> {
                val upcomingCampaign = arg9 as UpcomingCampaignSolnoMexUiModel
                val campaign = upcomingCampaign.campaign
                val startTime = campaign.campaignStartTimeInMillis
                // True only when the campaign has a start time equal to the value in the LongRef;
                // a null start time gives false.
                val value = startTime != null && startTime == (receiver as Ref.LongRef).element

                val seenBrands = argument as LinkedHashSet<String>
                val brands = campaign.brands
                val allBrandsSeen = brands.all { seenBrands.contains(it) }
                // Brands are added to the shared set after the check, so later calls see them. An
                // empty brand list counts as all seen. For example, brands [A, B] with the set {A}
                // give allBrandsSeen false, and the set then becomes {A, B}.
                brands.toCollection(seenBrands)

                value && allBrandsSeen
            }
        }
    }
}
