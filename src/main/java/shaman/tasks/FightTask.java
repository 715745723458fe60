package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Fighting")
@SuppressWarnings("Duplicates")
public class FightTask extends Task {
	private static final String[] ITEM_ACTIONS = {
			decryptXor("", ""),
			decryptXor("", ""),
			decryptDes("", "")
	};
	private static final String NPC_ACTION = decryptCipher("", "");
	private static final Logger log = LoggerFactory.getLogger(FightTask.class);

	// While the NPC plays this animation no attack is issued.
	private static final int SKIPPED_ANIMATION = 7152;

	private final SquireShamansPlugin plugin;
	private final ShamanHelper helper;
	private final SquireShamanConfig config;

	@Inject
	public FightTask(SquireShamansPlugin plugin, ShamanHelper helper, SquireShamanConfig config) {
		this.plugin = plugin;
		this.helper = helper;
		this.config = config;
	}

	@Override
	public boolean run() {
		NPC defender = helper.getNearestInteractingNpc();
		Player local = Players.getLocal();
		boolean canFight = isNotNull(defender) && config.room().getArea().contains(local)
				&& !local.isMoving();
		if (no(canFight)) return false;
		Item weapon = Inventory.getFirst(item ->
				item.getId() == config.weapon() || item.getId() == plugin.getWeaponId());
		if (isNotNull(weapon)) {
			weapon.interact(ITEM_ACTIONS);
			return true;
		}
		if (isNotNull(local.getInteracting()))
			return false;
		WorldPoint location = local.getWorldLocation();
		if (no(helper.isPointFree(location))) return false;
		if (defender.getAnimation() == SKIPPED_ANIMATION) return false;
		if (helper.nearestPointTo(location, defender).distanceTo(location) > 1) {
			defender.interact(NPC_ACTION);
			return true;
		}
		return false;
	}

	// Decodes a Base64 string and XORs it with the repeated key.
	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray()) {
			decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(decoded);
	}

	// Decodes a Base64 string encrypted with DES under the first 8 bytes of a digest of the key.
	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decodes a Base64 string encrypted under a digest of the key.
	private static String decryptCipher(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean no(boolean boolExpr) {
		return !boolExpr;
	}

}
