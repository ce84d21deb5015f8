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

// Kinds 16 (RecyclerView's record pool) and 24 (Retrofit's call callback) of TaggedWrapper: nothing
// constructs them, and they name package-private library classes that can't be reached from this
// package. They return to TaggedWrapper once a caller needs them.
abstract class TaggedWrapperPending {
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
}
