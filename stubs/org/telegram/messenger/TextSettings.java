// Stand-in for the host app's TextSettings: only the members this project calls.
package org.telegram.messenger;

public class TextSettings {
    public static int fontSize;
}
