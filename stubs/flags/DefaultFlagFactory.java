// Stand-in for the host app's DefaultFlagFactory: only the members this project calls.
package flags;

public class DefaultFlagFactory {
}
