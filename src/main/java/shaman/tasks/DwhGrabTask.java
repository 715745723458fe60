package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Grabbing DWH", priority = 100, blocking = true)
public class DwhGrabTask extends Task {
    private final SquireShamanConfig config;

    @Override
    public boolean run() {
        Room currentRoom = config.room();
        Player local = Players.getLocal();
        if (currentRoom.getArea().contains(local))
        {
            TileItem dwh = TileItems.getNearest(13576, 20785);
            if (isNull(dwh))
            {
                return false;
            }
            else if (Inventory.isFull())
            {
                // Free up a slot, then still pick the item up below
                Item firstCandidate = Inventory.getFirst(item -> item.hasAction(action -> strings[6].equals(action)));
                if (isNotNull(firstCandidate))
                {
                    firstCandidate.interact(strings[0]);
                }
                else
                {
                    Item secondCandidate = Inventory.getFirst(item -> item.hasAction(action -> strings[5].equals(action)));
                    if (isNotNull(secondCandidate))
                    {
                        secondCandidate.interact(strings[1]);
                    }
                    else
                    {
                        Item thirdCandidate = Inventory.getFirst(item -> item.hasAction(strings[4]));
                        if (!isNotNull(thirdCandidate))
                        {
                            return false;
                        }

                        thirdCandidate.interact(strings[2]);
                    }
                }
            }

            dwh.interact(strings[3]);
            return true;
        }

        return false;
    }

    @Inject
    public DwhGrabTask(SquireShamanConfig config) {
        this.config = config;
    }

    static
    {
        initConstants();
        initStrings();
    }

    private static String decryptString(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static void initConstants() {
        constants = new int[11];
        constants[0] = 54 & 73;
        constants[1] = " ".length() << " ".length();
        constants[2] = 0x3508 & 0x7fff;
        constants[3] = 7 & 41;
        constants[4] = 0x5131 & 0x7fff;
        constants[5] = "   ".length();
        constants[6] = 167 & 12;
        constants[7] = 47 & 133;
        constants[8] = 54 & 15;
        constants[9] = 7 & 39;
        constants[10] = " ".length() << "   ".length();
    }

    // Base64-decodes the input and XORs it with the repeated key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[0];

        while(index < length) {
            char c = chars[index];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }

        return String.valueOf(builder);
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static void initStrings() {
        strings = new String[constants[9]];
        strings[constants[0]] = decryptString("", "");
        strings[constants[3]] = xorDecode("", "");
        strings[constants[1]] = decryptString("", "");
        strings[constants[5]] = xorDecode("", "");
        strings[constants[6]] = xorDecode("", "");
        strings[constants[7]] = decryptDes("", "");
        strings[constants[8]] = xorDecode("", "");
    }

    private static int[] constants;

    private static String[] strings;
}
