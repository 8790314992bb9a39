/*
 * Parses the bundled electricity JSON into a ContentBean and shows its four sections stacked in
 * one scrolling list. onCreate gets the raw resource as UTF-8 text from readContent and hands it
 * to JsonUtils. It then gives each section's list to its own adapter, and a ConcatAdapter chains
 * the adapters into the single RecyclerView. Reading and parsing both run on the main thread while
 * the activity is created.
 */
package com.ixvetia.idfpodrelx.ui.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.ContentBean;
import com.ixvetia.idfpodrelx.ui.main.adapter.ElectricityAdapter;
import com.ixvetia.idfpodrelx.ui.main.adapter.MainContentAdapter;
import com.ixvetia.idfpodrelx.ui.main.adapter.PowerAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.JsonUtils;

/** The electricity guide: prices by province, appliance power and saving tips, from the JSON shipped in res/raw. */
public final class ElectricityGuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_list);
        ContentBean content = JsonUtils.fromJson(readContent(), ContentBean.class);
        ElectricityAdapter prices = new ElectricityAdapter();
        prices.setList(content.getElectricity());
        PowerAdapter power = new PowerAdapter();
        power.setList(content.getAppliancePowerUsage());
        // Both tip sections use MainContentAdapter with the same item layout; only the list each
        // one is given differs.
        MainContentAdapter savingTips = new MainContentAdapter(R.layout.item_power_tip);
        savingTips.setList(content.getPowerSavingTips());
        MainContentAdapter powerTips = new MainContentAdapter(R.layout.item_power_tip);
        powerTips.setList(content.getPowerTips());
        RecyclerView list = findViewById(R.id.tool_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The ConcatAdapter argument order sets the on-screen order: prices, then appliance power,
        // then saving tips, then power tips.
        list.setAdapter(new ConcatAdapter(prices, power, savingTips, powerTips));
    }

    private String readContent() {
        // try-with-resources closes the stream whether the read succeeds or fails.
        try (InputStream in = getResources().openRawResource(R.raw.electricity_content)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An IOException becomes an unchecked exception, so an unreadable resource makes
            // onCreate fail instead of showing an empty list.
            throw new IllegalStateException(e);
        }
    }
}
