package com.amap.api.maps.model.amap3dmodeltile;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.Preconditions;

public final class AMap3DModelTileProvider extends ContentProvider {

    public static final int DATABASE_CODE = 1;
    public static final int SETTING_B_CODE = 2;
    public static final int SETTING_A_CODE = 3;

    ////////////////////////////////////////字符串///////////////////////////////

  @NonNull
  public static final String AUTHORITY = decodeString(new byte[]{}, new byte[]{});

  @NonNull
  public static final String TABLE_NAME = decodeString(new byte[]{}, new byte[]{});

  @NonNull
  public static final String PREFERENCES_NAME = decodeString(new byte[]{}, new byte[]{});

  @NonNull
  public static final Companion Companion = new Companion(null);

    //////////////////////////////////////////静态变量////////////////////////////

  @NonNull
  public static final Uri DATABASE_URI;

  @NonNull
  public static final Uri SETTING_B_URI;

  @NonNull
  public static final Uri SETTING_A_URI;

  @NonNull
  public static final UriMatcher URI_MATCHER;

  static {
    Uri databaseUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
    Preconditions.checkExpressionValueIsNotNull(databaseUri,
        decodeString(new byte[]{}, new byte[]{}));
    DATABASE_URI = databaseUri;
    Uri settingBUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
    Preconditions.checkExpressionValueIsNotNull(settingBUri,
        decodeString(new byte[]{}, new byte[]{}));
    SETTING_B_URI = settingBUri;
    Uri settingAUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
    Preconditions.checkExpressionValueIsNotNull(settingAUri,
        decodeString(new byte[]{}, new byte[]{}));
    SETTING_A_URI = settingAUri;
    URI_MATCHER = new UriMatcher(-1);
    URI_MATCHER.addURI(
        decodeString(new byte[]{}, new byte[]{}),
        decodeString(new byte[]{}, new byte[]{}),
        DATABASE_CODE);
    URI_MATCHER.addURI(
        decodeString(new byte[]{}, new byte[]{}),
        decodeString(new byte[]{}, new byte[]{}),
        SETTING_B_CODE);
    URI_MATCHER.addURI(
        decodeString(new byte[]{}, new byte[]{}),
        decodeString(new byte[]{}, new byte[]{}),
        SETTING_A_CODE);
  }

  public static final Uri getDATABASE_URI() {
    return DATABASE_URI;
  }

  public static final Uri getSETTING_B_URI() {
    return SETTING_B_URI;
  }

  public static final Uri getSETTING_A_URI() {
    return SETTING_A_URI;
  }

  public AdDatabaseHelper dbHelper;

