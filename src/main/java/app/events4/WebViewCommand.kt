package app.events4

/**
 * What the loyalty info dialog asks its web view to do next: attach a page, open one in a new web
 * view, or open one in an external browser.
 */
interface WebViewCommand
