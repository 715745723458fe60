/*
 * Runs each shaman task once by itself, outside the TaskManager, by asking the started plugin's
 * injector for it and calling run. Each test then checks what run returned and the actions
 * StandInWorld recorded. Setup puts the player in the main room with a weapon, starts the plugin,
 * and clears the start-up actions so each test sees only its own. Config changes go through
 * ConfigManager under the plugin's group, and carry adds inventory items together with their menu
 * actions.
 */
package shaman.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pvm.SquireShamansPlugin;

import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.StandInLauncher;
import net.unethicalite.api.StandInWorld;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each task as the plugin's injector makes it; the hidden strings give the null or "" they decode to
class ShamanTasksTest {

	/**
	 * Used as the place outside the rooms, where these tests also put the bank booth and the
	 * prayer pool.
	 */
	private static final WorldPoint OUTSIDE = WalkToBankTask.shamansPoint;
	/**
	 * The text StandInWorld records for one click on the quick-prayer orb, so a flick shows up as
	 * two of these.
	 */
	private static final String ORB = "widget MINIMAP_QUICK_PRAYER_ORB first option";

	private final SquireShamansPlugin plugin = new SquireShamansPlugin();
	private Injector injector;
	private final List<String> actions = StandInWorld.actions;

	@BeforeEach
	void startPlugin() throws Exception {
		StandInWorld.reset();
		StandInWorld.local.setWorldLocation(Room.MAIN.location());
		StandInWorld.equipment.put(EquipmentInventorySlot.WEAPON, new Item(4587, "Dragon scimitar", 1));
		injector = StandInLauncher.load(plugin);
		StandInLauncher.start(plugin);
		actions.clear();
	}

	private boolean run(Class<? extends Task> type) {
		// run is called directly, so the task's priority, blocking flag and sleep play no part
		// here.
		return injector.getInstance(type).run();
	}

	private void set(String key, Object value) {
		injector.getInstance(ConfigManager.class).setConfiguration("squireshamans", key, value);
	}

	private static void carry(int id, String name, int quantity, String... itemActions) {
		StandInWorld.inventory.add(new Item(id, name, quantity, itemActions));
	}

	@Test
	void prayFlickFlicksInTheRoomAndTurnsQuickPrayersOffOutside() {
		StandInWorld.quickPrayer = true;
		assertTrue(run(PrayFlickTask.class));
		// In the room with quick prayers on, a single run clicks the orb twice.
		assertEquals(List.of(ORB, ORB), actions);

		actions.clear();
		StandInWorld.local.setWorldLocation(OUTSIDE);
		assertTrue(run(PrayFlickTask.class));
		// Outside the room the same task turns quick prayers off with one action instead.
		assertEquals(List.of("quick prayer off"), actions);
	}

	@Test
	void eatingStopsAtItsHiddenActionOnceFoodIsCarried() {
		carry(385, "Shark", 1, "Eat");
		assertThrows(NullPointerException.class, () -> run(EatingTask.class));
	}

	@Test
	void dwhGrabMakesRoomThenPicksUpTheWarhammer() {
		StandInWorld.groundItems.add(new TileItem(13576, "Dragon warhammer", 1, false, Room.MAIN.location()));
		assertTrue(run(DwhGrabTask.class));
		// With free slots the warhammer is picked up straight away.
		assertEquals(List.of("ground item Dragon warhammer "), actions);

		actions.clear();
		carry(229, "Vial", 1, "");
		for (int i = 1; i < 28; i++)
			carry(526, "Bones", 1, "Bury");
		assertTrue(run(DwhGrabTask.class));
		// The vial and twenty-seven bones make 28 items, a full inventory. The run first acts on
		// the vial, then picks up the warhammer within the same run.
		assertEquals(List.of("item Vial null", "ground item Dragon warhammer "), actions);
	}

