/*
 * Turns a local file into a content URI through the support FileProvider, using the application id
 * plus ".fileprovider" as the authority.
 */
package de.fenrorel.lounge.ui

import android.content.Context
import android.net.Uri
import android.support.v4.content.FileProvider
import de.fenrorel.lounge.AppInfoProvider
import java.io.File

class FileInfoProvider(private val appInfoProvider: AppInfoProvider) {
    fun getFileUri(context: Context, file: File): Uri =
            FileProvider.getUriForFile(
                    context,
                    appInfoProvider.applicationId + ".fileprovider",
                    file)
}
