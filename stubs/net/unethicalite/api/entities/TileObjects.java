// Stand-in for the host client: queries over the scene's objects.
package net.unethicalite.api.entities;

import java.util.Arrays;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.StandInWorld;

public class TileObjects
{
	public static TileObject getNearest(int... ids)
	{
		return StandInWorld.nearest(StandInWorld.objects, object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
	}

	public static TileObject getFirstAt(WorldPoint point, String... names)
	{
		return StandInWorld.objects.stream()
			.filter(object -> object.getWorldLocation().equals(point) && Arrays.asList(names).contains(object.getName()))
			.findFirst()
			.orElse(null);
	}
}
