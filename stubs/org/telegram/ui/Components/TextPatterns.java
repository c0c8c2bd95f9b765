// Stand-in for the host app's TextPatterns: only the members this project calls.
package org.telegram.ui.Components;

public class TextPatterns {
    public static java.util.regex.Pattern pattern;
}
