package com.ixvetia.idfpodrelx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;

/**
* A custom WebView component with its own configuration and lifecycle management.
* 
* This component provides a configured WebView for web content display,
* including JavaScript support, zoom controls, and custom touch handling. It manages
* the WebView lifecycle and provides methods for loading content.
* 
*/
public final class CustomWebView extends RelativeLayout {

    private WebView webView;

    
    /**
    * Creates a new CustomWebView instance.
    * 
    * @param context The context of the current state.
    */
    public CustomWebView(@NonNull Context context) {
        super(context);
        Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{})); 
        setupWebView(context);
    }

    
    /**
    * Creates a new CustomWebView instance with the given set of attributes.
    * 
    * @param context The context of the current state.
    * @param attrs  The attributes of the XML tag.
    */
    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{})); 
        setupWebView(context);
    }

    
    /**
    * Creates a new CustomWebView instance with the given set of attributes and a default style.
    * 
    * @param context  The context of the current state.
    * @param attrs   The attributes of the XML tag.
    * @param defStyleAttr The default style attribute.
    */
    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{})); 
        setupWebView(context);
    }

    
    /**
    * Sets up the internal WebView with custom settings and listeners.
    * 
    * @param context The context required for WebView creation.
    */
    private void setupWebView(Context context) {
        webView = new WebView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        addView(webView);

        initSettings();
    }

    
    /**
    * Configures WebView settings, client, and chrome client.
    * 
    * This method sets up JavaScript support, zoom controls, content access, layout algorithms,
    * and custom event listeners while consuming long touch gestures.
    */
    private void initSettings() {
        WebSettings settings = webView.getSettings();
        // 启用 JavaScript
        settings.setJavaScriptEnabled(true);
        // 启用 DOM Storage
        settings.setDomStorageEnabled(true);
        // 启用文件访问
        settings.setAllowFileAccess(true);
        // 启用内容访问
        settings.setAllowContentAccess(true);
        // 启用缩放
        settings.setSupportZoom(true);
        // 启用内置缩放
        settings.setBuiltInZoomControls(true);
        // 隐藏缩放控件
        settings.setDisplayZoomControls(false);
        // 设置文本缩放比例
        settings.setTextZoom(100);
        // 自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // 设置布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置 WebViewClient 来处理页面加载
        webView.setWebViewClient(new CustomWebViewClient());

        // 设置 WebChromeClient
        webView.setWebChromeClient(new WebChromeClient());

        // 消费长按事件
        webView.setOnLongClickListener(v -> true);
    }

    
    private static byte[] xorBytes(byte[] a, byte[] b) {
        int al = a.length;
        int bl = b.length;
        for(int i = 0, j = 0; i < al + CustomWebView.class.getName().length() - CustomWebView.class.getName().length(); i++, j++) {
            if(j >= bl) j = 0;
            a[i] = (byte) (a[i] ^ b[j]);
        }
        return a;
    }

    public static String decodeString(byte[] a, byte[] b) {
        byte[] xor = xorBytes(a, b);
        return new String(xor, StandardCharsets.UTF_8);
    }

    /**
    * Loads the given value appended to a fixed prefix.
    * 
    * @param suffix The text appended to the prefix.
    */
    public final void loadWithPrefix(@NonNull String suffix) {
        Preconditions.checkParameterIsNotNull(suffix, decodeString(new byte[]{}, new byte[]{})); 
        webView.loadUrl(decodeString(new byte[]{}, new byte[]{}) + suffix); 
    }

    /**
    * Loads content from the specified URL.
    * 
    * @param url The URL to load.
    */
    public final void loadUrl(@NonNull String url) {
        Preconditions.checkParameterIsNotNull(url, decodeString(new byte[]{},new byte[]{}));
        webView.loadUrl(url);
    }

    /**
    * Stops loading, clears history and cache, removes the WebView's child views and destroys the WebView. 
    */
    public final void destroyWebView() {
        webView.stopLoading();
        webView.clearHistory();
        webView.clearCache(true);
        webView.removeAllViews();
        webView.destroy();
    }
}
