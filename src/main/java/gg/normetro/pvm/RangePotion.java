/*
 * Ranging potions held as four item ids, one per dose. getId gives the four-dose id, and getFilter
 * matches an item holding any of the doses.
 */
package gg.normetro.pvm;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.Item;

public enum RangePotion {
    RANGING_POTION(2444, 169, 171, 173),
    DIVINE_RANGING_POTION(23733, 23736, 23739, 23742);

    // From four doses down to one
    private final int[] doses;

    RangePotion(int... doses) {
        this.doses = doses;
    }

    public int getId() {
        return doses[0];
    }

    public Predicate<Item> getFilter() {
        return item -> Arrays.stream(doses).anyMatch(id -> id == item.getId());
    }
}
