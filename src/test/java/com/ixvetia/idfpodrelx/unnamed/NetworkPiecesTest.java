/*
 * Runs plain JUnit tests over the network, serialization and file helpers of the unnamed package.
 * Each test builds the helper directly, feeds it literal input and asserts the result. Zip tests
 * write into a TemporaryFolder. The filter-advice test looks up annotated public methods of this
 * class through reflection. The dispatcher test uses a single-thread executor, so delivery order
 * can be checked.
 */
package com.ixvetia.idfpodrelx.unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.BasicHttpContext;
import org.greenrobot.eventbus.Logger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.MethodParameter;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.StringHttpMessageConverter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.AsyncEventDispatcher;
import unnamed.EventEnvelope;
import unnamed.EventHost;
import unnamed.EventMessage;
import unnamed.FilterResponseAdvice;
import unnamed.FilterableValue;
import unnamed.HttpResponseData;
import unnamed.JsonMessageConverter;
import unnamed.LoggingInterceptor;
import unnamed.MapConverter;
import unnamed.PropertyFilter;
import unnamed.SerializeFilter;
import unnamed.WrappedIOException;
import unnamed.ZipUtils;

/** Network and file pieces of unnamed/: plain JVM code, no Android needed. */
public class NetworkPiecesTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipUtilsZipsAFolderAndUnzipsItBack() throws IOException {
        File src = tmp.newFolder("notes");
        Files.write(new File(src, "a.txt").toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
        new File(src, "sub").mkdir();
        Files.write(new File(src, "sub/b.txt").toPath(), "beta".getBytes(StandardCharsets.UTF_8));
        File zip = new File(tmp.getRoot(), "notes.zip");

        // Entries are named under the source folder's own name, and only files become entries,
        // which gives the two names checked below.
        assertTrue(ZipUtils.zipFile(src, zip, "c1"));
        List<String> names = ZipUtils.getEntryNames(zip);
        // Zip entry order is not asserted, so the names are sorted before comparing.
        Collections.sort(names);
        assertEquals(Arrays.asList("notes/a.txt", "notes/sub/b.txt"), names);

        File out = tmp.newFolder("out");
        // Unzipping recreates the notes/ tree under out and returns the files it wrote.
        List<File> files = ZipUtils.unzipFile(zip, out);
        assertEquals(2, files.size());
        assertEquals("beta", new String(Files.readAllBytes(new File(out, "notes/sub/b.txt").toPath()),
                StandardCharsets.UTF_8));
        // the entry filter is a substring match: only the entries naming "a.txt"
        File filtered = tmp.newFolder("filtered");
        assertEquals(1, ZipUtils.unzipFile(zip, filtered, "a.txt").size());
        // A missing archive fails with IOException rather than returning an empty list.
        assertThrows(IOException.class, () -> ZipUtils.unzipFile(new File(tmp.getRoot(), "missing.zip"), out));
    }

    @Test
    public void mapConverterKeepsOnlyWellFormedPairs() {
        // "bad" has no '=' and "k3=a=b" has two, so both are dropped, leaving 2 pairs.
        Map<String, String> map = new MapConverter().convert("k=v,k2=v2,bad,k3=a=b");
        assertEquals(2, map.size());
        assertEquals("v", map.get("k"));
        assertEquals("v2", map.get("k2"));
        // Empty input yields null, not an empty map.
        assertNull(new MapConverter().convert(""));
    }

    @Test
    public void loggingInterceptorCannotLoadWithItsHiddenCharsetName() {
        // The default charset's name is a hidden string: Charset.forName("") fails in the static
        // initializer, so the interceptor can never be made and added to an OkHttp client.
        ExceptionInInitializerError error = assertThrows(ExceptionInInitializerError.class,
                LoggingInterceptor::new);
        assertTrue(error.getCause() instanceof IllegalCharsetNameException);
    }

    @Test
    public void wrappedIOExceptionKeepsFirstCauseAndTracksTheLast() {
        IOException first = new IOException("first");
        IOException second = new IOException("second");
        WrappedIOException wrapped = new WrappedIOException(first);
        wrapped.addSuppressed(second);
        assertSame(first, wrapped.getIOException());
        assertSame(second, wrapped.getLastException());
        // addSuppressed on the wrapper records the exception on the wrapped cause as well as on
        // the wrapper.
        assertSame(second, first.getSuppressed()[0]);
    }

