/*
 * Groups several unrelated helpers that share six untyped fields, whose contents depend on the
 * constructor used. With the network constructor, onNetworkAvailable hands the available network
 * once to a NetworkActionTask, which reads the request, callback, listener holder and Wi-Fi helper
 * back out of these fields. With the no-argument constructor the fields hold int arrays, which
 * resolveColorStateList searches through contains2. With a timeline section, refresh or
 * refreshMedia rebuild the map from the selected, previous, fallback and list items. The static
 * find methods pick the item that matches the player's current position.
 */
package app.dispatch;

import auth.AuthBundle;
import builders.ReadOnlyMapBuilder;
import callback.AuthCallback;
import collections.ArrayReadOnlyList;
import collections.HashReadOnlyMap;
import collections.ReadOnlyList;
import collections.ReadOnlyMap;
import color.ColorBlender;
import request.NetworkRequest;

import util.TaskExecutor;
import util.WifiNetworkHelper;

import player.PlayerApi;
import player.PlayerImpl;
import player.TimelineSection;
import player.TrackTimeline;

import playerutil.TimeUtil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.Network;

import media.MediaPlayerApi;
import media.MediaSection;
import media.MediaTimeline;

import mediautil.MediaTimeUtil;

import mediaplayer.MediaPlayerImpl;

import mediasource.MediaSectionId;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import widget.DrawableCache;
import widget.DrawableChecks;
import widget.ThemeColors;
import widget.TintHelper;

import source.SectionId;

public final class ResourceHelper {
    /**
     * What each field holds depends on the constructor. The network constructor stores the bundle,
     * request, callback, Wi-Fi helper and listener holder. The no-argument constructor stores int
     * arrays. The section constructors store an empty list and an empty map, and leave selected,
     * previous and fallback null unless they are assigned later. Methods cast these fields without
     * checking, so calling a method on an instance built by a different constructor can throw
     * ClassCastException.
     */
    public Object list;
    public Object map;
    public Object fallback;
    public Object selected;
    public Object previous;
    /**
     * In the network instance this is an AtomicBoolean that lets onNetworkAvailable act only once;
     * in the section instances it is the section itself.
     */
    public final Object guard;

    public ResourceHelper(ListenerHolder listenerHolder, AuthBundle bundle, NetworkRequest request, AuthCallback callback, WifiNetworkHelper wifiHelper) {
        this.previous = listenerHolder;
        this.list = bundle;
        this.map = request;
        this.fallback = callback;
        this.selected = wifiHelper;
        this.guard = new AtomicBoolean(false);
    }

    /**
     * The list, selected and previous arrays are the id groups that resolveColorStateList tests
     * with contains2.
     */
    public ResourceHelper() {
        this.guard = new int[]{2131230796, 2131230794, 2131230720};
        this.list = new int[]{2131230744, 2131230779, 2131230751, 2131230746, 2131230747, 2131230750, 2131230749};
        this.map = new int[]{2131230793, 2131230795, 2131230737, 2131230789, 2131230790, 2131230791, 2131230792};
        this.fallback = new int[]{2131230769, 2131230735, 2131230768};
        this.selected = new int[]{2131230787, 2131230797};
        this.previous = new int[]{2131230723, 2131230729, 2131230724, 2131230730};
    }

    public ResourceHelper(TimelineSection source) {
        this.guard = source;
        this.list = ArrayReadOnlyList.EMPTY;
        this.map = HashReadOnlyMap.EMPTY;
    }

    public ResourceHelper(MediaSection source) {
        this.guard = source;
        this.list = ArrayReadOnlyList.EMPTY;
        this.map = HashReadOnlyMap.EMPTY;
    }

