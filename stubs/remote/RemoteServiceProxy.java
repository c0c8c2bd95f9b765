// Stand-in for the host app's RemoteServiceProxy: only the members this project calls.
package remote;

import internal.BinderProxy;

public class RemoteServiceProxy extends BinderProxy {
}
