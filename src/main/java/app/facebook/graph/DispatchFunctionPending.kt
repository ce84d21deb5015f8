package app.facebook.graph

import android.os.Handler
import android.os.Looper
import app.anr.AnrMonitor
import app.anr.AnrStackReporter
import app.background.ParcelableEnergyFilter
import app.bridge.MultiTypeHolder
import app.builders.HmacSettingsBuilder
import app.bytes.ByteArrays
import app.collections.EmptyList
import app.components.ServiceKey
import app.compose6.ComponentHolder
import app.compose6.FilterNavigator
import app.config.ConfigUpdate
import app.connect.CallState
import app.crash.CrashReporter
import app.experiments.Experiments
import app.functions.TaskContext
import app.functions.TaskFactory
import app.functions.TaskRunnable
import app.holders.TaggedValue
import app.keys.CryptoKey
import app.libversion.LibraryVersion
import app.libversion.LibraryVersions
import app.libversion.TypedHolder
import app.macs.CmacFormats
import app.macs.HmacFormats
import app.macs.MacVariant
import app.messaging.MessagingEventData
import app.protos.CmacKeyMessage
import app.protos.HmacKeyMessage
import app.scheduling.HandlerScheduler
import app.scheduling.RxSchedulers
import app.scope.Scope2
import app.sdk.AppSettings
import app.sdk.WebViewLoadTask
import app.startup.FitInfoMapper
import app.rx.ApiCall
import app.streams.EmailValidationError
import app.tasks.TaskResults
import app.util.DeepLinkProvider
import app.util.EventListener
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.i_2
import com.google.crypto.tink.shaded.protobuf.p_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.messaging.o_2
import com.google.protobuf.h_2
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.reminder.ReminderRescheduleWorker
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import tortemex.com.google.protobuf.N2_2

