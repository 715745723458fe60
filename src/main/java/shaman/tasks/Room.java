/*
 * The three shaman rooms a player can choose, each pairing a WorldArea with a point inside it
 * taken from ShamanHelper. location gives the point where the walk to the room ends. players lists
 * every player whose position lies in the area, and the tests use that to find a room already
 * taken.
 */
package shaman.tasks;

import java.util.List;

import lombok.Getter;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public enum Room
{
	MAIN(ShamanHelper.roomArea, ShamanHelper.firstPoint),
	EAST(ShamanHelper.eastArea, ShamanHelper.secondPoint),
	WEST(ShamanHelper.westArea, ShamanHelper.thirdPoint);

	@Getter
	private final WorldArea area;

	// A point inside the area, where the walk to the room ends
	private final WorldPoint point;

	Room(WorldArea area, WorldPoint point)
	{
		this.area = area;
		this.point = point;
	}

	public WorldPoint location()
	{
		return point;
	}

	public List<Player> players()
	{
		return Players.getAll(player -> area.contains(player));
	}
}
