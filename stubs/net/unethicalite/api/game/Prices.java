// Stand-in for the host client: item prices; an item not priced is worth 0.
package net.unethicalite.api.game;

import net.unethicalite.api.StandInWorld;

public class Prices
{
	public static int getItemPrice(int id)
	{
		return StandInWorld.prices.getOrDefault(id, 0);
	}
}
