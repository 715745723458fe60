// Stand-in for the host client: the spells the plug-in casts, each with its magic level and the runes it takes from the inventory.
package net.unethicalite.api.magic;

import java.util.Map;
import lombok.RequiredArgsConstructor;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

public class SpellBook
{
	@RequiredArgsConstructor
	public enum Standard implements Spell
	{
		// one nature rune (561) and five fire runes (554)
		HIGH_LEVEL_ALCHEMY(55, Map.of(561, 1, 554, 5));

		private final int level;
		private final Map<Integer, Integer> runes;

		public boolean canCast()
		{
			return Skills.getBoostedLevel(Skill.MAGIC) >= level && runes.entrySet().stream()
				.allMatch(rune -> Inventory.getAll(item -> item.getId() == rune.getKey()).stream()
					.mapToInt(Item::getQuantity).sum() >= rune.getValue());
		}
	}
}
