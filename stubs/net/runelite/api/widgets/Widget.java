// Stand-in for the host client: an interface widget; clicks on it are recorded, not played.
package net.runelite.api.widgets;

import lombok.Value;

@Value
public class Widget
{
	WidgetInfo info;
}
