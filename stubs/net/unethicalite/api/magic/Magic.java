// Stand-in for the host client: spell casts, recorded, not played.
package net.unethicalite.api.magic;

import net.unethicalite.api.StandInWorld;

public class Magic
{
	public static void cast(Spell spell)
	{
		StandInWorld.act("cast " + spell);
	}
}
