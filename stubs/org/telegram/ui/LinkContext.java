// Stand-in for the host app's LinkContext: only the members this project calls.
package org.telegram.ui;

public class LinkContext {
}
