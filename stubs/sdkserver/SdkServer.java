package sdkserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

/**
 * Stand-in for the SDK server on 127.0.0.1:8765: ad buttons and redeem codes (each good once) from
 * its data file, and the files beside it.
 */
public class SdkServer {

	public static void start(File dataFile) throws Exception {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8"));
		Set<String> unusedCodes = new HashSet<>();
		JSONArray codes = data.getJSONArray("codes");
		for (int i = 0; i < codes.length(); i++) {
			unusedCodes.add(codes.getString(i));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			int status = 200;
			byte[] body;
			try {
				if (path.equals("/api/getAdButtonList")) {
					body = new JSONObject().put("code", 0).put("data", data.getJSONArray("adButtons"))
							.toString().getBytes("UTF-8");
				} else if (path.equals("/api/exchangeCode")) {
					String code = new JSONObject(new Scanner(exchange.getRequestBody(), "UTF-8")
							.useDelimiter("\\A").next()).optString("code");
					body = (unusedCodes.remove(code) ? new JSONObject().put("code", 0).put("message", "Redeemed " + code)
							: new JSONObject().put("code", 1).put("message", "Unknown or used code"))
							.toString().getBytes("UTF-8");
				} else {
					body = Files.readAllBytes(new File(dataFile.getParentFile(), path).toPath());
				}
			} catch (Exception e) {
				status = 404;
				body = e.toString().getBytes("UTF-8");
			}
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public static void main(String[] args) throws Exception {
		start(new File("stubs/sdk-data.json"));
		System.out.println("SDK server stand-in on http://127.0.0.1:8765/");
	}
}
