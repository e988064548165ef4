// Stand-in for the tips server (the real one can't be had here): answers
// json/json.php?islem=maclistesi with {"maclistesi": [...]}, the array being the JSON text of the
// data file named at start, read anew for each request. Any other islem gets 404; a data file that
// can't be read gets 500.
package tipsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class TipsServer {

    public static HttpServer start(int port, final Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/json/json.php", exchange -> {
            int status = 200;
            String body;
            if (!"islem=maclistesi".equals(exchange.getRequestURI().getQuery())) {
                status = 404;
                body = "unknown islem";
            } else {
                try {
                    body = "{\"maclistesi\": " + Files.readString(data) + "}";
                } catch (IOException e) {
                    status = 500;
                    body = e.toString();
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
