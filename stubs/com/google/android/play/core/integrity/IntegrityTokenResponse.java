// Stand-in for Play Integrity's IntegrityTokenResponse: only the members this project calls.
package com.google.android.play.core.integrity;

public class IntegrityTokenResponse {
}
