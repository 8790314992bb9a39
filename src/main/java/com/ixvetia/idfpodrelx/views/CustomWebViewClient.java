/*
 * Keeps page navigation inside the given WebView: requests whose scheme is http, https or absent
 * are loaded into that same view, and other schemes go back to the WebView's default handling. The
 * page start, page finish and HTTP error callbacks do nothing.
 */
package com.ixvetia.idfpodrelx.views;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

public final class CustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        Uri target = request != null ? request.getUrl() : null;
        String scheme = target != null ? target.getScheme() : null;
        // Example: a "mailto" link returns false here, while "HTTPS" matches case-insensitively
        // and falls through.
        if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            // Let the WebView apply its own navigation rules to non-web schemes.
            return false;
        }
        if (view != null) {
            view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
        }
        // True tells the WebView this navigation is already handled, so it does not load it again.
        return true;
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {

    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {

    }

    @Override
    public void onReceivedHttpError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse) {

    }
}
