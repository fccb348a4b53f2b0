// Stand-in for the host (Minecraft 1.20.1): the GUI font (nothing is measured or drawn).
package net.minecraft.client.gui;

public class Font {
}
