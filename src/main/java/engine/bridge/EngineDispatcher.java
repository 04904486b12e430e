/*
 * Packs many unrelated callback roles into one class: each instance is fixed to a role by its kind
 * and keeps a single untyped target that the role's methods cast to the type they expect.
 * Constructors either register a platform channel, pick a vendor device-id provider, create an
 * empty container, or take a caller-supplied target. A method whose role does not match the
 * instance's target fails at the cast with ClassCastException. Method-call dispatch and loader
 * building also branch on kind, so kind and target type must be chosen together at construction.
 */
package engine.bridge;

import media.MediaLoadOwner;

import layout.LayoutBackend;
import layout.LayoutCallbackWrapper;
import layout.LayoutListener;

import textproc.TextProcessingChannel;

import load.LoadCallback;
import load.LoadRunner;
import load.Loadable;

import ui.UiHost;

import deviceid.DeviceIdProvider;

import repo.Repository;
import repo.RepositoryConfig;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import bytes.ByteView;

import captions.TimedText;

import channel.BufferCodec;
import channel.CallChannel;
import channel.CallCodec;
import channel.CallHandler;
import channel.MessageCodec;
import channel.MessageHandler;
import channel.Messenger;

import connectivity.ConnectivityChecker;

import engine.EngineMessenger;

import inject.InstanceFactory;

import loader.AssetFetcherFactory;
import loader.AssetResourceLoader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import loader.UriFetcherFactory;
import loader.UriResourceLoader;

import messaging.MessageChannel;
import messaging.MethodInvocation;

import reply.Reply;

import result.CallResult;

import retry.RetryAction;

import runtime.ValueChecks;

import spellcheck.SpellCheckChannel;

import storage.StorageEngine;

import support.MultiHandler;

import table.Element;
import table.ElementVector;
import table.Offsets;

import tasks.Task;

import vendor.ExtraVendorIdProvider;
import vendor.HonorIdProvider;
import vendor.VendorIdProvider;

import windowinfo.LayoutInfo;

