/*
 * Adapts one shared object to many unrelated listener and callback interfaces: a reusable
 * header-parsing helper, a WebSocket protocol check, a Binder request, a ViewModel factory,
 * editor, preview and paint callbacks, a pager, scanner and web-app hooks, and a provider. Every
 * instance method reads the single `target` field and casts it to the concrete owner that its
 * callback belongs to, then forwards the event to that owner's fields or methods. A constructor or
 * the caller picks the target, so each instance serves only the callbacks whose cast matches it.
 * Calling a method whose cast does not fit the stored target fails with ClassCastException. Many
 * methods change an editor media entry and then set its changed flag before asking the preview to
 * rebuild.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Parcel;
import android.view.GestureDetector;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.UiUtils;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.MenuTextItem;
import org.telegram.ui.ChatActionDelegate;
import org.telegram.ui.LinkContext;
import org.telegram.ui.WebScanDelegate;
import org.telegram.ui.web.WebAppContainer;

import actions.RunnableAction;
import brushes.Brush;
import brushes.BrushListener;
import callbacks.EditorCallback;
import editor.EditorLayout;
import editor.EditorPreviewView;
import editor.MediaEntry;
import editor.PaintView;
import editor.PartItem;
import editor.PartsTimelineView;
import editor.PreviewContainer;
import editor.PreviewView;
import editor.StoryPaintView;
import editor.TimelineListener;
import editor.TimelineView;
import entities.RoundEntityView;
import holders.ItemCache;
import hosts.CallbackHost;
import layout.Metrics;
import links.LinkOpener;
import listeners.SelectionListener;
import motion.SpringConfig;
import panels.ControlPanel;
import app.ui.coverflow.DispatchRunnable;
import reactions.ReactionItem;
import reactions.ReactionPicker;
import scanner.ScanFragment;
import scanner.ScanOverlay;
import scanner.ScanResultListener;
import scanner.ScanResultView;
import sheets.ChatSheet;
import sheets.PanelView;
import switches.CheckBoxDrawable;
import themes.SizeClass;
import types.ItemKind;

/**
 * Several interface methods here are empty or return fixed values, so an instance used through
 * those interfaces only reacts to the events that have bodies.
 */
public final class ListenerAdapter implements EditorCallback, ItemFilter, PagerScrollListener, WebScanDelegate, RemoteCall, ScanResultListener, p5.b_2, MenuItemFactory, PanelVisibilityListener, ChatActionDelegate, ViewModelProvider.Factory, SelectionListener, BrushListener, TimelineListener {
   /**
    * Owner object that every instance method casts and forwards to. It stays null after the
    * no-argument constructor, so any method that dereferences it would then throw
    * NullPointerException.
    */
   public Object target;

   /**
    * Parses one raw "Name: value" header line into a multimap. Repeated names append to the same
    * list in arrival order. Lines without a colon are dropped silently. Key matching follows the
    * TreeMap's own ordering, so case handling depends on how the caller built the map.
    */
   public static void addHeaderValue(String line, TreeMap headers) {
      // The split limit of 2 cuts only at the first colon. For example, "Host: a:8080" gives the
      // name "Host" and the value "a:8080" after trimming both.
      String[] parts = line.split(":", 2);
      if (parts.length >= 2) {
         String name = parts[0].trim();
         String value = parts[1].trim();
         List existing = (List)headers.get(name);
         List values = existing;
         // The list is created on the first occurrence of a name, so later lines with that name
         // reuse it instead of replacing earlier values.
         if (existing == null) {
            values = new ArrayList();
            headers.put(name, values);
         }

         values.add(value);
      }
   }

