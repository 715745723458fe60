// Stand-in for the host client: queries over the world's players.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Player;
import net.unethicalite.api.StandInWorld;

public class Players
{
	public static Player getLocal()
	{
		return StandInWorld.local;
	}

	public static List<Player> getAll(Predicate<Player> filter)
	{
		return StandInWorld.players.stream().filter(filter).collect(Collectors.toList());
	}

	public static Player getNearest(Predicate<Player> filter)
	{
		return StandInWorld.nearest(StandInWorld.players, filter);
	}
}
