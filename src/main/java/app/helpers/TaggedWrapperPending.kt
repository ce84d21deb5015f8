package app.helpers

import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.recyclerview.widget.ViewInfoStore
import okhttp3.Call
import okhttp3.Response
import retrofit2.OkHttpCall
import retrofit2.Utils
import java.io.IOException
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.execSQL
import androidx.work.impl.WorkDatabase_Impl
import app.recent.RecentArticleGroup
import database.ConnectionManager
import de.fenrorel.lounge.recent.RecentArticlesRepository
import dispatchers.DispatcherProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import locks.ExclusiveLock
import recentdata.RecentArticlesPage
import recentdata.RecentPageTransform
import recentui.RecentArticlesState
import results.ResultWork
import sorting.SortingComparator

// Kinds 16 (RecyclerView's record pool) and 24 (Retrofit's call callback) of TaggedWrapper: nothing
// constructs them, and they name package-private library classes that can't be reached from this
// package. They return to TaggedWrapper once a caller needs them.
abstract class TaggedWrapperPending : okhttp3.Callback, SQLiteDriver {
    var tag: Int = 0
    var target: Any? = null
    var delegate: Any? = null

    override fun onFailure(call: Call, e: IOException) {
        try {
            (target as retrofit2.Callback<Any?>).onFailure(delegate as OkHttpCall<Any?>, e)
        } catch (t: Throwable) {
            // Utils.throwIfFatal rethrows fatal errors; any other callback failure is only printed
            // so it cannot escape into the OkHttp dispatcher.
            Utils.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val callback = target as retrofit2.Callback<Any?>
        val retrofitCall = delegate as OkHttpCall<Any?>
        val parsed: retrofit2.Response<Any?>
        try {
            // A parse failure is reported through onFailure, and onResponse is then skipped.
            parsed = retrofitCall.parseResponse(response)
        } catch (e: Throwable) {
            Utils.throwIfFatal(e)
            try {
                callback.onFailure(retrofitCall, e)
            } catch (t: Throwable) {
                Utils.throwIfFatal(t)
                t.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(retrofitCall, parsed)
        } catch (t: Throwable) {
            Utils.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    fun addPostLayoutInfo(holder: RecyclerView.ViewHolder, info: RecyclerView.ItemAnimator.ItemHolderInfo?) {
        val records = target as SimpleArrayMap<RecyclerView.ViewHolder, ViewInfoStore.InfoRecord>
        var record = records.get(holder)
        if (record == null) {
            record = ViewInfoStore.InfoRecord.obtain()
            records.put(holder, record)
        }
        record.postInfo = info
        // Bit 8 marks that post-layout info is present.
        record.flags = record.flags or 8
    }

    /**
     * Clears flag on the holder's record and returns the matching info, or null when the holder
     * has no record or the flag is not set.
     */
    fun popInfo(holder: RecyclerView.ViewHolder, flag: Int): RecyclerView.ItemAnimator.ItemHolderInfo? {
        val records = target as SimpleArrayMap<RecyclerView.ViewHolder, ViewInfoStore.InfoRecord>
        val index = records.indexOfKey(holder)
        if (index >= 0) {
            val record = records.valueAt(index)
            if (record != null) {
                val flags = record.flags
                if ((flags and flag) != 0) {
                    record.flags = flags and flag.inv()
                    val remaining = record.flags
                    // Flag 4 selects the pre-layout info, flag 8 the post-layout info.
                    val info = if (flag == 4) {
                        record.preInfo
                    } else {
                        if (flag != 8) {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        record.postInfo
                    }
                    // Once neither bit 4 nor bit 8 remains, the record is removed, reset and
                    // returned to the pool. info was read before, so it survives the reset.
                    if ((remaining and 0xc) == 0) {
                        records.removeAt(index)
                        record.flags = 0
                        record.preInfo = null
                        record.postInfo = null
                        ViewInfoStore.InfoRecord.sPool.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    fun clearDisappearedFlag(holder: RecyclerView.ViewHolder) {
        val record = (target as SimpleArrayMap<RecyclerView.ViewHolder, ViewInfoStore.InfoRecord>).get(holder)
            ?: return
        // Clears only bit 1 and leaves the other flags; a holder without a record is ignored.
        record.flags = record.flags and 1.inv()
    }

    /**
     * Only the first holder found, scanning from the end by identity, is removed from the sparse
     * array. Its record, if any, is reset and returned to the pool.
     */
    fun removeHolder(holder: RecyclerView.ViewHolder) {
        val oldHolders = delegate as LongSparseArray<RecyclerView.ViewHolder>
        var i = oldHolders.size() - 1
        while (i >= 0) {
            if (holder !== oldHolders.valueAt(i)) {
                i--
                continue
            }
            oldHolders.removeAt(i)
            break
        }
        val record = (target as SimpleArrayMap<RecyclerView.ViewHolder, ViewInfoStore.InfoRecord>).remove(holder)
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            ViewInfoStore.InfoRecord.sPool.release(record)
        }
    }

    constructor(call: OkHttpCall<*>, callback: retrofit2.Callback<*>) {
        this.tag = 24
        delegate = call
        target = callback
    }

    fun init16() {
        target = SimpleArrayMap<RecyclerView.ViewHolder, ViewInfoStore.InfoRecord>(0)
        delegate = LongSparseArray<RecyclerView.ViewHolder>()
    }

    // Kinds 0 (WorkManager's insertion adapter), 1 (Room's connection driver) and 15, the
    // recent-articles group members and awaitResult: nothing constructs these kinds or calls these
    // members, and the classes they name exist nowhere in the sources (the recent-articles screen
    // runs on app.recent's own classes). They return to TaggedWrapper once a caller needs them.
    // (mergePage moved to TaggedWrapper's companion: loadRecentArticleGroup joins pages with it;
    // resolveState's next page is TaggedWrapper.loadSortedPage; loadLatestGroup is TaggedWrapper's
    // loadRecentItems.)
    suspend fun refreshSelectedGroup(state: RecentArticlesState): RecentArticlesState {
        val current = state.selectedGroup()
        // Only a selected group of type 1 is refreshed; with no selection or another type the
        // state is returned unchanged.
        if (current == null || current.type != 1) {
            return state
        }
        val selected = requireNotNull(state.selectedGroup())
        val repository = target as RecentArticlesRepository
        // 259200000 ms are three days.
        val from = System.currentTimeMillis() - 259200000L
        val until = System.currentTimeMillis() - 259200000L
        val page = repository.articleDao.observe("1")
            .map(RecentPageTransform(from, until, repository, selected.until))
            .first()
        val groups = state.groups.map { group ->
            if (group.type != 0) mergePage(group, page) else group
        }
        val sorted = groups.sortedWith(SortingComparator(3))
        // The sorted list can be shorter than before, so an index past its end falls back to 0.
        val index = state.selectedIndex.takeIf { it < sorted.size } ?: 0
        return state.copy(groups = sorted.toImmutableList(), selectedIndex = index)
    }

    /**
     * Opens a connection through the wrapped driver while holding a per-path thread lock and, for
     * an unconfigured on-disk database, a file lock. The file lock is released once opening and
     * configuration end, whether they succeed or fail. The thread lock is released on every path.
     */
    override fun open(fileName: String): SQLiteConnection {
        val manager = delegate as ConnectionManager
        var path = fileName
        // ":memory:" is passed through unchanged; any other name is resolved inside the app's
        // database directory.
        if (path != ":memory:") {
            path = manager.configuration.context.getDatabasePath(path).absolutePath
        }
        var lockAcquired = true
        // The file lock is only used for an on-disk database that is neither configured nor being configured.
        val exclusiveLock = ExclusiveLock(path, !manager.isConfigured && !manager.isInitializing && path != ":memory:")
        val threadLock = exclusiveLock.threadLock
        threadLock.lock()
        val fileLock = exclusiveLock.fileLock

        fun releaseFileLock() {
            if (fileLock != null) {
                val channel = fileLock.channel
                if (channel != null) {
                    try {
                        channel.close()
                    } finally {
                        fileLock.channel = null
                    }
                }
            }
        }

        try {
            if (fileLock != null) {
                try {
                    fileLock.lock()
                } catch (e: Throwable) {
                    // Marks that the failure came from taking the file lock, so the outer handler
                    // wraps it in the path message.
                    lockAcquired = false
                    throw e
                }
            }
            val connection = try {
                // Opening while configureDatabase runs would recurse into configuration, so it
                // fails fast.
                if (manager.isInitializing) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?"
                    )
                }
                val opened = (target as SQLiteDriver).open(path)
                if (!manager.isConfigured) {
                    try {
                        manager.isInitializing = true
                        manager.configureDatabase(opened)
                    } finally {
                        manager.isInitializing = false
                    }
                } else {
                    if (manager.configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        opened.execSQL("PRAGMA synchronous = NORMAL")
                    } else {
                        opened.execSQL("PRAGMA synchronous = FULL")
                    }
                    ConnectionManager.configureConnection(opened)
                    manager.callback.onOpen(opened)
                }
                opened
            } catch (e: Throwable) {
                releaseFileLock()
                throw e
            }
            releaseFileLock()
            return connection
        } catch (e: Throwable) {
            // Errors after the file lock was obtained are rethrown unchanged.
            if (lockAcquired) {
                throw e
            }
            throw IllegalStateException(
                "Unable to open database '" + path + "'. Was a proper path / name used in Room's database builder?",
                e
            )
        } finally {
            threadLock.unlock()
        }
    }

    suspend fun awaitResult(): Result<Any?> =
        withContext((delegate as DispatcherProvider).dispatcher, ResultWork(this))

    constructor(database: WorkDatabase_Impl) {
        this.tag = 0
        target = database
        delegate = InsertionAdapter(database, 3)
    }

    constructor(manager: ConnectionManager?, actual: SQLiteDriver) {
        this.tag = 1
        delegate = manager
        target = actual
    }

    constructor(state: ComponentState) {
        this.tag = 15
        delegate = state
        target = androidx.compose.material3.internal.s_2(state)
    }
}

// Kind 11 of TaggedWrapper (an activity's view binding, inflated on first read through the property
// delegate): nothing constructs TaggedWrapper(inflate) nor delegates a property to it, and it names the
// older activity generation (BaseActivity). It returns to TaggedWrapper once a caller needs it.
abstract class TaggedWrapperBindingPending {
    var tag: Int = 0
    var target: Any? = null
    var delegate: Any? = null

    operator fun getValue(thisRef: de.fenrorel.lounge.ui.base.BaseActivity, property: kotlin.reflect.KProperty<*>): androidx.viewbinding.ViewBinding {
        // The binding is inflated on first access and cached in delegate, so later reads return
        // the same instance.
        val cached = delegate as androidx.viewbinding.ViewBinding?
        if (cached == null) {
            val layoutInflater = thisRef.layoutInflater
            val binding = (target as (android.view.LayoutInflater) -> androidx.viewbinding.ViewBinding).invoke(layoutInflater)
            delegate = binding
            return binding
        }
        return cached
    }

    constructor(inflate: (android.view.LayoutInflater) -> androidx.viewbinding.ViewBinding) {
        this.tag = 11
        target = inflate
    }
}
