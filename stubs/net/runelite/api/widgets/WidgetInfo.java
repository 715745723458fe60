// Stand-in for the host client: the interface widgets that the plug-in names.
package net.runelite.api.widgets;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum WidgetInfo
{
	INVENTORY(149, 0),
	MINIMAP_QUICK_PRAYER_ORB(160, 19),
	PRAYER_PROTECT_FROM_MISSILES(541, 23);

	private final int groupId;
	private final int childId;

	public int getId()
	{
		return groupId << 16 | childId;
	}
}
