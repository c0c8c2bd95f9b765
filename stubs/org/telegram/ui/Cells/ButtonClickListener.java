// Stand-in for the host app's ButtonClickListener: only the members this project calls.
package org.telegram.ui.Cells;

import android.graphics.RectF;
import android.text.style.CharacterStyle;

import java.util.ArrayList;

import org.telegram.messenger.CellAction;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.KeyboardButtonInfo;
import org.telegram.messenger.StateInfo;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.Components.MediaItem;
import org.telegram.ui.ZoomHelper;

import themes.ThemeProvider;

public interface ButtonClickListener {
    default boolean isSelectionActive() {
        return false;
    }

    default void onObjectPressed(BotKeyboardView cell, TLObject object, boolean longPress) {
    }

    default boolean isInPreviewMode() {
        return false;
    }

    default boolean onScale(float scale) {
        return false;
    }

    default void onImagePressed(BotKeyboardView cell, float x, float y) {
    }

    default void onHintPressed(BotKeyboardView cell, int type) {
    }

    default void onCellDetached(BotKeyboardView cell) {
    }

    default void onCellAttached(BotKeyboardView cell) {
    }

    default void onShareClicked(BotKeyboardView cell) {
    }

    default void onVisibilityChanged(BotKeyboardView cell, boolean visible, boolean animated) {
    }

    default void onMessageUpdated(ChatObject message) {
    }

    default void onWebPagePressed(BotKeyboardView cell, TLRPC.WebPage page, String url, boolean safe) {
    }

    default void onKeyboardButtonPressed(BotKeyboardView cell, KeyboardButtonInfo button) {
    }

    default void onCommentsPressed(BotKeyboardView cell) {
    }

    default void onReplyPressed(BotKeyboardView cell) {
    }

    default CharacterStyle getLoadingLink(BotKeyboardView cell) {
        return null;
    }

    default void onOpenWebView(ChatObject message, String url, String title, String description, String originalUrl, int width, int height) {
    }

    default void onInfoChanged(StateInfo info) {
    }

    default boolean onMessageLongPressed(BotKeyboardView cell, ChatObject message) {
        return false;
    }

    default void onStickerPressed(BotKeyboardView cell, TLRPC.Document document, RectF rect) {
    }

    default void onAvatarLongPressed(BotKeyboardView cell) {
    }

    default void onDismiss() {
    }

    default void onInlineButtonPressed(BotKeyboardView cell, TL_keyboard.KeyboardInlineButton button) {
    }

    default void onForwardPressed(BotKeyboardView cell) {
    }

    default void onExtendedMediaPressed(BotKeyboardView cell, TLRPC.MessageExtendedMedia media) {
    }

    default void onLinkPressed(BotKeyboardView cell, CharacterStyle link, boolean longPress) {
    }

    default void onEmojiStatusPressed(BotKeyboardView cell, TLRPC.User user, TLRPC.Document document, String text) {
    }

    default void onMessageRemoved(ChatObject message) {
    }

    default boolean onPollAnswerLongPressed(BotKeyboardView cell, TLRPC.PollAnswer answer) {
        return false;
    }

    default boolean onTodoItemToggled(BotKeyboardView cell, TLRPC.TodoItem item, boolean checked) {
        return false;
    }

    default boolean onDoubleTap(BotKeyboardView cell, boolean inside) {
        return false;
    }

    default void onCellAction(BotKeyboardView cell, CellAction action) {
    }

    default boolean isScrolling() {
        return false;
    }

    default boolean canOpenProfile(BotKeyboardView cell) {
        return false;
    }

    default void onTimePressed(BotKeyboardView cell) {
    }

    default ZoomHelper getZoomHelper() {
        return null;
    }

    default boolean isPreview() {
        return false;
    }

    default void onViewsPressed(BotKeyboardView cell) {
    }

    default void onChannelAvatarPressed(BotKeyboardView cell, TLRPC.Chat chat, int postId, float x, float y, boolean asForward) {
    }

    default void onSideButtonPressed(BotKeyboardView cell) {
    }

    default boolean shouldShowMedia(ChatObject message) {
        return false;
    }

    default void onButtonPressed(BotKeyboardView cell, int type, float x, float y, boolean longPress) {
    }

    default int getTopOffset() {
        return 0;
    }

    default boolean onTodoItemLongPressed(BotKeyboardView cell, TLRPC.TodoItem item) {
        return false;
    }

