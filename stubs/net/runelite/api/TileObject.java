// Stand-in for the host client: an object of the scene (a bank booth, a pool); its interactions are recorded, not played.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.StandInWorld;

@Getter
@RequiredArgsConstructor
public class TileObject implements Locatable
{
	private final int id;
	private final String name;
	private final WorldPoint worldLocation;

	public int distanceTo(Locatable other)
	{
		return worldLocation.distanceTo(other.getWorldLocation());
	}

	public void interact(String... actions)
	{
		StandInWorld.act("object " + id + " " + String.join("|", actions));
	}
}
