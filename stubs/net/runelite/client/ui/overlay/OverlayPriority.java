// Stand-in for the host client: the order in which overlays are drawn.
package net.runelite.client.ui.overlay;

public enum OverlayPriority
{
	LOW
}
