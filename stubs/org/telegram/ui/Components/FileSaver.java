// Stand-in for the host app's FileSaver: only the members this project calls.
package org.telegram.ui.Components;

import java.io.File;

public class FileSaver {
    public File outputFile;

    public void saveDefault() {
    }

    public void saveToFile(File file) {
    }

    public void finish() {
    }
}