    @Test
    public void httpResponseDataReadsHeadersCookiesAndExpiry() {
        HttpResponseData data = new HttpResponseData();
        // A new response reports status 200 before any status is set.
        assertEquals(200, data.getStatusCode());
        data.setHeaders(new org.apache.http.Header[]{new BasicHeader("Content-Type", "text/plain")});
        // The header lookup ignores case.
        assertEquals("text/plain", data.getHeader("content-type"));
        assertNull(data.getHeader("Date"));

        BasicHttpContext context = new BasicHttpContext();
        BasicCookieStore store = new BasicCookieStore();
        store.addCookie(new BasicClientCookie("sid", "42"));
        context.setAttribute(ClientContext.COOKIE_STORE, store);
        // setContext returns the same object, and its cookies come from the context's COOKIE_STORE
        // attribute.
        assertEquals("42", data.setContext(context).getCookies().get(0).getValue());

        data.setDate(new java.util.Date(System.currentTimeMillis() - 10_000));
        assertTrue(!data.isExpired(5_000));
        // A date 10 s old against a 5000 ms limit is not expired on the first attempt but is once
        // the attempt is set to 2.
        assertTrue(data.setAttempt(2).isExpired(5_000));
    }

    public static final class Bean {
        public String name = "n";
        public String secret = "s";
    }

    /**
     * Excludes only Bean's "secret" property from what the annotated method returns.
     */
    @SerializeFilter(exclude = @PropertyFilter(clazz = Bean.class, props = "secret"))
    public Object filtered() {
        return null;
    }

    @Test
    public void filterResponseAdviceWrapsTheBodyAndDropsExcludedProperties() throws Exception {
        FilterResponseAdvice advice = new FilterResponseAdvice();
        // Index -1 makes the MethodParameter stand for the method's return value, where the
        // annotation is read.
        MethodParameter annotated = new MethodParameter(getClass().getMethod("filtered"), -1);
        MethodParameter plain = new MethodParameter(getClass().getMethod("plainMethod"), -1);
        // Support needs both the annotation and JsonMessageConverter, as the next two lines show
        // by removing each in turn.
        assertTrue(advice.supports(annotated, JsonMessageConverter.class));
        assertTrue(!advice.supports(plain, JsonMessageConverter.class));
        assertTrue(!advice.supports(annotated, StringHttpMessageConverter.class));

        FilterableValue value = advice.beforeBodyWrite(new Bean(), annotated, null, JsonMessageConverter.class,
                null, null);
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        HttpHeaders headers = new HttpHeaders();
        new JsonMessageConverter().write(value, FilterableValue.class, MediaType.APPLICATION_JSON, new HttpOutputMessage() {
            public java.io.OutputStream getBody() { return body; }
            public HttpHeaders getHeaders() { return headers; }
        });
        // The filter is applied during serialization, so "secret" is missing from the JSON.
        assertEquals("{\"name\":\"n\"}", body.toString("UTF-8"));
        // An already wrapped value is returned as is, not wrapped twice.
        assertSame(value, advice.wrap(value));
    }

    public Object plainMethod() {
        return null;
    }

    @Test
    public void asyncEventDispatcherDeliversEventsInOrderOnTheExecutor() throws InterruptedException {
        List<Object> seen = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch two = new CountDownLatch(2);
        EventHost host = new EventHost() {
            // A single thread runs the deliveries one at a time in submission order.
            private final java.util.concurrent.Executor executor = Executors.newSingleThreadExecutor();

            @Override
            public java.util.concurrent.Executor getExecutor() {
                return executor;
            }

            @Override
            public Logger getLogger() {
                return new Logger.SystemOutLogger();
            }

            @Override
            public void dispatch(EventEnvelope envelope) {
                seen.add(envelope.message.name + ":" + envelope.event);
                two.countDown();
            }
        };
        AsyncEventDispatcher dispatcher = new AsyncEventDispatcher(host);
        dispatcher.enqueue(new EventMessage("a"), 1);
        dispatcher.enqueue(new EventMessage("b"), 2);
        // enqueue marks a delivery as scheduled on the executor.
        assertTrue(dispatcher.scheduled);
        assertTrue(two.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("a:1", "b:2"), seen);
    }
}
