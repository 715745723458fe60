// Stand-in for the host client: an NPC, whose interactions are recorded, not played.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.StandInWorld;

public class NPC extends Actor
{
	private final int size;

	public NPC(String name, WorldPoint worldLocation, int size)
	{
		super(name, worldLocation);
		this.size = size;
	}

	public WorldArea getWorldArea()
	{
		WorldPoint location = getWorldLocation();
		return new WorldArea(location.getX(), location.getY(), size, size, location.getPlane());
	}

	public void interact(String action)
	{
		StandInWorld.act("npc " + getName() + " " + action);
	}
}
