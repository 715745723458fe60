// Stand-in for the host client: the base of a plug-in's config interface.
package net.runelite.client.config;

public interface Config
{
}
