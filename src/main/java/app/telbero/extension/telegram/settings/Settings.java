package app.telbero.extension.telegram.settings;

import app.telbero.extension.shared.settings.BaseSettings;
import app.telbero.extension.shared.settings.BooleanSetting;
import app.telbero.extension.shared.settings.IntegerSetting;
import app.telbero.extension.shared.settings.StringSetting;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * TelbeRo's settings for Telegram. Every feature is off until it is switched on; the parts of
 * ghost mode are on, so turning ghost mode on holds back every kind of request it knows. Text
 * settings are empty by default, which means "no choice": Telegram's own behaviour.
 */
@SuppressWarnings("unused")
public class Settings extends BaseSettings {

    // On/off.
    public static final BooleanSetting ALLOW_CHAT_BLUR = new BooleanSetting("telbero_allow_chat_blur", FALSE);
    public static final BooleanSetting AMOLED_BLACK = new BooleanSetting("telbero_amoled_black", FALSE);
    public static final BooleanSetting BLOCK_NEW_CHATS = new BooleanSetting("telbero_block_new_chats", FALSE);
    public static final BooleanSetting BOT_TOKEN_SIGN_IN = new BooleanSetting("telbero_bot_token_sign_in", FALSE);
    /** Asks GitHub once a day for a newer release; off until the person opts in. */
    public static final BooleanSetting CHECK_FOR_RELEASES = new BooleanSetting("telbero_check_for_releases", FALSE);
    public static final BooleanSetting COMPACT_TAB_BAR = new BooleanSetting("telbero_compact_tab_bar", FALSE);
    public static final BooleanSetting FASTER_UPLOADS = new BooleanSetting("telbero_faster_uploads", FALSE);
    public static final BooleanSetting FIT_ALL_TABS = new BooleanSetting("telbero_fit_all_tabs", FALSE);
    public static final BooleanSetting GHOST_BUTTON = new BooleanSetting("telbero_ghost_button", FALSE);
    public static final BooleanSetting GHOST_MODE = new BooleanSetting("telbero_ghost_mode", FALSE);
    /** Parts of ghost mode: each holds back its kind of request while GHOST_MODE is on. */
    public static final BooleanSetting GHOST_ONLINE = new BooleanSetting("telbero_ghost_online", TRUE);
    public static final BooleanSetting GHOST_READS = new BooleanSetting("telbero_ghost_reads", TRUE);
    public static final BooleanSetting GHOST_STORIES = new BooleanSetting("telbero_ghost_stories", TRUE);
    public static final BooleanSetting GHOST_TYPING = new BooleanSetting("telbero_ghost_typing", TRUE);
    public static final BooleanSetting HIDE_ACCOUNTS = new BooleanSetting("telbero_hide_accounts", FALSE);
    public static final BooleanSetting HIDE_ALL_CHATS = new BooleanSetting("telbero_hide_all_chats", FALSE);
    public static final BooleanSetting HIDE_CHANNEL_MUTE = new BooleanSetting("telbero_hide_channel_mute", FALSE);
    public static final BooleanSetting HIDE_CHANNEL_SHARE = new BooleanSetting("telbero_hide_channel_share", FALSE);
    public static final BooleanSetting HIDE_CONTACTS_TAB = new BooleanSetting("telbero_hide_contacts_tab", FALSE);
    public static final BooleanSetting HIDE_GALLERY_CAMERA_TILE = new BooleanSetting("telbero_hide_gallery_camera_tile", FALSE);
    public static final BooleanSetting HIDE_NEW_MESSAGE = new BooleanSetting("telbero_hide_new_message", FALSE);
    public static final BooleanSetting HIDE_PHONE_NUMBER = new BooleanSetting("telbero_hide_phone_number", FALSE);
    public static final BooleanSetting HIDE_SEND_AS = new BooleanSetting("telbero_hide_send_as", FALSE);
    public static final BooleanSetting KEEP_ALIVE_RUNNING = new BooleanSetting("telbero_keep_alive_running", FALSE);
    public static final BooleanSetting LAUNCH_FOLDER = new BooleanSetting("telbero_launch_folder", FALSE);
    public static final BooleanSetting LOCAL_SEARCH = new BooleanSetting("telbero_local_search", FALSE);
    public static final BooleanSetting LOCKED_VOICE_GUARD = new BooleanSetting("telbero_locked_voice_guard", FALSE);
    public static final BooleanSetting PLAYBACK_POSITION = new BooleanSetting("telbero_playback_position", FALSE);
    public static final BooleanSetting POWER_OFF_ACCOUNTS = new BooleanSetting("telbero_power_off_accounts", FALSE);
    public static final BooleanSetting REACTION_ALERTS = new BooleanSetting("telbero_reaction_alerts", FALSE);
    public static final BooleanSetting REACTION_SOUND = new BooleanSetting("telbero_reaction_sound", FALSE);
    public static final BooleanSetting RECEIVE_ONLY = new BooleanSetting("telbero_receive_only", FALSE);
    public static final BooleanSetting RECORD_CALL_BUTTON = new BooleanSetting("telbero_record_call_button", FALSE);
    public static final BooleanSetting REPAIR_FIREBASE_PUSH = new BooleanSetting("telbero_repair_firebase_push", FALSE);
    public static final BooleanSetting SEARCH_ONLY_MY_CHATS = new BooleanSetting("telbero_search_only_my_chats", FALSE);
    public static final BooleanSetting SEARCH_STYLED_NAMES = new BooleanSetting("telbero_search_styled_names", FALSE);
    public static final BooleanSetting SELECT_BETWEEN = new BooleanSetting("telbero_select_between", FALSE);
    public static final BooleanSetting SHARE_NUMBER_UNTICKED = new BooleanSetting("telbero_share_number_unticked", FALSE);
    public static final BooleanSetting SIDE_MENU = new BooleanSetting("telbero_side_menu", FALSE);
    public static final BooleanSetting SORT_BY_DATE = new BooleanSetting("telbero_sort_by_date", FALSE);
    public static final BooleanSetting SORT_OLDEST_FIRST = new BooleanSetting("telbero_sort_oldest_first", FALSE);
    public static final BooleanSetting TEST_SERVER_SIGN_IN = new BooleanSetting("telbero_test_server_sign_in", FALSE);
    public static final BooleanSetting UNIFIED_PUSH = new BooleanSetting("telbero_unified_push", FALSE);
    public static final BooleanSetting VIDEO_EITHER_LANDSCAPE = new BooleanSetting("telbero_video_either_landscape", FALSE);
    public static final BooleanSetting VIDEO_ONLY_FROM_BUTTON = new BooleanSetting("telbero_video_only_from_button", FALSE);
    public static final BooleanSetting VIDEO_STARTS_SILENT = new BooleanSetting("telbero_video_starts_silent", FALSE);
    public static final BooleanSetting VOICE_MUSIC_PLAYER = new BooleanSetting("telbero_voice_music_player", FALSE);
    public static final BooleanSetting VOICE_ONE_AT_A_TIME = new BooleanSetting("telbero_voice_one_at_a_time", FALSE);

