/*
 * Settings of the shaman plugin, read through RuneLite's config interface. Each method returns the
 * value stored under its key in group squireshamans, or its default body when none is set.
 * Together they choose the room, the supplies and their amounts, and the teleport. They also hold
 * the switches for bonecrusher, stamina, alching, rune pouch and prayer flicking.
 */
package gg.normetro.pvm;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

import shaman.tasks.Room;

/**
 * This group name is the one the tests pass to ConfigManager.setConfiguration. Changing it leaves
 * values stored under the old group unread.
 */
@ConfigGroup("squireshamans")
public interface SquireShamanConfig extends Config {

    @ConfigItem(keyName = "room", name = "Room", description = "The room to fight the shamans in")
    default Room room() {
        return Room.MAIN;
    }

    @ConfigItem(keyName = "food", name = "Food", description = "The food to bring")
    default Food food() {
        return Food.SHARK;
    }

    /**
     * Ten by default, which is the x10 of sharks the banking test withdraws when the inventory
     * holds none.
     */
    @ConfigItem(keyName = "foodAmount", name = "Food amount", description = "How much food to bring")
    default int foodAmount() {
        return 10;
    }

    @ConfigItem(keyName = "cure", name = "Cure", description = "The poison cure to bring")
    default Cure cure() {
        return Cure.ANTIDOTE_PLUS_PLUS;
    }

    /**
     * The key differs from the method name. The stored value is found by the key, so renaming the
     * key drops the values already stored.
     */
    @ConfigItem(keyName = "amountOfRemedies", name = "Cure amount", description = "How many cures to bring")
    default int amountOfRemedies() {
        return 1;
    }

    @ConfigItem(keyName = "teleportItem", name = "Teleport", description = "The item that teleports out of the room")
    default TeleportItem teleportItem() {
        return TeleportItem.TELEPORT_TO_HOUSE;
    }

    @ConfigItem(keyName = "rangePotion", name = "Range potion", description = "The range potion to bring")
    default RangePotion rangePotion() {
        return RangePotion.RANGING_POTION;
    }

    @ConfigItem(keyName = "rangePotionAmount", name = "Range potion amount", description = "How many range potions to bring")
    default int rangePotionAmount() {
        return 1;
    }

    @ConfigItem(keyName = "prayerPotionAmount", name = "Prayer potion amount", description = "How many prayer potions to bring")
    default int prayerPotionAmount() {
        return 4;
    }

    @ConfigItem(keyName = "boneCrusher", name = "Bonecrusher", description = "Bring a bonecrusher")
    default boolean boneCrusher() {
        return false;
    }

    @ConfigItem(keyName = "stamina", name = "Stamina", description = "Bring a stamina potion")
    default boolean stamina() {
        return false;
    }

    @ConfigItem(keyName = "alch", name = "High alch", description = "Loot and high alch the alchables")
    default boolean alch() {
        return false;
    }

    @ConfigItem(keyName = "runePouch", name = "Rune pouch", description = "Take the alching runes in a rune pouch")
    default boolean runePouch() {
        return false;
    }

    /**
     * The default -1 is not an item id. It is the same value getWeaponId gives with nothing in the
     * weapon slot.
     */
    @ConfigItem(keyName = "weapon", name = "Weapon", description = "The item id of the weapon to wield back")
    default int weapon() {
        return -1;
    }

    @ConfigItem(keyName = "eatAt", name = "Eat at", description = "Eat at or below these hit points")
    default int eatAt() {
        return 50;
    }

    /**
     * On by default, which is why the first tick at default settings makes Pray Flicking the
     * current task in the plugin tests.
     */
    @ConfigItem(keyName = "prayFlick", name = "Pray flick", description = "Flick the quick prayers")
    default boolean prayFlick() {
        return true;
    }

    /**
     * A threshold in coins, compared against item prices such as the 38000 the looting test sets.
     */
    @ConfigItem(keyName = "lootValue", name = "Loot value", description = "Take loot worth more than this (gp) even when it needs room")
    default int lootValue() {
        return 1000;
    }
}
