// Stand-in for the host app's AdminLogAdapter: only the members this project calls.
package org.telegram.ui;

public class AdminLogAdapter extends u4.f0_2 {
    public int messagesStartRow;
}
