// Stand-in for the host app's MenuRef: only the members this project calls.
package org.telegram.ui;

public class MenuRef {
}
