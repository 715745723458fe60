// Stand-in for the host client: queries over the worn equipment.
package net.unethicalite.api.items;

import java.util.Arrays;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.StandInWorld;

public class Equipment
{
	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return StandInWorld.equipment.get(slot);
	}

	public static boolean contains(int... ids)
	{
		return StandInWorld.equipment.values().stream().anyMatch(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}
}