	@Test
	void lootingTakesValuableLootInTheRoom() {
		StandInWorld.groundItems.add(new TileItem(1319, "", 1, false, Room.MAIN.location()));
		// The price of 38000 is well above the default loot value of 1000, yet nothing is taken
		// until alching is switched on.
		StandInWorld.prices.put(1319, 38000);
		// the hidden loot name "" is an alchable too, left unless alching
		assertFalse(run(LootingTask.class));

		set("alch", true);
		assertTrue(run(LootingTask.class));
		assertEquals(List.of("ground item  null"), actions);
	}

	@Test
	void restorePrayerTurnsQuickPrayersOffThenUsesThePool() {
		StandInWorld.levels.put(Skill.PRAYER, 70);
		StandInWorld.boostedLevels.put(Skill.PRAYER, 10);
		StandInWorld.objects.add(new TileObject(29241, "Ornate pool of Rejuvenation", OUTSIDE));
		StandInWorld.quickPrayer = true;
		assertTrue(run(RestorePrayerTask.class));

		StandInWorld.quickPrayer = false;
		assertTrue(run(RestorePrayerTask.class));
		// The first run only turns quick prayers off. The second, with them already off, uses the
		// pool. Prayer at 10 out of 70 is what makes the task act.
		assertEquals(List.of("quick prayer off", "object 29241 null|null"), actions);
	}

	@Test
	void walkToBankWalksUntilABankIsNear() {
		StandInWorld.local.setWorldLocation(OUTSIDE);
		assertTrue(run(WalkToBankTask.class));
		// With no bank object near, the task walks to bankPoint and reports that it acted.
		assertEquals(List.of("walk to " + WalkToBankTask.bankPoint), actions);

		StandInWorld.objects.add(new TileObject(BankingTask.bankObjectId, "Bank booth", OUTSIDE));
		// Once a booth with bankObjectId stands on the player's tile, the task no longer acts.
		assertFalse(run(WalkToBankTask.class));
	}

	@Test
	void walkToShamansWalksBackWithTheSuppliesOrHopsWhenTheRoomIsTaken() {
		StandInWorld.local.setWorldLocation(OUTSIDE);
		carry(385, "Shark", 10);
		carry(5952, "Antidote++(4)", 1);
		carry(8013, "Teleport to house", 1);
		carry(2444, "Ranging potion(4)", 1);
		carry(2434, "Prayer potion(4)", 4);
		carry(772, "Dramen staff", 1);
		// The carried items meet the default supplies: ten sharks, one antidote, the house
		// teleport, one ranging potion and four prayer potions. A staff is also carried, which the
		// house teleport requires.
		assertTrue(run(WalkToShamansTask.class));
		assertEquals(List.of("walk to " + Room.MAIN.location()), actions);

		actions.clear();
		StandInWorld.players.add(new Player("Other", Room.MAIN.location()));
		StandInWorld.worlds.add(new World(301, true, true));
		StandInWorld.worlds.add(new World(330, true, true));
		StandInWorld.currentWorld = 302;
		assertFalse(run(WalkToShamansTask.class));
		// With another player in the main room, the task hops instead of walking and returns
		// false. While on world 302 it picks 330 of the two listed worlds.
		assertEquals(List.of("hop to world 330"), actions);
	}

	@Test
	void specialAttackStopsAtItsHiddenWeaponNameUnlessTheSpecIsOn() {
		assertThrows(NullPointerException.class, () -> run(SpecialAttackTask.class));
		StandInWorld.specEnabled = true;
		// With the special attack already on, the task does not act.
		assertFalse(run(SpecialAttackTask.class));
	}