    /**
     * Linear search: r = 5 in {3, 5} returns true, and an empty array always returns false.
     */
    public static boolean contains2(int r, int[] t) {
        for (int r2 : t) {
            if (r2 == r) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds four state rows that are checked in order, because a ColorStateList uses the first
     * row the state matches. The disabled row gets the disabled theme color, the pressed and
     * focused rows get ColorBlender.composite(themeColor, i), and the last, empty row gives i
     * itself as the default.
     */
    public static ColorStateList createColorStateList(Context context, int i) {
        int[] iArr = new int[4];
        int themeColor = ThemeColors.getThemeColor(context, 2130968680);
        iArr[0] = ThemeColors.getDisabledThemeColor(context, 2130968678);
        int[][] iArr2 = new int[4][];
        iArr2[0] = ThemeColors.DISABLED_STATES;
        iArr2[1] = ThemeColors.PRESSED_STATES;
        iArr2[2] = ThemeColors.FOCUSED_STATES;
        iArr[1] = ColorBlender.composite(themeColor, i);
        iArr[2] = ColorBlender.composite(themeColor, i);
        iArr2[3] = ThemeColors.EMPTY_STATES;
        iArr[3] = i;
        return new ColorStateList(iArr2, iArr);
    }

    /**
     * Returns the first item in items that matches the player's current state. If items is empty
     * it returns fallbackItem when that matches, and otherwise null. On an empty timeline the
     * current uid is null, and since item.uid.equals(null) is false under the equals contract,
     * nothing matches then.
     */
    public static SectionId findMatchingItem(PlayerApi player, ReadOnlyList items, SectionId fallbackItem, TimelineSection timeline) {
        Object itemId;
        int windowIndex;
        PlayerImpl playerImpl = (PlayerImpl) player;
        TrackTimeline trackTimeline = playerImpl.getTimeline();
        int currentWindowIndex = playerImpl.getCurrentIndex();
        if (trackTimeline.isEmpty()) {
            itemId = null;
        } else {
            itemId = trackTimeline.getUid(currentWindowIndex);
        }
        // Outside inserted playback, the group index comes from the current position: the
        // milliseconds are converted to microseconds and the section's offset is subtracted.
        // During inserted playback, or on an empty timeline, it is -1; isMatchingItem does not
        // compare it for inserted items.
        if (playerImpl.isPlayingInsert() || trackTimeline.isEmpty()) {
            windowIndex = -1;
        } else {
            windowIndex = trackTimeline.fillSection(currentWindowIndex, timeline).groupIndexAt(TimeUtil.msToUs(playerImpl.getPositionMs()) - timeline.getOffsetUs());
        }
        for (int i = 0; i < items.size(); i++) {
            SectionId item = (SectionId) items.get(i);
            if (isMatchingItem(item, itemId, playerImpl.isPlayingInsert(), playerImpl.getGroupIndex(), playerImpl.getIndexInGroup(), windowIndex)) {
                return item;
            }
        }
        if (!items.isEmpty() || fallbackItem == null || !isMatchingItem(fallbackItem, itemId, playerImpl.isPlayingInsert(), playerImpl.getGroupIndex(), playerImpl.getIndexInGroup(), windowIndex)) {
            return null;
        }
        return fallbackItem;
    }

    /**
     * Same selection as findMatchingItem, for the media player types and using isMatchingItem2.
     */
    public static MediaSectionId findMatchingMediaItem(MediaPlayerApi player, ReadOnlyList items, MediaSectionId fallbackItem, MediaSection timeline) {
        int windowIndex;
        MediaPlayerImpl mediaPlayer = (MediaPlayerImpl) player;
        MediaTimeline mediaTimeline = mediaPlayer.getTimeline();
        int currentWindowIndex = mediaPlayer.getCurrentIndex();
        Object itemId = mediaTimeline.isEmpty() ? null : mediaTimeline.getUid(currentWindowIndex);
        if (mediaPlayer.isPlayingInsert() || mediaTimeline.isEmpty()) {
            windowIndex = -1;
        } else {
            windowIndex = mediaTimeline.fillSection(currentWindowIndex, timeline).groupIndexAt(MediaTimeUtil.msToUs(mediaPlayer.getPositionMs()) - timeline.getOffsetUs());
        }
        for (int i = 0; i < items.size(); i++) {
            MediaSectionId item = (MediaSectionId) items.get(i);
            if (isMatchingItem2(item, itemId, mediaPlayer.isPlayingInsert(), mediaPlayer.getGroupIndex(), mediaPlayer.getIndexInGroup(), windowIndex)) {
                return item;
            }
        }
        if (items.isEmpty() && fallbackItem != null && isMatchingItem2(fallbackItem, itemId, mediaPlayer.isPlayingInsert(), mediaPlayer.getGroupIndex(), mediaPlayer.getIndexInGroup(), windowIndex)) {
            return fallbackItem;
        }
        return null;
    }

    /**
     * Builds a three-layer progress drawable from two cached drawables, each sized to the square
     * dimension given by dimenId.
     */
    public static LayerDrawable createProgressDrawable(DrawableCache drawableCache, Context context, int dimenId) {
        BitmapDrawable bitmapDrawable;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimenId);
        Drawable first = drawableCache.getDrawable(context, 2131230783);
        Drawable second = drawableCache.getDrawable(context, 2131230784);
        BitmapDrawable bitmapDrawable2;
        BitmapDrawable bitmapDrawable3;
        // A drawable is reused only if it is already a BitmapDrawable exactly that many pixels
        // square; otherwise it is drawn into a new ARGB_8888 bitmap of that size.
        if (!(first instanceof BitmapDrawable) || first.getIntrinsicWidth() != dimensionPixelSize || first.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            first.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            first.draw(canvas);
            bitmapDrawable = new BitmapDrawable(createBitmap);
            bitmapDrawable3 = new BitmapDrawable(createBitmap);
        } else {
            bitmapDrawable = (BitmapDrawable) first;
            // The tiled progress layer gets its own BitmapDrawable over the same bitmap, so
            // setting REPEAT on it leaves the background layer untiled, even when that layer is
            // the cached drawable itself.
            bitmapDrawable3 = new BitmapDrawable(bitmapDrawable.getBitmap());
        }
        bitmapDrawable3.setTileModeX(Shader.TileMode.REPEAT);
        if ((second instanceof BitmapDrawable) && second.getIntrinsicWidth() == dimensionPixelSize && second.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable2 = (BitmapDrawable) second;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            second.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            second.draw(canvas2);
            bitmapDrawable2 = new BitmapDrawable(createBitmap2);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable2, bitmapDrawable3});
        // These ids let a ProgressBar find its background, secondary progress and primary progress
        // layers.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * The item's uid must equal uid. During inserted playback, its groupIndex and indexInGroup
     * must equal the arguments of those names. Otherwise its groupIndex must be -1 and its
     * nextGroupIndex must equal the argument of that name.
     */
    public static boolean isMatchingItem(SectionId item, Object uid, boolean playingInsert, int groupIndex, int indexInGroup, int nextGroupIndex) {
        if (!item.uid.equals(uid)) {
            return false;
        }
        return (playingInsert && item.groupIndex == groupIndex && item.indexInGroup == indexInGroup) || (!playingInsert && item.groupIndex == -1 && item.nextGroupIndex == nextGroupIndex);
    }

    /**
     * Same test as isMatchingItem, for MediaSectionId items.
     */
    public static boolean isMatchingItem2(MediaSectionId item, Object uid, boolean playingInsert, int groupIndex, int indexInGroup, int nextGroupIndex) {
        if (!item.uid.equals(uid)) {
            return false;
        }
        return (playingInsert && item.groupIndex == groupIndex && item.indexInGroup == indexInGroup) || (!playingInsert && item.groupIndex == -1 && item.nextGroupIndex == nextGroupIndex);
    }

    /**
     * Mutates the drawable first when DrawableChecks allows it, so the color filter does not
     * spread to other drawables that share its state; otherwise the filter is set on the drawable
     * as given. The cached filter is looked up while holding the TintHelper class lock.
     */
    public static void tintDrawable(Drawable drawable, int color) {
        PorterDuff.Mode mode = TintHelper.DEFAULT_MODE;
        if (DrawableChecks.canSafelyMutate(drawable)) {
            drawable = drawable.mutate();
        }
        PorterDuffColorFilter filter;
        synchronized (TintHelper.class) {
            filter = DrawableCache.getColorFilter(color, mode);
        }
        drawable.setColorFilter(filter);
    }

    /**
     * getAndSet lets only the first call submit a task; later calls do nothing, so their networks
     * and callbacks are neither used nor unregistered here.
     */
    public void onNetworkAvailable(Network network, ConnectivityManager.NetworkCallback networkCallback) {
        if (!((AtomicBoolean) this.guard).getAndSet(true)) {
            TaskExecutor.submit(new NetworkActionTask(this, (AuthBundle) this.list, network, networkCallback));
        }
    }

    /**
     * Maps item to the new timeline if its uid is still in it; otherwise it keeps the timeline the
     * item had in the current map, and drops the item if it had none. A null item adds nothing.
     */
    public void addSelection(ReadOnlyMapBuilder builder, SectionId item, TrackTimeline timeline) {
        if (item == null) {
            return;
        }
        if (timeline.indexOfUid(item.uid) != -1) {
            builder.put(item, timeline);
            return;
        }
        // Reads the map left by the previous refresh, or the constructor's empty map.
        TrackTimeline cached = (TrackTimeline) ((HashReadOnlyMap) this.map).get(item);
        if (cached != null) {
            builder.put(item, cached);
        }
    }

    public void addMediaSelection(ReadOnlyMapBuilder builder, MediaSectionId item, MediaTimeline timeline) {
        if (item == null) {
            return;
        }
        if (timeline.indexOfUid(item.uid) != -1) {
            builder.put(item, timeline);
            return;
        }
        MediaTimeline cached = (MediaTimeline) ((HashReadOnlyMap) this.map).get(item);
        if (cached != null) {
            builder.put(item, cached);
        }
    }

    /**
     * Maps id i to a ColorStateList by testing fixed values first, then membership in the list,
     * selected and previous arrays; an id that matches nothing returns null. It needs an instance
     * from the no-argument constructor, because it casts those fields to int[].
     */
    public ColorStateList resolveColorStateList(Context context, int i) {
        if (i == 2131230740) {
            return context.getColorStateList(2131099669);
        }
        if (i == 2131230786) {
            return context.getColorStateList(2131099672);
        }
        if (i == 2131230785) {
            int[][] iArr = new int[3][];
            int[] iArr2 = new int[3];
            ColorStateList themeList = ThemeColors.getThemeColorList(context, 2130968686);
            // If the theme list is missing or not stateful, all three colors come from the theme;
            // if it is stateful, it supplies its own disabled and default colors, and only the
            // checked color still comes from the theme.
            if (themeList == null || !themeList.isStateful()) {
                iArr[0] = ThemeColors.DISABLED_STATES;
                iArr2[0] = ThemeColors.getDisabledThemeColor(context, 2130968686);
                iArr[1] = ThemeColors.CHECKED_STATES;
                iArr2[1] = ThemeColors.getThemeColor(context, 2130968679);
                iArr[2] = ThemeColors.EMPTY_STATES;
                iArr2[2] = ThemeColors.getThemeColor(context, 2130968686);
            } else {
                iArr[0] = ThemeColors.DISABLED_STATES;
                iArr2[0] = themeList.getColorForState(ThemeColors.DISABLED_STATES, 0);
                iArr[1] = ThemeColors.CHECKED_STATES;
                iArr2[1] = ThemeColors.getThemeColor(context, 2130968679);
                iArr[2] = ThemeColors.EMPTY_STATES;
                iArr2[2] = themeList.getDefaultColor();
            }
            return new ColorStateList(iArr, iArr2);
        } else if (i == 2131230728) {
            return createColorStateList(context, ThemeColors.getThemeColor(context, 2130968678));
        } else {
            if (i == 2131230722) {
                return createColorStateList(context, 0);
            }
            if (i == 2131230727) {
                return createColorStateList(context, ThemeColors.getThemeColor(context, 2130968676));
            }
            if (i == 2131230781 || i == 2131230782) {
                return context.getColorStateList(2131099671);
            }
            if (contains2(i, (int[]) this.list)) {
                return ThemeColors.getThemeColorList(context, 2130968681);
            }
            if (contains2(i, (int[]) this.selected)) {
                return context.getColorStateList(2131099668);
            }
            if (contains2(i, (int[]) this.previous)) {
                return context.getColorStateList(2131099667);
            }
            if (i == 2131230778) {
                return context.getColorStateList(2131099670);
            }
            return null;
        }
    }

    /**
     * Rebuilds map so that it holds a timeline for each tracked item that is still known, either
     * in timeline or in the old map. With an empty list it takes selected, previous and fallback,
     * skipping any that equals one already taken; for example, a previous equal to selected is
     * added once. With a non-empty list it takes every list item, plus fallback if the list does
     * not contain it.
     */
    public void refresh(TrackTimeline timeline) {
        ReadOnlyMapBuilder builder = ReadOnlyMap.builder();
        if (((ReadOnlyList) this.list).isEmpty()) {
            addSelection(builder, (SectionId) this.selected, timeline);
            if (!Objects.equals(this.previous, this.selected)) {
                addSelection(builder, (SectionId) this.previous, timeline);
            }
            if (!Objects.equals(this.fallback, this.selected) && !Objects.equals(this.fallback, this.previous)) {
                addSelection(builder, (SectionId) this.fallback, timeline);
            }
        } else {
            for (int i = 0; i < ((ReadOnlyList) this.list).size(); i++) {
                addSelection(builder, (SectionId) ((ReadOnlyList) this.list).get(i), timeline);
            }
            if (!((ReadOnlyList) this.list).contains(this.fallback)) {
                addSelection(builder, (SectionId) this.fallback, timeline);
            }
        }
        // The new map replaces the old one, so an item found in neither timeline nor the old map
        // is dropped for good.
        this.map = builder.build();
    }

    /**
     * Same rebuild as refresh, for media items and timelines.
     */
    public void refreshMedia(MediaTimeline timeline) {
        ReadOnlyMapBuilder builder = ReadOnlyMap.builder();
        if (((ReadOnlyList) this.list).isEmpty()) {
            addMediaSelection(builder, (MediaSectionId) this.selected, timeline);
            if (!Objects.equals(this.previous, this.selected)) {
                addMediaSelection(builder, (MediaSectionId) this.previous, timeline);
            }
            if (!Objects.equals(this.fallback, this.selected) && !Objects.equals(this.fallback, this.previous)) {
                addMediaSelection(builder, (MediaSectionId) this.fallback, timeline);
            }
        } else {
            for (int i = 0; i < ((ReadOnlyList) this.list).size(); i++) {
                addMediaSelection(builder, (MediaSectionId) ((ReadOnlyList) this.list).get(i), timeline);
            }
            if (!((ReadOnlyList) this.list).contains(this.fallback)) {
                addMediaSelection(builder, (MediaSectionId) this.fallback, timeline);
            }
        }
        this.map = builder.build();
    }
}
