// Stand-in for the host (Minecraft 1.20.1 / Forge 47): the console start; loads the mod, joins one player and runs each line of standard input as that player's command.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class Main {
	public static void main(String[] args) throws IOException {
		Host host = Host.start();
		System.out.println("Loaded " + host.modId + "; " + Host.describe(host.player) + " joined. Type a command a line (e.g. /weaponlocation ladybug).");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isBlank())
				continue;
			Screen before = host.minecraft.f_91080_;
			Host.Result result = host.command(line.trim());
			for (String feedback : result.feedback())
				System.out.println((result.success() ? "" : "[error] ") + feedback);
			LocalPlayer client = host.client();
			for (Component message : client.chat)
				System.out.println("[chat] " + message.getString());
			for (Component message : client.actionBar)
				System.out.println("[action bar] " + message.getString());
			client.chat.clear();
			client.actionBar.clear();
			Screen screen = host.minecraft.f_91080_;
			if (screen != null && screen != before)
				System.out.println("[screen] " + screen.m_96636_().getString() + " (" + screen.getClass().getSimpleName() + ") buttons: "
						+ host.buttons().stream().map(b -> b.m_6035_().getString()).collect(Collectors.joining(", ")));
		}
	}
}
