/*
 * Sends one form-encoded POST per call to the address held in a system property and returns the
 * whole reply body as UTF-8 text. Nothing is kept between calls, so a changed property takes
 * effect on the next call.
 */
package com.example.administrator.quankeyishen;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the diagnosis server. Called on a worker thread; the reply body comes back as it is.
 */
public class Post {
    /**
     * The server's address is a setting, read at each call.
     */
    private static final String SERVER_PROPERTY = "quankeyishen.server";
    private static final String DEFAULT_SERVER = "http://update.example:8090/getShopItems";

    /**
     * Sends str and mode as the form fields "str" and "mode". Any failure gives the literal
     * "exception", which the callers compare by reference.
     */
    public String getShopItems(String str, int mode) {
        try {
            URL url = new URL(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Only str needs encoding, since mode is an int made of digits and at most a minus
            // sign; a null str makes encode throw, which ends in the catch.
            String form = "str=" + URLEncoder.encode(str, "UTF-8") + "&mode=" + mode;
            OutputStream out = conn.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            // HttpURLConnection throws here when the status is 400 or above, so an error reply
            // also yields "exception" instead of its body.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            conn.disconnect();
            return body.toString("UTF-8");
        } catch (Exception e) {
            return "exception";
        }
    }
}
