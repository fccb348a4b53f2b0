// Stand-in for the host (Minecraft 1.20.1): where vertices would go.
package net.minecraft.client.renderer;

/**
 * No getBuffer here, unlike the game's interface.
 */
public interface MultiBufferSource {
}
