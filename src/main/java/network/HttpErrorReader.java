/*
 * Turns a non-2xx HTTP response on the wrapped connection into a message holding the URL, the
 * status code and any error body, and disconnects the connection on close.
 */
package network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpErrorReader implements Closeable {

    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns null for any 2xx status. Otherwise returns the URL, the status and the error body, if
     * any, with one line per body line.
     */
    public String readErrorMessage() {
        try {
            // Integer division groups codes by hundreds: 204 gives 2 and returns null, while 404
            // gives 4 and goes on. An IOException here also goes on, so the second block can
            // report it.
            if (connection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
            // the failure is described below
        }

        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch ").append(connection.getURL());
            sb.append(". Failed with ").append(connection.getResponseCode()).append("\n");

            // With no error stream, the message holds just the URL and the status line.
            if (connection.getErrorStream() == null) {
                return sb.toString();
            }
            final BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            final StringBuilder content = new StringBuilder();
            try {
                String line;
                // readLine drops line endings, so each body line is re-ended with one newline.
                while ((line = reader.readLine()) != null) {
                    content.append(line).append('\n');
                }
            } finally {
                try {
                    reader.close();
                } catch (Exception ignored) {
                    // closing failures are not reported
                }
            }

            sb.append(content.toString());
            return sb.toString();
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
