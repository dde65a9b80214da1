package stubs.catalog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the catalogue server of the maker's other apps, on this machine's loopback.
 * GET /listapps.php answers the JSON object that LaunchedApplicationsBroker reads: keys "0" to
 * "n-1" for the apps of a tab-separated data file (id, name, logo file, store url, ispublish, desc)
 * and one key more, "count". GET /logos/FILE serves a logo from the data file's folder.
 * Run: java -cp target/classes stubs.catalog.CatalogServer PORT DATAFILE (port 0 takes a free one).
 */
public class CatalogServer {

	final HttpServer server;
	final File folder;
	final List<String[]> apps = new ArrayList<String[]>();

	public CatalogServer(int port, File dataFile) throws IOException {
		folder = dataFile.getAbsoluteFile().getParentFile();
		for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				apps.add(line.split("\t"));
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/listapps.php", this::listApps);
		server.createContext("/logos/", this::logo);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	void listApps(HttpExchange exchange) throws IOException {
		String logos = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/logos/";
		StringBuilder json = new StringBuilder("{");
		for (int i = 0; i < apps.size(); i++) {
			String[] app = apps.get(i);
			json.append('"').append(i).append("\":{\"id\":").append(quote(app[0]))
					.append(",\"name\":").append(quote(app[1]))
					.append(",\"logopath\":").append(quote(logos + app[2]))
					.append(",\"url\":").append(quote(app[3]))
					.append(",\"ispublish\":").append(Integer.parseInt(app[4]))
					.append(",\"desc\":").append(quote(app[5])).append("},");
		}
		json.append("\"count\":").append(apps.size()).append('}');
		send(exchange, 200, json.toString().getBytes(StandardCharsets.UTF_8));
	}

	void logo(HttpExchange exchange) throws IOException {
		File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
		if (file.isFile()) {
			send(exchange, 200, Files.readAllBytes(file.toPath()));
		} else {
			send(exchange, 404, new byte[0]);
		}
	}

	static String quote(String text) {
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		CatalogServer server = new CatalogServer(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("catalogue at http://localhost:" + server.getPort() + "/listapps.php");
	}
}
