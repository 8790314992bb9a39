/*
 * Lets the user write or edit one note and keeps every note as a single JSON string in the default
 * MMKV store. onCreate inflates the layout and then runs initView, which binds the editText field
 * that saveNote and confirmExit later read. When the launching intent carries a string extra,
 * initView also fills the editor with the matching note's content. Toolbar taps go through
 * onMenuItemSelected to saving, opening the note list, or an exit prompt whose save and discard
 * branches both end by relaunching this screen through the shared Launcher.
 */
package com.ixvetia.idfpodrelx.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.tencent.mmkv.MMKV;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.NoteItem;
import com.ixvetia.idfpodrelx.entity.NoteItems;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.UUID;

import unnamed.ConfirmDialog;
import unnamed.DefaultConstructorMarker;
import unnamed.JsonUtils;
import unnamed.Preconditions;

/**
 * 笔记编辑界面
 */
public final class NoteMainActivity extends AppCompatActivity {

    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;
    /**
     * Each key string is built once, during class initialization, by passing its byte arrays
     * through decode.
     */
    @NonNull
    public static final String KEY_ONE = decode(new byte[]{}, new byte[]{});
    @NonNull
    public static final String KEY_TWO = decode(new byte[]{}, new byte[]{});
    @NonNull
    public static final String KEY_THREE = decode(new byte[]{}, new byte[]{});
    @NonNull
    public static final String KEY_FOUR = decode(new byte[]{}, new byte[]{});
    /** 笔记编辑 */
    private EditText editText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iiIiIiiI11iii11);

        // initView has to run after setContentView, because it looks up views in the inflated
        // layout.
        initView();
    }

    private void initView() {
        View edit = findViewById(R.id.nmnNnNnNmnnNmmnm);
        Preconditions.checkExpressionValueIsNotNull(edit, decode(new byte[]{}, new byte[]{}));
        editText = (EditText) edit;
        // 如果存在笔记，则在编辑区显示
        if(getIntent().getStringExtra(decode(new byte[]{}, new byte[]{})) != null) {
            // A missing entry defaults to "", and when fromJson yields null an empty
            // insertion-ordered set stands in, so the lookup below simply finds nothing.
            String json = MMKV.defaultMMKV().getString(decode(new byte[]{}, new byte[]{}), "");
            NoteItems noteItems = JsonUtils.fromJson(json, NoteItems.class);
            if(noteItems == null) {
                noteItems = new NoteItems(new LinkedHashSet<>());
            }
            final String nodeId = getIntent().getStringExtra(decode(new byte[]{}, new byte[]{}));
            NoteItem noteItem = null;
            // Linear scan by id: the first note whose id equals the extra is taken. If none
            // matches, noteItem stays null and the editor is given null text, so it shows nothing.
            if(nodeId != null) {
                for(NoteItem i: noteItems.getNodes()) {
                    if(Preconditions.areEqual(i.getId(), nodeId)) {
                        noteItem = i;
                        break;
                    }
                }
            }
            // 在编辑区显示
            editText.setText(noteItem == null? null: noteItem.getContent());
        }
        // 工具栏点击事件
        MaterialToolbar toolbar = findViewById(R.id.nnNnmnNmmnNnN);
        toolbar.setNavigationOnClickListener(v -> {
            navigateBack(this, v);
        });
        toolbar.setOnMenuItemClickListener(item -> {
            return onMenuItemSelected(this, item);
        });
    }
    /**
     * 返回
     * @param v 返回按钮控件
     */
    private static final void navigateBack(NoteMainActivity activity, View v) {
        Preconditions.checkParameterIsNotNull(activity, decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }
    /**
     * 菜单选择事件
     * @param item 菜单项
     */
    private static final boolean onMenuItemSelected(NoteMainActivity activity, MenuItem item) {
        Preconditions.checkParameterIsNotNull(activity, decode(new byte[]{}, new byte[]{}));
        // Four menu ids are handled and consumed by returning true; any other id returns false, so
        // the toolbar treats the tap as not handled.
        int menuId = item.getItemId();
        if (menuId == R.id.mnmnmmMmMnnnmn) {
            activity.saveNote();
            return true;
        } else if (menuId == R.id.nmnNnnmnNnNnNn) {
            activity.openNoteListForItem();
            return true;
        }else if (menuId == R.id.nnNmnmmmnNnNnn) {
            activity.openNoteListForMenu();
            return true;
        }else if (menuId == R.id.llLlLllllLlLlLlLll) {
            activity.confirmExit();
            return true;
        }
        return false;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * 打开笔记列表
     */
    private final void openNoteListForItem() {
        // Passes on the int extra this screen was started with, or 0 when it is absent;
        // openNoteListForMenu below does exactly the same.
        NoteListActivity.Companion.start(this,getIntent().getIntExtra(decode(new byte[]{}, new byte[]{}), 0));
    }
    /**
     * 打开笔记列表
     */
    private final void openNoteListForMenu() {
        NoteListActivity.Companion.start(this,getIntent().getIntExtra(decode(new byte[]{}, new byte[]{}), 0));
    }
    /**
     * 保存笔记
     */
    private final void saveNote() {
        // Empty input shows a toast and returns early, so nothing is written and the screen stays
        // open.
        if(editText.getText() == null || editText.getText().toString().length() == 0) {
            ToastUtils.showShort(decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Rereads the stored collection instead of reusing the copy loaded in initView, so the
        // write below starts from the current stored state.
        String json = MMKV.defaultMMKV().getString(decode(new byte[]{}, new byte[]{}), "");
        NoteItems noteItems = JsonUtils.fromJson(json, NoteItems.class);
        if(noteItems == null) {
            noteItems = new NoteItems(new LinkedHashSet<>());
        }
        NoteItems items = noteItems;
        final String nodeId = getIntent().getStringExtra(decode(new byte[]{}, new byte[]{}));
        // A null or empty string extra means a new note, built from a random UUID, the current
        // time in milliseconds, the int extra (default 0) and the text. Otherwise the note with
        // that id gets its content replaced. If no id matches, the collection is written back
        // unchanged.
        if(nodeId == null || nodeId.length() == 0) {
            final String noteId = UUID.randomUUID().toString();
            if(items.getNodes() != null) {
                // 第二个参数：当前时间
                items.getNodes().add(new NoteItem(noteId,System.currentTimeMillis(),getIntent().getIntExtra(decode(new byte[]{}, new byte[]{}),0),editText.getText().toString()));
            }
        }else{
            NoteItem noteItem = null;
            if(items.getNodes() != null) {
                for(NoteItem i: items.getNodes()) {
                    if(Preconditions.areEqual(i.getId(), nodeId)) {
                        noteItem = i;
                        break;
                    }
                }
            }
            if(noteItem != null) {
                noteItem.setContent(editText.getText().toString());
            }
        }
        // 保存
        MMKV.defaultMMKV().putString(decode(new byte[]{}, new byte[]{}), JsonUtils.toJson(items));

        // A successful save always toasts and then finishes this screen.
        ToastUtils.showShort(decode(new byte[]{}, new byte[]{}));
        finish();
    }
    /**
     * 新建笔记，编辑区有内容时先询问是否保存
     */
    private final void confirmExit() {
        // Only non-empty text opens the dialog. The first callback saves and then reopens the
        // editor; the second reopens it without saving.
        if(editText.getText().length() > 0) // 有内容，询问是否保存
        {
            new ConfirmDialog.Builder(this)
                    .setup(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), () -> saveAndReturn(this), () -> discardAndReturn(this))
                    .show();
        }else{
            // 无内容，直接新建
            returnToList();
        }
    }
    private static final void saveAndReturn(NoteMainActivity activity) {
        Preconditions.checkParameterIsNotNull(activity, decode(new byte[]{}, new byte[]{}));
        // confirmExit reaches this only with non-empty text, so saveNote stores the note and
        // finishes this screen. returnToList then starts a fresh editor.
        activity.saveNote();
        activity.returnToList();
    }
    private static final void discardAndReturn(NoteMainActivity activity) {
        Preconditions.checkParameterIsNotNull(activity, decode(new byte[]{}, new byte[]{}));
        activity.returnToList();
    }

    /**
     * XORs data in place against key, wrapping the key index back to 0 whenever it passes the
     * key's end, and returns the same array. The loop bound reduces to data.length because the
     * class-name lengths cancel. Example: 5 data bytes with a 2-byte key use key bytes 0, 1, 0, 1,
     * 0.
     */
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < NoteMainActivity.class.getName().length() + length - NoteMainActivity.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * 以空白笔记重新打开编辑界面，并关闭当前界面
     */
    private final void returnToList() {
        // Starts a new instance of this screen with the current int extra and an empty string
        // extra. initView finds no note for "" and shows empty text, and saveNote treats "" as a
        // new note. The current instance then closes.
        launcher.start(this,getIntent().getIntExtra(decode(new byte[]{}, new byte[]{}), 0), "");
        finish();
    }

    /**
     * Stateless helper that builds and fires the intent for this screen; one shared instance lives
     * in the launcher field.
     */
    public final static class Launcher {
        private Launcher() {}

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Same in-place XOR with a wrapping key index as the outer xor, used for Launcher's own
         * strings.
         */
        private static byte[] xorLauncherBytes(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            while (i < Launcher.class.getName().length() + length - Launcher.class.getName().length()) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            return data;
        }

        public static String decodeLauncherString(byte[] data, byte[] key) {
            byte[] decoded = xorLauncherBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        /**
         * 掩码第 3 位被置位时，index 取空字符串
         */
        public static void startWithDefaults(Launcher launcher, Context context, int nodeId, String index, int mask, Object unused) {
            // The bit with value 4 in mask replaces index with "". For example, mask 4 or 6 starts
            // with an empty index, while mask 2 passes index through. The last argument is
            // ignored.
            launcher.start(context, nodeId, (mask & 4) != 0 ? "" : index);
        }

        public final void start(@NonNull final Context context, final int nodeId, @NonNull final String index) {
            Preconditions.checkParameterIsNotNull(context, decodeLauncherString(new byte[]{}, new byte[]{}));
            Preconditions.checkParameterIsNotNull(index, decodeLauncherString(new byte[]{}, new byte[]{}));

            decodeLauncherString(new byte[]{}, new byte[]{});
            new StringBuilder().append(decodeLauncherString(new byte[]{}, new byte[]{})).append(index);
            Intent intent = new Intent(context, NoteMainActivity.class);
            intent.putExtra(decodeLauncherString(new byte[]{}, new byte[]{}), nodeId);
            intent.putExtra(decodeLauncherString(new byte[]{}, new byte[]{}), index);
            context.startActivity(intent);
        }
    }

    @NonNull
    public final static Launcher launcher = new Launcher(null);
}
