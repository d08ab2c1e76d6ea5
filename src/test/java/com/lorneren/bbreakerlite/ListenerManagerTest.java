/*
 * Adds one show-ads and one hide-ads listener to a new game, fires SHOWAD through the game's
 * shared listenerManager and checks that only the show-ads counter moved, by exactly one.
 */
package com.lorneren.bbreakerlite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ListenerManagerTest {

	int showads, hideads;

	@Test
	public void callReachesOnlyListenersOfThatType() {
		BreakerGameLite game = new BreakerGameLite();
		game.addListener(new Listener() {
			public ListenerManager.ListenerType type() { return ListenerManager.ListenerType.SHOWAD; }
			public void call() { showads++; }
		});
		game.addListener(new Listener() {
			public ListenerManager.ListenerType type() { return ListenerManager.ListenerType.HIDEAD; }
			public void call() { hideads++; }
		});

		BreakerGameLite.listenerManager.call(ListenerManager.ListenerType.SHOWAD);

		assertEquals(1, showads);
		assertEquals(0, hideads);
	}
}