// Kinds of DispatchFunction that nothing in the sources constructs (only 6 are built: LoungeApp's RxAndroid main-thread scheduler hook). Their branches
// name classes that exist nowhere; each returns to DispatchFunction once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class DispatchFunctionPending(val kind: Int, val target: Any?) {

    // DispatchFunction's other roles: only kind 6 is built (LoungeApp hands it to RxAndroid as the
    // main-thread scheduler hook, which calls apply alone), so these overrides and their interfaces
    // (ParcelableEnergyFilter, DeepLinkProvider, FilterNavigator, Experiments, EmailValidationError,
    // app.transport/app.components.ActivityOptions2, TaskFactory, TaskRunnable, Scope2) are unreached.

    // from: override fun apply(o: Any?): Any? {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            7 -> {
                val e = o as Throwable?
                return emptyList
            }
            // The array is sized from h(null) before writing. A length mismatch afterwards raises
            // IllegalStateException rather than returning a partly filled array.
            9 -> {
                val message = o as FitInfoMapper
                try {
                    val size: Int = message.h(null)
                    val bs = ByteArray(size)
                    val output = h_2(size, bs)
                    message.i(output)
                    if (size - output.f != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    return bs
                } catch (e: IOException) {
                    throw RuntimeException("Serializing " + FitInfoMapper::class.java.name
                            + " to a byte array threw an IOException (should never happen).", e)
                }
            }
            10 -> {
                val throwable = o as Throwable
                return emptyList
            }
            11 -> {
                val throwable2 = o as Throwable
                return emptyList
            }
            28 -> {
                val message = o as MessagingEventData?
                val encoder = o_2.a
                val out = ByteArrayOutputStream()
                try {
                    encoder.encode(message, out)
                } catch (e: IOException) {
                    // Whatever was written before the failure is returned.
                }
                return out.toByteArray()
            }
        else -> Unit
    }

    // from: override fun parseKeyProto(r: ComponentHolder): CryptoKey {
    fun part2(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            3 -> {
                // This check sits outside the try, so a wrong type URL escapes as
                // IllegalArgumentException, not GeneralSecurityException.
                if ((r.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
                }
                try {
                    val key = CmacKeyMessage.parse(r.value as i_2, p_2.a())
                    if (key.keyVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val parametersBuilder = MultiTypeHolder(7, false)
                    parametersBuilder.second = null
                    parametersBuilder.first = null
                    parametersBuilder.third = MacVariant.DEFAULT_CMAC
                    parametersBuilder.setKeySize(key.keyBytes().size())
                    val tagSize = key.keyParams().tagSize()
                    // Accepted tag sizes are 10 to 16 inclusive; for example, 8 or 17 is rejected.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw GeneralSecurityException(N2_2.k(tagSize, "Invalid tag size for AesCmacParameters: "))
                    }
                    parametersBuilder.first = tagSize
                    parametersBuilder.third = CmacFormats.toVariant(r.outputPrefixType as OutputPrefixType)
                    val parameters = parametersBuilder.buildCmacParameters()
                    val keyBuilder = MultiTypeHolder(6, false)
                    keyBuilder.third = null
                    keyBuilder.second = null
                    keyBuilder.first = parameters
                    val bs = key.keyBytes().k()
                    keyBuilder.third = TaggedValue(26, ByteArrays.wrap(bs))
                    // The id requirement may be null.
                    keyBuilder.second = r.idRequirement as Int?
                    return keyBuilder.buildCmacKey()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }
        else -> Unit
    }

    // from: override fun getStatusCode(g: TaskContext): Any {
    fun part3(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            25 -> return 403
        else -> Unit
    }

    // from: override fun createComponent(r: ComponentHolder): Any {
    fun part4(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            22 -> {
                // Collects every registered LibraryVersion, which may be an empty set.
                val set = r.getAll(ServiceKey.of(LibraryVersion::class.java))
                // Lazily created shared instance (double-checked locking).
                var holder = TypedHolder.instance
                if (holder == null) {
                    synchronized(TypedHolder::class.java) {
                        holder = TypedHolder.instance
                        if (holder == null) {
                            holder = TypedHolder(0, 0.toByte())
                            TypedHolder.instance = holder
                        }
                    }
                }
                return LibraryVersions(set, holder)
            }
        else -> Unit
    }

    /**
     * Returns the given call unchanged, whatever the kind.
     */
    override fun requireSource(source: ApiCall): ApiCall {
        return source
    }

    /**
     * Does nothing when z is false. Holding the AnrMonitor class lock plus getAndSet(true) means
     * the 500 ms sampling is scheduled at most once per process.
     */
    override fun startPeriodicTask(z: Boolean) {
        if (z) {
            val started = AnrMonitor.started
            val monitorClass = AnrMonitor::class.java
            synchronized(monitorClass) {
                if (CrashReporter.isDisabled(monitorClass)) {
                    return
                }
                try {
                    // The started flag is set before the reporter check below. If AnrStackReporter
                    // is disabled, later calls return here and never try again.
                    if (AnrMonitor.started.getAndSet(true)) {
                        return
                    }
                    val settings = AppSettings.INSTANCE
                    if (WebViewLoadTask.isEnabled()) {
                        AnrMonitor.enable()
                    }
                    val counter = AnrStackReporter.selfUid
                    if (CrashReporter.isDisabled(AnrStackReporter::class.java)) {
                        return
                    }
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(e, monitorClass)
                    return
                }
                try {
                    // Runs immediately, then every 500 ms at a fixed rate.
                    AnrStackReporter.scheduler.scheduleAtFixedRate(AnrStackReporter.task, 0L, 500, TimeUnit.MILLISECONDS)
                    return
                } catch (e: Throwable) {
                    try {
                        CrashReporter.handleThrowable(e, AnrStackReporter::class.java)
                        return
                    } catch (inner: Throwable) {
                        CrashReporter.handleThrowable(inner, monitorClass)
                    }
                }
            }
        }
    }

    /**
     * Always returns the shared NONE listener; the call state is ignored.
     */
    override fun emptyResult(m: CallState): EventListener {
        return EventListener.NONE
    }

    /**
     * Kind 3 parses an AES-CMAC key; every other kind parses an HMAC key.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKeyProto(r: ComponentHolder): CryptoKey {
        when (this.kind) {
            else -> {
                if ((r.typeUrl as String) != "type.googleapis.com/google.crypto.tink.HmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
                }
                try {
                    val key = HmacKeyMessage.parse(r.value as i_2, p_2.a())
                    if (key.keyVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val parametersBuilder = HmacSettingsBuilder()
                    parametersBuilder.keySize = null
                    parametersBuilder.tagSize = null
                    parametersBuilder.hashType = null
                    parametersBuilder.variant = MacVariant.DEFAULT_HMAC
                    parametersBuilder.keySize = key.keyBytes().size()
                    // Unlike the CMAC branch, the tag size is not range-checked here before
                    // build().
                    parametersBuilder.tagSize = key.keyParams().tagSize()
                    parametersBuilder.hashType = HmacFormats.toHashType(key.keyParams().hashType())
                    parametersBuilder.variant = HmacFormats.toVariant(r.outputPrefixType as OutputPrefixType)
                    val parameters = parametersBuilder.build()
                    val keyBuilder = MultiTypeHolder(8, false)
                    keyBuilder.third = null
                    keyBuilder.second = null
                    keyBuilder.first = parameters
                    val bs = key.keyBytes().k()
                    keyBuilder.third = TaggedValue(26, ByteArrays.wrap(bs))
                    keyBuilder.second = r.idRequirement as Int?
                    return keyBuilder.buildHmacKey()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                }
            }
        }
    }

    /**
     * Kind 25 always reports 403; every other kind reports -1.
     */
    override fun getStatusCode(g: TaskContext): Any {
        when (this.kind) {
            else -> return -1
        }
    }

    override fun createComponent(r: ComponentHolder): Any {
        when (this.kind) {
            else -> return AbtRegistrar.a(r)
        }
    }

    /**
     * The config update is ignored; an already completed task with a null result is returned.
     */
    override fun wrapInstance(o: Any?): TaskContext {
        val update = o as ConfigUpdate?
        return TaskResults.completed(null)
    }

    // The else branch of DispatchFunction.apply (only kind 6, LoungeApp's main-thread scheduler hook,
    // is built), with the shared empty list that apply read first for it:
    //     val emptyList = EmptyList.INSTANCE
            else -> {
                val throwable3 = o as Throwable
                val rescheduleRunning = ReminderRescheduleWorker.running
                return emptyList
            }
}
