// Stand-in for the host app's FiltersSetupActivity: only the members this project calls.
package org.telegram.ui;

public class FiltersSetupActivity {
}
