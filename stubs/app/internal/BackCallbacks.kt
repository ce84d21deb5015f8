// Stand-in for a UI library's predictive-back callback delegates (API 33 and API 34 forms), which
// a back orchestrator builds for its view; nothing here registers them.
package app.internal

class Api33Callback

class Api34Callback
