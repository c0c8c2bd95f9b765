// Stand-in for the host app's x0_2: only the members this project calls.
package org.telegram.ui.web;

public class x0_2 {
}
