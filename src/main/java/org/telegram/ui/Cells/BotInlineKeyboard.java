/*
 * Lays out, draws and handles taps for the grid of bot keyboard buttons shown inside a
 * BotKeyboardView. layoutButtons turns the rows of button info into KeyboardButton objects and
 * appends them, with optional separator rows, to the view's shared buttons list. Each button's
 * left and width are fractions of the view's maxWidth, while its top and height are pixels.
 * drawButtons and handleTouch each rebuild the same left origin and multiply those fractions by
 * getWidthForButtons to get pixel rectangles, so layout has to run before either of them. The
 * pressed button is tracked through the view's pressedIndex, which the posted long-press check
 * also receives, and a completed tap goes to the view's listener on ACTION_UP.
 */
package org.telegram.ui.Cells;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.AndroidUtilities2;
import org.telegram.messenger.ButtonInfo;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.ChatPermissions;
import org.telegram.messenger.EmojiUtils;
import org.telegram.messenger.InlineButtonInfo;
import org.telegram.messenger.KeyboardButtonInfo;
import org.telegram.messenger.LayoutUtils;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MathUtils;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.morphe.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.StreamSerializer;
import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AnimatedEmojiDrawable;
import org.telegram.ui.Components.AnimationDrawable;
import org.telegram.ui.Components.ArrowImageSpan;
import org.telegram.ui.Components.BaseFrameLayout;
import org.telegram.ui.Components.StaticTextLayout;
import org.telegram.ui.LinkUtils;
import enums.ButtonStyle;
import keyboard.ButtonTypes;
import layout.ButtonLayout;
import pricing.InvoicePriceFormatter;
import tasks.LongPressChecker;

public final class BotInlineKeyboard {

    public final BotKeyboardView view;
    /**
     * String form of the chat's buttonsLayoutKey from the last layout that had one; while it still
     * matches, old buttons are matched by grid position instead of by serialized content.
     */
    public       String          lastTextKey;
    /**
     * Buttons from the latest layout keyed by the hex of the serialized inline button. Non-inline
     * buttons all share one key, so only the last of them stays reachable here.
     */
    public final HashMap         buttonsByText     = new HashMap<>();
    /**
     * Buttons from the latest layout keyed by their row and column, rebuilt on every layoutButtons
     * call.
     */
    public final HashMap         buttonsByPosition = new HashMap<>();

    /**
     * Keeps the host view; every button, size and pressed state used later is read from or written
     * to that view rather than kept here.
     */
    public BotInlineKeyboard(final BotKeyboardView view) {
        new Path();
        this.view = view;
    }

