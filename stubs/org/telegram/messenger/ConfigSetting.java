// Stand-in for the host app's ConfigSetting: only the members this project calls.
package org.telegram.messenger;

public class ConfigSetting {
    public Object value;
}
