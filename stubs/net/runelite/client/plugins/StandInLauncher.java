// Stand-in for the host client: loads the plug-in as the host's plugin loader does, lays a small
// world (the local player in the configured room with a weapon equipped), starts the plug-in, posts
// a few game ticks, draws each overlay into a PNG file under target/ and stops the plug-in.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.pvm.SquireShamansPlugin;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.StandInWorld;

public class StandInLauncher
{
	@SuppressWarnings("unchecked")
	public static Injector load(Plugin plugin)
	{
		Injector injector = Guice.createInjector().createChildInjector(binder ->
		{
			binder.bind((Class<Plugin>) plugin.getClass()).toInstance(plugin);
			binder.install(plugin);
		});
		injector.injectMembers(plugin);
		plugin.injector = injector;
		return injector;
	}

	public static void start(Plugin plugin) throws Exception
	{
		plugin.startUp();
		plugin.injector.getInstance(EventBus.class).register(plugin);
	}

	public static void stop(Plugin plugin) throws Exception
	{
		plugin.injector.getInstance(EventBus.class).unregister(plugin);
		plugin.shutDown();
	}

	public static void main(String[] args) throws Exception
	{
		SquireShamansPlugin plugin = new SquireShamansPlugin();
		Injector injector = load(plugin);
		StandInWorld.local.setWorldLocation(plugin.getConfig().room().location());
		StandInWorld.equipment.put(EquipmentInventorySlot.WEAPON, new Item(4587, "Dragon scimitar", 1, "Wield"));
		start(plugin);

		EventBus eventBus = injector.getInstance(EventBus.class);
		for (int tick = 1; tick <= 3; tick++)
		{
			eventBus.post(new GameTick());
			System.out.println("tick " + tick + ": " + plugin.getManager().getCurrentTask());
		}

		List<Overlay> overlays = injector.getInstance(OverlayManager.class).getOverlays();
		for (int i = 0; i < overlays.size(); i++)
		{
			BufferedImage image = new BufferedImage(300, 160, BufferedImage.TYPE_INT_ARGB);
			Graphics2D graphics = image.createGraphics();
			overlays.get(i).render(graphics);
			graphics.dispose();
			File file = new File("target/overlay-" + i + ".png");
			ImageIO.write(image, "png", file);
			System.out.println("overlay drawn to " + file);
		}
		stop(plugin);
	}
}