    /**
     * Maps a touch to a button in view.buttons and returns true only for an ACTION_DOWN that lands
     * on one. Every other action, including a completed tap, returns false, and ACTION_MOVE is
     * ignored.
     */
    public final boolean handleTouch(MotionEvent event) {
        if (this.view.buttons.isEmpty()) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) this.view.getRelativeY(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The left origin must follow the same three cases as drawButtons, or taps would miss
            // the drawn buttons: outgoing messages are right-aligned with a 10dp margin, compact
            // views use their own left, and otherwise padding plus 7dp or 1dp is used.
            int buttonWidth = this.view.getWidthForButtons();
            int startX;
            if (this.view.chat.isOutgoing()) {
                startX = this.view.getMeasuredWidth() - buttonWidth - AndroidUtilities.dp(10f);
            } else if (this.view.isCompact()) {
                startX = this.view.getCompactLeft();
            } else {
                startX = this.view.paddingLeft + AndroidUtilities.dp(!this.view.isCompactPadding && !this.view.fullWidth
                    ? 7f : 1f);
            }
            int len = this.view.buttons.size();

            // Hit test in pixels: left and width are fractions, so with buttonWidth 300, left 0.5
            // and width 0.5 the button covers x from startX + 150 to startX + 300. The first match
            // wins, including separators, which sit in the same list.
            for (int i = 0; i < len; ++i) {
                KeyboardButton button = (KeyboardButton) this.view.buttons.get(i);
                int startY = this.view.buttonsTop + button.top - AndroidUtilities.dp(2f);
                if (x >= startX + button.left * buttonWidth
                    && x <= startX + button.left * buttonWidth + button.width * buttonWidth
                    && y >= startY
                    && y <= startY + button.height) {
                    this.view.pressedIndex = i;
                    this.view.invalidateButtons();
                    // The pressed-state drawable is made once per button and kept. Its bounds are
                    // set only here, and drawButtons resets them every frame.
                    if (button.background == null) {
                        button.background = Theme.createRoundRectDrawable
                            (Theme.getColor(Theme.key_chat_botButtonPressed, this.view.theme), 6, 6);
                        button.background.setCallback(this.view);
                        int left = startX + (int) (button.left * buttonWidth);
                        button.background.setBounds(
                            left,
                            startY,
                            (int) (button.width * buttonWidth) + left,
                            startY + button.height
                        );
                    }
                    // The hotspot places the ripple at the finger, and setState copies the view's
                    // current drawable state so the press is shown.
                    button.background.setHotspot(x, y);
                    button.background.setState(this.view.drawableState);
                    // A locked button still becomes the pressed index but does not show the
                    // pressed scale or state.
                    button.setPressed(!button.isLocked);
                    // Posts the long-press check just before the system long-press timeout,
                    // passing the index that was pressed at this moment.
                    this.view.postDelayed(
                        new LongPressChecker(this, this.view.pressedIndex, 15),
                        ViewConfiguration.getLongPressTimeout() - 1
                    );
                    return true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // An UP with no pressed button means the DOWN missed every button, so there is nothing
            // to deliver.
            if (this.view.pressedIndex == -1) {
                return false;
            }
            // Plays the standard click sound effect before the tap is handled.
            this.view.playSoundEffect(0);
            KeyboardButton button = (KeyboardButton) this.view.buttons.get(this.view.pressedIndex);
            if (button.background != null) {
                button.background.setState(StateSet.NOTHING);
            }
            button.setPressed(false);
            // In a read-only chat the tap is answered with a toast and never reaches the listener.
            if (this.view.chat.isReadOnly) {
                Toast.makeText(this.view.getContext(),
                    LocaleController.getString(2131748529, null), Toast.LENGTH_LONG).show();
            } else {
                BotKeyboardDelegate listener = this.view.listener;
                // Locked buttons are swallowed silently. A keyboard button takes priority over an
                // inline button when both are set.
                if (listener != null && !button.isLocked) {
                    if (button.buttonInfo != null) {
                        listener.onKeyboardButton(this.view, button.buttonInfo);
                    } else if (button.inlineButton != null) {
                        listener.onInlineButton(this.view, button.inlineButton);
                    }
                }
            }
            // Clearing the index before the redraw lets the released button be drawn unpressed.
            this.view.pressedIndex = -1;
            this.view.invalidateButtons();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL && this.view.pressedIndex != -1) {
            KeyboardButton button = (KeyboardButton) this.view.buttons.get(this.view.pressedIndex);
            if (button.background != null) {
                button.background.setState(StateSet.NOTHING);
            }
            button.setPressed(false);
            this.view.pressedIndex = -1;
            this.view.invalidateButtons();
        }
        return false;
    }

    /**
     * Draws every entry of the given list, real buttons and dashed separators, at the given alpha.
     * When a loader animation is running it requests another redraw so the animation keeps moving.
     */
    public final void drawButtons(Canvas canvas, ArrayList buttons,
                                   int alpha) {
        // A global switch turns off all button drawing.
        if (BaseFrameLayout.disableDrawing) {
            return;
        }
        int buttonWidth = this.view.getWidthForButtons();
        int accountId = this.view.currentAccount;
        ChatInsets insets = this.view.insets;
        RectF bounds = this.view.tempRect;
        int startX;
        // Same origin rules as handleTouch, with a null check on the chat. In addition, any inset
        // offset is applied afterwards.
        if (this.view.chat != null && this.view.chat.isOutgoing()) {
            startX = this.view.getMeasuredWidth() - buttonWidth - AndroidUtilities.dp(10f);
        } else if (this.view.isCompact()) {
            startX = this.view.getCompactLeft();
        } else {
            startX = this.view.paddingLeft + AndroidUtilities.dp(!this.view.isCompactPadding && !this.view.fullWidth
                ? 7f : 1f);
        }

        if (insets.hasOffset) {
            startX = (int) (startX + insets.offsetX);
        }

        float baseY = this.view.buttonsTop - AndroidUtilities.dp(2f) + insets.offsetY;
        float height = 0.0f;

        int i;
        // The lowest button bottom sets the height of the area that is saved, so an alpha layer
        // covers all the buttons and no more.
        for (i = 0; i < buttons.size(); ++i) {
            KeyboardButton button = (KeyboardButton) buttons.get(i);
            float bottom = button.top + button.height;
            if (bottom > height) {
                height = bottom;
            }
        }
        bounds.set(0.0f, baseY, this.view.getMeasuredWidth(), baseY + height);

        // Only a partial alpha needs an offscreen layer. At full alpha a plain save is enough, and
        // both are undone by the final restore.
        if (alpha != 255) {
            canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
        } else {
            canvas.save();
        }

        boolean needsInvalidate = false;

        for (i = 0; i < buttons.size(); ++i) {
            KeyboardButton button = (KeyboardButton) buttons.get(i);
            float startY = button.top + this.view.buttonsTop
                - AndroidUtilities.dp(2f) + insets.offsetY;
            button.getPressScale();

            if (button.isSeparator) {
                // dashed separator line below the row
                float start = startX + button.left * buttonWidth;
                float end = start + button.width * buttonWidth;
                float w = end - start;
                float dw = AndroidUtilities.dp(3.66f);
                float span = w - dw;
                // Dash count example: a 200dp row gives span 196.34dp, and 196.34 / 8.66 rounds to
                // 23 steps of about 8.54dp. The loop draws 24 dashes, and the last one ends
                // exactly at the row's right edge.
                int segs = Math.round(span / AndroidUtilities.dp(8.66f));
                this.view.invalidateDashes();
                float r = AndroidUtilities.dp(1f);
                float step = span / segs;
                for (int s = 0; s < segs + 1; ++s) {
                    float sx = start + s * step;
                    bounds.set(sx, startY, sx + dw, startY + button.height);
                    canvas.drawRoundRect(bounds, r, r, this.view.getPaint("paintChatActionBackground"));
                    if (this.view.isHighlighted()) {
                        canvas.drawRoundRect(bounds, r, r, Theme.dividerPaint);
                    }
                }
                continue;
            }

            float bx = startX + button.left * buttonWidth;
            float by = startY;
            float bw = bx + button.width * buttonWidth;
            float bh = by + button.height;
            bounds.set(bx, by, bw, bh);
            this.view.invalidateDashes();

            TL_keyboard.TL_inlineButtonTypeUrl urlButton = (TL_keyboard.TL_inlineButtonTypeUrl)
                ButtonTypes.cast(button.inlineButton, TL_keyboard.TL_inlineButtonTypeUrl.class);

            // A button shows the loader if the view reports its inline button as checked, or if
            // the keyboard button's type (1 or 2) is already paid for in this dialog.
            boolean locked = this.view.isButtonChecked(button.inlineButton);
            if (button.buttonInfo != null && this.view.chat != null) {
                int type = button.buttonInfo.type;
                if (type == 2) {
                    locked |= MessagesController.getInstance(accountId)
                        .isPaidFor(this.view.chat.getDialogId(),
                            ChatObject.getPeerId(this.view.chat.message), true);
                } else if (type == 1) {
                    locked |= MessagesController.getInstance(accountId)
                        .isPaidFor(this.view.chat.getDialogId(),
                            ChatObject.getPeerId(this.view.chat.message), false);
                }
            }

            boolean showPriceTag = this.view.showPrice && this.view.showPriceTag;
            boolean compact = this.view.isCompact();
            ActionBarTheme2 theme = this.view.theme;

            RectF rect = button.rect;
            Paint fillPaint = button.fillPaint;
            float[] radii = button.radii;
            Path clipPath = button.path;

            // The press scale zooms the whole button about its centre and is undone by the restore
            // at the end of the loop body.
            float scaleVal = button.getPressScale();
            canvas.save();
            if (scaleVal != 1.0f) {
                canvas.scale(scaleVal, scaleVal, bounds.centerX(), bounds.centerY());
            }

            // Every corner starts at the bubble radius capped at 6.75dp. Buttons flagged for the
            // bottom-left or bottom-right corner of the grid then get the full bubble radius so
            // they follow the bubble's outline.
            Arrays.fill(radii, AndroidUtilities.dp(
                Math.min(6.75f, AndroidUtilities2.bubbleRadius)));

            // Radii follow the Path order top-left, top-right, bottom-right, bottom-left, each as
            // an x, y pair, so indexes 6 and 7 are the bottom-left corner and 4 and 5 the
            // bottom-right.
            if ((button.flags & BUTTON_FLAG_BOTTOM_LEFT) == BUTTON_FLAG_BOTTOM_LEFT) {
                radii[6] = radii[7] = AndroidUtilities.dp(AndroidUtilities2.bubbleRadius);
            }
            if ((button.flags & BUTTON_FLAG_BOTTOM_RIGHT) == BUTTON_FLAG_BOTTOM_RIGHT) {
                radii[4] = radii[5] = AndroidUtilities.dp(AndroidUtilities2.bubbleRadius);
            }

            // The path is rewound and rebuilt for each button. It is used to fill the background,
            // to fill the style colour, for the optional outline, and to clip the loader and
            // pressed state.
            clipPath.rewind();
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
            canvas.drawPath(clipPath,
                Theme.getPaintColor("paintChatActionBackground", theme));

            // Style 1, also used when there is no info, keeps only the service background. Other
            // styles paint a blended theme colour on top of it.
            int style = button.info != null ? button.info.getStyle() : 1;
            if (style != 1) {
                switch (ButtonStyle.ordinal(style)) {
                    case 1:
                        fillPaint.setColor(Theme.blendColors(0.7f,
                            Theme.getColor(Theme.key_chat_botButtonStyle1, theme)));
                        break;
                    case 2:
                        fillPaint.setColor(Theme.blendColors(0.7f,
                            Theme.getColor(Theme.key_chat_botButtonStyle2, theme)));
                        break;
                    case 3:
                        fillPaint.setColor(Theme.blendColors(0.7f,
                            Theme.getColor(Theme.key_chat_botButtonStyle3, theme)));
                        break;
                }
                canvas.drawPath(clipPath, fillPaint);
            }

            // The outline is added only with a gradient service background, and then only for the
            // default style or a dark theme.
            if ((theme != null ? theme.hasGradientService() : Theme.hasGradientService())
                && (style == 1 || theme != null && theme.isDark())) {
                canvas.drawPath(clipPath, Theme.dividerPaint);
            }

            // Clipping to the rounded path keeps the loader stroke and the pressed ripple inside
            // the button's corners.
            canvas.save();
            canvas.clipPath(clipPath);
            // When a button becomes locked the loader is made lazily. If it was fading out,
            // clearing both disappear times cancels the fade. When the button unlocks, a visible
            // loader is told to disappear.
            if (locked) {
                if (button.loader == null) {
                    button.loader = new AnimationDrawable();
                    button.loader.setRadiusDp(5.5f);
                    button.loader.stroke = true;
                    button.loader.strokePaint.setStrokeWidth(AndroidUtilities.dpf2(1.25f));
                } else if (button.loader.isDisappeared() || button.loader.isDisappearing()) {
                    button.loader.disappearStart = -1L;
                    button.loader.disappearEnd = -1L;
                }
            } else if (button.loader != null && !button.loader.isDisappearing()
                && !button.loader.isDisappeared()) {
                button.loader.disappear();
            }

            // The loader is drawn while locked or while it is still fading. Drawing it marks the
            // frame as needing another redraw.
            boolean loaderStarted = false;
            if (button.loader != null && (locked || button.loader.isDisappearing())) {
                rect.set(bounds);
                // The loader rectangle is inset 0.625dp, about half of its 1.25dp stroke, so the
                // stroke stays inside the clip.
                rect.inset(AndroidUtilities.dpf2(0.625f), AndroidUtilities.dpf2(0.625f));
                button.loader.setRadii(radii);
                button.loader.setRect(rect);
                int color = (compact
                    ? Theme.blendColors(0.125f,
                    Theme.getColor(Theme.key_chat_botButtonText, theme))
                    : Theme.getColor(Theme.key_chat_botButtonPressed, theme));
                button.loader.setColors(
                    Theme.blendColors(1.0f, color),
                    Theme.blendColors(2.5f, color),
                    Theme.blendColors(3.0f, color),
                    Theme.blendColors(10.0f, color)
                );
                button.loader.setAlpha(255);
                button.loader.draw(canvas);
                loaderStarted = true;
            }

            // The pressed drawable is stretched to the current bounds each frame, so it follows
            // scaling and inset offsets that were not known when it was created.
            if (button.background != null) {
                button.background.setBounds(
                    (int) bounds.left, (int) bounds.top,
                    (int) bounds.right, (int) bounds.bottom);
                button.background.setAlpha(255);
                button.background.draw(canvas);
            }
            canvas.restore();

            canvas.save();
            // Any icon reserves 26dp before the label, and a drawable icon adds 4dp more to the
            // measured content width used for placing the label.
            int iconPad = button.icon != null || button.emojiIcon != null
                ? AndroidUtilities.dp(26f) : 0;
            float location = bounds.left;
            float remaining = bounds.width();
            float width = button.label.getWidth();
            int iconWidth = button.icon != null ? AndroidUtilities.dp(4f) : 0;
            // labelX is returned by a_2.z from the width left after the label and icon, the icon
            // padding, 2 and the button's left edge. The icon is drawn there and the label starts
            // after it.
            float labelX = com.google.android.recaptcha.internal.a_2.z(remaining - (width + iconWidth),
                (float) iconPad, 2f, location);

            // An animated emoji takes priority over a drawable icon. Each is centred vertically,
            // at 20dp and 24dp respectively, and drawn at half alpha when the button is locked.
            if (button.emojiIcon != null) {
                float iy = bounds.centerY() - AndroidUtilities.dp(20f) / 2.0f;
                button.emojiIcon.setBounds((int) labelX, (int) iy,
                    (int) labelX + AndroidUtilities.dp(20f), (int) iy + AndroidUtilities.dp(20f));
                button.emojiIcon.setAlpha(button.isLocked ? 128 : 255);
                button.emojiIcon.draw(canvas);
                labelX += iconPad;
            } else if (button.icon != null) {
                float iy = bounds.centerY() - AndroidUtilities.dp(24f) / 2.0f;
                button.icon.setBounds((int) labelX, (int) iy,
                    (int) labelX + AndroidUtilities.dp(24f), (int) iy + AndroidUtilities.dp(24f));
                button.icon.setAlpha(button.isLocked ? 128 : 255);
                button.icon.draw(canvas);
                labelX += iconPad;
            }

            // The label may use the button width minus 15dp and the icon padding, but never less
            // than 1px, so a very narrow button still gets a valid width.
            button.label.maxWidth = Math.max(1.0f,
                bounds.width() - AndroidUtilities.dp(15f) - iconPad);
            button.label.draw(canvas, labelX, bounds.centerY(),
                button.isLocked ? 0.5f : 1.0f);
            canvas.restore();

            // The URL cast is repeated here and its result picks the link corner icon below.
            urlButton = (TL_keyboard.TL_inlineButtonTypeUrl)
                ButtonTypes.cast(button.inlineButton, TL_keyboard.TL_inlineButtonTypeUrl.class);

            // corner icon that hints at the button's action
            if (button.buttonInfo != null) {
                // Keyboard buttons only ever get the lock badge, and only when locked. The other
                // branches apply to inline buttons, checked in this order, so a web-view button
                // never gets the plain link icon.
                if (button.isLocked) {
                    Drawable lockIcon = Theme.getDrawable("drawableBotLock", theme);
                    int right = (int) bounds.right - AndroidUtilities.dp(3f)
                        - lockIcon.getIntrinsicWidth();
                    float top = bounds.top + AndroidUtilities.dp(3f);
                    DrawableUtils.place(lockIcon, right, top);
                    lockIcon.draw(canvas);
                }
            } else if (ButtonTypes.isWebView(button.inlineButton)) {
                Drawable webIcon = Theme.getDrawable("drawableBotWebView", theme);
                int left = (int) bounds.right - AndroidUtilities.dp(3f)
                    - webIcon.getIntrinsicWidth();
                float top = bounds.top + AndroidUtilities.dp(3f);
                DrawableUtils.place(webIcon, left, top);
                webIcon.draw(canvas);
            } else if (urlButton != null) {
                Drawable linkIcon;
                // URL buttons whose address counts as a web app get the web-view icon. Invite
                // links found during layout get the invite icon, and all other URLs get the link
                // icon.
                if (LinkUtils.isWebApp(urlButton.url)) {
                    linkIcon = Theme.getDrawable("drawableBotWebView", theme);
                } else if (button.isInviteLink) {
                    linkIcon = Theme.getDrawable("drawable_botInvite", theme);
                } else {
                    linkIcon = Theme.getDrawable("drawableBotLink", theme);
                }
                int left = (int) bounds.right - AndroidUtilities.dp(3f)
                    - linkIcon.getIntrinsicWidth();
                float top = bounds.top + AndroidUtilities.dp(3f);
                DrawableUtils.place(linkIcon, left, top);
                linkIcon.draw(canvas);
            } else if (ButtonTypes.isOfType(button.inlineButton, TL_keyboard.TL_inlineButtonTypeSwitchInline.class)
                || ButtonTypes.isOfType(button.inlineButton, TL_keyboard.TL_buttonTypeRequestPeer.class)) {
                Drawable inlineIcon = Theme.getDrawable("drawableBotInline", theme);
                int left = (int) bounds.right - AndroidUtilities.dp(3f)
                    - inlineIcon.getIntrinsicWidth();
                float top = bounds.top + AndroidUtilities.dp(3f);
                DrawableUtils.place(inlineIcon, left, top);
                inlineIcon.draw(canvas);
            } else if (ButtonTypes.isOfType(button.inlineButton, TL_keyboard.TL_inlineButtonTypeBuy.class)
                && showPriceTag) {
                // The price icon appears only on buy buttons when the view shows both the price
                // and its tag, and it sits 5dp from the right and 4dp from the top instead of 3dp.
                int priceLeft = (int) bounds.right - AndroidUtilities.dp(5f)
                    - Theme.priceIcon.getIntrinsicWidth();
                float priceTop = bounds.top + AndroidUtilities.dp(4f);
                DrawableUtils.place(Theme.priceIcon, priceLeft, priceTop);
                Theme.priceIcon.draw(canvas);
            }

            canvas.restore();
            // One running loader is enough to request another frame for the whole keyboard.
            if (loaderStarted) {
                needsInvalidate = true;
            }
        }

        canvas.restore();
        if (needsInvalidate) {
            this.view.invalidateButtons();
        }
    }

    /**
     * Rebuilds the button grid from the layout's rows and appends the results to view.buttons. It
     * also sets the view's maxWidth, buttonsBottom and buttonsTopOffset, and refreshes both reuse
     * maps. dp56 is the extra height added for each separator row.
     */
    public final void layoutButtons(ChatObject chat,
                                     ButtonLayout layout,
                                     int dp56,
                                     boolean prevHadInvoice) {
        // Bit i of the mask marks row i as followed by a separator. Counting the set bits gives
        // the number of separators.
        int invoiceBits = layout.separatorMask;
        ButtonInfo[][] rows = (ButtonInfo[][]) layout.rows;
        int rowCount = rows.length;

        int visibleRows = 0;
        for (int i = 0; i < rowCount; ++i) {
            if ((1 << i & invoiceBits) != 0) {
                ++visibleRows;
            }
        }

        // Height example: three rows with one separator give 3 × 48dp + 1dp + dp56.
        int totalHeight = AndroidUtilities.dp(48.0f) * rowCount
            + AndroidUtilities.dp(1.0f) + visibleRows * dp56;
        this.view.buttonsBottom = totalHeight;

        ArrayList buttons = this.view.buttons;
        int accountId = this.view.currentAccount;
        this.view.buttonsTopOffset = totalHeight;

        // maxWidth starts from the view's minimum width, less 9dp unless compact padding is used.
        this.view.maxWidth = this.view.minWidth
            - AndroidUtilities.dp(this.view.isCompactPadding ? 0f : 9f);

        // If the chat's layout width exceeds that, the keyboard may widen up to a target. The
        // target subtracts a padding of 10dp, plus 71dp when there is a caption or 52dp when
        // prevHadInvoice is set.
        int totalButtons = chat.layoutWidth;
        if (totalButtons > this.view.maxWidth) {
            int padding;
            if (this.view.hasCaption) {
                padding = 71;
            } else if (prevHadInvoice) {
                padding = 52;
            } else {
                padding = 0;
            }
            padding += 10;
            int offset = -AndroidUtilities.dp(padding);

            int targetWidth;
            if (AndroidUtilities.isTablet()) {
                targetWidth = AndroidUtilities.getLimitWidth() + offset;
            } else {
                targetWidth = MathUtils.fractionOffset(5.0f,
                    Math.min(this.view.getParentWidth(), AndroidUtilities.displaySize.y),
                    offset);
            }
            // Clamped between minWidth and the smaller of the layout width and the target. For
            // example, minWidth 200, layout width 400 and target 300 give 300, while a target of
            // 150 gives 200.
            this.view.maxWidth = Math.max(this.view.minWidth,
                Math.min(totalButtons, targetWidth));
        }

        // Compact views ignore all of the above and use their content width plus 2dp.
        if (this.view.isCompact()) {
            int compactContent = this.view.isCompactPadding
                ? this.view.minWidth - AndroidUtilities.dp(8f)
                : this.view.getCompactContentWidth();
            this.view.maxWidth = compactContent + AndroidUtilities.dp(2f);
        }

        // Snapshots of the previous maps are taken before clearing. Position matching is used only
        // while the layout key is unchanged; otherwise content matching is used.
        HashMap oldByText = new HashMap(this.buttonsByText);
        HashMap oldByPosition = null;

        // reuse the previous buttons by position only while the layout key is unchanged
        if (chat.buttonsLayoutKey != null
            && lastTextKey != null
            && lastTextKey.equals(chat.buttonsLayoutKey.toString())) {
            oldByPosition = new HashMap(this.buttonsByPosition);
        } else if (chat.buttonsLayoutKey != null) {
            lastTextKey = chat.buttonsLayoutKey.toString();
        }

        this.buttonsByText.clear();
        this.buttonsByPosition.clear();
        int maxRowRight = 0;
        int rowY = 0;

        for (int row = 0; row < rowCount; ++row) {
            int rowLen = rows[row].length;
            if (rowLen == 0) {
                continue;
            }
            int columns = rowLen;
            // Space for the buttons is the width minus a 5dp gap between each pair of neighbours.
            // Row widths are split separately, so rows can have different button widths.
            int availableWidth = this.view.maxWidth
                - AndroidUtilities.dp(5f) * (rowLen - 1);
            int btnWidth = MathUtils.splitWidth(2.0f, availableWidth, columns);

            for (int col = 0; col < rowLen; ++col) {
                ButtonInfo info = rows[row][col];
                KeyboardButton btn = new KeyboardButton(new ButtonHolder(this.view, BUTTON_TYPE_NORMAL));
                btn.info = info;

                if (info instanceof InlineButtonInfo) {
                    btn.inlineButton = ((InlineButtonInfo) info).button;
                } else if (info instanceof KeyboardButtonInfo) {
                    btn.buttonInfo = (KeyboardButtonInfo) info;
                    // A keyboard button of type 2 or 3 is locked when permission 24 is allowed but
                    // permission 5 is not for the message's peer.
                    if (this.view.chat != null
                        && ChatPermissions.isAllowed(accountId, 24,
                        ChatObject.getPeerId(this.view.chat.message))
                        && !ChatPermissions.isAllowed(accountId, 5,
                        ChatObject.getPeerId(this.view.chat.message))
                        && (btn.buttonInfo.type == 2
                        || btn.buttonInfo.type == 3)) {
                        btn.isLocked = true;
                    }
                }

                // A custom emoji id takes priority over an icon resource. Both are tinted opaque
                // white with SRC_IN, and the drawable is mutated first so the tint does not reach
                // other users of that resource.
                long emojiId = info.getEmojiId();
                int iconRes = info.getIconRes();
                if (emojiId != 0L) {
                    final BotKeyboardView view = this.view;
                    btn.emojiIcon = new AnimatedEmojiDrawable(0, accountId, emojiId);
                    // The emoji animates on its own, so each of its frames redraws the keyboard.
                    btn.emojiIcon.addInvalidateListener(() -> view.invalidateButtons());
                    btn.emojiIcon.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
                } else if (iconRes != 0) {
                    btn.icon = this.view.getResources().getDrawable(iconRes).mutate();
                    btn.icon.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
                }

                // Inline buttons are keyed by the hex of their serialized form. Identical content
                // finds its previous button even if it moved.
                String byTextKey = btn.inlineButton != null
                    ? Utilities.toHex(StreamSerializer.serialize(btn.inlineButton))
                    : "";
                // The position key is built by a_2.j from the row, "_" and the column.
                String posKey = com.google.android.recaptcha.internal.a_2.j(row, "_", col);

                KeyboardButton existing = null;
                if (oldByPosition != null) {
                    existing = (KeyboardButton) oldByPosition.get(posKey);
                } else {
                    existing = (KeyboardButton) oldByText.get(byTextKey);
                }

                if (existing == null) {
                    System.currentTimeMillis();
                }

                this.buttonsByText.put(byTextKey, btn);
                this.buttonsByPosition.put(posKey, btn);

                // Left is stored as a fraction of maxWidth. For example, with maxWidth 300px,
                // btnWidth 93px and a 10px gap, column 2 gets (2 × 103) / 300 ≈ 0.687.
                btn.left = (float) (col * (btnWidth + AndroidUtilities.dp(5f)))
                    / this.view.maxWidth;
                // Top comes from LayoutUtils.spacing using the row's 48dp slot and rowY. rowY
                // grows by dp56 after each separator, so later rows move down. Each button is 44dp
                // tall.
                btn.top = LayoutUtils.spacing(2.5f,
                    AndroidUtilities.dp(48.0f) * row, rowY);
                btn.width = (float) btnWidth / this.view.maxWidth;
                btn.height = AndroidUtilities.dp(44.0f);

                // Edge flags are 1 for the first column, 2 for the last column, 4 for the first
                // row and 8 for the last row. drawButtons tests the combinations 9 and 10 to round
                // the bubble's bottom corners.
                if (col == 0) {
                    btn.flags |= 1;
                }
                if (col == rowLen - 1) {
                    btn.flags |= 2;
                }
                if (row == 0) {
                    btn.flags |= 4;
                }
                if (row == rowCount - 1) {
                    btn.flags |= 8;
                }

                TextPaint paint = (TextPaint) this.view.getPaint("paintChatBotButton");
                CharSequence text;

                // A buy button whose message media has flag bit 4 set shows a fixed localized
                // label in place of its own text.
                if (ButtonTypes.isOfType(btn.inlineButton, TL_keyboard.TL_inlineButtonTypeBuy.class)
                    && (ChatObject.getMessageMedia(chat.message).flags & 4) != 0) {
                    text = LocaleController.getString(2131747381, null);
                } else {
                    text = info.getText();
                }

                // Keyboard buttons of type 4 get a trailing ">" that is replaced by a scaled arrow
                // image span.
                if (info instanceof KeyboardButtonInfo
                    && ((KeyboardButtonInfo) info).type == 4) {
                    SpannableStringBuilder sb = new SpannableStringBuilder(text).append(">");
                    ArrowImageSpan arrow = new ArrowImageSpan(R.drawable.msg_inputarrow, 0);
                    arrow.scaleX = 0.8f;
                    arrow.scaleY = 0.8f;
                    arrow.spacingScale = 0.6f;
                    sb.setSpan(arrow, sb.length() - 1, sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text = sb;
                }

                // On an invoice message, the buy button's text is passed through the price
                // formatter.
                if (ButtonTypes.isOfType(btn.inlineButton, TL_keyboard.TL_inlineButtonTypeBuy.class)
                    && ChatObject.getMessageMedia(chat.message) instanceof TLRPC.TL_messageMediaInvoice) {
                    text = InvoicePriceFormatter.format(text);
                }

                // Copy buttons get a leading "c " whose first character is replaced by a copy icon
                // span.
                if (ButtonTypes.isOfType(btn.inlineButton, TL_keyboard.TL_inlineButtonTypeCopy.class)) {
                    SpannableStringBuilder sb = new SpannableStringBuilder("c ").append(text);
                    ArrowImageSpan icon = new ArrowImageSpan(R.drawable.menu_copy_s, 0);
                    icon.scaleX = 0.9f;
                    icon.scaleY = 0.9f;
                    sb.setSpan(icon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text = sb;
                }

                // Emoji are swapped for drawables sized to the button paint's font metrics. This
                // must come after the spans above so they are part of the compared text.
                text = EmojiUtils.replace(text,
                    paint.getFontMetricsInt(), false, null, 0);

                // The old text layout is reused only when the matched button's text is equal to
                // the new text, so unchanged buttons do not measure again.
                if (existing != null && existing.label != null
                    && TextUtils.equals(existing.label.getText(), text)) {
                    btn.label = existing.label;
                } else {
                    btn.label = new StaticTextLayout(text, paint);
                }

                buttons.add(btn);
                // Only the last button in a row gives that row's right edge, and the widest edge
                // is kept. Each part is truncated to whole pixels.
                if (col == rowLen - 1) {
                    maxRowRight = Math.max(maxRowRight,
                        (int) (btn.left * this.view.maxWidth)
                            + (int) (btn.width * this.view.maxWidth));
                }

                TL_keyboard.TL_inlineButtonTypeUrl urlCheck = (TL_keyboard.TL_inlineButtonTypeUrl)
                    ButtonTypes.cast(btn.inlineButton, TL_keyboard.TL_inlineButtonTypeUrl.class);

                // Only URL buttons on bot messages are checked for invite links. This requires a
                // startgroup parameter together with either an http or https URL on one of the
                // three listed hosts, or a tg URL starting with resolve.
                if (chat.isFromBot() && urlCheck != null) {
                    try {
                        Uri uri = Uri.parse(urlCheck.url);
                        String host = uri.getHost().toLowerCase();
                        // Any parsing failure, including a URL with no host, is caught and leaves
                        // the flag false.
                        btn.isInviteLink = uri.getQueryParameter("startgroup") != null
                            && (("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                            && ("t.me".equals(host) || "telegram.me".equals(host)
                            || "telegram.dog".equals(host))
                            || "tg".equals(uri.getScheme())
                            && (urlCheck.url.startsWith("tg:resolve")
                            || urlCheck.url.startsWith("tg://resolve")));
                    } catch (Exception e) {
                    }
                }
            }

            // A separator row is added after the row's buttons: it starts 49dp below the row's
            // top, is 2dp tall and is 2dp narrower than the whole width.
            if ((invoiceBits & 1 << row) != 0) {
                KeyboardButton sep = new KeyboardButton(new ButtonHolder(this.view, BUTTON_TYPE_SEPARATOR));
                sep.isSeparator = true;
                sep.top = LayoutUtils.spacing(2.5f,
                    AndroidUtilities.dp(48.0f) * row, rowY)
                    + AndroidUtilities.dp(49.0f);
                sep.height = AndroidUtilities.dp(2.0f);
                sep.width = (float) (this.view.maxWidth
                    - AndroidUtilities.dp(2f)) / this.view.maxWidth;
                buttons.add(sep);
                // Every row after a separator is pushed down by dp56, which matches the dp56 per
                // separator counted in totalHeight.
                rowY += dp56;
            }
        }

        // Outside compact mode the final width shrinks to the widest row, so layouts whose rows do
        // not fill the width leave no empty space.
        if (!this.view.isCompact()) {
            this.view.maxWidth = maxRowRight;
        }
    }

    /**
     * Kinds passed to ButtonHolder to tell real buttons from separator rows.
     */
    private static final int BUTTON_TYPE_NORMAL = 0;
    private static final int BUTTON_TYPE_SEPARATOR = 1;
    /**
     * 9 is flags 1 and 8 together: the first column of the last row, the grid's bottom-left
     * button.
     */
    private static final int BUTTON_FLAG_BOTTOM_LEFT = 9;
    /**
     * 10 is flags 2 and 8 together: the last column of the last row, the grid's bottom-right
     * button.
     */
    private static final int BUTTON_FLAG_BOTTOM_RIGHT = 10;
}
