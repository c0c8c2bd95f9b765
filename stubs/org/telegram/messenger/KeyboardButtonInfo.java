// Stand-in for the host app's KeyboardButtonInfo: only the members this project calls.
package org.telegram.messenger;

public class KeyboardButtonInfo extends ButtonInfo {

    public int type;
}
