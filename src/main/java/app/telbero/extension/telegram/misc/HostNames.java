/*
 * Translates member and resource names into the names that the org.telegram.messenger classes
 * actually carry at runtime, so that reflective lookups resolve. On first use, a built-in text
 * table is parsed into a Names instance that holds three maps. methodName and fieldName search
 * those maps across the owner's class and interface hierarchy, and return the name passed in
 * unchanged when nothing matches. The method, declaredMethod, field and declaredField wrappers
 * hand the translated name to the standard reflection calls. resource checks the table first and
 * then reads a static field of the R inner class. useTable can replace or clear the cached table
 * at any time; after clearing, the next lookup parses the built-in table again.
 */
package app.telbero.extension.telegram.misc;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static state: one cached Names, shared by every thread that calls the lookup methods.
 */
public final class HostNames {

    /**
     * Binary-name prefix of the R inner classes: appending a resource type such as "drawable"
     * gives "org.telegram.messenger.R$drawable", which resource loads when the table has no entry.
     */
    private static final String MESSENGER_R = "org.telegram.messenger.R$";
    /**
     * The parsed table, or null to mean "parse table() on next use". It is volatile so that the
     * unlocked read in names() sees an instance fully built under the lock.
     */
    private static volatile Names names;

    private HostNames() {
    }

