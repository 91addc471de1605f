// Stand-in for the component runtime, written from what tv2 calls: a form that runs the handlers
// of the events registered for it.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    /**
     * App Inventor's also declares canDispatchEvent.
     */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
