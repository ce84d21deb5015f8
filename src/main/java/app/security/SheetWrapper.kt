package app.security

import android.widget.ImageView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.compose.ImageSource
import app.ui.compose.Url
import com.bumptech.glide.Glide
import links.LinkAction

/**
 * The sheet wrapper's content in a real composition, as the voucher and promo sheets call it (the
 * form in ComposeHelpers.kt takes the stand-in composer): a close control (onPositiveClick), the
 * title, the image with its description, the message, the footnote and one button per action.
 * Back dismisses the sheet through onNegativeClick.
 */
@Composable
fun showSheetWrapper(
    title: String?,
    message: String,
    image: ImageSource?,
    subtitle: String?,
    text: String?,
    positiveListener: LinkAction?,
    negativeListener: LinkAction?,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    BackHandler(onBack = onNegativeClick)
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        IconButton(onClick = onPositiveClick, modifier = Modifier.align(Alignment.End)) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
        if (!title.isNullOrEmpty()) Text(title, fontWeight = FontWeight.Bold)
        if (image is Url) {
            AndroidView(
                factory = { ImageView(it) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                update = { view ->
                    view.contentDescription = subtitle
                    Glide.with(view).load(image.url).into(view)
                },
            )
        }
        Text(message, Modifier.padding(top = 8.dp))
        if (!text.isNullOrEmpty()) Text(text, Modifier.padding(top = 8.dp))
        positiveListener?.let {
            Button(onClick = it.onClick, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(it.label) }
        }
        negativeListener?.let {
            OutlinedButton(onClick = it.onClick, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(it.label) }
        }
    }
}
