// Stand-in for the host (Forge 47 event bus): registering listeners and posting events.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** A class: its static @SubscribeEvent methods; an object: its instance ones. */
	void register(Object target);

	boolean post(Event event);
}
