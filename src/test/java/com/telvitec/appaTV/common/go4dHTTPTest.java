/*
 * Tests go4dHTTP's SendGet and SendPost against a local HttpServer, and go4dLoadingDialog's
 * progress dialog. The server stores each request's Content-Type and body in received. It always
 * answers "first\r\nsecond", with status 404 for /missing and 200 otherwise. The tests expect both
 * methods to return the body with each line ended by a newline. On failure they expect null and,
 * when m_toastActivity is set, a toast of m_toastContents. They also expect a dialog that is shown
 * to close about a second after loading ends.
 */
package com.telvitec.appaTV.common;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telvitec.appaTV.activities.MainActivity;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class go4dHTTPTest {

	private HttpServer server;
	private String received;
	private go4dHTTP http;
	private go4dLoadingDialog app;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which url() reads back from the server.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received = exchange.getRequestHeaders().getFirst("Content-Type") + " "
					+ new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			// The body uses CRLF, yet the tests expect "first\nsecond\n", so the returned text
			// must rejoin the lines with \n and end with one.
			byte[] body = "first\r\nsecond".getBytes(UTF_8);
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		http = new go4dHTTP();
		// Failure toasts need an activity, and starting MainActivity also brings up the
		// application object used below.
		http.m_toastActivity = Robolectric.setupActivity(MainActivity.class);
		http.m_toastContents = "No videos";
		// The cast holds only if the manifest names go4dLoadingDialog as the application class.
		// Its m_LoadingDialog is the dialog the requests show.
		app = (go4dLoadingDialog) http.m_toastActivity.getApplication();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** EndLoading dismisses on a timer a second later, through the main looper. */
	private static void assertDismissedAfterASecond(ProgressDialog dialog) throws InterruptedException {
		// The first idle runs only work already posted, so the dialog must still be showing. The
		// sleep gives the one-second timer real time to fire. The second idle then runs the
		// dismissal it posted.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isShowing());
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void getReturnsTheBodyWithTheLoadingDialogShown() throws Exception {
		assertEquals("first\nsecond\n", http.SendGet(url("/list")));
		assertDismissedAfterASecond(app.m_LoadingDialog);
	}

	@Test
	public void getGivesNullAndTheToastOnAnErrorStatus() throws Exception {
		assertNull(http.SendGet(url("/missing")));
		assertEquals("No videos", ShadowToast.getTextOfLatestToast());
		assertDismissedAfterASecond(app.m_LoadingDialog);
	}

	@Test
	public void postSendsTheParametersFormEncoded() {
		ArrayList<NameValuePair> parameters = new ArrayList<>();
		parameters.add(new BasicNameValuePair("name", "é 1"));
		parameters.add(new BasicNameValuePair("id", "7"));
		assertEquals("first\nsecond\n", http.SendPost(url("/save"), parameters));
		// é is encoded as its UTF-8 bytes C3 A9 and the space as +. The pairs keep their list
		// order, joined by &.
		assertEquals("application/x-www-form-urlencoded; charset=UTF-8 name=%C3%A9+1&id=7", received);
	}

	@Test
	public void postGivesNullAndTheToastWhenNothingAnswers() throws Exception {
		String closed = url("/save");
		// With the server stopped the connection itself fails, so this covers the exception path
		// rather than an error status.
		server.stop(0);
		assertNull(http.SendPost(closed, new ArrayList<>()));
		assertEquals("No videos", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failuresWithNoActivityGiveNull() {
		// With no activity there is nowhere to toast, yet both calls must still return null rather
		// than throw.
		http.m_toastActivity = null;
		assertNull(http.SendGet(url("/missing")));
		assertNull(http.SendPost(url("/missing"), new ArrayList<>()));
	}

	@Test
	public void loadingDialogShowsTheDefaultTextsAndEndsASecondLater() throws Exception {
		// Called directly, with no request, to check the default title and message.
		app.StartLoading(http.m_toastActivity);
		ProgressDialog dialog = app.m_LoadingDialog;
		assertEquals("Loading...", shadowOf(dialog).getTitle().toString());
		assertEquals("Please wait...", shadowOf(dialog).getMessage().toString());
		app.EndLoading();
		assertDismissedAfterASecond(dialog);
	}
}
