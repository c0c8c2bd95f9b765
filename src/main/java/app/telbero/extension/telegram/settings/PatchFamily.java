package app.telbero.extension.telegram.settings;

import app.telbero.extension.shared.settings.BooleanSetting;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The patches TelbeRo is made of, by the name the patcher lists them under, each with the
 * switches that belong to it. The settings screen groups its switches by family, and the hooks
 * report what they did under their family's name ({@code HookStatus}).
 */
public enum PatchFamily {
    ADD_REPEAT("Add Repeat to the message menu", Settings.SELECT_BETWEEN),
    ALLOW_CHAT_BLUR("Allow chat blur on slower phones", Settings.ALLOW_CHAT_BLUR),
    AMOLED_BLACK("AMOLED black", Settings.AMOLED_BLACK),
    BOT_TOKEN_SIGN_IN("Bot token sign-in", Settings.BOT_TOKEN_SIGN_IN),
    DISABLE_ANALYTICS("Disable analytics", Settings.GHOST_MODE, Settings.GHOST_READS,
            Settings.GHOST_TYPING, Settings.GHOST_ONLINE, Settings.GHOST_STORIES,
            Settings.GHOST_BUTTON, Settings.POWER_OFF_ACCOUNTS, Settings.RECEIVE_ONLY),
    DISABLE_ARCHIVE_PULL("Disable archive pull-down"),
    DISABLE_CALL_DEBUG_UPLOAD("Disable call debug upload", Settings.RECORD_CALL_BUTTON),
    DISABLE_DRAFT_LINK_PREVIEWS("Disable draft link previews", Settings.LOCAL_SEARCH),
    FASTER_DOWNLOADS("Faster downloads", Settings.FASTER_UPLOADS),
    HIDE_CHANNEL_BAR_BUTTONS("Hide channel bar buttons", Settings.HIDE_CHANNEL_MUTE,
            Settings.HIDE_CHANNEL_SHARE),
    HIDE_CONTACTS_TAB("Hide Contacts tab", Settings.HIDE_CONTACTS_TAB, Settings.COMPACT_TAB_BAR,
            Settings.HIDE_NEW_MESSAGE, Settings.SIDE_MENU),
    HIDE_FOLDER_TAB_COUNTERS("Hide folder tab counters", Settings.FIT_ALL_TABS,
            Settings.HIDE_ACCOUNTS, Settings.HIDE_ALL_CHATS, Settings.LAUNCH_FOLDER,
            Settings.SORT_BY_DATE, Settings.SORT_OLDEST_FIRST),
    HIDE_GALLERY_CAMERA_TILE("Hide gallery camera tile", Settings.HIDE_GALLERY_CAMERA_TILE),
    HIDE_PHONE_NUMBER("Hide phone number", Settings.HIDE_PHONE_NUMBER,
            Settings.SHARE_NUMBER_UNTICKED),
    HIDE_POPULAR_APPS("Hide popular apps", Settings.BLOCK_NEW_CHATS,
            Settings.SEARCH_ONLY_MY_CHATS, Settings.SEARCH_STYLED_NAMES),
    HIDE_SEND_AS("Hide Send as button", Settings.HIDE_SEND_AS),
    HOLIDAY_LOOK("Holiday look all year"),
    KEEP_VIDEOS_MUTED("Keep videos muted on volume keys", Settings.VIDEO_STARTS_SILENT,
            Settings.VIDEO_EITHER_LANDSCAPE, Settings.VIDEO_ONLY_FROM_BUTTON),
    PLAY_VOICE_ONE_AT_A_TIME("Play voice messages one at a time", Settings.VOICE_ONE_AT_A_TIME,
            Settings.LOCKED_VOICE_GUARD),
    REPAIR_FIREBASE_PUSH("Repair Firebase push registration", Settings.REPAIR_FIREBASE_PUSH,
            Settings.KEEP_ALIVE_RUNNING),
    SAVE_DOWNLOADED_FILES("Save downloaded files"),
    TEST_SERVER_SIGN_IN("Test server sign-in", Settings.TEST_SERVER_SIGN_IN),
    UNIFIED_PUSH("UnifiedPush notifications", Settings.UNIFIED_PUSH, Settings.REACTION_ALERTS,
            Settings.REACTION_SOUND),
    VOICE_MUSIC_PLAYER("Voice messages in the music player", Settings.VOICE_MUSIC_PLAYER,
            Settings.PLAYBACK_POSITION);

    /** The name the patcher lists the patch under, in English (the settings screen translates it). */
    public final String patchName;

    /** The switches that belong to this patch, in the order the screen shows them. */
    public final List<BooleanSetting> switches;

    PatchFamily(String patchName, BooleanSetting... switches) {
        this.patchName = patchName;
        this.switches = Collections.unmodifiableList(Arrays.asList(switches));
    }

    /**
     * The names of the patches this build was made without, separated by new lines. The patcher
     * writes the list; a build it didn't touch carries every patch.
     */
    static String leftOut() {
        return "";
    }

    private static volatile Set<String> leftOutNames;

    /** Whether this patch is in the build. */
    public boolean inBuild() {
        Set<String> names = leftOutNames;
        if (names == null) {
            names = new HashSet<>(Arrays.asList(leftOut().split("\n")));
            leftOutNames = names;
        }
        return !names.contains(patchName);
    }

    /** Parts of a patch that other features build on; each is there when its patch is in the build. */
    public enum Capability {
        SIDE_MENU(HIDE_CONTACTS_TAB),
        KEEP_ALIVE_RUNNING(REPAIR_FIREBASE_PUSH),
        HIDDEN_ACCOUNTS(HIDE_FOLDER_TAB_COUNTERS),
        GHOST_MODE(DISABLE_ANALYTICS),
        FIT_TABS(HIDE_FOLDER_TAB_COUNTERS);

        /** The patch whose hooks this part is. */
        public final PatchFamily family;

        Capability(PatchFamily family) {
            this.family = family;
        }

        /** Whether the hooks of this part are installed in the app. */
        public boolean installed() {
            return family.inBuild();
        }
    }
}
