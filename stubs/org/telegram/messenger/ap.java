// Stand-in for the host app's ap (a chat folder): only the members this project calls.
package org.telegram.messenger;

public class ap {
    /** id. */
    public int a;
    /** name. */
    public String b;
    /** order. */
    public int f;
    /** flags. */
    public int g;
    /** color. */
    public int m;
    /** Stable id of the folder's tab. */
    public int o;
    /** Locked. */
    public boolean p;
    /** Whether this is the default folder. */
    public boolean isDefault;
    /** The folder's dialogs. */
    public final java.util.ArrayList<org.telegram.tgnet.TLRPC.Dialog> dialogs = new java.util.ArrayList<>();

    /** isDefault. */
    public boolean e() {
        return isDefault;
    }
}
