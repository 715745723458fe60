/*
 * Ends the plugin once a stop has been requested and the player is inside the configured room, and
 * otherwise does nothing, with run returning false, since constants[0] is 0 and constants[1] is 1.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamansPlugin;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Stopping plugin", priority = 8, register = true)
public class StopPluginTask extends Task
{

	private final SquireShamansPlugin plugin;

	private final ShamanHelper helper;

	private static final Logger log = LoggerFactory.getLogger(StopPluginTask.class);

	private static int[] constants;

	static {
		initConstants();
	}

	@Override
	public boolean run() {
		if (!plugin.isStopRequested()) {
			return constants[0] != 0;
		}
		// A requested stop is held back while the player is outside the room, so it takes effect
		// only after the player enters it.
		if (!helper.isPlayerInRoom()) {
			return constants[0] != 0;
		}
		plugin.forceStop();
		return constants[1] != 0;
	}

	@Inject
	public StopPluginTask(SquireShamansPlugin plugin, ShamanHelper helper) {
		this.plugin = plugin;
		this.helper = helper;
	}

	private static void initConstants() {
		constants = new int [2];
		constants[0] = (0x1C ^ 0x38) & ~(0x5 ^ 0x21);
		constants[1] = " ".length();
	}
}
