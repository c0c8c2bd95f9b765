// Stand-in for Firebase's FirebasePhoneNumberVerificationRegistrar: only the members this project calls.
package com.google.firebase.pnv.internal;

public class FirebasePhoneNumberVerificationRegistrar {
    public static Object a(la.t_2 container) {
        return null;
    }
}
