/*
 * Runs as a database or module setup callback whose four constructor slots hold kind-specific
 * arguments. For kind 0 the slots are a BooleanRef that chooses full replacement, the fetched
 * DefaultEventModel list, an ObjectRef holding the stored list, and the CampaignPreferencesDao,
 * and the result is the number of rows touched. For other kinds the slots are a Context, a String,
 * an IntentWrapper and a ConfigProvider, bound into a ModuleDefinition, and the result is Unit.
 */
package app.events.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.di.BindingFactory
import app.di.ContextProvider
import app.di.DefaultProviders
import app.di.ModuleDefinition
import app.dispatch.AppInfo
import app.dispatch.DispatchLambda
import app.dispatch.IntentWrapper
import app.eventengine.modules.TargetingModule
import app.lorrovia.model.DefaultEventModel
import app.events.model.Module
import app.functions.InstanceProvider
import app.message.HttpHelperHolder
import app.message.MessageStore
import app.network.AppConfig
import app.network.ConfigProvider
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Ref

// Kind 0 syncs fetched default events into the database; any other kind registers the module bindings.
internal class EventSync(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val db = value as SQLiteDatabase
                val replaceAll = (first as Ref.BooleanRef).element
                val dao = fourth as CampaignPreferencesDao
                val newEvents = second as List<DefaultEventModel>
                var count = 0
                // Replacement inserts every fetched event without looking at stored rows, so each
                // one adds one to count.
                if (replaceAll) {
                    for (event in newEvents) {
                        CampaignPreferencesDao.insertEvent(dao, db, event)
                        count++
                    }
                } else {
                    val storedEvents = third as Ref.ObjectRef<List<DefaultEventModel>>
                    // The merge walks the stored events first: a stored campaignId with no fetched
                    // match is deleted, and one with a match is updated or handed to insertEvent.
                    // For example, stored A and B with a fetched newer A and a fetched C updates
                    // A, deletes B, then inserts C below, returning 3.
                    for (stored in storedEvents.element) {
                        val matches = newEvents.filter { it.campaignId == stored.campaignId }
                        if (matches.isEmpty()) {
                            db.delete("defaultevents", "campaignId = ?", arrayOf(stored.campaignId))
                            count++
                        } else {
                            // Only the first fetched event with this campaignId is used, and both
                            // lastModifiedAt values must be non-null or the !! throws.
                            val latest = matches[0]
                            val latestModifiedAt = latest.lastModifiedAt!!
                            val storedModifiedAt = stored.lastModifiedAt!!
                            // Only a strictly newer fetched event rewrites the row; an equal or
                            // older one goes through insertEvent instead.
                            if (latestModifiedAt.compareTo(storedModifiedAt) > 0) {
                                // Modules are re-serialized as a JSON array of objects with type,
                                // value, comparison and rule, plus every extras entry, and stored
                                // as one string in the modules column.
                                val modules = JSONArray().apply {
                                    for (module: Module in latest.modules) {
                                        val json = JSONObject()
                                        json.put("type", module.type.type)
                                        json.put("value", module.value.toString())
                                        json.put("comparison", module.comparison.type)
                                        json.put("rule", module.rule.type)
                                        if (module.type == ModuleType.TARGETING) {
                                            // The stored event's dice percentage is kept across updates.
                                            val targeting = stored.modules.filter { it.type == ModuleType.TARGETING }
                                            // This requires the stored event to hold at least one
                                            // TARGETING module; the first one's dicePercentage is
                                            // copied.
                                            json.put("dicePercentage", (targeting[0] as TargetingModule).dicePercentage)
                                        }
                                        for (entry in module.extras.entries) {
                                            json.put(entry.key as String, entry.value)
                                        }
                                        put(json)
                                    }
                                }.toString()
                                val values = ContentValues()
                                values.put("id", latest.id)
                                values.put("campaignId", latest.campaignId)
                                values.put("targetingId", latest.targetingId)
                                values.put("campaignFormId", latest.campaignFormId)
                                values.put("modules", modules)
                                values.put("bannerPosition", latest.bannerPosition)
                                values.put("createdAt", latest.createdAt)
                                values.put("resetDuration", latest.resetDuration)
                                values.put("lastModifiedAt", latest.lastModifiedAt)
                                // The row is matched by campaignId, so its id column can change to
                                // the fetched id.
                                db.update("defaultevents", values, "campaignId = ? ", arrayOf(latest.campaignId))
                            } else {
                                CampaignPreferencesDao.insertEvent(dao, db, latest)
                            }
                            count++
                        }
                    }
                    // Fetched events whose campaignId is absent from the stored list are new and
                    // get inserted.
                    val storedIds = storedEvents.element.map { it.campaignId }
                    for (event in newEvents) {
                        if (!storedIds.contains(event.campaignId)) {
                            CampaignPreferencesDao.insertEvent(dao, db, event)
                            count++
                        }
                    }
                }
                count
            }
            else -> {
                // Registers six BindingFactory entries keyed by class. Four are built from this
                // callback's arguments: the Context, the String, the IntentWrapper and the
                // ConfigProvider. AppConfig and MessageStore use DefaultProviders.
                val module = value as ModuleDefinition
                val context = first as Context
                val contextProvider = ContextProvider(context, 0)
                val bindings = module.bindings
                bindings.put(HttpHelperHolder::class.java, BindingFactory(contextProvider))
                val appInfoProvider = DispatchLambda(context, 7, second as String)
                bindings.put(AppInfo::class.java, BindingFactory(appInfoProvider))
                val intentProvider = InstanceProvider(8, third as IntentWrapper)
                bindings.put(IntentWrapper::class.java, BindingFactory(intentProvider))
                val configProvider = InstanceProvider(9, fourth as ConfigProvider)
                bindings.put(ConfigProvider::class.java, BindingFactory(configProvider))
                bindings.put(AppConfig::class.java, BindingFactory(DefaultProviders.appConfig))
                bindings.put(MessageStore::class.java, BindingFactory(DefaultProviders.messageStore))
                Unit
            }
        }
    }

}
