// Stand-in for the host app's VerificationRequest: only the members this project calls.
package org.telegram.ui;

public class VerificationRequest {
    public AttachFragment fragment;
}
