// Stand-in for the project's release server (GitHub's latest-release API), which these machines
// can't reach: a small server on this machine that answers the latest-release request from what it
// is given when it starts. ReleaseTransport is pointed at it by -Dtelbero.release.server.
package releaseserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ReleaseServer {

    private final HttpServer server;

    /**
     * Serves one release on 127.0.0.1 at {@code port} (0 picks a free one). A null tag serves
     * none: the latest-release request then answers 404.
     */
    public ReleaseServer(int port, String tag, String body, boolean draft, boolean prerelease)
            throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] reply;
            int status;
            if (tag != null && exchange.getRequestURI().getPath().matches("/repos/[^/]+/[^/]+/releases/latest")) {
                String release = "{\"tag_name\":" + quote(tag) + ",\"body\":" + quote(body)
                        + ",\"draft\":" + draft + ",\"prerelease\":" + prerelease + "}";
                reply = release.getBytes(StandardCharsets.UTF_8);
                status = 200;
            } else {
                reply = "{\"message\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8);
                status = 404;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }

    /** The address to give -Dtelbero.release.server. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: port [tag [body [draft [prerelease]]]]; without a tag it answers 404. */
    public static void main(String[] args) throws IOException {
        ReleaseServer s = new ReleaseServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null,
                args.length > 2 ? args[2] : "", args.length > 3 && Boolean.parseBoolean(args[3]),
                args.length > 4 && Boolean.parseBoolean(args[4]));
        System.out.println("release server at " + s.address());
    }
}
