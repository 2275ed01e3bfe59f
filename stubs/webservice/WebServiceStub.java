// Stand-in for the app's web service (webservice.php), which can't be had here: it registers and
// logs in users in memory.
package webservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers one loopback path from an email-to-password map held per started server; the query's
 * method picks registration or login, and the reply is JSON with a success or refused message.
 */
public class WebServiceStub {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		Map<String, String> passwords = new HashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/webservice/webservice.php", exchange -> {
			Map<String, String> query = new HashMap<>();
			for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
			}
			String method = query.get("method"), email = query.get("email"), password = query.get("userPass");
			boolean ok;
			if ("registration".equals(method)) {
				ok = email != null && query.get("username") != null && password != null && passwords.putIfAbsent(email, password) == null;
			} else {
				ok = "login".equals(method) && password != null && password.equals(passwords.get(email));
			}
			byte[] body = ("{\"response\":{\"msg\":\"" + (ok ? "Sucess" : "Refused") + "\"}}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
