/*
 * Adapts one wrapped object to many callback interfaces. Each method casts target to the class it
 * needs and forwards the call, so only methods matching the target's real class can run without a
 * ClassCastException. The type only chooses branches in accept and toString and, in the int
 * constructor, which target to build. Several interface methods are empty or return a fixed value.
 * The boolean, int and Uri constructors create their own targets, while the two-argument one takes
 * the caller's object.
 */
package org.telegram.ui.Components;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import accessibility.NodeInfo;
import accessibility.PlatformNodeProvider;
import codec.InputBufferQueue;
import collection.LongMap;
import common.TrackGroupInfo;
import compat.CompatInputContent;
import coverflow.CoverFlowController;
import crypto.CryptoData;
import display.DisplayCallback;
import flags.DefaultFlagFactory;
import gesture.GestureHost;
import gesture.GestureListener;
import inject.InstanceProvider;
import inputcontent.InputContentData;
import inputcontent.PlatformInputContent;
import internal.BinderProxy;
import internal.ImagePickerHost;
import internal.TaskResults;
import location.LocationCallbackAdapter;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BitmapLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.ImageReceiverCallback;
import org.telegram.messenger.LocationListenerHolder;
import org.telegram.messenger.LocationTracker;
import org.telegram.messenger.PhotoEntry;
import org.telegram.messenger.StoragePaths;
import org.telegram.messenger.Utilities;
import org.telegram.ui.Cells.DrawableTask;
import org.telegram.ui.PhotoPickerDelegate;
import org.telegram.ui.ViewStateListener;
import parcels.ParcelWriter;
import params.RemoteRequest;
import phenotype.PhenotypeState;
import playback.ControlsListener;
import recycler.BoundsCallback;
import recycler.ItemChangeDispatcher;
import recycler.ItemChangeListener;
import recycler.ListLayout;
import recycler.ListLayoutParams;
import remote.RemoteClient;
import remote.RemoteServiceProxy;
import routing.Route;
import routing.RouteController;
import routing.RouteDescriptor;
import routing.RouteManager;
import routing.RouteProvider;
import shape.CornerRadius;
import sizing.SizeUnits;
import source.ContinuousLoader;
import source.LoaderCallback;
import source.TrackGroups;
import storage.EventDatabase;
import streaming.SampleWrapper;
import streaming.StreamingPeriod;
import videoplayer.VideoOverlay;
import videoplayer.VideoPlayerControls;
import videoplayer.VideoSeekBar;
import viewer.MediaViewer;
import visibility.VisibilityListener;
import wallet.ReadyToPayRequest;
import walletclient.ReadyToPayCallback;
import walletclient.WalletClient;
import walletclient.WalletCodec;
import walletclient.WalletServiceProxy;