    default ThemeProvider getThemeProvider() {
        return null;
    }

    default void onBoostPressed(BotKeyboardView cell) {
    }

    default boolean shouldShowReply(BotKeyboardView cell) {
        return false;
    }

    default boolean onUserLongPressed(BotKeyboardView cell, TLRPC.User user) {
        return false;
    }

    default void onCellsUpdated() {
    }

    default void onTopicPressed(BotKeyboardView cell, long topicId) {
    }

    default void onBotButtonPressed(BotKeyboardView cell, TL_keyboard.KeyboardButtonProto button) {
    }

    default boolean isKeyboardVisible() {
        return false;
    }

    default boolean onPageBlockPressed(BotKeyboardView cell, TL_iv.PageBlock block) {
        return false;
    }

    default boolean isSwipeBackEnabled() {
        return false;
    }

    default void onImageLongPressed(BotKeyboardView cell, float x, float y) {
    }

    default void onFactCheckPressed(BotKeyboardView cell) {
    }

    default CharSequence getContentDescription() {
        return null;
    }

    default void onInstantButtonPressed(BotKeyboardView cell, int type) {
    }

    default boolean isEnabled() {
        return false;
    }

    default int getCellOffset(BotKeyboardView cell) {
        return 0;
    }

    default void onInvalidated() {
    }

    default void onRepliesPressed(BotKeyboardView cell) {
    }

    default void onReactionPressed(BotKeyboardView cell, TLRPC.ReactionCount reaction, boolean longPress, float x, float y) {
    }

    default String getRankLabel(BotKeyboardView cell) {
        return null;
    }

    default void onAvatarPressedAt(BotKeyboardView cell, float x, float y) {
    }

    default boolean isSpecialUser(int userId) {
        return false;
    }

    default void onVotePressed(BotKeyboardView cell, ArrayList answers, int type, int x, int y) {
    }

    default boolean isInBubbleMode() {
        return false;
    }

    default void onSearch(String query) {
    }

    default void onScrolled() {
    }

    default void onPause() {
    }

    default boolean onItemSelected(MediaItem item) {
        return false;
    }

    default void onSizeChanged(BotKeyboardView cell, int width, int height) {
    }

    default void onPollAnswerPressed(BotKeyboardView cell, TLRPC.PollAnswer answer, TLRPC.MessageMedia media, int index) {
    }

    default int getBottomOffset() {
        return 0;
    }

    default boolean isEditing() {
        return false;
    }

    default SelectionHelper getSelectionHelper() {
        return null;
    }

    default void onQuotePressed(BotKeyboardView cell) {
    }

    default void onLongPressAt(BotKeyboardView cell, float x, float y) {
    }

    default void onResume() {
    }

    default void onSponsoredPressed(BotKeyboardView cell) {
    }

    default boolean isLoading(BotKeyboardView cell, int type) {
        return false;
    }

    default void onCleared() {
    }

    default void onUserAvatarPressed(BotKeyboardView cell, TLRPC.User user, float x, float y) {
    }

    default void onExpandChanged(BotKeyboardView cell, boolean expanded, boolean animated) {
    }

    default void onTranscribePressed(BotKeyboardView cell) {
    }

    default void onVoicePressed(BotKeyboardView cell) {
    }

    default void onImageTapped(BotKeyboardView cell, float x, float y, boolean longPress) {
    }

    default void onGiftPressed(BotKeyboardView cell) {
    }

    default void onSelectionChanged(BotKeyboardView cell, boolean selected) {
    }

    default boolean shouldRepeat(ChatObject message) {
        return false;
    }

    default void onVisibilityToggled(boolean visible) {
    }

    default void onPlayPressed(BotKeyboardView cell) {
    }

    default boolean onChatLongPressed(BotKeyboardView cell, TLRPC.Chat chat) {
        return false;
    }

    default void onMorePressed(BotKeyboardView cell) {
    }

    default void onAllLoaded() {
    }

    default void onBotButtonLongPressed(BotKeyboardView cell, TL_keyboard.KeyboardButtonProto button) {
    }

    default void onHeightChanged(BotKeyboardView cell, boolean scroll, boolean keepPosition) {
    }

    default void onHeightChangedAnimated(BotKeyboardView cell, boolean scroll, boolean keepPosition) {
    }

    default void onEmbedLongPress(BotKeyboardView cell, float x, float y) {
    }
}
