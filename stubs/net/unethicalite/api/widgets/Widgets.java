// Stand-in for the host client: the interface's widgets, all of which are loaded.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Widgets
{
	public static Widget get(WidgetInfo info)
	{
		return new Widget(info);
	}
}
