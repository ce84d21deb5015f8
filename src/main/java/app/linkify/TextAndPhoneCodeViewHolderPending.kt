package app.linkify
import accessibility.PhoneNumberAccessibility
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.myfilter.MyFilterCallback
import app.teltazo.LinkableTextItem
import androidx.viewbinding.ViewBindings
import app.ui.recycler.BaseViewHolder
import app.webview.binding.ScreenBinding
import common.ClickableMovementMethod
import de.fenrorel.lounge.R
import de.fenrorel.lounge.appdomain.model.PhoneCode
import brisavel.PhoneCodeUiModel
import java.util.regex.Pattern

// Set aside from TextAndPhoneCodeViewHolder.kt: branches that no construction of TextAndPhoneCodeViewHolder reaches. Out of the build;
// each returns to TextAndPhoneCodeViewHolder once a caller builds its kind.
abstract class TextAndPhoneCodeViewHolderPending {

// The else (holderType 1, phone code row) branch of TextAndPhoneCodeViewHolder.bind: only the (view) constructor (holderType 0, OrderMessageAdapter) is built.
            else -> {
                val m = data as PhoneCodeUiModel
                val n = (binding as ScreenBinding)

                val phoneCode = m.phoneCode
                (n.container as TextView).text = phoneCode.phoneCode
                // Screen readers get the spoken form from PhoneNumberAccessibility rather than the
                // raw code string.
                val descriptionContent: String = PhoneNumberAccessibility.describe(phoneCode.phoneCode)
                (n.container as TextView).contentDescription = descriptionContent
                (n.errorView as TextView).text = m.countryName

                // This when has no else, so it must cover every PhoneCode. A new PhoneCode stops
                // compiling until a flag is added here.
                val country = when (phoneCode) {
                    PhoneCode.Germany -> R.drawable.ic_country_germany
                    PhoneCode.France -> R.drawable.ic_country_france
                    PhoneCode.Netherlands -> R.drawable.ic_country_netherlands
                    PhoneCode.Belgium -> R.drawable.ic_country_belgium
                    PhoneCode.Finland -> R.drawable.ic_country_finland
                    PhoneCode.Austria -> R.drawable.ic_country_austria
                    PhoneCode.Switzerland -> R.drawable.ic_country_switzerland
                    PhoneCode.UK -> R.drawable.ic_country_uk
                    PhoneCode.Italy -> R.drawable.ic_country_italy
                    PhoneCode.Poland -> R.drawable.ic_country_poland
                    PhoneCode.Spain -> R.drawable.ic_country_spain
                    PhoneCode.Denmark -> R.drawable.ic_country_denmark
                    PhoneCode.Sweden -> R.drawable.ic_country_sweden
                    PhoneCode.CzechRepublic -> R.drawable.ic_country_czechrepublic
                    PhoneCode.Norway -> R.drawable.ic_country_norway
                    PhoneCode.Portugal -> R.drawable.ic_country_portugal
                    PhoneCode.Romania -> R.drawable.ic_country_romania
                    PhoneCode.Lithuania -> R.drawable.ic_country_lithuania
                    PhoneCode.Slovakia -> R.drawable.ic_country_slovakia
                    PhoneCode.Croatia -> R.drawable.ic_country_croatia
                    PhoneCode.Estonia -> R.drawable.ic_country_estonia
                    PhoneCode.Hungary -> R.drawable.ic_country_hungary
                    PhoneCode.Latvia -> R.drawable.ic_country_latvia
                    PhoneCode.Slovenia -> R.drawable.ic_country_slovenia
                    PhoneCode.Luxembourg -> R.drawable.ic_country_luxembourg
                }

                (n.contentView as ImageView).setImageResource(country)

                (n.root as LinearLayout).setOnClickListener {
                    (holderView as MyFilterCallback).onClick(m)
                }
            }

    // The constructor of holderType 1 (phone code rows):
    constructor(onPhoneCodeClickAction: MyFilterCallback, view: View) : super(view) {
        holderType = 1
        holderView = onPhoneCodeClickAction

        // missingId moves forward before each lookup, so when a lookup fails it names the first
        // required view that was not found.
        var missingId = R.id.phone_code_text_view
        var screenBinding: ScreenBinding? = null
        val textView1 = ViewBindings.findChildViewById<View>(view, R.id.phone_code_text_view) as TextView?
        if (textView1 != null) {
            missingId = R.id.phone_code_description
            val textView2 = ViewBindings.findChildViewById<View>(view, R.id.phone_code_description) as TextView?
            if (textView2 != null) {
                missingId = R.id.phone_code_image_view
                val imageView = ViewBindings.findChildViewById<View>(view, R.id.phone_code_image_view) as ImageView?
                if (imageView != null) {
                    // The root view must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    screenBinding = ScreenBinding(view as LinearLayout, textView1, textView2, imageView, 16)
                }
            }
        }
        // Fails fast with the resource name of the missing view instead of leaving the holder
        // without a binding.
        binding = screenBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
