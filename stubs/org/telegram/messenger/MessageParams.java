// Stand-in for the host app's MessageParams: only the members this project calls.
package org.telegram.messenger;

public class MessageParams {
}
