// Stand-in for the host client: a game world that the client can hop to.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class World
{
	private final int id;
	private final boolean members;
	private final boolean normal;
}
