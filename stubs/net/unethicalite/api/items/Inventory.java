// Stand-in for the host client: queries over the inventory, which holds 28 items.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Item;
import net.unethicalite.api.StandInWorld;

public class Inventory
{
	public static Item getFirst(Predicate<Item> filter)
	{
		return StandInWorld.inventory.stream().filter(filter).findFirst().orElse(null);
	}

	public static List<Item> getAll(Predicate<Item> filter)
	{
		return StandInWorld.inventory.stream().filter(filter).collect(Collectors.toList());
	}

	public static boolean isFull()
	{
		return StandInWorld.inventory.size() >= 28;
	}

	public static boolean contains(int... ids)
	{
		return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId())) != null;
	}
}