   /**
    * Checks the server handshake headers and throws if the server chose a subprotocol. Only the
    * first listed value is examined. A missing header, a null value or an empty string passes
    * without error.
    */
   public void validateProtocol(com.google.android.gms.internal.clearcut.y0_2 statusLine, TreeMap headers) throws xb.n_2 {
      // The key must match the stored header name under the map's ordering, so a map built by
      // addHeaderValue must use the same spelling or a case-insensitive comparator.
      List values = (List)headers.get("Sec-WebSocket-Protocol");
      if (values != null) {
         String protocol = (String)values.get(0);
         // Any protocol announced by the server is rejected.
         if (protocol != null && protocol.length() != 0) {
            synchronized (((xb.u_2)this.target).c) {
            }
            // Error code 19 goes into the exception together with the status line, so callers can
            // report which handshake step failed.
            throw new xb.n_2(19, "The protocol contained in the Sec-WebSocket-Protocol header is not supported: ".concat(protocol), statusLine);
         }
      }
   }

   @Override
   public void accept(Object client, Object completionSource) {
      // Sends the request object as a Binder transaction and finishes the given task source when
      // the reply callback fires.
      i8.c_2 request = (i8.c_2)this.target;
      p6.d gmsClient = (t7.k_2)client;
      TaskCompletionSource source = (TaskCompletionSource)completionSource;
      b8.a_2 service = (t7.x_2)gmsClient.n();
      t7.f_2 callback = new t7.f_2(1, source);
      Parcel parcel = service.P0();
      // The leading 1 marks that a Parcelable follows. The remote side reads the fields in this
      // exact order (flag, request, callback, string), so the write order must not change.
      parcel.writeInt(1);
      request.writeToParcel(parcel, 0);
      t7.d.c(parcel, callback);
      parcel.writeString(null);
      // Transaction code 63 selects the remote method. The callback made from the completion
      // source carries the result back.
      service.T0(parcel, 63);
   }

   @Override
   public ViewModel create(Class modelClass) {
      // The factory only supports the overload that takes CreationExtras, so this form always
      // throws.
      throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
   }

   @Override
   public ViewModel create(Class modelClass, CreationExtras extras) {
      // Scans every initializer and creates a model when its class equals the requested one. If
      // several initializers match, a new instance is made for each and only the last one is
      // returned. An empty array, or no match, ends in IllegalArgumentException. The extras
      // themselves are not read.
      x1.c_2[] initializers = (x1.c_2[])this.target;
      int count = initializers.length;
      androidx.lifecycle.m0 model = null;

      for(int index = 0; index < count; ++index) {
         x1.c_2 initializer = initializers[index];
         if (initializer.a.equals(modelClass)) {
            model = new androidx.lifecycle.m0();
         }
      }

      if (model != null) {
         return model;
      } else {
         throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
      }
   }

   @Override
   public void drawOverlay(Canvas canvas, RectF rect, float x, float y, float scale, int alpha, boolean animated) {
   }

   @Override
   public MenuTextItem addTab(int id, Runnable action, String text, boolean checkable, boolean closeAfter) {
      // The item count is read before addItem, so it becomes the new item's index. For example,
      // with 3 existing items the new item sits at 3.
      ProgressBarController controller = (ProgressBarController)this.target;
      int index = controller.getItemCount();
      // The action wraps the runnable together with the close-after flag and the controller, so
      // running it can also close the controller.
      controller.addItem(id, text, new RunnableAction(action, closeAfter, controller, 20), checkable);
      View view = controller.getItemAt(index);
      // Returns null rather than failing when the added view is not a text item.
      return view instanceof MenuTextItem ? (MenuTextItem)view : null;
   }

   @Override
   public MenuTextItem addTextItem(String text) {
      MenuTextItem item = ((ProgressBarController)this.target).createItem();
      item.setText(text);
      return item;
   }

   @Override
   public void clearSelection() {
      ((PreviewView)this.target).select(null);
   }

