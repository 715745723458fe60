// Stand-in for the host client: the equipment slots that the plug-in reads.
package net.runelite.api;

public enum EquipmentInventorySlot
{
	/**
	 * Only WEAPON, with no slot index, unlike RuneLite's enum.
	 */
	WEAPON
}
