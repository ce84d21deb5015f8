// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the font its forms use.
package com.lorrovia.sdk.ubform.sdk.form.model

import androidx.annotation.FontRes

data class UbFonts(@FontRes val font: Int)
