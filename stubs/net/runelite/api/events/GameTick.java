// Stand-in for the host client: posted on every game tick.
package net.runelite.api.events;

public class GameTick
{
}
