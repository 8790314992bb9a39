/*
 * Mutable record of one HTTP exchange made with Apache HttpClient. It holds the status, headers,
 * body or file, an open stream, the HttpContext that cookies are read from, and flags for
 * finished, cancelled and finalized. Setters return this so they can be chained. Two clocks are
 * kept: date drives isExpired, and createdAt drives elapsedTime.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class HttpResponseData {

	public static final int STATE_CANCELLED = 0x04;
	public static final int STATE_DONE = 0x03;
	public static final int STATE_FAILED = 0x05;
	public static final int STATE_RUNNING = 0x02;
	public static final int STATE_NEW = 0x01;

	public static final int ERROR_CONNECT = -101;
	public static final int ERROR_TIMEOUT = -102;
	public static final int ERROR_IO = -103;
	/**
	 * These stay 200 and "OK" unless the two-argument constructor or a setter changes them.
	 */
	public int statusCode = 200;
	public String reasonPhrase = "OK";

	public File file;
	/**
	 * Set at construction and movable with setDate; isExpired measures age from here.
	 */
	public Date date = new Date();
	public Header[] headers;
	public boolean finished;
	public boolean cancelled;
	public byte[] body;
	public HttpContext context;
	public long elapsedTime;
	public String url;
	public String contentType;
	public boolean finalized;
	public Closeable stream;
	public DefaultHttpClient httpClient;
	public boolean streaming;
	public int attempt = 1;
	/**
	 * Fixed at construction; reset and markFinished compute elapsedTime from this, not from date.
	 */
	public long createdAt = System.currentTimeMillis();

	public int getAttempt(){
		return attempt;
	}
	/**
	 * True only when more than timeout milliseconds have passed since date and this is not the
	 * first attempt. For example, with date 5000 ms ago and a timeout of 3000, attempt 2 gives
	 * true but attempt 1 gives false, so a first attempt never expires.
	 */
	public boolean isExpired(long timeout){
		final long startTime = date.getTime();
		final long time = System.currentTimeMillis() - startTime;
		return time > timeout && getAttempt() != 1;
	}
	public void closeStream(){
		// The field is cleared after closing so the closed stream is no longer held.
		IoUtils.closeQuietly(stream);
		stream=null;

	}
	public List<Cookie> getCookies(){
		if (context == null){
			return Collections.emptyList();
		}
		// "http.cookie-store" is the attribute name Apache HttpClient uses for the cookie store.
		// The list is empty when there is no context or no store in it.
		final CookieStore cookieStore = ((CookieStore)context.getAttribute("http.cookie-store"));

		if(cookieStore!=null){
			return cookieStore.getCookies();
		} else {
			return Collections.emptyList();
		}
	}
	public boolean isCancelled() {
		return cancelled;
	}

	public String getContentType() {
		return contentType;
	}

	public void setStream(Closeable stream) {
		this.stream = stream;
	}

	public File getFile() {
		return file;
	}

	public long getElapsedTime() {
		return elapsedTime;
	}

	public List<Header> getHeaderList(){
		if (headers == null){
			return Collections.emptyList();
		}
		// Arrays.asList gives a fixed-size list backed by the headers array.
		return Arrays.asList(headers);
	}
	public boolean isFinished() {
		return finished;
	}
	/**
	 * Matching ignores case and returns the first match. The result is null when headers is unset
	 * or no name matches; a null key throws.
	 */
	public String getHeader(String key){
		if(headers==null){
			return null;
		}
		for (int i = 0; i < headers.length; i++) {
			final String name = headers[i].getName();
			if(key.equalsIgnoreCase(name)){
				return headers[i].getValue();
			}
		}
		return null;
	}

	public int getStatusCode() {
		return statusCode;
	}
	public Date getDate() {
		return date;
	}

	public boolean isStreaming() {
		return streaming;
	}

	public byte[] getBody() {
		return body;
	}
	public String getUrl() {
		return url;
	}
	public boolean isFinalized() {
		return finalized;
	}
	public DefaultHttpClient getClient() {
		return httpClient;
	}
	public String getReasonPhrase() {
		return reasonPhrase;
	}
	public HttpResponseData setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
		return this;
	}
	/**
	 * Records the elapsed time, clears finished and closes the stream, but leaves cancelled and
	 * finalized unchanged.
	 */
	public HttpResponseData reset() {
		this.elapsedTime = System.currentTimeMillis() - this.createdAt;
		this.finished = false;
		closeStream();
		return this;
	}
	/**
	 * Finishing also clears cancelled, so a finished response never reads as cancelled.
	 */
	public HttpResponseData markFinished() {
		this.elapsedTime = System.currentTimeMillis() - this.createdAt;
		this.finished = true;
		this.cancelled = false;
		return this;
	}
	public HttpResponseData markFinalized() {
		this.finalized = true;
		return this;
	}
	public HttpResponseData setStreaming(boolean streaming) {
		this.streaming = streaming;
		return this;
	}
	public HttpResponseData setClient(DefaultHttpClient client) {
		this.httpClient = client;
		return this;
	}
	public HttpResponseData setUrl(String url) {
		this.url = url;
		return this;
	}
	public HttpResponseData setStatusCode(int statusCode) {
		this.statusCode = statusCode;
		return this;
	}
	public HttpResponseData setBody(byte[] body) {
		this.body = body;
		return this;
	}
	public HttpResponseData setContentType(String contentType) {
		this.contentType = contentType;
		return this;
	}
	public HttpResponseData setFile(File file) {
		this.file = file;
		return this;
	}
	public HttpResponseData setHeaders(Header[] headers) {
		this.headers = headers;
		return this;
	}
	public HttpResponseData setContext(HttpContext context) {
		this.context = context;
		return this;
	}
	public HttpResponseData setAttempt(int i) {
		this.attempt = i;
		return this;
	}
	public HttpResponseData setDate(Date date) {
		this.date = date;
		return this;
	}
	public HttpResponseData(int statusCode, String reasonPhrase) {
		this.statusCode = statusCode;
		this.reasonPhrase = reasonPhrase;
	}
	public HttpResponseData() {}
	public HttpResponseData setReasonPhrase(String reasonPhrase) {
		this.reasonPhrase = reasonPhrase;
		return this;
	}
}