    // Lines: "m owner name descriptor mapped", "f owner name mapped", "r type name hexId".
    public static String table() {
        // Each line ends with a newline, including the last one, and String.split drops the
        // trailing empty piece. Method entries carry only the parameter part of a descriptor, with
        // no return type, and must match parameterDescriptor output character for character. For
        // example, "m org.telegram.messenger.l5 postRunnable (Ljava/lang/Runnable;J) d" resolves
        // l5.postRunnable(Runnable, long) to "d". Overloads such as the three w7 loadFile lines
        // are told apart only by that descriptor. The last column of an r line is read as base 16.
        return "m org.telegram.messenger.a getInstance (I) a\n"
                + "m org.telegram.messenger.a getNotificationCenter () b\n"
                + "m org.telegram.messenger.a getUserConfig () d\n"
                + "m org.telegram.messenger.h0 bold () o\n"
                + "m org.telegram.messenger.AnimatedFileDrawableStream reset () d\n"
                + "m org.telegram.messenger.u0 startPushService () s\n"
                + "m org.telegram.messenger.n1 getInstance () i\n"
                + "m org.telegram.messenger.g2 getInstance (I) b\n"
                + "m org.telegram.messenger.q3 isChannel (Lorg/telegram/tgnet/TLRPC$Chat;) T\n"
                + "m org.telegram.messenger.a4 getInstance (I) f\n"
                + "m org.telegram.messenger.c5 getInstance (I) r\n"
                + "m org.telegram.messenger.i5 getDialogId (Lorg/telegram/tgnet/TLObject;) d\n"
                + "m org.telegram.messenger.i5 isChannel (Lorg/telegram/tgnet/TLRPC$Dialog;) y\n"
                + "m org.telegram.messenger.l5 postRunnable (Ljava/lang/Runnable;) c\n"
                + "m org.telegram.messenger.l5 postRunnable (Ljava/lang/Runnable;J) d\n"
                + "m org.telegram.messenger.w5 equals (Lorg/telegram/messenger/w5;) a\n"
                + "m org.telegram.messenger.x5 getInstance (I) q\n"
                + "m org.telegram.messenger.w7 getInstance (I) G\n"
                + "m org.telegram.messenger.w7 loadFile (Lorg/telegram/messenger/gc;Ljava/lang/Object;Ljava/lang/String;II) V\n"
                + "m org.telegram.messenger.w7 loadFile (Lorg/telegram/tgnet/TLRPC$Document;Ljava/lang/Object;II) W\n"
                + "m org.telegram.messenger.w7 loadFile (Lorg/telegram/tgnet/TLRPC$Document;Lorg/telegram/messenger/nw;Lorg/telegram/messenger/a30;Lorg/telegram/tgnet/TLRPC$TL_fileLocationToBeDeprecated;Lorg/telegram/messenger/gc;Ljava/lang/Object;Ljava/lang/String;JII) X\n"
                + "m org.telegram.messenger.z7 getInstance () j\n"
                + "m org.telegram.messenger.z7 w (Ljava/lang/String;) l\n"
                + "m org.telegram.messenger.q8 getInstance (I) n\n"
                + "m org.telegram.messenger.w9 getInstance (I) c\n"
                + "m org.telegram.messenger.na getInstance (I) a\n"
                + "m org.telegram.messenger.ub run () d\n"
                + "m org.telegram.messenger.fc getInstance () D\n"
                + "m org.telegram.messenger.gc getForDocument (Lorg/telegram/tgnet/TLRPC$Document;) b\n"
                + "m org.telegram.messenger.gc getForDocument (Lorg/telegram/tgnet/TLRPC$PhotoSize;Lorg/telegram/tgnet/TLRPC$Document;) c\n"
                + "m org.telegram.messenger.gc getForDocument (Lorg/telegram/tgnet/TLRPC$VideoSize;Lorg/telegram/tgnet/TLRPC$Document;) d\n"
                + "m org.telegram.messenger.gc getForPhoto (Lorg/telegram/tgnet/TLRPC$FileLocation;ILorg/telegram/tgnet/TLRPC$Photo;Lorg/telegram/tgnet/TLRPC$Document;Lorg/telegram/tgnet/TLRPC$InputPeer;IILorg/telegram/tgnet/TLRPC$InputStickerSet;Ljava/lang/String;) h\n"
                + "m org.telegram.messenger.gc getForPhoto (Lorg/telegram/tgnet/TLRPC$PhotoSize;Lorg/telegram/tgnet/TLRPC$Photo;) i\n"
                + "m org.telegram.messenger.gc getForPhoto (Lorg/telegram/tgnet/TLRPC$VideoSize;Lorg/telegram/tgnet/TLRPC$Photo;) j\n"
                + "m org.telegram.messenger.gc getSize () r\n"
                + "m org.telegram.messenger.hd formatString (I[Ljava/lang/Object;) Z\n"
                + "m org.telegram.messenger.hd formatString (Ljava/lang/String;Ljava/lang/String;I[Ljava/lang/Object;) a0\n"
                + "m org.telegram.messenger.hd getInstance () E0\n"
                + "m org.telegram.messenger.sd getInstance (I) f\n"
                + "m org.telegram.messenger.sd update () t\n"
                + "m org.telegram.messenger.af reset () e\n"
                + "m org.telegram.messenger.gf reset () e\n"
                + "m org.telegram.messenger.MediaController getFileName (Landroid/net/Uri;) A\n"
                + "m org.telegram.messenger.MediaController getInstance () B\n"
                + "m org.telegram.messenger.vi getInstance (I) b0\n"
                + "m org.telegram.messenger.lj equals (Lorg/telegram/messenger/lj;) T\n"
                + "m org.telegram.messenger.lj findAnimatedEmojiEmoticon (Lorg/telegram/tgnet/TLRPC$Document;) U\n"
                + "m org.telegram.messenger.lj findAnimatedEmojiEmoticon (Lorg/telegram/tgnet/TLRPC$Document;Ljava/lang/String;Ljava/lang/Integer;) V\n"
                + "m org.telegram.messenger.lj getChat (Ljava/util/AbstractMap;La0/h;J) w0\n"
                + "m org.telegram.messenger.lj getDialogId () A0\n"
                + "m org.telegram.messenger.lj getDialogId (Lorg/telegram/tgnet/TLRPC$Message;) B0\n"
                + "m org.telegram.messenger.lj getFileName () S0\n"
                + "m org.telegram.messenger.lj getFileName (Lorg/telegram/tgnet/TLRPC$Message;) T0\n"
                + "m org.telegram.messenger.lj getFileName (Lorg/telegram/tgnet/TLRPC$MessageMedia;) U0\n"
                + "m org.telegram.messenger.lj getId () f1\n"
                + "m org.telegram.messenger.lj getPeerId (Lorg/telegram/tgnet/TLRPC$Peer;) C1\n"
                + "m org.telegram.messenger.lj getSize () T1\n"
                + "m org.telegram.messenger.lj getUser (Ljava/util/AbstractMap;La0/h;J) e2\n"
                + "m org.telegram.messenger.lj getUserName (Lorg/telegram/tgnet/TLObject;Ljava/util/ArrayList;I) f2\n"
                + "m org.telegram.messenger.vp deleteMessagesByPush (JJLjava/util/ArrayList;) c0\n"
                + "m org.telegram.messenger.vp equals (Lorg/telegram/tgnet/TLRPC$MessageMedia;Lorg/telegram/tgnet/TLRPC$MessageMedia;) t0\n"
                + "m org.telegram.messenger.vp getChat (Ljava/lang/Long;) M0\n"
                + "m org.telegram.messenger.vp getInputUser (J) o1\n"
                + "m org.telegram.messenger.vp getInputUser (Lorg/telegram/tgnet/TLRPC$InputPeer;) p1\n"
                + "m org.telegram.messenger.vp getInputUser (Lorg/telegram/tgnet/TLRPC$User;) q1\n"
                + "m org.telegram.messenger.vp getInstance (I) s1\n"
                + "m org.telegram.messenger.vp getUser (Ljava/lang/Long;) a2\n"
                + "m org.telegram.messenger.zr run (Z) i\n"
                + "m org.telegram.messenger.hs getChat (J) O\n"
                + "m org.telegram.messenger.hs getDatabase () R\n"
                + "m org.telegram.messenger.hs getInstance (I) a0\n"
                + "m org.telegram.messenger.hs getStorageQueue () i0\n"
                + "m org.telegram.messenger.hs getUser (J) j0\n"
                + "m org.telegram.messenger.hs localSearch (ILjava/lang/String;Ljava/util/ArrayList;Ljava/util/ArrayList;Ljava/util/ArrayList;Ljava/util/ArrayList;I) M0\n"
                + "m org.telegram.messenger.hs reset () s1\n"
                + "m org.telegram.messenger.ys getInstance (I) f\n"
                + "m org.telegram.messenger.ys postNotificationName (I[Ljava/lang/Object;) k\n"
                + "m org.telegram.messenger.jt call () a\n"
                + "m org.telegram.messenger.mt getInstance (I) t\n"
                + "m org.telegram.messenger.mt processNewMessages (Ljava/util/ArrayList;ZZLjava/util/concurrent/CountDownLatch;) K\n"
                + "m org.telegram.messenger.mt removeDeletedMessagesFromNotifications (La0/h;Z) M\n"
                + "m org.telegram.messenger.qu layout (I) l0\n"
                + "m org.telegram.messenger.av getFileName () o0\n"
                + "m org.telegram.messenger.bv getFileName () o0\n"
                + "m org.telegram.messenger.kv offset (Lorg/telegram/messenger/sv;) j0\n"
                + "m org.telegram.messenger.nv getFileName () o0\n"
                + "m org.telegram.messenger.tv layout (Lorg/telegram/messenger/tv;) J\n"
                + "m org.telegram.messenger.mw getInstance (I) i\n"
                + "m org.telegram.messenger.qz getInstance (I) C\n"
                + "m org.telegram.messenger.uz getInstance (I) e\n"
                + "m org.telegram.messenger.yz read () b\n"
                + "m org.telegram.messenger.c20 getClientUserId () e\n"
                + "m org.telegram.messenger.c20 getCurrentUser () f\n"
                + "m org.telegram.messenger.c20 getInstance (I) i\n"
                + "m org.telegram.messenger.c20 isClientActivated () p\n"
                + "m org.telegram.messenger.f20 update (Lorg/telegram/tgnet/TLRPC$User;Lorg/telegram/tgnet/TLRPC$User;) b\n"
                + "m org.telegram.messenger.g20 getUserName (Lorg/telegram/tgnet/TLRPC$User;) p\n"
                + "m org.telegram.messenger.i20 run (Ljava/lang/Object;Ljava/lang/Object;) a\n"
                + "m org.telegram.messenger.k20 run (Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;) a\n"
                + "m org.telegram.messenger.m20 run (Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;) a\n"
                + "m org.telegram.messenger.p20 run (Ljava/lang/Object;) a\n"
                + "m org.telegram.messenger.q20 run (Ljava/lang/Object;) a\n"
                + "m org.telegram.messenger.u20 copy () a\n"
                + "f org.telegram.messenger.a Instance b\n"
                + "f org.telegram.messenger.a currentAccount a\n"
                + "f org.telegram.messenger.c currentAccount a\n"
                + "f org.telegram.messenger.c hash c\n"
                + "f org.telegram.messenger.c open d\n"
                + "f org.telegram.messenger.f0 name a\n"
                + "f org.telegram.messenger.AnimatedFileDrawableStream currentAccount f\n"
                + "f org.telegram.messenger.AnimatedFileDrawableStream document c\n"
                + "f org.telegram.messenger.AnimatedFileDrawableStream preview w\n"
                + "f org.telegram.messenger.i0 value c\n"
                + "f org.telegram.messenger.q1 contacts a\n"
                + "f org.telegram.messenger.d2 preview N\n"
                + "f org.telegram.messenger.g2 Instance b\n"
                + "f org.telegram.messenger.j2 button a\n"
                + "f org.telegram.messenger.n2 APP_HASH e\n"
                + "f org.telegram.messenger.n2 APP_ID d\n"
                + "f org.telegram.messenger.a3 currentAccount a\n"
                + "f org.telegram.messenger.o3 call b\n"
                + "f org.telegram.messenger.o3 currentAccount C\n"
                + "f org.telegram.messenger.o3 thumbs h\n"
                + "f org.telegram.messenger.b4 deleted i\n"
                + "f org.telegram.messenger.z4 first_name i\n"
                + "f org.telegram.messenger.z4 key b\n"
                + "f org.telegram.messenger.z4 last_name j\n"
                + "f org.telegram.messenger.z4 user m\n"
                + "f org.telegram.messenger.b5 id a\n"
                + "f org.telegram.messenger.b5 name c\n"
                + "f org.telegram.messenger.b5 phone d\n"
                + "f org.telegram.messenger.c5 Instance s0\n"
                + "f org.telegram.messenger.c5 contacts f0\n"
                + "f org.telegram.messenger.w5 sizes b\n"
                + "f org.telegram.messenger.x5 Instance U\n"
                + "f org.telegram.messenger.x5 downloadingFiles H\n"
                + "f org.telegram.messenger.x5 recentDownloadingFiles I\n"
                + "f org.telegram.messenger.y5 id c\n"
                + "f org.telegram.messenger.d6 size c\n"
                + "f org.telegram.messenger.e6 code c\n"
                + "f org.telegram.messenger.d7 length b\n"
                + "f org.telegram.messenger.f7 offset e\n"
                + "f org.telegram.messenger.g7 currentAccount R\n"
                + "f org.telegram.messenger.g7 key h0\n"
                + "f org.telegram.messenger.g7 state Y\n"
                + "f org.telegram.messenger.w7 Instance M\n"
                + "f org.telegram.messenger.z7 Instance j\n"
                + "f org.telegram.messenger.e8 currentAccount b\n"
                + "f org.telegram.messenger.q8 Instance s\n"
                + "f org.telegram.messenger.r8 currentAccount x\n"
                + "f org.telegram.messenger.x8 key y\n"
                + "f org.telegram.messenger.x8 state m\n"
                + "f org.telegram.messenger.s9 currentAccount a\n"
                + "f org.telegram.messenger.w9 Instance h\n"
                + "f org.telegram.messenger.ma currentAccount c\n"
                + "f org.telegram.messenger.ma messages a\n"
                + "f org.telegram.messenger.na Instance g\n"
                + "f org.telegram.messenger.na currentAccount a\n"
                + "f org.telegram.messenger.tb currentAccount o\n"
                + "f org.telegram.messenger.tb key d\n"
                + "f org.telegram.messenger.tb keys x\n"
                + "f org.telegram.messenger.tb size k\n"
                + "f org.telegram.messenger.tb url e\n"
                + "f org.telegram.messenger.bc drawable a\n"
                + "f org.telegram.messenger.bc key b\n"
                + "f org.telegram.messenger.cc photo a\n"
                + "f org.telegram.messenger.fc Instance N\n"
                + "f org.telegram.messenger.gc document i\n"
                + "f org.telegram.messenger.gc key c\n"
                + "f org.telegram.messenger.gc photo l\n"
                + "f org.telegram.messenger.gc photoId s\n"
                + "f org.telegram.messenger.mc size h\n"
                + "f org.telegram.messenger.ImageReceiver currentAccount d\n"
                + "f org.telegram.messenger.qc value i\n"
                + "f org.telegram.messenger.dd name a\n"
                + "f org.telegram.messenger.dd version h\n"
                + "f org.telegram.messenger.hd Instance d0\n"
                + "f org.telegram.messenger.rd account e\n"
                + "f org.telegram.messenger.rd mid b\n"
                + "f org.telegram.messenger.sd Instance P\n"
                + "f org.telegram.messenger.ze height t\n"
                + "f org.telegram.messenger.ze width s\n"
                + "f org.telegram.messenger.ef currentAccount a\n"
                + "f org.telegram.messenger.gf height G\n"
                + "f org.telegram.messenger.gf size H\n"
                + "f org.telegram.messenger.gf width F\n"
                + "f org.telegram.messenger.kf document J\n"
                + "f org.telegram.messenger.kf height F\n"
                + "f org.telegram.messenger.kf id B\n"
                + "f org.telegram.messenger.kf photo K\n"
                + "f org.telegram.messenger.kf size G\n"
                + "f org.telegram.messenger.kf width E\n"
                + "f org.telegram.messenger.lf currentAccount c\n"
                + "f org.telegram.messenger.MediaController Instance f2\n"
                + "f org.telegram.messenger.qi id e\n"
                + "f org.telegram.messenger.ui documents a\n"
                + "f org.telegram.messenger.vi Instance X1\n"
                + "f org.telegram.messenger.xi message a\n"
                + "f org.telegram.messenger.dj flags l\n"
                + "f org.telegram.messenger.gj messages d\n"
                + "f org.telegram.messenger.ij code I\n"
                + "f org.telegram.messenger.ij height w\n"
                + "f org.telegram.messenger.kj code d\n"
                + "f org.telegram.messenger.lj currentAccount I1\n"
                + "f org.telegram.messenger.lj deleted Z\n"
                + "f org.telegram.messenger.lj forceUpdate K1\n"
                + "f org.telegram.messenger.lj isReactionPush I\n"
                + "f org.telegram.messenger.lj preview r1\n"
                + "f org.telegram.messenger.nj messages e\n"
                + "f org.telegram.messenger.nj out a\n"
                + "f org.telegram.messenger.pj noforwards s\n"
                + "f org.telegram.messenger.wo chats b\n"
                + "f org.telegram.messenger.ap color m\n"
                + "f org.telegram.messenger.ap flags g\n"
                + "f org.telegram.messenger.ap id a\n"
                + "f org.telegram.messenger.ap name b\n"
                + "f org.telegram.messenger.ap order f\n"
                + "f org.telegram.messenger.fp id a\n"
                + "f org.telegram.messenger.kp id c\n"
                + "f org.telegram.messenger.lp hash b\n"
                + "f org.telegram.messenger.mp action c\n"
                + "f org.telegram.messenger.op currentAccount a\n"
                + "f org.telegram.messenger.pp currentAccount a\n"
                + "f org.telegram.messenger.rp messages a\n"
                + "f org.telegram.messenger.vp Instance F8\n"
                + "f org.telegram.messenger.vp chats b\n"
                + "f org.telegram.messenger.vp users d\n"
                + "f org.telegram.messenger.hs Instance f0\n"
                + "f org.telegram.messenger.hs contacts U\n"
                + "f org.telegram.messenger.ys Instance T5\n"
                + "f org.telegram.messenger.ys currentAccount o\n"
                + "f org.telegram.messenger.ys replaceMessagesObjects l0\n"
                + "f org.telegram.messenger.jt chat f\n"
                + "f org.telegram.messenger.jt id a\n"
                + "f org.telegram.messenger.jt name d\n"
                + "f org.telegram.messenger.jt notification g\n"
                + "f org.telegram.messenger.jt user e\n"
                + "f org.telegram.messenger.lt date e\n"
                + "f org.telegram.messenger.mt Instance q0\n"
                + "f org.telegram.messenger.ot currentAccount a\n"
                + "f org.telegram.messenger.fu layout a\n"
                + "f org.telegram.messenger.hu document s\n"
                + "f org.telegram.messenger.hu photo h\n"
                + "f org.telegram.messenger.hu w I\n"
                + "f org.telegram.messenger.ku padding c\n"
                + "f org.telegram.messenger.lu flags b\n"
                + "f org.telegram.messenger.lu text a\n"
                + "f org.telegram.messenger.mu size h0\n"
                + "f org.telegram.messenger.ou padding b\n"
                + "f org.telegram.messenger.pu layout p\n"
                + "f org.telegram.messenger.pu text a\n"
                + "f org.telegram.messenger.pu width e\n"
                + "f org.telegram.messenger.ru button a\n"
                + "f org.telegram.messenger.ru v h\n"
                + "f org.telegram.messenger.uu texts Z\n"
                + "f org.telegram.messenger.uu title Y\n"
                + "f org.telegram.messenger.xu document X\n"
                + "f org.telegram.messenger.bv photo s0\n"
                + "f org.telegram.messenger.cv content p0\n"
                + "f org.telegram.messenger.cv text X\n"
                + "f org.telegram.messenger.cv texts Y\n"
                + "f org.telegram.messenger.hv title b0\n"
                + "f org.telegram.messenger.iv text X\n"
                + "f org.telegram.messenger.iv texts Y\n"
                + "f org.telegram.messenger.kv text X\n"
                + "f org.telegram.messenger.kv texts Z\n"
                + "f org.telegram.messenger.nv document s0\n"
                + "f org.telegram.messenger.ov animator f\n"
                + "f org.telegram.messenger.pv flags b\n"
                + "f org.telegram.messenger.sv layout b\n"
                + "f org.telegram.messenger.tv currentAccount a\n"
                + "f org.telegram.messenger.tv height A\n"
                + "f org.telegram.messenger.wv flags d\n"
                + "f org.telegram.messenger.wv length c\n"
                + "f org.telegram.messenger.cz messages z\n"
                + "f org.telegram.messenger.cz peer a\n"
                + "f org.telegram.messenger.hz peer g\n"
                + "f org.telegram.messenger.lz title f\n"
                + "f org.telegram.messenger.oz document g\n"
                + "f org.telegram.messenger.oz game h\n"
                + "f org.telegram.messenger.oz invoice m\n"
                + "f org.telegram.messenger.oz message a\n"
                + "f org.telegram.messenger.oz peer p\n"
                + "f org.telegram.messenger.oz photo d\n"
                + "f org.telegram.messenger.oz user f\n"
                + "f org.telegram.messenger.qz Instance L\n"
                + "f org.telegram.messenger.sz ping b\n"
                + "f org.telegram.messenger.uz Instance E\n"
                + "f org.telegram.messenger.a00 drawable c\n"
                + "f org.telegram.messenger.c00 height f\n"
                + "f org.telegram.messenger.c00 width e\n"
                + "f org.telegram.messenger.k00 name b\n"
                + "f org.telegram.messenger.l10 code a\n"
                + "f org.telegram.messenger.p10 question a\n"
                + "f org.telegram.messenger.y10 bot a\n"
                + "f org.telegram.messenger.y10 date d\n"
                + "f org.telegram.messenger.y10 hash b\n"
                + "f org.telegram.messenger.t10 currentAccount a\n"
                + "f org.telegram.messenger.c20 Instance u0\n"
                + "f org.telegram.messenger.c20 selectedAccount t0\n"
                + "f org.telegram.messenger.f20 currentAccount a\n"
                + "f org.telegram.messenger.u20 H V\n"
                + "f org.telegram.messenger.u20 color l\n"
                + "f org.telegram.messenger.u20 document B\n"
                + "f org.telegram.messenger.u20 height g\n"
                + "f org.telegram.messenger.u20 media N\n"
                + "f org.telegram.messenger.u20 text j\n"
                + "f org.telegram.messenger.u20 width f\n"
                + "f org.telegram.messenger.v20 flags a\n"
                + "f org.telegram.messenger.v20 height m\n"
                + "f org.telegram.messenger.v20 offset f\n"
                + "f org.telegram.messenger.v20 width l\n"
                + "f org.telegram.messenger.w20 account S\n"
                + "f org.telegram.messenger.w20 bitrate m\n"
                + "f org.telegram.messenger.w20 key y\n"
                + "f org.telegram.messenger.VideoEncodingService currentAccount c\n"
                + "f org.telegram.messenger.a30 mime_type e\n"
                + "f org.telegram.messenger.a30 size d\n"
                + "f org.telegram.messenger.a30 url a\n"
                + "r drawable authorize 7f08009d\n"
                + "r drawable call 7f0800bf\n"
                + "r drawable msg_admins 7f080531\n"
                + "r drawable msg_archive 7f080533\n"
                + "r drawable msg_archive_hide 7f080535\n"
                + "r drawable msg_calls 7f080553\n"
                + "r drawable msg_contacts 7f080564\n"
                + "r drawable msg_download 7f080572\n"
                + "r drawable msg_edit 7f080574\n"
                + "r drawable msg_language 7f0805c2\n"
                + "r drawable msg_openprofile 7f08060a\n"
                + "r drawable msg_saved 7f08065f\n"
                + "r drawable msg_settings 7f080668\n"
                + "r drawable msg_settings_old 7f080669\n"
                + "r drawable notification 7f0806c4\n"
                + "r drawable star 7f0807ec\n"
                + "r drawable system 7f080803\n"
                + "r id alertTitle 7f09004c\n"
                + "r id button 7f090060\n"
                + "r id buttonPanel 7f090061\n"
                + "r id contact 7f090083\n"
                + "r id content 7f090091\n"
                + "r id date 7f090098\n"
                + "r id email 7f0900a6\n"
                + "r id home 7f0900c1\n"
                + "r id message 7f090101\n"
                + "r id name 7f090142\n"
                + "r id none 7f090144\n"
                + "r id off 7f09014a\n"
                + "r id on 7f09014d\n"
                + "r id photo 7f09015d\n"
                + "r id screen 7f090173\n"
                + "r id text 7f0901bc\n"
                + "r id title 7f0901c9\n"
                + "r id url 7f0901d5\n"
                + "r raw copy 7f0e0039\n"
                + "r raw forward 7f0e005b\n"
                + "r string Accept 7f0ffedd\n"
                + "r string Back 7f0ffb1c\n"
                + "r string Bold 7f0ffac7\n"
                + "r string Bot 7f0ff8c4\n"
                + "r string Call 7f0ff6ba\n"
                + "r string Calls 7f0ff694\n"
                + "r string Cancel 7f0ff68d\n"
                + "r string Close 7f0ff469\n"
                + "r string Contacts 7f0ff364\n"
                + "r string Copy 7f0ff357\n"
                + "r string Downloading 7f0ff1b1\n"
                + "r string Import 7f0fe990\n"
                + "r string Info 7f0fe94c\n"
                + "r string Location 7f0fe794\n"
                + "r string Music 7f0fe5de\n"
                + "r string None 7f0fe518\n"
                + "r string Notifications 7f0fe453\n"
                + "r string OK 7f0fe3f6\n"
                + "r string PushChatReactNotext 7f0fdf05\n"
                + "r string PushChatReactText 7f0fdefd\n"
                + "r string PushReactNoText 7f0fdeeb\n"
                + "r string PushReactText 7f0fded5\n"
                + "r string Regular 7f0fde20\n"
                + "r string Retry 7f0fdd05\n"
                + "r string SETTINGS 7f0fdcc0\n"
                + "r string Save 7f0fdc9b\n"
                + "r string Search 7f0fdc2d\n"
                + "r string Send 7f0fdb69\n"
                + "r string Settings 7f0fdad8\n"
                + "r string Theme 7f0fd5bf\n"
                + "r string Typing 7f0fd4af\n"
                + "r string Undo 7f0fd490\n"
                + "r string Unlock 7f0fd485\n";
    }