    // Text; get() is never null.
    public static final StringSetting FOLDER_ICON_PACK = new StringSetting("telbero_folder_icon_pack", "");
    /** Where downloaded pictures and videos go: "" Telegram's own folder, "dcim" or "dcim-apart". */
    public static final StringSetting GALLERY_FOLDER = new StringSetting("telbero_gallery_folder", "");
    public static final StringSetting MESSAGE_FILTERS_GROUPS = new StringSetting("telbero_message_filters_groups", "");
    /** The accounts powered off, as Accounts writes the list. */
    public static final StringSetting POWERED_OFF_ACCOUNTS = new StringSetting("telbero_powered_off_accounts", "");
    /** The accounts that only receive, as Accounts writes the list. */
    public static final StringSetting RECEIVE_ONLY_ACCOUNTS = new StringSetting("telbero_receive_only_accounts", "");
    public static final StringSetting SAVE_KINDS_LEFT_OUT = new StringSetting("telbero_save_kinds_left_out", "");
    /** The folder in internal storage Telegram's files go in; "" is Telegram. Read at start. */
    public static final StringSetting STORAGE_FOLDER_NAME = new StringSetting("telbero_storage_folder_name", "", true, true);
    /** Shown after Telegram's name at the top of the chat list; "" shows nothing. Read at start. */
    public static final StringSetting TITLE_EMOJI = new StringSetting("telbero_title_emoji", "", true, true);
    /** The language code to translate into; "" is no choice. */
    public static final StringSetting TRANSLATE_TARGET = new StringSetting("telbero_translate_target", "");

    // Numbers.
    /** Sticker size in percent of Telegram's own. */
    public static final IntegerSetting STICKER_SIZE = new IntegerSetting("telbero_sticker_size", 100);

    protected Settings() {
    }
}
