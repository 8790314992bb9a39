package com.hyphenate.chat;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.protect.loader.NativeLoader;

public class EMEncryptProvider extends ContentProvider {
    private static final String nnNnnmnNnNmmmnNm;

    static {
        NativeLoader.load(216);
        nnNnnmnNnNmmmnNm = nnNnnmnNnNmmmnNm(new byte[]{}, new byte[]{});
    }

    public static native String nnNnnmnNnNmmmnNm(byte[] data, byte[] key);

    private native boolean i1i1i1iIiIiIiiIiI();

    private native void i1i1i1iIiIiIiiIiI(Context context);

    @Override
    public native boolean onCreate();

    @Override
    public native Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    @Override
    public native String getType(Uri uri);

    @Override
    public native Uri insert(Uri uri, ContentValues contentValues);

    @Override
    public native int delete(Uri uri, String selection, String[] selectionArgs);

    @Override
    public native int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs);

    private static native byte[] i1i1i1iIiIiIiiIiI(byte[] data, byte[] key);

    private static native boolean nnNnnmnNnNmmmnNm(Context context);

    private native boolean nnNnnmnNnNmmmnNm();

    public native boolean nnNnnmnNnNmmmnNm(String first, String second, boolean flag, int code, Object extra);
}
