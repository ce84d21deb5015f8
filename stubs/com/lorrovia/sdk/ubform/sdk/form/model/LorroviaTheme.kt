// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the look of its forms.
package com.lorrovia.sdk.ubform.sdk.form.model

data class LorroviaTheme(val fonts: UbFonts)
