// Stand-in for the host app's lj: only the members this project calls.
package org.telegram.messenger;

public class lj {
    /** Content type. */
    public int U;
    /** Message id, returned by f1(). */
    public int id;

    /** getId. */
    public int f1() {
        return id;
    }

    /** findAnimatedEmojiEmoticon: the stand-in's documents carry no emoticon, so null. */
    public static String U(org.telegram.tgnet.TLRPC.Document document) {
        return null;
    }

    /** currentAccount. */
    public int I1;
    /** forceUpdate. */
    public boolean K1;
    public org.telegram.tgnet.TLRPC.Message messageOwner;

    /** getFileName. */
    public String S0() {
        return null;
    }

    /** getDialogId. */
    public long A0() {
        return 0;
    }

    /** isMusic. */
    public boolean J3() {
        return false;
    }

    /** isVoice. */
    public boolean Q4() {
        return false;
    }

    /** Plays only once. */
    public boolean T4() {
        return false;
    }

    /** isRoundVideo. */
    public boolean i4() {
        return false;
    }
}
