package ralrodex.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;

/**
 * The fields and wire format shared by the seven location screens' button messages: button id,
 * block position, then the text state as a count followed by key/value pairs.
 */
public abstract class LocationButtonMessage {
	public final int buttonID, x, y, z;
	public final HashMap<String, String> textstate;

	/**
	 * Reads in the order buffer writes: id, x, y, z, count, then a key and a value per entry. A
	 * count of zero or less gives an empty map.
	 */
	protected LocationButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = new HashMap<>();
		int size = buffer.readInt();
		for (int i = 0; i < size; i++) {
			String key = buffer.m_130277_();
			String value = buffer.m_130277_();
			this.textstate.put(key, value);
		}
	}

	/**
	 * The map is kept as passed and may be null.
	 */
	protected LocationButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(LocationButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		// A missing map is sent as an empty one.
		if (message.textstate == null) {
			buffer.writeInt(0);
			return;
		}
		// The count goes first so the reader knows how many pairs follow.
		buffer.writeInt(message.textstate.size());
		for (Map.Entry<String, String> entry : message.textstate.entrySet()) {
			buffer.m_130070_(entry.getKey());
			buffer.m_130070_(entry.getValue());
		}
	}
}
