/*
 * Static helpers that read facts about the running app from its Context: the version name from the
 * package manager, resource ids by name, a channel string, and a pixel size read through
 * reflection. The channel comes from the APK file first and from manifest meta-data only if that
 * yields nothing. The pixel size is computed once and kept in a static field. Lookup keys and
 * class or field names are built at runtime by decodeString, which XORs a byte array in place with
 * a repeating key and reads the bytes as UTF-8.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/**
 * App公共信息类，提供APP的版本名、渠道等
 *
 */
public class AppInfoUtils {
	/**
	 * Holds -1 until getCachedDimensionSize stores a result; a failed read also returns -1, so the
	 * next call retries instead of caching the failure.
	 */
	private static int cachedDimensionSize = -1;
	private static final String DECODED_KEY = decodeString(new byte[]{}, new byte[]{});

	/**
	 * 获取当前应用版本名
	 */
	public static String getVersionName(Context context) {
		// Returned unchanged if the package lookup throws, so callers get this fallback rather
		// than an exception.
		String name = decodeString(new byte[]{}, new byte[]{});
		try {
			name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

		} catch (Exception e) {
			return name;
		}
		return name;
	}

	/**
	 * 按名称获取当前应用的资源ID
	 */
	public static int getResourceId(Context context, String resourceName) {
		// The resource type and the package both narrow the search; Android's getIdentifier
		// returns 0 when nothing matches.
		return context.getResources().getIdentifier(resourceName, decodeString(new byte[]{}, new byte[]{}), context.getPackageName());
	}

	/**
	 * 获取应用渠道号
	 */
	public static String getChannel(Context context) {
		try {
			//优先获取apk渠道
			String sourceDir = context.getApplicationInfo().sourceDir;
			File file = new File(sourceDir);
			// The channel read from the APK file wins; meta-data is only consulted when the reader
			// returns null.
			ApkChannelInfo apkChannel = ApkChannelReader.readApkChannel(file);
			if (apkChannel!=null){
				return apkChannel.getChannel();
			}

			//如果没有则从meta-data里获取
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			BaseBundle bundle = applicationInfo.metaData;
            if (bundle!=null){
                // The second argument is the default Bundle.getString returns when the key is
                // absent.
                return bundle.getString(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
            }else{
                return decodeString(new byte[]{}, new byte[]{});
            }
		} catch (PackageManager.NameNotFoundException e) {
			// Only NameNotFoundException is caught here; any other exception from the APK reader
			// or the package manager reaches the caller.
			return decodeString(new byte[]{}, new byte[]{});
		}
	}

	public static boolean isFlagEnabled() {
		return false;
	}

	/**
	 * True only when both tests pass, e.g. a value with the right prefix but 10 characters gives
	 * false; value must not be null.
	 */
	public static boolean matchesPrefixAndLength(String value) {
		if (value.startsWith(decodeString(new byte[]{}, new byte[]{})) && value.length() == 11) {
			return true;
		}
		return false;
	}

	/**
	 * Mutates and returns the same data array, cycling through the key: with a 3-byte key, data[4]
	 * is XORed with key[1]; the added term in the loop bound is always zero.
	 */
	private static byte[] xorBytes(byte[] data, byte[] key) {
		int dataLength = data.length;
		int keyLength = key.length;
		for (int i = 0, keyIndex = 0; i < dataLength + (AppInfoUtils.class.getName().length() - AppInfoUtils.class.getName().length()); i++, keyIndex++) {
			if (keyIndex >= keyLength)
				keyIndex = 0;
			data[i] = (byte)(data[i] ^ key[keyIndex]);
		}
		return data;
	}

	public static String decodeString(byte[] data, byte[] key){
		return new String(xorBytes(data, key), StandardCharsets.UTF_8);
	}

	// 首次调用时读取并缓存
	public static int getCachedDimensionSize(Context context) {
		// Lazy cache; not synchronized, so concurrent first calls may each run the reflective
		// read.
		if (AppInfoUtils.cachedDimensionSize != -1) {
			return AppInfoUtils.cachedDimensionSize;
		}
		AppInfoUtils.cachedDimensionSize = AppInfoUtils.readDimensionFromField(context);
		return AppInfoUtils.cachedDimensionSize;
	}

	// 通过反射读取资源ID字段，再取对应的尺寸像素值
	private static int readDimensionFromField(Context context) {
		int resourceValue;
		int ret = -1;
		try {
			// Steps in order: load the class, create an instance, read a public field, parse its
			// text as an int resource id, then resolve that id to pixels; any failure leaves ret
			// at -1.
			Class<?> targetClass = Class.forName(decodeString(new byte[]{}, new byte[]{}));
			Object obj = targetClass.newInstance();
			Field field = targetClass.getField(decodeString(new byte[]{ 17, -68, -10, 36, -69, -66, 61, 80, 118, 16, -105, -1, 53, -89, -86, 10, 70 }, new byte[]{}));
			Object tempObject = field.get(obj);
			resourceValue = Integer.parseInt(tempObject.toString());
			ret = context.getResources().getDimensionPixelSize(resourceValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
