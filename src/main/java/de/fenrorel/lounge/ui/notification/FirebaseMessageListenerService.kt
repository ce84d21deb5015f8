/*
 * Receives push messages and token updates and turns incoming payloads into shown notifications.
 * Messages accepted by the Braze check, while the BrazeEnabled feature is on, are handed to the
 * Braze handler only with tracking consent, after the channel and UTM query parameters have been
 * rewritten in the message data. All other messages are read as a Pigeon payload: a
 * NotificationPayload is built from the data map, an optional image is downloaded on a background
 * coroutine, and showNotification passes the result to NotificationBuilder. New tokens are stored
 * and re-registered only when they differ from the saved one.
 */
package de.fenrorel.lounge.ui.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Types
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.FullApp
import de.fenrorel.lounge.R
import de.fenrorel.lounge.featuretoggle.BrazeEnabled
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.tracing.logError
import de.fenrorel.lounge.tracking.tool.TrackingService
import ef.NotificationStorage
import ef.NotificationUrlBuilder
import ef.RegistrationHandler
import fd.FeatureService
import hh.NotificationBuilder
import jh.ConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.Buffer
import wd.TransactionalLink
import ym.BrazeExtraParser
import java.net.URL
import javax.inject.Inject

@AndroidEntryPoint
class FirebaseMessageListenerService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationUrlBuilder: NotificationUrlBuilder

    @Inject
    lateinit var notificationBuilder: NotificationBuilder

    @Inject
    lateinit var pigeonPayloadConverter: PigeonPayloadConverter

    @Inject
    lateinit var watchdog: Watchdog

    @Inject
    lateinit var registrationHandler: RegistrationHandler

    @Inject
    lateinit var notificationStorage: NotificationStorage

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var featureService: FeatureService

    @Inject
    lateinit var brazeExtraParser: BrazeExtraParser

    /**
     * Nothing happens for an empty data map or when the application is not a FullApp.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        if (application !is FullApp) return
        if (data.isNotEmpty()) {
            if (remoteMessage.originalPriority == RemoteMessage.PRIORITY_HIGH &&
                remoteMessage.priority == RemoteMessage.PRIORITY_NORMAL
            ) {
                // The url attribute is data["uri"].toString(), so a message without a uri is
                // reported as "null".
                watchdog.sendEvent("push priority downgraded", mapOf("http.url" to data["uri"].toString()))
            }

            if (featureService[BrazeEnabled] && x2.b_2.isBrazePushNotification(remoteMessage)) {
                if (consentManager.hasConsent(TrackingService.Braze)) {
                    // try to extract an optional channel a user has selected
                    val channelId = remoteMessage.data["ab_nc"]
                    // If no channel's id equals the ab_nc value, including when ab_nc is absent,
                    // the Marketing channel id is written back instead.
                    val selectedNotificationChannel = NotificationChannel.values().find { it.id == channelId }
                    val finalNotificationChannel = selectedNotificationChannel?.id ?: NotificationChannel.Marketing.id
                    // reassign the notification channel, falling back to the marketing channel
                    (remoteMessage.data as MutableMap<String, String>)["ab_nc"] = finalNotificationChannel

                    val extra = remoteMessage.data["extra"]
                    // A missing extra, a null parse result or any parse exception all give an
                    // empty map, so only utm_source and utm_medium get appended.
                    val brazeExtraMap: Map<String, String> = try {
                        if (extra != null) {
                            brazeExtraParser.jsonConverter.fromJson(brazeExtraParser.type, extra)
                                as Map<String, String>? ?: emptyMap()
                        } else {
                            emptyMap()
                        }
                    } catch (e: Exception) {
                        emptyMap()
                    }

                    // add utm parameters
                    val uri = notificationUrlBuilder.getNotificationUri(remoteMessage.data["uri"])
                    // Parameters are appended in the order source, campaign, medium, content,
                    // term, and campaign, content and term are skipped when their key is absent.
                    // For example, extra {"campaign":"spring"} adds utm_source=CRM,
                    // utm_campaign=spring and utm_medium=PN.
                    brazeExtraMap.apply {
                        val campaign = get("campaign")
                        val content = get("content")
                        val term = get("term")
                        uri.appendQueryParameter("utm_source", "CRM")
                        campaign?.let { uri.appendQueryParameter("utm_campaign", it) }
                        uri.appendQueryParameter("utm_medium", "PN")
                        content?.let { uri.appendQueryParameter("utm_content", it) }
                        term?.let { uri.appendQueryParameter("utm_term", it) }
                    }
                    (remoteMessage.data as MutableMap<String, String>)["uri"] = uri.build().toString()
                    x2.b_2.handleBrazeRemoteMessage(application, remoteMessage)

                } else {
                    bn.a_2.a.a("Ignoring Braze notification, no consents given")
                }
            } else {
                // convert the Pigeon payload into a notification; without a uuid there is nothing to show
                val converter = pigeonPayloadConverter
                // A missing uuid yields null notification data, which returns early below without
                // showing anything.
                val uuid = data["uuid"]
                val notificationData = if (uuid != null) {
                    val link = converter.notificationUrlBuilder.getNotificationUri(data["tl"])
                    // Whether the tl link resolves to a TransactionalLink decides both the
                    // utm_campaign value and the Orders or Marketing channel.
                    val isTransactional = converter.deepLinkResolver.resolve(link.build()) is TransactionalLink
                    // Transactional links always use "Transactional"; otherwise the wmc value is
                    // used, or an empty string when it is absent.
                    val campaign = if (isTransactional) "Transactional" else data["wmc"] ?: ""
                    val title = data["title"] ?: converter.resourceProvider.getString(R.string.application_name)
                    val message = data["message"] ?: ""
                    link.appendQueryParameter("utm_source", "CRM")
                    link.appendQueryParameter("utm_campaign", campaign)
                    link.appendQueryParameter("utm_medium", "PN")
                    // utm_content is always appended, with an empty value.
                    link.appendQueryParameter("utm_content", "")
                    val uri = link.build()
                    val attachmentsJson = data["attachments"]
                    val imageUrl = if (attachmentsJson != null) {
                        val attachments = try {
                            val type = Types.newParameterizedType(
                                List::class.java,
                                PigeonNotificationAttachment::class.java
                            )
                            // The attachments string is copied into an okio Buffer because the
                            // Moshi-backed fromJson here reads from that buffer.
                            val buffer = Buffer()
                            buffer.writeUtf8(attachmentsJson)
                            converter.jsonConverter.fromJson(type, buffer) as List<PigeonNotificationAttachment>?
                        } catch (e: Throwable) {
                            // A malformed attachments string is logged and treated as having no
                            // attachments, so the notification is shown without an image.
                            converter.watchdog.logError("error parsing: $attachmentsJson", e)
                            null
                        }
                        // images prefer the full size url, other attachments only offer a thumbnail
                        attachments?.firstOrNull()?.let { attachment ->
                            if (attachment.type == "IMAGE") {
                                attachment.imageUrl ?: attachment.thumbnailUrl
                            } else {
                                attachment.thumbnailUrl
                            }
                        }
                    } else {
                        null
                    }
                    val channel = if (isTransactional) NotificationChannel.Orders else NotificationChannel.Marketing
                    // Only the exact string "1" marks the push as silent; any other value or a
                    // missing key shows it.
                    NotificationPayload(uuid, title, message, imageUrl, uri, channel, data["silent"] == "1")
                } else {
                    null
                }

                if (notificationData == null) {
                    return
                }

                // SILENT pushes should be processed but no notifications shown
                if (!notificationData.silent) {
                    val imageUrl = notificationData.imageUrl
                    if (imageUrl != null) {
                        // only show one notification with an image at a time because
                        // of that we have one single job handling all of them
                        notificationJob?.let { if (!it.isCompleted) it.cancel() }
                        // The download runs on the IO dispatcher; any exception gives a null
                        // bitmap, and the notification is then still shown without an image.
                        notificationJob = CoroutineScope(Dispatchers.IO).launch {
                            val bitmap = try {
                                URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
                            } catch (e: Exception) {
                                null
                            }
                            showNotification(this@FirebaseMessageListenerService, notificationData, bitmap)
                        }
                    } else {
                        showNotification(this, notificationData, null)
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        bn.a_2.a.a("New token received.")
        val sharedToken = notificationStorage.getToken()
        // An unchanged token is ignored; a new one is saved and marked unsent before register
        // runs.
        if (token != sharedToken) {
            notificationStorage.setToken(token)
            notificationStorage.setTokenSent(false)
            registrationHandler.register()
        }
    }

    companion object {
        /**
         * Every notification is passed to NotificationBuilder with this same id, 0.
         */
        const val DEFAULT_ID = 0

        fun showNotification(
            service: FirebaseMessageListenerService,
            payload: NotificationPayload,
            bitmap: Bitmap?,
        ) {
            service.notificationBuilder.show(
                uuid = payload.uuid,
                id = DEFAULT_ID,
                title = payload.title,
                message = payload.message,
                uri = payload.uri,
                channel = payload.channel,
                bitmap = bitmap)
        }
    }

    /**
     * Holds the latest image download job, shared by all messages this service instance receives,
     * so that a newer message can cancel it.
     */
    private var notificationJob: Job? = null
}
