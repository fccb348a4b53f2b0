// Stand-in for the host (Forge 47): posted on the mod bus so mods register their capability types; every type works here, registered or not.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) {
	}
}
