package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Teleporting out", priority = 8, register = true)
public class TeleportOutTask extends Task {
    private final SquireShamansPlugin plugin;
    private final SquireShamanConfig config;

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (isNotSame(event.getType(), ChatMessageType.GAMEMESSAGE)) {
            return;
        }
        if (event.getMessage().contains(strings[1])) {
            plugin.setTeleportPending(constants[0] != 0);
        }
    }

    @Override
    public boolean run() {
        NPC npc = NPCs.getNearest(strings[0]);
        if (isNull(npc)) {
            return constants[1] != 0;
        }
        Item requiredItem = Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[3]) && item.hasAction(strings[4]));
        // Stay while both items are carried, the flag is unset and prayer is left
        if (isNotNull(Inventory.getFirst(item -> item.hasAction(action -> strings[2].equals(action)))) && isNotNull(requiredItem) && !plugin.isTeleportPending() && Prayers.getPoints() > 0) {
            return constants[1] != 0;
        }
        Item teleportItem = Inventory.getFirst(config.teleportItem().getFilter());
        if (isNull(teleportItem))
        {
            return constants[1] != 0;
        }
        config.teleportItem().getTeleportAction().accept(teleportItem);
        return constants[0] != 0;
    }

    @Inject
    public TeleportOutTask(SquireShamansPlugin plugin, SquireShamanConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    private static final Logger logger = LoggerFactory.getLogger(TeleportOutTask.class);
    static {
        initConstants();
        initStrings();
    }

    private static String decryptString(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = " ".length();
        constants[1] = 2 & 109;
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = "  ".length() << " ".length();
        constants[5] = 47 & 133;
        constants[6] = " ".length() << "   ".length();
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNotSame(Object left, Object right) {
        return left != right;
    }

    // Base64-decodes the input and XORs it with the repeated key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[1];

        while(index < length) {
            char c = chars[index];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }

        return String.valueOf(builder);
    }

    private static void initStrings() {
        strings = new String[constants[5]];
        strings[constants[1]] = xorDecode("", "");
        strings[constants[0]] = xorDecode("", "");
        strings[constants[2]] = decryptString("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = xorDecode("", "");
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int[] constants;

    private static String[] strings;
}
