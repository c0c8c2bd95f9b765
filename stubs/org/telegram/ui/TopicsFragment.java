// Stand-in for the host app's TopicsFragment: only the members this project calls.
package org.telegram.ui;

public class TopicsFragment {

}