import wiring.RepositoryModule;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class EngineDispatcher
  implements DispatcherHolder,
    LoadCallback,
    LayoutListener,
    InstanceFactory,
    CallHandler,
    MessageHandler,
    TimedText,
    UriFetcherFactory,
    AssetFetcherFactory,
    LoaderFactory {

  // Selects which of the merged roles this instance plays.
  public final int kind;
  /**
   * Role object whose type depends on kind; it stays null for kind 23 and may be null for kind 9.
   */
  public Object target;

  /**
   * Registers this instance, wrapped in a MultiHandler with code 20, as the mouse cursor channel's
   * call handler; target is never set.
   */
  public EngineDispatcher(EngineMessenger messenger) {
   this.kind = 23;
   final MultiHandler handler = new MultiHandler(this, 20);
    (new CallChannel(messenger, "flutter/mousecursor", CallCodec.INSTANCE)).setCallHandler(handler);
  }

  // Picks the device-id provider matching the device vendor; stays null when none matches.
  public EngineDispatcher(Context context) {
    this.kind = 9;
    DeviceIdProvider provider = null;
    // A null context skips all checks and leaves target null.
    if(context != null) {
      String manufacturer = Build.MANUFACTURER;
      String brand = Build.BRAND;
      // Checks run in a fixed order and the first match wins, so a device with brand "Samsung"
      // whose "ro.build.version.emui" lookup is non-empty gets the Huawei branch's provider, not
      // the Samsung one.
      if(!manufacturer.equalsIgnoreCase("ASUS") && !brand.equalsIgnoreCase("ASUS")) {
        // This branch is also taken when the value looked up for "ro.build.version.emui" is
        // non-empty, even if neither name matches.
        if(!manufacturer.equalsIgnoreCase("HUAWEI") && !brand.equalsIgnoreCase("HUAWEI") && TextUtils.isEmpty(com.bumptech.glide.c_2.a("ro.build.version.emui"))) {
          if(!manufacturer.equalsIgnoreCase("HONOR") && !brand.equalsIgnoreCase("HONOR")) {
            if(!manufacturer.equalsIgnoreCase("LENOVO") && !brand.equalsIgnoreCase("LENOVO") && !brand.equalsIgnoreCase("ZUK") && !manufacturer.equalsIgnoreCase("MOTOLORA") && !brand.equalsIgnoreCase("MOTOLORA")) {
              if(!manufacturer.equalsIgnoreCase("MEIZU") && !brand.equalsIgnoreCase("MEIZU") && !Build.DISPLAY.toUpperCase().contains("FLYME")) {
                if(!manufacturer.equalsIgnoreCase("NUBIA") && !brand.equalsIgnoreCase("NUBIA")) {
                  if(!manufacturer.equalsIgnoreCase("OPPO") && !brand.equalsIgnoreCase("OPPO") && !brand.equalsIgnoreCase("REALME") && TextUtils.isEmpty(com.bumptech.glide.c_2.a("ro.build.version.opporom")) && !manufacturer.equalsIgnoreCase("ONEPLUS") && !brand.equalsIgnoreCase("ONEPLUS")) {
                    if(!manufacturer.equalsIgnoreCase("SAMSUNG") && !brand.equalsIgnoreCase("SAMSUNG")) {
                      if(!manufacturer.equalsIgnoreCase("VIVO") && !brand.equalsIgnoreCase("VIVO") && TextUtils.isEmpty(com.bumptech.glide.c_2.a("ro.vivo.os.version"))) {
                        if(!manufacturer.equalsIgnoreCase("XIAOMI") && !brand.equalsIgnoreCase("XIAOMI") && !brand.equalsIgnoreCase("REDMI") && TextUtils.isEmpty(com.bumptech.glide.c_2.a("ro.miui.ui.version.name")) && !manufacturer.equalsIgnoreCase("BLACKSHARK") && !brand.equalsIgnoreCase("BLACKSHARK")) {
                          if(!manufacturer.equalsIgnoreCase("ZTE") && !brand.equalsIgnoreCase("ZTE")) {
                            try {
                              // getPackageInfo throws when the package is absent, so reaching the
                              // next statement after the try means the package is installed.
                              context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
                            } catch (Exception e) {
                              // With the package absent, only an "ro.odm.manufacturer" value equal
                              // to "PRIZE", ignoring case, yields a provider; anything else leaves
                              // it null.
                              if(com.bumptech.glide.c_2.a("ro.odm.manufacturer").equalsIgnoreCase("PRIZE")) {
                                provider = new ExtraVendorIdProvider(context);
                              }

                              // Returning here is needed so the statement after the try does not
                              // replace this result with a VendorIdProvider.
                              this.target = provider;
                              return;
                            }

                            provider = new VendorIdProvider(context, 1);
                          } else {
                            provider = new VendorIdProvider(context, 6);
                          }
                        } else {
                          provider = new ExtraVendorIdProvider(context, 3);
                        }
                      } else {
                        provider = new ExtraVendorIdProvider(context, 2);
                      }
                    } else {
                      provider = new VendorIdProvider(context, 5);
                    }
                  } else {
                    provider = new VendorIdProvider(context, 4);
                  }
                } else {
                  provider = new ExtraVendorIdProvider(context, 1);
                }
              } else {
                provider = new ExtraVendorIdProvider(context, 0);
              }
            } else {
              provider = new VendorIdProvider(context, 3);
            }
          } else {
            provider = new HonorIdProvider(context);
          }
        } else {
          provider = new VendorIdProvider(context, 2);
        }
      } else {
        provider = new VendorIdProvider(context, 0);
      }
    }

    this.target = provider;
  }

  public EngineDispatcher(Messenger messenger) {
    this.kind = 22;
    // The key event channel is created with a null handler and kept as target.
    this.target = new MessageChannel(messenger, "flutter/keyevent", MessageCodec.INSTANCE, null);
  }

  public EngineDispatcher(MultiHandler source) {
    this.kind = 27;
    // Copies the source payload into a new map and wraps it read-only, so later changes to the
    // source map do not show here; a payload that is not a HashMap fails the cast.
    this.target = Collections.unmodifiableMap(new HashMap<>((HashMap) source.payload));
  }

  public EngineDispatcher(int kind) {
    this.kind = kind;
    // Kinds 11, 14 and 26 get fresh empty containers; every other kind, including the 0 used by
    // the shared default, falls to the last branch.
    switch(kind) {
      case 11:
        this.target = new AtomicInteger(0);
        return;
      case 14:
        this.target = new CopyOnWriteArrayList<>();
        return;
      case 26:
        this.target = new ArrayDeque<>();
        return;
      default:
        this.target = new com.bumptech.glide.load.data.l_2(3);
    }
  }

  /**
   * Caller must pass a target whose type matches what the methods for this kind cast it to.
   */
  public EngineDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object create() {

    // Builds a new Repository on each call from the module's config and storage.
    RepositoryModule module = (RepositoryModule)this.target;
    return new Repository((RepositoryConfig) module.config, (StorageEngine) module.storage);
  }

  @Override
  public final RetryAction onLoadFailed(Loadable loadable, IOException error, int errorCount) {
    // While the owner is not completed, getClass on its source throws NullPointerException if the
    // source is null; either way no retry is ever requested.
    if(!((MediaLoadOwner)this.target).completed) {
      ((MediaLoadOwner)this.target).source.getClass();
    }
    return LoadRunner.NO_RETRY;
  }

  @Override
  public final void onCall(CallResult result, MethodInvocation call) {
    // Kinds 12 and 24 are handled explicitly; any other kind is treated as a spell-check channel
    // and needs a SpellCheckChannel target.
    switch(this.kind) {
      case 12:
        if("check".equals(call.method)) {
          ConnectivityManager manager = ((ConnectivityChecker)this.target).manager;
          // The status comes from ConnectivityChecker.toStatus applied to the active network's
          // capabilities.
          result.success(ConnectivityChecker.toStatus(manager.getNetworkCapabilities(manager.getActiveNetwork())));
        } else {
          result.notImplemented();
        }
        break;
      case 24:
        TextProcessingChannel textChannel = (TextProcessingChannel)this.target;
        // With no processor, the call gets no reply at all, not even notImplemented.
        if(textChannel.processor != null) {
          String method = call.method;
          Object arguments = call.arguments;
          if(!method.equals("ProcessText.processTextAction")) {
            if(!method.equals("ProcessText.queryTextActions")) {
              result.notImplemented();
            } else {
              try {
                // Only IllegalStateException is turned into an "error" reply; other exceptions
                // propagate to the caller.
                result.success(textChannel.processor.queryActions());
              } catch (IllegalStateException e) {
                result.error("error", e.getMessage(), null);
              }
            }
          } else {
            try {
              // Arguments must be a list of action id, text and read-only flag, for example ["id",
              // "hello", true]; a wrong type or a shorter list throws an exception the catch below
              // does not handle.
              ArrayList list = (ArrayList) arguments;
              String actionId = (String) list.get(0);
              String text = (String) list.get(1);
              boolean readOnly = ((Boolean)list.get(2)).booleanValue();
              // The result is handed on, so the processor sends the reply itself.
              textChannel.processor.processAction(actionId, text, readOnly, result);
            } catch (IllegalStateException e) {
              result.error("error", e.getMessage(), null);
            }
          }
        }
        break;
      default:
        SpellCheckChannel spellChannel = (SpellCheckChannel)this.target;
        // A missing handler likewise leaves the call without any reply.
        if(spellChannel.handler != null) {
          String method = call.method;
          Object arguments = call.arguments;
          if(!method.equals("SpellCheck.initiateSpellCheck")) {
            result.notImplemented();
          } else {
            try {
              // Expects a two-item list of locale and text, for example ["en_US", "teh"].
              ArrayList list = (ArrayList) arguments;
              String locale = (String) list.get(0);
              String text = (String) list.get(1);
              spellChannel.handler.a(locale, text, result);
            } catch (IllegalStateException e) {
              result.error("error", e.getMessage(), null);
            }
          }
        }
    }

  }

  /**
   * As timed text, the instance has one event at index 0, time 0, whose cues are the target list
   * whatever time is asked.
   */
  @Override
  public final int eventCount() {return  1;}

  /**
   * Cancel and completion are ignored; only failure has any effect.
   */
  @Override
  public final void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released) {
  }

  @Override
  public final ResourceLoader build(LoaderRegistry registry) {
    // Kind 28 needs an AssetManager target and passes itself as the asset fetcher factory; any
    // other kind builds a Uri loader that uses this instance as its fetcher factory.
    switch(this.kind) {
      case 28:
        return new AssetResourceLoader((AssetManager)this.target, 0,this);
      default:
        return new UriResourceLoader(this);
    }
  }

  @Override
  public final void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs) {
  }

  @Override
  public final int nextEventIndex(long timeUs) {
    return -1;
  }

  @Override
  public final void onLayoutChanged(Activity activity, LayoutInfo layout) {
    // Only wrappers registered for the same activity are updated.
    Iterator<LayoutCallbackWrapper> iterator = ((LayoutBackend)this.target).callbacks.iterator();

    while(iterator.hasNext()) {
      LayoutCallbackWrapper wrapper = iterator.next();
      if(ValueChecks.areEqual(wrapper.activity, activity)) {
        // The new layout is stored before the task is queued, so the wrapper already holds it when
        // the task runs on its executor.
        wrapper.lastLayout = layout;
        wrapper.executor.execute(new Task(wrapper, 6, layout));
      }
    }

  }

  public final Element element(int index) {
    ElementVector vector = (ElementVector)this.target;
    // An index at or past the length yields the shared EMPTY element instead of reading past the
    // buffer.
    if(index >= vector.length) {
      return Element.EMPTY;
    } else {
      int offset = vector.offset;
      int elementSize = vector.elementSize;
      ByteView buffer = vector.buffer;
      // The byte position is index times element size plus the vector offset, for example index 2,
      // size 4, offset 16 gives 24, which Offsets.resolve then turns into the element's location.
      return new Element(buffer, Offsets.resolve(buffer, index * elementSize + offset, elementSize), 1);
    }
  }

  /**
   * Needs a UiHost target; it only asks the host's controller to invalidate.
   */
  public final void invalidateHost() {
    ((UiHost)this.target).controller.invalidate();
  }

  @Override
  public final void onMessage(ByteBuffer message, Reply reply) {
    // The target must be an EngineMessenger, and a null target throws at getClass.
    BufferCodec.decode(message);
    ((EngineMessenger)this.target).getClass();
  }

  @Override
  public final com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
    // The fetcher reads through the ContentResolver kept as target, for the uri given.
    ContentResolver resolver = (ContentResolver)this.target;
    return new com.bumptech.glide.load.data.a_2(resolver, uri,1);
  }

  @Override
  public final long eventTime(int index) {
    return 0L;
  }

  @Override
  public final com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager manager, String path) {
    // Uses the manager passed in, not the target.
    return new com.bumptech.glide.load.data.k_2(manager, path,0);
  }

  @Override
  public final List cuesAt(long timeUs) {
    return (List)this.target;
  }

  @Override
  public final String toString() {
    // Kind 3 lists each element between brackets with ", " after all but the last, so three
    // elements give "[a, b, c]" and an empty vector gives "[]"; other kinds use Object's default.
    switch(this.kind) {
      case 3:
        StringBuilder builder = new StringBuilder();
        builder.append('[');

        for(int index = 0; index < ((ElementVector)this.target).length; ++index) {
          ((ElementVector)this.target).elementAt(index).appendTo(builder);
          if(index != ((ElementVector)this.target).length - 1) {
            builder.append(", ");
          }
        }

        return builder.append("]").toString();
      default:
        return super.toString();
    }
  }
}