   @Override
   public boolean isSelected(int type) {
      // A type counts as selected only when it equals the adapter's single selectedType, so at
      // most one type is selected at a time.
      int selected = ((FilterAdapter)this.target).selectedType;
      boolean result;
      if (type == selected) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * No callback host is provided. Callers must handle the null return.
    */
   @Override
   public CallbackHost getCallbackHost() {
      return null;
   }

   @Override
   public float getPadding() {
      // The padding is 9.66 units scaled by the panel's current size class, so it changes when the
      // panel's size changes.
      return Metrics.scale(9.66F, SizeClass.toIndex(((ControlPanel)this.target).size), 0);
   }

   @Override
   public String getUrl() {
      return ((WebAppContainer)this.target).currentUrl;
   }

   @Override
   public void handleBack() {
      PaintView paintView = (StoryPaintView)this.target;
      // The skip flag absorbs exactly one back event and is then cleared. Only the next back press
      // switches the tool.
      if (paintView.skipNextBack) {
         paintView.skipNextBack = false;
      } else {
         // The switcher selects tool slot 1 and the first registered brush, so BRUSHES must
         // contain at least one entry.
         paintView.toolSwitcher.select(1);
         paintView.setBrush((Brush)Brush.BRUSHES.get(0));
      }
   }

   @Override
   public CallbackHost getHelper() {
      return null;
   }

   @Override
   public void hideOverlay() {
      PaintView paintView = (StoryPaintView)this.target;
      // Any selected entity is deselected with animation before the overlay is hidden, so no
      // selection stays active behind a hidden overlay.
      if (paintView.currentEntityView != null) {
         paintView.selectEntity(null, true);
      }

      paintView.overlay.setViewHidden(true);
   }

   @Override
   public void showOverlay() {
      PaintView paintView = (StoryPaintView)this.target;
      // The delegate is told before the overlay becomes visible, so it can prepare state first.
      paintView.host.delegate.onOverlayShown();
      paintView.overlay.setViewHidden(false);
   }

   @Override
   public void invalidateOverlay() {
      // The drawing view can be null before setup, so the redraw is skipped then.
      View view = ((StoryPaintView)this.target).drawingView;
      if (view != null) {
         view.invalidate();
      }

   }

   @Override
   public void invalidateView() {
      ((PreviewContainer)this.target).contentView.invalidate();
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public boolean isScrolling() {
      return false;
   }

   @Override
   public void onClosed() {
   }

   @Override
   public void onCloseRequested() {
      ((ProgressBarController)this.target).dismiss();
   }

   @Override
   public void onFocusChanged(boolean focused) {
   }

   @Override
   public void onMessageUpdated(MessageObject message) {
   }

   @Override
   public void onPanelHidden(ChatObject chat) {
      ((PanelView)((ChatSheet)this.target).panel).setShown(false);
   }

   @Override
   public void onPanelShown(ChatObject chat) {
      ((PanelView)((ChatSheet)this.target).panel).setShown(true);
   }

   @Override
   public void onQrTextReceived(String text) {
      WebAppContainer container = (WebAppContainer)this.target;

      try {
         // The time is recorded before posting, so it is updated even if building the JSON payload
         // fails.
         container.lastQrTextTime = System.currentTimeMillis();
         // The web page receives the event with a payload of the form {"data": text}.
         container.postEvent("qr_text_received", (new JSONObject()).put("data", text));
      } catch (JSONException e) {
         // On a JSON error the exception is logged and no event is posted.
         FileLog.error(e);
      }
   }

   @Override
   public void onReady() {
   }

   @Override
   public void onScrollState(boolean scrolling) {
   }

   @Override
   public void releaseResources() {
      // Clears the main preview, then the round preview, the paint layer and the timeline's
      // round-video flag, and finally deletes the current entry's temporary files. Every optional
      // part is null-checked, so a partly built layout can still be released.
      PreviewView preview = (PreviewView)this.target;
      preview.set(null, null, true);
      EditorLayout layout = ((EditorPreviewView)preview).editorLayout;
      PreviewView roundPreview = layout.roundPreview;
      if (roundPreview != null) {
         roundPreview.set(null, null, true);
      }

      PaintView paintView = layout.paintView;
      if (paintView != null) {
         paintView.reset();
      }

      TimelineView timeline = layout.timeline;
      if (timeline != null) {
         timeline.setHasRoundVideo(false);
      }

      MediaEntry entry = layout.currentEntry;
      if (entry != null) {
         // Delete failures are ignored. The path and file fields are still cleared, so a second
         // release does not try to delete again.
         File tempFile = entry.tempFile;
         if (tempFile != null) {
            try {
               tempFile.delete();
            } catch (Exception e) {
            }

            layout.currentEntry.tempFile = null;
         }

         // The path string is handled separately from the File object, so both forms of temporary
         // output are removed.
         if (layout.currentEntry.tempFilePath != null) {
            try {
               (new File(layout.currentEntry.tempFilePath)).delete();
            } catch (Exception e) {
            }

            layout.currentEntry.tempFilePath = null;
         }
      }

   }

   @Override
   public void removeView(ScanResultView view) {
      // Detaches the result view and shows the scan overlay again, so scanning can resume once the
      // result is closed.
      ScanFragment fragment = (ScanFragment)this.target;
      ViewGroup container = fragment.container;
      if (container != null) {
         container.removeView(view);
      }

      // The fragment reference is cleared only when it points to this exact view, so a newer
      // result view is kept.
      if (fragment.resultView == view) {
         fragment.resultView = null;
      }

      ScanOverlay overlay = fragment.overlay;
      if (overlay != null) {
         overlay.setScanHidden(false);
      }

   }

   @Override
   public void openLink(String url) {
      BaseFragment fragment = (ScanFragment)this.target;
      // A link is opened only while the fragment is attached to an activity. Otherwise it is
      // dropped.
      if (fragment.getParentActivity() != null) {
         LinkOpener.open(fragment.getParentActivity(), url);
      }
   }

   @Override
   public boolean dismissEntitySelection() {
      // Returns true when nothing was selected. Otherwise it deselects the entity and returns
      // false, so callers can tell whether this call used up the action. For example, with an
      // entity selected the call returns false and clears the selection.
      PaintView paintView = (StoryPaintView)this.target;
      boolean nothingSelected;
      if (paintView.currentEntityView == null) {
         nothingSelected = true;
      } else {
         nothingSelected = false;
      }

      if (!nothingSelected) {
         paintView.selectEntity(null, true);
      }

      return nothingSelected;
   }

   @Override
   public boolean canGoBack() {
      return false;
   }

   @Override
   public boolean shouldOverrideLink(String url, LinkContext context) {
      return false;
   }

   @Override
   public void seekTo(long position, boolean direct) {
      PreviewView preview = (PreviewView)this.target;
      // Without the direct flag, the preview decides how to seek.
      if (!direct) {
         preview.seekTo(position);
         return;
      }

      // A direct seek prefers the main player, then the collage parts timeline, then the round
      // player. The round player alone is called with false as the second argument. If none of
      // them applies, nothing happens.
      PlayerController player = preview.player;
      if (player != null) {
         player.seekTo(position, true);
      } else if (preview.isCollage()) {
         preview.partsTimeline.seekTo(position, true);
      } else {
         PlayerController roundPlayer = preview.roundPlayer;
         if (roundPlayer != null) {
            roundPlayer.seekTo(position, false);
         }
      }

   }

   @Override
   public void selectItem(int index) {
      // Linear search through the timeline's parts. Only the first part whose index matches is
      // highlighted. With no match the method returns without redrawing.
      PreviewView preview = (PreviewView)this.target;
      PartsTimelineView timeline = preview.partsTimeline;
      if (timeline != null) {
         Iterator iterator = timeline.items.iterator();

         PartItem item;
         do {
            if (!iterator.hasNext()) {
               return;
            }

            item = (PartItem)iterator.next();
         } while(item.index != index);

         // The highlight is set straight to its full value of 1.0, and the timeline is then
         // redrawn to show it.
         item.highlight.set(true, 1.0F);
         timeline.invalidate();
      }

   }

   @Override
   public void setItemAlpha(float value, int index) {
      // Writes the alpha of one collage part. An index outside 0..size-1, a missing entry or
      // missing parts leaves everything unchanged.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         ArrayList parts = entry.parts;
         if (parts != null && index >= 0 && index < parts.size()) {
            ((MediaEntry)preview.entry.parts.get(index)).alpha = value;
         }
      }
   }

   @Override
   public void setCornerRadius(float radius) {
      // The changed flag marks the entry for later processing. No redraw is requested here.
      MediaEntry entry = ((PreviewView)this.target).entry;
      if (entry != null) {
         entry.cornerRadius = radius;
         entry.changed = true;
      }
   }

   @Override
   public void setDuration(long duration) {
      // The duration change goes through the audio-change path with true, like the pan setters.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         entry.duration = duration;
         entry.changed = true;
         preview.onAudioChanged(true);
      }
   }

