package unnamed;

import android.os.Build;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the device's description to the ad server. */
public final class AdApiClient {
    /** The ad server: a setting, pointed at this machine. */
    public static String baseUrl = "http://127.0.0.1:8089/";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private AdApiClient() {
    }

    /** Posts brand, model, Android version and the flag; true when the server took them. */
    public static boolean uploadDeviceInfo(Boolean flag) {
        FormBody body = new FormBody.Builder()
                .add("brand", String.valueOf(Build.BRAND))
                .add("model", String.valueOf(Build.MODEL))
                .add("sdk", String.valueOf(Build.VERSION.SDK_INT))
                .add("flag", String.valueOf(flag))
                .build();
        Request request = new Request.Builder().url(baseUrl + "device").post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }
}
