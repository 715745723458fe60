/*
 * run() interacts with the first inventory item matching the configured rangePotion() filter,
 * using one decoded string. It does so only when the helper allows potions and the current Ranged
 * boost is at most a small limit. The int table is built before the string table at class load,
 * because the string array size, its index and the XOR decoder all read it.
 */
package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Drinking Range Potion")
public class DrinkRangePotionTask extends Task {
    private static int[] ints;
    private static String[] strings;

    static {
        initIntTable();
        initStringTable();
    }

    /**
     * Supplies the rangePotion() item filter; helper gates the whole task through
     * shouldDrinkPotions().
     */
    private final SquireShamanConfig config;
    private final ShamanHelper helper;

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    @Inject
    public DrinkRangePotionTask(SquireShamanConfig squireShamanConfig, ShamanHelper helper) {
        this.config = squireShamanConfig;
        this.helper = helper;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initIntTable() {
        ints = new int[3];
        // The left side is 181 ^ 136, which is 61. The right side reduces to 61 ^ -1, which is
        // ~61. ANDing them gives 0.
        ints[0] = (31 + 35 - 64 + 179 ^ 36 + 73 - -1 + 26) & (0x76 ^ 0x2b ^ (0x6f ^ 0xf) ^ -" ".length());
        // 6, the largest boost at which run() still goes on.
        ints[1] = 0x9e ^ 0x98;
        ints[2] = " ".length();
    }

    public boolean run() {
        if (!this.helper.shouldDrinkPotions()) {
            return ints[0] != 0;
        }
        // The boost is boosted minus base level. With base 90, boosted 97 gives 7, which is over
        // 6, so run() returns false. Boosted 96 gives 6 and continues, as does a drained level
        // whose difference is negative.
        if (isGreater(Skills.getBoostedLevel(Skill.RANGED) - Skills.getLevel(Skill.RANGED), ints[1])) {
            return ints[0] != 0;
        }
        Item first = Inventory.getFirst(this.config.rangePotion().getFilter());
        if (isNull(first)) {
            return ints[0] != 0;
        }
        // ints[2] is 1, so run() returns true after interacting.
        first.interact(strings[ints[0]]);
        return ints[2] != 0;
    }

    private static void initStringTable() {
        // One slot (ints[2] is 1), read by run() at index ints[0].
        strings = new String[ints[2]];
        strings[ints[0]] = decryptXor("", "");
    }

    // Base64-decodes the input and XORs each character with the repeating key.
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key position and the text position start at 0 and move together; the modulo repeats
        // the key over longer input.
        int keyIndex = ints[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = ints[0];
        while (isLess(index, length)) {
            int value = chars[index];
            stringBuilder.append((char) (value ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            index++;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }
}
