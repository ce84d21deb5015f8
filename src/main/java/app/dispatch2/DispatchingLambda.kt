/*
 * Wraps one of many small zero-argument bodies in a single function object, picking the body by
 * the integer kind and casting the captured value to whatever type that body needs. Most branches
 * are short: they refresh UI or layout state, return a cast value or a resource size, cancel a
 * scope, send a ping, or build a platform object. Kind 25 is the largest: it lists the class
 * loader's directory roots and jar roots. For each jar it calls readZipEntries, which finds the
 * archive's end record, follows a zip64 locator when one is present, and reads every central
 * directory entry into an archive file system.
 */
package app.dispatch2

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.v0_2

import archive.ArchiveEntry
import archive.ArchiveReader
import archive.DirectoryRecord
import archive.ResourceRoots

import buffering.Buffers

import collections.CollectionOps
import collections.IterableOps

import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.measurement.internal.B_2
import com.google.android.gms.measurement.internal.D_2
import com.google.android.gms.measurement.internal.j
import com.lorrovia.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView

import connection.MultiplexedConnection

import coroutines.ScopeControl

import de.fenrorel.lounge.search.ui.SearchFragment
import de.fenrorel.lounge.settings.ui.SettingsFragment

import details.DetailsScreen

import holder.DelegateHolder

import inject.InstanceProvider

import input.InputHost

import layout.PositionDispatcher

import listing.ListingScreen

import modifier.ChainNode

import motion.MotionState

import node.ConsumerNode
import node.Coordinator
import node.UiNode

import overview.OverviewScreen

import platform.PlatformHandle
import platform.ScopedSession

import state.ValueBox

import storage.ArchiveFileSystem
import io.buffer.FileHandle
import storage.FileSystem
import storage.FileSystems
import storage.Path

import summary.SummaryScreen

import text.StringPrefixes
import text.StringSearch

import tls.TlsSession

import units.PixelDensity

import widget.SpacedView

