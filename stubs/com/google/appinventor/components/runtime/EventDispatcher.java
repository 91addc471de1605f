// Stand-in for the component runtime, written from what tv2 calls: which forms take which
// (component name, event), and the hand-over of a raised event to them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
    /** Event name, then each form registered for it, then the component names it takes it for. */
    private static final Map<String, Map<HandlesEventDispatching, Set<String>>> REGISTRY = new LinkedHashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        REGISTRY.computeIfAbsent(eventName, e -> new LinkedHashMap<>())
                .computeIfAbsent(form, f -> new LinkedHashSet<>()).add(componentName);
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        Set<String> names = REGISTRY.getOrDefault(eventName, Map.of()).get(form);
        if (names != null) {
            names.remove(componentName);
        }
    }

    /** The name a handler is bound under, such as tv$Click. */
    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Offers the event to each form under each component name registered for it; the form tells
     * whether that name stands for this component there. True when some handler ran.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        // Every form registered for the event is tried here; App Inventor delivers only to the
        // component's getDispatchDelegate form, after canDispatchEvent.
        Map<HandlesEventDispatching, Set<String>> forms = REGISTRY.getOrDefault(eventName, Map.of());
        for (HandlesEventDispatching form : new ArrayList<>(forms.keySet())) {
            for (String componentName : new ArrayList<>(forms.get(form))) {
                handled |= form.dispatchEvent(component, componentName, eventName, args);
            }
        }
        return handled;
    }
}
