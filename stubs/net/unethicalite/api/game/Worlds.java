// Stand-in for the host client: the game worlds; a hop is recorded, not played.
package net.unethicalite.api.game;

import java.util.function.Predicate;
import net.runelite.api.World;
import net.unethicalite.api.StandInWorld;

public class Worlds
{
	public static int getCurrentId()
	{
		return StandInWorld.currentWorld;
	}

	public static World getFirst(int id)
	{
		return getFirst(world -> world.getId() == id);
	}

	public static World getFirst(Predicate<World> filter)
	{
		return StandInWorld.worlds.stream().filter(filter).findFirst().orElse(null);
	}

	public static void hopTo(World world)
	{
		StandInWorld.act("hop to world " + world.getId());
	}
}
