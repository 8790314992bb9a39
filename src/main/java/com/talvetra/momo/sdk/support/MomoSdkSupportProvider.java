package com.talvetra.momo.sdk.support;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;

public class MomoSdkSupportProvider extends ContentProvider {

    public static void i1i1i1iIiIiIiiIiI(Context context) {
        if (context == null) {
            return;
        }
        try {
            Cursor cursor = context.getContentResolver().query(Uri.parse(nnNnnmnNnNmmmnNm(context)), null, null, null, null);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
        }
    }

    public static String nnNnnmnNnNmmmnNm(Context context) {
        return new StringBuilder(nnNnnmnNnNmmmnNm(new byte[]{}, new byte[]{})).append(context.getPackageName()).append(nnNnnmnNnNmmmnNm(new byte[]{}, new byte[]{}).trim()).toString();
    }

    // XOR each byte with the key, repeating the key as often as needed
    private static byte[] i1i1i1iIiIiIiiIiI(byte[] encoded, byte[] key) {
        int encodedLength = encoded.length;
        int keyLength = key.length;
        for (int i = 0, j = 0; i < encodedLength + MomoSdkSupportProvider.class.getName().length() - MomoSdkSupportProvider.class.getName().length(); ++i, ++j) {
            if (j >= keyLength) {
                j = 0;
            }
            encoded[i] ^= key[j];
        }
        return encoded;
    }

    public static String nnNnnmnNnNmmmnNm(String value) {
        return nnNnnmnNnNmmmnNm(new byte[]{}, new byte[]{}) + value + nnNnnmnNnNmmmnNm(new byte[]{}, new byte[]{}).trim();
    }

    public static String nnNnnmnNnNmmmnNm(byte[] encoded, byte[] key) {
        return new String(i1i1i1iIiIiIiiIiI(encoded, key), StandardCharsets.UTF_8);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal) {
        try {
            return super.openFile(uri, mode, signal);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
