/*
 * Declares shadows that override Robolectric's defaults for the tab classes and one for a sandbox
 * check; being empty, the tab shadows leave the real framework methods to run.
 */
package com.example.administrator.quankeyishen;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost, TabSpec, ActivityGroup and TabActivity shadows are fakes that start
 * no tab activity. These empty ones take their place (robolectric.properties) so the real
 * framework runs MainTabActivity's tabs.
 */
public class TabShadows {
    /**
     * Each shadow extends the shadow of its class's superclass, so inherited behaviour such as
     * ShadowActivity's still applies to these classes.
     */
    @Implements(TabHost.class)
    public static class PassThroughTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class PassThroughTabSpec {
    }

    @Implements(ActivityGroup.class)
    public static class PassThroughActivityGroup extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class PassThroughTabActivity extends PassThroughActivityGroup {
    }

    /** Robolectric's ActivityThread has no system context for the SDK 35 check. */
    @Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
    public static class NoSdkSandbox {
        /**
         * Always false, so every intent is started as an ordinary activity intent; isInAndroidSdk
         * = false lets Robolectric shadow this class although it is outside the public SDK.
         */
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
