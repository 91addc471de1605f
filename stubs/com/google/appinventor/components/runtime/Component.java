// Stand-in for the component runtime, written from what tv2 calls: anything that raises events.
package com.google.appinventor.components.runtime;

/**
 * App Inventor's also declares getDispatchDelegate.
 */
public interface Component {
}
