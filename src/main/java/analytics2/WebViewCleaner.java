/*
 * Tears down the WebView held by a SecureWebViewHolder. It stops loading, removes the JavaScript
 * interface and loads the reset URL. It turns off debugging and JavaScript, deletes two databases
 * from the holder's application, clears history, cache, form data, SSL preferences and views, and
 * detaches both clients. Finally it posts a follow-up DispatchTask to the holder's handler after
 * 50 ms.
 */
package analytics2;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners.DispatchTask;

public final class WebViewCleaner implements Runnable {
	
	public static String secondDatabaseName = StringCipher.decrypt("");
	public static String jsInterfaceName = StringCipher.decrypt("");
	public static String firstDatabaseName = StringCipher.decrypt("");
	public static String resetUrl = StringCipher.decrypt("");
	
	public final SecureWebViewHolder target;

	@Override
	public final void run() {
		
		SecureWebViewHolder holder = this.target;
		WebView webView = holder.webView;
		
		// With no WebView nothing is cleaned, and no follow-up task is posted.
		if (webView != null) {
			webView.stopLoading();
			
			webView = holder.webView;
			webView.removeJavascriptInterface(jsInterfaceName);
			
			webView = holder.webView;
			webView.loadUrl(resetUrl);
			
			// This is a static setting, so it turns off content debugging for every WebView in the
			// process, not just this one.
			WebView.setWebContentsDebuggingEnabled(false);
			
			webView = holder.webView;
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(false);
			
			Context app = holder.application;
			app.deleteDatabase(firstDatabaseName);
			
			app = holder.application;
			app.deleteDatabase(secondDatabaseName);
			
			webView = holder.webView;
			webView.clearHistory();
			
			webView = holder.webView;
			// Passing true also removes disk-cached files, not just in-memory resources.
			webView.clearCache(true);
			
			webView = holder.webView;
			webView.setWebViewClient((WebViewClient) null);
			
			webView = holder.webView;
			webView.setWebChromeClient((WebChromeClient) null);
			
			webView = holder.webView;
			// The reset URL is loaded a second time, now with both clients detached.
			webView.loadUrl(resetUrl);
			
			webView = holder.webView;
			webView.clearFormData();
			
			webView = holder.webView;
			webView.clearSslPreferences();
			
			webView = holder.webView;
			webView.clearFocus();
			
			webView = holder.webView;
			webView.clearView();
			
			webView = holder.webView;
			webView.removeAllViewsInLayout();
			
			webView = holder.webView;
			webView.removeAllViews();
			
			webView = holder.webView;
			webView.clearAnimation();
			
			Handler handler = holder.handler;
			Runnable delayedTask = new DispatchTask(22, this);
			// Delayed by 50 ms on the holder's handler. Each run that finds a WebView schedules
			// one such task.
			handler.postDelayed(delayedTask, 50L);
		}
	}

	public WebViewCleaner(SecureWebViewHolder holder) {
		this.target = holder;
	}
}
