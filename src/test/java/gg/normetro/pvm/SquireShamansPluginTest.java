/*
 * Loads SquireShamansPlugin through StandInLauncher with the player in the main room and a
 * scimitar in the weapon slot. The tests then check the plugin's start and stop, its tick loop,
 * kill counting, config defaults and the drawn info panel. Each test judges by what the plugin
 * leaves in OverlayManager, by its getters, and by the actions StandInWorld records.
 */
package gg.normetro.pvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.function.Function;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.StandInLauncher;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.StandInWorld;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import shaman.tasks.Room;

class SquireShamansPluginTest {

    private final SquireShamansPlugin plugin = new SquireShamansPlugin();
    private Injector injector;
    private EventBus eventBus;
    private List<Overlay> overlays;

    @BeforeEach
    void loadPlugin() {
        StandInWorld.reset();
        StandInWorld.local.setWorldLocation(Room.MAIN.location());
        StandInWorld.equipment.put(EquipmentInventorySlot.WEAPON, new Item(4587, "Dragon scimitar", 1));
        injector = StandInLauncher.load(plugin);
        eventBus = injector.getInstance(EventBus.class);
        overlays = injector.getInstance(OverlayManager.class).getOverlays();
    }

    @Test
    void startsRunsTheTaskLoopOnTicksAndStops() throws Exception {
        StandInLauncher.start(plugin);
        // the info box and the stats overlay are one panel, drawn once
        assertEquals(1, overlays.size());
        // The weapon put in loadPlugin shows as the plugin's weapon id once it is started.
        assertEquals(4587, plugin.getWeaponId());

        eventBus.post(new GameTick());
        // Pray Flicking is the task reported after the first tick with default settings. Other
        // tests use it as the sign that the loop ran.
        assertEquals("Pray Flicking", plugin.getManager().getCurrentTask());

        StandInLauncher.stop(plugin);
        assertTrue(overlays.isEmpty());
        // Stopping resets the weapon id to -1 as well as removing the overlay.
        assertEquals(-1, plugin.getWeaponId());
        // Actions are cleared after the stop, so an empty list afterwards shows the tick reached
        // no task, because forceStop set running to false.
        StandInWorld.actions.clear();
        eventBus.post(new GameTick());
        assertTrue(StandInWorld.actions.isEmpty());
    }

    @Test
    void startsWithNothingInTheWeaponSlot() throws Exception {
        StandInWorld.equipment.remove(EquipmentInventorySlot.WEAPON);
        StandInLauncher.start(plugin);
        // With the weapon slot empty the id is -1, and the tick loop still runs.
        assertEquals(-1, plugin.getWeaponId());
        eventBus.post(new GameTick());
        assertEquals("Pray Flicking", plugin.getManager().getCurrentTask());
    }

    @Test
    void aRequestedStopIsCarriedOutInTheRoom() throws Exception {
        // SpecialAttackTask, above StopPluginTask, stops at its hidden weapon name unless the spec is on
        StandInWorld.specEnabled = true;
        StandInLauncher.start(plugin);
        plugin.requestStop();
        // requestStop only sets a flag. The stop itself happens inside this tick, when the task
        // named Stopping plugin acts, and by the end of the tick the overlay is gone.
        eventBus.post(new GameTick());
        assertEquals("Stopping plugin", plugin.getManager().getCurrentTask());
        assertTrue(overlays.isEmpty());
    }

    @Test
    void countsShamansThatDespawnInTheRoom() throws Exception {
        StandInLauncher.start(plugin);
        // the shaman's hidden name gives ""
        eventBus.post(new NpcDespawned(new NPC("", Room.MAIN.location(), 3)));
        eventBus.post(new NpcDespawned(new NPC("", Room.EAST.location(), 3)));
        eventBus.post(new NpcDespawned(new NPC("Lizardman", Room.MAIN.location(), 3)));
        // Only the first despawn counts. The second is in the east room rather than the configured
        // main room, and the third has a different name.
        assertEquals(1, plugin.getKillCount());
    }

    @Test
    void configGivesTheSetValueElseTheDefault() {
        // A value set through ConfigManager is seen by getConfig at once, while the keys left
        // unset still give the interface defaults.
        injector.getInstance(ConfigManager.class).setConfiguration("squireshamans", "room", Room.WEST);
        assertEquals(Room.WEST, plugin.getConfig().room());
        assertEquals(Food.SHARK, plugin.getConfig().food());
        assertEquals(50, plugin.getConfig().eatAt());
    }

    @Test
    void infoPanelDrawsRuntimeTaskAndKills() throws Exception {
        StandInLauncher.start(plugin);
        eventBus.post(new GameTick());
        eventBus.post(new NpcDespawned(new NPC("", Room.MAIN.location(), 3)));
        // Drawn after one tick and one kill, so the task row and the kills row hold Pray Flicking
        // and 1.
        BufferedImage drawn = draw(overlays.get(0)::render);

        // the labels are hidden strings, which give null
        PanelComponent expected = new PanelComponent();
        // The border and the width must be the ones the plugin's panel uses, or the compared rows
        // would not line up pixel for pixel.
        expected.setBorder(new Rectangle(10, 10, 10, 10));
        expected.setPreferredSize(new Dimension(278, 0));
        // The rows in order are a title, a line with no text, then runtime, task and kills, with
        // only the right-hand texts set.
        expected.getChildren().addAll(List.of(
                TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).build(),
                LineComponent.builder().build(),
                LineComponent.builder().right("00:00:00").build(),
                LineComponent.builder().right("Pray Flicking").build(),
                LineComponent.builder().right("1").build()));
        BufferedImage reference = draw(expected::render);

        // the rows of runtime, task and kills; kills per hour depend on the elapsed milliseconds
        int lineHeight = drawn.createGraphics().getFontMetrics().getHeight();
        // Below the 10-pixel top border, rows 2 to 4 hold runtime, task and kills. With a line
        // height of 15, for example, y runs from 40 up to 84.
        for (int y = 10 + 2 * lineHeight; y < 10 + 5 * lineHeight; y++)
            for (int x = 0; x < drawn.getWidth(); x++)
                assertEquals(reference.getRGB(x, y), drawn.getRGB(x, y), "pixel " + x + "," + y);
    }

    private static BufferedImage draw(Function<Graphics2D, Dimension> renderer) {
        BufferedImage image = new BufferedImage(300, 160, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        renderer.apply(graphics);
        // Disposing releases the graphics context, and the image keeps what was drawn on it.
        graphics.dispose();
        return image;
    }
}