	@Test
	void teleportOutIsFlaggedByAGameMessage() {
		EventBus eventBus = injector.getInstance(EventBus.class);
		eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "hi"));
		// Only a game message sets the flag; the public chat message posted just before left it
		// unset.
		assertFalse(plugin.isTeleportPending());
		eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "Oh dear, you are dead!"));
		assertTrue(plugin.isTeleportPending());
		// no shaman (hidden name "") near: nothing to teleport from
		assertFalse(run(TeleportOutTask.class));
	}

	@Test
	void highAlchingCastsOnAnAlchableWithTheLevelAndRunes() {
		set("alch", true);
		carry(1319, "", 1);
		carry(561, "Nature rune", 1);
		carry(554, "Fire rune", 5);
		StandInWorld.levels.put(Skill.MAGIC, 54);
		// Magic 54 is one below the 55 the task needs, so nothing is cast even with the item and
		// the runes carried.
		assertFalse(run(HighAlchingTask.class));

		StandInWorld.levels.put(Skill.MAGIC, 55);
		assertTrue(run(HighAlchingTask.class));
		// A cast is recorded as two actions: selecting the spell, then a menu action on the item.
		assertEquals(List.of("cast HIGH_LEVEL_ALCHEMY", "item  menu 0,58,0,9764864"), actions);
	}

	@Test
	void curePoisonDrinksACureWhilePoisoned() {
		// an empty action slot, which the hidden action (null) matches
		carry(5952, "Antidote++(4)", 1, "Drink", null);
		// The player is not poisoned, so the cure is left alone.
		assertFalse(run(CurePoisonTask.class));

		StandInWorld.poisoned = true;
		assertTrue(run(CurePoisonTask.class));
		assertEquals(List.of("item Antidote++(4) null"), actions);
	}

	@Test
	void fightFindsNoShamanUnderItsHiddenName() {
		NPC shaman = new NPC("", new WorldPoint(1292, 10096, 0), 3);
		shaman.setInteracting(StandInWorld.local);
		StandInWorld.npcs.add(shaman);
		// An NPC interacting with the player is not attacked here, and no action is recorded.
		assertFalse(run(FightTask.class));
		assertTrue(actions.isEmpty());
	}

	@Test
	void bankingOpensTheBankThenRestocks() {
		StandInWorld.local.setWorldLocation(OUTSIDE);
		StandInWorld.objects.add(new TileObject(BankingTask.bankObjectId, "Bank booth", OUTSIDE));
		assertTrue(run(BankingTask.class));
		// With the bank closed, the first run acts on the booth.
		assertEquals(List.of("object " + BankingTask.bankObjectId + " null"), actions);

		actions.clear();
		StandInWorld.bankOpen = true;
		StandInWorld.bank.add(new Item(385, "Shark", 100));
		carry(526, "Bones", 1);
		assertTrue(run(BankingTask.class));
		// With the bank open, the run deposits the bones and withdraws ten sharks, the default
		// food amount. The other supplies are absent from the bank, so nothing else is withdrawn.
		assertEquals(List.of("deposit all 526", "withdraw 385 x10"), actions);
	}

	@Test
	void drinkPrayerPotionStopsAtItsHiddenPotionNameInTheRoom() {
		StandInWorld.boostedLevels.put(Skill.PRAYER, 10);
		carry(2434, "Prayer potion(4)", 1, "Drink");
		assertThrows(NullPointerException.class, () -> run(DrinkPrayerPotionTask.class));

		StandInWorld.local.setWorldLocation(OUTSIDE);
		// Outside the room the task does not act, even with prayer at 10.
		assertFalse(run(DrinkPrayerPotionTask.class));
	}

	@Test
	void drinkRangePotionDrinksAnyDoseUnlessBoosted() {
		StandInWorld.levels.put(Skill.RANGED, 90);
		carry(171, "Ranging potion(2)", 1, "Drink");
		assertTrue(run(DrinkRangePotionTask.class));
		// A two-dose potion still counts, because RangePotion's filter matches the id of every
		// dose.
		assertEquals(List.of("item Ranging potion(2) "), actions);

		StandInWorld.boostedLevels.put(Skill.RANGED, 97);
		// A boosted level of 97 against a base of 90 counts as already boosted, so no dose is
		// drunk.
		assertFalse(run(DrinkRangePotionTask.class));
	}
}
