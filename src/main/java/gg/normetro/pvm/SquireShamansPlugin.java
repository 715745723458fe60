package gg.normetro.pvm;

import shaman.tasks.WalkToBankTask;
import shaman.tasks.WalkToShamansTask;
import shaman.tasks.BankingTask;
import shaman.tasks.RestorePrayerTask;
import shaman.tasks.CurePoisonTask;
import shaman.tasks.DrinkPrayerPotionTask;
import shaman.tasks.DrinkRangePotionTask;
import shaman.tasks.EatingTask;
import shaman.tasks.SpecialAttackTask;
import shaman.tasks.FightTask;
import shaman.tasks.StopPluginTask;
import shaman.tasks.PrayFlickTask;
import shaman.tasks.HighAlchingTask;
import shaman.tasks.LootingTask;
import shaman.tasks.DwhGrabTask;
import shaman.tasks.TeleportOutTask;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.pvm.overlay.ShamanInfoBox;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.events.NpcDespawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Equipment;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main plugin class handling core logic
 */
@Extension
@SuppressWarnings("unused")
@PluginDescriptor(
        name = "Squire Shamans"
)
public class SquireShamansPlugin extends SquirePlugin {

    private static final Logger log = LoggerFactory.getLogger(SquireShamansPlugin.class);

    protected Class<?>[] tasks() {
        return new Class<?>[]{
                FightTask.class,
                PrayFlickTask.class,
                EatingTask.class,
                CurePoisonTask.class,
                LootingTask.class,
                TeleportOutTask.class,
                WalkToBankTask.class,
                WalkToShamansTask.class,
                BankingTask.class,
                RestorePrayerTask.class,
                DrinkPrayerPotionTask.class,
                DrinkRangePotionTask.class,
                StopPluginTask.class,
                HighAlchingTask.class,
                DwhGrabTask.class,
                SpecialAttackTask.class
        };
    }

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private ShamanInfoBox infoBox;

    @Inject
    private ShamanInfoBox statsOverlay;

    @Provides
    SquireShamanConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireShamanConfig.class);
    }

    @Getter
    @Inject
    private SquireShamanConfig config;

    @Getter
    private Instant started;

    @Getter
    private int killCount;

    @Getter
    @Setter
    private boolean restocking;

    @Getter
    @Setter
    private boolean lootPending;

    @Getter
    @Setter
    private boolean specPending;

    @Getter
    @Setter
    private boolean teleportPending;

    @Getter
    @Setter
    private boolean alchPending;

    @Getter
    @Setter
    private int worldId;

    @Getter
    @Setter
    private int weaponId;

    // Counts a kill when the tracked NPC despawns inside the room while the local player is there too
    @Subscribe
    public void onNpcDespawned(NpcDespawned event) {
        NPC npc = event.getNpc();
        if (strings[constants[1]].equals(npc.getName()))
            if (config.room().getArea()
                    .contains(event.getNpc().getWorldLocation()) && config.room().getArea()
                    .contains(Players.getLocal()))
                killCount += constants[2];
    }

    @Override
    protected void onStart() {
        setWorldId(constants[19]);
        started = Instant.now();
        overlayManager.add(infoBox);
        overlayManager.add(statsOverlay);
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        weaponId = weapon == null ? constants[19] : weapon.getId();
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);
        overlayManager.remove(statsOverlay);
        killCount = constants[1];
        weaponId = constants[19];
    }

    private static int[] constants;

    private static String[] strings;

    static {
        initIntConstants();
        initStrings();
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    // Base64-decodes the input, then XORs it with the repeated key
    private static String decryptString(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        int keyLength = constants[1];
        char[] keyChars = key.toCharArray();
        char[] inputChars = input.toCharArray();
        int index = constants[1];
        while (isLessThan(index, inputChars.length)) {
            char character = inputChars[index];
            character ^= keyChars[keyLength % keyChars.length];
            result.append(character);
            ++keyLength;
            ++index;
        }

        return String.valueOf(result);
    }

    private static void initIntConstants() {
        constants = new int[20];
        constants[0] = 0x24 ^ 0x36;
        constants[1] = (0x25 ^ 0x22 ^ (0x30 ^ 0x3d)) & ((7 + 71 - -13 + 39 ^ 12 + 47 - 29 + 106 ^ -' ') ^ (0x29 ^ 0x34 ^ (0x57 ^ 0x4a) ^ 65 + 4 - 49 + 87 ^ 77 + 80 - 99 + 102 ^ 56 + 89 - 19 + 79 ^ -'\u0004'));
        constants[2] = '\u0001';
        constants[3] = '\u0002';
        constants[4] = '\u0003';
        constants[5] = 0x6e ^ 0x73 ^ (0x86 ^ 0x9f);
        constants[6] = '\u0005';
        constants[7] = '\u0006';
        constants[8] = 0x30 ^ 0x37;
        constants[9] = '\u0008';
        constants[10] = '\u0009';
        constants[11] = '\n';
        constants[12] = '\u000b';
        constants[13] = '\f';
        constants[14] = '\r';
        constants[15] = '\u000e';
        constants[16] = '\u000f';
        constants[17] = '\u0010';
        constants[18] = '\u0011';
        constants[19] = -'\u0001';
    }

    private static void initStrings() {
        strings = new String[constants[2]];
        strings[constants[1]] = decryptString("", "");
    }
}
