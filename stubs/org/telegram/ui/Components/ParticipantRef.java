// Stand-in for the host app's ParticipantRef: only the members this project calls.
package org.telegram.ui.Components;

public class ParticipantRef {
}
