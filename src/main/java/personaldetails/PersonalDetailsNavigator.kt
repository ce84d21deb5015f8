package personaldetails

import app.consent2.EventDispatcher

/**
 * What the personal details screens report through: their screen views go to the app's tracking
 * bus.
 */
class PersonalDetailsNavigator(val tracker: EventDispatcher)
