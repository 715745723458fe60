// Stand-in for the host client: the kinds of chat message.
package net.runelite.api;

public enum ChatMessageType
{
	/**
	 * Two kinds only; RuneLite's enum has many more.
	 */
	GAMEMESSAGE,
	PUBLICCHAT
}
