// Stand-in for the host app's n2 (BuildVars): only the members this project calls.
package org.telegram.messenger;

public class n2 {
    public static int d;
    public static String e;
}
