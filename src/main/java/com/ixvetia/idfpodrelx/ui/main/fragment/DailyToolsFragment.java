package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.activity.NoteMainActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.DailyTool;

/** The daily-tools page: a grid of tiles for the screens that no other page opens. */
public class DailyToolsFragment extends Fragment {
    /** The tiles in grid order. */
    static final List<DailyTool> TOOLS = Arrays.asList(
            new DailyTool(R.drawable.ic_tool_notes, R.color.tool_notes_bg, NoteMainActivity.class, null)
    );

    public DailyToolsFragment() {
        super(R.layout.fragment_daily_tools);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.daily_tools_list);
        list.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        list.setAdapter(new DailyToolsAdapter(TOOLS));
    }
}
