/*
 * Shows the TOOLS table as a three-column grid of tiles. The constructor gives Fragment its layout
 * id, so the base class inflates the view before onViewCreated runs. onViewCreated then attaches a
 * GridLayoutManager and a DailyToolsAdapter over the fixed list. Each DailyTool pairs an icon, a
 * background colour and an activity class, and every entry passes null as the fourth argument.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.activity.ElectricityGuideActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.InstalledAppsActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.NoteMainActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.ShiningTextActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.SleepSoundsActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.DailyTool;

/** The daily-tools page: a grid of tiles for the screens that no other page opens. */
public class DailyToolsFragment extends Fragment {
    /** The tiles in grid order. */
    static final List<DailyTool> TOOLS = Arrays.asList(
            new DailyTool(R.drawable.ic_tool_notes, R.color.tool_notes_bg, NoteMainActivity.class, null),
            new DailyTool(R.drawable.ic_tool_electricity, R.color.tool_electricity_bg, ElectricityGuideActivity.class, null),
            new DailyTool(R.drawable.ic_tool_sleep, R.color.tool_sleep_bg, SleepSoundsActivity.class, null),
            new DailyTool(R.drawable.ic_tool_apps, R.color.tool_apps_bg, InstalledAppsActivity.class, null),
            new DailyTool(R.drawable.ic_tool_shining, R.color.tool_shining_bg, ShiningTextActivity.class, null)
    );

    public DailyToolsFragment() {
        // Passing the layout id to the Fragment constructor lets the base class inflate it, so no
        // onCreateView override is needed.
        super(R.layout.fragment_daily_tools);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.daily_tools_list);
        // With three columns, the five tiles fill one full row and two cells of the next.
        list.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        // The same static list backs every instance of this fragment.
        list.setAdapter(new DailyToolsAdapter(TOOLS));
    }
}
