/*
 * Lists the installed packages in a single-column list. onCreate queries the PackageManager once
 * and passes the result, together with the manager itself, to AppListAdapter.
 */
package com.ixvetia.idfpodrelx.ui.main.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.process.AppListAdapter;

/** The installed apps: name and icon of every package the PackageManager lists. */
public final class InstalledAppsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_list);
        PackageManager packageManager = getPackageManager();
        RecyclerView list = findViewById(R.id.tool_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Flag 0 requests no optional package fields. The query runs only once, so the list does
        // not change while it is shown. On Android 11 and later the package-visibility rules limit
        // what is returned.
        list.setAdapter(new AppListAdapter(packageManager.getInstalledPackages(0), packageManager));
    }
}
