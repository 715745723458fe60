// Stand-in for the host client: the game world as plain state, which the API classes answer from,
// and the log of every game action that the plug-in issues, in order. No game is simulated:
// an action is printed and recorded, and changes nothing.
package net.unethicalite.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Locatable;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;

public final class StandInWorld
{
	public static Player local;
	public static final List<Player> players = new ArrayList<>();
	public static final List<NPC> npcs = new ArrayList<>();
	public static final List<TileItem> groundItems = new ArrayList<>();
	public static final List<TileObject> objects = new ArrayList<>();
	public static final List<Item> inventory = new ArrayList<>();
	public static final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	public static final List<Item> bank = new ArrayList<>();
	public static boolean bankOpen;
	public static final Map<Integer, Integer> prices = new HashMap<>();
	public static final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public static final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public static final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
	public static boolean quickPrayer;
	public static boolean poisoned;
	public static int specEnergy;
	public static boolean specEnabled;
	public static int runEnergy;
	public static boolean staminaBoosted;
	public static final List<World> worlds = new ArrayList<>();
	public static int currentWorld;
	public static final List<String> actions = new ArrayList<>();

	static
	{
		reset();
	}

	private StandInWorld()
	{
	}

	public static void reset()
	{
		local = new Player("Player", new WorldPoint(0, 0, 0));
		players.clear();
		players.add(local);
		npcs.clear();
		groundItems.clear();
		objects.clear();
		inventory.clear();
		equipment.clear();
		bank.clear();
		bankOpen = false;
		prices.clear();
		levels.clear();
		boostedLevels.clear();
		prayers.clear();
		quickPrayer = false;
		poisoned = false;
		specEnergy = 100;
		specEnabled = false;
		runEnergy = 100;
		staminaBoosted = false;
		worlds.clear();
		currentWorld = 0;
		actions.clear();
	}

	public static void act(String action)
	{
		System.out.println("action: " + action);
		actions.add(action);
	}

	public static <T extends Locatable> T nearest(Collection<T> all, Predicate<? super T> filter)
	{
		WorldPoint from = local.getWorldLocation();
		return all.stream()
			.filter(filter)
			.min(Comparator.comparingInt((T locatable) -> locatable.getWorldLocation().distanceTo(from)))
			.orElse(null);
	}
}
