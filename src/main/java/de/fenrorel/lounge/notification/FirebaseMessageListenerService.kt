/*
 * Receives push messages and new push tokens. A message with a non-empty data payload is handled
 * as one of two kinds. A Braze push gets UTM parameters added to its deep link and is passed to
 * Braze, but only with Braze tracking consent. A Pigeon push is parsed into a notification model
 * and posted only if it has a uuid and is not silent. A Pigeon image is fetched on the IO
 * dispatcher, and a changed token is stored and registered again.
 */
package de.fenrorel.lounge.notification

import android.graphics.Bitmap
import app.notification2.NotificationPoster
import app.notification2.PushTokenManager
import app.recent.DeviceSettings
import braze.BrazeExtraParser
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Types
import app.consent.tracking.ConsentManager
import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.links.Orders
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.tool.TrackingService
import deeplinks.LinkHandler
import dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.WidgetLogger
import obrivan.DeepLinkSpanFactory
import okio.Buffer
import pigeon.PigeonPayloadConverter

class FirebaseMessageListenerService : BaseMessagingService() {

    @Inject
    lateinit var notificationUrlBuilder: NotificationUrlBuilder

    @Inject
    internal lateinit var notificationBuilder: NotificationPoster

    @Inject
    lateinit var pigeonPayloadConverter: PigeonPayloadConverter

    @Inject
    lateinit var watchdog: Watchdog

    @Inject
    internal lateinit var registrationHandler: PushTokenManager

    @Inject
    lateinit var notificationStorage: DeviceSettings

    @Inject
    lateinit var brazeExtraParser: BrazeExtraParser

    @Inject
    lateinit var appInfoProvider: AppInfoProvider

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var deepLinkTracer: DeepLinkSpanFactory

    @Inject
    lateinit var consentManager: ConsentManager

    /**
     * The pending image fetch; a later image notification cancels it if it has not finished.
     */
    private var job: Job? = null

