// Stand-in for the host app's LangRef: only the members this project calls.
package org.telegram.ui;

public class LangRef {
    public org.telegram.messenger.LocaleController.LocaleInfo localeInfo;
}
