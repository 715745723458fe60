// Stand-in for the host client: an item lying on the ground; its interactions are recorded, not played.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.StandInWorld;

@Getter
@RequiredArgsConstructor
public class TileItem implements Locatable
{
	private final int id;
	private final String name;
	private final int quantity;
	private final boolean stackable;
	private final WorldPoint worldLocation;

	public void interact(String action)
	{
		StandInWorld.act("ground item " + name + " " + action);
	}
}
