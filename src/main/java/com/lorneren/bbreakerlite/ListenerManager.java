/*
 * Keeps listeners in the order they were added; call walks them all and runs each whose type()
 * equals the given type, so a listener added twice runs twice.
 */
package com.lorneren.bbreakerlite;

import java.util.ArrayList;

/**
 * Keeps the Listeners added through BreakerGameLite.addListener; call() runs every one whose type()
 * matches, which is how the iOS branches show or hide ads.
 */
public class ListenerManager {

	public enum ListenerType { SHOWAD, HIDEAD }

	private final ArrayList<Listener> listeners = new ArrayList<Listener>();

	public void add(Listener l)
	{
		listeners.add(l);
	}

	public void call(ListenerType type)
	{
		for (Listener l : listeners)
		{
			if (l.type() == type)
			{
				l.call();
			}
		}
	}
}
