package gg.normetro.pvm;

import java.util.function.Consumer;
import java.util.function.Predicate;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.Item;

@RequiredArgsConstructor
public enum TeleportItem {
    // The way back from the house goes through its fairy ring, which takes a staff
    TELEPORT_TO_HOUSE(8013, true, "Break"),
    ROYAL_SEED_POD(19564, false, "Commune");

    @Getter
    private final int id;

    private final boolean staff;

    private final String action;

    public boolean requiresStaff() {
        return staff;
    }

    public Predicate<Item> getFilter() {
        return item -> item.getId() == id;
    }

    /**
     * The consumer interacts with any item given to it, with no check of its id.
     */
    public Consumer<Item> getTeleportAction() {
        return item -> item.interact(action);
    }
}
