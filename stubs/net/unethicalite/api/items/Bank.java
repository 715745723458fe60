// Stand-in for the host client: the bank; withdrawals and deposits are recorded, not played.
package net.unethicalite.api.items;

import java.util.function.Predicate;
import net.runelite.api.Item;
import net.unethicalite.api.StandInWorld;

public class Bank
{
	public static boolean isOpen()
	{
		return StandInWorld.bankOpen;
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return StandInWorld.bank.stream().filter(filter).findFirst().orElse(null);
	}

	public static void withdraw(int id, int amount)
	{
		StandInWorld.act("withdraw " + id + " x" + amount);
	}

	public static void withdrawAll(int id)
	{
		StandInWorld.act("withdraw all " + id);
	}

	public static void depositAll(int id)
	{
		StandInWorld.act("deposit all " + id);
	}
}
