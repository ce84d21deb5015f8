/*
 * Holds the settings for a drawing annotation plugin: done and undo commands, a color helper built
 * from the colors passed in, and a counter key. Drawing state starts empty and not started.
 */
package app.pdp.ui

import app.annotation.AnnotationPlugin
import app.common2.SharedHelper
import com.lorrovia.sdk.ubform.screenshot.annotation.UbAnnotationFlowCommand
import com.lorrovia.sdk.ubform.sdk.form.model.UbColors

class DrawingController(
    colors: UbColors,
) : AnnotationPlugin {
    val availableCommands = UbAnnotationFlowCommand.DONE_AND_UNDO
    val strokeColorResProvider = SharedHelper(colors)
    val propertyKey = "number_of_drawings"
    var currentState: DrawingState? = null
    var isStartedDrawing = false
    /**
     * Defaults to a callback that only checks that its argument is a Boolean.
     */
    var onStateChanged: (Boolean) -> Unit = SelectionLambda.DEFAULT_CALLBACK

}
