// Stand-in for the host app's AppConfig: only the members this project calls.
package org.telegram.messenger;

public class AppConfig {
    public final ConfigSetting widgetsSetting = new ConfigSetting();
}
