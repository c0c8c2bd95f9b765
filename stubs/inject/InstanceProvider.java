// Stand-in for the host app's InstanceProvider: only the members this project calls.
package inject;

public interface InstanceProvider {
    Object get();
}
