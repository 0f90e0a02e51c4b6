// Stand-in for the billing server, which can't be had: a small HTTP server on a loopback port.
// The charging-code path answers a code made from the request's parameters; any other path is a
// buy request and answers unpaid (402), unless a test's own call to answerPaid sets it to paid.
package billingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BillingServer {
	public static final String CHARGING_CODE_PATH = "/egsb/SMSCharging/sendChargingCode";
	private final HttpServer server;
	private volatile boolean paid;
	private volatile String lastQuery;

	public BillingServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + port() + path;
	}

	/** For tests only: whether buy requests answer paid. */
	public void answerPaid(boolean paid) {
		this.paid = paid;
	}

	/** The raw query of the last request. */
	public String lastQuery() {
		return lastQuery;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		lastQuery = exchange.getRequestURI().getRawQuery();
		Map<String, String> params = new HashMap<>();
		if (lastQuery != null)
			for (String pair : lastQuery.split("&")) {
				String[] keyValue = pair.split("=", 2);
				params.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
			}
		if (CHARGING_CODE_PATH.equals(exchange.getRequestURI().getPath()))
			respond(exchange, 200, String.join("-", params.get("type"), params.get("cpId"),
					params.get("contentId"), params.get("channelId"), params.getOrDefault("pi", "")));
		else
			respond(exchange, paid ? 200 : 402, paid ? "paid" : "unpaid");
	}

	private static void respond(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