  @Override
  public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
    Preconditions.checkParameterIsNotNull(uri,
        decodeString(new byte[]{}, new byte[]{}));
    SQLiteOpenHelper sqLiteOpenHelper;
    switch (URI_MATCHER.match(uri)) {
      case DATABASE_CODE:
        sqLiteOpenHelper = dbHelper;
        if (sqLiteOpenHelper == null) {
          Preconditions.throwUninitializedPropertyAccessException(
              decodeString(new byte[]{}, new byte[]{}));
        }
        return sqLiteOpenHelper.getWritableDatabase()
            .delete(decodeString(new byte[]{}, new byte[]{}),
                selection,
                selectionArgs);
    }
    throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
  }

  @Nullable
  @Override
  public String getType(@NonNull Uri uri) {
    Preconditions.checkParameterIsNotNull(uri,
        decodeString(new byte[]{}, new byte[]{}));
    String dir;
    switch (URI_MATCHER.match(uri)) {
      case DATABASE_CODE:
        dir = decodeString(new byte[]{}, new byte[]{});
        break;
      case SETTING_B_CODE:
        dir = decodeString(new byte[]{}, new byte[]{});
        break;
      case SETTING_A_CODE:
        dir = decodeString(new byte[]{}, new byte[]{});
        break;
      default:
        throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
    }
    return dir;
  }

  public final int getSettingA() {
    int result;
    Context context = getContext();
    SharedPreferences preferences = context != null ?
        context.getSharedPreferences(
            decodeString(new byte[]{}, new byte[]{}), 0) : null;
    if (preferences != null) {
      result = preferences.getInt(
          decodeString(new byte[]{}, new byte[]{}),
          0);
    } else {
      result = 0;
    }
    return result;
  }

  public final void setSettingA(boolean value) {
    SharedPreferences preferences;
    Context context = getContext();
    if (context != null) {
      preferences = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), 0);
    } else {
      preferences = null;
    }
    if (preferences != null) {
      SharedPreferences.Editor editor = preferences.edit();
      if (editor != null) {
        SharedPreferences.Editor editor1 = editor.putInt(decodeString(new byte[]{}, new byte[]{}),
            value ? 1 : 0);
        if (editor1 != null) {
          editor1.apply();
        }
      }
    }
  }

  public final int getSettingB() {
    int result;
    Context context = getContext();
    SharedPreferences preferences = context != null ?
        context.getSharedPreferences(
            decodeString(new byte[]{}, new byte[]{}), 0) : null;
    if (preferences != null) {
      result = preferences.getInt(
          decodeString(new byte[]{}, new byte[]{}),
          0);
    } else {
      result = 0;
    }
    return result;
  }

  public final void setSettingB(boolean value) {
    SharedPreferences preferences;
    Context context = getContext();
    if (context != null) {
      preferences = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), 0);
    } else {
      preferences = null;
    }
    if (preferences != null) {
      SharedPreferences.Editor editor = preferences.edit();
      if (editor != null) {
        SharedPreferences.Editor editor1 = editor.putInt(decodeString(new byte[]{}, new byte[]{}),
            value ? 1 : 0);
        if (editor1 != null) {
          editor1.apply();
        }
      }
    }
  }

  @Nullable
  @Override
  public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
    Uri targetUri;
    Preconditions.checkParameterIsNotNull(uri,
        decodeString(new byte[]{}, new byte[]{}));
    switch (URI_MATCHER.match(uri)) {
      case DATABASE_CODE:
        SQLiteOpenHelper sqLiteOpenHelper = dbHelper;
        if (sqLiteOpenHelper == null) {
          Preconditions.throwUninitializedPropertyAccessException(
              decodeString(new byte[]{}, new byte[]{}));
        }
        long id = sqLiteOpenHelper.getWritableDatabase()
            .insert(decodeString(new byte[]{}, new byte[]{}),
                null,
                values);
        Context context = getContext();
        if (context != null) {
          ContentResolver resolver = context.getContentResolver();
          if (resolver != null) {
            resolver.notifyChange(uri, null);
          }
        }
        targetUri = Uri.parse(
            decodeString(new byte[]{}, new byte[]{})
                + id);
        break;
      case SETTING_B_CODE:
        Boolean value = values != null ?
            values.getAsBoolean(
                decodeString(new byte[]{}, new byte[]{})) :
            null;
        setSettingB(value != null ? value : false);
        Context context1 = getContext();
        if (context1 != null) {
          ContentResolver resolver1 = context1.getContentResolver();
          if (resolver1 != null) {
            resolver1.notifyChange(uri, null);
          }
        }
        targetUri = SETTING_B_URI;
        break;
      case SETTING_A_CODE:
        Boolean value1 = values != null ?
            values.getAsBoolean(
                decodeString(new byte[]{}, new byte[]{})) :
            null;
        setSettingA(value1 != null ? value1 : false);
        Context context2 = getContext();
        if (context2 != null) {
          ContentResolver resolver2 = context2.getContentResolver();
          if (resolver2 != null) {
            resolver2.notifyChange(uri, null);
          }
        }
        targetUri = SETTING_A_URI;
        break;
      default:
        throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
    }
    return targetUri;
  }

  @Override
  public boolean onCreate() {
    Context context = getContext();
    Preconditions.checkNotNull(context);
    dbHelper = new AdDatabaseHelper(context);
    return true;
  }

  @Nullable
  @Override
  public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
      @Nullable String[] selectionArgs, @Nullable String sortOrder) {
    Preconditions.checkParameterIsNotNull(uri,
        decodeString(new byte[]{}, new byte[]{}));
    Cursor cursor;
    switch (URI_MATCHER.match(uri)) {
      case DATABASE_CODE:
        SQLiteOpenHelper sqLiteOpenHelper = dbHelper;
        if (sqLiteOpenHelper == null) {
          Preconditions.throwUninitializedPropertyAccessException(
              decodeString(new byte[]{}, new byte[]{}));
        }
        cursor = sqLiteOpenHelper.getReadableDatabase()
            .query(decodeString(new byte[]{}, new byte[]{}),
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder);
        break;
      case SETTING_B_CODE:
        String[] columnNames = new String[]{decodeString(new byte[]{}, new byte[]{})};
        MatrixCursor matrixCursor = new MatrixCursor(columnNames);
        Integer[] columnValues = new Integer[]{getSettingB()};
        matrixCursor.addRow(columnValues);
        cursor = matrixCursor;
        break;
      case SETTING_A_CODE:
        String[] columnNames1 = new String[]{decodeString(new byte[]{}, new byte[]{})};
        MatrixCursor matrixCursor1 = new MatrixCursor(columnNames1);
        Integer[] columnValues1 = new Integer[]{getSettingA()};
        matrixCursor1.addRow(columnValues1);
        cursor = matrixCursor1;
        break;
      default:
        throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
    }
    return cursor;
  }

  @Override
  public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
      @Nullable String[] selectionArgs) {
    Preconditions.checkParameterIsNotNull(uri,
        decodeString(new byte[]{}, new byte[]{}));
    int result;
    int code;
    code = URI_MATCHER.match(uri);
    switch (code) {
      case DATABASE_CODE:
        SQLiteOpenHelper sqLiteOpenHelper = dbHelper;
        if (sqLiteOpenHelper == null) {
          Preconditions.throwUninitializedPropertyAccessException(
              decodeString(new byte[]{}, new byte[]{}));
        }
        result = sqLiteOpenHelper.getWritableDatabase()
            .update(decodeString(new byte[]{}, new byte[]{}),
                values,
                selection,
                selectionArgs);
        break;
      case SETTING_B_CODE:
        Boolean value = values != null ?
            values.getAsBoolean(
                decodeString(new byte[]{}, new byte[]{})) :
            null;
        setSettingB(value != null ? value : false);
        Context context = getContext();
        if (context != null) {
          ContentResolver resolver = context.getContentResolver();
          if (resolver != null) {
            resolver.notifyChange(uri, null);
          }
        }
        return 1;
      case SETTING_A_CODE:
        Boolean value1 = values != null ?
            values.getAsBoolean(
                decodeString(new byte[]{}, new byte[]{})) :
            null;
        setSettingA(value1 != null ? value1 : false);
        Context context1 = getContext();
        if (context1 != null) {
          ContentResolver resolver1 = context1.getContentResolver();
          if (resolver1 != null) {
            resolver1.notifyChange(uri, null);
          }
        }
        return 1;
      default:
        throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
    }
    return result;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NonNull
    public final Uri getDatabaseUri() {
      return AMap3DModelTileProvider.getDATABASE_URI();
    }

    @NonNull
    public final Uri getSettingBUri() {
      return AMap3DModelTileProvider.getSETTING_B_URI();
    }

    @NonNull
    public final Uri getSettingAUri() {
      return AMap3DModelTileProvider.getSETTING_A_URI();
    }
  }

  static final class AdDatabaseHelper extends SQLiteOpenHelper {

    public AdDatabaseHelper(@NonNull Context context) {
      super(context, decodeString(new byte[]{}, new byte[]{}), null, 1);
      Preconditions.checkParameterIsNotNull(context,
          decodeString(new byte[]{}, new byte[]{}));
    }

    public static byte[] xorBytes(byte[] data, byte[] keyBytes) {
      int data_len = data.length;
      int key_len = keyBytes.length;
      int key_index = 0;
      for (int i = 0; i < data_len + AdDatabaseHelper.class.getName().length() - AdDatabaseHelper.class.getName().length(); i++, key_index++) {
        if (key_index >= key_len) {
          key_index = 0;
        }
        data[i] = (byte) (data[i] ^ keyBytes[key_index]);
      }
      return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
      byte[] res = xorBytes(data, key);
      return new String(res, StandardCharsets.UTF_8);
    }

    @Override
    public void onCreate(@NonNull SQLiteDatabase db) {
      Preconditions.checkParameterIsNotNull(db,
          decodeString(new byte[]{}, new byte[]{}));
      db.execSQL(decodeString(new byte[]{}, new byte[]{}));
      db.execSQL(decodeString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
      Preconditions.checkParameterIsNotNull(db,
          decodeString(new byte[]{}, new byte[]{}));
      db.execSQL(decodeString(new byte[]{}, new byte[]{}));
      onCreate(db);
    }
  }

  public static byte[] xorBytes(byte[] data, byte[] keyBytes) {
    int data_len = data.length;
    int key_len = keyBytes.length;
    int key_index = 0;
    for (int i = 0; i < data_len + AMap3DModelTileProvider.class.getName().length() - AMap3DModelTileProvider.class.getName().length(); i++, key_index++) {
      if (key_index >= key_len) {
        key_index = 0;
      }
      data[i] = (byte) (data[i] ^ keyBytes[key_index]);
    }
    return data;
  }

  public static String decodeString(byte[] data, byte[] key) {
    byte[] res = xorBytes(data, key);
    return new String(res, StandardCharsets.UTF_8);
  }
}
