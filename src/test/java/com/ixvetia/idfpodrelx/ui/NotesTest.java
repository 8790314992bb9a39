/*
 * Drives the notes feature end to end: a tile on the daily tools page starts the editor, toolbar
 * menu items save a note, list notes or start a new one, the list filters by a search query, and
 * tapping a row reopens that note for editing. The helpers check that an intent targets the
 * expected class before building it, fire a toolbar item and then drain the main looper, and count
 * notes by parsing the JSON kept in the default MMKV store. Each test relies on that store to
 * carry notes between activities, so stored() reflects every save made earlier in the same test.
 */
package com.ixvetia.idfpodrelx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixvetia.idfpodrelx.MainPages;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.NoteItems;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.NoteListActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.NoteMainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Checks the target class before building, so a wrong intent fails here rather than inflating
     * an unrelated screen; setup() takes the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Menu actions may post work to the main looper, so it is drained before the caller checks
     * finishing state, started activities or the store.
     */
    private static void menu(Activity activity, int id) {
        MaterialToolbar toolbar = activity.findViewById(R.id.nnNnmnNmmnNnN);
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the editor and types the text without saving it; the caller decides which menu item to
     * fire next.
     */
    private static NoteMainActivity write(Intent intent, String text) {
        NoteMainActivity editor = open(NoteMainActivity.class, intent);
        ((EditText) editor.findViewById(R.id.nmnNnNnNmnnNmmnm)).setText(text);
        return editor;
    }

    /**
     * A null result from JsonUtils counts as 0 notes, which is how the empty-note test sees an
     * untouched store.
     */
    private static int stored() {
        NoteItems items = JsonUtils.fromJson(MMKV.defaultMMKV().getString("", ""), NoteItems.class);
        return items == null ? 0 : items.getNodes().size();
    }

    /**
     * The list is measured and laid out at 1080x1920 first, because a view holder exists only for
     * a row that has been laid out; otherwise findViewHolderForAdapterPosition would return null.
     */
    private static String cell(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mnnmMmMnmMmnmnmM)).getText().toString();
    }

    @Test
    public void notesAreWrittenListedSearchedAndEdited() {
        MainActivity main = MainPages.open(R.string.tab_daily_tools);
        RecyclerView tiles = main.findViewById(R.id.daily_tools_list);
        tiles.getChildAt(0).performClick();
        // The tile's intent is reused for both new notes, so each call to write opens a fresh
        // editor with the same extras.
        Intent first = shadowOf(main).getNextStartedActivity();

        NoteMainActivity editor = write(first, "Buy milk");
        menu(editor, R.id.mnmnmmMmMnnnmn);
        // Saving finishes the editor, so the second note needs a new editor built from the same
        // intent.
        assertTrue(editor.isFinishing());
        editor = write(first, "Call Anna");
        menu(editor, R.id.mnmnmmMmMnnnmn);
        // Two separate saves leave two notes, so a second save adds a note rather than replacing
        // the first.
        assertEquals(2, stored());
        // the notes and the font scale share one (hidden) key: the app still starts again
        assertEquals(1f, Robolectric.buildActivity(MainActivity.class).setup().get().getResources().getConfiguration().fontScale, 0f);

        // The list item is fired on the last editor; the intent it starts is still recorded by its
        // shadow.
        menu(editor, R.id.nmnNnnmnNnNnNn);
        NoteListActivity list = open(NoteListActivity.class, shadowOf(editor).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 holds the first note written, so the list keeps the order in which notes were
        // saved.
        assertEquals("Buy milk", cell(rows, 0));
        TextView time = list.findViewById(R.id.recycler_view).findViewById(R.id.oOOoOOooOoOOOOooOoOo);
        // Only a leading "20" is checked, which any year from 2000 to 2099 satisfies.
        assertTrue(time.getText().toString().startsWith("20"));

        ((SearchView) list.findViewById(R.id.search_view)).setQuery("anna", false);
        // The lower-case query matches "Call Anna", so filtering ignores case, and with submit set
        // to false it happens as soon as the text changes.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Call Anna", cell(rows, 0));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        editor = open(NoteMainActivity.class, shadowOf(list).getNextStartedActivity());
        EditText text = editor.findViewById(R.id.nmnNnNnNmnnNmmnm);
        assertEquals("Call Anna", text.getText().toString());
        text.setText("Call Anna at six");
        menu(editor, R.id.mnmnmmMmMnnnmn);
        // Editing an existing note keeps the count at 2, so the note is updated rather than added
        // again.
        assertEquals(2, stored());

        // A new list built from a copy of the earlier intent reloads from the store; the edited
        // note is still at position 1, after "Buy milk", so editing keeps its place.
        list = open(NoteListActivity.class, new Intent(list.getIntent()));
        rows = list.findViewById(R.id.recycler_view);
        assertEquals("Call Anna at six", cell(rows, 1));
    }

    @Test
    public void emptyNoteIsNotSavedAndNewAsksFirst() {
        // An explicit intent with no extras stands for a blank new note.
        Intent blank = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NoteMainActivity.class);
        NoteMainActivity editor = write(blank, "");
        menu(editor, R.id.mnmnmmMmMnnnmn);
        // Saving empty text stores nothing and leaves the editor open.
        assertEquals(0, stored());
        assertTrue(!editor.isFinishing());
        // the code's toast text is hidden (""): utilcodex shows its own words for an empty text
        assertEquals("toast nothing", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        // nothing written: "new" reopens a blank editor at once
        menu(editor, R.id.llLlLllllLlLlLlLll);
        assertNotNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(editor.isFinishing());

        // text written: "new" asks; cancel drops it, ok saves it
        editor = write(blank, "draft");
        menu(editor, R.id.llLlLllllLlLlLlLll);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel discards the draft: nothing is stored, but the editor still finishes.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, stored());
        assertTrue(editor.isFinishing());

        editor = write(blank, "draft");
        menu(editor, R.id.llLlLllllLlLlLlLll);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // OK saves the draft before a new editor is started.
        assertEquals(1, stored());
        assertEquals(NoteMainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