   @Override
   public void setItemDelta(float value, int index) {
      // Same bounds rule as the alpha setter: an out-of-range index is ignored. The changed flag
      // is not set.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         ArrayList parts = entry.parts;
         if (parts != null && index >= 0 && index < parts.size()) {
            ((MediaEntry)preview.entry.parts.get(index)).delta = value;
         }
      }
   }

   @Override
   public void setItemSpeed(float value, int index) {
      // Sets one part's speed without marking the entry changed, unlike setSpeed, which applies to
      // the whole entry.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         ArrayList parts = entry.parts;
         if (parts != null && index >= 0 && index < parts.size()) {
            ((MediaEntry)preview.entry.parts.get(index)).speed = value;
         }
      }
   }

   @Override
   public void setItemId(int index, long id) {
      // Stores the id on the part at the given index, using the same bounds check as the other
      // per-part setters.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         ArrayList parts = entry.parts;
         if (parts != null && index >= 0 && index < parts.size()) {
            ((MediaEntry)preview.entry.parts.get(index)).id = id;
         }
      }
   }

   public void setMediaSessionToken(android.support.v4.media.session.z_2 token) {
      // Stores the token, runs b() once on each queued element, then empties the list so none runs
      // twice.
      m.q3_2 owner = (m.q3_2)this.target;
      owner.b = token;
      Iterator iterator = ((LinkedList)owner.c).iterator();

      while(iterator.hasNext()) {
         ((z6.c_2)iterator.next()).b();
      }

      ((LinkedList)owner.c).clear();
   }

   @Override
   public void setMuted(boolean muted) {
      PreviewView preview = (PreviewView)this.target;
      preview.toggle(-4, muted);
   }

   @Override
   public void setOffset(float offset) {
      // The offset goes through the round-change path, like the scale and start-time setters.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         entry.offset = offset;
         entry.changed = true;
         preview.onRoundChanged(true);
      }
   }

   /**
    * Moves the two pager slots for a transition progress value. A value of 1.0 means the
    * transition has finished. Other values place both pages while the user drags.
    */
   public void setPagePosition(float progress) {
      PagerView pager = (PagerView)this.target;
      View[] pages = pager.pages;
      if (progress == 1.0F) {
         if (pages[1] != null) {
            // After the swap, the view left in slot 1 is cached under its page type for reuse,
            // removed from the layout, and its slot is cleared. Slot 0 goes back to zero
            // translation.
            pager.swapPages();
            pager.cachedViews.put(pager.pageTypes[1], pages[1]);
            pager.removeView(pages[1]);
            pager.setPageTranslation(pages[0], 0.0F);
            pages[1] = null;
         }

         // onPageChanged runs on every completion, even when no second page was present.
         pager.onPageChanged(pager.adapter);
      } else {
         View nextPage = pages[1];
         if (nextPage != null) {
            if (pager.forward) {
               // Forward movement slides the next page in from the right and the current page out
               // to the left. For example, with width 1000 and progress 0.25 the next page sits at
               // 750 and the current page at -250.
               pager.setPageTranslation(nextPage, pages[0].getMeasuredWidth() * (1.0F - progress));
               View currentPage = pages[0];
               pager.setPageTranslation(currentPage, -currentPage.getMeasuredWidth() * progress);
            } else {
               // Backward movement mirrors this: the same example gives -750 for the next page and
               // 250 for the current one. Both offsets use slot 0's width.
               pager.setPageTranslation(nextPage, -pages[0].getMeasuredWidth() * (1.0F - progress));
               View currentPage = pages[0];
               pager.setPageTranslation(currentPage, currentPage.getMeasuredWidth() * progress);
            }

            pager.updateScroll(false);
         }
      }
   }

   @Override
   public void setPanX(float value) {
      // Horizontal pan is handled as an audio change, like setPanY.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         entry.panX = value;
         entry.changed = true;
         preview.onAudioChanged(true);
      }
   }

   @Override
   public void setPanY(float value) {
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         entry.panY = value;
         entry.changed = true;
         preview.onAudioChanged(true);
      }
   }

   @Override
   public void setPitch(float pitch) {
      // Pitch goes through the video-change path, like speed and zoom.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         entry.pitch = pitch;
         entry.changed = true;
         preview.onVideoChanged();
      }
   }

   @Override
   public void setProgress(boolean fromUser, float progress) {
      // Stores the progress fraction and seeks the player to that fraction of its duration. For
      // example, 0.5 of 8000 gives 4000. The seek is skipped while the duration equals the
      // sentinel checked here.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         entry.progress = progress;
         entry.changed = true;
         PlayerController player = preview.player;
         if (player != null && player.getDuration() != -9223372036854775807L) {
            preview.seekTo((long)(progress * preview.player.getDuration()));
         }
      }

   }

   @Override
   public void setScaleFactor(float scale) {
      // Scale, like offset and start time, is handled as a round change.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         entry.scaleFactor = scale;
         entry.changed = true;
         preview.onRoundChanged(true);
      }
   }

   @Override
   public void setSpeed(float speed) {
      // Sets the speed of the whole entry and rebuilds the video.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         entry.speed = speed;
         entry.changed = true;
         preview.onVideoChanged();
      }

   }

   @Override
   public void setStartTime(long startTime) {
      // Marks the entry changed and rebuilds the round view for the new start time.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         entry.startTime = startTime;
         entry.changed = true;
         preview.onRoundChanged(true);
      }
   }

   @Override
   public void setZoom(float zoom) {
      // Zoom goes through the video-change path.
      PreviewView preview = (PreviewView)this.target;
      MediaEntry entry = preview.entry;
      if (entry != null) {
         entry.zoom = zoom;
         entry.changed = true;
         preview.onVideoChanged();
      }
   }

   @Override
   public void setEnabledState(boolean enabled) {
      // Checks the box with animation and redraws the control view. Either part may be missing.
      ControlPanel panel = (ControlPanel)this.target;
      CheckBoxDrawable checkBox = panel.checkBox;
      if (checkBox != null) {
         checkBox.setChecked(enabled, true);
      }

      View view = panel.controlView;
      if (view != null) {
         view.invalidate();
      }

   }

   @Override
   public void setEntitySelected(boolean selected) {
      // With false, deselects only a selected round entity and leaves other selections alone. With
      // true, selects the first round entity among the entity container's children, in child
      // order, unless a round entity is already selected. If none exists, nothing changes.
      EditorLayout layout = ((EditorPreviewView)this.target).editorLayout;
      PaintView paintView = layout.paintView;
      if (paintView != null) {
         RoundEntityView entityView = null;
         if (!selected && paintView.getSelectedEntity() instanceof RoundEntityView) {
            layout.paintView.selectEntity(null, true);
         } else if (selected && !(layout.paintView.getSelectedEntity() instanceof RoundEntityView)) {
            ViewGroup container = layout.paintView.entitiesContainer;
            RoundEntityView firstFound = null;

            for(int i = 0; i < container.getChildCount(); ++i) {
               View child = container.getChildAt(i);
               if (child instanceof RoundEntityView) {
                  firstFound = (RoundEntityView)child;
                  break;
               }
            }

            if (firstFound != null) {
               PaintView paint = layout.paintView;
               ViewGroup entities = paint.entitiesContainer;

               for(int i = 0; i < entities.getChildCount(); ++i) {
                  View child = entities.getChildAt(i);
                  if (child instanceof RoundEntityView) {
                     entityView = (RoundEntityView)child;
                     break;
                  }
               }

               paint.selectEntity(entityView, true);
            }
         }
      }

   }

   public boolean canSelect(int index) {
      // Switching is refused when no tab strip exists. Otherwise the tabs decide.
      PagerTabs tabs = ((PagerView)this.target).tabs;
      boolean result;
      if (tabs == null) {
         result = false;
      } else {
         result = tabs.canSwitchTo(index);
      }

      return result;
   }

   @Override
   public TextureView getTextureView() {
      return null;
   }

   @Override
   public int getColumnCount() {
      // Reads the column count from the panel.
      return ((ControlPanel)this.target).columnCount;
   }

   @Override
   public void onAttach() {
   }

   @Override
   public void onDismiss() {
      // Tells the page that the QR popup closed, then clears the shown flag.
      WebAppContainer container = (WebAppContainer)this.target;
      container.postEvent("scan_qr_popup_closed", null);
      container.qrPopupShown = false;
   }

   @Override
   public void onPageSelected(int type) {
      // Sets the current type before refreshing, and clears the cached items when they were loaded
      // for a different type, so stale results never show.
      FilterAdapter adapter = (FilterAdapter)this.target;
      FilterLayout layout = adapter.layout;
      adapter.currentType = type;
      if (adapter.loadedType != type) {
         adapter.items.clear();
      }

      int position = adapter.scrollPosition;
      // The scroll position is restored if there are results, a load is running or more can load.
      // Otherwise the empty view is hidden with animation.
      if (adapter.getResultCount() != 0 || adapter.loader.isLoading() || adapter.hasMore) {
         layout.listView.scrollTo(position);
      } else {
         layout.emptyView.setVisible(false, true);
      }

      // The refresh and the layout update run in every case, after the visibility decision.
      adapter.refresh();
      layout.updateLayout(true);
   }

   @Override
   public void onItemSelected(View view, ReactionItem reaction, boolean animated, boolean fromMenu) {
      ReactionPicker picker = (ReactionPicker)this.target;
      // Forwards the chosen reaction to the fragment for the picker's message and group, with zero
      // coordinates.
      picker.fragment.selectReaction(null, picker.message, picker.messageGroup, view, 0.0F, 0.0F, reaction, false, animated, fromMenu, false);
      // The follow-up work is posted to the UI thread instead of running inline.
      UiUtils.runOnUiThread(new DispatchRunnable(this, 10));
   }

   @Override
   public void onItemsChanged(ArrayList items) {
   }

   @Override
   public Object get() {
      // The context comes from the wrapped provider. A null package name is turned into an
      // explicit NullPointerException.
      String packageName = ((Context)((lc.a_2)this.target).get()).getPackageName();
      if (packageName != null) {
         return packageName;
      } else {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   public ListenerAdapter(int kind) {
      // Kind 18 creates one cache slot per ItemKind value. Any other kind gets a spring config.
      switch(kind) {
      case 18:
         this.target = new ItemCache[ItemKind.values().length];
         break;
      default:
         this.target = new SpringConfig(1.0F, 5, 0, false);
      }
   }

   public ListenerAdapter(Context context, GestureDetector.OnGestureListener listener) {
      // Wraps a new gesture detector for the context and listener, with a null handler argument.
      this.target = new GestureDetector(context, listener, null);
   }

   /**
    * General form: the caller passes the owner that the chosen callbacks will cast.
    */
   public ListenerAdapter(Object target) {
      this.target = target;
   }

   public ListenerAdapter() {
   }
}
