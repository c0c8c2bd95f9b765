// Stand-in for Google datatransport's TransportBackendDiscovery: only the members this project calls.
package com.google.android.datatransport.runtime.backends;

public class TransportBackendDiscovery {
}
