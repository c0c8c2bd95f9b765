// Stand-in for the host app's EntryState: only the members this project calls.
package org.telegram.ui;

public class EntryState {
}
