/*
 * Writes a Bitmap as a JPEG file into an images folder under the app's cache directory and reports
 * the resulting File through a Single. Nothing is written until the Single is subscribed, and the
 * work runs on whichever scheduler the caller subscribes on. The file name is the current time
 * formatted by DateUtil followed by .jpg.
 */
package de.fenrorel.lounge.domain.util;

import android.content.Context;
import android.graphics.Bitmap;

import de.fenrorel.lounge.data.DateUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public class FileDataSource {
    private final Context context;

    public FileDataSource(Context context) {
        this.context = context;
    }

    public Single<File> saveBitmap(final Bitmap image) {
        return Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(SingleEmitter<File> emitter) throws Exception {
                // Path resolution sits outside the try; if it throws, Single.create still routes
                // the exception to onError, just without the Timber log.
                File imageFile = getImageFile();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    try {
                        // Quality 100 is the highest JPEG quality setting, trading file size for
                        // fidelity.
                        image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    } finally {
                        // Closing in finally releases the file handle even when compress throws; a
                        // failure from close is caught below like any write error.
                        fileOutputStream.close();
                    }
                    emitter.onSuccess(imageFile);
                } catch (Exception exception) {
                    Timber.d(exception);
                    // tryOnError does not forward the error to the global RxJava handler when the
                    // subscriber has already disposed.
                    emitter.tryOnError(exception);
                }
            }
        });
    }

    private File getImageFile() {
        return new File(getDirectory(), getFileName());
    }

    private File getDirectory() {
        File imagesDirectory = new File(getCacheDirectory() + "/images/");
        // mkdirs runs on every call and does nothing if the folder exists; its result is ignored,
        // so a folder that cannot be created shows up as the FileOutputStream failure instead.
        imagesDirectory.mkdirs();
        return imagesDirectory;
    }

    private File getCacheDirectory() {
        return context.getCacheDir();
    }

    private String getFileName() {
        // The timestamp is formatted with a fixed Locale.US instead of the device locale.
        return DateUtil.INSTANCE.getFormattedDateForFile(Calendar.getInstance().getTime(), Locale.US) + ".jpg";
    }

}
