/*
 * Handles the Graph API reply for one staged photo: the staged uri goes into slot index of the
 * shared uris array, or the failure goes into the same slot of uploader.errors. The latch is
 * counted down afterwards so that a waiter can tell when every request has answered.
 */
package app.background

import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import com.facebook.GraphRequest
import com.facebook.GraphResponse

import java.util.concurrent.CountDownLatch

class PhotoStagingCallback(
    val uris: Array<String>,
    val index: Int,
    val uploader: MathUtil,
    val latch: CountDownLatch
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            val stagedResponse = response.error
            if (stagedResponse != null) {
                var errorMessage = stagedResponse.errorMessage
                if (errorMessage == null) {
                    errorMessage = "Error staging photo."
                }
                throw FacebookGraphResponseException(response, errorMessage)
            }

            val jsonData = response.jsonObject ?: throw FacebookException("Error staging photo.")

            // An absent or empty uri field is treated as a failure, the same as a missing body.
            val stageUri = jsonData.optString("uri").takeIf { it.isNotEmpty() } ?: throw FacebookException("Error staging photo.")

            uris[index] = stageUri
        } catch (exception: Exception) {
            @Suppress("UNCHECKED_CAST")
            (uploader.errors as Array<Exception?>)[index] = exception
        }
        // Sits outside the try, so success and failure each release one count.
        latch.countDown()
    }
}
