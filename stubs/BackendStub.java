/*
 * Stand-in for the app's backend, which can't be had here. It answers each GET with the file at
 * that path under its data folder (404 when there is none), so prod/Constants.json,
 * prod/wp/posts/post.json and prod/EventLeader.json are the server's roots.
 * Start: java stubs/BackendStub.java [data folder, default stubs/data] [port, default 8765]
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BackendStub {

    public static HttpServer start(Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            boolean found = "GET".equals(exchange.getRequestMethod()) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", found ? "application/json; charset=utf-8" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        start(folder, port);
        System.out.println("Backend stand-in serving " + folder.toAbsolutePath() + " on http://localhost:" + port + "/");
    }
}
