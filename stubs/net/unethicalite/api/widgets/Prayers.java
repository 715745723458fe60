// Stand-in for the host client: the prayer points and prayers; toggling the quick prayers is recorded, not played.
package net.unethicalite.api.widgets;

import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.StandInWorld;
import net.unethicalite.api.game.Skills;

public class Prayers
{
	public static int getPoints()
	{
		return Skills.getBoostedLevel(Skill.PRAYER);
	}

	public static boolean isEnabled(Prayer prayer)
	{
		return StandInWorld.prayers.contains(prayer);
	}

	public static boolean isQuickPrayerEnabled()
	{
		return StandInWorld.quickPrayer;
	}

	public static void toggleQuickPrayer(boolean enabled)
	{
		StandInWorld.act("quick prayer " + (enabled ? "on" : "off"));
	}
}
