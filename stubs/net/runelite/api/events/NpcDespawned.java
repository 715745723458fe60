// Stand-in for the host client: posted when an NPC leaves the scene.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.NPC;

@Value
public class NpcDespawned
{
	NPC npc;
}
