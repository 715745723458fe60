package gg.normetro.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * The supplies to carry, and the banking that brings the inventory to them
 */
public class InventorySetup {

    // Withdraws the whole stack, and asks for at least one
    private static final int ALL = -1;

    private final List<Entry> entries = new ArrayList<>();

    /**
     * An entry is met at needed() of whatever its filter matches; carried() sums every matching
     * slot, so two sharks in two slots count 2.
     */
    private record Entry(Predicate<Item> filter, int amount) {

        int needed() {
            return amount == ALL ? 1 : amount;
        }

        int carried() {
            return Inventory.getAll(filter).stream().mapToInt(Item::getQuantity).sum();
        }
    }

    public InventorySetup add(int itemId, int amount) {
        return add(item -> item.getId() == itemId, amount);
    }

    public InventorySetup add(Predicate<Item> filter, int amount) {
        entries.add(new Entry(filter, amount));
        return this;
    }

    public InventorySetup add(int itemId) {
        return add(itemId, ALL);
    }

    public boolean matchesInventory() {
        return entries.stream().allMatch(entry -> entry.carried() >= entry.needed());
    }

    // With the bank open: deposits what no entry asks for, then withdraws what each entry lacks
    public void withdraw() {
        // Whatever some entry matches stays, even above its amount; distinct() gives one
        // depositAll per id, so two Bones slots make one deposit.
        Inventory.getAll(item -> entries.stream().noneMatch(entry -> entry.filter().test(item))).stream()
                .mapToInt(Item::getId)
                .distinct()
                .forEach(Bank::depositAll);
        for (Entry entry : entries) {
            int lacking = entry.needed() - entry.carried();
            Item stored = Bank.getFirst(entry.filter());
            // Only the first banked match is withdrawn, so a filter of two ids takes one of them.
            if (lacking <= 0 || stored == null)
                continue;
            if (entry.amount() == ALL)
                Bank.withdrawAll(stored.getId());
            else
                Bank.withdraw(stored.getId(), lacking);
        }
    }
}
