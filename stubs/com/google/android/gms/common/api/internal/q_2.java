// Stand-in for Play services' q_2: only the members this project calls.
package com.google.android.gms.common.api.internal;

public interface q_2 {
    void accept(Object client, Object source) throws android.os.RemoteException;
}
