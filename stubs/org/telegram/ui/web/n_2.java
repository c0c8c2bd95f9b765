// Stand-in for the host app's n_2: only the members this project calls.
package org.telegram.ui.web;

public class n_2 {
}
