/*
 * One class implements many single-method callback interfaces, and the tag fixed at construction
 * chooses the behaviour inside the methods that several tags share. accept, apply, extract,
 * onSuccess and then switch on the tag. test, onConfigureTab, onError, the two consent failure
 * methods, onValue and translate ignore the tag and act the same for every instance. apply holds
 * the event-store steps: tags 4 and 5 raise timeouts, 6 and 8 read a single number, 7 lists
 * transport contexts and 9 maps their rows.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.syrotec.calitracker.View.HomeActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.platforminfo.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.List;

import consent.ConsentError;
import consent.ConsentErrorListener;
import consent.ConsentFailureListener;
import eventstore.EventStore;
import eventstore.StoreFunction;
import listeners.DataCallback;
import reactive.ItemCallback;
import reactive.ItemHandler;
import runtime.ClientStream;
import shared.CampaignEvent;
import storage.StoreException;
import transport.PayloadEncoding;
import transport.TransportCallback;
import transport.TransportFunction;
import app.resourceids.MapFactory;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TaggedCallback implements TabLayoutMediator.TabConfigurationStrategy, ConsentFailureListener, ConsentErrorListener, TransportCallback, StoreFunction, DataCallback, LibraryVersionComponent.VersionExtractor, TransportFunction, ImmutableSortedMap.Builder.KeyTranslator, Continuation, Listener, OnSuccessListener, ItemCallback, ItemHandler
{
    // Selects which of the merged callback behaviours this instance performs.
    public final int tag;

    public TaggedCallback(int tag) {
        this.tag = tag;
    }

    public final boolean test(Object obj) {
        return InAppMessageStreamManager.q((InstallationIdResult) obj);
    }

    public final void accept(Object obj) {
        // Tag 0 takes a CampaignEvent and every other tag takes a String, so a mismatched argument
        // throws ClassCastException.
        switch (this.tag) {
            case 0:
                InAppMessageStreamManager.s((CampaignEvent) obj);
                return;
            default:
                InAppMessageStreamManager.w((String) obj);
                return;
        }
    }

    public final Object apply(Object obj) {
        // Any tag without its own case below falls to the default, which treats the argument as a
        // PerfMetric and returns its serialized bytes.
        switch (this.tag) {
            // Tags 4 and 5 never return a value: each wraps the given cause in a StoreException
            // with its own timeout message.
            case 4: {
                Throwable th = (Throwable) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                throw new StoreException("Timed out while trying to acquire the lock.", th);
            }
            case 5: {
                Throwable th2 = (Throwable) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                throw new StoreException("Timed out while trying to open db.", th2);
            }
            // Tags 6 and 8 both read column 0 of the next row, but they differ on an empty cursor:
            // 6 returns 0 and 8 returns null.
            case 6: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            case 7: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                // The query lists each transport context that has at least one event, once each
                // because of distinct, with no bind arguments. A tag-9 instance turns the rows
                // into the returned list.
                return (List) EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TaggedCallback(9));
            }
            case 8: {
                Cursor cursor2 = (Cursor) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                if (!cursor2.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor2.getLong(0));
            }
            case 9: {
                Cursor cursor3 = (Cursor) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                // Columns are read by index in the order of the tag-7 query: 1 is backend_name, 2
                // is priority and 3 is extras, and column 0, the id, is skipped. An empty cursor
                // gives an empty list.
                while (cursor3.moveToNext()) {
                    com.google.android.datatransport.runtime.TransportContext.Builder builder = com.google.android.datatransport.runtime.TransportContext.builder();
                    builder.setBackendName(cursor3.getString(1));
                    // The stored integer priority is mapped back to a priority value through
                    // PriorityMapping.
                    builder.setPriority(com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor3.getInt(2)));
                    builder.setExtras(EventStore.decodeExtras(cursor3.getString(3)));
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
            case 15:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 24:
                return TransportClientModule.b((byte[]) obj);
            default: {
                return ((PerfMetric) obj).toByteArray();
            }
        }
    }

    /**
     * Position 0 is labelled BMI and position 1 BMR. Any other position gets a label built from
     * "Tab " and the position.
     */
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        String str;
        if (position != 0) {
            if (position != 1) {
                str = MapFactory.concat("Tab ", position);
            } else {
                str = "BMR";
            }
        } else {
            str = "BMI";
        }
        tab.setText(str);
    }

    /**
     * Errors are ignored.
     */
    public final void onError(Exception exc) {
    }

    public final String extract(Object obj) {
        int tag = this.tag;
        Context context = (Context) obj;
        // Tags 11, 12 and 13 each select their own extractor and every other tag uses the default.
        // The argument must be a Context.
        switch (tag) {
            case 11:
                return FirebaseCommonRegistrar.c(context);
            case 12:
                return FirebaseCommonRegistrar.b(context);
            case 13:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    /**
     * Load and update failures are both ignored.
     */
    public final void onConsentFormLoadFailure(ConsentError error) {
    }

    public final void onConsentInfoUpdateFailure(ConsentError error) {
    }

    public final void onSuccess(Object obj) {
        // Tag 19 half-closes the stream it receives; every other tag passes the value on as a
        // String.
        switch (this.tag) {
            case 19:
                ((ClientStream) obj).halfClose();
                return;
            default:
                FirebaseInAppMessaging.b((String) obj);
                return;
        }
    }

    public final void onValue(Object obj) {
        FirestoreClient.m((String) obj);
    }

    public final Object then(Task task) {
        // Tag 17 has its own continuation; every other tag uses the default one.
        switch (this.tag) {
            case 17:
                return FirebaseAppCheckTokenProvider.c(task);
            default:
                return Util.e(task);
        }
    }

    public final Object translate(Object obj) {
        return ImmutableSortedMap.Builder.a(obj);
    }
}
