// Stand-in for Google datatransport's CctBackendFactory: only the members this project calls.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
