// Stand-in for the host app's TrackGroupInfo: only the members this project calls.
package common;

public class TrackGroupInfo {
}
