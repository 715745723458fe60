/*
 * Runs while the player is poisoned: run() finds the first inventory item whose lowercased name
 * contains one stored string and that offers a second stored string as an action, then interacts
 * with it using a third stored string. The strings, and the small integers used as indexes and
 * flags, sit in two static tables filled once at class load. The int table is filled first, then
 * the string table, whose three entries come from three Base64-based decoders: repeating-key XOR,
 * a digest-keyed cipher, and DES. run() reads both tables on every call and returns true only when
 * it has issued an interaction.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Curing Poison", priority = 2)
public class CurePoisonTask extends Task {
    /**
     * Holds the decoded strings at indexes 0 to 2; its size comes from ints[3], which is 3.
     */
    private static String[] strings;
    private static int[] ints;
    private static final Logger log;

    static {
        // The int table must be built first, because initStringTable sizes its array from ints[3]
        // and every decoder reads ints for loop starts, the cipher mode or the key length.
        initIntTable();
        initStringTable();
        log = LoggerFactory.getLogger(CurePoisonTask.class);
    }

    // Base64-decodes the input and XORs each character with the repeating key.
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key position and the text position both start at ints[0], which is 0, and advance
        // together. The modulo wraps the key, so with a 3-char key the char at index 4 is XORed
        // with keyChars[1].
        int keyIndex = ints[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = ints[0];
        while (isLess(index, length)) {
            stringBuilder.append((char) (chars[index] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            index++;
        }
        return String.valueOf(stringBuilder);
    }

    public boolean run() {
        if (!Combat.isPoisoned()) {
            // ints[0] is 0, so this and every other early exit returns false: nothing was done.
            return ints[0] != 0;
        }
        Item first = Inventory.getFirst(item -> {
            if (item.getName().toLowerCase().contains(strings[ints[1]])) {
                // Builds a one-element array (ints[1] is 1) holding the action strings[2], so
                // hasAction is asked about that one action.
                String[] actions = new String[ints[1]];
                actions[ints[0]] = strings[ints[2]];
                if (item.hasAction(actions)) {
                    return ints[1] != 0;
                }
            }
            return ints[0] != 0;
        });
        // No item matched both the name and the action test, so run() returns false without
        // interacting.
        if (isNull(first)) {
            return ints[0] != 0;
        }
        // Interacts using strings[0]; ints[1] is 1, so the method then reports true.
        first.interact(strings[ints[0]]);
        return ints[1] != 0;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    // Base64-decodes the input and decrypts it with a key derived from the digest of the key string.
    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure, whether algorithm lookup, key, padding or Base64, prints the trace and
            // returns null, and that null is stored in the strings slot.
            exception.printStackTrace();
            return null;
        }
    }

    private static void initStringTable() {
        strings = new String[ints[3]];
        strings[ints[0]] = decryptCipher("", "");
        strings[ints[1]] = decryptXor("", "");
        strings[ints[2]] = decryptDes("", "");
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    // Base64-decodes the input and decrypts it with DES, keyed by the truncated digest of the key string.
    private static String decryptDes(String encoded, String key) {
        try {
            // ints[4] is 8 (0x52 ^ 0x5a), so the digest is cut to the 8 bytes a DES key takes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initIntTable() {
        ints = new int[5];
        // Works out to 0: both XORs give 0x5b, and 0x5b & ~0x5b is 0. This zero serves as the
        // false result and the starting index.
        ints[0] = (0xa ^ 0x51) & ~(0x20 ^ 0x7b);
        // This entry and the next two are the literal lengths 1, 2 and 3.
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 0x52 ^ 0x5a;
    }
}
