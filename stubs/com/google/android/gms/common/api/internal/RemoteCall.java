// Stand-in for Play services' RemoteCall: only the members this project calls.
package com.google.android.gms.common.api.internal;

public interface RemoteCall<A, R> {
    void accept(A client, R source);
}
