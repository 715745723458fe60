/*
 * run() acts only while the helper's shouldDrinkPotions() allows it and prayer points are at or
 * below a threshold. It then finds the first inventory item whose name starts with a stored
 * string, interacts with it using another stored string, and returns true only in that case. The
 * threshold, indexes and flags come from a static int table, and the strings come from a static
 * string table. Both are built once at class load, the int table first, because the string table
 * and its two decoders read it.
 */
package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

@TaskDescriptor(name = "Drinking Prayer Potion")
public class DrinkPrayerPotionTask extends Task {
    private static int[] ints;
    private static String[] strings;

    static {
        initIntTable();
        initStringTable();
    }

    /**
     * Injected through the constructor; its shouldDrinkPotions() is the first gate in every run.
     */
    private final ShamanHelper helper;

    public boolean run() {
        if (!this.helper.shouldDrinkPotions()) {
            // ints[0] is 0, so each early exit returns false.
            return ints[0] != 0;
        }
        // ints[1] works out to 15. At 16 points run() stops here; at 15 or fewer it goes on.
        if (isGreater(Prayers.getPoints(), ints[1])) {
            return ints[0] != 0;
        }
        // A case-sensitive prefix test on the item name against strings[2].
        Item first = Inventory.getFirst(item -> item.getName().startsWith(strings[ints[2]]));
        if (isNull(first)) {
            return ints[0] != 0;
        }
        first.interact(strings[ints[0]]);
        // ints[2] is 1, so an interaction is reported as true.
        return ints[2] != 0;
    }

    @Inject
    public DrinkPrayerPotionTask(ShamanHelper helper) {
        this.helper = helper;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    // Base64-decodes the input and decrypts it with DES, keyed by the truncated digest of the key string.
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // ints[3] is 2, the value of Cipher.DECRYPT_MODE; decryptCipher uses the same mode.
            cipher.init(ints[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and decrypts it with a key derived from the digest of the key string.
    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initIntTable() {
        ints = new int[5];
        ints[0] = (0xab ^ 0xb5) & ~(0xe ^ 0x10);
        // Here + and - bind tighter than ^, so this is 204 ^ 195, which is 15.
        ints[1] = 16 + 1 - -102 + 85 ^ 121 + 58 - 142 + 158;
        ints[2] = " ".length();
        ints[3] = "  ".length();
        // 8, the DES key length that decryptDes cuts the digest to.
        ints[4] = 0x64 ^ 0x6c;
    }

    private static void initStringTable() {
        // Sized ints[3] (3), but only slots 0 and 2 are filled; slot 1 stays null, and run() never
        // reads it.
        strings = new String[ints[3]];
        strings[ints[0]] = decryptDes("", "");
        strings[ints[2]] = decryptCipher("", "");
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }
}
