/*
 * Checks InventorySetup against an inventory and a bank laid out in StandInWorld, which reset
 * empties before each test. One setup is shared by both tests: two sharks, one of two staff ids, a
 * stack of any size of id 561, and four prayer potions.
 */
package gg.normetro.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.Item;
import net.unethicalite.api.StandInWorld;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InventorySetupTest {

    private final InventorySetup setup = new InventorySetup()
            .add(385, 2)
            .add(item -> item.getId() == 772 || item.getId() == 9084, 1)
            .add(561)
            .add(2434, 4);

    @BeforeEach
    void layWorld() {
        StandInWorld.reset();
    }

    @Test
    void matchesWhenEveryEntryIsCarriedInItsAmount() {
        StandInWorld.inventory.add(new Item(385, "Shark", 1));
        StandInWorld.inventory.add(new Item(9084, "Lunar staff", 1));
        StandInWorld.inventory.add(new Item(561, "Nature rune", 50));
        StandInWorld.inventory.add(new Item(2434, "Prayer potion(4)", 4));
        // One shark of the two needed fails the check, though every other entry is met.
        assertFalse(setup.matchesInventory());

        StandInWorld.inventory.add(new Item(385, "Shark", 1));
        // The second shark is a separate item of quantity one. carried() sums quantities over all
        // matching items, so the two count as two.
        assertTrue(setup.matchesInventory());
    }

    @Test
    void withdrawDepositsWhatIsNotAskedForAndWithdrawsWhatIsLacking() {
        StandInWorld.inventory.add(new Item(385, "Shark", 1));
        StandInWorld.inventory.add(new Item(526, "Bones", 1));
        StandInWorld.inventory.add(new Item(526, "Bones", 1));
        StandInWorld.bank.add(new Item(385, "Shark", 100));
        StandInWorld.bank.add(new Item(772, "Dramen staff", 1));
        StandInWorld.bank.add(new Item(561, "Nature rune", 500));

        // The two bones match no entry and give a single deposit, since their ids are made
        // distinct. The shark entry lacks one, the staff entry takes the first banked match 772,
        // and the whole-stack entry for 561 withdraws all.
        setup.withdraw();

        // no prayer potion in the bank: nothing to withdraw for it
        assertEquals(List.of("deposit all 526", "withdraw 385 x1", "withdraw 772 x1", "withdraw all 561"),
                StandInWorld.actions);
    }
}
