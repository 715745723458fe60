// Stand-in for the host client: walking and run energy; a walk is recorded, not played.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.StandInWorld;

public class Movement
{
	public static boolean shouldWalk()
	{
		return !StandInWorld.local.isMoving();
	}

	public static boolean walkTo(WorldPoint destination)
	{
		StandInWorld.act("walk to " + destination);
		return true;
	}

	public static boolean isStaminaBoosted()
	{
		return StandInWorld.staminaBoosted;
	}

	public static int getRunEnergy()
	{
		return StandInWorld.runEnergy;
	}
}
