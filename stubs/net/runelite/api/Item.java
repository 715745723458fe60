// Stand-in for the host client: an item of the inventory, equipment or bank; its interactions are recorded, not played.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import lombok.Getter;
import net.unethicalite.api.StandInWorld;

@Getter
public class Item
{
	private final int id;
	private final String name;
	private final int quantity;
	private final List<String> actions;

	public Item(int id, String name, int quantity, String... actions)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.actions = Arrays.asList(actions);
	}

	// Its place in the inventory
	public int getSlot()
	{
		// Bank and equipment items give -1 here, not their own slot.
		return StandInWorld.inventory.indexOf(this);
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(names).anyMatch(actions::contains);
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	public void interact(String... actions)
	{
		StandInWorld.act("item " + name + " " + String.join("|", actions));
	}

	public void interact(int identifier, int opcode, int param0, int param1)
	{
		StandInWorld.act("item " + name + " menu " + identifier + "," + opcode + "," + param0 + "," + param1);
	}
}
