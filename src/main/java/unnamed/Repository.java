/*
 * Fetches pages of dance videos from an HTTP JSON API. Each public load method passes an optional
 * filter name and value to request, which runs on a pool of daemon threads: it builds the URL, get
 * downloads the body, Gson parses it into ApiResponse with DanceListResponse, and the items become
 * DanceBeans. Results reach the caller's Callback2 on that worker thread, not the UI thread. One
 * shared instance is reached through companion.getDanceApi or Holder.getInstance.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvetia.idfpodrelx.entity.ApiResponse;
import com.ixvetia.idfpodrelx.entity.DanceBean;
import com.ixvetia.idfpodrelx.entity.DanceItem;
import com.ixvetia.idfpodrelx.entity.DanceListResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The video API client: pages of dance videos over HTTP, parsed with Gson, answered on a worker thread. */
public final class Repository {
    /** The video API's address (a setting: the stand-in server in stubs/videoapi points it at the port it listens on). */
    public static volatile String baseUrl = "http://127.0.0.1:8080/api/";
    public static final Companion companion = new Companion();
    private static final int PAGE_SIZE = 20;
    /**
     * Built once, because Gson needs the full generic type to fill the inner data and list fields.
     */
    private static final Type RESPONSE_TYPE = TypeToken.getParameterized(ApiResponse.class, DanceListResponse.class).getType();
    private final Gson gson = new Gson();
    /**
     * A cached pool starts a thread for each concurrent request and reuses idle ones; daemon
     * threads do not keep the process alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "video-api");
        thread.setDaemon(true);
        return thread;
    });

    private Repository() {
    }

    /** Answers of one request: onSuccess (the list and the total the server counts) or onError, then onFinish. */
    public interface Callback2<T> {
        void onSuccess(T data, int total);

        void onError(Exception error);

        void onFinish();
    }

    /** One page of the videos whose name or description holds the keyword. */
    public void loadPage(Context context, int page, int size, String keyword, Callback2<List<DanceBean>> callback) {
        // The context argument is passed no further.
        request(page, size, "keyword", keyword, callback);
    }

    /** One page of the videos whose name holds the given name. */
    public void fetchVideo(Context context, int page, int size, String name, Callback2<List<DanceBean>> callback) {
        request(page, size, "name", name, callback);
    }

    /** One page of all dance videos, with their count. */
    public void fetchDanceCount(Context context, int page, Callback2<List<DanceBean>> callback) {
        request(page, PAGE_SIZE, null, null, callback);
    }

    public void fetchDances(Context context, String keyword, int page, Callback2<List<DanceBean>> callback) {
        loadPage(context, page, PAGE_SIZE, keyword, callback);
    }

    /**
     * For page 2, size 20, filter "keyword" and value "hip hop" the URL is baseUrl +
     * "dance/list?page=2&size=20&keyword=hip+hop"; a null filter adds no filter parameter, and a
     * null value is sent as empty.
     */
    private void request(int page, int size, String filter, String value, Callback2<List<DanceBean>> callback) {
        executor.execute(() -> {
            try {
                String url = baseUrl + "dance/list?page=" + page + "&size=" + size;
                if (filter != null) {
                    url += "&" + filter + "=" + URLEncoder.encode(value == null ? "" : value, "UTF-8");
                }
                ApiResponse<DanceListResponse> response = gson.fromJson(get(url), RESPONSE_TYPE);
                // A body code other than 200 fails even when HTTP succeeded; its message becomes
                // the exception text.
                if (response == null || response.getCode() != 200 || response.getData() == null) {
                    throw new IOException(response == null ? "empty response" : response.getMessage());
                }
                List<DanceBean> beans = new ArrayList<>();
                for (DanceItem item : response.getData().getList()) {
                    beans.add(item.toDanceBean());
                }
                callback.onSuccess(beans, response.getData().getTotal());
            } catch (Exception e) {
                callback.onError(e);
            }
            // Runs after either branch, so onFinish comes once per request and always last.
            callback.onFinish();
        });
    }

    private static String get(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // The connect wait is 5 seconds and the read wait 10; a timeout throws and reaches
        // onError.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Any status but 200 fails with its code in the message, such as "HTTP 404", before
            // any body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // The bytes are collected whole first, so UTF-8 characters split across two reads
                // still decode correctly.
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Runs on success and on failure, releasing the connection in both cases.
            connection.disconnect();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Repository getDanceApi() {
            return Holder.getInstance();
        }
    }

    public static final class Holder {
        /**
         * The JVM creates the instance when Holder is first used, once, without locking.
         */
        private static final Repository INSTANCE = new Repository();

        private Holder() {
        }

        public static Repository getInstance() {
            return INSTANCE;
        }
    }
}
