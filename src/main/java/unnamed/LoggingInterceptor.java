/*
 * Wraps each OkHttp call: intercept hands the request to logRequest, times chain.proceed with the
 * wall clock, and then passes the response and the elapsed milliseconds to logResponse before
 * returning the same response. Both helpers walk the headers and read the body, building text from
 * strings that decodeString produces by XOR-ing a byte array with a repeating key. An exception
 * raised while building the messages is caught inside the helper and does not reach the caller,
 * while an IOException from chain.proceed still propagates.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class LoggingInterceptor implements Interceptor {
    @NonNull
    private static final String tag = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final Sentinel sentinel = new Sentinel((DefaultConstructorMarker)null);
    /**
     * Charset.forName throws if the decoded name is not a supported charset, which would fail
     * class initialisation; the value is the fallback when a body's content type gives no charset.
     */
    private static final Charset defaultCharset = Charset.forName(decodeString(new byte[]{}, new byte[]{}));

    /**
     * XORs each byte of array in place with the key byte at the same position modulo the key
     * length, and returns the same array object; for example, {5, 6, 7} with key {1, 2} becomes
     * {4, 4, 6}.
     */
    private static byte[] xorBytes(byte[] array, byte[] secret) {
        int dataSize = array.length;
        int keySize = secret.length;
        int count = 0;
        int keyCount = 0;
        // The class-name length is added and then subtracted, so the loop runs exactly
        // array.length times.
        while(count < (LoggingInterceptor.class.getName().length() + dataSize - LoggingInterceptor.class.getName().length())) {
            // Wraps the key index back to zero so that a key shorter than the data repeats from
            // its start.
            if (keyCount >= keySize) {
                keyCount = 0;
            }

            array[count] = (byte)(array [count] ^ secret [keyCount]);
            count++;
            keyCount++;
        }
        return array;
    }

    /**
     * The caller's array is overwritten by the XOR before being read as UTF-8. Applying the same
     * key twice restores the original bytes.
     */
    public static String decodeString(byte[] array, byte[] secret) {
        byte[] xorResult = xorBytes(array, secret);
        return new String(xorResult, StandardCharsets.UTF_8); // Use StandardCharsets.UTF_8
    }

    // The log messages are built here but not written anywhere.
    private final void logResponse(Response response, long duration) {
        // One try covers headers and body, so a failure anywhere stops the rest of the message
        // building for this response.
        try {
            decodeString(new byte[]{}, new byte[]{});
            decodeString(new byte[]{}, new byte[]{});
            decodeString(new byte[]{}, new byte[]{});
            new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{}))
                    .append(response.code()).append(' ').append(response.message())
                    .append(decodeString(new byte[]{}, new byte[]{})).append(duration)
                    .append(decodeString(new byte[]{}, new byte[]{}));
            decodeString(new byte[]{}, new byte[]{});
            new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{})).append(response.request().url());

            Headers headers = response.headers();
            if (headers.size() > 0) {
                decodeString(new byte[]{}, new byte[]{});
                decodeString(new byte[]{}, new byte[]{});

                int count = headers.size();

                // Reads the headers by position, so a name sent more than once gives one entry for
                // each occurrence.
                for(int index = 0; index < count; ++index) {
                    decodeString(new byte[]{}, new byte[]{});
                    new StringBuilder()
                            .append(decodeString(new byte[]{}, new byte[]{}))
                            .append(headers.name(index))
                            .append(decodeString(new byte[]{}, new byte[]{}))
                            .append(headers.value(index));
                }
            }

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Asks the source to load the whole body into its buffer; otherwise the buffer
                // could hold only the part read so far.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                Charset charset = defaultCharset;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // Takes the charset parameter of the content type when present and otherwise
                    // keeps the default.
                    charset = contentType.charset(charset);
                }

                if (charset != null) {
                    // An empty body is skipped, so nothing is read for responses without content.
                    if (buffer.size() > 0L) {
                        // Reads a clone, so the bytes stay in the source's buffer for whoever
                        // consumes the response body after intercept returns.
                        buffer.clone().readString(charset);
                        decodeString(new byte[]{125, 110, -121, -45, 65, -105, 35, 4, -9, -115, 81},new byte[]{53, 26, -13, -93, 13, -8, 68, 99, -98, -29, 54, -53, 65, -52});
                        decodeString(new byte[]{-51, -32, 84, 37, -82, -35, 43, -75, -7, 95, -5, -4, 29},new byte[0]);
                        decodeString(new byte[]{19, 59, 86, 58, -38, 9, 4, 50, 112, 78, 60},new byte[0]);
                    }
                }
            }
            decodeString(new byte[]{42, -93, -52, 32, 102, -69, -121, 109, 125, -92, -14},new byte[]{98, -41, -72, 80, 42, -44, -32, 10, 20, -54, -107, -96, -55});
            decodeString(new byte[]{
                    -45, -75, 64, 55, -68, 19, -44, 116, -95, -62, 69, 69, -53, 22, -90, 3, -92, -80, 50, 64, -71, 97, -93, 113,
                    -45, -75, 64, 55, -68, 19, -44, 116, -95, -62, 69, 69, -53, 22, -90, 3, -92, -80, 50, 64, -71, 97, -93, 113,
                    -45, -75, 64, 55, -68, 19, -44, 116, -95, -62, 69, 69, -53, 22, -90, 3, -92, -80, 50, 64, -71, 97, -93, 113,
                    -45, -75, 64, 55, -68, 19, -44, 116, -95, -62, 69, 69, -53, 22, -90, 3, -92, -80, 50, 64, -71, 97, -93, 113,
                    -45, -75, 64, 55, -68, 19, -44, 116, -95, -62, 69, 69, -53, 22, -90, 3, -92, -80, 50, 64, -71, 97, -93, 113,
                    -45, -75, 64, 55, -68, 19, -44, 116, -95, -62, 69, 69},new byte[0]);
        } catch (Exception e) {
            // Reached for any exception in the block above, and it builds only a message from
            // e.getMessage().
            decodeString(new byte[]{}, new byte[]{});
            new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{})).append(e.getMessage());
        }

    }


    // The log messages are built here but not written anywhere.
    private final void logRequest(Request request) {
        try {
            decodeString(new byte[]{}, new byte[]{});
            decodeString(new byte[]{}, new byte[]{});
            decodeString(new byte[]{}, new byte[]{});

            new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{})).append(request.method()).append(' ').append(request.url());
            Headers headers = request.headers();
            if (headers.size() > 0) {
                decodeString(new byte[]{}, new byte[]{});
                decodeString(new byte[]{}, new byte[]{});

                int count = headers.size();
                for (int index = 0; index < count; ++index) {
                    decodeString(new byte[]{}, new byte[]{});
                    new StringBuilder()
                            .append(decodeString(new byte[]{}, new byte[]{}))
                            .append(headers.name(index))
                            .append(decodeString(new byte[]{}, new byte[]{}))
                            .append(headers.value(index));
                }
            }

            RequestBody body = request.body();
            if (body != null) {
                // Serialises the body into a separate local buffer, so the read below consumes
                // only this copy.
                Buffer buffer = new Buffer();
                body.writeTo(buffer);

                Charset charset = defaultCharset;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                // A body with no charset produces no text.
                if (charset != null) {
                    buffer.readString(charset);
                    decodeString(new byte[]{80, -109, 41, 54, 73, -67, 14, 24, -121, 2, 89},new byte[]{24, -25, 93, 70, 5, -46, 105, 127, -18, 108, 62, -14, 89, -126});
                    decodeString(new byte[]{-74, 31, -12, 102, -62, 15, -5, -90, 21, -31, 106, -99},new byte[0]);
                    decodeString(new byte[]{121, 123, -11, -46, -109, -18, -49, 56, -42, 112, 86},new byte[0]);
                }
            }
        } catch (Exception e) {
            decodeString(new byte[]{}, new byte[]{});
            new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{}))
                    .append(e.getMessage());
        }
    }

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Preconditions.checkParameterIsNotNull(chain, decodeString(new byte[]{}, new byte[]{}));
        // This same request object is both logged and passed to chain.proceed.
        Request request = chain.request();
        Preconditions.checkExpressionValueIsNotNull(request, decodeString(new byte[]{}, new byte[]{}));
        logRequest(request);
        // Start and end are taken around chain.proceed only, so the time spent in logRequest is
        // excluded from the duration.
        long startMillis = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long endMillis = System.currentTimeMillis();
        Preconditions.checkExpressionValueIsNotNull(response, decodeString(new byte[]{}, new byte[]{}));
        // The duration is in milliseconds; for example, a start of 1000 and an end of 1250 give
        // 250.
        logResponse(response, endMillis - startMillis);
        return response;
    }

    /**
     * Holds no state. Outside code can create it only through the public constructor, which
     * ignores its marker argument and delegates to the private one.
     */
    public static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
