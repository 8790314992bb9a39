package com.ixvetia.idfpodrelx.ui.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.views.FlashButton;

/** Shows ShiningFontView, a title with a light sweeping across its letters, and FlashButton, a button a light sweeps across. */
public final class ShiningTextActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shining_text);
        ((FlashButton) findViewById(R.id.flash_button)).startFlash();
    }
}
