package app.background

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.common2.SharedHelper
import app.delegate2.DelegateAdapter
import app.functions.Preconditions
import app.image3.ImageCacheDirectory
import app.lounge.actions.MultiActionFunction
import app.rx.SingleOperator
import app.rx.SingleOperatorFactory
import app.schedulers.RxConfig
import app.session.FacebookSdkTask
import app.sso3.NonceTimeoutHandler
import app.sso3.TokenProvider
import app.storage.FileStoreHandle
import app.storage.StorableData
import app.subscribers.RxSubscriptions
import campaign.tabs.CampaignTabsRepository
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.measurement.a2
import com.google.firebase.messaging.C_2
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.authentication.data.NewsletterAuthenticatorImpl
import notification.permission.DisposableHandle
import notification.permission.ObservableCombiner
import notification.permission.ObservableOperator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Each kind expects its own pair of first and second types, and the casts run only inside call(),
 * so a mismatched pair throws ClassCastException there. Any kind above 7 runs the campaign branch.
 */
class DispatchingTask(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        var str: String? = null
        val first = this.first
        when (kind) {
            0 -> {
                val facebookSdk = first as SharedHelper
                val latch = facebookSdk.secondary as CountDownLatch?
                val task = second as FacebookSdkTask
                // The latch is counted down in finally, so waiters are released even when
                // task.call() throws. In that case primary keeps its previous value.
                try {
                    facebookSdk.primary = task.call()
                    return null
                } finally {
                    latch?.countDown()
                }
            }
            1 -> {
                val fileStoreHandle = first as FileStoreHandle
                val storableData = second as StorableData
                val fileStoreHandle2 = fileStoreHandle.target
                // Locking on the target serializes writes to the same file. Mode 0 truncates the
                // file, so each call replaces the whole content.
                synchronized(fileStoreHandle2) {
                    val openFileOutput: FileOutputStream =
                        fileStoreHandle2.context.openFileOutput(
                            fileStoreHandle2.fileName,
                            0
                        )
                    try {
                        openFileOutput.write(
                            storableData.data.toString().toByteArray(Charsets.UTF_8)
                        )
                    } finally {
                        openFileOutput.close()
                    }
                }
                return null
            }
            2 -> {
                val context = first as Context
                val messagingIntent = second as Intent
                val starter = s_2.k()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (starter.d as ArrayDeque<Intent>).offer(messagingIntent)
                val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                intent.setPackage(context.packageName)
                // Resolve the messaging service class once and cache it
                synchronized(starter) {
                    // Only a successful resolution is cached. A failed one leaves a_3 null, so the
                    // next call resolves again.
                    val cachedTarget: String? = starter.a_3 as String?
                    if (cachedTarget != null) {
                        str = cachedTarget
                    } else {
                        val resolveService: ResolveInfo? =
                            context.packageManager.resolveService(intent, 0)
                        val serviceInfo: ServiceInfo? = resolveService?.serviceInfo
                        if (serviceInfo == null) {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                        } else {
                            // The class name is pinned only for a named service in this app's own
                            // package. Otherwise the intent stays limited to the package.
                            if (context.packageName != serviceInfo.packageName || serviceInfo.name == null) {
                                Log.e(
                                    "FirebaseMessaging",
                                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name
                                )
                            } else {
                                // A leading dot marks a name relative to the package, so ".Svc" in
                                // "com.example" becomes "com.example.Svc".
                                if (serviceInfo.name.startsWith(".")) {
                                    starter.a_3 =
                                        context.packageName + serviceInfo.name
                                } else {
                                    starter.a_3 = serviceInfo.name
                                }
                                str = starter.a_3 as String?
                            }
                        }
                    }
                }
                if (str != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: $str")
                    }
                    intent.setClassName(context.packageName, str)
                }
                try {
                    val componentName: ComponentName?
                    if (starter.q(context)) {
                        componentName = C_2.c(context, intent)
                    } else {
                        componentName = context.startService(intent)
                        Log.d(
                            "FirebaseMessaging",
                            "Missing wake lock permission, service start may be delayed"
                        )
                    }
                    // The codes are -1 for started, 404 for no matching service, 401 for
                    // SecurityException and 402 for IllegalStateException.
                    if (componentName == null) {
                        Log.e(
                            "FirebaseMessaging",
                            "Error while delivering the message: ServiceIntent not found."
                        )
                        return 404
                    }
                    return -1
                } catch (e: SecurityException) {
                    Log.e(
                        "FirebaseMessaging",
                        "Error while delivering the message to the serviceIntent",
                        e
                    )
                    return 401
                } catch (e2: IllegalStateException) {
                    Log.e(
                        "FirebaseMessaging",
                        "Failed to start service while in background: $e2"
                    )
                    return 402
                }
            }
            3 -> {
                return NewsletterAuthenticatorImpl.processUri(
                    first as NewsletterAuthenticatorImpl,
                    second as Uri
                )
            }
            4 -> {
                // The same uuid goes to both the start and end handlers, so the two calls share
                // one id.
                val uuid: String = UUID.randomUUID().toString()
                val factory = first as SingleOperatorFactory
                val handle = DisposableHandle(7, factory)
                val unit = TimeUnit.SECONDS
                val scheduler = RxConfig.defaultScheduler
                Preconditions.requireNonNull("unit is null", unit)
                Preconditions.requireNonNull("scheduler is null", scheduler)
                val scheduled = ObservableCombiner(handle, scheduler)
                val tokenProvider = second as TokenProvider
                val startHandler = NonceTimeoutHandler(tokenProvider, uuid, 0)
                val httpOperationTask = DelegateAdapter(2, startHandler)
                val operator = ObservableOperator(
                    scheduled,
                    Preconditions.emptyConsumer,
                    httpOperationTask,
                    Preconditions.emptyAction
                )
                // This subscription starts now as a side effect. The returned SingleOperator runs
                // only when its caller subscribes.
                RxSubscriptions.subscribeDefault(
                    ObservableCombiner(operator, 1, Preconditions.alwaysTrue),
                    null,
                    3
                )
                val endHandler = NonceTimeoutHandler(tokenProvider, uuid, 1)
                val completionTask = DelegateAdapter(3, endHandler)
                return SingleOperator(factory, completionTask, 0)
            }
            5 -> {
                val file = (first as ImageCacheDirectory).getImagesDir()
                // Locale.US keeps the digits ASCII on any device locale. Names have one-second
                // resolution, so two calls in the same second write the same file.
                val format: String =
                    SimpleDateFormat("yyyy_MM_dd-HH_mm_ss", Locale.US).format(
                        Calendar.getInstance().time
                    ) as String + ".pdf"
                val file2 = File(file, format)
                val bytes = second as ByteArray
                // use closes the stream even when write throws.
                FileOutputStream(file2).use { fileOutputStream ->
                    fileOutputStream.write(bytes)
                }
                return file2
            }
            6 -> {
                val bitmap = second as Bitmap
                val file3 = (first as ImageCacheDirectory).getImagesDir()
                val format2: String =
                    SimpleDateFormat("yyyy_MM_dd-HH_mm_ss", Locale.US).format(
                        Calendar.getInstance().time
                    ) as String + ".jpg"
                val file4 = File(file3, format2)
                FileOutputStream(file4).use { fileOutputStream2 ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream2)
                }
                return file4
            }
            7 -> {
                val lottieAnimationView = first as LottieAnimationView
                val str2 = second as String
                return if (lottieAnimationView.m) r3.k.b(
                    lottieAnimationView.context,
                    str2,
                    "asset_" + str2
                ) else r3.k.b(
                    lottieAnimationView.context,
                    str2,
                    null
                )
            }
            else -> {
                // The default branch returns Unit rather than null.
                val campaignDao = (first as CampaignTabsRepository).database.campaignDao()
                a2.H(
                    campaignDao.database,
                    MultiActionFunction(
                        campaignDao, 22,
                        second as List<*>
                    )
                )
                return Unit
            }
        }
    }
}
