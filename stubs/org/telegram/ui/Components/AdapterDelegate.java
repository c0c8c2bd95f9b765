// Stand-in for the host app's AdapterDelegate: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.Cells.ParticipantCell;

import search.ParticipantsSearchHelper;

public class AdapterDelegate implements ParticipantsSearchHelper.Delegate, ParticipantCell.Delegate {
    public final Object adapter;

    public AdapterDelegate(Object adapter) {
        this.adapter = adapter;
    }
}