import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Zero-argument lambda whose body is selected by [kind]; [captured] is the value that body works on.
 */
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each kind expects its own type in captured, and a mismatch throws ClassCastException from
     * the cast. Branches that cast to a nullable type pass a null captured value straight through.
     * Any kind without its own branch, including negative values or values above 28, falls to the
     * ValueBox branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val tracker = captured as ConsumerTracker
            tracker.scheduled = false
            // A set, so a consumer reached through several entries, or through both lists, is
            // refreshed only once.
            val treeSet = HashSet<ConsumerNode>()
            val itemsBefore = tracker.ownerEntries
            val itemsAfter = tracker.ownerKeys
            // The two lists are paired by index and the loop runs to the size of ownerEntries, so
            // ownerKeys must hold at least as many items. Example: three owner entries whose chain
            // heads are attached, detached and attached give two invalidateConsumers calls, both
            // adding to the same set.
            for (i in 0 until itemsBefore.size) {
                val beforeProps = itemsBefore.items[i] as UiNode
                val afterProps = itemsAfter.items[i] as LocalKey
                // Only the head of the owner's chain is checked for attachment; entries whose head
                // is detached are skipped but still cleared below.
                val modifier = beforeProps.chain.head as ChainNode
                if (modifier.attached) {
                    ConsumerTracker.invalidateConsumers(modifier, afterProps, treeSet)
                }
            }
            // Both lists are emptied whether or not their entries were handled, so the next run
            // starts from nothing.
            itemsBefore.clear()
            itemsAfter.clear()
            val itemsPlaced = tracker.nodeEntries
            val itemsPlacedAfter = tracker.nodeKeys
            // Same pairing by index as the first loop, this time with nodes checked directly
            // instead of through a chain head.
            for (i in 0 until itemsPlaced.size) {
                val beforeProps = itemsPlaced.items[i] as ConsumerNode
                val afterProps = itemsPlacedAfter.items[i] as LocalKey
                if (beforeProps.attached) {
                    ConsumerTracker.invalidateConsumers(beforeProps, afterProps, treeSet)
                }
            }
            itemsPlaced.clear()
            itemsPlacedAfter.clear()
            // Refreshing waits until both loops have run, so every consumer is refreshed after all
            // invalidations are collected.
            val iterator = treeSet.iterator()
            while (iterator.hasNext()) {
                iterator.next().refreshConsumer()
            }
            Unit
        }
        // Kinds 1, 10, 14, 18, 20 and 23 only return captured under a nullable cast.
        1 -> (captured as SearchFragment?)
        // Kinds 2, 11, 15, 19, 21 and 24 run another DispatchingLambda and cast its result, so
        // their behaviour depends on that inner lambda's kind.
        2 -> (captured as DispatchingLambda).invoke() as v0_2?
        3 -> {
            val node = captured as UiNode
            val passes = node.layoutState
            // The primary pass is always marked invalid; the secondary one only when it exists.
            passes.primaryPass.invalidated = true
            val secondary = passes.secondaryPass
            if (secondary != null) secondary.invalidated = true
            Unit
        }
        4 -> {
            // The scope is one shared object, so the captured block configures it first and the
            // outline is rebuilt afterwards from the shape, size, direction and density the block
            // left on it.
            val scope = Coordinator.sharedLayerScope
            @Suppress("UNCHECKED_CAST")
            (captured as Function1<Any?, Any?>).invoke(scope)
            scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            Unit
        }
        5 -> {
            val value = ((captured as DelegateHolder).delegate as InstanceProvider).get()
            value
        }
        6 -> {
            val session = captured as ScopedSession
            val scope = session.scope
            // Cancels the session's scope with a null cause.
            ScopeControl.cancel(scope, null)
            Unit
        }
        7 -> {
            // Only the type is checked: anything other than PlatformHandle throws, otherwise the
            // result is Unit.
            captured as PlatformHandle
            Unit
        }
        8 -> {
            // The element is read when invoke runs, so a function assigned to the reference after
            // this lambda was built is the one called.
            val callback = (captured as Ref.ObjectRef<*>).element as Function0<*>
            callback.invoke()
            Unit
        }
        9 -> {
            @Suppress("UNCHECKED_CAST")
            val list = (captured as TlsSession).certificates() as Iterable<Certificate>
            // Capacity comes from IterableOps.sizeOrDefault with 10 as its fallback argument.
            // Every certificate is cast, so a certificate that is not X509 throws
            // ClassCastException.
            val listX509Certificate = ArrayList<X509Certificate>(IterableOps.sizeOrDefault(list, 10))
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                listX509Certificate.add(iterator.next() as X509Certificate)
            }
            listX509Certificate
        }
        10 -> (captured as SettingsFragment?)
        11 -> (captured as DispatchingLambda).invoke() as v0_2?
        12 -> {
            val connection = captured as MultiplexedConnection
            val writer = connection.writer
            try {
                // An IOException from the ping goes to connection.fail and is not rethrown; other
                // exceptions propagate to the caller.
                writer.ping(2, 0, false)
            } catch (e: IOException) {
                connection.fail(e)
            }
            Unit
        }
        13 -> {
            val dispatcher = captured as PositionDispatcher
            // pending is cleared before dispatching. The trace section is ended in finally, so it
            // closes even when dispatch throws.
            dispatcher.pending = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        14 -> captured as OverviewScreen?
        15 -> (captured as DispatchingLambda).invoke() as v0_2?
        16 -> {
            val view = captured as UbAnnotationCanvasView
            // Returns the sum of two dimension resources, in pixels.
            view.resources.getDimensionPixelSize(2131166253) + view.resources.getDimensionPixelSize(2131166254)
        }
        17 -> {
            val view = captured as SpacedView
            view.resources.getDimensionPixelSize(2131166190)
        }
        18 -> captured as DetailsScreen?
        19 -> (captured as DispatchingLambda).invoke() as v0_2?
        20 -> captured as ListingScreen?
        21 -> (captured as DispatchingLambda).invoke() as v0_2?
        22 -> {
            val density = (captured as PixelDensity)
            density.toPixels(125)
        }
        23 -> captured as SummaryScreen?
        24 -> (captured as DispatchingLambda).invoke() as v0_2?
        25 -> {
            val loader = captured as ClassLoader
            // Plain directories on the class path.
            val urlsList: Iterable<URL> = Collections.list(loader.getResources(""))
            val listUrls = ArrayList<Pair<FileSystem, Path>>()
            for (url in urlsList) {
                run {
                    val value = when {
                        url.protocol == "file" -> {
                            val fileSystem = FileSystems.system
                            val uri = url.toURI()
                            val resolvePath = B_2.d(File(uri))
                            Pair(fileSystem, resolvePath)
                        }
                        else -> null
                    }
                    if (value != null) {
                        listUrls.add(value)
                    }
                }
            }
            // Jar files on the class path, found through their manifests.
            val manifests = loader.getResources("META-INF/MANIFEST.MF")
            val list2: List<URL> = Collections.list(manifests)
            val jarRoots = ArrayList<Pair<ArchiveFileSystem, Path>>()
            val iterator = list2.iterator()
            while (iterator.hasNext()) {
                val url = iterator.next()
                val str = url.toString()
                // Example: "jar:file:/a.jar!/META-INF/MANIFEST.MF" has '!' at 15, and substring(4,
                // 15) gives "file:/a.jar". Manifests without '!' or outside a jar:file: URL are
                // skipped.
                if (StringPrefixes.startsWith(str, "jar:file:", false)) {
                    val separatorIndex = StringSearch.indexOf(6, str, "!")
                    if (separatorIndex != -1) {
                        val substring = str.substring(4, separatorIndex)
                        val uri = URI.create(substring)
                        val newInstance = B_2.d(File(uri))
                        val fileSystem = FileSystems.system
                        // The read-only handle is closed once the entries are read; if reading
                        // fails, the error is rethrown after A1_2.m is called with the handle.
                        val zipFS = fileSystem.openReadOnly(newInstance)
                        val zipSystem = try {
                            readZipEntries(zipFS, fileSystem, newInstance)
                        } catch (e: Throwable) {
                            A1_2.m(zipFS, e)
                            throw e
                        }
                        zipFS.close()
                        // Each jar is exposed from ResourceRoots.root inside its archive file
                        // system.
                        val element = Pair(zipSystem, ResourceRoots.root)
                        jarRoots.add(element)
                    }
                }
            }
            // jarRoots is passed to concat before the directory roots.
            CollectionOps.concat(jarRoots, listUrls)
        }
        26 -> {
            val stateParams = captured as MotionState
            (stateParams.holder.value() as Number).toFloat()
        }
        27 -> {
            val view = ((captured as j).b as View)
            view.getContext().getSystemService("input_method") as InputMethodManager
        }
        // The false argument creates the connection as not a full editor.
        28 -> BaseInputConnection((captured as InputHost).view, false)
        else -> (captured as ValueBox).value
    }

    /** Reads the central directory of the archive open in [handle] and exposes its entries as a file system. */
    private fun readZipEntries(
        handle: FileHandle,
        fileSystem: FileSystem,
        path: Path
    ): ArchiveFileSystem {
        // Scan backwards from the end of the file for the end of central directory record.
        var offset = handle.size() - 22
        // The scan starts 22 bytes before the end, so a file of 10 bytes gives offset -12 and
        // fails here.
        if (offset < 0L) {
            throw IOException("not a zip: size=" + handle.size())
        }
        // The search reaches back at most 65536 bytes past the first candidate; for a 100000 byte
        // file, offsets 99978 down to 34442 are tried.
        val minOffset = Math.max(offset - 65536L, 0L)
        var endRecord = Buffers.buffer(handle.source(offset))
        var diskNumber = 0
        var directoryDisk = 0
        var entryCount = 0L
        var totalEntryCount = 0L
        while (true) {
            try {
                // Each candidate offset gets a fresh buffer and one int read; on a mismatch the
                // buffer is closed and the offset moves back one byte.
                if (endRecord.readInt() == 101010256) {
                    // Masking with 0xffff reads the fields as unsigned, so 0xFFFF counts as 65535,
                    // not -1.
                    diskNumber = endRecord.readShort().toInt() and 0xffff
                    directoryDisk = endRecord.readShort().toInt() and 0xffff
                    entryCount = (endRecord.readShort().toInt() and 0xffff).toLong()
                    totalEntryCount = (endRecord.readShort().toInt() and 0xffff).toLong()
                    break
                }
            } catch (e: Throwable) {
                endRecord.close()
                throw e
            }
            endRecord.close()
            offset += -1L
            if (offset < minOffset) {
                throw IOException("not a zip: end of central directory signature not found")
            }
            endRecord = Buffers.buffer(handle.source(offset))
        }
        var commentLength = 0
        var record = try {
            // The archive is rejected when the two entry counts differ or when either disk number
            // is not zero.
            if (entryCount != totalEntryCount || diskNumber != 0 || directoryDisk != 0) {
                throw IOException("unsupported zip: spanned")
            }
            // Four bytes are skipped, then the directory offset is read as an unsigned 32-bit
            // value.
            endRecord.skip(4L)
            val directoryOffset = endRecord.readInt().toLong() and 0xffffffffL
            commentLength = endRecord.readShort().toInt() and 0xffff
            val endOfDirectory = DirectoryRecord(commentLength, entryCount, directoryOffset)
            // The comment is read only to consume it; its text is discarded.
            endRecord.readString(commentLength)
            endOfDirectory
        } finally {
            endRecord.close()
        }
        // A zip64 locator right before the record points at the 64-bit directory record.
        val locatorOffset = offset - 20
        if (locatorOffset > 0L) {
            val locator = Buffers.buffer(handle.source(locatorOffset))
            try {
                if (locator.readInt() == 117853008) {
                    val directoryDisk64 = locator.readInt()
                    val zip64Offset = locator.readLong()
                    // Rejects archives whose locator shows more than one disk or a nonzero
                    // directory disk.
                    if (locator.readInt() != 1 || directoryDisk64 != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    val zip64Record = Buffers.buffer(handle.source(zip64Offset))
                    val zip64Directory = try {
                        val signature = zip64Record.readInt()
                        if (signature != 101075792) {
                            throw IOException(
                                "bad zip: expected " + ArchiveReader.hex(101075792) +
                                    " but was " + ArchiveReader.hex(signature)
                            )
                        }
                        zip64Record.skip(12L)
                        val diskNumber64 = zip64Record.readInt()
                        val directoryDiskNumber = zip64Record.readInt()
                        val entryCount64 = zip64Record.readLong()
                        if (entryCount64 != zip64Record.readLong() || diskNumber64 != 0 || directoryDiskNumber != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        zip64Record.skip(8L)
                        val directoryOffset64 = zip64Record.readLong()
                        // The comment length from the 32-bit record is kept; the count and offset
                        // come from the 64-bit record.
                        DirectoryRecord(commentLength, entryCount64, directoryOffset64)
                    } catch (e: Throwable) {
                        A1_2.m(zip64Record, e)
                        throw e
                    }
                    zip64Record.close()
                    record = zip64Directory
                }
            } catch (e: Throwable) {
                A1_2.m(locator, e)
                throw e
            }
            locator.close()
        }
        val directory = record
        val directoryOffset = directory.directoryOffset
        val entries = ArrayList<ArchiveEntry>()
        val directorySource = Buffers.buffer(handle.source(directoryOffset))
        try {
            val count = directory.entryCount
            var index = 0L
            // Exactly entryCount entries are read, in directory order.
            while (index < count) {
                val entry = ArchiveReader.readEntry(directorySource)
                // Every entry's local header must start before the central directory, otherwise
                // the whole archive is rejected.
                if (entry.headerOffset >= directoryOffset) {
                    throw IOException("bad zip: local file header offset >= central directory offset")
                }
                // Only entries whose path passes D_2.b are kept; the others are read and dropped.
                if (D_2.b(entry.path)) {
                    entries.add(entry)
                }
                index += 1L
            }
        } catch (e: Throwable) {
            A1_2.m(directorySource, e)
            throw e
        }
        directorySource.close()
        // The index built from the kept entries, together with the archive path and the outer file
        // system, makes up the returned file system.
        val map = ArchiveReader.buildIndex(entries)
        return ArchiveFileSystem(path, fileSystem, map)
    }
}
