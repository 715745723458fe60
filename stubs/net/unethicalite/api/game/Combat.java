// Stand-in for the host client: the local player's combat state; toggling the special attack is recorded, not played.
package net.unethicalite.api.game;

import java.util.function.Predicate;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.unethicalite.api.StandInWorld;

public class Combat
{
	public static boolean isPoisoned()
	{
		return StandInWorld.poisoned;
	}

	public static int getCurrentHealth()
	{
		return Skills.getBoostedLevel(Skill.HITPOINTS);
	}

	public static int getMissingHealth()
	{
		return Skills.getLevel(Skill.HITPOINTS) - getCurrentHealth();
	}

	public static int getSpecEnergy()
	{
		return StandInWorld.specEnergy;
	}

	public static boolean isSpecEnabled()
	{
		return StandInWorld.specEnabled;
	}

	public static void toggleSpec()
	{
		StandInWorld.act("toggle special attack");
	}

	// The nearest matching NPC that fights no one else
	public static NPC getAttackableNPC(Predicate<NPC> filter)
	{
		return StandInWorld.nearest(StandInWorld.npcs, npc -> (npc.getInteracting() == null
			|| npc.getInteracting() == StandInWorld.local) && filter.test(npc));
	}
}
