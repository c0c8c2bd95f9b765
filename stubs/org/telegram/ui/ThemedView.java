// Stand-in for the host app's ThemedView: only the members this project calls.
package org.telegram.ui;

import android.os.Bundle;

import org.telegram.ui.ActionBar.ActionBarHost;

public class ThemedView extends ActionBarHost {
    public static int instanceCount;

    public ThemedView(Bundle arguments) {
        this.arguments = arguments;
    }
}
