/*
 * Shows a searchable list of notes of one type, loaded from JSON kept in the default MMKV store.
 * onCreate wires up the back button, the search view and the RecyclerView adapter. onResume runs
 * after it and again on every return to the screen: it reloads the stored notes, keeps those whose
 * type matches the launch intent's extra, and installs a search listener that filters that
 * snapshot by content. Tapping a row opens NoteMainActivity for that note; Companion.start builds
 * the intent that opens this screen.
 */
package com.ixvetia.idfpodrelx.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mmkv.MMKV;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.NoteItem;
import com.ixvetia.idfpodrelx.entity.NoteItems;
import com.ixvetia.idfpodrelx.ui.main.adapter.NodeAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.DefaultConstructorMarker;
import unnamed.JsonUtils;
import unnamed.StringUtils;

public final class NoteListActivity extends AppCompatActivity {
    /**
     * Single shared instance, so callers launch this screen through
     * NoteListActivity.Companion.start.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Both fields are set in onCreate and read in onResume, which the activity lifecycle always
     * runs afterwards.
     */
    private SearchView searchView;
    private NodeAdapter adapter;

    // XORs the data in place with the key, repeating the key as needed.
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the bound is just data.length and
        // each byte is visited once.
        while (index < NoteListActivity.class.getName().length() + length - NoteListActivity.class.getName().length()) {
            // Wraps the key so it repeats: for 5 data bytes and a 2-byte key, the key indices used
            // are 0,1,0,1,0. The key must be non-empty unless data is empty.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    /**
     * Since xor works in place, the caller's data array is left holding the decoded bytes, which
     * are then read as UTF-8.
     */
    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list);
        NoteListActivity activity = this;
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            onBackClick(activity, v);
        });
        View viewFindViewById = findViewById(R.id.search_view);
        this.searchView = (SearchView) viewFindViewById;
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        NodeAdapter nodeAdapter = new NodeAdapter();
        this.adapter = nodeAdapter;
        recyclerView.setAdapter(nodeAdapter);
        NodeAdapter nodeAdapter2 = this.adapter;
        nodeAdapter2.setOnItemClickListener((adapter1, v, position) -> {
            handleItemClick(activity, adapter1, v, position);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing extra falls back to note type 0.
        int noteType = getIntent().getIntExtra(decode(new byte[]{}, new byte[]{}), 0);
        String json = MMKV.defaultMMKV().getString(decode(new byte[]{}, new byte[]{}), "");
        List<NoteItem> list;
        // A null string from storage gives an empty list, as does JSON that parses to null or has
        // no nodes.
        if (json != null) {
            NoteItems items = JsonUtils.fromJson(json, NoteItems.class);
            Collection<NoteItem> nodes = items != null ? items.getNodes() : null;
            if (nodes != null) {
                list = new ArrayList<>();
                for (NoteItem it : nodes) {
                    // Only exact type matches are kept, so the search below never shows notes of
                    // another type.
                    if (it.getType() == noteType) {
                        list.add(it);
                    }
                }
            } else {
                list = ArrayUtils.emptyList();
            }
        } else {
            list = ArrayUtils.emptyList();
        }
        NodeAdapter nodeAdapter = this.adapter;
        nodeAdapter.setList((Collection) list);
        List<NoteItem> allItems = list;
        SearchView searchView = this.searchView;
        // The listener is replaced on each resume so that it filters the freshly loaded snapshot.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(@Nullable String query) {
                // Returning false leaves submit handling to SearchView's default action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(@Nullable String query) {
                NodeAdapter currentAdapter = adapter;
                Collection<NoteItem> arrayList = new ArrayList<>();
                // Always filters allItems rather than the adapter's current list, so deleting
                // characters widens the results again.
                for (NoteItem it : allItems) {
                    // A null query is treated as an empty string.
                    if (StringUtils.contains(it.getContent(), query != null ? query : "", true)) {
                        arrayList.add(it);
                    }
                }
                currentAdapter.setList(arrayList);
                return false;
            }
        });
    }

    private static final void handleItemClick(NoteListActivity activity, BaseQuickAdapter<?, ?> adapter, View v, int position) {
        Object item = adapter.getItem(position);
        // The cast holds because onResume only ever gives the adapter NoteItem entries.
        NoteItem noteItem = (NoteItem) item;
        decode(new byte[]{}, new byte[]{});
        String string = decode(new byte[]{}, new byte[]{}) + noteItem;
        // Opens the note's own screen using its type and id.
        NoteMainActivity.launcher.start(activity, noteItem.getType(), noteItem.getId());
    }

    private static final void onBackClick(NoteListActivity activity, View v) {
        activity.finish();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // XORs the data in place with the key, repeating the key as needed.
        private static byte[] xor(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int index = 0;
            int keyIndex = 0;
            // The same cancelling bound as the outer xor, so the loop runs data.length times.
            while (index < Companion.class.getName().length() + length - Companion.class.getName().length()) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            return data;
        }

        public static String decode(byte[] data, byte[] key) {
            byte[] decoded = xor(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        public final void start(@NonNull Context context, int noteType) {
            Intent intent = new Intent(context, NoteListActivity.class);
            // The note type goes in under the key from the same decode call that onResume uses to
            // read it back.
            intent.putExtra(decode(new byte[]{}, new byte[]{}), noteType);
            context.startActivity(intent);
        }
    }
}
