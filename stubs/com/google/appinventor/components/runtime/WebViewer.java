// Stand-in for the component runtime, written from what tv2 calls: a web page viewer that opens
// its home URL, and grants a page's location request at once or after asking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends AndroidViewComponent {
    private final WebView webView;
    private boolean promptForPermission = true;

    public WebViewer(Form form) {
        super(form, new WebView(form));
        webView = (WebView) view;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                if (!promptForPermission) {
                    callback.invoke(origin, true, true);
                    return;
                }
                new AlertDialog.Builder(form)
                        .setMessage(origin + " would like to access your location.")
                        .setPositiveButton("Allow", (dialog, which) -> callback.invoke(origin, true, true))
                        .setNegativeButton("Refuse", (dialog, which) -> callback.invoke(origin, false, false))
                        .show();
            }
        });
    }

    public void HomeUrl(String url) {
        // Loaded but not kept; App Inventor's WebViewer also stores it for its HomeUrl getter and
        // GoHome.
        webView.loadUrl(url);
    }

    public void PromptforPermission(boolean prompt) {
        promptForPermission = prompt;
    }

    public void ZoomDisplay(boolean display) {
        webView.getSettings().setDisplayZoomControls(display);
    }
}
