package com.eldatec.smart;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Puts Android's own TabHost back in place of Robolectric's stock shadow, which keeps tab specs in a
 * list of its own (no indicator views in the TabWidget, tab content made when it is set) and finds the TabWidget only
 * while the host sits in an activity's window. The classic form builds its tabs into a host that is not
 * yet attached, as the platform allows. robolectric.properties names this shadow.
 */
@Implements(TabHost.class)
public class PlatformTabHost extends ShadowViewGroup {

    /** The tab spec that goes with it: its content and indicator go to the host as on a device. */
    @Implements(TabHost.TabSpec.class)
    public static class PlatformTabSpec {
    }
}
