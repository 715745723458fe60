// Stand-in for the host client: the local player's skill levels; a boosted level not set is the real one, a level not set is 1.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.api.StandInWorld;

public class Skills
{
	public static int getLevel(Skill skill)
	{
		return StandInWorld.levels.getOrDefault(skill, 1);
	}

	public static int getBoostedLevel(Skill skill)
	{
		return StandInWorld.boostedLevels.getOrDefault(skill, getLevel(skill));
	}
}
