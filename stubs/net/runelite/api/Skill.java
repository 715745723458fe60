// Stand-in for the host client: the skills whose levels the world keeps.
package net.runelite.api;

public enum Skill
{
	HITPOINTS,
	PRAYER,
	RANGED,
	MAGIC
}
