/*
 * run() looks for the first inventory item that offers a stored action. If one exists and current
 * health is at or below the configured eatAt() value, it interacts with that item using another
 * stored string and returns true; otherwise it returns false without acting. Both strings come
 * from a static table decoded at class load. That happens after the int table is built, which
 * sizes the string table and supplies indexes, flags and the cipher mode.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Eating", priority = 100)
public class EatingTask extends Task {
    private static final Logger log;
    private static String[] strings;
    private static int[] ints;
    /**
     * Source of the eatAt() health threshold.
     */
    private final SquireShamanConfig config;

    static {
        initIntTable();
        initStringTable();
        log = LoggerFactory.getLogger(EatingTask.class);
    }

    // Base64-decodes the input and XORs each character with the repeating key.
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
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

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    public boolean run() {
        Item first = Inventory.getFirst(item -> {
            String action = strings[ints[1]];
            // The action must equal strings[1] exactly, case included.
            return item.hasAction(name -> action.equals(name));
        });
        // The inventory is scanned before health is checked, so the lookup happens on every call,
        // even at full health.
        if (isNull(first)) {
            return ints[0] != 0;
        }
        // Only a strictly higher health skips: with eatAt 40, health 41 returns false and health
        // 40 goes on to interact.
        if (Combat.getCurrentHealth() > this.config.eatAt()) {
            return ints[0] != 0;
        }
        // Interacts with strings[0]; ints[1] is 1, so the result is true.
        first.interact(strings[ints[0]]);
        return ints[1] != 0;
    }

    @Inject
    public EatingTask(SquireShamanConfig squireShamanConfig) {
        this.config = squireShamanConfig;
    }

    private static void initIntTable() {
        ints = new int[3];
        // Both XORs give 0x15, and ANDing with the complement yields 0.
        ints[0] = (0x19 ^ 0xc) & ~(0x13 ^ 6);
        ints[1] = " ".length();
        ints[2] = "  ".length();
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initStringTable() {
        strings = new String[ints[2]];
        // Slot 0 comes from the XOR decoder and slot 1 from the digest-keyed cipher; a cipher
        // failure leaves slot 1 null.
        strings[ints[0]] = decryptXor("", "");
        strings[ints[1]] = decryptCipher("", "");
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
            exception.printStackTrace();
            return null;
        }
    }
}
