// Stand-in for the host client: the menu opcodes that the plug-in sends.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum MenuAction
{
	WIDGET_TARGET_ON_WIDGET(58);

	private final int id;
}
