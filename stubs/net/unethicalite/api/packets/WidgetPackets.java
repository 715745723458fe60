// Stand-in for the host client: widget clicks, recorded, not played.
package net.unethicalite.api.packets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.api.StandInWorld;

public class WidgetPackets
{
	public static void widgetFirstOption(Widget widget)
	{
		StandInWorld.act("widget " + widget.getInfo() + " first option");
	}
}
