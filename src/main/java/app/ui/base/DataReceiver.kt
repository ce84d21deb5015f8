package app.ui.base

import app.address.ActionCallback

/**
 * The home shell's name for ActionCallback (HomeActivity implements both): it receives the current fragment with a
 * fragment transaction to run.
 */
interface DataReceiver : ActionCallback