    override fun onMessageReceived(message: RemoteMessage) {
        val payload = message.data
        val app = application
        // Messages are handled only when the application is LoungeApp and the data payload is
        // non-empty; all others are dropped.
        val isPigeonMessage = app is LoungeApp && !payload.isEmpty()
        if (!isPigeonMessage) return

        val deliveredPriorityRank = message.priority
        val originalPriorityRank = message.originalPriority
        // Logs, with its uri, a push that was sent as high priority but delivered as normal
        // priority.
        if (originalPriorityRank == RemoteMessage.PRIORITY_HIGH && deliveredPriorityRank == RemoteMessage.PRIORITY_NORMAL) {
            val uri = payload["uri"].toString()
            watchdog.info("push priority downgraded", mapOf("http.url" to uri))
        }

        if (BrazeFirebaseMessagingService.isBrazePushNotification(message)) {
            // Marks the current deep-link span, if there is one, as handled by Braze with the raw
            // uri.
            deepLinkTracer.currentSpan?.linkHandler = LinkHandler("braze", payload["uri"])
            if (consentManager.isServiceConsented(TrackingService.Braze)) {
                // A missing or unknown ab_nc channel id falls back to Marketing, and the resolved
                // id is written back into the payload.
                val channel = NotificationChannel.entries.find { it.id == payload["ab_nc"] }
                    ?: NotificationChannel.Marketing

                payload["ab_nc"] = channel.id
                val extra = payload["extra"]
                // extra is JSON for a string map. A missing field or a parse failure both give an
                // empty map, so none of the optional UTM values are added.
                val extraMap: Map<String, String> = extra?.let {
                    try {
                        brazeExtraParser.moshiProvider.moshi
                            .adapter<Map<String, String>>(brazeExtraParser.type)
                            .fromJson(it)
                    } catch (e: Exception) {
                        null
                    }
                } ?: emptyMap()
                // The payload uri is replaced by the deep link built from it. Parameters are
                // appended in the order source, campaign, medium, content, term, and the optional
                // ones only when present. For example, extra {"campaign":"spring"} gives
                // utm_source=CRM&utm_campaign=spring&utm_medium=PN.
                payload["uri"] = notificationUrlBuilder.buildDeeplinkUri(payload["uri"])
                    .apply {
                        val campaign = extraMap["campaign"]
                        val content = extraMap["content"]
                        val term = extraMap["term"]
                        appendQueryParameter("utm_source", "CRM")
                        if (campaign != null) {
                            appendQueryParameter("utm_campaign", campaign)
                        }
                        appendQueryParameter("utm_medium", "PN")
                        if (content != null) {
                            appendQueryParameter("utm_content", content)
                        }
                        if (term != null) {
                            appendQueryParameter("utm_term", term)
                        }
                    }
                    .build()
                    .toString()
                // Once Braze has been handed the message, this service does nothing more with it.
                BrazeFirebaseMessagingService.handleBrazeRemoteMessage(application, message)
                return
            } else {
                // Without consent, the Braze push is only logged and is never shown.
                WidgetLogger.log("Ignoring Braze notification, no consents given")
            }
        } else {
            val uuid = payload["uuid"]
            // A Pigeon payload without a uuid yields no model and is dropped.
            val notificationModel = if (uuid != null) {
                val builder = pigeonPayloadConverter.urlBuilder.buildDeeplinkUri(payload["tl"])
                // The tl link is parsed once to decide whether it points to orders. That result
                // selects both the campaign name and the channel.
                val isOrder = pigeonPayloadConverter.linkResolver.parseLink(builder.build()) is Orders
                // Order links get the campaign Transactional; other links use wmc, or an empty
                // string when wmc is absent.
                val campaign = if (isOrder) "Transactional" else payload["wmc"] ?: ""
                val title = payload["title"]
                    ?: pigeonPayloadConverter.appInfoProvider.context.getString(2131951776)
                val text = payload["message"] ?: ""
                builder.appendQueryParameter("utm_source", "CRM")
                builder.appendQueryParameter("utm_campaign", campaign)
                builder.appendQueryParameter("utm_medium", "PN")
                // utm_content is always added, with an empty value.
                builder.appendQueryParameter("utm_content", "")
                val link = builder.build()
                val attachments = payload["attachments"]
                val attachmentImageUrl = if (attachments != null) {
                    // attachments holds a JSON list of attachment objects. A parse error is
                    // reported to the watchdog and treated as no attachments.
                    val attachmentList = try {
                        val type = Types.newParameterizedType(List::class.java, PigeonNotificationAttachment::class.java)
                        val buffer = Buffer().writeUtf8(attachments)
                        pigeonPayloadConverter.moshiProvider.moshi
                            .adapter<List<PigeonNotificationAttachment>>(type)
                            .fromJson(buffer)
                    } catch (e: Throwable) {
                        pigeonPayloadConverter.watchdog.error("error parsing: $attachments", e)
                        null
                    }
                    // Only the first attachment counts. An IMAGE uses its url and falls back to
                    // its thumbnail, any other type uses only its thumbnail, and an empty list
                    // gives no image.
                    attachmentList?.firstOrNull()?.let { attachment ->
                        if (attachment.type == "IMAGE") {
                            attachment.imageUrl ?: attachment.thumbnailUrl
                        } else {
                            attachment.thumbnailUrl
                        }
                    }
                } else {
                    null
                }
                val channel = if (isOrder) NotificationChannel.Orders else NotificationChannel.Marketing
                // The model is silent only when silent is exactly the string 1.
                PigeonNotificationModel(uuid, title, text, attachmentImageUrl, link, channel, payload["silent"] == "1")
            } else {
                null
            }
            // Silent Pigeon pushes are parsed but never shown.
            if (notificationModel == null || notificationModel.isSilent) return

            deepLinkTracer.currentSpan?.linkHandler = LinkHandler("pigeon", notificationModel.link.toString())

            val imageUrl = notificationModel.imageUrl
            if (imageUrl != null) {
                // Cancelling an unfinished earlier fetch means its notification is never posted.
                job?.run { if (!isCompleted) cancel() }
                // Each image push gets a fresh scope with a SupervisorJob. The notification is
                // posted from the IO coroutine with whatever fetchImage returns as the large icon.
                job = CoroutineScope(SupervisorJob() + dispatchers.io).launch {
                    showNotification(notificationModel, PigeonImageFetcher.fetchImage(this@FirebaseMessageListenerService, imageUrl))
                }
            } else {
                // Without an image, the notification is posted immediately on the calling thread.
                showNotification(notificationModel, null)
            }
        }
    }

    override fun onNewToken(token: String) {
        WidgetLogger.log("New token received.")
        // Compares against the stored token, so an unchanged token causes no store or
        // registration.
        val currentToken = notificationStorage.preferencesStorage.getString("pref_fcm_push_token", null)
        if (token != currentToken) {
            notificationStorage.preferencesStorage.putString("pref_fcm_push_token", token)
            // Clearing the Pigeon registered flag before calling registerPushTokenIfNeeded marks
            // the new token as not yet registered.
            notificationStorage.preferencesStorage.putBoolean("pref_push_token_registered_pigeon", false)
            registrationHandler.registerPushTokenIfNeeded()
        }
    }

    private fun showNotification(notificationModel: PigeonNotificationModel, largeIcon: Bitmap?) {
        // The uuid is passed as the tag while the id is always 0, so the uuid is the only
        // identifying value that differs between posted notifications.
        notificationBuilder.postNotification(
            tag = notificationModel.uuid,
            notificationId = 0,
            title = notificationModel.title,
            text = notificationModel.message,
            url = notificationModel.link,
            channel = notificationModel.channel,
            largeIcon = largeIcon,
        )
    }
}
