/*
 * Returning true marks each WebView console message as handled, so none is logged by default.
 */
package analytics2;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class SilentChromeClient extends WebChromeClient {
	
	@Override
	public final boolean onConsoleMessage(ConsoleMessage msg) {
		return true;
	}
}