public class MultiTypeCallback implements ViewStateListener, LoaderCallback,
        com.google.android.gms.common.api.internal.q_2, InputBufferQueue,
        com.google.android.gms.common.api.internal.n_2, ItemChangeListener, BoundsCallback,
        DisplayCallback, CoverFlowDelegate, ImageReceiverCallback, PhotoPickerDelegate, InvalidateListener,
        ControlsListener, GestureHost {

    /**
     * Chooses the branch in accept (10 or any other) and in toString (9 or any other); the
     * convenience constructors fix it at 3 or 12 or take the given value.
     */
    public final int type;

    /**
     * The one wrapped object that every forwarding method casts; being final, it ties an instance
     * to one target class for its whole life.
     */
    public final Object target;

    public MultiTypeCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Forwards the range to the dispatcher unchanged; onRangeRemoved, onRangeMoved and
     * onRangeUpdated do the same for their kinds of change.
     */
    @Override
    public void onRangeChanged(int positionStart, int itemCount) {
        ((ItemChangeDispatcher) target).dispatchRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onReleased() {
        MediaViewer.handleRelease((MediaViewer) target);
    }

    /**
     * Reports every request as unhandled: the result is false for any codes and data, and the
     * arguments are not read.
     */
    public boolean handleResult(int requestCode, int resultCode, Bundle data) {
        return false;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The listener is read fresh on each call. When the controller has none, the change is
        // dropped; otherwise the second argument is always true.
        final VisibilityListener listener = ((CoverFlowController) target).visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(visible, true);
        }
    }

    @Override
    public void onDrawableChanged(int currentAttachLayer, Drawable newDrawable) {

    }

    public ClipDescription getClipDescription() {
        return ((InputContentData) target).getDescription();
    }

    @Override
    public void onRangeRemoved(int positionStart, int itemCount) {
        ((ItemChangeDispatcher) target).dispatchRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onImageReceived(ImageReceiver imageReceiver) {

    }

    @Override
    public float getCornerRadius() {
        // The radius comes from CornerRadius.compute with the fixed 9.66 and 0 and the
        // controller's layout size converted through SizeUnits; nothing is kept between calls.
        return CornerRadius.compute(9.66F,
                SizeUnits.convert(CoverFlowController.getLayoutState((CoverFlowController) target).size), 0);
    }

    @Override
    public int getCurrentIndex() {
        return CoverFlowController.getSelection((CoverFlowController) target).index;
    }

    /**
     * The buffer offset is always 0, and only the framework crypto info held inside CryptoData
     * reaches MediaCodec.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoData cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkInfo,
                presentationTimeUs, flags);
    }

    @Override
    public void accept(Object o1, Object o2) {
        // Both branches run inside one try, so any Throwable, checked ones included, is rethrown
        // unchanged through sneakyThrow.
        try {
            switch (type) {
                case 10: {
                    // One-way binder call carrying the request; the task completes right away.
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
                    BinderProxy client = (RemoteServiceProxy) ((RemoteClient) o1).getService();
                    RemoteRequest request = (RemoteRequest) target;
                    Parcel parcel = client.obtainParcel();
                    ParcelWriter.writeParcelable(parcel, request);
                    // The parcel is recycled even when transact throws.
                    try {
                        client.remote.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    // Reached only when transact returns normally; if it throws, the task is not
                    // completed here and the exception propagates.
                    taskCompletionSource.setResult(null);
                    return;
                }
                default: {
                    ReadyToPayRequest request = (ReadyToPayRequest) target;
                    WalletClient walletClient = (WalletClient) o1;
                    TaskCompletionSource completionSource = (TaskCompletionSource) o2;
                    // The callback wraps the completion source and is sent as the strong binder,
                    // so any answer comes through it, since no reply parcel is passed.
                    ReadyToPayCallback callback = new ReadyToPayCallback(1, completionSource);
                    try {
                        WalletServiceProxy service = (WalletServiceProxy) walletClient.getService();
                        Bundle options = walletClient.getOptions();
                        Parcel data = Parcel.obtain();
                        data.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");
                        int codecVersion = WalletCodec.version;
                        // Each parcelable is written after a 1, the AIDL marker that a non-null
                        // value follows: first the request, then the client's options bundle.
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                        data.writeInt(1);
                        options.writeToParcel(data, 0);
                        data.writeStrongBinder(callback);
                        try {
                            // Transaction 14 is sent with no reply parcel and flag 1,
                            // IBinder.FLAG_ONEWAY, and the data parcel is recycled whether or not
                            // it throws.
                            service.remote.transact(14, data, null, 1);
                        } finally {
                            data.recycle();
                        }
                    } catch (RemoteException e) {
                        // A RemoteException is logged, and the callback's completion source is
                        // completed through TaskResults with Boolean.FALSE, so the task still
                        // finishes.
                        Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
                        Bundle emptyBundle = Bundle.EMPTY;
                        TaskResults.complete(Status.h, Boolean.FALSE, callback.completionSource);
                    }
                    return;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The interface order (index, size, flags, time) is rearranged into MediaCodec's (index,
     * offset, size, time, flags) with offset 0. For example, (2, 4096, 0, 33000) becomes
     * queueInputBuffer(2, 0, 4096, 33000, 0).
     */
    @Override
    public void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void onImagesSelected(ArrayList photos) {
        ImagePickerHost pickerHost = (ImagePickerHost) target;
        try {
            // Only the first selected photo is used; an empty list or a first entry without a path
            // does nothing, and the callback is not invoked.
            if (!photos.isEmpty()) {
                PhotoEntry photoEntry = (PhotoEntry) photos.get(0);
                if (photoEntry.path != null) {
                    // The output file is assigned to the host before anything is written, so it
                    // stays set even if loading or compression fails. The name is a random int
                    // plus .jpg, and that int may be negative.
                    pickerHost.outputFile = new File(StoragePaths.getDirectory(4), Utilities.random.nextInt() + ".jpg");
                    final Point point = AndroidUtilities.getScreenSize();
                    // The screen's width and height are passed to the loader as the target size
                    // for the decoded image.
                    Bitmap bitmap = BitmapLoader.loadScaledBitmap(photoEntry.path, null, point.x, point.y, true);
                    FileOutputStream stream = new FileOutputStream((File) pickerHost.outputFile);
                    try {
                        // Written as JPEG at quality 87; the stream is closed in finally even when
                        // compress throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 87, stream);
                    } finally {
                        stream.close();
                    }
                    ((ImageResultCallback) pickerHost.callback).onImageSaved((File) pickerHost.outputFile, bitmap, true);
                }
            }
        } catch (Throwable e) {
            // Reached on any failure, including a null bitmap or an I/O error. The error is only
            // logged, and onImageSaved is not called.
            FileLog.error(e);
        }
    }

    @Override
    public int getParentStart() {
        return ((ListLayout) target).getPaddingStart();
    }

    @Override
    public View getChildAt(int index) {
        return ((ListLayout) target).getChildAt(index);
    }

    /**
     * When a child exists at index, it goes to recyclerView.r and its animation is cleared.
     * removeViewAt runs even when getChildAt returned null.
     */
    public void detachItemAt(int index) {
        RecyclerView recyclerView = ((RecyclerView) target);
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            recyclerView.r(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public int getViewLeft(View view) {
        ListLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
        // The left edge includes the left margin: a decorated left of 40 with leftMargin 8 gives
        // 32. getViewRight adds rightMargin the same way.
        return ListLayout.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public int getViewRight(View view) {
        ListLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
        return ListLayout.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public void onLocationResult(Object result) {
        // The argument carries the listener and the target carries the result. The holder's
        // listener must be a LocationCallbackAdapter whose controller is a LocationTracker.
        final LocationCallbackAdapter listener = (LocationCallbackAdapter) ((LocationListenerHolder) result).listener;
        final List<Location> locations = ((LocationResult) target).a;
        // The last entry of the locations list is used; an empty list yields null, and nothing is
        // reported.
        final Location location = locations.isEmpty() ? null : locations.get(locations.size() - 1);
        if (location != null) {
            ((LocationTracker) listener.controller).onLocationChanged(location);
        }
    }

    @Override
    public void flush() {

    }

    @Override
    public Object get() {
        // Builds a new EventDatabase on every call from the provider's context, the schema version
        // and a fixed database name; nothing is cached here.
        final Context context = (Context) ((InstanceProvider) target).get();
        return new EventDatabase(EventDatabase.schemaVersion, context,
                "com.google.android.datatransport.events");
    }

    @Override
    public void onHidden() {

    }

    @Override
    public int getParentEnd() {
        ListLayout manager = (ListLayout) target;
        // The end edge sits inside the padding: width 1080 with paddingEnd 24 gives 1056, the
        // counterpart of getParentStart at the other side.
        return manager.width - manager.getPaddingEnd();
    }

    @Override
    public void release() {
        final VideoPlayerControls videoPlayerControlFrameLayout = (VideoPlayerControls) target;
        // Clears the shown action first, then cancels any seek in progress, and finally hides the
        // controls.
        videoPlayerControlFrameLayout.showAction(null, true);
        if (videoPlayerControlFrameLayout.seeking) {
            VideoSeekBar videoPlayerSeekBar = videoPlayerControlFrameLayout.seekBar;
            // During a seek, the seek bar's running animation is stopped and its progress set to
            // -1 before the seeking flag is cleared.
            videoPlayerSeekBar.state.animation.stop();
            videoPlayerSeekBar.setProgress(-1, false, true);
            videoPlayerControlFrameLayout.seeking = false;
        }
        videoPlayerControlFrameLayout.setControlsVisible(false);
    }

    @Override
    public void onSubscribe(ContinuousLoader mediaPeriod) {
        // The loader argument is not read; the whole period asks its callback to continue loading.
        final StreamingPeriod period = ((StreamingPeriod) target);
        period.callback.onContinueLoadingRequested(period);
    }

    public void finishLoading() {
        final StreamingPeriod period = (StreamingPeriod) target;
        // Counts down pending preparations. With a count of 3, the first two calls return at 2 and
        // 1, and only the third, reaching 0, publishes the tracks.
        if (--period.pendingPrepareCount > 0) {
            return;
        }
        // A first pass sizes the array from each wrapper's group count, so the second pass can
        // fill it in place.
        int trackGroupCount = 0;
        for (SampleWrapper sampleStream : period.wrappers) {
            sampleStream.assertPrepared();
            trackGroupCount += sampleStream.groupArray.length;
        }
        TrackGroupInfo[] trackGroups = new TrackGroupInfo[trackGroupCount];
        int trackGroupIndex = 0;
        // Groups are concatenated in wrapper order: wrappers with 2 and 1 groups give [w0 g0, w0
        // g1, w1 g0].
        for (SampleWrapper sampleStream : period.wrappers) {
            sampleStream.assertPrepared();
            int sampleStreamTrackGroupCount = sampleStream.groupArray.length;
            for (int i = 0; i < sampleStreamTrackGroupCount; i++) {
                sampleStream.assertPrepared();
                trackGroups[trackGroupIndex++] = sampleStream.groupArray.get(i);
            }
        }
        period.trackGroups = new TrackGroups(trackGroups);
        // onPrepared runs only after trackGroups is assigned, so the callback can read them.
        period.callback.onPrepared(period);
    }

    public void applyUpdate(RouteController eventDispatcher, RouteDescriptor windowOffsetUpdate, Collection mediaResourceObservers) {
        final RouteManager mediaSource = (RouteManager) target;
        // An update from the pending controller that carries a descriptor builds and selects a new
        // route. An update from the selected controller refreshes the current route. Any other
        // call does nothing.
        if (eventDispatcher != mediaSource.pendingController || windowOffsetUpdate == null) {
            if (eventDispatcher == mediaSource.selectedController) {
                if (windowOffsetUpdate != null) {
                    mediaSource.updateRoute(mediaSource.selectedRoute, windowOffsetUpdate);
                }
                // Dynamic descriptors are refreshed even when the descriptor update is null.
                mediaSource.selectedRoute.updateDynamicDescriptors(mediaResourceObservers);
            }
        } else {
            final RouteProvider childMediaSource = mediaSource.pendingSelection.provider;
            String descriptorId = windowOffsetUpdate.getId();
            // The descriptor id is made unique for the pending provider before the route is built
            // with it.
            final String oldPathInfo = mediaSource.assignUniqueId(childMediaSource, descriptorId);
            final Route newTimeline = new Route(childMediaSource, descriptorId, oldPathInfo, false);
            newTimeline.applyDescriptor(windowOffsetUpdate);
            if (mediaSource.selectedRoute != newTimeline) {
                mediaSource.selectRoute(mediaSource, newTimeline, mediaSource.pendingController, 3, mediaSource.pendingSelection, mediaResourceObservers);
                // Pending state is cleared only after selectRoute, so a later call from the same
                // controller no longer takes this branch.
                mediaSource.pendingSelection = null;
                mediaSource.pendingController = null;
            }
        }
    }

    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec) target).setParameters(params);
    }

    /**
     * shutdown, start, onPrepared, onStop, onActiveChanged and onEnabledChanged have empty bodies
     * and do nothing for any target.
     */
    @Override
    public void shutdown() {

    }

    @Override
    public void start() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onInvalidated() {
        ((VideoOverlay) target).view.invalidate();
    }

    @Override
    public void onActiveChanged(boolean active) {

    }

    @Override
    public void onEnabledChanged(boolean enabled) {

    }

    public Object requireContext() {
        // A DefaultFlagFactory is installed in the shared PhenotypeState only when none is set;
        // then the shared lock is taken and released before the throw.
        if (PhenotypeState.factory == null) {
            PhenotypeState.factory = new DefaultFlagFactory();
        }
        synchronized (PhenotypeState.lock) {
        }
        // No context is ever available here, so this always fails.
        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    /**
     * Looks up the sizes stored for this offset in the LongMap made by the type 15 constructor.
     */
    public SparseIntArray getCachedSizes(long offset) {
        return (SparseIntArray) ((LongMap) target).get(offset);
    }

    @Override
    public GestureListener getGestureListener() {
        return ((VideoPlayerControls) target).gestureListener;
    }

    /**
     * Returns null for every position, as getEmptyView does too.
     */
    public NodeInfo getFooterView(int position) {
        return null;
    }

    @Override
    public void onImageLoaded(ImageReceiver imageReceiver, boolean set, boolean thumb, boolean memCache) {
        // The target is a one-element boolean array acting as a shared once flag. The first loaded
        // animation is rewound to 0 and posted to the UI thread; later loads leave it alone.
        final boolean[] started = (boolean[]) target;
        // Loads that did not set an image are ignored, and the thumb and memCache flags are not
        // read.
        if (!set) {
            return;
        }
        AnimatedFileDrawable drawable = imageReceiver.getAnimation();
        if (drawable != null && !started[0]) {
            drawable.seekTo(0, false, false);
            AndroidUtilities.runOnUIThread(new DrawableTask(drawable, 0));
            started[0] = true;
        }
    }

    public NodeInfo getEmptyView(int position) {
        return null;
    }

    @Override
    public void onRangeMoved(int fromPosition, int toPosition) {
        ((ItemChangeDispatcher) target).dispatchRangeMoved(fromPosition, toPosition);
    }

    @Override
    public void onRangeUpdated(int positionStart, int itemCount) {
        ((ItemChangeDispatcher) target).dispatchRangeUpdated(positionStart, itemCount, null);
    }

    @Override
    public void openImagePicker() {
        try {
            // Opens the system picker for any image type with request code 11; failures such as no
            // matching activity are only logged.
            final Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            ((Activity) ((ImagePickerHost) target).activity).startActivityForResult(intent, 11);
        } catch (Exception e) {
            FileLog.error(e);
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 9:
                // Type 9 expects a ComponentName target and prints its short flattened form; every
                // other type falls back to Object.toString.
                return "ProviderMetadata{ componentName=" + ((ComponentName) target).flattenToShortString() + " }";
            default:
                return super.toString();
        }
    }

    public MultiTypeCallback(boolean value) {
        type = 3;
        // A new AtomicBoolean holds the initial value, with type fixed at 3.
        target = new AtomicBoolean(value);
    }

    public MultiTypeCallback(int type) {
        this.type = type;
        // Type 15 gets an empty LongMap. Any other type gets a node provider chosen by API level,
        // and either provider receives this instance.
        switch (type) {
            case 15:
                target = new LongMap();
                return;
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new PlatformNodeProvider(this);
                } else {
                    target = new LegacyNodeProvider(this);
                }
                return;
        }
    }

    public MultiTypeCallback(Uri contentUri, ClipDescription description, Uri linkUri) {
        type = 12;
        // API 25 and later use PlatformInputContent; older levels use CompatInputContent with the
        // extra argument 13.
        if (Build.VERSION.SDK_INT >= 25) {
            target = new PlatformInputContent(contentUri, description, linkUri);
        } else {
            target = new CompatInputContent(contentUri, description, linkUri, 13);
        }
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and the original throwable escapes
        // unwrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
