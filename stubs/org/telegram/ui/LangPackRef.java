// Stand-in for the host app's LangPackRef: only the members this project calls.
package org.telegram.ui;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBarHost;

public class LangPackRef extends ActionBarHost {
    public boolean busy;
    public boolean finished;
    public LocaleController.LocaleInfo selectedLanguage;
}
