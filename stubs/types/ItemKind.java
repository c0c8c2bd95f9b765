// Stand-in for the host app's ItemKind: only the members this project calls.
package types;

public enum ItemKind {
}
