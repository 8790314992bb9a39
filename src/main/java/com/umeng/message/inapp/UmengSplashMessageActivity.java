/*
 * Shows one web page under a title. Companion.start puts the title and URL into the intent under
 * two private keys. onCreate reads them back, sets the title text and loads the URL in
 * CustomWebView, and onDestroy tears the web view down. Because the keys are private, other code
 * has to open this screen through start.
 */
package com.umeng.message.inapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.jpush.android.service.DActivity;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.views.CustomWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The app's web page screen: the page it is given, in a CustomWebView under its title. */
public final class UmengSplashMessageActivity extends DActivity {
    @NonNull
    public static final Companion Companion = new Companion();
    /**
     * start writes and onCreate reads these two keys, so each one must stay the same in both
     * places.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private CustomWebView webView;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_page);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        ((TextView) findViewById(R.id.web_title)).setText(title);
        webView = findViewById(R.id.web_view);
        // A missing URL becomes an empty string, so loadUrl never receives null.
        webView.loadUrl(url == null ? "" : url);
    }

    @Override
    public void onDestroy() {
        // webView is set in onCreate, which runs before onDestroy, so it needs no null check here.
        webView.destroyWebView();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        /** Opens the page at url under the given title. */
        public final void start(@NonNull Context context, @NonNull String title, @NonNull String url) {
            // The title and URL travel as string extras under the keys that onCreate reads.
            context.startActivity(new Intent(context, UmengSplashMessageActivity.class)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url));
        }
    }
}
