/*
 * Callback paired with an event type, registered through the game's addListener.
 */
package com.lorneren.bbreakerlite;

public interface Listener {
    ListenerManager.ListenerType type();
    void call();
}