    /**
     * Resolves through getMethod, which finds public methods declared on the owner or inherited.
     * The same parameterTypes choose the mapped name and drive the lookup, so pass the exact
     * declared types: Object.class and a subclass give different descriptors. Throws
     * NoSuchMethodException when the mapped name with those types is not public on the owner.
     */
    public static Method method(Class<?> owner, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        return owner.getMethod(methodName(owner, name, parameterTypes), parameterTypes);
    }

    /**
     * getDeclaredMethod searches only the owner itself, at any access level. methodName may have
     * taken the mapping from a supertype's entry, so the owner must itself declare the method
     * under the mapped name, or NoSuchMethodException is thrown.
     */
    public static Method declaredMethod(Class<?> owner, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        return owner.getDeclaredMethod(methodName(owner, name, parameterTypes), parameterTypes);
    }

    /**
     * getField returns a public field of the owner or of a supertype, looked up under the mapped
     * name.
     */
    public static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        return owner.getField(fieldName(owner, name));
    }

    /**
     * Looks up the mapped name among the fields the owner itself declares, at any access level;
     * inherited fields are not found here.
     */
    public static Field declaredField(Class<?> owner, String name) throws NoSuchFieldException {
        return owner.getDeclaredField(fieldName(owner, name));
    }

    /**
     * Returns a resource id for the given type and name, such as ("string", "Cancel"). A table
     * entry wins. Otherwise the id comes from the static int field of the R inner class for that
     * type, loaded and initialized through the given loader. When neither exists,
     * ClassNotFoundException or NoSuchFieldException propagates; both are
     * ReflectiveOperationException subclasses.
     */
    public static int resource(ClassLoader loader, String type, String name)
            throws ReflectiveOperationException {
        // The key is built as "type/name", the same form that Names.parse stores for r lines, for
        // example "drawable/star".
        Integer id = names().resources.get(type + "/" + name);
        if (id != null) return id;
        // The fallback uses the name as given, with no translation. getInt(null) is valid because
        // R fields are static.
        return Class.forName(MESSENGER_R + type, true, loader).getField(name).getInt(null);
    }

    public static boolean named(Method method, String obfuscatedName) {
        return method.getName().equals(methodName(method.getDeclaringClass(), obfuscatedName,
                method.getParameterTypes()));
    }

    /**
     * Walks the owner's supertypes nearest first. The first type whose "class name" key has an
     * entry with an equal parameter descriptor decides the result. For example, a class extending
     * org.telegram.messenger.l5 that asks for "postRunnable" with (Runnable.class) finds no key
     * for itself. It then finds l5's two entries, compares "(Ljava/lang/Runnable;)" with each
     * descriptor, and returns "c".
     */
    public static String methodName(Class<?> owner, String obfuscatedName,
                                    Class<?>... parameterTypes) {
        Names names = names();
        // When the table has no method lines, this skips building the descriptor and walking the
        // hierarchy.
        if (!names.methods.isEmpty()) {
            // Built once, outside the loop, because it depends only on parameterTypes and not on
            // the type being checked.
            String signature = parameterDescriptor(parameterTypes);
            for (Class<?> type : supertypes(owner)) {
                // getName gives the binary name, using "$" for nested classes, which is the form
                // the table's owner column uses.
                List<String[]> entries = names.methods.get(type.getName() + " " + obfuscatedName);
                if (entries == null) continue;
                for (String[] entry : entries) {
                    // An exact string comparison: no widening or boxing is considered, so
                    // int.class never matches an Integer entry.
                    if (entry[0].equals(signature)) return entry[1];
                }
            }
        }
        // With no match, the name passed in is returned, so members without an entry resolve under
        // their own name.
        return obfuscatedName;
    }

    /**
     * Same nearest-first search as methodName, but fields are keyed by owner and name alone, with
     * no type. For example, looking up "users" on org.telegram.messenger.vp, or on a subclass of
     * it, returns "d".
     */
    public static String fieldName(Class<?> owner, String obfuscatedName) {
        Names names = names();
        if (!names.fields.isEmpty()) {
            for (Class<?> type : supertypes(owner)) {
                // Despite its name, this local holds the translated name taken from the table.
                String obfuscated = names.fields.get(type.getName() + " " + obfuscatedName);
                if (obfuscated != null) return obfuscated;
            }
        }
        return obfuscatedName;
    }

    /**
     * Breadth-first walk from the owner: first the owner, then its superclass, then its interfaces
     * in getInterfaces order, and onward level by level. The result order sets precedence, so an
     * entry on a nearer type wins over one on a farther type. An interface owner has no
     * superclass, so only its superinterfaces follow it.
     */
    private static List<Class<?>> supertypes(Class<?> owner) {
        List<Class<?>> result = new ArrayList<>();
        Set<Class<?>> seen = new HashSet<>();
        ArrayDeque<Class<?>> queue = new ArrayDeque<>();
        queue.add(owner);
        while (!queue.isEmpty()) {
            Class<?> type = queue.poll();
            // An interface reachable through several paths is queued more than once; the seen set
            // lists it only at its first, nearest position.
            if (!seen.add(type)) continue;
            result.add(type);
            // getSuperclass returns null for Object, interfaces and primitives, which ends that
            // branch of the walk.
            if (type.getSuperclass() != null) queue.add(type.getSuperclass());
            Collections.addAll(queue, type.getInterfaces());
        }
        return result;
    }

    /**
     * Concatenates one JVM descriptor per type inside parentheses, with no return type, to match
     * the table's descriptor column. For example, (String.class, int.class) gives
     * "(Ljava/lang/String;I)", and no arguments gives "()".
     */
    public static String parameterDescriptor(Class<?>... parameterTypes) {
        StringBuilder signature = new StringBuilder("(");
        for (Class<?> type : parameterTypes) signature.append(descriptor(type));
        return signature.append(')').toString();
    }

    /**
     * Checked before the primitives because an array's getName is already in descriptor form with
     * dots. For example, Object[].class gives "[Ljava.lang.Object;", which the replace turns into
     * "[Ljava/lang/Object;", as used by hd formatString's entry. int[].class gives "[I", which is
     * unchanged.
     */
    private static String descriptor(Class<?> type) {
        if (type.isArray()) return type.getName().replace('.', '/');
        if (type == int.class) return "I";
        // long is "J" and boolean is "Z", so these do not follow the first letter of the type
        // name.
        if (type == long.class) return "J";
        if (type == boolean.class) return "Z";
        if (type == byte.class) return "B";
        if (type == char.class) return "C";
        if (type == short.class) return "S";
        if (type == float.class) return "F";
        if (type == double.class) return "D";
        if (type == void.class) return "V";
        // Nested classes keep their "$", so TLRPC.Chat becomes "Lorg/telegram/tgnet/TLRPC$Chat;",
        // as written in the table.
        return "L" + type.getName().replace('.', '/') + ";";
    }

    /**
     * Double-checked lazy parse. The unlocked read returns the cached value on the fast path.
     * Under the lock the field is read again, because another thread may have parsed it in the
     * meantime, so each null state is parsed at most once. Callers keep the returned instance in a
     * local, so one lookup works on a single table even if useTable runs during it.
     */
    private static Names names() {
        Names current = names;
        if (current != null) return current;
        synchronized (HostNames.class) {
            current = names;
            if (current == null) {
                names = current = Names.parse(table());
            }
            return current;
        }
    }

    /**
     * Replaces the table for every later lookup, with parsing done under the same lock that
     * names() uses. Passing null clears the cache, so the next lookup parses the built-in table()
     * again. A table with no valid lines yields empty maps, so every name maps to itself and
     * resource always takes the R fallback.
     */
    public static void useTable(String table) {
        synchronized (HostNames.class) {
            names = table == null ? null : Names.parse(table);
        }
    }

    /**
     * Parsed form of a table, kept in three maps. Within this class, only parse fills them, before
     * the instance is published through the volatile field.
     */
    public static final class Names {
        /**
         * Key is "owner name"; the value lists {descriptor, mapped name} pairs, because overloads
         * share one key.
         */
        final Map<String, List<String[]>> methods = new HashMap<>();
        /**
         * Key is "owner name"; the value is the mapped field name. A repeated key keeps the value
         * from the later line.
         */
        final Map<String, String> fields = new HashMap<>();
        /**
         * Key is "type/name"; the value is the resource id.
         */
        final Map<String, Integer> resources = new HashMap<>();

        private Names() {
        }

        /**
         * Splits the table into lines and each line into space-separated columns, then files it by
         * its first column. Lines with fewer than four columns, such as blank or partial lines,
         * are skipped, as are lines with unknown tags. A null table gives empty maps, not an
         * exception.
         */
        public static Names parse(String table) {
            Names names = new Names();
            if (table == null) return names;
            for (String line : table.split("\n")) {
                // The split is on a single space, so two spaces in a row produce an empty column
                // and shift the rest. Columns beyond the ones read are ignored.
                String[] parts = line.split(" ");
                if (parts.length < 4) continue;
                switch (parts[0]) {
                    case "m":
                        // An m line needs a fifth column for the mapped name. The continue here
                        // moves the enclosing for loop on to the next line.
                        if (parts.length < 5) continue;
                        // Sized for the usual single entry. Lines that repeat a key and descriptor
                        // are appended in table order, and methodName returns the first one.
                        names.methods.computeIfAbsent(parts[1] + " " + parts[2], ignored ->
                                new ArrayList<>(1)).add(new String[]{parts[3], parts[4]});
                        break;
                    case "f":
                        names.fields.put(parts[1] + " " + parts[2], parts[3]);
                        break;
                    case "r":
                        try {
                            // The value is read as a long and then narrowed to int, so eight hex
                            // digits with the top bit set keep their 32-bit pattern, for example
                            // "ffffffff" becomes -1. Integer.parseInt with radix 16 would throw
                            // for such values. With more than eight digits, the high bits are
                            // dropped.
                            names.resources.put(parts[1] + "/" + parts[2],
                                    (int) Long.parseLong(parts[3], 16));
                        } catch (NumberFormatException ignored) {
                        }
                        break;
                    default:
                        break;
                }
            }
            return names;
        }
    }
}
