// Stand-in for the vendor's web site: a static site on localhost that serves the files of a folder.
package vendor;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves each file under the folder at its path, 404 for a path with no file
 */
public class VendorSite {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]));
	}

	/**
	 * Starts the site on the port (0 picks a free one) and returns it
	 */
	public static HttpServer start(int port, Path folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			Path file = folder.resolve("." + exchange.getRequestURI().getPath());
			if (Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(200, 0);
				exchange.getResponseBody().write(Files.readAllBytes(file));
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}
}
