package locks

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import java.util.concurrent.locks.ReentrantLock

/**
 * Guards one database path: a lock shared by every thread of this process that opens the path
 * and, when asked for, a lock file beside the database that keeps other processes out.
 */
class ExclusiveLock(path: String, useFileLock: Boolean) {
    val threadLock: ReentrantLock = synchronized(threadLocks) { threadLocks.getOrPut(path) { ReentrantLock() } }
    val fileLock: FileLock? = if (useFileLock) FileLock("$path.lck") else null

    /**
     * Holds the lock file's channel while the lock is taken; closing the channel frees the lock.
     */
    class FileLock(private val lockPath: String) {
        var channel: FileChannel? = null

        fun lock() {
            val file = File(lockPath)
            file.parentFile?.mkdirs()
            val opened = FileOutputStream(file).channel
            try {
                opened.lock()
            } catch (e: Throwable) {
                opened.close()
                throw e
            }
            channel = opened
        }
    }

    companion object {
        private val threadLocks = HashMap<String, ReentrantLock>()
    }
}
