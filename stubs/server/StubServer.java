/*
 * Stand-in for the app's server, which cannot be had here. It serves the files under a folder
 * (stubs/server/files by default) over HTTP on localhost:8089, the address that base_url names:
 * service/getstation/station_mobile.php (the station list) and res/<bulletin name> (the PDFs).
 * Run it with `java stubs/server/StubServer.java [folder]`; the tests start it themselves.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StubServer {
    public static final int PORT = 8089;

    /** Starts serving the files under root on localhost:port and returns the running server. */
    public static HttpServer start(int port, Path root) throws IOException {
        Path base = root.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body;
            int status = 200;
            if (file.startsWith(base) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                String name = file.getFileName().toString();
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf"
                        : name.endsWith(".php") ? "application/json; charset=UTF-8" : "application/octet-stream");
            } else {
                status = 404;
                body = "Not found".getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Starts the server on localhost:8089 with the bundled files, or with the folder given. */
    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args.length > 0 ? args[0] : "stubs/server/files");
        start(PORT, root);
        System.out.println("Stand-in server on http://localhost:" + PORT + "/ serving " + root.toAbsolutePath());
    }
}
