// Stand-in for the ad module's own servers: the banner server that MBanerLoader asks at
// http://adserver.example/ads/a.php?... and the click-statistics server that MClickStatictic
// calls at http://clk.stats.example/a.php?... One local HTTP server on 127.0.0.1 answers for both;
// start() points the JVM's HTTP proxy (http.proxyHost, http.proxyPort) at it, so the code's own
// URLs stay and the host of each request tells the two servers apart.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AdServer {

	public static final String AD_HOST = "adserver.example";
	public static final String CLICK_HOST = "clk.stats.example";

	/**
	 * Twenty characters after "AdvtUID=". MBanerLoader reads the one at DEF_PL_index (13, as
	 * MainActivity sets it) and takes (char - DEF_PL_a_begin) * 5000 ms: ('H' - 69) * 5000 = 15000.
	 */
	public static final String ADVT_UID = "ADSERVERSTANDH000001";

	public static final String LANDING_URL = "http://" + AD_HOST + "/ads/landing.html";

	public static final String BANNER_PAGE = "<html><body>"
			+ "<!-- AdvtUID=" + ADVT_UID + " -->"
			+ "<a href=\"" + LANDING_URL + "\">"
			+ "<div style=\"width:100%;height:50px;background:#2a6;color:#fff;text-align:center;line-height:50px\">"
			+ "Stand-in banner</div></a>"
			+ "</body></html>";

	private static final String LANDING_PAGE = "<html><body><h1>Stand-in advertiser page</h1></body></html>";

	private final HttpServer server;
	private final List<String> clicks = new ArrayList<String>();

	private AdServer(HttpServer server) {
		this.server = server;
	}

	/** Starts the server on a free port of 127.0.0.1 and routes the JVM's HTTP traffic to it. */
	public static AdServer start() {
		HttpServer httpServer;
		try {
			httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		final AdServer adServer = new AdServer(httpServer);
		httpServer.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				adServer.answer(exchange);
			}
		});
		httpServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(adServer.port()));
		return adServer;
	}

	/** Stops the server and clears the proxy settings that start() set. */
	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The click requests received so far, oldest first, each as http://clk.stats.example/a.php?query. */
	public List<String> clicks() {
		synchronized (clicks) {
			return new ArrayList<String>(clicks);
		}
	}

	private void answer(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = hostOf(exchange);
		String path = uri.getRawPath();
		String query = uri.getRawQuery();

		if (AD_HOST.equals(host) && "/ads/a.php".equals(path)) {
			reply(exchange, 200, BANNER_PAGE);
		} else if (AD_HOST.equals(host) && "/ads/landing.html".equals(path)) {
			reply(exchange, 200, LANDING_PAGE);
		} else if (CLICK_HOST.equals(host) && "/a.php".equals(path)) {
			synchronized (clicks) {
				clicks.add("http://" + CLICK_HOST + path + (query != null ? "?" + query : ""));
			}
			reply(exchange, 200, "OK");
		} else {
			reply(exchange, 404, "Not found");
		}
	}

	/** In proxy mode the request line holds the absolute URI; otherwise the Host header names it. */
	private static String hostOf(HttpExchange exchange) {
		String host = exchange.getRequestURI().getHost();
		if (host == null)
			host = exchange.getRequestHeaders().getFirst("Host");
		if (host == null)
			return "";
		int colon = host.indexOf(':');
		if (colon >= 0)
			host = host.substring(0, colon);
		return host.toLowerCase();
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.US_ASCII);
		exchange.getResponseHeaders().set("Content-Type", "text/html");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
	}
}
