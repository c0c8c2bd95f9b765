/*
 * The manifest lists one file per line as a lowercase SHA-256 hex checksum, a space and a relative
 * path. Its own hash names a version directory under the app files dir. Each listed asset from
 * WidgetSandbox/WidgetJS is copied there and verified, then the ready marker is written. The
 * method is synchronized and caches its result statically, so extraction happens at most once per
 * process.
 */
package org.telegram.utils.twidget;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Extracts the bundled sandbox assets once per manifest version and hands out the directory they live in. */
public abstract class WidgetSandbox {

    /**
     * Two-thread pool that runs sandbox work such as DestroySandboxTask, using the given thread
     * factory.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(2, new g2.l0_2(8));

    /**
     * Assigned only after a successful check or extraction, and accessed under the class lock.
     */
    public static File sandboxDir;

    /**
     * Unpacks the bundled sandbox into a directory named after the manifest hash and returns that
     * directory. The {@code ready} file marks that every bundle was written and its checksum verified.
     */
    public static synchronized File prepareSandbox(Context context) throws IOException, NoSuchAlgorithmException {
        // Later calls in the same process skip reading the manifest.
        if (sandboxDir != null) {
            return sandboxDir;
        }
        AssetManager assets = context.getApplicationContext().getAssets();
        String manifest;
        // The manifest is read fully in 16 KiB chunks and decoded as UTF-8.
        try (InputStream manifestStream = assets.open("WidgetSandbox/manifest.txt")) {
            ByteArrayOutputStream manifestBuffer = new ByteArrayOutputStream();
            byte[] manifestBytes = new byte[16 * 1024];
            int manifestLength;
            while ((manifestLength = manifestStream.read(manifestBytes)) != -1) {
                manifestBuffer.write(manifestBytes, 0, manifestLength);
            }
            manifest = new String(manifestBuffer.toByteArray(), StandardCharsets.UTF_8);
        }
        // The first 12 digest bytes become a 24-character hex name, so a changed manifest extracts
        // into a new directory.
        byte[] versionHash = MessageDigest.getInstance("SHA-256").digest(manifest.getBytes(StandardCharsets.UTF_8));
        StringBuilder versionHex = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            versionHex.append(String.format("%02x", versionHash[i] & 0xff));
        }
        File cacheDir = new File(context.getFilesDir(), "widget-sandbox/" + versionHex);
        File ready = new File(cacheDir, "ready");
        // The marker is written only after every file has been verified. A failed or interrupted
        // run therefore repeats on the next call, overwriting files already copied.
        if (!ready.isFile()) {
            for (String line : manifest.split("\n")) {
                if (line.isEmpty()) {
                    continue;
                }
                // Limit 2 keeps spaces inside the path. A non-empty line without a space throws
                // ArrayIndexOutOfBoundsException.
                String[] parts = line.split(" ", 2);
                String relativePath = parts[1];
                // Any occurrence of .. is refused, even inside a file name, as is an absolute
                // path.
                if (relativePath.contains("..") || relativePath.startsWith("/")) {
                    throw new IllegalArgumentException("Invalid bundle path");
                }
                File target = new File(cacheDir, relativePath);
                // The isDirectory test avoids failing when mkdirs returns false because the
                // directory already exists.
                if (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs()) {
                    throw new IllegalStateException("Cannot create bundle directory");
                }
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // The bytes are hashed while being copied, so verification needs no second read.
                try (InputStream bundleStream = assets.open("WidgetSandbox/WidgetJS/" + relativePath);
                     FileOutputStream out = new FileOutputStream(target)) {
                    byte[] bundleBytes = new byte[16 * 1024];
                    int bundleLength;
                    while ((bundleLength = bundleStream.read(bundleBytes)) != -1) {
                        digest.update(bundleBytes, 0, bundleLength);
                        out.write(bundleBytes, 0, bundleLength);
                    }
                }
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest()) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                // The manifest checksum must be lowercase hex to match. After a mismatch the
                // copied file stays on disk, but the marker is not written.
                if (!parts[0].equals(hex.toString())) {
                    throw new IllegalStateException("Bundle checksum mismatch: " + relativePath);
                }
            }
            try (FileOutputStream marker = new FileOutputStream(ready)) {
                // Only the marker file's existence is checked, not its content.
                marker.write(1);
            }
        }
        sandboxDir = cacheDir;
        return cacheDir;
    }
}
