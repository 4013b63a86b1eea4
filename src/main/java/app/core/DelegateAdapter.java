/*
 * Adapts the platform's View.AccessibilityDelegate to an androidx AccessibilityDelegateCompat:
 * each overridden callback hands its work to the wrapper and returns the wrapper's answer. Two
 * calls convert between platform and compat types. Node info is wrapped into
 * AccessibilityNodeInfoCompat on the way in, and a compat node provider is unwrapped to its
 * platform provider on the way out. The adapter keeps no state beyond the wrapper.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

/**
 * The platform delegate that {@link ViewAccessibility#setDelegate} puts on a view: it hands every
 * call to its {@link DelegateWrapper}.
 */
public final class DelegateAdapter extends View.AccessibilityDelegate {
    /**
     * Receives every forwarded call; it is fixed at construction, so one adapter always serves the
     * same wrapper.
     */
    public final DelegateWrapper wrapper;

    public DelegateAdapter(DelegateWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        wrapper.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        wrapper.sendAccessibilityEventUnchecked(host, event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return wrapper.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        wrapper.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        wrapper.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // The compat object wraps the same platform instance, so whatever the wrapper sets on it
        // lands in the info the framework reads.
        wrapper.onInitializeAccessibilityNodeInfo(host, AccessibilityNodeInfoCompat.wrap(info));
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return wrapper.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProviderCompat provider = wrapper.getAccessibilityNodeProvider(host);
        // A null compat provider stays null, so the host view falls back to its default node tree
        // rather than a virtual one; getProvider returns Object, hence the cast.
        return provider == null ? null : (AccessibilityNodeProvider) provider.getProvider();
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return wrapper.performAccessibilityAction(host, action, args);
    }
}
