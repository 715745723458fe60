// Stand-in for the host client: queries over the items on the ground.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.TileItem;
import net.unethicalite.api.StandInWorld;

public class TileItems
{
	public static TileItem getNearest(int... ids)
	{
		return StandInWorld.nearest(StandInWorld.groundItems, item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static List<TileItem> getAll(Predicate<TileItem> filter)
	{
		return StandInWorld.groundItems.stream().filter(filter).collect(Collectors.toList());
	}
}
