/*
 * Forwards callbacks from Firebase, Play services tasks and the Material tab mediator to static
 * helpers, passing the stored target along with each callback argument. Every callback method is a
 * single cast-and-call with no logic of its own, except onConfigureTab, which builds a tab label
 * from the pager position. Both fields are final and set only in the constructor, so an instance
 * can serve repeated callbacks unchanged.
 */
package app.ui;

import com.syrotec.calitracker.R;
import android.text.TextUtils;

import app.resourceids.MapFactory;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.util.concurrent.CountDownLatch;

/**
 * One class stands behind many callback interfaces. kind picks the delegate in a, accept, handle
 * and then, and target must have the type that kind casts to, or a ClassCastException follows.
 * Call each instance only through the interface its kind fits. TabsFragment2 uses kind 0 for onConfigureTab,
 * where accept would cast target to CampaignCacheClient.
 */
public final class ForwardingCallback implements TabLayoutMediator.TabConfigurationStrategy, Deferred.DeferredHandler, Continuation, y3.d_2, t3.f_2, MetricsLoggerClient.EngagementMetricsLoggerInterface, L1.e_2, y3.b_2 {
    /**
     * Fixed at construction. A kind not listed in a given switch is not rejected; it falls to that
     * switch's default route and is cast there.
     */
    public final int kind;
    public final Object target;

    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the helper's boolean. Kind 11 pairs a CampaignCacheClient target with a Y2.j_2
     * argument. Any other kind treats target as a String and the argument as an X2.e_2.
     */
    public boolean a(Object object) {
        switch (this.kind) {
            case 11:
                return CampaignCacheClient.c((CampaignCacheClient) this.target, (Y2.j_2) object);
            default:
                return InAppMessageStreamManager.j((String) this.target, (X2.e_2) object);
        }
    }

    @Override
    public void accept(Object object) {
        // Kinds 0 and 1 both expect a CampaignCacheClient target and differ only in the argument:
        // a Y2.j_2 versus a Throwable. Every other kind expects a FirebaseInAppMessaging target
        // and a TriggeredInAppMessage.
        switch (this.kind) {
            case 0:
                CampaignCacheClient.b((CampaignCacheClient) this.target, (Y2.j_2) object);
                break;
            case 1:
                CampaignCacheClient.d((CampaignCacheClient) this.target, (Throwable) object);
                break;

            default:
                FirebaseInAppMessaging.a((FirebaseInAppMessaging) this.target, (TriggeredInAppMessage) object);
                break;
        }
    }

    /**
     * apply, logEvent, subscribe and onConfigureTab ignore kind and cast target directly.
     */
    @Override
    public Object apply(Object object) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) object);
    }

    public void onConfigureTab(TabLayout.Tab tab, int position) {
        TabsFragment2 tabsFragment2 = (TabsFragment2) this.target;
        // Throws before any label is built if target is null.
        Intrinsics.checkNotNullParameter(tabsFragment2, "this$0");
        // Worked cases: position 0 gets the weight string, position 1 the calories string, and
        // position 2 becomes MapFactory.concat("Tab ", 2). The pager adapter's item count decides
        // which positions occur.
        String label = position != 0 ? (position != 1 ? MapFactory.concat("Tab ", position) : tabsFragment2.getString(R.string.calories)) : tabsFragment2.getString(R.string.weight);
        // setText also gives the tab view the label as its content description when the tab has
        // none, and refreshes the view.
        tab.setText(label);
    }

    @Override
    public void handle(Provider provider) {
        // Each listed kind expects its own target class. Note that kind 4 casts to
        // CrashlyticsRemoteConfigListener, not to RemoteConfigDeferredProxy, whose helper it
        // calls. Unlisted kinds, such as 0, expect a ProxyAnalyticsConnector.
        switch (this.kind) {

            case 3:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                break;
            case 4:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                break;

            case 7:
                AndroidAppCheckTokenProvider.b((AndroidAppCheckTokenProvider) this.target, provider);
                break;
            case 8:
                AndroidAuthTokenProvider.d((AndroidAuthTokenProvider) this.target, provider);
                break;

            case 10:
                FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) this.target, provider);
                break;

            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) this.target, provider);
                break;
        }
    }

    public void logEvent(byte[] bytes) {
        // Expects an L1.f_2 target and forwards the raw bytes unchanged.
        TransportClientModule.a((L1.f_2) this.target, bytes);
    }

    public void subscribe(t3.e_2 emitter) {
        // The emitter is also cast, to E3.i_2, before forwarding, so it must have that type too.
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) this.target, (E3.i_2) emitter);
    }

    public Object then(Task task) {
        // Returns whatever the helper returns for the finished task. Kind 5 needs a CountDownLatch
        // target, kind 6 a TaskCompletionSource, and every other kind a DocumentReference.
        switch (this.kind) {

            case 5:
                return Utils.b((CountDownLatch) this.target, task);
            case 6:
                return Utils.a((TaskCompletionSource) this.target, task);
            default:
                return DocumentReference.b((DocumentReference) this.target, task);
        }
    }
}
