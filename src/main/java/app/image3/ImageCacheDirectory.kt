package app.image3

import android.content.Context
import android.graphics.Bitmap
import app.di3.AppForegroundChecker
import io.reactivex.Single
import java.io.File

class ImageCacheDirectory(
    val context: Context,
    val storage: AppForegroundChecker?
) {
    /**
     * Returns the images directory inside the app's cache directory, creating it if needed.
     */
    fun getImagesDir(): File {
        val file = File("${context.cacheDir}/images/")
        // An existing directory is accepted, and the path is returned either way.
        file.mkdirs()
        return file
    }

    /**
     * Writes a downloaded return label (OrderDataSource.getReturnLabel) to a file in the images
     * directory, replacing the last one, and returns that file.
     */
    fun save(bytes: ByteArray): File = File(getImagesDir(), "return_label.pdf").apply { writeBytes(bytes) }

    /**
     * Writes a shared article's picture (PdpPresenter's bitmapFileSaveJob) as a JPEG to the images directory,
     * replacing the last one, and returns that file.
     */
    fun save(bitmap: Bitmap): Single<File> = Single.fromCallable {
        File(getImagesDir(), "shared_article.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
    }
}
