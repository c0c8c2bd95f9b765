package app.telbero.extension.telegram.settings;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends {@link ReleaseCheck}'s GET over HttpURLConnection. It follows no redirect itself
 * (ReleaseCheck does), and its connect and read timeouts surface as SocketTimeoutException, an
 * InterruptedIOException.
 */
final class ReleaseTransport implements ReleaseCheck.Transport {

    /**
     * The setting that points the transport at a release server on this machine, such as
     * {@code http://127.0.0.1:8787}: the request's path and query go there instead. The address
     * that ReleaseCheck checks stays as it is.
     */
    static final String SERVER_PROPERTY = "telbero.release.server";

    /** What the transport won't send. It is no InterruptedIOException, so it never reads as a timeout. */
    static final class Refused extends IOException {
        Refused(String message) {
            super(message);
        }
    }

    @Override
    public ReleaseCheck.Exchange get(URL url, Map<String, String> headers) throws IOException {
        if (!"https".equalsIgnoreCase(url.getProtocol())) {
            throw new Refused("the address isn't HTTPS");
        }
        String server = System.getProperty(SERVER_PROPERTY, "");
        URL target = server.isEmpty() ? url : new URL(new URL(server), url.getFile());
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setUseCaches(false);
        int timeout = (int) Math.min(Integer.MAX_VALUE, Math.max(1, ReleaseCheck.deadlineMs));
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return new ReleaseCheck.Exchange() {
            @Override
            public int status() throws IOException {
                return connection.getResponseCode();
            }

            @Nullable
            @Override
            public String header(String name) {
                return connection.getHeaderField(name);
            }

            @Override
            public long length() {
                return connection.getContentLengthLong();
            }

            @Override
            public InputStream body() throws IOException {
                InputStream error = connection.getErrorStream();
                return error != null ? error : connection.getInputStream();
            }

            @Override
            public void close() {
                connection.disconnect();
            }
        };
    }
}
