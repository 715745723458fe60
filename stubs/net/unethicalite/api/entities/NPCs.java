// Stand-in for the host client: queries over the world's NPCs.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.NPC;
import net.unethicalite.api.StandInWorld;

public class NPCs
{
	public static NPC getNearest(String... names)
	{
		return getNearest(npc -> Arrays.asList(names).contains(npc.getName()));
	}

	public static NPC getNearest(Predicate<NPC> filter)
	{
		return StandInWorld.nearest(StandInWorld.npcs, filter);
	}

	public static List<NPC> getAll(Predicate<NPC> filter)
	{
		return StandInWorld.npcs.stream().filter(filter).collect(Collectors.toList());
	}
}
