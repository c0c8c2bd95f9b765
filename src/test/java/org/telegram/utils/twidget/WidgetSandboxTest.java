/*
 * Checks WidgetSandbox.prepareSandbox, which reads a manifest from the app's assets and extracts
 * the files it lists into filesDir/widget-sandbox/ under a directory named by the first 24 hex
 * digits of the manifest's own SHA-256. Each manifest line holds a hex hash and a relative path;
 * every extracted file is checked against its hash, and a ready marker is written when all pass.
 * The resulting directory is cached in the static sandboxDir, so a later call returns it at once,
 * and an existing marker skips extraction. reset clears that cache and gives each test a fresh
 * temporary filesDir.
 */
package org.telegram.utils.twidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetSandboxTest {
    private File filesDir;

    @Before
    public void reset() throws Exception {
        // Without this, a test would get the directory cached by an earlier one.
        WidgetSandbox.sandboxDir = null;
        filesDir = Files.createTempDirectory("files").toFile();
    }

    /**
     * Lowercase two-digit hex per byte, the form the manifest lines and directory names use.
     */
    private static String sha(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** A context whose assets hold the manifest and the given bundle files (path, content pairs). */
    private Context context(String manifest, String... files) throws Exception {
        // Builds a zip laid out like an APK, so its assets/ entries become readable through
        // getAssets once added as an asset path.
        File zip = File.createTempFile("assets", ".apk");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("assets/WidgetSandbox/manifest.txt"));
            out.write(manifest.getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < files.length; i += 2) {
                out.putNextEntry(new ZipEntry("assets/WidgetSandbox/WidgetJS/" + files[i]));
                out.write(files[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        // The no-argument constructor and addAssetPath are hidden Android APIs, so both are
        // reached by reflection.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, zip.getAbsolutePath());
        // getApplicationContext returns the wrapper itself, so either context prepareSandbox uses
        // sees these assets and this filesDir.
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public AssetManager getAssets() {
                return assets;
            }

            @Override
            public File getFilesDir() {
                return filesDir;
            }
        };
    }

    @Test
    public void extractsVerifiedBundlesIntoManifestHashDirOnce() throws Exception {
        // The manifest includes a path with a subdirectory and a space, and a blank line between
        // the two entries.
        String manifest = sha("a".getBytes()) + " js/my app.js\n\n" + sha("b".getBytes()) + " b.js\n";
        Context context = context(manifest, "js/my app.js", "a", "b.js", "b");
        File dir = WidgetSandbox.prepareSandbox(context);
        assertEquals(new File(filesDir, "widget-sandbox/" + sha(manifest.getBytes()).substring(0, 24)), dir);
        assertEquals("a", new String(Files.readAllBytes(new File(dir, "js/my app.js").toPath())));
        assertTrue(new File(dir, "ready").isFile());
        // The second call returns the cached directory without needing a context.
        assertSame(dir, WidgetSandbox.prepareSandbox(null));
    }

    @Test
    public void checksumMismatchLeavesNoReadyMarker() throws Exception {
        // The hash belongs to other content, so b.js fails its check.
        String manifest = sha("other".getBytes()) + " b.js\n";
        try {
            WidgetSandbox.prepareSandbox(context(manifest, "b.js", "b"));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Bundle checksum mismatch: b.js", expected.getMessage());
        }
        File dir = new File(filesDir, "widget-sandbox/" + sha(manifest.getBytes()).substring(0, 24));
        // The extracted file is left on disk but no ready marker exists, so a later run will not
        // treat the directory as complete.
        assertTrue(new File(dir, "b.js").isFile());
        assertFalse(new File(dir, "ready").exists());
    }

    @Test
    public void pathsLeavingTheDirAreRefused() throws Exception {
        // A parent-relative path and an absolute path are both refused with
        // IllegalArgumentException.
        for (String path : new String[]{"../x.js", "/x.js"}) {
            // Cleared on every pass because the loop calls prepareSandbox twice.
            WidgetSandbox.sandboxDir = null;
            try {
                WidgetSandbox.prepareSandbox(context("00 " + path + "\n"));
                fail(path);
            } catch (IllegalArgumentException expected) {
                assertEquals("Invalid bundle path", expected.getMessage());
            }
        }
    }

    @Test
    public void existingReadyMarkerSkipsExtraction() throws Exception {
        // missing.js is not in the assets, so a successful return shows that the ready marker
        // skips extraction and verification.
        String manifest = "00 missing.js\n";
        File dir = new File(filesDir, "widget-sandbox/" + sha(manifest.getBytes()).substring(0, 24));
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "ready").createNewFile());
        assertEquals(dir, WidgetSandbox.prepareSandbox(context(manifest)));
        assertFalse(new File(dir, "missing.js").exists());
    }
}
